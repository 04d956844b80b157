/*
 * Edits the inspection record for one tire inside a TireInspectionObject that holds one detail
 * item per tire: photos, brand, a three-part size, production date and state tags. getBundleExtras
 * picks the tire position and receives the object and the preselected tag indices. initView loads
 * the item at that position into the views and wires the tag and photo listeners. setListener
 * writes each typed field straight back into that item and offers popups that copy brand, size or
 * date onto every item in the detail list. Brand picks and photo results return through
 * onActivityResult, the presenter's brand list arrives in loadData, and rx bus notices close the
 * popups.
 */
package com.quanovo.chejiandan.lf.fragment.storagewarehouse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.MyImageDialog;
import com.quanovo.chejiandan.lf.BottomPicturePopup;
import com.quanovo.chejiandan.lf.CameraUtil;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.TireAddPicGridViewAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.HotBrandBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireBrandListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireBrandObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireInspectionItemObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TireInspectionObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieStateObject;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.TireBrandListActivity;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.interfaces.IUpdateImageInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.UploadImageUtils;
import com.quanovo.chejiandan.views.MyGridView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TireInspectionFragment extends BaseMvpFragment<StorageWarehouseManagementPresenter> implements ILoadView {

    MyGridView gridView;
    TextView tyre_img_size;
    LinearLayout ll_brand;
    TextView tyre_brand;
    EditText et_size;
    EditText et_size1;
    EditText et_size2;
    LinearLayout ll_size;
    EditText ed_time;
    TagFlowLayout flowLayout;
    TextView tyre_title;
    /**
     * Tire slot index: it picks both the title and the element of the detail list this fragment
     * edits.
     */
    private int position;
    private String title;
    /**
     * Shared record for all tires; this fragment edits one element of its detail list, and the
     * copy popups write into every element.
     */
    private TireInspectionObject tireInspectionObject = new TireInspectionObject();
    /**
     * Photo entries shown in the grid and counted against the limit of three in the "n/3" label.
     */
    private ArrayList<Object> imgs = new ArrayList<>();
    private TireAddPicGridViewAdapter picGridViewAdapter;
    private Set<Integer> integers = new HashSet<>();
    /**
     * Photo path stored when the picture popup confirms; the camera result (request 18) uploads it
     * unless the intent carries its own "result" path.
     */
    private String img_path;
    private List<TrieStateObject> tireStateList;
    private TagAdapter tagAdapter;
    private HashSet<Integer> set;
    /**
     * Tag indices to preselect, read from the bundle; index 0 is treated as an exclusive choice by
     * the selection logic in initView.
     */
    private ArrayList<Integer> select = new ArrayList<>();
    private PopupWindow copyBrandPopup;
    private PopupWindow copyTimePopup;
    private PopupWindow copySizePopup;
    private boolean isShowCopyTime = true; //如果是编辑器修改的时间 那么会自动回调出复制提示 这是不需要的
    private boolean isShowCopySize = true; //如果是编辑器修改的尺寸 那么会自动回调出复制提示 这是不需要的
    private IndexAbleLayoutUserBean brand;
    /**
     * Common brands handed to the brand list screen; loadData appends to this list and never
     * clears it.
     */
    private ArrayList<HotBrandBean> hot = new ArrayList<>();
    /**
     * The detail item for this tire. Every watcher and result handler mutates it in place, so it
     * must be set by initView before any of them run.
     */
    private TireInspectionItemObject itemObject;

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        // The presenter is given this fragment as its view, so its replies come back through
        // loadData and loadFail.
        return new StorageWarehouseManagementPresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // Without the key, position keeps its default of 0, so the left front tire is edited.
        if (extras.containsKey("position")) {
            position = extras.getInt("position", 0);
        }

        // Maps slot to title: 0 left front, 1 right front, 2 left rear, 3 right rear, 4 spare; any
        // other value gets an empty title.
        if (position == 0) {
            title = "左前轮胎";
        } else if (position == 1) {
            title = "右前轮胎";
        } else if (position == 2) {
            title = "左后轮胎";
        } else if (position == 3) {
            title = "右后轮胎";
        } else if (position == 4) {
            title = "备胎";
        } else {
            title = "";
        }

        if (extras.containsKey("tireInspectionObject")) {
            // initView indexes this object's detail list by position, so the list passed in must
            // have an element at that index.
            tireInspectionObject = (TireInspectionObject) extras.getSerializable("tireInspectionObject");

        }

        if (extras.containsKey("select")) {
            select = extras.getIntegerArrayList("select");
        }
    }

    /**
     * Requests the whole brand list using an empty name filter; the reply is handled in loadData
     * under "brand_list".
     */
    public void getBrandList(boolean isShowProgress) {
        Map<String, String> map = new HashMap<>();
        map.put("name", "");
        mvpPresenter.getBrandList(map, isShowProgress);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Loads brands quietly with no progress display, so the brand picker has common brands
        // ready.
        getBrandList(false);
        tyre_title.setText(title);
        picGridViewAdapter = new TireAddPicGridViewAdapter(getContext(), 5, 3);
        gridView.setAdapter(picGridViewAdapter);
        // The copy popups are built before any field is filled, because the size and date watchers
        // read them when text changes.
        initCopyBrand();
        initCopyTime();
        initCopySize();
        itemObject = tireInspectionObject.getDetailList().get(position);
        // imgs is swapped for the item's own list only when that list has entries; otherwise the
        // fragment's empty list is used until an upload calls setImgArray.
        if (itemObject.getImgArray().size() > 0) {
            imgs = itemObject.getImgArray();
            picGridViewAdapter.setData(imgs);
            picGridViewAdapter.notifyDataSetChanged();
        }
        tyre_brand.setText(StringUtils.isEmpty(itemObject.getBrand()) ? "" : itemObject.getBrand());
        // Size1 and size2 are restored with no guard flag, so restoring a three-character size1
        // moves focus just as typing it would.
        if (!StringUtils.isEmpty(itemObject.getSize1())) {
            et_size.setText(itemObject.getSize1());
        }

        if (!StringUtils.isEmpty(itemObject.getSize2())) {
            et_size1.setText(itemObject.getSize2());
        }

        if (!StringUtils.isEmpty(itemObject.getSize3())) {
            // setText notifies the watchers synchronously, so the flag is turned off only around
            // this call and then restored for real typing.
            isShowCopySize = false;
            et_size2.setText(itemObject.getSize3());
            isShowCopySize = true;
        }


        if (!StringUtils.isEmpty(itemObject.getProductDate())) {
            isShowCopyTime = false;
            ed_time.setText(itemObject.getProductDate());
            isShowCopyTime = true;
        }
        tireStateList = itemObject.getTireStateList();
        // Each tire state is drawn as a tag TextView that shows its name; the adapter is backed by
        // the item's own state list.
        tagAdapter = new TagAdapter<TrieStateObject>(tireStateList) {
            @Override
            public View getView(FlowLayout parent, int position, TrieStateObject o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_warehouse_tag_bg, null);
                tv.setText(o.getName());
                return tv;
            }
        };

        flowLayout.setAdapter(tagAdapter);
        // Selection limit rules: select [0] gives max 1 with {0} checked; select [2] gives max 10
        // with {2}; select [1,3] gives max 10 with {1,3}; an empty list checks nothing and allows
        // one.
        if (select.size() > 0) {
            if (select.size() == 1) {
                set = new HashSet<>();
                tagAdapter.notifyDataChanged();
                for (int i = 0; i < select.size(); i++) {
                    if (select.get(i) == 0) {
                        flowLayout.setMaxSelectCount(1);
                    } else {
                        flowLayout.setMaxSelectCount(10);
                    }
                    set.add(select.get(i));
                }
                tagAdapter.setSelectedList(set);
            } else {
                set = new HashSet<>();
                tagAdapter.notifyDataChanged();
                for (int i = 0; i < select.size(); i++) {
                    set.add(select.get(i));
                }
                tagAdapter.setSelectedList(set);
                flowLayout.setMaxSelectCount(10);
            }
        } else {
            tagAdapter.notifyDataChanged();
            flowLayout.setMaxSelectCount(1);
        }

        // Clicking tag 0 resets the selection to tag 0 alone and caps it at one. Clicking any
        // other tag lifts the cap to ten so several states can be combined.
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (position == 0) {
                    tagAdapter.notifyDataChanged();
                    tagAdapter.setSelectedList(0);
                    flowLayout.setMaxSelectCount(1);
                } else {
                    flowLayout.setMaxSelectCount(10);
                }
                return true;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for (TrieStateObject object : tireStateList) {
                    object.setIsSelect(0);
                    object.setTireStateId(object.getId());
                }
                for (Iterator<Integer> it = selectPosSet.iterator(); it.hasNext(); ) {
                    Integer next = it.next();
                    tireStateList.get(next).setIsSelect(1);
                }
                // Inside this listener position refers to the fragment's tire slot, so the notice
                // tells receivers which tire's tags changed.
                post(new Notice(position, selectPosSet));
            }
        });
        picGridViewAdapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int pos, Object object) {
                switch (object.toString()) {
                    // The adapter reports "add" or "delete" through the object's text; any other
                    // value is ignored.
                    case "add":
                        showPopupWindow();
                        break;
                    case "delete":
                        // After removal the image list string is rebuilt as each entry followed by
                        // a comma: ["a","b"] gives "a,b,", and an empty list gives "".
                        imgs.remove(pos);
                        tyre_img_size.setText(imgs.size() + "/3");
                        StringBuilder sb = new StringBuilder();
                        for (Object imgBean : imgs) {
                            sb.append(imgBean.toString());
                            sb.append(",");
                        }
                        itemObject.setImgList(String.valueOf(sb));
                        picGridViewAdapter.setData(imgs);
                        picGridViewAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onItemClick(int position) {
                //这里进入查看大图的逻辑
                MyImageDialog dialog = new MyImageDialog(getContext(), imgs.get(position));
                dialog.show();
            }
        });

    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
    }


    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }


    @Override
    protected void setListener() {
        // Opens the brand list with request code 0. The choice is handled by the resultCode 999
        // branch of onActivityResult, which does not check the request code.
        ll_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("hot", hot);
                readyGoForResult(TireBrandListActivity.class, 0, bundle);
            }
        });

        // The three size boxes act as one field with auto-advance. Typing "225" here moves focus
        // to the second box, "55" there moves to the third, and "16" in the third offers the copy
        // popup.
        et_size.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString();
                itemObject.setSize1(result);
                // Only an exact length of 3 moves focus, so a paste longer than 3 stays here.
                if (result.length() == 3) {
                    et_size1.setFocusable(true);
                    et_size1.setFocusableInTouchMode(true);
                    et_size1.requestFocus();
                    et_size1.setSelectAllOnFocus(true);
                }
            }
        });

        et_size1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString();
                itemObject.setSize2(result);
                if (result.length() == 2) {
                    et_size2.setFocusable(true);
                    et_size2.setFocusableInTouchMode(true);
                    et_size2.requestFocus();
                    et_size2.setSelectAllOnFocus(true);
                }
                // Clearing the second box sends focus back to the first, so backspacing walks left
                // through the size boxes.
                if (result.length() == 0) {
                    et_size.setFocusable(true);
                    et_size.setFocusableInTouchMode(true);
                    et_size.requestFocus();
                    et_size.setSelectAllOnFocus(true);
                }
            }
        });

        et_size2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString();
                itemObject.setSize3(result);
                // Clearing the third box sends focus back to the second.
                if (result.length() == 0) {
                    et_size1.setFocusable(true);
                    et_size1.setFocusableInTouchMode(true);
                    et_size1.requestFocus();
                    et_size1.setSelectAllOnFocus(true);
                }
                if (result.length() == 2) {
                    // Shown only once at a time, and only for user edits. The negative y offset of
                    // 100dp places it above the size row instead of below it.
                    if (!copySizePopup.isShowing() && isShowCopySize) {
                        copySizePopup.showAsDropDown(ll_size, 0, -DisplayUtil.dp2px(getContext(), 100));
                    }
                }
            }
        });

        ed_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString();
                itemObject.setProductDate(result);
                // A four-character date triggers the copy-date prompt, drawn 110dp above the date
                // box.
                if (result.length() == 4) {
                    if (!copyTimePopup.isShowing() && isShowCopyTime) {
                        copyTimePopup.showAsDropDown(ed_time, 0, -DisplayUtil.dp2px(getContext(), 110));
                    }

                }
            }
        });
    }

    /**
     * 弹窗图片上传
     */
    public void showPopupWindow() {
        // On confirm, only the chosen path is kept; the upload happens later when the camera
        // result arrives with request code 18.
        new BottomPicturePopup(getActivity(), getContext(), true, new IDialogInterface() {
            @Override
            public void onConfirm(Object path, String type) {
                img_path = (String) path;
            }
        });

    }

    @Override
    public void loadData(Object object, String method) {
        // Only "brand_list" is handled. Each common brand becomes a HotBrandBean, with its
        // spelling passed for both of the last two arguments.
        switch (method) {
            case "brand_list":
                TireBrandListObject listObject = (TireBrandListObject) object;
                List<TireBrandObject> commomlist = listObject.getCommomlist();
                // A null or empty common list adds nothing, so hot may stay empty.
                if (commomlist != null && commomlist.size() > 0) {
                    for (TireBrandObject ob : commomlist) {
                        HotBrandBean hotBrandBean = new HotBrandBean(ob.getId(), ob.getName(), ob.getSpelling(), ob.getSpelling());
                        hot.add(hotBrandBean);
                    }
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String method) {

    }


    /**
     * Brand copy prompt: confirming writes the displayed brand into every detail item, this tire's
     * item included. Both buttons dismiss it.
     */
    private void initCopyBrand() {
        View inflate = View.inflate(getContext(), R.layout.popup_copy, null);
        ((TextView) inflate.findViewById(R.id.copy_tips)).setText("品牌复制到其他轮胎吗");
        inflate.findViewById(R.id.copy_todo).setOnClickListener(v -> {
            for (TireInspectionItemObject object : tireInspectionObject.getDetailList()) {
                object.setBrand(tyre_brand.getText().toString());
            }
            copyBrandPopup.dismiss();
        });
        inflate.findViewById(R.id.copy_delete).setOnClickListener(v -> copyBrandPopup.dismiss());
        // Built unfocusable and not closed by outside touches, so only its buttons or the 9999 rx
        // notice close it.
        copyBrandPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        copyBrandPopup.setOutsideTouchable(false);
    }

    private void initCopyTime() {
        View inflate = View.inflate(getContext(), R.layout.popup_copy, null);
        ((TextView) inflate.findViewById(R.id.copy_tips)).setText("时间复制到其他轮胎吗");
        inflate.findViewById(R.id.copy_todo).setOnClickListener(v -> {
            for (TireInspectionItemObject object : tireInspectionObject.getDetailList()) {
                // An empty date box clears every tire's date to "" instead of leaving the old
                // values in place.
                if (ed_time != null && !StringUtils.isEmpty(ed_time.getText().toString())) {
                    object.setProductDate(ed_time.getText().toString());
                } else {
                    object.setProductDate("");
                }
            }
            copyTimePopup.dismiss();
        });
        inflate.findViewById(R.id.copy_delete).setOnClickListener(v -> copyTimePopup.dismiss());
        copyTimePopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        copyTimePopup.setOutsideTouchable(false);
    }

    private void initCopySize() {
        View inflate = View.inflate(getContext(), R.layout.popup_copy, null);
        ((TextView) inflate.findViewById(R.id.copy_tips)).setText("尺寸复制到其他轮胎吗");
        // Copies the current text of all three size boxes to every tire, even if some boxes are
        // still partly filled.
        inflate.findViewById(R.id.copy_todo).setOnClickListener(v -> {
            for (TireInspectionItemObject object : tireInspectionObject.getDetailList()) {
                object.setSize1(et_size.getText().toString());
                object.setSize2(et_size1.getText().toString());
                object.setSize3(et_size2.getText().toString());
            }
            copySizePopup.dismiss();
        });
        inflate.findViewById(R.id.copy_delete).setOnClickListener(v -> copySizePopup.dismiss());
        copySizePopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        copySizePopup.setOutsideTouchable(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Camera result. The "result" extra, when non-empty, replaces the path saved by the
            // picture popup, and then that single path is uploaded.
            if (requestCode == 18) {
                List<String> filePaths = new ArrayList<>();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("result"))) {
                        img_path = data.getStringExtra("result");
                    }

                }
                filePaths.add(img_path);

                new UploadImageUtils(getContext()).uploadImages(filePaths, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> imgPath) {
                        // Uploaded entries are appended, and the label, image list string ("a,b,"
                        // form), adapter and item array are all refreshed from imgs.
                        imgs.addAll(imgPath);
                        tyre_img_size.setText(imgs.size() + "/3");
                        StringBuilder sb = new StringBuilder();
                        for (Object imgBean : imgs) {
                            sb.append(imgBean.toString());
                            sb.append(",");
                        }
                        itemObject.setImgList(String.valueOf(sb));
                        picGridViewAdapter.setData(imgs);
                        itemObject.setImgArray(imgs);
                        picGridViewAdapter.notifyDataSetChanged();
                    }
                });
            }


            // Gallery result: several picks arrive as ClipData and a single pick as getData. Each
            // URI is resolved to a file path before upload.
            if (requestCode == 19) {
                List<String> filePaths = new ArrayList<>();
                int size = imgs.size();
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    // Caps the total at three: 2 existing photos plus 2 picked gives 4, which
                    // shows the toast and uploads nothing.
                    if (size + count > 3) {
                        Toast.makeText(getContext(), "最多只能上传三张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    for (int i = 0; i < count; i++) {
                        Uri imageUri = data.getClipData().getItemAt(i).getUri();
                        filePaths.add(CameraUtil.getFileAbsolutePath(getActivity(), imageUri));
                    }
                } else if (data.getData() != null) {
                    Uri fileUri = data.getData();
                    filePaths.add(CameraUtil.getFileAbsolutePath(getActivity(), fileUri));
                }
                new UploadImageUtils(getContext()).uploadImages(filePaths, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> imgPath) {
                        imgs.addAll(imgPath);
                        tyre_img_size.setText(imgs.size() + "/3");
                        itemObject.setImgArray(imgs);
                        StringBuilder sb = new StringBuilder();
                        for (Object imgBean : imgs) {
                            sb.append(imgBean.toString());
                            sb.append(",");
                        }
                        itemObject.setImgList(String.valueOf(sb));
                        picGridViewAdapter.setData(imgs);
                        picGridViewAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
        // Brand result from the brand list screen. It updates the label and the item, then offers
        // to copy the brand unless the prompt is already open.
        if (resultCode == 999) {
            brand = (IndexAbleLayoutUserBean) data.getSerializableExtra("tireBrand");
            tyre_brand.setText(brand.getName());
            itemObject.setBrand(brand.getName());
            if (copyBrandPopup.isShowing()) return;
            copyBrandPopup.showAsDropDown(ll_brand, 0, -DisplayUtil.dp2px(getContext(), 100));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    protected boolean isBindRxBusHere() {
        // Subscribes this fragment to the rx bus so that dealRxbus receives notices.
        return true;
    }

    @Override
    protected void dealRxbus(Notice msg) {
        super.dealRxbus(msg);
        // Type 1 stores a set of integers sent by others; type 9999 closes whichever copy prompts
        // are showing.
        switch (msg.type) {
            case 1:
                integers = (Set<Integer>) msg.content;

                break;
            case 9999:
                if (copyTimePopup.isShowing()) {
                    copyTimePopup.dismiss();
                }
                if (copyBrandPopup.isShowing()) {
                    copyBrandPopup.dismiss();
                }
                if (copySizePopup.isShowing()) {
                    copySizePopup.dismiss();
                }
                break;
        }
    }

    @Override
    public int getContentViewLayoutID() {
        // Layout that holds the grid, the brand row, the size and date boxes and the tag layout
        // used above.
        return R.layout.fragment_tire_inspection;
    }

}

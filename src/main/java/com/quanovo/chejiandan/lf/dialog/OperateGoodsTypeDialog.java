/*
 * Shows a bottom popup for choosing a goods category from a two-level tree, plus a search by name.
 * On construction it dims the activity, shows the popup and requests the first-level list for the
 * left column. When that list arrives, the first entry is marked checked and its children are
 * fetched into the right grid. Tapping another left entry updates the title and the checked map,
 * then fetches that entry's children. A keyboard search swaps the two columns for a three-column
 * result grid, and clearing the box swaps them back. Tapping a child or a search result passes its
 * OperateGoodsTypeBean to the IDialogInterface callback and closes the popup.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.CategorySearchAdapter;
import com.quanovo.chejiandan.adapters.OperateGoodsTypeLeftAdapter;
import com.quanovo.chejiandan.adapters.OperateGoodsTypeRightAdapter;
import com.quanovo.chejiandan.bean.OperateGoodsTypeBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物品类别弹框
 */
public class OperateGoodsTypeDialog {
    private Activity activity;
    private Context context;
    private TextView txt_goods_location_type;
    private OperateGoodsTypeLeftAdapter leftAdapter;
    private OperateGoodsTypeRightAdapter rightAdapter;
    /**
     * Backing list of the left adapter, which was given this same instance, so appending here and
     * calling notifyDataSetChanged shows the new rows.
     */
    private List<OperateGoodsTypeBean> listOne = new ArrayList<>();
    /**
     * Maps each left position to whether it is checked. It is filled when the first-level list
     * arrives, with only position 0 set to true, and the left adapter reads the same map.
     */
    private Map<Integer, Boolean> mCheckedMapOne = new HashMap<>();
    /**
     * Shared by the first-level and child requests; each queryCategorysTwoList call overwrites it
     * with its own observer.
     */
    private BaseObserver<List<OperateGoodsTypeBean>> mOperateGoodTypeOneBeanObserver;
    /**
     * Initial backing list of the right adapter. setNewData later switches the adapter to each
     * response list, while results are still appended here.
     */
    private List<OperateGoodsTypeBean> listTwo = new ArrayList<>();
    /**
     * Name of the first first-level entry, set when that list loads; it is null when the popup is
     * built, so the title starts blank.
     */
    private String txt_goods_location_name;
    private IDialogInterface iDialogInterface;
    private RecyclerView searchList;
    private CategorySearchAdapter categorySearchAdapter;
    private EditText editText;
    private LinearLayout ll_goods_location;
    /**
     * Popup height in px: 80% of the screen height, minus the navigation bar when one is detected.
     */
    private int height;

    /**
     * Building the object dims the activity, shows the popup and starts the first-level request
     * right away.
     */
    public OperateGoodsTypeDialog(Context mContext, Activity mActivity, IDialogInterface mIDialogInterface) {
        activity = mActivity;
        context = mContext;
        iDialogInterface = mIDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        setCategoryPopupWindow();
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 while the popup is open, 1 after.
        WindowManager.LayoutParams tempLayoutParams = activity.getWindow().getAttributes();
        tempLayoutParams.alpha = bgAlpha;
        activity.getWindow().setAttributes(tempLayoutParams);
    }

    /**
     * 是否有底部虚拟键
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Returns true only if a direct child of the decor view has the resource entry name
        // navigationBarBackground; children without an id are skipped.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * 物品类别
     */
    private void setCategoryPopupWindow() {
        View topView = View.inflate(context, R.layout.popup_goods_location_type, null);
        if (isNavigationBarExist(activity)) {
            // For example, a 1920 px screen without a navigation bar gives 1920 * 0.8 = 1536 px.
            height = (int) ((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) * 0.8);
        } else {
            height = (int) (ScreenUtils.getScreenHeight() * 0.8);
        }
        final PopupWindow mPopupWindow = new PopupWindow(topView, ScreenUtils.getScreenWidth(), height);
        // Being focusable lets the search box receive keyboard input.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        int navBarHeight = 0;
        if (isNavigationBarExist(activity)) {
            navBarHeight = Utils.getNavigationBarHeight(context);
        }
        mPopupWindow.showAtLocation(topView, Gravity.BOTTOM, 0, navBarHeight);
        RecyclerView listLeft = topView.findViewById(R.id.recyclerView_popup_left);
        RecyclerView listRight = topView.findViewById(R.id.recyclerView_popup_right);
        txt_goods_location_type = topView.findViewById(R.id.txt_goods_location_type);
        // txt_goods_location_name is still null here; the real title is set from the response in
        // queryCategorysOneList.
        txt_goods_location_type.setText(txt_goods_location_name);
        View view = topView.findViewById(R.id.view_popup_bg);
        ImageView img_dismiss = topView.findViewById(R.id.img_dismiss);
        editText = topView.findViewById(R.id.edt_goods_query_input);
        ll_goods_location = topView.findViewById(R.id.ll_goods_location);
        searchList = topView.findViewById(R.id.list_search);
        //物品类别1
        queryCategorysOneList();
        new KeyboardSearchUtils(editText).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryCategoryByList();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptying the box restores the category columns; other edits keep the
                // current view until the next search.
                if (editText.getText().toString().length() == 0) {
                    searchList.setVisibility(View.GONE);
                    ll_goods_location.setVisibility(View.VISIBLE);
                }
            }
        });
        img_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that NoDoubleClickUtils reports as repeats for the same view id are
                // ignored.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Alpha is reset here and again by the dismiss listener; both set it to 1, so the
                // order does not matter.
                backgroundAlpha(1f);
                mPopupWindow.dismiss();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                backgroundAlpha(1f);
                mPopupWindow.dismiss();
            }
        });
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        listLeft.setLayoutManager(new LinearLayoutManager(context));
        // The right column shows children two per row; the search grid below uses three per row.
        listRight.setLayoutManager(new GridLayoutManager(context, 2));
        leftAdapter = new OperateGoodsTypeLeftAdapter(R.layout.item_operate_goods_type_left, listOne);
        leftAdapter.setCheckedMap(mCheckedMapOne);
        listLeft.setAdapter(leftAdapter);
        rightAdapter = new OperateGoodsTypeRightAdapter(R.layout.item_goods_location_list_right, listTwo);
        listRight.setAdapter(rightAdapter);
        categorySearchAdapter = new CategorySearchAdapter();
        searchList.setLayoutManager(new GridLayoutManager(context, 3));
        searchList.setAdapter(categorySearchAdapter);
        // A child-click listener, so it fires for child views the adapter registers rather than
        // for the whole row.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                txt_goods_location_type.setText(leftAdapter.getItem(position).getName());
                // The tapped position becomes true and every other one false. The child request
                // fires only if the tapped entry was not already checked, so re-tapping the
                // current entry changes nothing but the title. For example, with 3 entries and 0
                // checked, tapping 2 gives {0:false, 1:false, 2:true} and loads entry 2's
                // children.
                for (Integer ints : mCheckedMapOne.keySet()) {
                    if (ints == position) {
                        if (!mCheckedMapOne.get(ints)) {
                            mCheckedMapOne.put(ints, true);
                            //物品类别2
                            queryCategorysTwoList(leftAdapter.getItem(position).getId(), leftAdapter.getItem(position).getName());
                        }
                    } else {
                        mCheckedMapOne.put(ints, false);
                    }
                }
                leftAdapter.setCheckedMap(mCheckedMapOne);
                leftAdapter.notifyDataSetChanged();
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a second-level item is returned; choosing a first-level entry just shows
                // its children.
                OperateGoodsTypeBean bean = rightAdapter.getItem(position);
                backgroundAlpha(1f);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(bean, "");
                }
                mPopupWindow.dismiss();
            }
        });
        categorySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateGoodsTypeBean bean = categorySearchAdapter.getItem(position);
                backgroundAlpha(1f);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(bean, "");
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 物品类别搜索
     */
    private void queryCategoryByList() {
        Map<String, Object> nameMap = new HashMap<>();
        // The trimmed text is sent as the name query.
        nameMap.put("name", editText.getText().toString().trim());
        BaseObserver<List<OperateGoodsTypeBean>> mOperateGoodTypeSearchBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> bean) {
                // A non-empty result hides the two columns and shows the search grid. An empty
                // result shows the columns again and leaves the search adapter's data as it was.
                if (bean.size() > 0) {
                    searchList.setVisibility(View.VISIBLE);
                    ll_goods_location.setVisibility(View.GONE);
                    categorySearchAdapter.setNewData(bean);
                } else {
                    ll_goods_location.setVisibility(View.VISIBLE);
                    searchList.setVisibility(View.GONE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysByName(nameMap).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeSearchBeanObserver);
    }

    /**
     * 物品类别获取-一级
     */
    private void queryCategorysOneList() {
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> bean) {
                // Entries are appended to listOne, which the left adapter shares, and then a map
                // entry is set for each index: index 0 is checked and its children are requested,
                // the rest are false. With an empty response nothing is checked, the title is left
                // unchanged and no child request is made.
                for (OperateGoodsTypeBean categorysBean : bean) {
                    listOne.add(categorysBean);
                }
                for (int i = 0; i < listOne.size(); i++) {
                    if (i == 0) {
                        txt_goods_location_name = listOne.get(i).getName();
                        txt_goods_location_type.setText(txt_goods_location_name);
                        mCheckedMapOne.put(i, true);
                        //物品类别2
                        queryCategorysTwoList(listOne.get(i).getId(), listOne.get(i).getName());
                    } else {
                        mCheckedMapOne.put(i, false);
                    }
                }
                leftAdapter.notifyDataSetChanged();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysOneList().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }

    /**
     * 物品类别获取-子级（按parentID查询）
     */
    private void queryCategorysTwoList(String id, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentID", id);
        // Reassigns the shared observer field. Each response installs its own list on the right
        // adapter through setNewData, so the grid shows whichever response arrives last.
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> bean) {
                for (OperateGoodsTypeBean categorysBean : bean) {
                    listTwo.add(categorysBean);
                }
                rightAdapter.setNewData(bean);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysTwoList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateGoodTypeOneBeanObserver);
    }
}

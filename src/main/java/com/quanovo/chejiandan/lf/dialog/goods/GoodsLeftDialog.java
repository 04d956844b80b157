/*
 * Builds a right-anchored side panel for filtering goods by scan code, location, matching car
 * model and category, pre-filled from a GoodsSiftObject and returned through
 * IDialogInterface.onConfirm when the user confirms. The constructor does all the work: it dims
 * the activity window, sizes and shows a PopupWindow, and wires the panel's buttons; dismissing
 * the panel restores full opacity. A category can be picked through CategoryListDialog or through
 * a two-level picker popup. For the picker, queryCategorysOneList loads top-level categories,
 * checks the first one and fetches its children with queryCategorysTwoList, whose first successful
 * response builds the picker; a name search fills a separate grid. categoryID and siftObject are
 * shared by every listener, and whichever listener wrote them last decides what txt_ok reports.
 */
package com.quanovo.chejiandan.lf.dialog.goods;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.quanovo.chejiandan.bean.GoodsSiftObject;
import com.quanovo.chejiandan.bean.OperateGoodsTypeBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.dialog.CategoryListDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no field for either popup; each PopupWindow lives in a local variable captured by its own
 * listeners, so it can only be dismissed from those listeners or by the window itself.
 */
public class GoodsLeftDialog {
    private Context context;
    private Activity activity;

    private TextView txt_goods_type, txt_goods_location_type, edt_location, edt_match_car_model;
    private EditText edt_scan_code;

    private OperateGoodsTypeLeftAdapter leftAdapter;
    private OperateGoodsTypeRightAdapter rightAdapter;
    private CategorySearchAdapter categorySearchAdapter;

    /**
     * categoryID is what txt_ok copies into the goods code. It stays null until a category
     * listener, the clear button or cancel sets it.
     */
    private String categoryID, txt_goods_location_name;
    private List<OperateGoodsTypeBean> listOne = new ArrayList<>();
    /**
     * Maps each position in listOne to its checked state. queryCategorysOneList adds one entry per
     * item, and the left-list click handler only walks existing keys, so a position with no entry
     * can never become checked.
     */
    private Map<Integer, Boolean> mCheckedMapOne = new HashMap<Integer, Boolean>();
    /**
     * Shared by queryCategorysOneList and queryCategorysTwoList; each call overwrites it with its
     * own observer.
     */
    private BaseObserver<List<OperateGoodsTypeBean>> mOperateGoodTypeOneBeanObserver;

    /**
     * Limits building the picker popup to the first child-list response; later responses only
     * refresh rightAdapter.
     */
    private boolean isCategoryFirst = true;
    private List<OperateGoodsTypeBean> listTwo = new ArrayList<>();
    private LinearLayout ll_goods_location;
    private EditText editText;
    private RecyclerView searchList;
    private GoodsSiftObject siftObject;
    /**
     * Usable screen height computed in initView; it also sizes the picker popup at 70%.
     */
    private int height;

    /**
     * Construction shows the panel at once; there is no separate show call.
     */
    public GoodsLeftDialog(Context context, Activity activity, GoodsSiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        initView(iDialogInterface);
    }

    private void initView(IDialogInterface iDialogInterface) {
        // Dims the activity before showing the panel; onDismiss below sets alpha back to 1.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_goods_location_sift, null);
        // Example: on a 2340px-tall screen with a 126px navigation bar the panel is 2214px tall,
        // otherwise 2340px; on a 1080px-wide screen its width is 1080 * 0.8 = 864px after the int
        // cast.
        if (isNavigationBarExist(activity)){
            height =ScreenUtils.getScreenHeight()-BarUtils.getNavBarHeight();
        }else {
            height =ScreenUtils.getScreenHeight();
        }
        final PopupWindow mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        // A background drawable is set so that, together with focusability, touches outside the
        // panel and Back dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());//加载框背景色
        mPopupWindow.setFocusable(true);
        // With clipping off the window may extend past the screen edges instead of being pushed
        // inside them.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);//设置动画
        // RIGHT | TOP with zero offsets pins the panel to the top-right corner.
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Fields are filled from siftObject so a reopened panel shows the previous filter.
        edt_scan_code = view.findViewById(R.id.edt_scan_code);
        edt_scan_code.setText(siftObject.getScanCode());
        edt_location = view.findViewById(R.id.edt_location);
        edt_location.setText(siftObject.getLocation());
        edt_match_car_model = view.findViewById(R.id.edt_match_car_model);
        edt_match_car_model.setText(siftObject.getMatchCarModel());
        txt_goods_type = view.findViewById(R.id.txt_goods_type);
        txt_goods_type.setText(siftObject.getCategoryName());
        // Clear resets both categoryID and the category in siftObject at once; the panel stays
        // open.
        view.findViewById(R.id.txt_goods_type_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_goods_type.setText("");
                categoryID = "";
                siftObject.setCategoryID("");
                siftObject.setCategoryName("");
            }
        });
        txt_goods_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when NoDoubleClickUtils reports a repeated click on this view id,
                // so rapid taps do not open several dialogs.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                new CategoryListDialog(context, activity, false, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String message) {
                        OperateGoodsTypeBean operateGoodsTypeBean = (OperateGoodsTypeBean) object;
                        // An id of "-1" is treated as choosing no category, so every category
                        // field is cleared instead of being set.
                        if (operateGoodsTypeBean.getId().equals("-1")) {
                            categoryID = "";
                            siftObject.setCategoryID(categoryID);
                            siftObject.setCategoryName("");
                            txt_goods_type.setText("");
                        } else {
                            categoryID = operateGoodsTypeBean.getId();
                            siftObject.setCategoryID(categoryID);
                            siftObject.setCategoryName(operateGoodsTypeBean.getName());
                            txt_goods_type.setText(operateGoodsTypeBean.getName());
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                // Cancel swaps in a new GoodsSiftObject instead of clearing the old one, so the
                // caller's object keeps its values and a later confirm sends the new instance. The
                // panel stays open.
                siftObject = new GoodsSiftObject();
                edt_scan_code.setText("");
                edt_location.setText("");
                edt_match_car_model.setText("");
                txt_goods_type.setText("");
                categoryID = "";
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                Log.i("json", edt_scan_code.getText().toString());
                // Only the three text fields and the goods code are copied here; the category id
                // and name were already written into siftObject by the category listeners.
                siftObject.setScanCode(StringUtils.getNullOrString(edt_scan_code.getText().toString()));
                siftObject.setLocation(StringUtils.getNullOrString(edt_location.getText().toString()));
                siftObject.setMatchCarModel(StringUtils.getNullOrString(edt_match_car_model.getText().toString()));
                siftObject.setGoodsCode(StringUtils.getNullOrString(categoryID));
                // The callback is optional; the panel is dismissed either way.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftObject, "");
                }
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Sets the whole activity window's alpha, from 0 (transparent) to 1 (opaque); 0.5 dims
     * everything behind the panel.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Detects a navigation bar by scanning the decor view's direct children for one whose resource
     * entry name is "navigationBarBackground"; it returns false when none matches.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The NO_ID check comes first because getResourceEntryName throws for ids that
                // have no resource entry.
                if (vp.getChildAt(i).getId() != View.NO_ID
                        && "navigationBarBackground".
                        equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the category picker: a left list of top-level categories, a two-column grid of their
     * children, and a three-column search grid that replaces ll_goods_location while it has
     * results. Its height is 70% of the panel height, e.g. 2214 * 0.7 gives 1549px after
     * truncation.
     */
    private void setCategoryPopupWindow() {
        View popupView = View.inflate(context, R.layout.popup_goods_location_type, null);
        PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.7));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The picker drops down below the category field of the panel.
        mPopupWindow.showAsDropDown(txt_goods_type, Gravity.TOP, 0);
        RecyclerView recyclerView_popup_left = popupView.findViewById(R.id.recyclerView_popup_left);
        RecyclerView recyclerView_popup_right = popupView.findViewById(R.id.recyclerView_popup_right);
        txt_goods_location_type = popupView.findViewById(R.id.txt_goods_location_type);
        // txt_goods_location_name is the first top-level name, set by queryCategorysOneList before
        // this runs.
        txt_goods_location_type.setText(txt_goods_location_name);
        View view_popup_bg = popupView.findViewById(R.id.view_popup_bg);
        ImageView img_dismiss = popupView.findViewById(R.id.img_dismiss);
        editText = popupView.findViewById(R.id.edt_goods_query_input);
        ll_goods_location = popupView.findViewById(R.id.ll_goods_location);
        searchList = popupView.findViewById(R.id.list_search);
        // Searching starts only from the keyboard's search action, not while typing.
        KeyboardSearchUtils utils = new KeyboardSearchUtils(editText);
        utils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryCategoryByList();
            }
        });
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the query hides the search grid and brings back the two-level browser;
                // non-empty text changes nothing here.
                if (editText.getText().toString().length() == 0) {
                    searchList.setVisibility(View.GONE);
                    ll_goods_location.setVisibility(View.VISIBLE);
                }
            }
        });
        img_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        view_popup_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        // The adapters are given listOne, listTwo and mCheckedMapOne, the same objects the query
        // callbacks fill.
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(context, 2));
        leftAdapter = new OperateGoodsTypeLeftAdapter(R.layout.item_operate_goods_type_left, listOne);
        leftAdapter.setCheckedMap(mCheckedMapOne);
        recyclerView_popup_left.setAdapter(leftAdapter);
        rightAdapter = new OperateGoodsTypeRightAdapter(R.layout.item_goods_location_list_right, listTwo);
        recyclerView_popup_right.setAdapter(rightAdapter);
        categorySearchAdapter = new CategorySearchAdapter();
        searchList.setLayoutManager(new GridLayoutManager(context, 3));
        searchList.setAdapter(categorySearchAdapter);
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                txt_goods_location_type.setText(leftAdapter.getItem(position).getName());
                //设置被选中的position
                for (Integer integer : mCheckedMapOne.keySet()) {
                    if (integer == position) {
                        if (!mCheckedMapOne.get(integer)) {
                            mCheckedMapOne.put(integer, true);
                            queryCategorysTwoList(leftAdapter.getItem(position).getId(), leftAdapter.getItem(position).getName());
                        }
                    } else {
                        mCheckedMapOne.put(integer, false);
                    }
                }
                leftAdapter.setCheckedMap(mCheckedMapOne);
                leftAdapter.notifyDataSetChanged();
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a child sets the category and closes only the picker; the filter is
                // applied later by txt_ok.
                categoryID = rightAdapter.getItem(position).getId();
                siftObject.setCategoryID(categoryID);
                siftObject.setCategoryName(rightAdapter.getItem(position).getName());
                txt_goods_type.setText(rightAdapter.getItem(position).getName());
                mPopupWindow.dismiss();
            }
        });
        categorySearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A search hit is applied the same way as a grid child.
                OperateGoodsTypeBean bean = categorySearchAdapter.getItem(position);
                categoryID = bean.getId();
                siftObject.setCategoryID(categoryID);
                siftObject.setCategoryName(bean.getName());
                txt_goods_type.setText(bean.getName());
                mPopupWindow.dismiss();
            }
        });


    }

    /**
     * Sends the trimmed query under "name", e.g. "  brake " becomes "brake". A non-empty result
     * shows the search grid; an empty one restores the browser.
     */
    private void queryCategoryByList() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", editText.getText().toString().trim());
        BaseObserver<List<OperateGoodsTypeBean>> baseObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> operateSearchBean) {
                if (operateSearchBean.size() > 0) {
                    searchList.setVisibility(View.VISIBLE);
                    ll_goods_location.setVisibility(View.GONE);
                    categorySearchAdapter.setNewData(operateSearchBean);
                } else {
                    ll_goods_location.setVisibility(View.VISIBLE);
                    searchList.setVisibility(View.GONE);
                }
            }
        };
        // Runs the request on the io scheduler and delivers onSuccess on the main thread, which
        // the view updates in the callback require.
        RetrofitUtil.getInstance().getApiService().queryCategorysByName(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }


    /**
     * Appends results to listOne without clearing it. Only index 0 is checked and only it triggers
     * a child request, so an empty response checks nothing and the picker is never built.
     */
    private void queryCategorysOneList() {
        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> operateGoodsTypes) {
                for (OperateGoodsTypeBean operateGoodsType : operateGoodsTypes) {
                    listOne.add(operateGoodsType);
                }
                for (int i = 0; i < listOne.size(); i++) {
                    if (i == 0) {
                        txt_goods_location_name = listOne.get(i).getName();
                        mCheckedMapOne.put(i, true);
                        queryCategorysTwoList(listOne.get(i).getId(), listOne.get(i).getName());
                    } else {
                        mCheckedMapOne.put(i, false);
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysOneList().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateGoodTypeOneBeanObserver);
    }


    /**
     * Only parentID is sent; txt_parentName is just logged.
     */
    private void queryCategorysTwoList(String parentID, String txt_parentName) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentID", parentID);
        Log.i("json", txt_parentName);
        if (TextUtils.isEmpty(txt_parentName)) {

        }

        mOperateGoodTypeOneBeanObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> operateGoodsTypes) {
                // The picker must be built before setNewData below, because rightAdapter is only
                // created inside setCategoryPopupWindow.
                if (isCategoryFirst) {
                    //显示选择
                    setCategoryPopupWindow();
                }
                isCategoryFirst = false;
                // listTwo keeps growing across calls, while rightAdapter receives only the latest
                // response through setNewData.
                for (OperateGoodsTypeBean operateGoodsType : operateGoodsTypes) {
                    listTwo.add(operateGoodsType);
                }
                rightAdapter.setNewData(operateGoodsTypes);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCategorysTwoList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateGoodTypeOneBeanObserver);
    }


}

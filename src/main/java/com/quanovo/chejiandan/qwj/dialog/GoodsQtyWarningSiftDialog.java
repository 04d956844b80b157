/*
 * Shows a right-side filter panel for goods quantity warnings, filled in from a GoodsSiftObject
 * (brand, code, category, shop), and hands a newly built filter to the IDialogInterface on
 * confirm. Category and shop come from server lookups. Shops load into a bottom wheel picker.
 * Categories first load their top level, select its first entry and fetch that entry's second
 * level, and a two-column popup under the category field opens only when that first second-level
 * response arrives. Each shown name is kept with its id (categoryTxt with categoryID, storeTxt
 * with shopID) so confirm can copy both. The activity window is dimmed while the panel is open.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateGoodsTypeLeftAdapter;
import com.quanovo.chejiandan.adapters.OperateGoodsTypeRightAdapter;
import com.quanovo.chejiandan.bean.GoodsSiftObject;
import com.quanovo.chejiandan.bean.OperateGoodsTypeBean;
import com.quanovo.chejiandan.bean.ShopShiftBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsQtyWarningSiftDialog {
    private Activity activity;
    private Context context;
    private GoodsSiftObject siftObject;
    private TextView categoryTxt;

    /**
     * Id of the chosen category, paired with the name in categoryTxt. It comes from the filter,
     * from a right-column tap, or is cleared to empty by cancel.
     */
    private String categoryID;
    /**
     * Id of the chosen shop, paired with the name in storeTxt. It comes from the filter, from the
     * wheel picker, or is cleared by cancel.
     */
    private String shopID;

    private OperateGoodsTypeLeftAdapter leftAdapter;
    private OperateGoodsTypeRightAdapter rightAdapter;
    private List<OperateGoodsTypeBean> listOne = new ArrayList<>();
    /**
     * Checked state of each first-level row, keyed by its index in listOne. Each load sets index 0
     * to true, and a left-column tap makes the tapped index the only true key.
     */
    private Map<Integer, Boolean> mCheckedMapOne = new HashMap<>();

    /**
     * True while a category tap is waiting for its first second-level response. That response
     * opens the popup and clears the flag, so later left-column taps only refresh the right
     * column.
     */
    private boolean isCategoryFirst = true;
    private List<OperateGoodsTypeBean> listTwo = new ArrayList<>();
    /**
     * Holds the most recent category request; second-level responses whose observer has since been
     * replaced are ignored.
     */
    private BaseObserver<List<OperateGoodsTypeBean>> mCategoryObserver;

    public GoodsQtyWarningSiftDialog(Context context, Activity activity, GoodsSiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        initView(iDialogInterface);
    }

    private void initView(IDialogInterface iDialogInterface) {
        // Dims the host activity window to half opacity; the dismiss listener below sets it back
        // to 1.
        backgroundAlpha(0.5f);//0.0-1.0
        View contentView = View.inflate(context, R.layout.dialog_goods_qty_warning_sift, null);
        int height = 0;
        // When a navigation bar is found, its height is subtracted. For example, a 1920 screen
        // with a 126 bar gives a panel 1794 high.
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        // The panel is 80% of the screen width, so a 1080-wide screen gives 864.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(contentView, Gravity.RIGHT | Gravity.TOP, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);//0.0-1.0
            }
        });

        final EditText brandEdt = contentView.findViewById(R.id.edt_input2);
        brandEdt.setText(siftObject.getBrand());//品牌
        final EditText scanCodeEdt = contentView.findViewById(R.id.edt_input5);
        scanCodeEdt.setText(siftObject.getScanCode());//编码
        categoryTxt = contentView.findViewById(R.id.txt_category);
        categoryTxt.setText(siftObject.getCategoryName());//类别
        // Ids are kept in fields because the pickers and cancel change them separately from the
        // text views.
        categoryID = siftObject.getCategoryID();//类别id
        final TextView storeTxt = contentView.findViewById(R.id.txt_store);
        storeTxt.setText(siftObject.getShopName());//店铺
        shopID = siftObject.getShopID();//店铺id

        categoryTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }

                // Resetting the flag makes the next second-level response open a new category
                // popup.
                isCategoryFirst = true;
                queryCategorysOneList();
            }
        });

        storeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryShopShift(storeTxt);
            }
        });

        //数据清空
        TextView cancelTxt = contentView.findViewById(R.id.txt_cancel);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }

                // Cancel only empties the fields and ids; the panel stays open.
                brandEdt.setText("");
                scanCodeEdt.setText("");
                categoryTxt.setText("");
                categoryID = "";
                storeTxt.setText("");
                shopID = "";
            }
        });

        //筛选
        TextView okTxt = contentView.findViewById(R.id.txt_ok);
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }

                // A new object is built instead of editing the one passed in, so the caller's
                // filter stays unchanged until this one reaches it.
                siftObject = new GoodsSiftObject();
                siftObject.setBrand(StringUtils.getNullOrString(brandEdt.getText().toString()));//品牌
                siftObject.setScanCode(StringUtils.getNullOrString(scanCodeEdt.getText().toString()));//编码
                siftObject.setCategoryID(StringUtils.getNullOrString(categoryID));//类别id
                siftObject.setCategoryName(StringUtils.getNullOrString(categoryTxt.getText().toString()));//类别
                siftObject.setShopID(StringUtils.getNullOrString(shopID));//店铺id
                siftObject.setShopName(StringUtils.getNullOrString(storeTxt.getText().toString()));//店铺

                if (iDialogInterface != null) {
                    // The filter goes out with an empty tag, and the panel closes after the
                    // callback.
                    iDialogInterface.onConfirm(siftObject, "");
                }
                mPopupWindow.dismiss();
            }
        });
    }

    private void queryShopShift(final TextView storeTxt) {//门店选择
        final BaseObserver mShopShiftObserver = new BaseObserver<ShopShiftBean>(context, true) {
            @Override
            public void onSuccess(ShopShiftBean shopShiftBean) {
                final List<ShopShiftBean.ListBean> mShopShiftList = shopShiftBean.getList();
                List<String> shopNames = new ArrayList<>();

                if (mShopShiftList.size() > 0) {
                    // Names are added in list order, so the wheel position picked later points to
                    // the same entry in mShopShiftList when looking up its id.
                    for (ShopShiftBean.ListBean bean : mShopShiftList) {
                        shopNames.add(bean.getShopName());
                    }
                }

                new BottomWheelView(context, "请选择门店", storeTxt, shopNames).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        shopID = mShopShiftList.get(position).getId();
                    }
                });
            }
        };
        //获取门店列表
        RetrofitUtil.getInstance().getApiService()
                .queryShopShift()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mShopShiftObserver);
    }

    /**
     * Sets the alpha on the activity window's layout parameters: 0.5 dims the window behind the
     * panel and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {//背景透明度
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Decides that a navigation bar exists if a decor view child has the resource entry name
     * navigationBarBackground. Children without an id are skipped, because getResourceEntryName
     * throws for an id that is not a resource.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                decorView.getChildAt(i).getContext().getPackageName();
                if (decorView.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds and shows the two-column category picker. The left column lists first-level
     * categories from listOne with their checked states, and the right column lists the second
     * level of the checked entry.
     */
    private void setCategoryPopupWindow() {//类别
        View contentView = View.inflate(context, R.layout.popup_operate_goods_intellect, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Opens below the category field, shifted 80 pixels to the right.
        mPopupWindow.showAsDropDown(categoryTxt, 80, 0);

        RecyclerView leftRecycler = contentView.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView rightRecycler = contentView.findViewById(R.id.recyclerView_popup_right);
        View viewBg = contentView.findViewById(R.id.view_popup_bg);

        // Tapping the background area outside the lists closes the picker.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }

                mPopupWindow.dismiss();
            }
        });

        leftRecycler.setLayoutManager(new LinearLayoutManager(context));
        rightRecycler.setLayoutManager(new LinearLayoutManager(context));

        // The adapter gets the same list and map objects this class fills, so the loads and taps
        // here change what it shows.
        leftAdapter = new OperateGoodsTypeLeftAdapter(R.layout.item_operate_goods_type_left, listOne);
        leftAdapter.setCheckedMap(mCheckedMapOne);
        leftRecycler.setAdapter(leftAdapter);

        rightAdapter = new OperateGoodsTypeRightAdapter(R.layout.item_operate_goods_category_right, listTwo);
        rightRecycler.setAdapter(rightAdapter);

        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with {0:true, 1:false, 2:false}, tapping row 2 sets it to true, fetches
                // its children and sets 0 and 1 to false. Tapping row 0 when it is already true
                // changes nothing and sends no request.
                for (int key : mCheckedMapOne.keySet()) {
                    if (key == position) {
                        if (mCheckedMapOne.get(key) == false) {
                            mCheckedMapOne.put(key, true);
                            queryCategorysTwoList(leftAdapter.getItem(position).getId(), leftAdapter.getItem(position).getName());
                        }
                    } else {
                        mCheckedMapOne.put(key, false);
                    }
                }
                leftAdapter.setCheckedMap(mCheckedMapOne);
                leftAdapter.notifyDataSetChanged();
            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the id and name together and closes only this picker, not the filter
                // panel.
                categoryID = rightAdapter.getItem(position).getId();
                categoryTxt.setText(rightAdapter.getItem(position).getName());
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Loads first-level categories, selects the first one and asks for its children. The
     * second-level response then opens or refreshes the picker.
     */
    private void queryCategorysOneList() {
        mCategoryObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> mOperateGoodsTypeBeanList) {
                // 每次重新打开时替换旧数据，避免重复
                listOne.clear();
                for (OperateGoodsTypeBean bean : mOperateGoodsTypeBeanList) {
                    listOne.add(bean);
                }

                // An empty response sends no second-level request, so no picker opens.
                for (int i = 0; i < listOne.size(); i++) {
                    if (i == 0) {
                        mCheckedMapOne.put(i, true);
                        queryCategorysTwoList(listOne.get(i).getId(), listOne.get(i).getName());
                    } else {
                        mCheckedMapOne.put(i, false);
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryCategorysOneList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCategoryObserver);
    }

    private void queryCategorysTwoList(String keyId, String name) {
        // 商品大类
        Map<String, Object> goodsCategoryMap = new HashMap<>();
        // The chosen first-level id is sent as parentID.
        goodsCategoryMap.put("parentID", keyId);

        mCategoryObserver = new BaseObserver<List<OperateGoodsTypeBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateGoodsTypeBean> mOperateGoodsTypeBeanList) {
                // Example: tapping A then B quickly stores B's observer before A's response
                // arrives, so A's result is ignored and the right column shows B's children.
                if (mCategoryObserver != this) {
                    return;
                }
                // Only the first response after a category-field tap creates the picker; the
                // picker's adapters must exist before setNewData below runs.
                if (isCategoryFirst) {
                    setCategoryPopupWindow();
                }
                isCategoryFirst = false;
                for (OperateGoodsTypeBean bean : mOperateGoodsTypeBeanList) {
                    listTwo.add(bean);
                }

                // The right column is given this response's entries as its data.
                rightAdapter.setNewData(mOperateGoodsTypeBeanList);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryCategorysTwoList(goodsCategoryMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCategoryObserver);
    }
}

/*
 * Shows a bottom popup listing storage entries from a caller-supplied list, lets the user filter
 * them by shop name, and reports the pick through IDialogInterface. The constructor does all the
 * work: it dims the activity window, builds the adapter over the list, then sizes, shows and wires
 * the popup, so the popup appears as soon as the object is created. A tapped row is sent with tag
 * "0". Every dismissal, including the one after a tap, then sends "" with tag "1" and restores
 * full window opacity.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.SelectShopAdapter;
import com.quanovo.chejiandan.bean.ShopShiftBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店
 */
public class SelectShopDialog {
    private String title = "";
    private TextView txt_name;
    private EditText edt_popup_query_input;
    private PopupWindow mPopupWindow;

    private Activity activity;
    private Context context;

    private IDialogInterface iDialogInterface;
    /**
     * Both list fields refer to the same list that was passed in. queryShop always filters
     * mShopList, so each search starts from every shop, not from the previous result.
     */
    private List<ShopShiftBean.ListBean> mShopShiftList;
    private List<ShopShiftBean.ListBean> mShopList;
    private SelectShopAdapter mSelectShopAdapter;

    public SelectShopDialog(Context context, Activity activity, String title, List<ShopShiftBean.ListBean> mShopShiftList, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        this.mShopShiftList = mShopShiftList;
        this.mShopList = mShopShiftList;

        initView();
    }

    private void initView() {
        // Drops the activity window to half opacity while the popup is open; the dismiss listener
        // sets it back to 1.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_shop, null);

        mSelectShopAdapter = new SelectShopAdapter(R.layout.item_operate_select_brand, mShopShiftList);

        loadView(view);

    }

    private void loadView(View view) {

        int height;
        // Height is 80% of the screen, minus the navigation bar when one is found. For example, a
        // 2000 px screen with a 100 px bar gives (2000 - 100) * 0.8 = 1520; with no bar it gives
        // 1600. The int cast drops any fraction.
        boolean bottomStatusBarVisible = isNavigationBarExist(activity);
        if (bottomStatusBarVisible) {
            height = (int) ((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) * 0.8);
        } else {
            height = (int) (ScreenUtils.getScreenHeight() * 0.8);
        }

        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), height);
        ColorDrawable colorDrawable = new ColorDrawable();
        mPopupWindow.setBackgroundDrawable(colorDrawable);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Anchored to the bottom of the screen and lifted by the navigation bar height when the
        // bar exists, so the sheet sits above it. The child views below are looked up afterwards
        // from the same inflated view.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        txt_name = view.findViewById(R.id.txt_name);
        TextView txt_add = view.findViewById(R.id.txt_add);
        // The shared layout's add button is hidden because this popup only selects.
        txt_add.setVisibility(View.GONE);
        txt_name.setText(title);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));//设置间距
        recyclerView.setAdapter(mSelectShopAdapter);

        LinearLayout ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = view.findViewById(R.id.edt_popup_query_input);
        edt_popup_query_input.setHint("请输入门店名称");

        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        // Filtering runs only on the keyboard's editor action, not on each keystroke. The text is
        // trimmed first, so input made only of spaces shows the full list.
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryShop(edt_popup_query_input.getText().toString().trim());
            }
        });

        mSelectShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view id that the guard treats as a double click are
                // ignored, so one choice is not reported twice.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                // Reads from the adapter's current data, not from mShopList, so the position
                // matches the filtered rows on screen.
                ShopShiftBean.ListBean shop = (ShopShiftBean.ListBean) adapter.getData().get(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(shop, "0");
                }
                // Dismissing here also fires the dismiss listener, so after a pick the callback
                // receives the shop with "0" and then "" with "1".
                mPopupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (iDialogInterface != null) {
                    // Runs on every close: a row tap, the dismiss area, or any other way the popup
                    // is dismissed.
                    iDialogInterface.onConfirm("", "1");
                }
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 根据门店名称查询门店
     *
     * @param name
     */
    public void queryShop(String name) {
        // Matching is a case-sensitive substring test on the shop name. For example, "Road"
        // matches "East Road" and "Road 5" but not "road".
        List<ShopShiftBean.ListBean> matchedShops = new ArrayList<>();
        for (ShopShiftBean.ListBean shop : mShopList) {
            if (shop.getShopName().contains(name)) {
                matchedShops.add(shop);
            }
        }
        // An empty query puts the full list back. A query with matches shows only those matches. A
        // query with no matches shows an empty list and attaches the placeholder view.
        if (StringUtils.isEmpty(name)) {
            mSelectShopAdapter.setNewData(mShopList);
        } else {
            if (matchedShops.size() > 0) {
                mSelectShopAdapter.setNewData(matchedShops);
            } else {
                mSelectShopAdapter.setNewData(matchedShops);
                mSelectShopAdapter.setEmptyView(showEmptyView(0));
            }
        }

    }

    /**
     * Builds the placeholder shown when a search finds nothing. An id of 0 selects the default
     * picture; any other value is used as a drawable resource id.
     */
    private View showEmptyView(int id) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv_dataEmpty = emptyView.findViewById(R.id.tv_dataEmpty);
        tv_dataEmpty.setText("暂无数据");
        ImageView img_dataEmpty = emptyView.findViewById(R.id.img_dataEmpty);
        if (id == 0) {
            img_dataEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_dataEmpty.setBackgroundResource(id);
        }
        return emptyView;
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The layout params are read, changed and written back, because the window only applies
        // the new alpha once setAttributes is called.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Reports a navigation bar by scanning the decor view's direct children for one whose id
     * resource is named "navigationBarBackground". Returns false when no such child exists.
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The NO_ID test comes first because getResourceEntryName throws for an id that
                // has no resource entry.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}

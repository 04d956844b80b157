/*
 * Presents a bottom sheet of OperateSelectStorageBean entries supplied by the caller, with a
 * search by shop name, and hands the chosen entry to IDialogInterface. Building the object dims
 * the activity window, creates the adapter, and then sizes, shows and wires the popup, so no
 * separate show call exists. A row tap reports the entry with "0" and closes the popup. Any close
 * then reports "" with "1" and restores window opacity.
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
import com.quanovo.chejiandan.adapters.SelectTransferShopAdapter;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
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
public class SelectTransferShopDialog {
    private String title = "";
    private TextView txt_name;
    private EditText edt_popup_query_input;
    private PopupWindow mPopupWindow;

    private Activity activity;
    private Context context;

    private IDialogInterface iDialogInterface;
    /**
     * Both fields hold the same caller list. mShopList stays the full source for every search,
     * while the adapter's data changes with each filter.
     */
    private List<OperateSelectStorageBean> mShopShiftList;
    private List<OperateSelectStorageBean> mShopList;
    private SelectTransferShopAdapter mSelectShopAdapter;

    public SelectTransferShopDialog(Context context, Activity activity, String title, List<OperateSelectStorageBean> mShopShiftList, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        this.mShopShiftList = mShopShiftList;
        this.mShopList = mShopShiftList;

        initView();
    }

    private void initView() {
        // Halves the activity window's opacity; only the dismiss listener restores it to 1.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_shop, null);

        mSelectShopAdapter = new SelectTransferShopAdapter(R.layout.item_operate_select_brand, mShopShiftList);

        loadView(view);

    }

    private void loadView(View view) {

        int height;
        // Takes 80% of the usable height. With a 2400 px screen and a 120 px navigation bar: (2400
        // - 120) * 0.8 = 1824. With no bar: 2400 * 0.8 = 1920.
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
        // Placed at the bottom with a vertical offset equal to the navigation bar height when a
        // bar is detected, keeping the sheet clear of it.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        txt_name = view.findViewById(R.id.txt_name);
        TextView txt_add = view.findViewById(R.id.txt_add);
        // The add button from the shared popup layout is hidden because it has no role here.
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

        // Search fires on the keyboard's editor action with trimmed text, not on every keystroke.
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                queryShop(edt_popup_query_input.getText().toString().trim());
            }
        });

        mSelectShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that the guard treats as a repeat on the same view id, so the
                // callback does not get the same choice twice.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                // Looks the row up in the adapter's current, possibly filtered, data so the
                // position matches what is displayed.
                OperateSelectStorageBean shop = (OperateSelectStorageBean) adapter.getData().get(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(shop, "0");
                }
                // This dismiss triggers the listener below, so a selection produces two callbacks:
                // the entry with "0", then "" with "1".
                mPopupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (iDialogInterface != null) {
                    // Sent for every way the popup closes, with an empty string as the payload and
                    // "1" as the tag.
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
        List<OperateSelectStorageBean> matchedShops = new ArrayList<>();
        for (OperateSelectStorageBean shop : mShopList) {
            // A case-sensitive substring test on the shop name. For example, "Store" matches
            // "Store A" and "Main Store" but not "store".
            if (shop.getShopName().contains(name)) {
                matchedShops.add(shop);
            }

        }
        // A blank query restores the full list. Matches replace the displayed rows. With no
        // matches, an empty list is set and the placeholder view is attached.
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
     * Inflates the "no data" placeholder. An id of 0 uses the default picture; any other id is
     * applied as the image's background resource.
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
        // The window only picks up the new alpha when the modified layout params are passed back
        // through setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Looks through the decor view's direct children for one whose id resource entry is
     * "navigationBarBackground"; returns true on the first hit and false otherwise.
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Views without an id are skipped before the name lookup, since
                // getResourceEntryName throws for an id with no resource entry.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Presents deposit orders in a bottom PopupWindow at 80% of the usable screen height, and dims the
 * activity until it closes. The constructor stores its inputs and runs initView, which fills the
 * adapter and passes the inflated layout to loadView to size, show and wire the popup. Tapping a
 * row reports its deposit object with the tag "details". Tapping the ll_check_reservation or
 * ll_lingqu child reports the object with "yuYue" or "lingQu" instead. Each of these closes the
 * popup, as does the dismiss area, and closing restores full opacity.
 */
package com.quanovo.chejiandan.lf.dialog.maintenance;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.maintenance.DepositOrderListAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceTrieDepositObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class DepositOrderListDialog {

    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private RecyclerView recycler;
    private TextView txt_title;
    private String title = "";
    /**
     * Holds the caller's list after construction. This is the list handed to the adapter.
     */
    private ArrayList<MaintenanceTrieDepositObject> depositList = new ArrayList<>();
    private TextView txt_right;
    private DepositOrderListAdapter adapter;

    public DepositOrderListDialog(Context context, Activity activity, ArrayList<MaintenanceTrieDepositObject> deposits, String dialogtitle, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.depositList = deposits;
        this.iDialogInterface = iDialogInterface;
        this.title = dialogtitle;
        // Creating the object is enough to show the popup, because the constructor runs all setup.
        initView();
    }

    private void initView() {
        // The first of two identical dimming calls. The second comes just before the dismiss
        // listener is registered.
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.item_dialog_warehouse_bottom_list, null);
        adapter = new DepositOrderListAdapter(context);
        adapter.setNewData(depositList);
        loadView(contentView);
    }

    private void loadView(View view) {
        // Example: a 1600px screen with no detected bar gives (int)(1600 * 0.8) = 1280px. A 100px
        // bar would reduce this to (int)(1500 * 0.8) = 1200px.
        int screenHeight = ScreenUtils.getScreenHeight();//屏幕高度
        if (isNavigationBarExist(activity)){
            int navBarHeight = BarUtils.getNavBarHeight();//导航栏高度
            screenHeight = screenHeight - navBarHeight;
        }
        int popupheight = (int)(screenHeight*0.8);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupheight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The popup sits flush at the bottom, or is raised by the navigation bar height when a bar
        // is found.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        // The header's txt_name view is kept as txt_right.
        txt_right = view.findViewById(R.id.txt_name);
        txt_title = view.findViewById(R.id.txt_title);
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        txt_title.setText(title);
        txt_title.setTextSize(18);
        txt_title.setTextColor(context.getResources().getColor(R.color.color_3C3C3C));
        // INVISIBLE rather than GONE, so the header keeps the space of this view while it is
        // hidden.
        txt_right.setVisibility(View.INVISIBLE);
        LinearLayout ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        ll_popup_dismiss.setVisibility(View.VISIBLE);
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        txt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "no_select");
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes first, then the deposit at the tapped position in the adapter's
                // data is passed on with the tag "details".
                mPopupWindow.dismiss();
                // Here the position is used directly as an index into adapter.getData().
                MaintenanceTrieDepositObject maintenanceTrieDepositObject = (MaintenanceTrieDepositObject) adapter.getData().get(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(maintenanceTrieDepositObject, "details");
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MaintenanceTrieDepositObject maintenanceTrieDepositObject = (MaintenanceTrieDepositObject) adapter.getData().get(position);
                // The two ids are checked independently. A click on any other child reports
                // nothing but still closes the popup below.
                if (view.getId() == R.id.ll_check_reservation) {
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(maintenanceTrieDepositObject, "yuYue");
                    }
                }
                if (view.getId() == R.id.ll_lingqu) {
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(maintenanceTrieDepositObject, "lingQu");
                    }
                }
                // Unlike a row tap, this dismisses after the callback, and it does so for every
                // child click whatever its id.
                mPopupWindow.dismiss();
            }
        });
        // Repeats the 0.5 dim just before the listener that resets it is registered.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the dim for every way of closing, including outside touches and the back
                // key.
                backgroundAlpha(1f);//0.0-1.0
            }
        });
    }

    /**
     * The change applies to the entire activity window. 0.5 makes it half transparent and 1 makes
     * it opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns true on the first direct decor child whose id resolves to the entry name
     * navigationBarBackground, otherwise false. Children without an id are skipped before the name
     * lookup.
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}

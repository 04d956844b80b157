/*
 * Shows a bottom popup listing coupons for one customer, headed by the customer's name and phone,
 * and reports a confirm tap to the caller. The constructor stores the list and the customer, dims
 * the activity and builds the popup at once. The coupon list is bound to a vertical RecyclerView
 * through the adapter. The save button calls the callback's onConfirm with two empty strings and
 * then dismisses, while the dismiss area only closes. Both paths end in the dismiss listener
 * restoring window opacity.
 */
package com.quanovo.chejiandan.lf.dialog.settlement;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.settlement.CouponVerificationAdapter;
import com.quanovo.chejiandan.lf.bean.settlement.CouponItemObject;
import com.quanovo.chejiandan.lf.bean.settlement.CustomDetailObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class CouponVerificationDialog {

    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private CustomDetailObject customDetailObject=null;
    private CouponVerificationAdapter mCouponVerificationAdapter;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, which the
     * adapter then receives.
     */
    ArrayList<CouponItemObject> selectCoupon=new ArrayList<>();

    public CouponVerificationDialog(Context context, Activity activity, ArrayList<CouponItemObject> items, CustomDetailObject customDetailObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.selectCoupon = items;
        this.customDetailObject=customDetailObject;
        // The popup is built and shown from the constructor, so the activity window must already
        // be attached.
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.item_dialog_coupon_verification, null);
        loadView(popupView);
    }

    private void loadView(View view) {
        int usableHeight = (isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight());
        // Uses 60 percent of the usable height: a 1920 px screen with a 144 px bar gives
        // (int)(1776 * 0.6) = 1065 px.
        int popupHeight = (int) (usableHeight * 0.6);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable with focus enabled lets the popup receive the back key and close
        // on outside touches.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, (isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0));
        LinearLayout shaixuan = view.findViewById(R.id.ll_popup_dismiss);
        TextView txt_name=view.findViewById(R.id.txt_name);
        TextView tv_save=view.findViewById(R.id.tv_save);
        // customDetailObject is dereferenced here, so callers must pass a non-null one. Name and
        // phone are joined by two spaces.
        txt_name.setText(customDetailObject.getCustomerName()+"  "+customDetailObject.getMobilePhone());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds a 0.5 dp divider, converted to pixels, between coupon rows.
        recyclerView.addItemDecoration(CustomItemDecoration.createVertical(context, ConvertUtils.dp2px(0.5f)));
        mCouponVerificationAdapter = new CouponVerificationAdapter(R.layout.item_poupon_verification, selectCoupon);
        recyclerView.setAdapter(mCouponVerificationAdapter);
        shaixuan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(iDialogInterface!=null)
                {
                    // The callback gets no data about the coupons, only the signal that save was
                    // tapped, and it runs before the popup is dismissed.
                    iDialogInterface.onConfirm("","");
                }
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including back press and outside touch, so the window
                // does not stay dimmed after any of them.
                backgroundAlpha(1f);
            }
        });

    }

    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    //判断虚拟按键栏是否存在
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Scans the decor view's children for one whose id resolves to the entry name
                // navigationBarBackground. Children without an id are skipped first.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}

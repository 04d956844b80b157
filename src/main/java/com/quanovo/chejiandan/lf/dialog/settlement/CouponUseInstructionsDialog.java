/*
 * Shows a bottom popup that displays a caller-supplied instructions text over a dimmed activity.
 * The constructor stores its arguments and immediately builds and shows the popup, dimming the
 * window first. Tapping the dismiss area, or any other way of closing, restores full opacity
 * through the dismiss listener. The popup's size and bottom offset depend on whether the static
 * navigation-bar check finds a bar in the activity's decor view.
 */
package com.quanovo.chejiandan.lf.dialog.settlement;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.lzy.imagepicker.util.Utils;

public class CouponUseInstructionsDialog {

    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private String content="";

    public CouponUseInstructionsDialog(Context context, Activity activity, String content,IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.content = content;
        // Showing happens inside the constructor, so creating an instance is enough. The activity
        // window must already exist because it is read for dimming and for the bar check.
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.item_dialog_coupon_use_instructions, null);
        loadView(popupView);
    }

    private void loadView(View view) {
        // Height is 60 percent of the screen, minus the bar when one is found: a 2000 px screen
        // with a 120 px bar gives (int)(1880 * 0.6) = 1128 px.
        int usableHeight = (isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight());
        int popupHeight = (int) (usableHeight * 0.6);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The y offset lifts the popup above the navigation bar so its bottom edge is not covered;
        // without a bar it sits flush at the bottom.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, (isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0));
        LinearLayout shaixuan = view.findViewById(R.id.ll_popup_dismiss);
        TextView txt_content=view.findViewById(R.id.txt_content);
        txt_content.setText(content);
        shaixuan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha applies to the whole activity window: 0.5 while the popup is open, 1 after it
        // closes.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    //判断虚拟按键栏是否存在
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Views without an id are skipped before the entry-name lookup. The first child
                // whose id is named navigationBarBackground makes the method return true.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}

/*
 * Shows the visit_save_dialog layout inside a PopupWindow instead of a Dialog: the constructor
 * dims the activity, builds and opens the popup and wires its rows, so creating an instance
 * displays it. Only the date row acts, opening a minute-precision date picker that writes into
 * txt_date; the name row's click handler is empty. Dismissing restores the activity to full
 * opacity.
 */
package com.quanovo.chejiandan.lf.dialog.visit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.transfer.QueryUserAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;

public class VisitSaveDialog2 {

    private Activity activity;
    private PopupWindow mPopupWindow;
    private Context context;
    private IDialogInterface iDialogInterface;
    private int type;
    private QueryUserAdapter queryUserAdapter;
    private EditText edt_popup_query_input;
    public VisitSaveDialog2(Context context, Activity activity, int type, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.type = type;
        initView();
    }

    /**
     * Dimming runs before the popup opens, and the dismiss listener set in loadView undoes it.
     */
    private void initView() {
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.visit_save_dialog, null);
        queryUserAdapter = new QueryUserAdapter(context);
        loadView(view);

    }

    private void loadView(View view) {
        // Usable height is the screen height minus the navigation bar when one is detected.
        int height;
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        // The popup is 200 px narrower than the screen and a quarter of the usable height; with
        // 1080 px width and 1900 px usable height that is 880 x 475 px.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth() - 200, height / 4);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Bottom-anchored, shifted 30 px right and lifted by half the usable height minus 100;
        // 1900 px usable height lifts it 850 px.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 30, height / 2 - 100);

        view.findViewById(R.id.ll_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        view.findViewById(R.id.ll_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker looks up txt_date in this popup's own layout and writes the chosen
                // value there.
                TimerDialogUtil.showDateAccurateMins(context, view.findViewById(R.id.txt_date));
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
    /**
     * 设置屏幕透明度 0.0~1.0
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    //是否有虚拟导航栏
    public static boolean isNavigationBarExist(Activity activity) {
        // Detects a navigation bar by matching a decor view child's id entry name against
        // "navigationBarBackground", skipping children without an id.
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

/*
 * Shows a bottom sheet with two choices, reported to IDialogInterface as the tags one and more,
 * each with an empty string as data. The sheet is full width and 40% of the usable screen height.
 * It sits at the bottom, raised above a navigation bar when one is detected. The activity window
 * is dimmed to half alpha while the sheet is up, and the dismiss listener restores it. Each choice
 * dismisses the sheet before calling back.
 */
package com.quanovo.chejiandan.lf.dialog.storagewarehouse;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.lzy.imagepicker.util.Utils;

public class EnterSpaceDialog {

    private PopupWindow mPopupWindow;
    private Activity activity;
    private Context context;
    private IDialogInterface iDialogInterface;
    private TextView txt_more, txt_one;

    /**
     * The sheet is built and shown inside the constructor, so the activity's window must already
     * be available.
     */
    public EnterSpaceDialog(Context context, Activity activity, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        // Dims the activity before inflation; only the dismiss listener below restores it.
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.dialog_enter_space, null);

        loadView(popupView);

    }

    private void loadView(View popupView) {
        int height = 0;
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }

        // For example, 2210 usable pixels times 0.4 gives 884 pixels.
        height = (int) (height * 0.4);
        //创建并显示popWindow
        mPopupWindow = new PopupWindow(popupView, ScreenUtils.getScreenWidth(), height);
        //内容会被推上去
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background plus focus lets outside touches and the back key dismiss the sheet without
        // any callback.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The offset lifts the sheet by the navigation bar height only when isNavigationBarExist
        // detects the bar.
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        txt_one = popupView.findViewById(R.id.txt_one);
        txt_more = popupView.findViewById(R.id.txt_more);
        txt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    // The tag alone identifies the choice; the data argument is always an empty
                    // string.
                    iDialogInterface.onConfirm("", "more");
                }
            }
        });
        txt_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    // Same flow as the other choice: dismiss first, then report, with the tag one.
                    iDialogInterface.onConfirm("", "one");
                }
            }
        });
        // The window is set to half alpha again before the dismiss listener is attached; the value
        // matches the one in initView.
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether through a choice, an outside touch or the back
                // key.
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * Sets the whole activity window's alpha, 0.5 while the sheet is open and 1 after it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);

    }


    /**
     * 判断有无navigation bar
     *
     * @param activity
     * @return true有NavigationBar，false没有
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            // Only direct children of the decor view are checked, and children without an id are
            // skipped before the name lookup.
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
}

/*
 * Shows a filter drawer for service packages as a top-right PopupWindow, sized to 80% of the
 * screen width and the height minus any navigation bar, with the activity window dimmed while it
 * is open. Five checkboxes form two groups: view_check1 to view_check3 stand for status values "1"
 * to "3", and view_check4 and view_check5 stand for settle status values "0" and "1". Both groups
 * are prefilled from the passed SiftObject by substring matching. On confirm each group's ticked
 * values are joined through CommonUtils.listToString into a new SiftObject, passed to onConfirm
 * with an empty tag. The constructor shows the drawer.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.SiftObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 服务套餐管理抽屉
 */
public class ComborecordSiftDialog {
    private Context context;
    private Activity activity;

    /**
     * Building the object is the whole API: the constructor shows the drawer and wires all the
     * handlers.
     */
    public ComborecordSiftDialog(Context context, Activity activity, SiftObject siftObject, IDialogInterface dialogClickListener) {
        this.activity = activity;
        this.context = context;
        initView(siftObject, dialogClickListener);
    }

    private void initView(SiftObject siftObject, IDialogInterface dialogInterface) {
        // Dimming comes before the popup exists, and the dismiss listener below restores alpha 1
        // on every close path.
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.dialog_combo_record_sift, null);
        // Same sizing as the payment filter: e.g. 1920 px minus a 144 px navigation bar gives 1776
        // px, and a 1080 px width gives 864 px.
        int height = ScreenUtils.getScreenHeight();
        if (isNavigationBarExist(activity)) {
            height = height - BarUtils.getNavBarHeight();
        }
        final PopupWindow mPopupWindow = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        // The empty ColorDrawable plus focusable makes outside taps and the back key dismiss the
        // drawer.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(contentView, Gravity.TOP | Gravity.RIGHT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        CheckBox view_check1 = contentView.findViewById(R.id.view_check1);
        CheckBox view_check2 = contentView.findViewById(R.id.view_check2);
        CheckBox view_check3 = contentView.findViewById(R.id.view_check3);
        CheckBox view_check4 = contentView.findViewById(R.id.view_check4);
        CheckBox view_check5 = contentView.findViewById(R.id.view_check5);

        // Substring matching means a stored "1,3" ticks view_check1 and view_check3. A null or
        // empty status leaves all three unticked.
        String status = siftObject.getStatus();
        if (!StringUtils.isEmpty(status)) {
            if (status.contains("1")) {
                view_check1.setChecked(true);
            }
            if (status.contains("2")) {
                view_check2.setChecked(true);
            }
            if (status.contains("3")) {
                view_check3.setChecked(true);
            }
        }

        // Settle status uses its own values: "0" maps to view_check4 and "1" to view_check5,
        // independent of the status group.
        String settleStatus = siftObject.getSettleStatus();
        if (!StringUtils.isEmpty(settleStatus)) {
            if (settleStatus.contains("0")) {
                view_check4.setChecked(true);
            }
            if (settleStatus.contains("1")) {
                view_check5.setChecked(true);
            }
        }

        // Typed as plain View because only click listeners are attached.
        View txt_cancel = contentView.findViewById(R.id.txt_cancel);
        View txt_ok = contentView.findViewById(R.id.txt_ok);

        // Reset unticks all five boxes but neither closes the drawer nor notifies the caller.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                view_check1.setChecked(false);
                view_check2.setChecked(false);
                view_check3.setChecked(false);
                view_check4.setChecked(false);
                view_check5.setChecked(false);
            }
        });

        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only status and settleStatus are set, so any time range in the incoming
                // SiftObject is not carried into the result.
                SiftObject object = new SiftObject();

                //状态
                List<String> statusList = new ArrayList<>();
                // Values are collected in fixed box order, e.g. ticking boxes 3 and 1 still yields
                // ["1", "3"].
                if (view_check1.isChecked()) {
                    statusList.add("1");
                }
                if (view_check2.isChecked()) {
                    statusList.add("2");
                }
                if (view_check3.isChecked()) {
                    statusList.add("3");
                }
                // An empty list is still passed to listToString, so a filter with nothing ticked
                // is reported too.
                object.setStatus(CommonUtils.listToString(statusList));

                //结算状态
                List<String> settleStatusList = new ArrayList<>();
                // The settle values follow box order: view_check4 adds "0" and view_check5 adds
                // "1".
                if (view_check4.isChecked()) {
                    settleStatusList.add("0");
                }
                if (view_check5.isChecked()) {
                    settleStatusList.add("1");
                }
                object.setSettleStatus(CommonUtils.listToString(settleStatusList));

                // The listener is optional, and the drawer is dismissed in either case, which also
                // restores the activity's alpha.
                if (dialogInterface != null) {
                    dialogInterface.onConfirm(object, "");
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Dims or restores the entire activity window behind the drawer by setting its alpha.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns true as soon as a direct decor child's resource entry name is
     * navigationBarBackground. Children with NO_ID are skipped before the lookup, since that
     * lookup throws for non-resource ids.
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
}

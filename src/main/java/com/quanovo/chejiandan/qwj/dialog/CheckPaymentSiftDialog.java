/*
 * Shows a filter drawer for payment records as a PopupWindow that slides in at the top-right,
 * sized to 80% of the screen width and to the screen height minus any navigation bar. While it is
 * open the host activity's window is dimmed to alpha 0.5, and dismissing the drawer restores alpha
 * 1. The fields start from the passed SiftObject, and the two date boxes open a day picker through
 * TimerDialogUtil. Reset clears the inputs without closing. Confirm checks the date order, builds
 * a new SiftObject, hands it to onConfirm with an empty tag and dismisses. Everything runs from
 * the constructor, so constructing an instance shows the drawer.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.SiftObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.BorderTextView;

import java.text.SimpleDateFormat;

/**
 * @description 对账管理筛选抽屉
 */
public class CheckPaymentSiftDialog {
    private Context context;
    private Activity activity;
    /**
     * Switches the layout: when non-empty, the status checkboxes are hidden and the date label is
     * set to one of two texts ("0" picks the first, any other value the second); when null or
     * empty, the status section shows and the label keeps its layout text.
     */
    private String payStatus;

    /**
     * Leaves payStatus null, so the status checkboxes stay visible.
     */
    public CheckPaymentSiftDialog(Context context, Activity activity, SiftObject siftObject, IDialogInterface dialogClickListener) {
        this.activity = activity;
        this.context = context;
        initView(siftObject, dialogClickListener);
    }

    public CheckPaymentSiftDialog(Context context, Activity activity, String payStatus, SiftObject siftObject, IDialogInterface dialogClickListener) {
        this.activity = activity;
        this.context = context;
        this.payStatus = payStatus;
        initView(siftObject, dialogClickListener);
    }

    /**
     * The activity is dimmed before the popup is shown, and the dismiss listener undoes it, so
     * every way of closing restores the brightness.
     */
    private void initView(SiftObject siftObject, IDialogInterface dialogClickListener) {
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.dialog_check_payment_sift, null);
        // On a 1920 px screen with a 144 px navigation bar the drawer is 1776 px tall; when no
        // navigation bar is detected the full height is used.
        int height = ScreenUtils.getScreenHeight();
        if (isNavigationBarExist(activity)) {
            height = height - BarUtils.getNavBarHeight();
        }
        // Width is truncated to an int, e.g. a 1080 px screen gives 864 px.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        // A non-null background together with focusable lets an outside tap or the back key
        // dismiss the popup, which also fires the alpha-restoring listener.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping off, the window may extend past the screen bounds instead of being shifted
        // to fit.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // The content view is only used as an anchor for a window token; Gravity.TOP |
        // Gravity.RIGHT with zero offsets pins the drawer to the right edge.
        mPopupWindow.showAtLocation(contentView, Gravity.TOP | Gravity.RIGHT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        LinearLayout layout_status = contentView.findViewById(R.id.layout_status);
        TextView txt_time = contentView.findViewById(R.id.txt_time);
        // The status section and the label text depend only on payStatus, never on the SiftObject.
        layout_status.setVisibility(StringUtils.isEmpty(payStatus) ? View.VISIBLE : View.GONE);
        if (!StringUtils.isEmpty(payStatus)) {
            txt_time.setText(payStatus.equals("0") ? "付款日期" : "支付日期");
        }
        BorderTextView txt_start_time = contentView.findViewById(R.id.txt_start_time);
        BorderTextView txt_end_time = contentView.findViewById(R.id.txt_end_time);
        CheckBox view_uncheck = contentView.findViewById(R.id.view_uncheck);
        CheckBox view_check = contentView.findViewById(R.id.view_check);
        TextView txt_cancel = contentView.findViewById(R.id.txt_cancel);
        TextView txt_ok = contentView.findViewById(R.id.txt_ok);

        // Empty start or end times leave the text views with their layout defaults rather than
        // writing an empty string.
        if (!StringUtils.isEmpty(siftObject.getStime())) {
            txt_start_time.setText(siftObject.getStime());
        }
        if (!StringUtils.isEmpty(siftObject.getEtime())) {
            txt_end_time.setText(siftObject.getEtime());
        }
        // Status is matched by substring: "0,1" checks both boxes, "1" checks only view_check, and
        // an empty value checks neither.
        String status = siftObject.getStatus();
        if (!StringUtils.isEmpty(status)) {
            if (status.contains("1")) {
                view_check.setChecked(true);
            }
            if (status.contains("0")) {
                view_uncheck.setChecked(true);
            }
        }

        // The picker writes the chosen day back into txt_start_time, and the confirm handler later
        // reads it from there.
        txt_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                TimerDialogUtil.showDateAccurateDay(context, txt_start_time, true);
            }
        });

        txt_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                TimerDialogUtil.showDateAccurateDay(context, txt_end_time, true);
            }
        });

        // Reset only clears the inputs. The caller hears nothing until confirm, and the drawer
        // stays open.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                txt_start_time.setText("");
                txt_end_time.setText("");
                view_uncheck.setChecked(false);
                view_check.setChecked(false);
            }
        });

        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The dates are read back from the views, so the value comes from either the
                // prefilled SiftObject or the picker.
                String start_time = txt_start_time.getText().toString();
                String end_time = txt_end_time.getText().toString();
                // When both dates are set they are parsed as yyyy-MM-dd, and confirming is refused
                // only when the start is later than the end.
                if (!StringUtils.isEmpty(start_time) && !StringUtils.isEmpty(end_time)
                        && TimeUtils.string2Millis(start_time, new SimpleDateFormat("yyyy-MM-dd")) > TimeUtils.string2Millis(end_time, new SimpleDateFormat("yyyy-MM-dd"))) {
                    ToastUtils.showShort("开始时间不能大于结束时间");
                } else {
                    // A fresh SiftObject is built instead of editing the one passed in. Only the
                    // start time, end time and status are set on it.
                    SiftObject object = new SiftObject();
                    object.setStime(start_time);
                    object.setEtime(end_time);

                    // Entries keep a fixed order: view_uncheck gives "0", view_check gives "1",
                    // both give "0,1", and neither gives "".
                    StringBuilder status = new StringBuilder();
                    if (view_uncheck.isChecked()) {
                        status.append("0,");
                    }
                    if (view_check.isChecked()) {
                        status.append("1,");
                    }
                    // Drops the trailing comma, e.g. "0,1," becomes "0,1". The length check keeps
                    // an empty builder from being trimmed.
                    if (status.length() > 0) {
                        status.deleteCharAt(status.length() - 1);
                    }
                    object.setStatus(status.toString());

                    // The listener is optional. The popup is dismissed either way, and that also
                    // restores the activity's alpha.
                    if (dialogClickListener != null) {
                        dialogClickListener.onConfirm(object, "");
                    }
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup. 0.5 dims the screen behind
     * the drawer and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Detects a navigation bar by scanning the decor view's direct children for one whose resource
     * entry name is navigationBarBackground. It returns false when no such child exists.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                decorView.getChildAt(i).getContext().getPackageName();
                // The NO_ID guard comes first because getResourceEntryName throws
                // Resources.NotFoundException for an id that is not a resource.
                if (decorView.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}

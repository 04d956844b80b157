/*
 * Shows a right-hand filter panel for members, prefilled from a MemberSiftBean, and hands the
 * edited bean to the caller on confirm. The constructor dims the activity window and shows the
 * popup in loadDialog, then loadView fills and wires the inputs from filterBean. The panel holds a
 * code field, two source-type check boxes that allow at most one choice, and two date ranges, each
 * picked through TimeUpDialog. Confirm writes every field into filterBean. That is the caller's
 * own object, changed in place, unless reset first swapped in a new bean. Reset clears the inputs
 * but keeps the panel open.
 */
package com.quanovo.chejiandan.lf.dialog.member;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.member.MemberSiftBean;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeUpDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;

public class MemberSiftDialog {
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private BorderTextView txt_visit_start_day;
    private BorderTextView txt_visit_end_day;
    private BorderTextView txt_next_visit_start_day;
    private BorderTextView txt_next_visit_end_day;
    /**
     * The constructor replaces this default with the caller's bean, which must be non-null because
     * loadView reads it at once.
     */
    private MemberSiftBean filterBean = new MemberSiftBean();
    private EditText etCode;
    private CheckBox check_shop;
    private CheckBox check_applet;


    public MemberSiftDialog(Context context, Activity activity, MemberSiftBean siftBean, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.filterBean = siftBean;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View dialogView = View.inflate(context, R.layout.dialog_member_sift, null);
        // The popup is shown before the views are filled; both steps work on the same inflated
        // view.
        loadDialog(dialogView);
        loadView(dialogView);
    }

    private void loadView(View dialogView) {
        etCode = dialogView.findViewById(R.id.edt_code);
        // Each input is filled only when the bean has a value, otherwise the layout default stays.
        if (!TextUtils.isEmpty(filterBean.getCode())) {
            etCode.setText(filterBean.getCode());
        }
        check_shop = dialogView.findViewById(R.id.check_shop);
        check_applet = dialogView.findViewById(R.id.check_applet);
        //1-商城 2-小程序
        if (!StringUtils.isEmpty(filterBean.getSourceType())) {
            // The stored type is a comma-joined list, "1" for the shop box and "2" for the applet
            // box. A stored "1,2" checks both, because the exclusive listeners are attached only
            // after this prefill.
            String type = filterBean.getSourceType();
            if (type.contains("1")) {
                check_shop.setChecked(true);
            }
            if (type.contains("2")) {
                check_applet.setChecked(true);
            }
        }
        txt_visit_start_day = dialogView.findViewById(R.id.txt_visit_start_day);
        txt_visit_end_day = dialogView.findViewById(R.id.txt_visit_end_day);
        if (!StringUtils.isEmpty(filterBean.getPayeeTimeStart())) {
            txt_visit_start_day.setText(filterBean.getPayeeTimeStart());
        }
        if (!StringUtils.isEmpty(filterBean.getPayeeTimeEnd())) {
            txt_visit_end_day.setText(filterBean.getPayeeTimeEnd());
        }
        //商城
        check_shop.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking one box unchecks the other. Unchecking leaves the other alone, so
            // afterwards zero or one box is checked. The other box's listener then fires with
            // false and does nothing, so the two never loop.
            if (isChecked) {
                check_applet.setChecked(!isChecked);
            }
        });
        //小程序
        check_applet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                check_shop.setChecked(!isChecked);
            }
        });
        //开始 日期
        txt_visit_start_day.setOnClickListener(v -> {
            // Both cells of a range open the same picker, seeded with the current start and end
            // text. The result is start and end joined by a comma. For example "A,B" sets start A
            // and end B, and an empty result clears both cells.
            TimeUpDialog dialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_visit_start_day.getText().toString())
                    , StringUtils.getNullOrString(txt_visit_end_day.getText().toString()), "选择时间", new IDialogInterface() {
                @Override
                public void onConfirm(Object o, String extra) {
                    String day = (String) o;
                    if (!StringUtils.isEmpty(day)) {
                        String[] splitDay = day.split(",");
                        txt_visit_start_day.setText(splitDay[0]);
                        txt_visit_end_day.setText(splitDay[1]);
                    } else {
                        txt_visit_start_day.setText("");
                        txt_visit_end_day.setText("");
                    }
                }
            });
        });
        //结束 日期
        txt_visit_end_day.setOnClickListener(v -> {
            // Same handler as the start cell, so tapping either end of the range edits both values
            // together.
            TimeUpDialog dialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_visit_start_day.getText().toString())
                    , StringUtils.getNullOrString(txt_visit_end_day.getText().toString()), "选择时间", new IDialogInterface() {
                @Override
                public void onConfirm(Object o, String extra) {
                    String day = (String) o;
                    if (!StringUtils.isEmpty(day)) {
                        String[] splitDay = day.split(",");
                        txt_visit_start_day.setText(splitDay[0]);
                        txt_visit_end_day.setText(splitDay[1]);
                    } else {
                        txt_visit_start_day.setText("");
                        txt_visit_end_day.setText("");
                    }
                }
            });
        });
        // Second range, prefilled from and later written to the create-time fields.
        txt_next_visit_start_day = dialogView.findViewById(R.id.txt_next_visit_start_day);
        txt_next_visit_end_day = dialogView.findViewById(R.id.txt_next_visit_end_day);
        if (!StringUtils.isEmpty(filterBean.getCreateTimeStart())) {
            txt_next_visit_start_day.setText(filterBean.getCreateTimeStart());
        }
        if (!StringUtils.isEmpty(filterBean.getCreateTimeEnd())) {
            txt_next_visit_end_day.setText(filterBean.getCreateTimeEnd());
        }
        //开始 日期
        txt_next_visit_start_day.setOnClickListener(v -> {
            // Same picker flow as the first range, applied to the create-time cells.
            TimeUpDialog dialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_next_visit_start_day.getText().toString())
                    , StringUtils.getNullOrString(txt_next_visit_end_day.getText().toString()), "选择时间", new IDialogInterface() {
                @Override
                public void onConfirm(Object o, String extra) {
                    String day = (String) o;
                    if (!StringUtils.isEmpty(day)) {
                        String[] splitDay = day.split(",");
                        txt_next_visit_start_day.setText(splitDay[0]);
                        txt_next_visit_end_day.setText(splitDay[1]);
                    } else {
                        txt_next_visit_start_day.setText("");
                        txt_next_visit_end_day.setText("");
                    }
                }
            });
        });
        //结束 日期
        txt_next_visit_end_day.setOnClickListener(v -> {
            // Same handler as the create-time start cell.
            TimeUpDialog dialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_next_visit_start_day.getText().toString())
                    , StringUtils.getNullOrString(txt_next_visit_end_day.getText().toString()), "选择时间", new IDialogInterface() {
                @Override
                public void onConfirm(Object o, String extra) {
                    String day = (String) o;
                    if (!StringUtils.isEmpty(day)) {
                        String[] splitDay = day.split(",");
                        txt_next_visit_start_day.setText(splitDay[0]);
                        txt_next_visit_end_day.setText(splitDay[1]);
                    } else {
                        txt_next_visit_start_day.setText("");
                        txt_next_visit_end_day.setText("");
                    }
                }
            });
        });
        //重置
        dialogView.findViewById(R.id.txt_cancel).setOnClickListener(v -> {
            // A fresh bean means reset never clears the caller's object; only a later confirm
            // sends the new bean back.
            filterBean = new MemberSiftBean();
            etCode.setText("");
            check_shop.setChecked(false);
            check_applet.setChecked(false);
            txt_visit_start_day.setText("");
            txt_visit_end_day.setText("");
            txt_next_visit_start_day.setText("");
            txt_next_visit_end_day.setText("");
        });

        dialogView.findViewById(R.id.txt_ok).setOnClickListener(v -> {
            // Builds the source type from the boxes: shop alone gives "1," and then "1", applet
            // alone gives "2". Both give "1,2", which happens only if both were prefilled and left
            // untouched. With none checked, an empty string is stored.
            String nextVisit = "";
            if (check_shop.isChecked()) {
                nextVisit += "1,";
            }
            if (check_applet.isChecked()) {
                nextVisit += "2,";
            }
            if (!TextUtils.isEmpty(nextVisit) && nextVisit.length() > 1) {
                nextVisit = nextVisit.substring(0, nextVisit.length() - 1);
                filterBean.setSourceType(nextVisit);
            } else {
                filterBean.setSourceType("");
            }
            // Code and dates are always written. A field emptied by hand is stored as an empty
            // string, so that filter no longer applies.
            filterBean.setCode(etCode.getText().toString().trim());
            // Dates are taken from the cell text, so a cleared range is stored as "".
            filterBean.setPayeeTimeStart(txt_visit_start_day.getText().toString().trim());
            filterBean.setPayeeTimeEnd(txt_visit_end_day.getText().toString().trim());
            filterBean.setCreateTimeStart(txt_next_visit_start_day.getText().toString().trim());
            filterBean.setCreateTimeEnd(txt_next_visit_end_day.getText().toString().trim());
            // The filter travels as the object argument; the extra string is always empty here.
            if (iDialogInterface != null) {
                iDialogInterface.onConfirm(filterBean, "");
            }
            // Dismissing runs the listener set in loadDialog, which restores the window alpha.
            mPopupWindow.dismiss();
        });

    }

    private void loadDialog(View attach) {
        // The panel is 80% of the screen width and the full usable height, anchored top-right.
        // Example: on a 1080 px wide screen it is 864 px wide.
        int screenHeight = 0;
        if (isNavigationBarExist(activity)) {
            screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            screenHeight = ScreenUtils.getScreenHeight();
        }
        mPopupWindow = new PopupWindow(attach, (int) (ScreenUtils.getScreenWidth() * 0.8), screenHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // Clipping is off so the full-height window is not pushed inside the screen bounds.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(attach, Gravity.TOP | Gravity.RIGHT, 0, 0);
        //恢复背景透明度
        mPopupWindow.setOnDismissListener(() -> {
            // Runs on every dismissal, whether by confirm, Back or an outside touch, so the dim
            // never outlives the panel.
            backgroundAlpha(1f);
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 while the panel is open, 1 after it
        // closes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 检查当前Activity是否存在NavigationBar
     */
    public static boolean isNavigationBarExist(Activity activity) {

        // Same check as in the level list dialog: a decor-view child with the entry name
        // "navigationBarBackground" means a navigation bar is shown.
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

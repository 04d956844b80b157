/*
 * Builds a filter panel in a PopupWindow anchored to the top right, and dims the activity while
 * the panel is open. The panel prefills its checkboxes, date-range labels and name field from a
 * passed AccountsReceivableSiftObject, and hands a rewritten filter object back through
 * IDialogInterface when confirmed. The constructor runs initView, which dims the window;
 * loadDialog then creates and shows the popup, and loadView binds, prefills and wires the widgets.
 * Date labels come in start/end pairs, and either label of a pair opens one TimeUpDialog that sets
 * both ends. The dismiss listener restores full window alpha however the popup closes.
 */
package com.quanovo.chejiandan.lf.dialog.accountsreceivable;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableSiftObject;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeUpDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;

import java.util.ArrayList;

/**
 * Creating an instance shows the panel at once, with no separate show call. The activity must have
 * a window, because backgroundAlpha and isNavigationBarExist both read it.
 */
public class AccountsReceivableListDialog {

    private PopupWindow mPopupWindow;
    private Context context;
    private Activity activity;
    private BorderTextView txt_sheet_time_start, txt_sheet_time_end, txt_bill_time_start, txt_bill_time_end;
    private EditText edt_name;
    private CheckBox check_no_money, check_in_money, check_done_money, check_no_duizhang, check_duizhang;
    private ArrayList<String> checks = new ArrayList<>();
    /**
     * Filter state that loadView reads to prefill the widgets and that the confirm handler writes
     * into. The constructor replaces this default with the caller's object, so confirming changes
     * and returns the caller's instance, unless the reset button has swapped in a new one.
     */
    private AccountsReceivableSiftObject siftObject = new AccountsReceivableSiftObject();
    private IDialogInterface iDialogInterface;

    /**
     * siftObject must not be null, because loadView calls its getters directly.
     */
    public AccountsReceivableListDialog(Context context, Activity activity, AccountsReceivableSiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.siftObject = siftObject;
        initView();
    }

    /**
     * The order matters: the window is dimmed first, loadDialog creates mPopupWindow, and loadView
     * runs last, so the confirm handler always has a popup to dismiss.
     */
    private void initView() {
        backgroundAlpha(0.5f);
        View v = View.inflate(context, R.layout.dialog_accounts_receivable_sift, null);
        loadDialog(v);
        loadView(v);
    }

    private void loadView(View v) {
        check_no_money = v.findViewById(R.id.check_no_money);
        check_in_money = v.findViewById(R.id.check_in_money);
        check_done_money = v.findViewById(R.id.check_done_money);
        // State is stored as a comma-joined list of codes, so one substring check per code
        // restores the ticks. For example, "0,2" ticks check_no_money and check_done_money and
        // leaves check_in_money clear.
        if (!StringUtils.isEmpty(siftObject.getState())) {
            if (siftObject.getState().contains("0")) {
                check_no_money.setChecked(true);
            }
            if (siftObject.getState().contains("1")) {
                check_in_money.setChecked(true);
            }
            if (siftObject.getState().contains("2")) {
                check_done_money.setChecked(true);
            }
        }
        check_no_duizhang = v.findViewById(R.id.check_no_duizhang);
        check_duizhang = v.findViewById(R.id.check_duizhang);
        // Statement state uses the same scheme with codes 0 and 1, so "0,1" ticks both boxes.
        if (!StringUtils.isEmpty(siftObject.getStatementState())) {
            if (siftObject.getStatementState().contains("0")) {
                check_no_duizhang.setChecked(true);
            }
            if (siftObject.getStatementState().contains("1")) {
                check_duizhang.setChecked(true);
            }
        }
        txt_sheet_time_start = v.findViewById(R.id.txt_sheet_time_start);
        txt_sheet_time_end = v.findViewById(R.id.txt_sheet_time_end);
        // A blank saved time leaves the label's layout text in place.
        if (!StringUtils.isEmpty(siftObject.getSheetTimeStart())) {
            txt_sheet_time_start.setText(siftObject.getSheetTimeStart());
        }
        if (!StringUtils.isEmpty(siftObject.getSheetTimeEnd())) {
            txt_sheet_time_end.setText(siftObject.getSheetTimeEnd());
        }
        txt_sheet_time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is seeded with both current ends of the sheet range, and its result
                // arrives as a single string.
                TimeUpDialog timeUpDialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_sheet_time_start.getText().toString()), StringUtils.getNullOrString(txt_sheet_time_end.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String status) {
                        // A non-empty result is split on the comma into start and end, so "a,b"
                        // gives start "a" and end "b". An empty result clears both labels, which
                        // removes that range from the filter.
                        String time = (String) o;
                        if (!StringUtils.isEmpty(time)) {
                            String[] strings = time.split(",");
                            txt_sheet_time_start.setText(strings[0]);
                            txt_sheet_time_end.setText(strings[1]);
                        } else {
                            txt_sheet_time_start.setText("");
                            txt_sheet_time_end.setText("");
                        }
                    }
                });
            }
        });
        // The end label opens the same picker with the same callback, so tapping either end edits
        // the whole range.
        txt_sheet_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUpDialog timeUpDialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_sheet_time_start.getText().toString()), StringUtils.getNullOrString(txt_sheet_time_end.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String status) {
                        String time = (String) o;
                        if (!StringUtils.isEmpty(time)) {
                            String[] strings = time.split(",");
                            txt_sheet_time_start.setText(strings[0]);
                            txt_sheet_time_end.setText(strings[1]);
                        } else {
                            txt_sheet_time_start.setText("");
                            txt_sheet_time_end.setText("");
                        }
                    }
                });
            }
        });
        // The bill time range mirrors the sheet time range: the same prefill, the same picker, and
        // the same split of the returned pair into both labels.
        txt_bill_time_start = v.findViewById(R.id.txt_bill_time_start);
        txt_bill_time_end = v.findViewById(R.id.txt_bill_time_end);
        if (!StringUtils.isEmpty(siftObject.getBillTimeStart())) {
            txt_bill_time_start.setText(siftObject.getBillTimeStart());
        }
        if (!StringUtils.isEmpty(siftObject.getBillTimeEnd())) {
            txt_bill_time_end.setText(siftObject.getBillTimeEnd());
        }
        txt_bill_time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUpDialog timeUpDialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_bill_time_start.getText().toString()), StringUtils.getNullOrString(txt_bill_time_end.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String status) {
                        String time = (String) o;
                        if (!StringUtils.isEmpty(time)) {
                            String[] strings = time.split(",");
                            txt_bill_time_start.setText(strings[0]);
                            txt_bill_time_end.setText(strings[1]);
                        } else {
                            txt_bill_time_start.setText("");
                            txt_bill_time_end.setText("");
                        }
                    }
                });
            }
        });
        txt_bill_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeUpDialog timeUpDialog = new TimeUpDialog(context, StringUtils.getNullOrString(txt_bill_time_start.getText().toString()), StringUtils.getNullOrString(txt_bill_time_end.getText().toString()), "选择时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String status) {
                        String time = (String) o;
                        if (!StringUtils.isEmpty(time)) {
                            String[] strings = time.split(",");
                            txt_bill_time_start.setText(strings[0]);
                            txt_bill_time_end.setText(strings[1]);
                        } else {
                            txt_bill_time_start.setText("");
                            txt_bill_time_end.setText("");
                        }
                    }
                });
            }
        });
        // The field is set in both branches, so it never keeps leftover text when the saved name
        // is empty.
        edt_name = v.findViewById(R.id.edt_name);
        if (!TextUtils.isEmpty(siftObject.getName())) {
            edt_name.setText(siftObject.getName());
        } else {
            edt_name.setText("");
        }
        // This button resets the filter and does not close the popup. It swaps in a new empty
        // filter object and clears every widget. The caller's original object is then no longer
        // referenced, so a later confirm returns the new object.
        v.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siftObject = new AccountsReceivableSiftObject();
                check_no_money.setChecked(false);
                check_in_money.setChecked(false);
                check_done_money.setChecked(false);
                check_no_duizhang.setChecked(false);
                check_duizhang.setChecked(false);
                txt_sheet_time_start.setText("");
                txt_sheet_time_end.setText("");
                txt_bill_time_start.setText("");
                txt_bill_time_end.setText("");
                edt_name.setText("");
            }
        });
        v.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each ticked payment box appends its code and a comma, and the last comma is then
                // cut off. Ticking the first and third boxes gives "0,2," and then "0,2"; with no
                // ticks, "" is stored.
                String state = "";
                if (check_no_money.isChecked()) {
                    state += "0,";
                }
                if (check_in_money.isChecked()) {
                    state += "1,";
                }
                if (check_done_money.isChecked()) {
                    state += "2,";
                }
                if (!TextUtils.isEmpty(state) && state.length() > 1) {
                    state = state.substring(0, state.length() - 1);
                    siftObject.setState(state);
                } else {
                    siftObject.setState("");
                }
                // Each later check overrides the earlier ones, giving "0", "1" or "0,1", or ""
                // when neither box is ticked.
                String statementState = "";
                if (check_no_duizhang.isChecked()) {
                    statementState = "0";
                }
                if (check_duizhang.isChecked()) {
                    statementState = "1";
                }
                if (check_no_duizhang.isChecked() && check_duizhang.isChecked()) {
                    statementState = "0,1";
                }
                siftObject.setStatementState(statementState);
                // Time fields are always written. A blank field becomes "".
                siftObject.setSheetTimeStart(txt_sheet_time_start.getText().toString().trim());
                siftObject.setSheetTimeEnd(txt_sheet_time_end.getText().toString().trim());
                siftObject.setBillTimeStart(txt_bill_time_start.getText().toString().trim());
                siftObject.setBillTimeEnd(txt_bill_time_end.getText().toString().trim());
                // The name, like the times, is always written, and a blank name becomes "".
                if (!TextUtils.isEmpty(edt_name.getText().toString().trim())) {
                    siftObject.setName(edt_name.getText().toString().trim());
                } else {
                    siftObject.setName("");
                }
                // The listener receives this same siftObject instance with an empty status string,
                // before the popup is dismissed.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftObject, "");
                }
                // Dismissing fires the listener set in loadDialog, which restores the window
                // alpha.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * The height is the screen height, minus the navigation bar when isNavigationBarExist finds
     * one, e.g. 1920 - 144 = 1776. The width is 80% of the screen width, e.g. 1080 * 0.8 = 864.
     */
    private void loadDialog(View v) {
        int height = 0;
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        mPopupWindow = new PopupWindow(v, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable lets the popup take key input, such as typing into edt_name.
        mPopupWindow.setFocusable(true);
        // With clipping disabled, the window is not forced to stay inside the screen bounds.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // RIGHT|TOP with zero offsets pins the panel to the top-right corner.
        mPopupWindow.showAtLocation(v, Gravity.RIGHT|Gravity.TOP, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it and 1.0 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
    /**
     * Detects an on-screen navigation bar by scanning the decor view's direct children for one
     * whose id has the resource entry name "navigationBarBackground". It returns false when no
     * child matches.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped, because View.NO_ID has no resource name to
                // look up.
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String resourceEntryName =
                            activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(resourceEntryName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}

/*
 * Builds and immediately shows a right-anchored filter panel for income and expense records,
 * prefilled from the given IncomeExpensesSiftObject and writing edits back into that same
 * instance. The constructor shows the panel, dims the host activity window and wires every
 * control, so no other call is needed. Three date ranges (settlement, creation, audit) are chosen
 * through TimeUpDialog, two amount boxes are typed in, and pay methods come from
 * SelectPayMethodDialog, whose result also replaces the payMethods list. Confirm checks each
 * range, copies all values into the object, passes it to the callback and dismisses; reset clears
 * views and object but keeps the panel open.
 */
package com.quanovo.chejiandan.lf.dialog.incomeExpenses;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.incomeExpenses.IncomeExpensesSiftObject;
import com.quanovo.chejiandan.lf.bean.maintenance.PayMethod;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeUpDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BorderTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：收支筛选 Dialog
 *
 */
public class IncomeExpensesSiftDialog {

    private Activity activity;
    private Context context;
    /**
     * Pay method choices handed to SelectPayMethodDialog and replaced by the list it returns, so
     * earlier picks are shown again the next time the type field is tapped while this panel is
     * open.
     */
    private List<PayMethod> payMethods = new ArrayList<>();

    /**
     * 收支筛选 Dialog
     *
     * @param context
     * @param object
     */
    public IncomeExpensesSiftDialog(Context context, Activity activity, IncomeExpensesSiftObject object, List<PayMethod> payMethods, IDialogInterface dialogInterface) {
        // The activity is needed for window dimming and navigation bar detection, while the
        // context inflates views and creates child dialogs and toasts; initView shows the popup as
        // a side effect of construction.
        this.activity = activity;
        this.context = context;
        this.payMethods = payMethods;
        initView(object, dialogInterface);
    }

    /**
     * Builds, shows and wires the popup in one pass; every listener captures these local views and
     * the caller's object, so edits live in the views until confirm copies them out.
     */
    private void initView(IncomeExpensesSiftObject object, IDialogInterface iDialogInterface) {
        // Dims the whole activity window to half opacity while the panel is up; the dismiss
        // listener below restores full opacity.
        backgroundAlpha(0.5f);
        //弹窗体的布局
        View view = View.inflate(context, R.layout.dialog_income_expense_sift, null);
        //new 弹窗体  参数是  View  ，宽和高
        int height = isNavigationBarExist(activity) ? (ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) : ScreenUtils.getScreenHeight();
        // Height is the full screen height, reduced by the navigation bar height when one is
        // detected so the panel stops above it; width is 80% of screen width, e.g. 1080 px gives
        // 864 px.
        final PopupWindow mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置点击窗口外边窗口消失
        mPopupWindow.setFocusable(true);
        // With clipping disabled the window is not forced inside the screen bounds, so the
        // top-right placement at offset 0,0 is kept as given.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        // popupWindow消失屏幕变为不透明：1.0f
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming from initView whenever the panel closes, whether by
                // confirm, an outside touch or back.
                backgroundAlpha(1f);
            }
        });

        BorderTextView tvSettleStartTime = view.findViewById(R.id.txt_settle_start_time);
        BorderTextView tvSettleEndTime = view.findViewById(R.id.txt_settle_end_time);
        // Each date pair shows the object's current range; whatever text these views hold at
        // confirm time is what gets written back.
        tvSettleStartTime.setText(object.getPayDateStart());
        tvSettleEndTime.setText(object.getPayDateEnd());

        BorderTextView tvCreateStartTime = view.findViewById(R.id.txt_create_start_time);
        BorderTextView tvCreateEndTime = view.findViewById(R.id.txt_create_end_time);
        tvCreateStartTime.setText(object.getCreateTimeStart());
        tvCreateEndTime.setText(object.getCreateTimeEnd());

        BorderTextView tvCheckStartTime = view.findViewById(R.id.txt_check_start_time);
        BorderTextView tvCheckEndTime = view.findViewById(R.id.txt_check_end_time);
        tvCheckStartTime.setText(object.getAuditTimeStart());
        tvCheckEndTime.setText(object.getAuditTimeEnd());

        EditText edtAmount = view.findViewById(R.id.edt_amount);
        EditText edtMinAmount = view.findViewById(R.id.edt_min_amount);
        // Amount boxes are filled only when a value is present; edtAmount carries the min value
        // and edtMinAmount the max, and confirm writes them back the same way round.
        if (!StringUtils.isEmpty(object.getMin())) {
            edtAmount.setText(object.getMin());
        }
        if (!StringUtils.isEmpty(object.getMax())) {
            edtMinAmount.setText(object.getMax());
        }

        TextView tvSettleType = view.findViewById(R.id.txt_settle_type);

        TextView txtCancel = view.findViewById(R.id.txt_cancel);
        TextView txtOk = view.findViewById(R.id.txt_ok);

        tvSettleStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils guards every click handler in this class against a quick
                // repeat tap opening a second dialog or repeating an action.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Both the start and the end field open the same range picker, seeded with the
                // current start and end text, so one choice sets the whole pair.
                new TimeUpDialog(context,
                        StringUtils.getNullOrString(tvSettleStartTime.getText().toString()),
                        StringUtils.getNullOrString(tvSettleEndTime.getText().toString()),
                        "选择时间",
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object o1, String o2) {
                                // The picker returns the range as one "start,end" string: the part
                                // before the comma goes to the start view and the part after it to
                                // the end view. A non-empty result is expected to contain the
                                // comma, since index 1 is read without a check; an empty result
                                // clears both views.
                                String startEnd = (String) o1;
                                if (!StringUtils.isEmpty(startEnd)) {
                                    String[] split = startEnd.split(",");
                                    tvSettleStartTime.setText(split[0]);
                                    tvSettleEndTime.setText(split[1]);
                                } else {
                                    tvSettleStartTime.setText("");
                                    tvSettleEndTime.setText("");
                                }
                            }
                        });
            }
        });

        tvSettleEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Same picker and callback as the start field, so tapping either end edits the
                // settlement range as a whole.
                new TimeUpDialog(context,
                        StringUtils.getNullOrString(tvSettleStartTime.getText().toString()),
                        StringUtils.getNullOrString(tvSettleEndTime.getText().toString()),
                        "选择时间",
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object o1, String o2) {
                                String startEnd = (String) o1;
                                if (!StringUtils.isEmpty(startEnd)) {
                                    String[] split = startEnd.split(",");
                                    tvSettleStartTime.setText(split[0]);
                                    tvSettleEndTime.setText(split[1]);
                                } else {
                                    tvSettleStartTime.setText("");
                                    tvSettleEndTime.setText("");
                                }
                            }
                        });
            }
        });

        tvCreateStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Creation-time range, handled exactly like the settlement range.
                new TimeUpDialog(context,
                        StringUtils.getNullOrString(tvCreateStartTime.getText().toString()),
                        StringUtils.getNullOrString(tvCreateEndTime.getText().toString()),
                        "选择时间",
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object o1, String o2) {
                                String startEnd = (String) o1;
                                if (!StringUtils.isEmpty(startEnd)) {
                                    String[] split = startEnd.split(",");
                                    tvCreateStartTime.setText(split[0]);
                                    tvCreateEndTime.setText(split[1]);
                                } else {
                                    tvCreateStartTime.setText("");
                                    tvCreateEndTime.setText("");
                                }
                            }
                        });
            }
        });

        tvCreateEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                new TimeUpDialog(context,
                        StringUtils.getNullOrString(tvCreateStartTime.getText().toString()),
                        StringUtils.getNullOrString(tvCreateEndTime.getText().toString()),
                        "选择时间",
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object o1, String o2) {
                                String startEnd = (String) o1;
                                if (!StringUtils.isEmpty(startEnd)) {
                                    String[] split = startEnd.split(",");
                                    tvCreateStartTime.setText(split[0]);
                                    tvCreateEndTime.setText(split[1]);
                                } else {
                                    tvCreateStartTime.setText("");
                                    tvCreateEndTime.setText("");
                                }
                            }
                        });
            }
        });

        tvCheckStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Audit-time range, handled the same way; these views feed setAuditTimeStart and
                // setAuditTimeEnd on confirm.
                new TimeUpDialog(context,
                        StringUtils.getNullOrString(tvCheckStartTime.getText().toString()),
                        StringUtils.getNullOrString(tvCheckEndTime.getText().toString()),
                        "选择时间",
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object o1, String o2) {
                                String startEnd = (String) o1;
                                if (!StringUtils.isEmpty(startEnd)) {
                                    String[] split = startEnd.split(",");
                                    tvCheckStartTime.setText(split[0]);
                                    tvCheckEndTime.setText(split[1]);
                                } else {
                                    tvCheckStartTime.setText("");
                                    tvCheckEndTime.setText("");
                                }
                            }
                        });
            }
        });

        tvCheckEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                new TimeUpDialog(context,
                        StringUtils.getNullOrString(tvCheckStartTime.getText().toString()),
                        StringUtils.getNullOrString(tvCheckEndTime.getText().toString()),
                        "选择时间",
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object o1, String o2) {
                                String startEnd = (String) o1;
                                if (!StringUtils.isEmpty(startEnd)) {
                                    String[] split = startEnd.split(",");
                                    tvCheckStartTime.setText(split[0]);
                                    tvCheckEndTime.setText(split[1]);
                                } else {
                                    tvCheckStartTime.setText("");
                                    tvCheckEndTime.setText("");
                                }
                            }
                        });
            }
        });

        tvSettleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // SelectPayMethodDialog receives the current list and hands it back with isSelect
                // flags updated.
                new SelectPayMethodDialog(context, payMethods, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o1, String o2) {
                        // Keeps the returned list so the next opening starts from this selection.
                        payMethods = (List<PayMethod>) o1;
                        String payMethodName = "";
                        // Joins the names of selected methods with commas; e.g. selecting "A" and
                        // "B" builds "A,B," and the trailing comma is cut to give "A,B". With none
                        // selected the string stays empty, and both the view and the object get
                        // "".
                        for (PayMethod method : payMethods) {
                            if (method.isSelect()) {
                                payMethodName += method.getPayName() + ",";
                            }
                        }
                        tvSettleType.setText(payMethodName.length() > 0 ? payMethodName.substring(0, payMethodName.length() - 1) : "");
                        // Written to the object at once, before confirm; confirm later writes the
                        // same view text again, so both paths store the same value.
                        object.setLastPayMethod(payMethodName.length() > 0 ? payMethodName.substring(0, payMethodName.length() - 1) : "");
                    }
                });
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Reset clears every field and the caller's object in place but neither dismisses
                // nor calls the callback, so the cleared filter is reported only when confirm is
                // pressed. The payMethods list keeps its isSelect flags.
                tvSettleStartTime.setText("");
                tvSettleEndTime.setText("");
                tvCreateStartTime.setText("");
                tvCreateEndTime.setText("");
                tvCheckStartTime.setText("");
                tvCheckEndTime.setText("");
                edtAmount.setText("");
                edtMinAmount.setText("");
                tvSettleType.setText("");
                object.setPayDateStart("");
                object.setPayDateEnd("");
                object.setCreateTimeStart("");
                object.setCreateTimeEnd("");
                object.setAuditTimeStart("");
                object.setAuditTimeEnd("");
                object.setMin("");
                object.setMax("");
                object.setLastPayMethod("");
            }
        });

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Validation runs range by range; a failing range shows a toast and returns with
                // the panel still open, but ranges checked before it have already been stored in
                // the object.
                String payDateStart = tvSettleStartTime.getText().toString();
                String payDateEnd = tvSettleEndTime.getText().toString();
                // Both ends are parsed as yyyy-MM-dd and compared as epoch milliseconds; a start
                // one day after its end is 86,400,000 ms larger and is rejected, while equal dates
                // pass.
                if (TimeUtils.string2Millis(payDateStart, new SimpleDateFormat("yyyy-MM-dd")) >
                        TimeUtils.string2Millis(payDateEnd, new SimpleDateFormat("yyyy-MM-dd"))) {
                    Toast.makeText(context, "结算开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                object.setPayDateStart(payDateStart);
                object.setPayDateEnd(payDateEnd);

                String createDateStart = tvCreateStartTime.getText().toString();
                String createDateEnd = tvCreateEndTime.getText().toString();
                if (TimeUtils.string2Millis(createDateStart, new SimpleDateFormat("yyyy-MM-dd")) >
                        TimeUtils.string2Millis(createDateEnd, new SimpleDateFormat("yyyy-MM-dd"))) {
                    Toast.makeText(context, "创建开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                object.setCreateTimeStart(createDateStart);
                object.setCreateTimeEnd(createDateEnd);

                String checkDateStart = tvCheckStartTime.getText().toString();
                String checkDateEnd = tvCheckEndTime.getText().toString();
                if (TimeUtils.string2Millis(checkDateStart, new SimpleDateFormat("yyyy-MM-dd")) >
                        TimeUtils.string2Millis(checkDateEnd, new SimpleDateFormat("yyyy-MM-dd"))) {
                    Toast.makeText(context, "审核开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                object.setAuditTimeStart(checkDateStart);
                object.setAuditTimeEnd(checkDateEnd);

                // Amounts are stored as typed, with no numeric or min-not-above-max check.
                object.setMin(edtAmount.getText().toString());
                object.setMax(edtMinAmount.getText().toString());
                object.setLastPayMethod(tvSettleType.getText().toString());
                // The callback receives the same object instance that was passed in, now fully
                // updated; with a null callback the values are still saved into that object.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(object, "");
                }
                // Dismissing fires the dismiss listener, which restores window opacity.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the entire activity window, not to the popup: 0.5 dims it behind
        // the panel and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Detects an on-screen navigation bar by scanning the decor view's direct children for one
     * whose resource entry name is "navigationBarBackground"; children without an id are skipped,
     * and false is returned when none matches.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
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

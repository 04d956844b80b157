/*
 * Shows a bottom dialog for editing a customer's credit limit, a date and the receivable due-date
 * rule, prefilled from the given CustomerInfoBean. Two check boxes act as the due-date type: the
 * first means type "0", the second goes with a month picked from a wheel and a typed day.
 * arAmtDueDateMonth holds the month number as a string and is shared by the prefill, the wheel
 * callback and the confirm handler. On confirm, the values are checked, sent to the
 * IDialogInterface as a string map, and the dialog closes.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.EditInputFilter;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户管理-修改信用额度
 */

public class CustomerChangeCreditDialog {

    private IDialogInterface iDialogInterface;
    private Context context;
    private Dialog dialog;
    /**
     * Month number as text, "1" to "6"; it starts at "1", the prefill may replace it with the
     * stored value, and the wheel sets it to position + 1.
     */
    private String arAmtDueDateMonth = "1";

    /**
     * customerInfo must be non-null, because init reads its fields directly.
     */
    public CustomerChangeCreditDialog(Context context, OperateCarCustomerDetailsBean.CustomerInfoBean customerInfo, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        init(customerInfo);
    }

    private void init(OperateCarCustomerDetailsBean.CustomerInfoBean customerInfo) {
        dialog = new Dialog(context, R.style.bottomDialog);
        View view = View.inflate(context, R.layout.dialog_customer_change_credit, null);

        EditText edtCredit = view.findViewById(R.id.edt_credit);
        edtCredit.setText(StringUtils.getNullOrStringNum(customerInfo.getCreditMoney()));
        TextView txtDate = view.findViewById(R.id.txt_date);
        txtDate.setText(StringUtils.getNullOrString(customerInfo.getStayInTime()));
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerDialogUtil.showDateAccurateDay(context, txtDate, true);
            }
        });

        CheckBox viewCheck1 = view.findViewById(R.id.view_check1);
        CheckBox viewCheck2 = view.findViewById(R.id.view_check2);
        // Checking either box unchecks the other, but unchecking one leaves the other alone, so
        // both boxes can end up clear.
        viewCheck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewCheck2.setChecked(false);
                }
            }
        });

        viewCheck2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewCheck1.setChecked(false);
                }
            }
        });

        TextView txtMonth = view.findViewById(R.id.txt_month);
        List<String> months = new ArrayList<>();
        // i runs from 1 to 6, giving six labels; wheel position 0 is month 1.
        for (int i = 1; i < 7; i++) {
            months.add(i + "个月");
        }
        txtMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BottomWheelView(context, "", txtMonth, months)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String selectStr, int position) {
                                // For example, position 2 gives "3" and the label "第3个月".
                                arAmtDueDateMonth = (position + 1) + "";
                                txtMonth.setText("第" + arAmtDueDateMonth + "个月");
                            }
                        });
            }
        });
        EditText txtDay = view.findViewById(R.id.txt_day);
        txtDay.setFilters(new InputFilter[]{new EditInputFilter(28.0, arAmtDueDateMonth)});
        // Only the exact string "0" selects the first box; any other value, including null,
        // selects the second box and loads the stored month and day.
        if ("0".equals(customerInfo.getArAmtDueDateType())) {
            viewCheck1.setChecked(true);
        } else {
            viewCheck2.setChecked(true);
            // An empty stored month keeps the current value, which is the default "1" at this
            // point.
            arAmtDueDateMonth = !StringUtils.isEmpty(customerInfo.getArAmtDueDateMonth()) ? customerInfo.getArAmtDueDateMonth() : arAmtDueDateMonth;
            txtMonth.setText("第" + arAmtDueDateMonth + "个月");
            txtDay.setText(StringUtils.getNullOrString(customerInfo.getArAmtDueDateDays()));
        }

        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String creditMoney = edtCredit.getText().toString();
                if (StringUtils.isEmpty(creditMoney)) {
                    ToastUtils.showShort("信用额度不能为空");
                    return;
                }

                // Month and day are required whenever the first box is not checked.
                if (!viewCheck1.isChecked()) {
                    if (StringUtils.isEmpty(arAmtDueDateMonth)) {
                        ToastUtils.showShort("请选择月份");
                        return;
                    }
                    if (StringUtils.isEmpty(txtDay.getText().toString())) {
                        ToastUtils.showShort("请输入日期");
                        return;
                    }
                }
                if (iDialogInterface != null) {
                    Map<String, String> params = new HashMap();
                    params.put("creditMoney", creditMoney);
                    params.put("stayInTime", StringUtils.getNullOrString(txtDate.getText().toString()));
                    // Type is "0" only when the first box is checked. With both boxes clear it is
                    // sent as "1", after the month and day checks above have passed.
                    params.put("arAmtDueDateType", viewCheck1.isChecked() ? "0" : "1");
                    // The month is sent even when the type is "0".
                    params.put("arAmtDueDateMonth", StringUtils.getNullOrString(arAmtDueDateMonth));
                    String txtDayStr = txtDay.getText().toString();
                    // An empty day is sent as "0", which can only happen with the first box
                    // checked, because otherwise the check above rejects it.
                    params.put("arAmtDueDateDays", StringUtils.isEmpty(txtDayStr) ? "0" : txtDayStr);
                    iDialogInterface.onConfirm(params, "");
                }
                // The dialog closes after the callback, and also when no callback is set.
                dialog.dismiss();
            }
        });

        // show() comes first, and the content and size are applied to the window afterwards.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        // Integer division runs before multiplying: with a height of 1920, 1920 / 5 = 384, and 384
        // * 4 = 1536 pixels.
        params.height = ScreenUtils.getScreenHeight() / 5 * 4;
        dialog.getWindow().setAttributes(params);
    }
}

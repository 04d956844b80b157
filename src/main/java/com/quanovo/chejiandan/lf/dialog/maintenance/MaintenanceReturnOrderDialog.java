/*
 * Shows a bottom-anchored confirmation Dialog that summarises a work order's bill sheet: the plate
 * number and customer, the order code, and three amounts. Each amount gets a leading minus unless
 * its string is exactly "0" or "0.00". The constructor runs all setup, so creating the object
 * shows the dialog at full screen width and two-thirds of the screen height. Confirming passes the
 * bill sheet's id to the callback and then dismisses. The dismiss area only closes the dialog.
 */
package com.quanovo.chejiandan.lf.dialog.maintenance;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;

import java.text.DecimalFormat;

public class MaintenanceReturnOrderDialog {

    private Context context;
    private Dialog mDialog;

    private OperateWorkOrderDetailsBean orderDetailsBean;
    private IDialogInterface iDialogInterface;

    public MaintenanceReturnOrderDialog(Context context, OperateWorkOrderDetailsBean detailsBean, IDialogInterface iDialogInterface) {
        this.context = context;
        this.orderDetailsBean = detailsBean;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        mDialog = new Dialog(context, R.style.customDialog);
        View view= LayoutInflater.from(context).inflate(R.layout.item_maintenance_return_order_dialog,null);
        // Declared final so the anonymous confirm listener can capture it and read its id when
        // tapped.
        final OperateWorkOrderDetailsBean.BillSheetBean billSheet = orderDetailsBean.getBillSheet();
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(orderDetailsBean.getBillSheet().getPlateNumber() + "  " +orderDetailsBean.getBillSheet().getCustomerName());
        TextView tv_sn = view.findViewById(R.id.tv_sn);
        tv_sn.setText("单号："+orderDetailsBean.getBillSheet().getCode());
        //应收
        TextView tv_money = view.findViewById(R.id.tv_money);
        String moneyAmount = StringUtils.getNullOrStringNum(billSheet.getAmountMoney());
        // Only the exact strings "0" and "0.00" count as zero. For example, an amount of "12.5" is
        // shown as 应收：-12.5.
        if (moneyAmount.equals("0") || moneyAmount.equals("0.00")){
            tv_money.setText("应收："+moneyAmount);
        }else {
            tv_money.setText("应收："+"-"+moneyAmount);
        }
        //实收
        TextView tv_total_money = view.findViewById(R.id.tv_total_money);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // The sum of recvedMoney and cardMoneyT, each parsed as a double. For example, "80" and
        // "20.5" give 100.5, which is formatted as "100.50". Double.parseDouble throws on a null
        // or non-numeric string, so both fields must hold numbers.
        double actualsingle = Double.parseDouble(billSheet.getRecvedMoney()) + Double.parseDouble(billSheet.getCardMoneyT());
        String actual = decimalFormat.format(actualsingle);
        if (StringUtils.getNullOrStringNum(actual).equals("0") || StringUtils.getNullOrStringNum(actual).equals("0.00")){
            tv_total_money.setText("实收："+StringUtils.getNullOrStringNum(actual));
        }else {
            tv_total_money.setText("实收："+"-"+StringUtils.getNullOrStringNum(actual));
        }
        //记账
        TextView tv_stay_money = view.findViewById(R.id.tv_stay_money);
        String stayInMoney = StringUtils.getNullOrStringNum(billSheet.getStayInMoney());
        // The bookkeeping amount follows the same rule: it is signed unless it is exactly "0" or
        // "0.00".
        if (stayInMoney.equals("0") || stayInMoney.equals("0.00")){
            tv_stay_money.setText("记账："+stayInMoney);
        }else {
            tv_stay_money.setText("记账："+"-"+stayInMoney);
        }

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        View ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iDialogInterface != null){
                    // The payload is the bill sheet id, sent with an empty tag. The callback runs
                    // before the dialog is dismissed.
                    iDialogInterface.onConfirm(billSheet.getId(),"");
                }
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);
        mDialog.show();
        // Gravity and size are applied to the dialog's window after show().
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // The division is done in integers first. A 1920px screen gives 1920 / 3 * 2 = 1280px,
        // while a 1000px screen gives 333 * 2 = 666px rather than 666.67.
        layoutParams.height = ScreenUtils.getScreenHeight() / 3 * 2;
        mDialog.getWindow().setAttributes(layoutParams);
    }
}

/*
 * Renders one row of the accounts-receivable list. The adapter is declared without a type, so
 * convert casts each item to AccountsReceivableListItemBean, and any other object in the data
 * throws ClassCastException. Two numeric codes become status labels that are joined into one text,
 * and customer name and phone are merged into one line. Other fields are shown as they are, with
 * empty-string fallbacks.
 */
package com.quanovo.chejiandan.lf.adapter.accountsreceivable;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableListItemBean;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * 应收记账列表Adapter
 */

public class AccountsReceivableListAdapter extends BaseQuickAdapter {
    /**
     * Uses the fixed item_accounts_receivable layout; data is supplied later through the base
     * adapter.
     */
    public AccountsReceivableListAdapter() {
        super(R.layout.item_accounts_receivable);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        AccountsReceivableListItemBean itemBean = (AccountsReceivableListItemBean) item;
        helper.setText(R.id.txt_accounts_receivable_name, TextUtils.isEmpty(itemBean.getStayName()) ? "" : itemBean.getStayName());
        helper.setText(R.id.txt_accounts_receivable_remainder_money, "剩余记账：" + (TextUtils.isEmpty(itemBean.getRemainderMoney() + "") ? "0.00" : itemBean.getRemainderMoney()));
        helper.setText(R.id.txt_accounts_receivable_statement_code, TextUtils.isEmpty(itemBean.getStayInCode()) ? "" : itemBean.getStayInCode());

        // Reconciliation code 0 or 1 picks a label; any other value leaves it empty, so only the
        // payment label shows.
        String accountsText = "";
        if (!TextUtils.isEmpty(itemBean.getStatementState() + ""))
            if (itemBean.getStatementState() == 0) {
                accountsText = "未对账";
            } else if (itemBean.getStatementState() == 1) {
                accountsText = "已对账";
            }

        // Payment code 0, 1 or 2 picks one of three labels, and any other code leaves the label
        // empty.
        String paymentText = "";
        if (!TextUtils.isEmpty(itemBean.getState() + ""))
            if (itemBean.getState() == 0) {
                paymentText = "未收款";
            } else if (itemBean.getState() == 1) {
                paymentText = "已收款";
            } else if (itemBean.getState() == 2) {
                paymentText = "部分收款";
            }
        // With both labels set, they are joined by two spaces: statementState 0 and state 1 give
        // '未对账  已收款'. Without a reconciliation label, only the payment text is shown.
        helper.setText(R.id.txt_accounts_receivable_state, TextUtils.isEmpty(accountsText) ? paymentText : accountsText + "  " + paymentText);

        helper.setText(R.id.txt_accounts_receivable_amount, "记账金额：" + (StringUtils.isEmpty(itemBean.getStayInMoney() + "") ? "" : itemBean.getStayInMoney() + ""));
        // A missing sheet time becomes a single space rather than an empty string.
        helper.setText(R.id.txt_accounts_receivable_time, StringUtils.isEmpty(itemBean.getSheetTime()) ? " " : itemBean.getSheetTime());
        helper.setText(R.id.txt_accounts_receivable_code, StringUtils.isEmpty(itemBean.getCode()) ? "" : itemBean.getCode());
        helper.setText(R.id.txt_accounts_receivable_shop_name, StringUtils.isEmpty(itemBean.getShopName()) ? "" : itemBean.getShopName());
        helper.setText(R.id.txt_accounts_receivable_plate_number, StringUtils.isEmpty(itemBean.getPlateNumber()) ? "" : itemBean.getPlateNumber());


        String customerName = "";
        if (!TextUtils.isEmpty(itemBean.getCustomerName())) {
            customerName = itemBean.getCustomerName();
        }

        String customerPhone = "";
        if (!TextUtils.isEmpty(itemBean.getMobilePhone())) {
            customerPhone = itemBean.getMobilePhone();
        }

        // Shows the name and phone separated by a space; without a name only the phone shows, and
        // with neither the text is empty.
        helper.setText(R.id.txt_accounts_receivable_stay_name_now, StringUtils.isEmpty(customerName) ? customerPhone : customerName + " " + customerPhone);


    }

}

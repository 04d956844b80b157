/*
 * Binds each payment history record of a receivable account to one list row. Pay method, last
 * payee, comment and creation time fall back to an empty string when StringUtils reports them
 * empty, and the discount amount is shown with a currency prefix.
 */
package com.quanovo.chejiandan.lf.adapter.accountsreceivable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableHistoryBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class AccountsReceivableHistoryAdapter extends BaseQuickAdapter<AccountsReceivableHistoryBean, BaseViewHolder> {

    /**
     * The caller supplies the layout and initial list, and that layout must contain every view id
     * that convert writes to.
     */
    public AccountsReceivableHistoryAdapter(int layoutResId, List<AccountsReceivableHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountsReceivableHistoryBean item) {
        helper.setText(R.id.item_account_his_pay_method, StringUtils.isEmpty(item.getPayMethod()) ? "" : item.getPayMethod());
        // Both branches keep the '优惠¥ ' prefix, so the row never shows a bare number; the fallback
        // text shows zero with two decimals.
        helper.setText(R.id.item_account_his_discount_money, StringUtils.isEmpty(item.getDiscountMoney() + "") ? "优惠¥ 0.00" : "优惠¥ " + item.getDiscountMoney());
        helper.setText(R.id.item_account_his_last_payee_name, StringUtils.isEmpty(item.getLastPayeeName()) ? "" : item.getLastPayeeName());
        helper.setText(R.id.item_account_his_comment, StringUtils.isEmpty(item.getComment()) ? "" : item.getComment() + "");
        helper.setText(R.id.item_account_his_create_time, !StringUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : "");
    }
}

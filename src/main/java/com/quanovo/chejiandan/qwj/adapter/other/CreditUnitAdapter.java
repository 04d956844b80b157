/*
 * Shows the receivables an order was settled onto. Each row has the name owing and the amount,
 * both passed through StringUtils.getNullOrString.
 */
package com.quanovo.chejiandan.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * The receivables (挂账) an order was settled onto: who owes and how much.
 */
public class CreditUnitAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.CheckoutStayInSheetListBean, BaseViewHolder> {

    public CreditUnitAdapter() {
        super(R.layout.item_credit_unit);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.CheckoutStayInSheetListBean item) {
        // The amount gets a ¥ prefix. The name comes from getStayName and the money from
        // getStayInMoney.
        helper.setText(R.id.txt_name, StringUtils.getNullOrString(item.getStayName()))
                .setText(R.id.txt_money, "¥" + StringUtils.getNullOrString(item.getStayInMoney()));
    }
}

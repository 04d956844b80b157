/*
 * Lists an order's payment lines one per row: the method name through StringUtils and the paid
 * amount with a currency sign in front.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * How an order was paid: each method with its amount.
 */
public class OperateRepairOrderDetailsPayMethodAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.CheckoutDetailListBean, BaseViewHolder> {

    public OperateRepairOrderDetailsPayMethodAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.CheckoutDetailListBean item) {
        // A line with method cash and amount 80 shows as cash and ¥80; no total is computed here.
        helper.setText(R.id.txt_name, StringUtils.getNullOrString(item.getPayMethod()))
                .setText(R.id.txt_money, "¥" + StringUtils.getNullOrString(item.getPayMoney()));
    }
}

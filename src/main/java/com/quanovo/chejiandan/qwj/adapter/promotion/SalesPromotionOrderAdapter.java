/*
 * Lists promotion pre-orders with supplier, status text, number, time, count and amount. Status
 * "0" (to submit) shows delete and fill buttons; any other status shows only the third button.
 */
package com.quanovo.chejiandan.qwj.adapter.promotion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.AdvanceOrderListObject;

/**
 * 促销预订单列表：待提交("0")的可删除、填写，其余可看订单详情
 */
public class SalesPromotionOrderAdapter extends BaseQuickAdapter<AdvanceOrderListObject.Item, BaseViewHolder> {

    public SalesPromotionOrderAdapter() {
        super(R.layout.item_advance_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceOrderListObject.Item item) {
        // Only the exact string "0" counts, so a null status falls into the other branch.
        boolean toSubmit = "0".equals(item.getStatus());
        // In this adapter, setGone with true makes a view visible and false makes it gone. A
        // status of "2" leaves only txt_status_submit showing. All three are registered as child
        // clicks, but hidden ones cannot be tapped.
        helper.setText(R.id.txt_order_name, item.getSupplier_name())
                .setText(R.id.txt_order_status, item.getStatusTxt())
                .setText(R.id.txt_order_num, item.getOrder_sn())
                .setText(R.id.txt_order_time, item.getCreated_at())
                .setText(R.id.txt_count, "数量：" + item.getCount())
                .setText(R.id.txt_kind, "订单金额：" + item.getTotal_amount())
                .setGone(R.id.txt_status_delete, toSubmit)
                .setGone(R.id.txt_status_write, toSubmit)
                .setGone(R.id.txt_status_submit, !toSubmit)
                .addOnClickListener(R.id.txt_status_delete)
                .addOnClickListener(R.id.txt_status_write)
                .addOnClickListener(R.id.txt_status_submit);
    }
}

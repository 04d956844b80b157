/*
 * Binds each sales pre-order to a list row showing supplier, status text, order number, creator
 * and time, counts and amount. The close and payment area appears only for orders in status "0".
 * The payment button inside it also needs payment status "0". Taps on both buttons go through the
 * child click listener.
 */
package com.quanovo.chejiandan.lf.adapter.salespreorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderItemBean;

/**
 * description: 销售预订单适配器
 */

public class SalesPreOrderAdapter extends BaseQuickAdapter {
    public SalesPreOrderAdapter() {
        super(R.layout.item_sales_pre_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object object) {
        // The adapter is a raw BaseQuickAdapter, so items arrive as Object and are cast here. An
        // item of any other type throws ClassCastException.
        SalesPreOrderItemBean bean = (SalesPreOrderItemBean) object;
        bean.getTotal_amount();
        // Status codes map as follows: "0" or "1" means pending confirmation, "2" partly
        // confirmed, "3" fully confirmed, and any other value cancelled. Creator and time are
        // joined with a slash.
        helper.setText(R.id.txt_order_name, bean.getSupplier_name())
                .setText(R.id.txt_order_status, bean.getStatus().equals("0") || bean.getStatus().equals("1") ? "待确认" :
                        bean.getStatus().equals("2") ? "部分确认" : bean.getStatus().equals("3") ? "全部确认" : "已取消")
                .setText(R.id.txt_order_num, bean.getOrder_sn())
                .setText(R.id.txt_order_time, bean.getCreated_idTxt() + "/" + bean.getCreated_at())
                .setText(R.id.txt_count, "申请数量：" + bean.getCount())
                .setText(R.id.txt_kind, "订单金额：" + bean.getTotal_amount())
                .setText(R.id.txt_final_count, "已发货数量：" + bean.getFinal_count());

        LinearLayout layout_status = helper.getView(R.id.layout_status);
        TextView txt_status_payment = helper.getView(R.id.txt_status_payment);
        // Both views are hidden first, so a recycled row that last showed a status-"0" order does
        // not keep them visible.
        txt_status_payment.setVisibility(View.GONE);
        layout_status.setVisibility(View.GONE);
        //定金支付按钮隐藏显示判断 0 订单待确认
        if(bean.getStatus().equals("0")){
            layout_status.setVisibility(View.VISIBLE);

            // This if has no braces, so it governs only the next setVisibility call.
            if(bean.getPay_status().equals("0"))
            //付款状态 0 未付款
            txt_status_payment.setVisibility(View.VISIBLE);
        }
        // Listeners are registered on every row, but hidden views cannot be tapped, so only
        // status-"0" rows produce these clicks.
        helper.addOnClickListener(R.id.txt_status_close);
        helper.addOnClickListener(R.id.txt_status_payment);
    }
}

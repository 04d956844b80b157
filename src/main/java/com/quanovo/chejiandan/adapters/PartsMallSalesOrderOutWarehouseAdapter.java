/*
 * Binds each sheet line to a row with part brand and name, the ordered or returned count, location
 * and the count entered so far. The minus and plus buttons call step, which edits the entered
 * count on the item in place. It then refreshes only that row's text and tells the listener the
 * step direction and the row position.
 */
package com.quanovo.chejiandan.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * Rows of a mall sales order to stock out (orderType 1: sales count) or a return to stock in
 * (orderType 2: return count). Without a scanner the count is stepped by hand; each change goes
 * out through PartsMallCartGoodsInterface.
 */
public class PartsMallSalesOrderOutWarehouseAdapter extends BaseQuickAdapter<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean, BaseViewHolder> {

    private PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;
    /**
     * Fixed at construction; when true, the stepper buttons are hidden, so entered counts change
     * only from outside this adapter.
     */
    private boolean isScan;
    /**
     * 2 shows the return count; 1, and any other value, shows the sales count. Set it before the
     * rows are bound.
     */
    private int orderType = 1;

    public PartsMallSalesOrderOutWarehouseAdapter(int layoutResId, List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data, boolean isScan) {
        super(layoutResId, data);
        this.isScan = isScan;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPartsMallCartGoodsCount(PartsMallCartGoodsInterface partsMallCartGoodsInterface) {
        mPartsMallCartGoodsInterface = partsMallCartGoodsInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean item) {
        helper.setText(R.id.tv_out_warehouse_goods_name, item.getParts_brand_name() + " " + item.getParts_name())
                .setText(R.id.tv_out_warehouse_goods_count, StringUtils.getNullOrString(orderType == 2 ? item.getReturn_count() : item.getSales_count()))
                .setText(R.id.tv_out_warehouse_goods_location, StringUtils.getNullOrString(item.getLocation()))
                .setText(R.id.tv_out_warehouse_input_count, item.getInputQry() + "");
        helper.setGone(R.id.layout_out_warehouse_del, !isScan);
        helper.setGone(R.id.layout_out_warehouse_add, !isScan);
        // Taps on the location area are child clicks, handled by the owner.
        helper.addOnClickListener(R.id.layout_out_warehouse_goods_position);
        helper.getView(R.id.layout_out_warehouse_del).setOnClickListener(v -> step(helper, item, -1));
        helper.getView(R.id.layout_out_warehouse_add).setOnClickListener(v -> step(helper, item, 1));
    }

    private void step(BaseViewHolder helper, PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean item, int by) {
        // Refuses a step that would go below zero: an entered count of 0 with -1 returns without
        // touching the item or notifying, while 0 with +1 becomes 1.
        if (item.getInputQry() + by < 0) {
            return;
        }
        item.setInputQry(item.getInputQry() + by);
        helper.setText(R.id.tv_out_warehouse_input_count, item.getInputQry() + "");
        if (mPartsMallCartGoodsInterface != null) {
            // The first argument is the step, -1 or 1, not a count. The order is type then
            // position, the reverse of the count interfaces in the order-confirm adapters.
            mPartsMallCartGoodsInterface.setPartsCartGoodsListener(by, helper.getLayoutPosition());
        }
    }

    public interface PartsMallCartGoodsInterface {
        void setPartsCartGoodsListener(int type, int position);
    }
}

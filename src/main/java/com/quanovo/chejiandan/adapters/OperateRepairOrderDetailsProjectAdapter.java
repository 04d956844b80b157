/*
 * Binds each service-item line of an order to a row, passing all five fields through StringUtils
 * and keeping no state. The binding matches the goods-detail rows, except that a worker name takes
 * the place of the goods code.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * The service items of an order: name, worker, price x quantity and amount.
 */
public class OperateRepairOrderDetailsProjectAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillItemDetailListBean, BaseViewHolder> {

    public OperateRepairOrderDetailsProjectAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.BillItemDetailListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillItemDetailListBean item) {
        // A line at 30 with quantity 2 and amount 60 reads ¥30, x2, ¥60. The amount is the bean's
        // own figure and is not recomputed from price times quantity.
        helper.setText(R.id.txt_name, StringUtils.getNullOrString(item.getItemName()))
                .setText(R.id.txt_worker, StringUtils.getNullOrString(item.getWorkerName()))
                .setText(R.id.txt_price, "¥" + StringUtils.getNullOrString(item.getSalePrice()))
                .setText(R.id.txt_count, "x" + StringUtils.getNullOrString(item.getSaleQty()))
                .setText(R.id.txt_money, "¥" + StringUtils.getNullOrString(item.getAmountMoney()));
    }
}

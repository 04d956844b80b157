/*
 * Shows one row for each surcharge on an order.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * The surcharges of an order, each with its amount.
 */
public class OperateRepairOrderDetailsSurchargeAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillSurchargesListBean, BaseViewHolder> {

    public OperateRepairOrderDetailsSurchargeAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.BillSurchargesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillSurchargesListBean item) {
        // Only the amount view is filled, with a currency sign before the StringUtils result, so
        // an amount of 15 reads ¥15.
        helper.setText(R.id.txt_money, "¥" + StringUtils.getNullOrString(item.getSurchargesMoeny()));
    }
}

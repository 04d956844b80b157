/*
 * Binds each car and its customer to a picker row showing plate, name and phone, each through
 * StringUtils. The WeChat label is registered as a child view, so its taps reach the item-child
 * listener separately from taps on the row.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * Cars with their customers to pick from; the WeChat label of a row is a child click (binding).
 */
public class OperateRepairOrderVipListAdapter extends BaseQuickAdapter<OperateRepairOrderCarListBean, BaseViewHolder> {

    private int type;

    public OperateRepairOrderVipListAdapter(int layoutResId, List<OperateRepairOrderCarListBean> data) {
        super(layoutResId, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderCarListBean item) {
        helper.setText(R.id.tv_plate_number, StringUtils.getNullOrString(item.getPlateNumber()));
        helper.setText(R.id.tv_customer_name, StringUtils.getNullOrString(item.getCustomerName()));
        helper.setText(R.id.tv_mobile_phone, StringUtils.getNullOrString(item.getMobilePhone()));
        // Registering the label lets the screen tell a bind request from a plain pick by the id of
        // the clicked view.
        helper.addOnClickListener(R.id.wechat_txt);
    }
}

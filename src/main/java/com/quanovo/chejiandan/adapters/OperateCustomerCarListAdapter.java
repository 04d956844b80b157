package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * 客户详情--车辆列表: one row per car of the customer, its plate and model. The row, the model and
 * the edit button report child clicks.
 */
public class OperateCustomerCarListAdapter extends BaseQuickAdapter<OperateCarCustomerDetailsBean.MapBean, BaseViewHolder> {

    public OperateCustomerCarListAdapter(int layoutResId, List<OperateCarCustomerDetailsBean.MapBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCarCustomerDetailsBean.MapBean item) {
        helper.setText(R.id.item_tv_car_details_plate_number, StringUtils.isEmpty(item.getPlateNumber()) ? "暂无车牌" : item.getPlateNumber());
        helper.setText(R.id.item_tv_car_details_car_model, StringUtils.isEmpty(item.getCarModel()) ? "暂无车型" : item.getCarModel());
        helper.addOnClickListener(R.id.item_layout_car_details_update, R.id.layout_item_car_details_carModel, R.id.layout_car_details);
    }
}

/*
 * Lists repair material-pick sheets with code, plate number, customer and picked quantity.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 维修领料单列表；“领料详情”为子项点击
 */
public class OperateRepairPickAdapter extends BaseQuickAdapter<OperateWorkOrderRepairListBean.ItemsBean, BaseViewHolder> {

    public OperateRepairPickAdapter() {
        // Starts empty; the list is filled later.
        super(R.layout.item_operate_repair_pick, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderRepairListBean.ItemsBean item) {
        helper.setText(R.id.txt_code, StringUtils.getNullOrString(item.getCode()))
                .setText(R.id.txt_plate_number, StringUtils.getNullOrString(item.getPlateNumber()))
                .setText(R.id.txt_customer_name, StringUtils.getNullOrString(item.getCustomerName()))
                .setText(R.id.txt_pick_qty, StringUtils.getNullOrString(item.getPickQty()));
        // The details label is registered as a child click, so taps reach the adapter's
        // child-click listener with this row's position.
        helper.addOnClickListener(R.id.txt_pick_details);
    }
}

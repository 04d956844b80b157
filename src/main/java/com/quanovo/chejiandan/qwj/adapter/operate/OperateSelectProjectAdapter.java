/*
 * Binds each reservation project's tick, name and price to a row; the tick only mirrors isCheck.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.ReservationProjectObject;

/**
 * Rows of the reservation project picker: tick, name and price.
 */
public class OperateSelectProjectAdapter extends BaseQuickAdapter<ReservationProjectObject, BaseViewHolder> {

    public OperateSelectProjectAdapter() {
        super(R.layout.item_operate_select_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReservationProjectObject item) {
        // No listener is added, so a tap handler elsewhere must flip isCheck and refresh for the
        // box to change.
        helper.setChecked(R.id.item_cb_project_state, item.isCheck());
        helper.setText(R.id.txt_name, item.getItemName());
        helper.setText(R.id.txt_money, item.getPrice());
    }
}

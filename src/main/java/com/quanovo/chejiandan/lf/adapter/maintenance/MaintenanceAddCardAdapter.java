/*
 * Renders card records as rows showing each card's name and a state text, with no click handling.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.maintenance.CardInfoObject;

/**
 * 维修添加-卡券列表
 */
public class MaintenanceAddCardAdapter extends BaseQuickAdapter<CardInfoObject, BaseViewHolder> {

    public MaintenanceAddCardAdapter() {
        super(R.layout.item_maintenance_add_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardInfoObject item) {
        // Both texts come straight from the record, with no placeholder for empty values.
        helper.setText(R.id.item_name, item.getCardName())
                .setText(R.id.txt_value, item.getCarStateTxt());
    }
}

/*
 * Shows one location change record per row: the time, shop and operator, plus the before and after
 * values, each with its label.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.LocationChangeHistoryObject;

/**
 * The item type is declared raw, so convert casts each item to LocationChangeHistoryObject, and an
 * item of any other type throws ClassCastException.
 */
public class LocationChangeHistoryAdapter extends BaseQuickAdapter {
    Context context;

    public LocationChangeHistoryAdapter(Context context) {
        super(R.layout.item_location_change_history);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        LocationChangeHistoryObject locationChangeHistory = (LocationChangeHistoryObject) item;
        helper.setText(R.id.txt_time, locationChangeHistory.getCreateTime())
                .setText(R.id.txt_shop_name, locationChangeHistory.getShopName())
                .setText(R.id.txt_after, "变更前：" + locationChangeHistory.getBefore())
                .setText(R.id.txt_name, locationChangeHistory.getOperator())
                .setText(R.id.txt_before, "变更后：" + locationChangeHistory.getAfter());
    }
}

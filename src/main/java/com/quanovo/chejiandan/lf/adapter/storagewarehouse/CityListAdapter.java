/*
 * Shows each city's name in the popup row layout. That layout's delete view is hidden on every
 * bind, so rows offer no delete action.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.CityObject;

public class CityListAdapter extends BaseQuickAdapter<CityObject, BaseViewHolder> {

    public CityListAdapter() {
        super(R.layout.item_popup_warehouse_bottom_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityObject item) {
        TextView txtDetailsStore = helper.getView(R.id.txt_details_store);
        txtDetailsStore.setText(item.getName());
        helper.getView(R.id.ll_bottom_del).setVisibility(View.GONE);
    }
}

/*
 * Shows a list of WarehouseObject entries as single-line text rows, using whatever layout and list
 * the caller passes in.
 */
package com.quanovo.chejiandan.qwj.adapter.inventory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.WarehouseObject;

import java.util.List;

public class SelectStorageAdapter extends BaseQuickAdapter<WarehouseObject, BaseViewHolder> {
    private boolean isLocation;

    public SelectStorageAdapter(int layoutResId, List<WarehouseObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseObject item) {
        // The supplied layout must contain item_tv_operate_select_brand; only the storage name is
        // written there.
        helper.setText(R.id.item_tv_operate_select_brand, item.getStorageName());
    }
}

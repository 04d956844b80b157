/*
 * Lists cloud suppliers by name, one row each, with no click handling of its own.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.CloudSupplierObject;

/**
 * Rows of the cloud supplier chooser: each supplier's name.
 */
public class CloudSuppliersAdapter extends BaseQuickAdapter<CloudSupplierObject.CloudSuppliersItemObject, BaseViewHolder> {

    public CloudSuppliersAdapter() {
        // Reuses the project chooser's row layout, which has the txt_name field this row fills.
        super(R.layout.item_operate_choose_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudSupplierObject.CloudSuppliersItemObject item) {
        helper.setText(R.id.txt_name, item.getSupplierName());
    }
}

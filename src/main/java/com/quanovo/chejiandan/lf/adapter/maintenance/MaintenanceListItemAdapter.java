/*
 * Child adapter that MaintenanceListAdapter nests for an order's project lines. Each row shows the
 * item name, the quantity after an "X", and the amount.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceListItemDataObject;
import com.quanovo.chejiandan.utils.StringUtils;

public class MaintenanceListItemAdapter extends BaseQuickAdapter {

    public MaintenanceListItemAdapter() {
        super(R.layout.item_maintenance_list_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object object) {
        MaintenanceListItemDataObject itemDataObject = (MaintenanceListItemDataObject) object;
        // Appending "" turns the amount into a string before getNullOrStringNum receives it, so a
        // null amount arrives as the text "null".
        viewHolder.setText(R.id.txt_name, itemDataObject.getItemName())
                .setText(R.id.txt_num, "X" + itemDataObject.getSaleQty())
                .setText(R.id.txt_pic, StringUtils.getNullOrStringNum(itemDataObject.getAmountMoney() + ""));
        
    }


}

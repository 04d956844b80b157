/*
 * Child adapter that MaintenanceListAdapter nests for an order's goods. It uses the same row
 * layout as the project adapter and shows the goods name, "X" plus quantity, and the amount.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceListGoodsDataObject;
import com.quanovo.chejiandan.utils.StringUtils;

public class MaintenanceListItemGoodsAdapter extends BaseQuickAdapter {

    public MaintenanceListItemGoodsAdapter() {
        super(R.layout.item_maintenance_list_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object object) {
        MaintenanceListGoodsDataObject goodsDataObject = (MaintenanceListGoodsDataObject) object;
        // The amount is concatenated with "" first, so a null value reaches getNullOrStringNum as
        // the text "null".
        viewHolder.setText(R.id.txt_name, goodsDataObject.getGoodsName())
                .setText(R.id.txt_num, "X" + goodsDataObject.getSaleQty())
                .setText(R.id.txt_pic, StringUtils.getNullOrStringNum(goodsDataObject.getAmountMoney() + ""));
    }

}

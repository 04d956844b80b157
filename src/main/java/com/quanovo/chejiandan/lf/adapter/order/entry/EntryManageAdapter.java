/*
 * Lists stock in/out sheets, binding each EntryOrderItemObject into item_entry_manage with its
 * code, review state, shop, creator and time, reviewer, type and remark. The raw adapter casts
 * every item, so its data must hold only EntryOrderItemObject.
 */
package com.quanovo.chejiandan.lf.adapter.order.entry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.order.EntryOrderItemObject;

public class EntryManageAdapter extends BaseQuickAdapter {
    public EntryManageAdapter() {
        super(R.layout.item_entry_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        EntryOrderItemObject itemObject = (EntryOrderItemObject) item;
        // Inventory state 1 reads approved (已审核) and anything else unapproved. Sheet type 1 picks
        // the inbound shop and type labels, and any other value picks the outbound ones.
        helper.setText(R.id.txt_sn, itemObject.getSheetCode())
                .setText(R.id.txt_status, itemObject.getInventoryState() == 1 ? "已审核" : "未审核")
                .setText(R.id.txt_shop, (itemObject.getSheetType() == 1 ? "入库门店：" : "出库门店：") + itemObject.getShopName())
                .setText(R.id.txt_name1, "制单人：" + itemObject.getOperatorName() + "    " + itemObject.getSheetTime())
                .setText(R.id.txt_name, "审核人：" + itemObject.getOperateName())
                .setText(R.id.txt_type, (itemObject.getSheetType() == 1 ? "入库类型：" : "出库类型：") + itemObject.getInOutTypeName())
                .setText(R.id.txt_remarks, "备注：" + itemObject.getComment())
        ;
    }
}

/*
 * Binds transfer-application summary rows into a RecyclerView from TranferOrderListObject items.
 * convert maps the sheet state code to a status label and builds a bracketed state for the linked
 * transfer order. It then fills the order code, applicant and time, the two shops, applied and
 * actual quantities, and the remark.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.TranferOrderListObject;
import com.quanovo.chejiandan.utils.StringUtils;

public class TransferApplyListAdapter extends BaseQuickAdapter {
    public TransferApplyListAdapter() {
        super(R.layout.item_transfer_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TranferOrderListObject object = (TranferOrderListObject)item;
        // Stays empty unless a linked transfer exists. A voided link wins over any audit or
        // inventory flags. Otherwise the audit flag selects the first half of the label and the
        // inventory flag selects the second half.
        String linkedTransferState = "";
        if(!StringUtils.isEmpty(object.getUnionTransferID())){
            if(object.getOutIsVoid()){
                linkedTransferState = "(已作废)";
            }else if(object.getIsAudit()){
                linkedTransferState = object.getIsInventory()?"(已出库-"+"已入库)":"(已出库-"+"未入库)";
            }else{
                linkedTransferState = object.getIsInventory()?"(未出库-"+"已入库)":"(未出库-"+"未入库)";
            }
        }
        // Only codes "0" to "4" set txt_state1; any other code leaves whatever text the recycled
        // view already held.
        switch(object.getSheetState()){
            case "0":
                helper.setText(R.id.txt_state1, "已作废");
                break;
            case "1":
                helper.setText(R.id.txt_state1, "待提交");
                break;
            case "2":
                helper.setText(R.id.txt_state1, "待调出方审核");
                break;
            case "3":
                helper.setText(R.id.txt_state1, "已完成");
                break;
            case "4":
                helper.setText(R.id.txt_state1, "审核未通过");
                break;
        }
        helper.setText(R.id.txt_ordersn, object.getCode())
                .setText(R.id.txt_apply, "申请人："+object.getOperatorName()+"  "+object.getSheetTime())
                .setText(R.id.txt_instore, "调入门店："+object.getInShopName2())
                .setText(R.id.txt_outstore, "调出门店："+object.getOutShopName2())
                .setText(R.id.txt_count, "申请数量："+object.getTotalApplyQty())
                .setText(R.id.txt_sheetcode, "关联调拨单："+object.getUnionTransferCode())
                .setText(R.id.txt_state2, linkedTransferState)
                .setText(R.id.txt_finalcount, "实际调拨数量："+object.getTotalCount())
                .setText(R.id.txt_remarks, StringUtils.isEmpty(object.getComment()) ? "备注：暂无" : "备注："+object.getComment());
    }
}

/*
 * Lists transfer orders and lays out each row from one of two viewpoints chosen by setType. Every
 * row shows the code with the sheet time, the total sale price, the total count and a remark. With
 * status "0", the row leads with the outbound state and shows the outbound warehouse and handler.
 * Otherwise it leads with the inbound state and shows the inbound warehouse and handler.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.TranferOrderListObject;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TransferOrderListAdapter extends BaseQuickAdapter<TranferOrderListObject, BaseViewHolder> {
    /**
     * The chosen viewpoint: "0" selects the outbound layout, and any other value, null included,
     * selects the inbound one.
     */
    private String status;

    public TransferOrderListAdapter() {
        super(R.layout.item_transfer_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TranferOrderListObject item) {
        TranferOrderListObject object = item;

        try {
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            new SimpleDateFormat("MM-dd HH:mm").format(sf.parse(object.getSheetTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The sheet time is shown in its full stored form next to the code, and an empty void
        // comment shows a fixed placeholder remark instead.
        helper.setText(R.id.txt_date, object.getCode() + "     " + object.getSheetTime())
                .setText(R.id.txt_total, "¥" + object.getTotalSalePrice())
                .setText(R.id.txt_count, "x" + CommonUtils.getNumber(object.getTotalCount()))
                .setText(R.id.txt_remarks, StringUtils.isEmpty(object.getOutVoidComment()) ? "备注：暂无" : ("备注：" + object.getOutVoidComment()));

        // Both branches fill the same five views, so swapping the audit and inventory flags
        // between txt_state1 and txt_state2 changes which state the row leads with.
        if ("0".equals(status)) {

            helper.setText(R.id.txt_state1, object.getIsAudit() ? "已出库" : "未出库")
                    .setText(R.id.txt_store, "调入门店：" + object.getShopName())
                    .setText(R.id.txt_state2, object.getIsInventory() ? "已入库" : "未入库")
                    .setText(R.id.txt_warehouse, "调出仓库：" + object.getOutStorageName())
                    .setText(R.id.txt_user, "调出经手人：" + object.getOutHandlerName());

        } else {
            helper.setText(R.id.txt_state1, object.getIsInventory() ? "已入库" : "未入库")
                    .setText(R.id.txt_store, "调出门店：" + object.getShopName())
                    .setText(R.id.txt_state2, object.getIsAudit() ? "已出库" : "未出库")
                    .setText(R.id.txt_warehouse, "调入仓库：" + object.getInStorageName())
                    .setText(R.id.txt_user, "调入经手人：" + object.getInHandlerName());
        }
    }

    /**
     * Call this before the list binds, because rows already bound keep their old layout until they
     * are bound again.
     */
    public void setType(String status) {
        this.status = status;
    }
}

package com.quanovo.chejiandan.qwj.adapter.znc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.newbean.PurchaseListObject;

/**
 * One smart-warehouse purchase or return order with its action buttons (sign, stock-in/out,
 * sign and stock-in, scan). type is the screen's purType: "purchase" or "return".
 */
public class PurchaseAdapter extends BaseQuickAdapter<PurchaseListObject, BaseViewHolder> {

    private String type;

    public PurchaseAdapter() {
        super(R.layout.item_znc_purchase);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseListObject item) {
        boolean purchase = "purchase".equals(type);
        helper.setText(R.id.txt_order_num, item.getId())
                .setText(R.id.txt_status_rk, purchase ? "入库" : "出库")
                .setGone(R.id.txt_status_qs, purchase)
                .setGone(R.id.txt_status_qsrk, purchase)
                .setGone(R.id.txt_scan, purchase)
                .addOnClickListener(R.id.txt_status_qs, R.id.txt_status_rk, R.id.txt_status_qsrk, R.id.txt_scan);
    }
}

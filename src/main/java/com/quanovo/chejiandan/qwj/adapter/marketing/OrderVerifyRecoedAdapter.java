/*
 * Binds each order verification record to a row with its name, QR code, sheet code, worker name
 * and a summary line.
 */
package com.quanovo.chejiandan.qwj.adapter.marketing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.marketing.OrderVerifyRecoedItemObject;

public class OrderVerifyRecoedAdapter extends BaseQuickAdapter {

    public OrderVerifyRecoedAdapter() {
        super(R.layout.item_verify_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OrderVerifyRecoedItemObject object = (OrderVerifyRecoedItemObject) item;
        // The summary line joins the checking person and the dissipate value with three spaces,
        // both shown as returned.
        helper.setText(R.id.txt_title,object.getName())
                .setText(R.id.txt_code,object.getQrCode())
                .setText(R.id.txt_ordersn,object.getSheetCode())
                .setText(R.id.txt_construction,object.getWorkerName())
                .setText(R.id.txt_info,object.getQrCodeCheckPerson() + "   " + object.getDissipate());
    }
}

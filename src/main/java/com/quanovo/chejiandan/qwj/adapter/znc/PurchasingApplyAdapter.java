/*
 * Shows each purchase request as a numbered row in the shared purchase layout, with all action
 * buttons hidden.
 */
package com.quanovo.chejiandan.qwj.adapter.znc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.newbean.PurchaseListObject;

/**
 * One purchase request (采购申请) row.
 */
public class PurchasingApplyAdapter extends BaseQuickAdapter<PurchaseListObject, BaseViewHolder> {

    public PurchasingApplyAdapter() {
        super(R.layout.item_znc_purchase);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseListObject item) {
        // The label counts from the adapter position plus one, so the first row reads "采购申请 1".
        // Passing false to setGone hides each of the four action views.
        helper.setText(R.id.txt_order_num, "采购申请 " + (helper.getAdapterPosition() + 1))
                .setGone(R.id.txt_status_qs, false)
                .setGone(R.id.txt_status_rk, false)
                .setGone(R.id.txt_status_qsrk, false)
                .setGone(R.id.txt_scan, false);
    }
}

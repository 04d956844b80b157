/*
 * Shows the quantity and location of each goods line of a purchase request.
 */
package com.quanovo.chejiandan.qwj.adapter.znc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.newbean.PurchaseGoodsObject;

/**
 * Goods of a purchase request with their quantity.
 */
public class PurchasingDetailAdapter extends BaseQuickAdapter<PurchaseGoodsObject, BaseViewHolder> {

    public PurchasingDetailAdapter() {
        // Reuses the stock-in row layout.
        super(R.layout.item_znc_purchase_laid);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseGoodsObject item) {
        // Only the count and location fields are filled here.
        helper.setText(R.id.txt_count, item.getCount())
                .setText(R.id.txt_location, item.getLocation());
    }
}

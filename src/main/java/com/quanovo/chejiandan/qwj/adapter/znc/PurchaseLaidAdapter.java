package com.quanovo.chejiandan.qwj.adapter.znc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.newbean.PurchaseGoodsObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;

/**
 * Goods of a smart-warehouse order being stocked in or out: the goods (its id), the counted quantity and the
 * location; a tap on the location asks the screen to change it (onItemChanged "location").
 */
public class PurchaseLaidAdapter extends BaseQuickAdapter<PurchaseGoodsObject, BaseViewHolder> {

    private String type;
    private boolean isScan;
    private IAdapterItemInterface itemInterface;

    public PurchaseLaidAdapter() {
        super(R.layout.item_znc_purchase_laid);
    }

    public void setType(String type, boolean isScan) {
        this.type = type;
        this.isScan = isScan;
    }

    public void setOnItemClickListener(IAdapterItemInterface itemInterface) {
        this.itemInterface = itemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PurchaseGoodsObject item) {
        helper.setText(R.id.txt_goods, item.getParts_id())
                .setText(R.id.txt_count, item.getCount())
                .setText(R.id.txt_location, item.getLocation());
        helper.getView(R.id.txt_location).setOnClickListener(v -> {
            if (itemInterface != null) {
                itemInterface.onItemChanged(helper.getAdapterPosition(), "location");
            }
        });
    }
}

/*
 * Shows each quick-purchase good with name, quantity and money, and the warehouse it goes to. A
 * tap on the warehouse hands the row's position and the item itself to the screen through
 * onItemChanged, so it can pick another warehouse.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * One good of a quick purchase: name, quantity, money and its warehouse; a tap on the warehouse
 * asks the screen to pick one (onItemChanged).
 */
public class OperatePurchaseGoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {

    private IAdapterItemInterface itemInterface;

    public OperatePurchaseGoodsAdapter() {
        super(R.layout.item_operate_purchase_goods);
    }

    public void setOnItemClickListener(IAdapterItemInterface itemInterface) {
        this.itemInterface = itemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {
        helper.setText(R.id.txt_name, item.getGoodsName())
                .setText(R.id.txt_count, "x" + StringUtils.getNullOrString(item.getPurchaseQty()))
                .setText(R.id.txt_money, "\u00a5" + StringUtils.getNullOrString(item.getPurchaseMoney()))
                .setText(R.id.txt_storage, item.getStorageName());
        // The listener is set again on every bind, so a recycled row never reports its previous
        // item.
        helper.getView(R.id.txt_storage).setOnClickListener(v -> {
            if (itemInterface != null) {
                // The position is read at tap time, so it follows later inserts and removals.
                // RecyclerView gives NO_POSITION (-1) for a row that is being removed.
                itemInterface.onItemChanged(helper.getAdapterPosition(), item);
            }
        });
    }
}

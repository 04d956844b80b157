/*
 * Binds each order line to a row with brand plus nameCn, price and count. The stepper buttons
 * never change the count themselves: they send the proposed new count and the row position to the
 * listener. The listener must update the item and refresh the row before the display changes. A
 * tap on the count text is a child click for the owner.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PartsMallConfirmOrderBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * Lines of the order being confirmed (IntellBean): part, price and a count stepper; a count change goes
 * out through PartsMallCartGoodsInterface, a tap on the count as a child click.
 */
public class PartsMallConfirmOrderAdApter extends BaseQuickAdapter<PartsMallConfirmOrderBean.IntellBean, BaseViewHolder> {

    private PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;

    public PartsMallConfirmOrderAdApter(int layoutResId, List<PartsMallConfirmOrderBean.IntellBean> data) {
        super(layoutResId, data);
    }

    public void setPartsMallCartGoodsCount(PartsMallCartGoodsInterface partsMallCartGoodsInterface) {
        mPartsMallCartGoodsInterface = partsMallCartGoodsInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallConfirmOrderBean.IntellBean item) {
        // The count is turned into a String by concatenation, because an int passed to setText
        // would be taken as a string resource id.
        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getBrand_name() + " " + item.getNameCn())
                .setText(R.id.item_tv_goods_query_purchase_price, "¥ " + StringUtils.getNullOrStringNum(item.getPrice()))
                .setText(R.id.tv_goods_query_count, item.getCount() + "");
        helper.addOnClickListener(R.id.tv_goods_query_count);
        helper.getView(R.id.layout_goods_query_del).setOnClickListener(v -> {
            // Decrementing stops at 1, so a line can't be stepped to zero here: with count 1 a tap
            // does nothing, and with count 3 it proposes 2.
            if (item.getCount() > 1 && mPartsMallCartGoodsInterface != null) {
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(), item.getCount() - 1);
            }
        });
        // Incrementing has no upper bound in this code; count 3 proposes 4.
        helper.getView(R.id.layout_goods_query_add).setOnClickListener(v -> {
            if (mPartsMallCartGoodsInterface != null) {
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(), item.getCount() + 1);
            }
        });
    }

    public interface PartsMallCartGoodsInterface {
        void setPartsCartGoodsListener(int position, int count);
    }
}

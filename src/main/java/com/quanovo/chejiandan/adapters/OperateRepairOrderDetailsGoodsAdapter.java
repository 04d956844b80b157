/*
 * Binds each goods line of an order detail to one row. All five fields pass through StringUtils,
 * with a currency sign added before price and amount and an x before the quantity.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * The goods of an order: name, code, price x quantity and amount. setType keeps the kind of order
 * the rows belong to (the sales detail sets 1).
 */
public class OperateRepairOrderDetailsGoodsAdapter extends BaseQuickAdapter<OperateWorkOrderDetailsBean.BillPartDetailListBean, BaseViewHolder> {

    private int type;

    public OperateRepairOrderDetailsGoodsAdapter(int layoutResId, List<OperateWorkOrderDetailsBean.BillPartDetailListBean> data) {
        super(layoutResId, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateWorkOrderDetailsBean.BillPartDetailListBean item) {
        // A line priced 12.5 with quantity 2 and amount 25 reads ¥12.5, x2 and ¥25. The amount is
        // shown as the bean holds it and is not multiplied here.
        helper.setText(R.id.txt_name, StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.txt_code, StringUtils.getNullOrString(item.getGoodsCode()))
                .setText(R.id.txt_price, "¥" + StringUtils.getNullOrString(item.getSalePrice()))
                .setText(R.id.txt_count, "x" + StringUtils.getNullOrString(item.getSaleQty()))
                .setText(R.id.txt_money, "¥" + StringUtils.getNullOrString(item.getAmountMoney()));
    }
}

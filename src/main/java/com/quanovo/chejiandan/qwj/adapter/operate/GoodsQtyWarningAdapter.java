/*
 * Shows each low-stock goods item as two lines: its name, then its brand and factory code.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateGoodsWarningListObject;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * Stock-warning rows: the goods name, then brand and factory code.
 */
public class GoodsQtyWarningAdapter extends BaseQuickAdapter<OperateGoodsWarningListObject, BaseViewHolder> {

    public GoodsQtyWarningAdapter() {
        // Passes null as the initial data, so rows appear only once the screen sets a list.
        super(R.layout.item_goods_qty_warning, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsWarningListObject item) {
        // Each part goes through StringUtils.getNullOrString before joining, and the second line
        // is brand, one space, then factory code.
        helper.setText(R.id.txt_goods_name, StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.txt_brand_name, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getFactoryCode()));
    }
}

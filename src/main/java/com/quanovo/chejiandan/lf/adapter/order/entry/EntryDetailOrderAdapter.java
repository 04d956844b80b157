/*
 * Shows an order's goods lines read-only, one row per OrderGoodObject with its combined name,
 * original price, unit price, quantity, warehouse, location and remark. No click handling or
 * editing is set up. Each value is filled once per bind, with a fallback for empty fields.
 */
package com.quanovo.chejiandan.lf.adapter.order.entry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * 入库单详情 Adpater
 */
public class EntryDetailOrderAdapter extends BaseQuickAdapter<OrderGoodObject, BaseViewHolder> {

    private double count = 0;

    public EntryDetailOrderAdapter(int layoutResId, List<OrderGoodObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodObject item) {
        String brand_name = StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName();
        String good_code = StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode();
        String good_name = StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName();
        String spec = StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec();
        String factor = StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")";

        String caigouPrice = StringUtils.getNullOrStringNum(item.getCostPrice());
        String price = StringUtils.getNullOrStringNum(item.getOriginalPrice());

        // The name line is built as in the editable order list: brand, code, name and spec
        // separated by spaces, then the factory code in parentheses. Empty prices fall back to
        // "0.00". Empty warehouse, location or remark show 暂无 after their label.
        helper.setText(R.id.item_tv_procure_order_goods_name, brand_name
                + " " + good_code + " " + good_name + " " + spec + factor)
                .setText(R.id.item_tv_procure_order_goods_amount, StringUtils.isEmpty(item.getOriginalPrice()) ? "0.00" : price)
                .setText(R.id.txt_pic, StringUtils.isEmpty(item.getCostPrice()) ? "单价：0.00" : "单价：" + caigouPrice)
                .setText(R.id.txt_num, "数量：" + StringUtils.getNullOrStringNum(item.getCount()))
                .setText(R.id.txt_storage, "仓库：" + (StringUtils.isEmpty(item.getStorageName()) ? "暂无" : item.getStorageName()))
                .setText(R.id.txt_location, "货位：" + (StringUtils.isEmpty(item.getLocation()) ? "暂无" : item.getLocation()))
                .setText(R.id.txt_comment, "备注：" + (StringUtils.isEmpty(item.getComment()) ? "暂无" : item.getComment()));
    }

}

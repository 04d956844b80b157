/*
 * Read-only counterpart of the outbound order row: it binds each OrderGoodObject to labelled text
 * lines and adds no editing or click handling. Empty prices fall back to 0.00. An empty storage,
 * location or comment falls back to a "none" placeholder.
 */
package com.quanovo.chejiandan.lf.adapter.order.out;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class OutDetailOrderAdapter extends BaseQuickAdapter<OrderGoodObject, BaseViewHolder> {

    private double count = 0;

    public OutDetailOrderAdapter(int layoutId, List<OrderGoodObject> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodObject item) {

        // The title is built as in the editable row: brand, code, name and spec are joined by
        // spaces, and the factory code follows in parentheses.
        String brand = StringUtils.isEmpty(item.getBrandName()) ? "" : item.getBrandName();
        String modelName = StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode();
        String goodName = StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName();
        String spec = StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec();
        String factoryCode = StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")";
        String costPrice = StringUtils.getNullOrStringNum(item.getCostPrice());
        String price = StringUtils.getNullOrStringNum(item.getOriginalPrice());


        // The price fallbacks test the raw getter and not the converted string. The quantity line
        // uses the number conversion directly and has no fallback of its own.
        helper.setText(R.id.item_tv_procure_order_goods_name, brand + " " + modelName + " " + goodName + " " + spec + factoryCode)
                .setText(R.id.item_tv_procure_order_goods_amount, StringUtils.isEmpty(item.getOriginalPrice()) ? "0.00" : price)
                .setText(R.id.txt_pic, StringUtils.isEmpty(item.getCostPrice()) ? "成本价：0.00" : "成本价：" + costPrice)
                .setText(R.id.txt_num, "数量：" + StringUtils.getNullOrStringNum(item.getCount()))
                .setText(R.id.txt_storage, "仓库：" + (StringUtils.isEmpty(item.getStorageName()) ? "暂无" : item.getStorageName()))
                .setText(R.id.txt_location, "货位：" + (StringUtils.isEmpty(item.getLocation()) ? "暂无" : item.getLocation()))
                .setText(R.id.txt_comment, "备注：" + (StringUtils.isEmpty(item.getComment()) ? "暂无" : item.getComment()));
    }
}

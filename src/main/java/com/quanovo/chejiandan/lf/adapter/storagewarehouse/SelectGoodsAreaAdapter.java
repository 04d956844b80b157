/*
 * Fills each row of a goods-area list with the area code and the name of its shop. It registers no
 * clicks itself.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.AreaListObject;

public class SelectGoodsAreaAdapter extends BaseQuickAdapter<AreaListObject, BaseViewHolder> {
    Context context;

    public SelectGoodsAreaAdapter(Context context) {
        super(R.layout.item_select_goods_area);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaListObject item) {
        TextView txt_details_goods_area = helper.getView(R.id.txt_details_goods_area);
        TextView txt_details_store = helper.getView(R.id.txt_details_store);
        txt_details_goods_area.setText(item.getCode());
        txt_details_store.setText(item.getShopName());
    }
}

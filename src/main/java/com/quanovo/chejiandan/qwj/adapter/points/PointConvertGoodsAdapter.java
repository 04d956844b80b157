package com.quanovo.chejiandan.qwj.adapter.points;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.points.PointGoodsObject;

/**
 * 积分换购商品列表: one row per goods item with its name. The list screen passes its column count (2).
 */
public class PointConvertGoodsAdapter extends BaseQuickAdapter<PointGoodsObject, BaseViewHolder> {

    public PointConvertGoodsAdapter(int columns) {
        super(R.layout.item_point_convert_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointGoodsObject item) {
        helper.setText(R.id.txt_name, item.getName());
    }
}

/*
 * Binds each PartsMallGoodsListTypeBean of the top type list to its row, writing only the item's
 * Chinese name into one TextView; no clicks are registered here.
 */
package com.quanovo.chejiandan.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PartsMallGoodsListTypeBean;

import java.util.List;

/**
 * 商品类型顶部适配器
 */
public class PartsMallGoodsTypeTopAdapter extends BaseQuickAdapter<PartsMallGoodsListTypeBean,BaseViewHolder>
{

    public PartsMallGoodsTypeTopAdapter(int layoutResId, @Nullable List<PartsMallGoodsListTypeBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallGoodsListTypeBean item)
    {
        // The row layout id given to the constructor must contain this TextView id.
        helper.setText(R.id.tv_item_parts_mall_goods_type_top_name,item.getNameCn());
    }
}

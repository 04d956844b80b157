/*
 * Shows each matched goods category as one row with its name, using the right-hand category row
 * layout.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateGoodsTypeBean;

/**
 * Goods categories found by name.
 */
public class CategorySearchAdapter extends BaseQuickAdapter<OperateGoodsTypeBean, BaseViewHolder> {

    public CategorySearchAdapter() {
        // Starts empty; the caller supplies results later through the adapter's data methods.
        super(R.layout.item_operate_goods_category_right, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsTypeBean item) {
        helper.setText(R.id.item_tv_operate_goods_type_right_name, item.getName());
    }
}

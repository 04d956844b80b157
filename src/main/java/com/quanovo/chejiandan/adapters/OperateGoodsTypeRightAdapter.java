/*
 * Shows each second-level category's name in one text view per row; it keeps no selection state
 * and registers no child views for clicks.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateGoodsTypeBean;

import java.util.List;

/**
 * Second-level goods categories of the checked first-level one.
 */
public class OperateGoodsTypeRightAdapter extends BaseQuickAdapter<OperateGoodsTypeBean, BaseViewHolder> {

    public OperateGoodsTypeRightAdapter(int layoutResId, List<OperateGoodsTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateGoodsTypeBean item) {
        helper.setText(R.id.item_tv_operate_goods_type_right_name, item.getName());
    }
}

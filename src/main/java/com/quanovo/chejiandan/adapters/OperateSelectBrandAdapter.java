package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateAddGoodsBrandBean;

import java.util.List;

/**
 * Lists goods brands by name, in the text view id shared by the select lists.
 */
public class OperateSelectBrandAdapter extends BaseQuickAdapter<OperateAddGoodsBrandBean, BaseViewHolder> {

    public OperateSelectBrandAdapter(int layoutResId, List<OperateAddGoodsBrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateAddGoodsBrandBean item) {
        helper.setText(R.id.item_tv_operate_select_brand, item.getBrandName());
    }
}

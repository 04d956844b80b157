/*
 * Shows each selectable card name in a single text view; the caller supplies the layout, which
 * must contain item_tv_operate_select_brand.
 */
package com.quanovo.chejiandan.lf.adapter.card;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.card.CardNameItemBean;

public class SelectCardAdapter extends BaseQuickAdapter<CardNameItemBean, BaseViewHolder> {

    public SelectCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardNameItemBean item) {
        helper.setText(R.id.item_tv_operate_select_brand, item.getName());
    }
}

/*
 * Shows each OperateProcureMatchingBean as one row with its name in the brand text view; the
 * caller picks the layout and passes no initial list.
 */
package com.quanovo.chejiandan.lf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateProcureMatchingBean;

public class OperateProcureMatchingDialogAdapter extends BaseQuickAdapter<OperateProcureMatchingBean, BaseViewHolder> {


    public OperateProcureMatchingDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperateProcureMatchingBean item) {
        helper.setText(R.id.item_tv_operate_select_brand,item.getName());
    }
}

/*
 * Binds each insurer bean to a row by writing its name into one text view; there is no selection
 * state, and no child views are registered for clicks.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateInsurerBean;

import java.util.List;

/**
 * Rows of the insurer picker: each insurer's name.
 */
public class OperateInsurerAdapter extends BaseQuickAdapter<OperateInsurerBean, BaseViewHolder> {

    public OperateInsurerAdapter(int layoutResId, List<OperateInsurerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateInsurerBean item) {
        helper.setText(R.id.txt_name, item.getName());
    }
}

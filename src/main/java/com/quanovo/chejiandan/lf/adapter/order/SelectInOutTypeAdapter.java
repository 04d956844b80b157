/*
 * Renders one row per InOutTypeObject with its name in item_tv_operate_select_brand. The caller
 * supplies the row layout, which must contain that view; no click handling is set up here.
 */
package com.quanovo.chejiandan.lf.adapter.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.order.InOutTypeObject;

/**
 * Description :  出入库类型选择
 */
public class SelectInOutTypeAdapter extends BaseQuickAdapter<InOutTypeObject, BaseViewHolder> {

    public SelectInOutTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InOutTypeObject item) {
        helper.setText(R.id.item_tv_operate_select_brand, item.getName());
    }
}

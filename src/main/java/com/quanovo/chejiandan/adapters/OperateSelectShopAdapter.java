/*
 * Shows each string of the list unchanged in one text row, reusing the supplier-select text id.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;

import java.util.List;

public class OperateSelectShopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OperateSelectShopAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_tv_operate_select_supplier,item);
    }
}

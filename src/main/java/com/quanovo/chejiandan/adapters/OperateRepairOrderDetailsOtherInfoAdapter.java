/*
 * Binds the key/value beans of an order's other details, one pair per row, writing key and value
 * into two text views as given. It uses the same row ids and binding as the basic-info adapter;
 * only the list it receives differs.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderDetailsInfoBean;

import java.util.List;

/**
 * Key/value rows of an order's other information (made, audited, settled, shop).
 */
public class OperateRepairOrderDetailsOtherInfoAdapter extends BaseQuickAdapter<OperateRepairOrderDetailsInfoBean, BaseViewHolder> {

    public OperateRepairOrderDetailsOtherInfoAdapter(int layoutResId, List<OperateRepairOrderDetailsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderDetailsInfoBean item) {
        helper.setText(R.id.txt_key, item.getKey())
                .setText(R.id.txt_value, item.getValue());
    }
}

/*
 * Shows each payment method as one row holding only its name, reusing the supplier-select text id;
 * no click handling is set here.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;

import java.util.List;

public class OperateSelectSettlementPayMethodAdapter extends BaseQuickAdapter<OperatePayMethodBean, BaseViewHolder> {


    public OperateSelectSettlementPayMethodAdapter(int layoutResId, List<OperatePayMethodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatePayMethodBean item) {
        helper.setText(R.id.item_tv_operate_select_supplier,item.getPayName());
    }
}

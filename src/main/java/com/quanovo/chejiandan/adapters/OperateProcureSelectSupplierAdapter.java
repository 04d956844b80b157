/*
 * Binds each supplier in the procurement picker to a row that shows only its name. The adapter
 * keeps no selection and registers no child clicks, so any response to a pick depends on an item
 * click listener set from outside.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSupplierListBean;

import java.util.List;

/**
 * Rows of the supplier picker: each supplier's name.
 */
public class OperateProcureSelectSupplierAdapter extends BaseQuickAdapter<OperateSupplierListBean.ItemsBean, BaseViewHolder> {

    public OperateProcureSelectSupplierAdapter(int layoutResId, List<OperateSupplierListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSupplierListBean.ItemsBean item) {
        helper.setText(R.id.txt_supplier_name, item.getSupplierName());
    }
}

/*
 * Binds each goods-entry supplier to a row that shows only its name, in its own text view id.
 * There is no selection state and no child view registered for clicks.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateAddGoodsSupplierBean;

import java.util.List;

/**
 * Rows of the goods supplier picker: each supplier's name.
 */
public class OperateSelectSupplierAdapter extends BaseQuickAdapter<OperateAddGoodsSupplierBean, BaseViewHolder> {

    public OperateSelectSupplierAdapter(int layoutResId, List<OperateAddGoodsSupplierBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateAddGoodsSupplierBean item) {
        helper.setText(R.id.item_tv_operate_select_supplier, item.getSupplierName());
    }
}

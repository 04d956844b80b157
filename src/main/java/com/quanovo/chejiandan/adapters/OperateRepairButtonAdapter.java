/*
 * Draws the order screen's add buttons as list rows and reads only the name from each bank-card
 * item bean.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.BindBankCardInfoItemBean;

import java.util.ArrayList;

/**
 * 维修单添加按钮（添加项目、商品扫码、添加商品、添加计次）
 */
public class OperateRepairButtonAdapter extends BaseQuickAdapter<BindBankCardInfoItemBean, BaseViewHolder> {

    /**
     * The row layout is fixed and the list starts empty, so buttons appear only once the caller
     * adds items.
     */
    public OperateRepairButtonAdapter() {
        super(R.layout.item_operate_repair_button, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BindBankCardInfoItemBean item) {
        helper.setText(R.id.txt_name, item.getName());
    }
}

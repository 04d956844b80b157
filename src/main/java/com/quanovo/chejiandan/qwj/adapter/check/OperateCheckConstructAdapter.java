/*
 * Shows construction check items by name with a checkbox that mirrors each item's select flag.
 */
package com.quanovo.chejiandan.qwj.adapter.check;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.OperateCheckSectionListObject;

import java.util.ArrayList;

/**
 * 施工检查项；点勾选框切换是否选中
 */
public class OperateCheckConstructAdapter extends BaseQuickAdapter<OperateCheckSectionListObject, BaseViewHolder> {

    public OperateCheckConstructAdapter() {
        // Starts with an empty list that is filled later.
        super(R.layout.item_operate_check_construct, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCheckSectionListObject item) {
        helper.setText(R.id.txt_name, item.getSectionName());
        helper.setChecked(R.id.cb_select, item.isSelect());
        // A tap on the checkbox goes to the adapter's child-click listener. The item is not
        // changed here, so the screen must flip isSelect and refresh the row.
        helper.addOnClickListener(R.id.cb_select);
    }
}

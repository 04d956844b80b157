/*
 * Binds each OperateRecommendObejct's package name into the row title of the item_component layout
 * for the component picker list.
 */
package com.quanovo.chejiandan.qwj.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.OperateRecommendObejct;

import java.util.ArrayList;

class OperateComponentAdapter extends BaseQuickAdapter {

    public OperateComponentAdapter(ArrayList<OperateRecommendObejct> data) {
        super(R.layout.item_component, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are cast without a type check, so the list must hold only OperateRecommendObejct
        // instances.
        OperateRecommendObejct recommendObejct=(OperateRecommendObejct) item;
        helper.setText(R.id.txt_title,recommendObejct.getPackageName());
    }

}

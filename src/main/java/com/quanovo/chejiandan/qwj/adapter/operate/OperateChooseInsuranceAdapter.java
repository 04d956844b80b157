/*
 * Binds each insurance type's name and ticked state to a row.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InsuranceCompulsoryObject;

/**
 * Rows of the insurance type chooser: name and whether it is ticked.
 */
public class OperateChooseInsuranceAdapter extends BaseQuickAdapter<InsuranceCompulsoryObject, BaseViewHolder> {

    public OperateChooseInsuranceAdapter() {
        super(R.layout.item_operate_choose_insurance);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceCompulsoryObject item) {
        helper.setText(R.id.txt_name, item.getName());
        // The checkbox only reflects isCheck; a tap handler elsewhere must update the item and
        // refresh for the tick to change.
        helper.setChecked(R.id.cb_check, item.isCheck());
    }
}

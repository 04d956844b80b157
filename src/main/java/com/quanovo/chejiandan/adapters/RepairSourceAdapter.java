/*
 * Lists repair sources for selection, binding each one as a single text row that shows its unit
 * name in item_tv_operate_select_brand; the layout and data list come from the caller.
 */
package com.quanovo.chejiandan.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairSourceBean;

import java.util.List;

public class RepairSourceAdapter extends BaseQuickAdapter<OperateRepairSourceBean, BaseViewHolder> {
    public RepairSourceAdapter(int layoutResId, List<OperateRepairSourceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairSourceBean item) {
        TextView tvContent = helper.getView(R.id.item_tv_operate_select_brand);
        tvContent.setText(item.getUnitName());
    }

}

/*
 * Shows worker groups as checkable rows whose state comes from a position-keyed map. Each row tap
 * is forwarded by hand to the item-child listener rather than through addOnClickListener.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderBuilderListBean;
import com.quanovo.chejiandan.views.CheckableLinearLayout;

import java.util.List;
import java.util.Map;

/**
 * 施工人员分组（左列，单选）
 */
public class OperateRepairOrderBuilderLeftAdapter extends BaseQuickAdapter<OperateRepairOrderBuilderListBean.ListBean, BaseViewHolder> {

    private Map<Integer, Boolean> checkedMap;

    public OperateRepairOrderBuilderLeftAdapter(int layoutResId, List<OperateRepairOrderBuilderListBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderBuilderListBean.ListBean item) {
        helper.setText(R.id.txt_name, item.getName());
        CheckableLinearLayout layout = helper.getView(R.id.item_layout_operate_builder_left);
        // The map is keyed by layout position, which counts headers; a null map or a missing key
        // leaves the row unchecked.
        Boolean checked = checkedMap == null ? null : checkedMap.get(helper.getLayoutPosition());
        layout.setChecked(checked != null && checked);
        // the row toggles its own state before the child click is reported
        layout.setOnClickListener(v -> {
            // This sets checked rather than toggling, so a second tap keeps the row on. Nothing
            // here clears the other rows; they change only when they are bound again from the map.
            layout.setChecked(true);
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, v, helper.getLayoutPosition());
            }
        });
    }
}

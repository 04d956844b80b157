/*
 * Shows the workers of the chosen group as checkable grid cells. Each tap flips the cell at once
 * and then reports its layout position to the item-child listener, so the screen can record the
 * choice in its map.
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
 * 施工人员（右侧网格，多选）
 */
public class OperateRepairOrderBuilderRightAdapter extends BaseQuickAdapter<OperateRepairOrderBuilderListBean.ListBean.SubBean, BaseViewHolder> {

    private Map<Integer, Boolean> checkedMap;

    public OperateRepairOrderBuilderRightAdapter(int layoutResId, List<OperateRepairOrderBuilderListBean.ListBean.SubBean> data) {
        super(layoutResId, data);
    }

    public void setBuilderRightCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateRepairOrderBuilderListBean.ListBean.SubBean item) {
        helper.setText(R.id.txt_name, item.getName());
        CheckableLinearLayout layout = helper.getView(R.id.item_layout_operate_builder_right);
        // The map is keyed by layout position, headers included. With no map or no entry, the cell
        // starts unchecked on every bind, so a toggle that is not saved to the map is lost when
        // the cell is rebound.
        Boolean checked = checkedMap == null ? null : checkedMap.get(helper.getLayoutPosition());
        layout.setChecked(checked != null && checked);
        // the row toggles its own state before the child click is reported
        layout.setOnClickListener(v -> {
            layout.toggle();
            if (getOnItemChildClickListener() != null) {
                getOnItemChildClickListener().onItemChildClick(this, v, helper.getLayoutPosition());
            }
        });
    }
}

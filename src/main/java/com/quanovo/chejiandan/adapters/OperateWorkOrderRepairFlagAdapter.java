/*
 * Shows each status label as a row and marks the row selected when the shared position-to-flag map
 * holds true at its layout position.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;

import java.util.List;
import java.util.Map;

/**
 * 领料状态标签（全部、无材料、未领料…），选中的一项高亮
 */
public class OperateWorkOrderRepairFlagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Owned by the caller, which must change it and refresh the adapter to move the highlight;
     * while it is null, every row is unselected.
     */
    private Map<Integer, Boolean> checkMap;

    public OperateWorkOrderRepairFlagAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setCheckMap(Map<Integer, Boolean> checkMap) {
        this.checkMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Boolean checked = checkMap == null ? null : checkMap.get(helper.getLayoutPosition());
        helper.setText(R.id.txt_name, item);
        helper.getView(R.id.txt_name).setSelected(checked != null && checked);
    }
}

/*
 * Binds each common project to a row and ticks its box from a map keyed by project id. The screen
 * reads and edits that map through the getter and setter.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateAlwaysProjectListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the common projects picker: a tick (kept by project id in the check map), name and unit
 * price.
 */
public class OperateSelectAlwaysProjectAdapter extends BaseQuickAdapter<OperateAlwaysProjectListBean, BaseViewHolder> {

    private Map<String, Boolean> checkMap = new HashMap<>();

    public OperateSelectAlwaysProjectAdapter(int layoutResId, List<OperateAlwaysProjectListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Returns the map itself rather than a copy, so changes made by the caller show on the next
     * bind.
     */
    public Map<String, Boolean> getCheckMap() {
        return checkMap;
    }

    public void setCheckMap(Map<String, Boolean> checkMap) {
        this.checkMap = checkMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateAlwaysProjectListBean item) {
        // Boolean.TRUE.equals treats both a missing key and a null value as unticked, so only an
        // explicit true shows a tick.
        helper.setChecked(R.id.item_cb_project_state, Boolean.TRUE.equals(checkMap.get(item.getId())));
        helper.setText(R.id.txt_name, item.getItemName());
        helper.setText(R.id.txt_money, item.getUnitPrice());
    }
}

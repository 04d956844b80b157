package com.quanovo.chejiandan.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;

import java.util.List;

/**
 * The maintenance-data topics of a car (one name each), shown in a grid.
 */
public class MaintenanceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MaintenanceAdapter(List<String> data) {
        super(R.layout.item_parts_maintain, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txt_name, item);
    }
}

/*
 * Binds each CustomerLabel to a row showing its name and a check box that mirrors isSelect().
 */
package com.quanovo.chejiandan.lf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.CustomerLabel;

import java.util.List;

public class LabelsAdapter extends BaseQuickAdapter<CustomerLabel, BaseViewHolder> {


    public LabelsAdapter(int layoutResId, List<CustomerLabel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerLabel item) {
        helper.setText(R.id.tv_service_package_code_name, item.getName());
        // Both branches set the check state explicitly, so a recycled row never keeps the previous
        // label's state.
        if (item.isSelect()) {
            helper.setChecked(R.id.cb_service_package_check, true);
        } else {
            helper.setChecked(R.id.cb_service_package_check, false);
        }
    }
}

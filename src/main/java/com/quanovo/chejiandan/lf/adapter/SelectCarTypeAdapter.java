/*
 * Shows each string as a row's name and passes false to setGone, which hides the check box so the
 * shared row layout shows only the text.
 */
package com.quanovo.chejiandan.lf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;

import java.util.List;

public class SelectCarTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectCarTypeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_service_package_code_name, item);
        helper.setGone(R.id.cb_service_package_check, false);
    }
}

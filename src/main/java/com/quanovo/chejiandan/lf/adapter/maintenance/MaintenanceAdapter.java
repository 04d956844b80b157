/*
 * Renders customer work-order entries as plain rows of plate number, customer name and mobile
 * phone, with no click handling or conditional views.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;

public class MaintenanceAdapter extends BaseQuickAdapter<OperateOldCustomerBean.F2cSheet, BaseViewHolder> {
    Context context;
    private String type;

    public MaintenanceAdapter(Context context) {
        super(R.layout.item_maintenance);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateOldCustomerBean.F2cSheet item) {
        // Values are set as returned, so a null field leaves that text empty.
        helper.setText(R.id.txt_num, item.getPlateNumber())
                .setText(R.id.txt_name, item.getCustomerName())
                .setText(R.id.txt_phone, item.getMobilePhone());
    }

}

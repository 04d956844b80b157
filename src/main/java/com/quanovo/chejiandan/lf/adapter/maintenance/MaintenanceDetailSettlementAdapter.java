/*
 * Renders settlement lines as rows of name and amount. The adapter is raw-typed, so callers must
 * supply MaintenanceAmountObject items.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAmountObject;

/**
 * 施工维修结算详情
 */
public class MaintenanceDetailSettlementAdapter extends BaseQuickAdapter {
    Context context;
    private String type;

    public MaintenanceDetailSettlementAdapter(Context context) {
        super(R.layout.item_maintenanct_settlement_details);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any other item type makes this cast throw ClassCastException. The amount is shown as
        // given, without formatting.
        MaintenanceAmountObject amount = (MaintenanceAmountObject) item;
        helper.setText(R.id.txt_name, amount.getName())//结算项目名称
                .setText(R.id.txt_price, amount.getAmount());//结算金额
    }

}

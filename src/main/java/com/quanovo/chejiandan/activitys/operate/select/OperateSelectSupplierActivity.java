package com.quanovo.chejiandan.activitys.operate.select;

import com.quanovo.chejiandan.activitys.operate.procure.OperateProcureSelectSupplierActivity;

/**
 * 选择供应商 for the goods and purchase forms, which read the chosen supplier under result code 4.
 */
public class OperateSelectSupplierActivity extends OperateProcureSelectSupplierActivity {

    @Override
    protected int resultCode() {
        return 4;
    }
}

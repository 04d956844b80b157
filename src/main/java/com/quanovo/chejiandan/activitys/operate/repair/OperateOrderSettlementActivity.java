package com.quanovo.chejiandan.activitys.operate.repair;

import com.quanovo.chejiandan.lf.ui.settlement.MaintenanceSettlementActivity;

/**
 * 结算: its caller's "sheetId", "type" and "dataSale" are what MaintenanceSettlementActivity reads; its
 * binding injects the views
 */
public class OperateOrderSettlementActivity extends MaintenanceSettlementActivity {
}

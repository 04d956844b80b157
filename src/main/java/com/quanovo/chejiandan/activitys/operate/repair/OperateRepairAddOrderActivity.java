package com.quanovo.chejiandan.activitys.operate.repair;

import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceAddOrderActivity;

/**
 * 新建维修单: its callers' "id" and "bean" are what MaintenanceAddOrderActivity reads; its binding
 * injects the views
 */
public class OperateRepairAddOrderActivity extends MaintenanceAddOrderActivity {
}

package com.quanovo.chejiandan.activitys.operate.repair;

import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceAddOrderActivity;

/**
 * 新建维修单: MaintenanceAddOrderActivity under this name; its former callers open MaintenanceAddOrderActivity
 * itself, which TireInspectionActivity closes by that class name
 */
public class OperateRepairAddOrderActivity extends MaintenanceAddOrderActivity {
}

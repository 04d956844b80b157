package com.quanovo.chejiandan.activitys.operate.select;

import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceSelectCarActivity;

/**
 * 选择车辆: the home's 车辆 entry (extra "type") is MaintenanceSelectCarActivity, which reads the same
 * "type"; its binding injects the views
 */
public class OperateSelectCarActivity extends MaintenanceSelectCarActivity {
}

package com.quanovo.chejiandan.activitys.operate.car_customer;

import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceAddCarActivity;

/**
 * 新增车辆: its callers' "carNumber", "vin", "data" and "customer" are what MaintenanceAddCarActivity
 * reads; its binding injects the views
 */
public class OperateAddCarActivity extends MaintenanceAddCarActivity {
}

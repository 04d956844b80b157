package com.quanovo.chejiandan.activitys.operate.scan;

import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceScanResultOldCustomerActivity;

/**
 * 老客进厂: the home scan's match ("data", "type") is MaintenanceScanResultOldCustomerActivity, which reads
 * the same extras; its binding injects the views
 */
public class ScanResultOldCustomerActivity extends MaintenanceScanResultOldCustomerActivity {
}

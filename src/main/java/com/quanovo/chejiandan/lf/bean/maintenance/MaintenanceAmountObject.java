package com.quanovo.chejiandan.lf.bean.maintenance;

public class MaintenanceAmountObject {

    private String name;
    private String amount;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}

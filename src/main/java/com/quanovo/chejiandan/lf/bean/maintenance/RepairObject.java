package com.quanovo.chejiandan.lf.bean.maintenance;

public class RepairObject {

    private String name;

    public String getName() {
        return name;
    }
}

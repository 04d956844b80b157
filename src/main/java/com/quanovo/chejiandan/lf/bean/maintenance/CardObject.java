package com.quanovo.chejiandan.lf.bean.maintenance;

public class CardObject {

    private String name;

    public String getName() {
        return name;
    }
}

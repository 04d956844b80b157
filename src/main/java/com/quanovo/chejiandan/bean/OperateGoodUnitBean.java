package com.quanovo.chejiandan.bean;

public class OperateGoodUnitBean {

    private String Name;

    public String getName() {
        return Name;
    }
}

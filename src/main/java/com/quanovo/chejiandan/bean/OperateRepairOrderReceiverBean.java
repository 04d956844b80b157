package com.quanovo.chejiandan.bean;

public class OperateRepairOrderReceiverBean {

    private String Name;

    public String getName() {
        return Name;
    }
}

package com.quanovo.chejiandan.bean;

public class OperateRepairOrderDetailsInfoBean {

    private String Key;
    private String Value;

    public void setKey(String key) {
        this.Key = key;
    }

    public void setValue(String value) {
        this.Value = value;
    }
}

/*
 * Holds one key and value pair of text, set and read through plain accessors. Both fields start
 * null until their setters run.
 */
package com.quanovo.chejiandan.bean;

public class OperateRepairOrderDetailsInfoBean {

    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

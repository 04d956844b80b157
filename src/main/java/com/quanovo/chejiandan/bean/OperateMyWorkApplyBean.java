/*
 * name and appFunctionID are read through getters, while the id field can only be written through
 * setId.
 */
package com.quanovo.chejiandan.bean;

public class OperateMyWorkApplyBean {

    private String name;
    private String id;
    private String appFunctionID;

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppFunctionID() {
        return appFunctionID;
    }
}

/*
 * Holds one inspection list entry as a name plus an id field, readable through getters only.
 */
package com.quanovo.chejiandan.bean;

public class OperateInspectionListBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}

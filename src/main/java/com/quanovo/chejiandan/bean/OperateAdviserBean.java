/*
 * Name and ID keep capitalised field names and are read through getName and getID.
 */
package com.quanovo.chejiandan.bean;

public class OperateAdviserBean {

    private String Name;
    private String ID;

    public String getName() {
        return Name;
    }

    public String getID() {
        return ID;
    }
}

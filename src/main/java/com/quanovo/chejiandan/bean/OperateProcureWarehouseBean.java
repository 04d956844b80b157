/*
 * Holds one warehouse as a storageName plus an id field, readable through getters only.
 */
package com.quanovo.chejiandan.bean;

public class OperateProcureWarehouseBean {

    private String storageName;
    private String id;

    public String getStorageName() {
        return storageName;
    }

    public String getId() {
        return id;
    }
}

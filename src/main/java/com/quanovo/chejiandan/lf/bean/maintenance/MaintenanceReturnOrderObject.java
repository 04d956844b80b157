/*
 * Carries one id string, readable through getId; no code in this class assigns it.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class MaintenanceReturnOrderObject {

    private String id;

    public String getId() {
        return id;
    }
}

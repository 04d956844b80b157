/*
 * Name and id pair built name first; the id is kept but has no getter.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

public class RepairObject {

    private String id;
    private String name;

    public RepairObject(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Holds one insurer entry as an id field and a name, with getters only and no setters.
 */
package com.quanovo.chejiandan.bean;

public class OperateInsurerBean {
    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}

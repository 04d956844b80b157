/*
 * Read-only name and id pair; no code here assigns either field.
 */
package com.quanovo.chejiandan.bean;

public class OperateSaleUsersBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}

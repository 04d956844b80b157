/*
 * Read-only holder for an id and three key-related strings; with no setters or constructor, its
 * fields stay null unless set reflectively.
 */
package com.quanovo.chejiandan.bean;

public class AppKeyBean {

    private String id;
    private String gKey;
    private String gType;
    private String gSecurity;

    public String getId() {
        return id;
    }

    public String getgKey() {
        return gKey;
    }

    public String getgType() {
        return gType;
    }

    public String getgSecurity() {
        return gSecurity;
    }
}

/*
 * Immutable brand entry built from id, name, spelling and pingyin; it is Serializable, and since
 * all four fields are strings it serializes without further work.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.io.Serializable;

public class HotBrandBean implements Serializable {

    private String pingyin;
    private String spelling;
    private String name;
    private String id;

    public HotBrandBean(String id, String name, String spelling, String pingyin) {
        this.id = id;
        this.name = name;
        this.spelling = spelling;
        this.pingyin = pingyin;
    }

    public String getPingyin() {
        return pingyin;
    }

    public String getSpelling() {
        return spelling;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}

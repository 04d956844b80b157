/*
 * Read-only tyre brand with spelling, name and id strings, all null when the reply omits them.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class TireBrandObject {

    private String spelling;
    private String name;
    private String id;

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

/*
 * Read-only id and name of a shop level, filled by parsing.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class ShopLevelObject {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

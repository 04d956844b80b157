/*
 * Read-only shopName and name pair, both null until filled from outside.
 */
package com.quanovo.chejiandan.bean;

public class StaffStoreBean {

    private String shopName;
    private String name;

    public String getShopName() {
        return shopName;
    }

    public String getName() {
        return name;
    }
}

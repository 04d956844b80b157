/*
 * Read-only shop name and id as listed under a storage in StorageListObject.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class StorageShopListObject {

    private String shopName;
    private String shopId;

    public String getShopName() {
        return shopName;
    }

    public String getShopId() {
        return shopId;
    }
}

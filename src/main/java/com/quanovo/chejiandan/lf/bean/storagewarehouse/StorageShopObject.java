/*
 * Mutable shop id and name pair; StorageObject and AddStorageObject both hold lists of it, so one
 * type serves reading and writing.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class StorageShopObject {

    private String shopId;
    private String shopName;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}

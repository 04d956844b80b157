/*
 * Read-only storage record: id, storage name, shop name, goods id and storage id as text; nothing
 * here assigns them, so each stays null unless set reflectively.
 */
package com.quanovo.chejiandan.bean;

public class OperateSelectStorageBean {

    private String id;
    private String storageName;
    private String shopName;
    private String goodsId;
    private String storageId;

    public String getId() {
        return id;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getStorageId() {
        return storageId;
    }
}

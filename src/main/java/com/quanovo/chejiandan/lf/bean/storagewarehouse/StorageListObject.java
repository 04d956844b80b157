package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class StorageListObject {

    private String storageName;
    private int id;
    private String storageShopList;

    public String getStorageName() {
        return storageName;
    }

    public int getId() {
        return id;
    }

    public String getStorageShopList() {
        return storageShopList;
    }
}

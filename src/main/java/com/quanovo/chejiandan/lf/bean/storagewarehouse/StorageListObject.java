package com.quanovo.chejiandan.lf.bean.storagewarehouse;

public class StorageListObject {

    private String storageName;
    private String id;
    private String storageShopList;

    public String getStorageName() {
        return storageName;
    }

    public String getId() {
        return id;
    }

    public String getStorageShopList() {
        return storageShopList;
    }
}

/*
 * Read-only storage entry: its name and id plus the shops linked to it, left null when the reply
 * omits storageShopList.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.ArrayList;

public class StorageListObject {

    private String storageName;
    private String id;
    private ArrayList<StorageShopListObject> storageShopList;

    public String getStorageName() {
        return storageName;
    }

    public String getId() {
        return id;
    }

    public ArrayList<StorageShopListObject> getStorageShopList() {
        return storageShopList;
    }
}

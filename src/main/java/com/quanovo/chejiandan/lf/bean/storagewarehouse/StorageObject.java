/*
 * Read-only full storage record with the same province, city, type and shop list that
 * AddStorageObject sends, plus id and storageState, which AddStorageObject lacks. storageState and
 * storageType are primitives, so keys missing from a reply read as 0 rather than null.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.List;

public class StorageObject {

    private String id;
    private String storageName;
    private int storageState;
    private String city;
    private String cityName;
    private String province;
    private String provinceName;
    private int storageType;
    private List<StorageShopObject> storageShopList;

    public String getId() {
        return id;
    }

    public String getStorageName() {
        return storageName;
    }

    public int getStorageState() {
        return storageState;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getStorageType() {
        return storageType;
    }

    public List<StorageShopObject> getStorageShopList() {
        return storageShopList;
    }
}

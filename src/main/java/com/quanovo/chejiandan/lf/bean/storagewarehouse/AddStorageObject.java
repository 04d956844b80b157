/*
 * Write-only body for creating a storage: province and city each travel as a code plus a display
 * name, with the storage type as an int and the shops to link in storageShopList. Nothing reads
 * the values back here, so they leave only through serialization.
 */
package com.quanovo.chejiandan.lf.bean.storagewarehouse;

import java.util.List;

public class AddStorageObject {

    private String city;
    private String cityName;
    private String province;
    private String provinceName;
    private int storageType;
    private List<StorageShopObject> storageShopList;
    private String storageName;

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public void setStorageShopList(List<StorageShopObject> storageShopList) {
        this.storageShopList = storageShopList;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }
}

/*
 * Describes one storage location of a shop: name, address, phone, contact, comment, ordering key,
 * default flag and creation data. All fields are strings returned by plain getters, with no
 * normalization, so any may be null.
 */
package com.quanovo.chejiandan.bean.operate;

public class WarehouseObject {
    private String unionID;
    /**
     * sortID is text. If it is sorted as a string, "10" comes before "9", so ordering by number
     * needs a conversion first.
     */
    private String sortID;
    private String id;
    private String storageName;
    private String address;
    private String telePhone;
    private String comment;
    /**
     * The default flag is a String rather than a boolean. Callers must compare its text, and null
     * is a possible value.
     */
    private String isDefault;
    private String shopID;
    private String contacts;
    private String createTime;
    private String operateID;

    public String getIsDefault() {
        return isDefault;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOperateID() {
        return operateID;
    }

    public String getSortID() {
        return sortID;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getShopID() {
        return shopID;
    }

    public String getContacts() {
        return contacts;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getTelePhone() {
        return telePhone;
    }
}

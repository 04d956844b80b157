/*
 * Holds one store entry as five read-only strings. The fields use capitalised names, while the
 * getters use standard bean casing.
 */
package com.quanovo.chejiandan.bean.mall;

public class MallStaffDetailStoreObject {

    private String ShopID;
    private String ShopName;
    private String Contactor;
    private String ContactorPhone;
    /**
     * The selection marker is kept as a string, not a boolean.
     */
    private String isSelect;

    public String getContactorPhone() {
        return ContactorPhone;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getContactor() {
        return Contactor;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public String getShopID() {
        return ShopID;
    }
}

/*
 * Store entry with ShopName, ShopID and ID; ShopID has only a getter, while ShopName and ID can be
 * set.
 */
package com.quanovo.chejiandan.bean;

public class StoreBean {

    private String ShopName;
    /**
     * ShopID and ID are distinct fields; setID does not touch ShopID.
     */
    private String ShopID;
    private String ID;

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}

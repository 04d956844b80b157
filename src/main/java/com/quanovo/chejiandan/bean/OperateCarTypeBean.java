/*
 * One car type with id, name, priceCeiling and priceLimit strings and an isDefault flag, all read
 * through getters.
 */
package com.quanovo.chejiandan.bean;

public class OperateCarTypeBean {

    private String id;
    private String name;
    private String priceCeiling;
    private String priceLimit;
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPriceCeiling() {
        return priceCeiling;
    }

    public String getPriceLimit() {
        return priceLimit;
    }

    /**
     * The field name begins with is, so the getter becomes isIsDefault; it returns false when the
     * flag was never set.
     */
    public boolean isIsDefault() {
        return isDefault;
    }
}

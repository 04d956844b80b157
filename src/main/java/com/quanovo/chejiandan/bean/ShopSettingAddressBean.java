package com.quanovo.chejiandan.bean;

/**
 * A region (province, city or area) of the address picker: its id asks for the next level, its name is shown.
 */
public class ShopSettingAddressBean {
    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

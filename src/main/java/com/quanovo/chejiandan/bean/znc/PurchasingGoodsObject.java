/*
 * Read-only goods entry with brand name, Chinese name and id. The underscore names are the keys
 * reflection binds, so renaming one leaves it null.
 */
package com.quanovo.chejiandan.bean.znc;

public class PurchasingGoodsObject {

    private String brand_name;
    private String name_cn;
    private String id;

    public String getBrand_name() {
        return brand_name;
    }

    public String getName_cn() {
        return name_cn;
    }

    public String getId() {
        return id;
    }
}

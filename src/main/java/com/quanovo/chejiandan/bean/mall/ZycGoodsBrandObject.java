/*
 * Describes one brand with an id, a name and an image text, plus a mutable isCheck flag that
 * starts false. Because the accessors are isCheck() and setCheck(boolean), JavaBeans introspection
 * names that property check.
 */
package com.quanovo.chejiandan.bean.mall;

public class ZycGoodsBrandObject {
    private boolean isCheck;
    private String brand_url;

    private String brand_id;
    private String brand_name;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_url() {
        return brand_url;
    }

    public void setBrand_url(String brand_url) {
        this.brand_url = brand_url;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The flag lives on the object itself, so marking one brand instance doesn't affect another
     * instance with the same brand_id.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}

/*
 * A mutable id and brandName pair with plain setters and getters; neither setter checks for null
 * or empty input.
 */
package com.quanovo.chejiandan.bean;

public class OperateAddGoodsBrandBean {

    private String id;
    private String brandName;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }
}

/*
 * Mutable name and id pair for a goods type. Unlike most beans here, both fields have setters, so
 * instances can be built in code.
 */
package com.quanovo.chejiandan.bean;

public class OperateGoodsTypeBean {

    private String name;
    private String id;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

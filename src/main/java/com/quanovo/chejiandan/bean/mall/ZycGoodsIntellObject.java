/*
 * Read-only goods record with id, code, brand and location, plus order, return-order, intel and
 * factory codes. The field names mix camel case and underscores. Only reflection fills them, so
 * each name must match its incoming key exactly, and renaming one silently leaves it null.
 */
package com.quanovo.chejiandan.bean.mall;

public class ZycGoodsIntellObject {

    private String goodsId;
    private String code;
    private String brand;
    private String orderSn;
    private String return_order_sn;
    private String intel_sn;
    private String location;
    private String factory_code;

    public String getGoodsId() {
        return goodsId;
    }

    public String getCode() {
        return code;
    }

    public String getBrand() {
        return brand;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getReturn_order_sn() {
        return return_order_sn;
    }

    public String getIntel_sn() {
        return intel_sn;
    }

    public String getLocation() {
        return location;
    }

    public String getFactory_code() {
        return factory_code;
    }
}

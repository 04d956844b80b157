/*
 * A goods line used to return picked parts, carrying brand, goods code and name, spec, factory
 * code and code. The return quantity is the only field with a setter, so a screen can record how
 * many go back. list holds lines of this same type, so one line can group others.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class OperateRepairPickReturnObject {

    /**
     * returnQty is text, and nothing here checks it against any picked amount.
     */
    private String returnQty;
    private String brandName;
    private String goodsCode;
    private String goodsName;
    private String spec;
    private String factoryCode;
    private ArrayList<OperateRepairPickReturnObject> list;
    private String code;

    public void setReturnQty(String returnQty) {
        this.returnQty = returnQty;
    }

    public String getReturnQty() {
        return returnQty;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpec() {
        return spec;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public ArrayList<OperateRepairPickReturnObject> getList() {
        return list;
    }

    public String getCode() {
        return code;
    }
}

/*
 * Read-only package record holding id, packName, packPrice, packMoney and applyShopID strings
 * behind getters; packPrice and packMoney are kept separate and need parsing before any
 * arithmetic.
 */
package com.quanovo.chejiandan.bean;

/**
 * A times-count package (计次套餐) to choose from.
 */
public class OperateCardTimeListBean {

    private String id;
    private String packName;
    private String packPrice;
    private String packMoney;
    private String applyShopID;

    public String getId() {
        return id;
    }

    public String getPackName() {
        return packName;
    }

    public String getPackPrice() {
        return packPrice;
    }

    public String getPackMoney() {
        return packMoney;
    }

    public String getApplyShopID() {
        return applyShopID;
    }
}

/*
 * Holds the header of one stock-take sheet as read-only Strings: id and code, shop, storage and
 * operator, state, create and stock-take times, and the short and profit quantity and money
 * totals. With no setters or constructor, the private fields can be filled only by reflection or
 * Java deserialization, which implementing Serializable allows; each getter returns null until
 * then.
 */
package com.quanovo.chejiandan.bean.inventory;

import java.io.Serializable;

/**
 * 功能：盘点单
 */
public class InventoryDetailsBasisBean implements Serializable {

    private String inventoryState;
    private String operatorName;
    private String storageName;
    private String storageID;
    /**
     * Quantity and money totals such as shortQty and profitMoney are text, so callers must parse
     * them before arithmetic and handle null or non-numeric values.
     */
    private String shortQty;
    private String comment;
    private String shortMoney;
    private String stockTakeTime;
    private String id;
    private String createTime;
    private String code;
    private String shopID;
    private String operatorID;
    private String profitQty;
    private String profitMoney;
    private String shopName;

    public String getComment() {
        return comment;
    }

    public String getCode() {
        return code;
    }

    public String getProfitMoney() {
        return profitMoney;
    }

    public String getProfitQty() {
        return profitQty;
    }

    public String getInventoryState() {
        return inventoryState;
    }

    public String getShopName() {
        return shopName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getShortQty() {
        return shortQty;
    }

    public String getShortMoney() {
        return shortMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStockTakeTime() {
        return stockTakeTime;
    }

    public String getId() {
        return id;
    }

    public String getShopID() {
        return shopID;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public String getStorageID() {
        return storageID;
    }
}

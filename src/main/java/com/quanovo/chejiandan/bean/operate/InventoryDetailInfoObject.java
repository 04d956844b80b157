package com.quanovo.chejiandan.bean.operate;

public class InventoryDetailInfoObject {

    private String inventoryState;
    private String code;
    private String stockTakeTime;
    private String storageName;
    private String comment;
    private String shortMoney;
    private String profitMoney;

    public String getInventoryState() {
        return inventoryState;
    }

    public String getCode() {
        return code;
    }

    public String getStockTakeTime() {
        return stockTakeTime;
    }

    public String getStorageName() {
        return storageName;
    }

    public String getComment() {
        return comment;
    }

    public String getShortMoney() {
        return shortMoney;
    }

    public String getProfitMoney() {
        return profitMoney;
    }
}

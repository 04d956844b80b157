/*
 * Carries one stock-take sheet summary row as strings: code, storage, operator and auditor names,
 * times, profit and short figures, and state. Only getters are declared, so no setter in this
 * class fills the fields, and every getter returns its field exactly as stored, null included.
 */
package com.quanovo.chejiandan.bean.operate;

public class InventoryItemObject {

    /**
     * The row-number field keeps its double underscores, and its getter get__row_number__ mirrors
     * that name exactly.
     */
    private String __row_number__;
    private String Code;
    private String Comment;
    private String CreateTime;
    private String ID;
    private String UnionID;
    private String ShopID;
    private String AuditTime;
    private String OperatorID;
    private String AuditName;
    private String OperatorName;
    private String StorageID;
    private String StorageName;
    /**
     * Profit and short money and quantities stay as unparsed strings; no getter here combines or
     * checks them.
     */
    private String ProfitMoney;
    private String ProfitQty;
    private String ShortMoney;
    private String ShortQty;
    private String InventoryState;
    private String StockTakeTime;

    public String getComment() {
        return Comment;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String get__row_number__() {
        return __row_number__;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public String getAuditName() {
        return AuditName;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getShortMoney() {
        return ShortMoney;
    }

    public String getStorageID() {
        return StorageID;
    }

    public String getCode() {
        return Code;
    }

    public String getInventoryState() {
        return InventoryState;
    }

    public String getStorageName() {
        return StorageName;
    }

    public String getShortQty() {
        return ShortQty;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public String getProfitQty() {
        return ProfitQty;
    }

    public String getID() {
        return ID;
    }

    public String getStockTakeTime() {
        return StockTakeTime;
    }

    public String getProfitMoney() {
        return ProfitMoney;
    }

    public String getShopID() {
        return ShopID;
    }
}

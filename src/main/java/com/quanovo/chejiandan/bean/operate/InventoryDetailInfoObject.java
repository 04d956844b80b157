/*
 * Read-only header of a stock-take sheet: state, code, time, storage, comment, and short and
 * profit money. Its String fields keep it serializable. The money values are text and must be
 * parsed before any arithmetic, and the capitalised names are the keys reflection binds.
 */
package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;

public class InventoryDetailInfoObject implements Serializable {

    private String InventoryState;
    private String Code;
    private String StockTakeTime;
    private String StorageName;
    private String Comment;
    private String ShortMoney;
    private String ProfitMoney;

    public String getInventoryState() {
        return InventoryState;
    }

    public String getCode() {
        return Code;
    }

    public String getStockTakeTime() {
        return StockTakeTime;
    }

    public String getStorageName() {
        return StorageName;
    }

    public String getComment() {
        return Comment;
    }

    public String getShortMoney() {
        return ShortMoney;
    }

    public String getProfitMoney() {
        return ProfitMoney;
    }
}

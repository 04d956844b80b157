/*
 * Holds the summary row of a stock-take goods list as read-only Strings: paging figures, the sheet
 * id, and short, profit, counted and difference quantities and money. With no setters or
 * constructor, the private fields can be filled only by reflection and read as null otherwise.
 */
package com.quanovo.chejiandan.bean.inventory;

/**
 * 功能：盘点单头部
 */
public class InventoryDetailsGoodsTitleBean {

    //总页数
    private String PageTotal;
    //当前页数
    private String Page;
    //总数
    private String TotalCount;
    //下页
    private String PageCount;
    //任务id
    private String SheetID;

    //盘亏数量
    private String ShortQty;
    //盘亏金额
    private String ShortMoney;
    //盘盈数量
    private String ProfitQty;
    //盘盈金额
    private String ProfitMoney;
    //盘点数量
    private String InventoryCount;
    //差异数量
    private String DifferQty;
    //差异金额
    private String DifferMoney;

    public String getTotalCount() {
        return TotalCount;
    }

    public String getInventoryCount() {
        return InventoryCount;
    }

    public String getDifferQty() {
        return DifferQty;
    }

    public String getDifferMoney() {
        return DifferMoney;
    }

    public String getPageCount() {
        return PageCount;
    }

    public String getShortQty() {
        return ShortQty;
    }

    public String getSheetID() {
        return SheetID;
    }

    /**
     * Page and PageTotal are text, so comparing them numerically needs parsing first, and either
     * is null if it was never filled.
     */
    public String getPageTotal() {
        return PageTotal;
    }

    public String getProfitQty() {
        return ProfitQty;
    }

    public String getPage() {
        return Page;
    }

    public String getShortMoney() {
        return ShortMoney;
    }

    public String getProfitMoney() {
        return ProfitMoney;
    }
}

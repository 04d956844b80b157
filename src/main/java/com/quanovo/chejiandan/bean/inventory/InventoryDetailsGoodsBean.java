/*
 * Holds one page of a stock-take goods list: the RowSum totals, the Items rows, and the int
 * pageSize and TotalSize, which read 0 when unset; getItems returns the stored list itself.
 */
package com.quanovo.chejiandan.bean.inventory;

import java.util.ArrayList;

/**
 * 功能：盘点单商品
 */
public class InventoryDetailsGoodsBean {

    private InventoryDetailsGoodsTitleBean RowSum;
    private int pageSize;
    private ArrayList<InventoryDetailsGoodsItemBean> Items;
    private int TotalSize;

    public InventoryDetailsGoodsTitleBean getRowSum() {
        return RowSum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ArrayList<InventoryDetailsGoodsItemBean> getItems() {
        return Items;
    }

    public int getTotalSize() {
        return TotalSize;
    }
}

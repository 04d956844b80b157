/*
 * Wraps one page of goods-location results, with a total count, a page size and an ArrayList of
 * GoodsLocationBean rows, stored and returned unchanged.
 */
package com.quanovo.chejiandan.lf.bean.goods;

import java.util.ArrayList;

public class GoodsSelectLocationBean {

    private int TotalSize;
    private int pageSize;
    private ArrayList<GoodsLocationBean> Items;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * The list is kept by reference and returned as-is, so changes made through getItems affect
     * this bean; it is null until set.
     */
    public void setItems(ArrayList<GoodsLocationBean> Items) {
        this.Items = Items;
    }

    public ArrayList<GoodsLocationBean> getItems() {
        return Items;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }
}

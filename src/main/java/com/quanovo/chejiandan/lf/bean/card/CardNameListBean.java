/*
 * Wraps one page of card-name results, holding a total count, a page size and an ArrayList of
 * CardNameItemBean entries, each kept exactly as set.
 */
package com.quanovo.chejiandan.lf.bean.card;

import java.util.ArrayList;

public class CardNameListBean {
    private int TotalSize;
    private int pageSize;
    private ArrayList<CardNameItemBean> Items;

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }
    public int getTotalSize() {
        return TotalSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public int getPageSize() {
        return pageSize;
    }

    /**
     * The list is stored by reference without copying, and getItems returns that same list, so
     * edits through either are shared; it is null until set.
     */
    public void setItems(ArrayList<CardNameItemBean> Items) {
        this.Items = Items;
    }
    public ArrayList<CardNameItemBean> getItems() {
        return Items;
    }
}

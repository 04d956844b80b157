/*
 * Holds one page of stock-query results: the page size, the overall result count, and the
 * StorageRoomItemBean rows on this page.
 */
package com.quanovo.chejiandan.lf.bean.storageroom;

import java.util.ArrayList;

/**
 * description: 仓房管理-库存查询-规格列表实体类
 */

public class StorageRoomBean {

    private int pageSize;
    private int TotalSize;
    /**
     * Stored and returned as the same list reference, with no copy, so changes made through the
     * returned list show here. It is null until setItems is called.
     */
    private ArrayList<StorageRoomItemBean> Items;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setItems(ArrayList<StorageRoomItemBean> Items) {
        this.Items = Items;
    }

    public ArrayList<StorageRoomItemBean> getItems() {
        return Items;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }
}

/*
 * Wraps one page of maintenance history rows together with its counts. TotalSize and pageSize
 * default to 0 and Items to null until their setters run.
 */
package com.quanovo.chejiandan.bean;

import java.util.ArrayList;

public class MaintenanceHistoryListObject {

    private int TotalSize;
    private int pageSize;
    private ArrayList<MaintenanceHistoryListItemObject> Items;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setItems(ArrayList<MaintenanceHistoryListItemObject> items) {
        Items = items;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it alter this
     * object.
     */
    public ArrayList<MaintenanceHistoryListItemObject> getItems() {
        return Items;
    }

    public void setTotalSize(int totalSize) {
        TotalSize = totalSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }
}

/*
 * Holds one page of MaintenanceListItemObject entries, together with a total count and a page
 * size.
 */
package com.quanovo.chejiandan.lf.bean.maintenance;

import java.util.ArrayList;

public class MaintenanceListObject
{
    /**
     * Items starts null, and setItems stores the given list itself. TotalSize is stored
     * separately, not taken from Items.size(), so a page of 20 entries can report a TotalSize of
     * 45.
     */
    private ArrayList<MaintenanceListItemObject> Items;
    private int TotalSize;
    private int pageSize;
    public MaintenanceListObject() {

    }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public int getPageSize() { return pageSize; }
    public void setItems(ArrayList<MaintenanceListItemObject> items) { this.Items = items; }
    public ArrayList<MaintenanceListItemObject> getItems() { return Items; }
    public void setTotalSize(int totalSize) {this.TotalSize = totalSize; }
    public int getTotalSize() { return TotalSize; }
}

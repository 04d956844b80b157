/*
 * Wraps one page of inventory sheet rows: TotalSize holds the reported count as a string, and
 * Items holds the rows themselves.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class InventoryListObject {

    private String TotalSize;
    private ArrayList<InventoryItemObject> Items;

    public void setItems(ArrayList<InventoryItemObject> items) {
        Items = items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<InventoryItemObject> getItems() {
        return Items;
    }
}

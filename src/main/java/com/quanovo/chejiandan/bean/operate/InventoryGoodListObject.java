/*
 * One page of inventory goods with the total as text. setItems replaces the held list reference
 * rather than copying it.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class InventoryGoodListObject {

    private ArrayList<InventoryGoodObject> Items;
    private String TotalSize;

    public ArrayList<InventoryGoodObject> getItems() {
        return Items;
    }

    public void setItems(ArrayList<InventoryGoodObject> items) {
        Items = items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}

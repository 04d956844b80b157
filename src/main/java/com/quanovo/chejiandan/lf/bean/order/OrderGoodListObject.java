/*
 * Holds a list of OrderGoodObject lines with a String total; TotalSize has no setter, and Items is
 * stored and returned by reference rather than copied.
 */
package com.quanovo.chejiandan.lf.bean.order;

import java.util.ArrayList;

public class OrderGoodListObject {

    private String TotalSize;
    private ArrayList<OrderGoodObject> Items;

    public void setItems(ArrayList<OrderGoodObject> items) {
        Items = items;
    }

    public ArrayList<OrderGoodObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

}

/*
 * Holds a list of CollectorItemObject entries together with a total-size string and one
 * CollectorCustomerObject.
 */
package com.quanovo.chejiandan.bean.marketing;

import java.util.ArrayList;

public class CollectorListObject {

    private String TotalSize;
    private CollectorCustomerObject customerInfo;
    private ArrayList<CollectorItemObject> Items;

    /**
     * Replaces the items list with the caller's reference; no copy is made, so later edits to that
     * list are seen here.
     */
    public void setItems(ArrayList<CollectorItemObject> items) {
        Items = items;
    }

    public String getTotalSize() {
        return TotalSize;
    }

    public CollectorCustomerObject getCustomerInfo() {
        return customerInfo;
    }

    public ArrayList<CollectorItemObject> getItems() {
        return Items;
    }
}

/*
 * Wraps one page of change records, holding a page size as text and a list of
 * ChangeRecordItemObject entries; only the list has a setter.
 */
package com.quanovo.chejiandan.bean.check;

import java.util.ArrayList;

public class ChangeRecordObject {
    private String pageSize;

    private ArrayList<ChangeRecordItemObject> Items;

    public void setItems(ArrayList<ChangeRecordItemObject> items) {
        this.Items = items;
    }

    public ArrayList<ChangeRecordItemObject> getItems() {
        return Items;
    }

    public String getPageSize() {
        return pageSize;
    }
}

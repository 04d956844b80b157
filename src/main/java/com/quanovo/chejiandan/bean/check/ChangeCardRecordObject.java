/*
 * Wraps one page of card change records, holding the page size as text and the list of
 * ChangeCardRecordItemObject entries; both stay null until set.
 */
package com.quanovo.chejiandan.bean.check;

import java.util.ArrayList;

public class ChangeCardRecordObject {
    private String pageSize;

    private ArrayList<ChangeCardRecordItemObject> Items;

    public void setItems(ArrayList<ChangeCardRecordItemObject> Items) {
        // Keeps the caller's list object itself, so later changes to that list show through
        // getItems.
        this.Items = Items;
    }

    public ArrayList<ChangeCardRecordItemObject> getItems() {
        return Items;
    }

    public void setPageSize(String PageSize) {
        this.pageSize = PageSize;
    }

    public String getPageSize() {
        return pageSize;
    }
}

/*
 * Pages invoice records: TotalSize carries the reported count as a string and Items holds the
 * rows, with setItems storing the given list reference directly.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class InvoiceManagerObject {

    private String TotalSize;
    private ArrayList<InvoiceManagerItemObject> Items;

    public void setItems(ArrayList<InvoiceManagerItemObject> items) {
        Items = items;
    }

    public ArrayList<InvoiceManagerItemObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}

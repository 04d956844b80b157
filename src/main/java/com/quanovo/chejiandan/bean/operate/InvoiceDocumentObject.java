/*
 * Pages invoice bill lines: TotalSize is the reported count as a string and Items holds the lines.
 * setItems keeps the caller's list reference rather than a copy.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class InvoiceDocumentObject {

    private String TotalSize;
    private ArrayList<InvoiceDocumentItemObject> Items;

    public void setItems(ArrayList<InvoiceDocumentItemObject> items) {
        Items = items;
    }

    public ArrayList<InvoiceDocumentItemObject> getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}

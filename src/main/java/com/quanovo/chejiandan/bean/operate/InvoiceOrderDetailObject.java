/*
 * Pairs one invoice header, data1, with its bill lines, data2, as read-only fields exposed by
 * plain getters.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class InvoiceOrderDetailObject {

    private ArrayList<InvoiceDocumentItemObject> data2;
    private InvoiceOrderVerifyObject data1;

    public ArrayList<InvoiceDocumentItemObject> getData2() {
        return data2;
    }

    public InvoiceOrderVerifyObject getData1() {
        return data1;
    }
}

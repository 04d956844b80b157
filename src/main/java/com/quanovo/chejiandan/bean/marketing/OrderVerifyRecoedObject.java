/*
 * One page of verification rows plus the total count. setItems swaps in the list passed, not a
 * copy, so the caller and this object share it afterwards.
 */
package com.quanovo.chejiandan.bean.marketing;

import java.util.ArrayList;

public class OrderVerifyRecoedObject {

    /**
     * TotalSize is text, so any paging check must parse it first.
     */
    private String TotalSize;
    private ArrayList<OrderVerifyRecoedItemObject> Items;

    public String getTotalSize() {
        return TotalSize;
    }

    public ArrayList<OrderVerifyRecoedItemObject> getItems() {
        return Items;
    }

    public void setItems(ArrayList<OrderVerifyRecoedItemObject> items) {
        Items = items;
    }
}

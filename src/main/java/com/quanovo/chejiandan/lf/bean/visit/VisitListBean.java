/*
 * Carries one page of visit-list rows in Items, together with pageSize and TotalSize. The three
 * values are stored independently: nothing ties the number of items to pageSize or keeps it within
 * TotalSize.
 */
package com.quanovo.chejiandan.lf.bean.visit;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitListBean implements Serializable {

    private int pageSize;
    private ArrayList<VisitListItemBean> Items;
    private int TotalSize;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setItems(ArrayList<VisitListItemBean> Items) {
        this.Items = Items;
    }

    public ArrayList<VisitListItemBean> getItems() {
        return Items;
    }

    public void setTotalSize(int TotalSize) {
        this.TotalSize = TotalSize;
    }

    public int getTotalSize() {
        return TotalSize;
    }
}

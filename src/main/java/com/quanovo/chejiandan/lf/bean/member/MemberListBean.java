/*
 * Holds one result of a member list query: a total count and the list of item rows, each readable
 * and writable through its accessor.
 */
package com.quanovo.chejiandan.lf.bean.member;

import java.util.ArrayList;

public class MemberListBean {
    /**
     * Stored apart from Items and never derived from Items.size(); as an int it reads 0 when
     * unset.
     */
    private int TotalSize;
    private ArrayList<MemberListItemBean> Items;

    public int getTotalSize() {
        return TotalSize;
    }

    public void setTotalSize(int totalSize) {
        TotalSize = totalSize;
    }

    public ArrayList<MemberListItemBean> getItems() {
        return Items;
    }

    /**
     * Keeps the given list reference, not a copy, so later changes to that list show through
     * getItems.
     */
    public void setItems(ArrayList<MemberListItemBean> items) {
        Items = items;
    }
}

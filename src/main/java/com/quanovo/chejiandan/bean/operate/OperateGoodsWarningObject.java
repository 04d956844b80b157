/*
 * A page of goods warning rows plus the total count as text. setItems stores the list passed, not
 * a copy, so later edits to it show here.
 */
package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;

public class OperateGoodsWarningObject {

    private ArrayList<OperateGoodsWarningListObject> Items;
    private String TotalSize;

    public ArrayList<OperateGoodsWarningListObject> getItems() {
        return Items;
    }

    public void setItems(ArrayList<OperateGoodsWarningListObject> items) {
        Items = items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}

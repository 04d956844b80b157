package com.quanovo.chejiandan.bean.operate;

import java.util.ArrayList;
import java.util.List;

public class InventoryGoodListObject {

    private ArrayList<InventoryGoodObject> items;
    private String totalSize;

    public ArrayList<InventoryGoodObject> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}

package com.quanovo.chejiandan.bean;

public class OperateSelectVipBean2 {

    private String Items;
    private int TotalSize;

    public String getItems() {
        return Items;
    }

    public int getTotalSize() {
        return TotalSize;
    }
}

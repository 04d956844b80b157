package com.quanovo.chejiandan.bean;

public class OperateSelectVipBean2 {

    private String Items;
    private String TotalSize;

    public String getItems() {
        return Items;
    }

    public String getTotalSize() {
        return TotalSize;
    }
}

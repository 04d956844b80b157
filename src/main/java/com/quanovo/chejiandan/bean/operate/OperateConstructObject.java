package com.quanovo.chejiandan.bean.operate;

public class OperateConstructObject {

    private String ItemsCount;

    public String getItemsCount() {
        return ItemsCount;
    }
}

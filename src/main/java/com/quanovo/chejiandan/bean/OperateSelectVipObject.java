package com.quanovo.chejiandan.bean;

public class OperateSelectVipObject {

    private String GoodsID;
    private String ItemID;

    public String getGoodsID() {
        return GoodsID;
    }

    public String getItemID() {
        return ItemID;
    }
}

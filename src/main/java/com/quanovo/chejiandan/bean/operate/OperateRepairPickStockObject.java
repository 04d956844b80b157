package com.quanovo.chejiandan.bean.operate;

public class OperateRepairPickStockObject {

    private String GoodsName;
    private String GoodsCode;

    public String getGoodsName() {
        return GoodsName;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }
}

package com.quanovo.chejiandan.bean;

public class PartsCartGoodsListBean {

    private String GoodsImg;
    private String GoodsID;
    private String LocalQty;
    private String GoodsInfo;
    private String DmsQty;
    private String Qty;

    public String getGoodsImg() {
        return GoodsImg;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public String getLocalQty() {
        return LocalQty;
    }

    public String getGoodsInfo() {
        return GoodsInfo;
    }

    public String getDmsQty() {
        return DmsQty;
    }

    public String getQty() {
        return Qty;
    }
}

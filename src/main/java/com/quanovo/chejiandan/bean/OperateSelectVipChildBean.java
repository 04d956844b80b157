package com.quanovo.chejiandan.bean;

public class OperateSelectVipChildBean {

    private String cardDetailID;
    private String saleQty;

    public String getCardDetailID() {
        return cardDetailID;
    }

    public String getSaleQty() {
        return saleQty;
    }
}

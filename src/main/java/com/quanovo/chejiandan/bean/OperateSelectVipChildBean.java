package com.quanovo.chejiandan.bean;

public class OperateSelectVipChildBean {

    private String CardDetailID;
    private String SaleQty;

    public String getCardDetailID() {
        return CardDetailID;
    }

    public String getSaleQty() {
        return SaleQty;
    }
}

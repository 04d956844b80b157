package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;

public class OperateGoodsObject implements Serializable {

    private int DmsQty;
    private String ShopQry;

    public void setDmsQty(int dmsQty) {
        this.DmsQty = dmsQty;
    }

    public void setShopQry(String shopQry) {
        this.ShopQry = shopQry;
    }
}

/*
 * Write-only goods quantities: dmsQty is an int and shopQry a string, and neither has a getter
 * here.
 */
package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;

public class OperateGoodsObject implements Serializable {

    private int dmsQty;
    private String shopQry;

    public void setDmsQty(int dmsQty) {
        this.dmsQty = dmsQty;
    }

    public void setShopQry(String shopQry) {
        this.shopQry = shopQry;
    }
}

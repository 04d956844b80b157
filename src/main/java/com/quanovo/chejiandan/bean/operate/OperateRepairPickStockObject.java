/*
 * Read-only goods name and code of a stock row; neither is set within the class.
 */
package com.quanovo.chejiandan.bean.operate;

public class OperateRepairPickStockObject {

    private String goodsName;
    private String goodsCode;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }
}

/*
 * Read-only goods id and item id pair; nothing here assigns either field.
 */
package com.quanovo.chejiandan.bean;

public class OperateSelectVipObject {

    private String goodsID;
    private String itemID;

    public String getGoodsID() {
        return goodsID;
    }

    public String getItemID() {
        return itemID;
    }
}

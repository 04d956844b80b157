/*
 * Holds one child line of a selectable entry: card detail, card, goods and item ids, flow fields,
 * prices, work hours, discount and tag. All of these are text except flowType.
 */
package com.quanovo.chejiandan.bean;

public class OperateSelectVipChildBean {

    private String cardDetailID;
    private String saleQty;
    private String cardID;
    private String isPassword;
    private String goodsID;
    private String itemID;
    private String flowName;
    // Not read here: SelectVIPListDialog copies the chosen lines to OperateSelectVIPBean.ListBean through Gson,
    // which reads them.
    private int flowType;
    private String flowCode;
    private String unitPrice;
    private String workHours;
    private String discountPrice;
    private String discountNumber;
    private String bizTag;

    public String getCardDetailID() {
        return cardDetailID;
    }

    public String getSaleQty() {
        return saleQty;
    }

    /**
     * saleQty is the only field here with both a getter and a setter, so it is the value a caller
     * edits in place.
     */
    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public String getCardID() {
        return cardID;
    }

    public String getIsPassword() {
        return isPassword;
    }

    /**
     * goodsID and itemID can be set but have no getter, so apart from reflection nothing reads
     * them back.
     */
    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getFlowName() {
        return flowName;
    }
}

/*
 * Holds one project line: cardDetailID, amount, unit price, work hours, discount number and price,
 * and the item's itemID, names, code and tag. Every value is a String behind a getter, so any
 * pricing arithmetic must parse the text and handle null.
 */
package com.quanovo.chejiandan.bean;

public class OperateProjectIntellectListBean {

    private String cardDetailID;
    private String amount;
    private String unitPrice;
    private String workHours;
    private String discountNumber;
    private String discountPrice;
    private String itemID;
    /**
     * itemName and name are separate fields with separate getters, and nothing here keeps them
     * equal.
     */
    private String itemName;
    private String name;
    private String bizTag;
    private String itemCode;

    public String getCardDetailID() {
        return cardDetailID;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getDiscountNumber() {
        return discountNumber;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getItemID() {
        return itemID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getName() {
        return name;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getItemCode() {
        return itemCode;
    }
}

/*
 * Collects one item line through setters with no getters: item id, code and name, prices,
 * quantity, discount, worker, salesman, service pack, external supplier and f2c values.
 */
package com.quanovo.chejiandan.bean;

public class SubmitProjectListBean {

    /**
     * Money, discount and quantity values stay as strings exactly as given; no parsing, rounding
     * or range check happens here.
     */
    private String discountNumber;
    /**
     * sortID is the only int field; it reads 0 when setSortID is never called, while each unset
     * string field stays null.
     */
    private int sortID;
    private String salePrice;
    private String saleQty;
    private String amountMoney;
    private String cardDetailID;
    private String itemID;
    private String itemCode;
    private String itemName;
    private String discountPrice;
    private String bizTag;
    private String comment;
    private String realMoney;
    private String workIds;
    private String workName;
    private String saleManID;
    private String saleManName;
    private String servicePackDetailID;
    private String servicePackID;
    private String servicePackName;
    /**
     * externalSupplierID, externalSupplierName and externalCostMoney are set independently.
     * Nothing here requires a name or a cost when an id is given.
     */
    private String externalSupplierID;
    private String externalSupplierName;
    private String externalCostMoney;
    /**
     * itemType is a free string; no set of allowed values is checked.
     */
    private String itemType;
    /**
     * The f2c amount, detail id, discount number and discount type sit beside amountMoney and
     * discountNumber. Each setter stores its value without touching the others.
     */
    private String f2cAmountMoney;
    private String f2cDetailId;
    private String f2cDisountNumber;
    private String f2cDiscountType;

    public void setDiscountNumber(String discountNumber) {
        this.discountNumber = discountNumber;
    }

    public void setSortID(int sortID) {
        this.sortID = sortID;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSaleQty(String saleQty) {
        this.saleQty = saleQty;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public void setCardDetailID(String cardDetailID) {
        this.cardDetailID = cardDetailID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public void setWorkIds(String workIds) {
        this.workIds = workIds;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public void setSaleManID(String saleManID) {
        this.saleManID = saleManID;
    }

    public void setSaleManName(String saleManName) {
        this.saleManName = saleManName;
    }

    public void setServicePackDetailID(String servicePackDetailID) {
        this.servicePackDetailID = servicePackDetailID;
    }

    public void setServicePackID(String servicePackID) {
        this.servicePackID = servicePackID;
    }

    public void setServicePackName(String servicePackName) {
        this.servicePackName = servicePackName;
    }

    public void setExternalSupplierID(String externalSupplierID) {
        this.externalSupplierID = externalSupplierID;
    }

    public void setExternalSupplierName(String externalSupplierName) {
        this.externalSupplierName = externalSupplierName;
    }

    public void setExternalCostMoney(String externalCostMoney) {
        this.externalCostMoney = externalCostMoney;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setF2cAmountMoney(String f2cAmountMoney) {
        this.f2cAmountMoney = f2cAmountMoney;
    }

    public void setF2cDetailId(String f2cDetailId) {
        this.f2cDetailId = f2cDetailId;
    }

    public void setF2cDisountNumber(String f2cDisountNumber) {
        this.f2cDisountNumber = f2cDisountNumber;
    }

    public void setF2cDiscountType(String f2cDiscountType) {
        this.f2cDiscountType = f2cDiscountType;
    }
}

/*
 * Collects one goods line through setters: codes, name, prices, quantities, discounts, worker,
 * salesman, service pack and f2c values. Only goodsID can be read back, through getGoodsID; the
 * other fields have no getter here.
 */
package com.quanovo.chejiandan.bean;

public class SubmitGoodsListBean {

    /**
     * Money, discount and quantity values are held as strings exactly as given. Nothing here
     * parses, rounds or checks them, so their format is up to the caller.
     */
    private String discountNumber;
    private String billPartDetailID;
    /**
     * sortID is an int and reads 0 when never set, while an unset string field stays null.
     */
    private int sortID;
    private String salePrice;
    private String saleQty;
    private String amountMoney;
    private String cardDetailID;
    private String goodsID;
    private String goodsCode;
    private String goodsName;
    private String discountPrice;
    private String bizTag;
    private String comment;
    private String realMoney;
    private String workIds;
    private String workName;
    private String costPrice;
    /**
     * pickingQty is an int while saleQty is a string; the two are stored apart, and neither setter
     * changes the other.
     */
    private int pickingQty;
    private String brand;
    private String factoryCode;
    private String spec;
    private String unit;
    /**
     * saleManID and saleManName, like workIds and workName and the three servicePack fields, are
     * set one by one. Nothing keeps an id and its name matching.
     */
    private String saleManID;
    private String saleManName;
    private String servicePackDetailID;
    private String servicePackID;
    private String servicePackName;
    /**
     * The four f2c fields are an amount, a detail id, a discount number and a discount type. They
     * sit beside the plain amountMoney and discountNumber, and each setter stores its value
     * without deriving one from another.
     */
    private String f2cAmountMoney;
    private String f2cDetailId;
    private String f2cDisountNumber;
    private String f2cDiscountType;

    public void setDiscountNumber(String discountNumber) {
        this.discountNumber = discountNumber;
    }

    public void setBillPartDetailID(String billPartDetailID) {
        this.billPartDetailID = billPartDetailID;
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

    public String getGoodsID() {
        return goodsID;
    }

    /**
     * Stores the id as given, null included; getGoodsID returns that same reference.
     */
    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setPickingQty(int pickingQty) {
        this.pickingQty = pickingQty;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

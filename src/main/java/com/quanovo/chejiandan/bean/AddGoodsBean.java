/*
 * Carries one goods record as plain strings: names, brand, codes, category, supplier and shop
 * links, several prices and spelling fields. Every field except brandName has both a setter and a
 * getter. brandName has only a getter, so code that builds this object by hand cannot set it. The
 * class is Serializable and declares no serialVersionUID, so the JVM derives one from the class
 * shape, and adding or removing fields stops older serialized copies from deserializing.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class AddGoodsBean implements Serializable {

    private String factoryCode;
    private String brandName;
    /**
     * The sale price type and sub type are stored exactly as given, with no check against a set of
     * allowed values.
     */
    private String salePriceType;
    private String unionID;
    private String origin;
    private String oEMCode;
    /**
     * Purchase, last-in and cost prices are strings, so any arithmetic needs parsing by the
     * caller, and an unset price is null rather than zero.
     */
    private String purchasePrice;
    private String spec;
    private String cloudCode;
    /**
     * Flag-like fields such as isDeleted and isStandingGoods are strings too, so callers compare
     * text values.
     */
    private String isDeleted;
    private String isStandingGoods;
    /**
     * cloudId and cloudID are two separate fields with their own accessors; setting one leaves the
     * other untouched.
     */
    private String cloudId;
    private String brandID;
    private String operatorName;
    private String id;
    private String goodsName;
    private String categoryID;
    private String lastInPrice;
    private String supplierID;
    /**
     * spelling and shortSpelling are free text kept next to goodsName, and nothing here keeps them
     * in step with it.
     */
    private String spelling;
    private String costPrice;
    private String unit;
    /**
     * createTime is kept as text, and no date parsing happens here.
     */
    private String createTime;
    private String shortSpelling;
    private String cloudName;
    private String salePriceSubType;
    private String cloudID;
    private String erpID;
    /**
     * erpID and shopID refer to other records by id only; no referenced object is held.
     */
    private String shopID;
    private String goodsCode;

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }
    public String getFactoryCode() {
        return factoryCode;
    }

    /**
     * This is the only accessor for brandName. With no setter, the field stays null unless
     * something sets it reflectively.
     */
    public String getBrandName() {
        return brandName;
    }

    public void setSalePriceType(String salePriceType) {
        this.salePriceType = salePriceType;
    }
    public String getSalePriceType() {
        return salePriceType;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }
    public String getUnionID() {
        return unionID;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
    public String getOrigin() {
        return origin;
    }

    /**
     * The accessors use the capitalised OEMCode form, while the field itself is named oEMCode.
     */
    public void setOEMCode(String oEMCode) {
        this.oEMCode = oEMCode;
    }
    public String getOEMCode() {
        return oEMCode;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }
    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
    public String getOperatorName() {
        return operatorName;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
    public String getSpec() {
        return spec;
    }

    public void setCloudCode(String cloudCode) {
        this.cloudCode = cloudCode;
    }
    public String getCloudCode() {
        return cloudCode;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }
    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsStandingGoods(String isStandingGoods) {
        this.isStandingGoods = isStandingGoods;
    }
    public String getIsStandingGoods() {
        return isStandingGoods;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }
    public String getCloudId() {
        return cloudId;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }
    public String getBrandID() {
        return brandID;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public String getGoodsName() {
        return goodsName;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }
    public String getCategoryID() {
        return categoryID;
    }

    public void setLastInPrice(String lastInPrice) {
        this.lastInPrice = lastInPrice;
    }
    public String getLastInPrice() {
        return lastInPrice;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }
    public String getSupplierID() {
        return supplierID;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }
    public String getSpelling() {
        return spelling;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }
    public String getCostPrice() {
        return costPrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    public String getUnit() {
        return unit;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getCreateTime() {
        return createTime;
    }

    public void setShortSpelling(String shortSpelling) {
        this.shortSpelling = shortSpelling;
    }
    public String getShortSpelling() {
        return shortSpelling;
    }

    public void setCloudName(String cloudName) {
        this.cloudName = cloudName;
    }
    public String getCloudName() {
        return cloudName;
    }

    public void setSalePriceSubType(String salePriceSubType) {
        this.salePriceSubType = salePriceSubType;
    }
    public String getSalePriceSubType() {
        return salePriceSubType;
    }

    public void setCloudID(String cloudID) {
        this.cloudID = cloudID;
    }
    public String getCloudID() {
        return cloudID;
    }

    public void setErpID(String erpID) {
        this.erpID = erpID;
    }
    public String getErpID() {
        return erpID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
    public String getShopID() {
        return shopID;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }
    public String getGoodsCode() {
        return goodsCode;
    }

}

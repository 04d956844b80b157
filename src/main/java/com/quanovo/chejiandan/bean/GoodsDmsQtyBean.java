/*
 * Holds one goods record as a flat set of private fields, each reached only through its own setter
 * and getter, with no checks, defaults or links between them. Most values, including quantities,
 * prices, rates and times, are Strings stored exactly as given. Three amounts are double and one
 * flag is boolean, so any parsing and formatting is left to the caller. Java serialization derives
 * this class's version id from its shape, so adding, removing or retyping a field can stop older
 * serialized instances from being read back.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class GoodsDmsQtyBean implements Serializable {

    private String factoryCode;
    /**
     * A primitive double, so an instance whose setter was never called reports 0.0 rather than
     * null, and an unset amount looks the same as a real zero. StringaxRate and noTaxCostPrice
     * behave the same way.
     */
    private double noTaxAmountMoney;
    /**
     * Kept as text: it is null until set, and any sum or comparison must parse it first and cope
     * with null, empty or non-numeric content.
     */
    private String totalQty;
    private String outTaxRate;
    private String matchCarModel;
    /**
     * The field is spelled oEMCode while its accessors use OEMCode, so mapping by field name sees
     * oEMCode and mapping through bean accessors sees the property OEMCode.
     */
    private String oEMCode;
    private String purchasePrice;
    private String spec;
    private String bizTagID;
    /**
     * dmsQty, totalQty, shopQty and firstQty are separate strings; nothing here derives one from
     * another or keeps them consistent.
     */
    private String dmsQty;
    /**
     * Several identifiers sit side by side here (id, cloudID, erpID, skyID, unionID and others),
     * and no method links or checks them against each other.
     */
    private String id;
    private String amountMoney;
    private String goodsName;
    private String lastInPrice;
    /**
     * Held as one String; this class does no splitting or checking of its content.
     */
    private String imgs;
    private String lastSupplierName;
    private String inventoryType;
    private String skyID;
    private String supplierID;
    private String firstQtyCreateTime;
    private String lastSupplierID;
    private String lastPurchaseTime;
    /**
     * unit_name, unit and unit_rate are stored independently, and setting one never updates the
     * others.
     */
    private String unit_name;
    private String unit;
    private String lastPurchasePrice;
    private String cloudID;
    private String shopID;
    private String unionID;
    private String origin;
    private String operatorName;
    private String firstStorageID;
    private String firstStorage;
    private String cloudCode;
    /**
     * A String, unlike the boolean isStandingGoods below, so it may be null or hold any text;
     * nothing here restricts it to two values.
     */
    private String isDeleted;
    private String shopQty;
    private String brandID;
    private String categoryID;
    private String firstQty;
    /**
     * Named with a capital S, unlike the other fields; its setter relies on that case difference
     * to assign it without this.
     */
    private double StringaxRate;
    private String unit_rate;
    private String spelling;
    /**
     * salePrice, costPrice, purchasePrice and lastPurchasePrice are independent strings. No price
     * is computed from another, and none is checked for being numeric or non-negative.
     */
    private String salePrice;
    private String costPrice;
    private String matchPlateNumber;
    private String scanCode;
    private String firstCostPrice;
    private double noTaxCostPrice;
    /**
     * Times such as this one, firstQtyCreateTime and lastPurchaseTime are plain text in whatever
     * format the caller supplies; no parsing, ordering or time-zone handling happens here.
     */
    private String createTime;
    private String shortSpelling;
    private String cloudName;
    private String salePriceSubType;
    private String defaultNum;
    private String location;
    private String comment;
    private String erpID;
    private String goodsCode;
    /**
     * salePriceType and salePriceSubType are separate strings, and no rule here ties a subtype to
     * its type.
     */
    private String salePriceType;
    /**
     * Primitive boolean, so it reads false until setIsStandingGoods(true) is called; it has no
     * unset state.
     */
    private boolean isStandingGoods;

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    /**
     * Takes a primitive double, so passing a null Double throws NullPointerException during
     * unboxing before this body runs.
     */
    public void setNoTaxAmountMoney(double noTaxAmountMoney) {
        this.noTaxAmountMoney = noTaxAmountMoney;
    }

    public double getNoTaxAmountMoney() {
        return noTaxAmountMoney;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setOutTaxRate(String outTaxRate) {
        this.outTaxRate = outTaxRate;
    }

    public String getOutTaxRate() {
        return outTaxRate;
    }

    public void setMatchCarModel(String matchCarModel) {
        this.matchCarModel = matchCarModel;
    }

    public String getMatchCarModel() {
        return matchCarModel;
    }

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

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }

    /**
     * Stores the given reference as is, including null or an empty string, with no trimming or
     * numeric check.
     */
    public void setDmsQty(String dmsQty) {
        this.dmsQty = dmsQty;
    }

    public String getDmsQty() {
        return dmsQty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setAmountMoney(String amountMoney) {
        this.amountMoney = amountMoney;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setLastInPrice(String lastInPrice) {
        this.lastInPrice = lastInPrice;
    }

    public String getLastInPrice() {
        return lastInPrice;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getImgs() {
        return imgs;
    }

    public void setLastSupplierName(String lastSupplierName) {
        this.lastSupplierName = lastSupplierName;
    }

    public String getLastSupplierName() {
        return lastSupplierName;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public void setFirstQtyCreateTime(String firstQtyCreateTime) {
        this.firstQtyCreateTime = firstQtyCreateTime;
    }

    public String getFirstQtyCreateTime() {
        return firstQtyCreateTime;
    }

    public void setLastSupplierID(String lastSupplierID) {
        this.lastSupplierID = lastSupplierID;
    }

    public String getLastSupplierID() {
        return lastSupplierID;
    }

    public void setLastPurchaseTime(String lastPurchaseTime) {
        this.lastPurchaseTime = lastPurchaseTime;
    }

    public String getLastPurchaseTime() {
        return lastPurchaseTime;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setLastPurchasePrice(String lastPurchasePrice) {
        this.lastPurchasePrice = lastPurchasePrice;
    }

    public String getLastPurchasePrice() {
        return lastPurchasePrice;
    }

    public void setCloudID(String cloudID) {
        this.cloudID = cloudID;
    }

    public String getCloudID() {
        return cloudID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopID() {
        return shopID;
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

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setFirstStorageID(String firstStorageID) {
        this.firstStorageID = firstStorageID;
    }

    public String getFirstStorageID() {
        return firstStorageID;
    }

    public void setFirstStorage(String firstStorage) {
        this.firstStorage = firstStorage;
    }

    public String getFirstStorage() {
        return firstStorage;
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

    public void setIsStandingGoods(boolean isStandingGoods) {
        this.isStandingGoods = isStandingGoods;
    }

    /**
     * Uses the get prefix rather than is for a boolean, so bean introspection reports the property
     * as isStandingGoods.
     */
    public boolean getIsStandingGoods() {
        return isStandingGoods;
    }

    public void setShopQty(String shopQty) {
        this.shopQty = shopQty;
    }

    public String getShopQty() {
        return shopQty;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setFirstQty(String firstQty) {
        this.firstQty = firstQty;
    }

    public String getFirstQty() {
        return firstQty;
    }

    public void setStringaxRate(double stringaxRate) {
        // No this. prefix is needed because the parameter stringaxRate and the field StringaxRate
        // differ in case and are distinct names. Renaming the parameter to match the field would
        // make this line assign the parameter to itself.
        StringaxRate = stringaxRate;
    }

    public double getStringaxRate() {
        return StringaxRate;
    }

    public void setUnit_rate(String unit_rate) {
        this.unit_rate = unit_rate;
    }

    public String getUnit_rate() {
        return unit_rate;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    public String getSpelling() {
        return spelling;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setMatchPlateNumber(String matchPlateNumber) {
        this.matchPlateNumber = matchPlateNumber;
    }

    public String getMatchPlateNumber() {
        return matchPlateNumber;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setFirstCostPrice(String firstCostPrice) {
        this.firstCostPrice = firstCostPrice;
    }

    public String getFirstCostPrice() {
        return firstCostPrice;
    }

    /**
     * Follows the same rule as setNoTaxAmountMoney: a null boxed value fails on unboxing, and 0.0
     * is stored as an ordinary value.
     */
    public void setNoTaxCostPrice(double noTaxCostPrice) {
        this.noTaxCostPrice = noTaxCostPrice;
    }

    public double getNoTaxCostPrice() {
        return noTaxCostPrice;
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

    public void setDefaultNum(String defaultNum) {
        this.defaultNum = defaultNum;
    }

    public String getDefaultNum() {
        return defaultNum;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setErpID(String erpID) {
        this.erpID = erpID;
    }

    public String getErpID() {
        return erpID;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setSkyID(String skyID) {
        this.skyID = skyID;
    }

    public String getSkyID() {
        return skyID;
    }

    public void setBizTagID(String bizTagID) {
        this.bizTagID = bizTagID;
    }

    /**
     * Returns whatever was last stored, or null if setBizTagID was never called, as every String
     * getter in this class does.
     */
    public String getBizTagID() {
        return bizTagID;
    }
}

/*
 * Holds one part or service line of a bill: goods identity and description, sale, cost and
 * discount prices, quantities, profit and bonus figures, tax-free amounts, and links to cards,
 * service packs, plans and the parent sheet. Each member is a plain getter or setter on its own
 * field, with no calculation or validation. Totals such as realMoney or amountMoney are whatever
 * was last stored and do not follow later changes to prices or quantities. Money appears in three
 * forms (float, double and String), so code moving values between fields must convert them and
 * accept the precision of the narrower type.
 */
package com.quanovo.chejiandan.lf.bean.visit;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so the JVM derives the ID from the class shape. Adding,
 * removing or retyping any of the many fields below makes streams written before the change
 * unreadable.
 */
public class PartDetailsBean implements Serializable {

    /**
     * float keeps about seven significant digits. 12345.67 survives, but 1234567.89 stored here
     * reads back as 1234567.9, so large cost totals lose cents.
     */
    private float noTaxLastTotalCostMoney;
    /**
     * noTaxCheckMoney, checkMoney and checkOutTaxRate are all text and stored independently. A
     * caller that derives one from the others must parse all three, and nothing here keeps them
     * consistent.
     */
    private String noTaxCheckMoney;
    private String factoryCode;
    private String checkOutTaxRate;

    private String servicePackID;
    /**
     * profitScale and profitMoney are text, as are the bonus and PI bonus scale and money pairs.
     * Each half of a pair is set on its own, so updating one leaves its partner at the old value.
     */
    private String profitScale;
    private String profitMoney;
    /**
     * returnQty, pickingQty and saleQty are int, so fractional quantities cannot be held here.
     * Transfer lines, by contrast, use double quantities.
     */
    private int returnQty;
    private String goodsID;
    private float lastTotalCostMoney;
    private String bonusScale;
    private String lastPickingName;
    private String unit;
    private String cardDetailID;
    /**
     * sortID defaults to 0 when unset, which cannot be told apart from an explicit 0.
     */
    private int sortID;
    private String bizDetailID;
    private int pickingQty;
    private String planID;
    private String shopID;
    private String bizTag;
    /**
     * The PI-prefixed fields keep an uppercase start, and their setters take parameters with the
     * same names. Those setters therefore need "this." to reach the field; without it they would
     * assign the parameter to itself.
     */
    private String PIPartnerID;
    private String unionID;
    private String PIBonusMoney;
    private String PIBonusScale;
    /**
     * sheetType is a bare int code with no constants or range check in this class.
     */
    private int sheetType;
    /**
     * discountPrice, salePrice, costPrice, realMoney, amountMoney and discountNumber are double,
     * wider than the float cost fields. Copying one into a float field needs a cast and can round:
     * 1234567.89 becomes 1234567.875.
     */
    private double discountPrice;
    private String cardID;
    private double salePrice;
    private double costPrice;
    private String checkDiscountMoney;
    private String checkProfitMoney;
    private String createTime;
    private String checkMoney;
    private String bonusMoney;
    /**
     * discountMoneyOne is float, while the other discount figures are double or String, so it
     * shares the seven-digit limit of the float cost fields.
     */
    private float discountMoneyOne;
    private String servicePackName;
    private double realMoney;
    private String spec;
    private String lastPickingTime;
    private String sheetID;
    private String id;
    private double amountMoney;
    private String saleManID;
    private int saleQty;
    private String partnerID;
    private double discountNumber;
    private String bonusType;
    private String goodsName;
    private String brand;
    /**
     * returnCostPrice is text while costPrice is double. The two cannot be compared or subtracted
     * without parsing, and a null here would fail that parse.
     */
    private String returnCostPrice;
    private String bizCode;
    private String servicePackDetailID;
    private String bizID;
    private String comment;
    private String goodsCode;
    /**
     * cardTimesMoney is float too, with the same precision limit as the cost fields above.
     */
    private float cardTimesMoney;
    private String saleManName;
    private String workName;


    public void setSaleManName(String saleManName) {
        this.saleManName = saleManName;
    }

    public String getSaleManName() {
        return saleManName;
    }

    public void setServicePackDetailID(String servicePackDetailID) {
        this.servicePackDetailID = servicePackDetailID;
    }

    public String getServicePackDetailID() {
        return servicePackDetailID;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setNoTaxCheckMoney(String noTaxCheckMoney) {
        this.noTaxCheckMoney = noTaxCheckMoney;
    }

    public String getNoTaxCheckMoney() {
        return noTaxCheckMoney;
    }

    public void setCheckMoney(String checkMoney) {
        this.checkMoney = checkMoney;
    }

    public String getCheckMoney() {
        return checkMoney;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setPIBonusScale(String PIBonusScale) {
        this.PIBonusScale = PIBonusScale;
    }

    public String getPIBonusScale() {
        return PIBonusScale;
    }

    public void setDiscountMoneyOne(float discountMoneyOne) {
        this.discountMoneyOne = discountMoneyOne;
    }

    public float getDiscountMoneyOne() {
        return discountMoneyOne;
    }

    public void setServicePackName(String servicePackName) {
        this.servicePackName = servicePackName;
    }

    public String getServicePackName() {
        return servicePackName;
    }

    /**
     * Stores the value exactly as given. It is not recomputed from salePrice, discountPrice or
     * saleQty, so after changing any of those the caller must set it again.
     */
    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpec() {
        return spec;
    }

    public void setLastPickingTime(String lastPickingTime) {
        this.lastPickingTime = lastPickingTime;
    }

    public String getLastPickingTime() {
        return lastPickingTime;
    }

    public void setBonusMoney(String bonusMoney) {
        this.bonusMoney = bonusMoney;
    }

    public String getBonusMoney() {
        return bonusMoney;
    }

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }

    public String getSheetID() {
        return sheetID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * amountMoney is likewise only what the caller passes. For example, with salePrice 50 and
     * saleQty 3 it stays 0.0 until someone calls this with 150.
     */
    public void setAmountMoney(double amountMoney) {
        this.amountMoney = amountMoney;
    }

    public double getAmountMoney() {
        return amountMoney;
    }

    public void setSaleManID(String saleManID) {
        this.saleManID = saleManID;
    }

    public String getSaleManID() {
        return saleManID;
    }

    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public String getPartnerID() {
        return partnerID;
    }

    public void setBonusType(String bonusType) {
        this.bonusType = bonusType;
    }

    public String getBonusType() {
        return bonusType;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setReturnCostPrice(String returnCostPrice) {
        this.returnCostPrice = returnCostPrice;
    }

    public String getReturnCostPrice() {
        return returnCostPrice;
    }

    public void setCheckOutTaxRate(String checkOutTaxRate) {
        this.checkOutTaxRate = checkOutTaxRate;
    }

    public String getCheckOutTaxRate() {
        return checkOutTaxRate;
    }

    public void setCardTimesMoney(float cardTimesMoney) {
        this.cardTimesMoney = cardTimesMoney;
    }

    public float getCardTimesMoney() {
        return cardTimesMoney;
    }

    public void setServicePackID(String servicePackID) {
        this.servicePackID = servicePackID;
    }

    public String getServicePackID() {
        return servicePackID;
    }

    public void setProfitScale(String profitScale) {
        this.profitScale = profitScale;
    }

    public String getProfitScale() {
        return profitScale;
    }

    public void setProfitMoney(String profitMoney) {
        this.profitMoney = profitMoney;
    }

    public String getProfitMoney() {
        return profitMoney;
    }

    /**
     * Nothing ties returnQty to saleQty, so a return larger than the sale, or a negative value, is
     * stored as is.
     */
    public void setReturnQty(int returnQty) {
        this.returnQty = returnQty;
    }

    public int getReturnQty() {
        return returnQty;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setLastTotalCostMoney(float lastTotalCostMoney) {
        this.lastTotalCostMoney = lastTotalCostMoney;
    }

    public float getLastTotalCostMoney() {
        return lastTotalCostMoney;
    }

    public void setBonusScale(String bonusScale) {
        this.bonusScale = bonusScale;
    }

    public String getBonusScale() {
        return bonusScale;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkName() {
        return workName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setCardDetailID(String cardDetailID) {
        this.cardDetailID = cardDetailID;
    }

    public String getCardDetailID() {
        return cardDetailID;
    }

    public void setSortID(int sortID) {
        this.sortID = sortID;
    }

    public int getSortID() {
        return sortID;
    }

    public void setBizDetailID(String bizDetailID) {
        this.bizDetailID = bizDetailID;
    }

    public String getBizDetailID() {
        return bizDetailID;
    }

    /**
     * pickingQty is independent of saleQty and returnQty; no check keeps picked, sold and returned
     * counts in step.
     */
    public void setPickingQty(int pickingQty) {
        this.pickingQty = pickingQty;
    }

    public int getPickingQty() {
        return pickingQty;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }

    public String getPlanID() {
        return planID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopID() {
        return shopID;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public String getBizTag() {
        return bizTag;
    }

    public void setPIPartnerID(String PIPartnerID) {
        this.PIPartnerID = PIPartnerID;
    }

    public String getPIPartnerID() {
        return PIPartnerID;
    }

    public void setLastPickingName(String lastPickingName) {
        this.lastPickingName = lastPickingName;
    }

    public String getLastPickingName() {
        return lastPickingName;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setPIBonusMoney(String PIBonusMoney) {
        this.PIBonusMoney = PIBonusMoney;
    }

    public String getPIBonusMoney() {
        return PIBonusMoney;
    }

    public void setSheetType(int sheetType) {
        this.sheetType = sheetType;
    }

    public int getSheetType() {
        return sheetType;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    /**
     * The parameter is float, so a caller holding a double must cast it, and the stored value is
     * rounded to float precision.
     */
    public void setNoTaxLastTotalCostMoney(float noTaxLastTotalCostMoney) {
        this.noTaxLastTotalCostMoney = noTaxLastTotalCostMoney;
    }

    public float getNoTaxLastTotalCostMoney() {
        return noTaxLastTotalCostMoney;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCardID() {
        return cardID;
    }

    /**
     * Changing the sale price leaves realMoney, amountMoney, discountPrice and the profit fields
     * as they were.
     */
    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    /**
     * discountNumber is stored as given; the class never applies it to salePrice to fill
     * discountPrice.
     */
    public void setDiscountNumber(double discountNumber) {
        this.discountNumber = discountNumber;
    }

    public double getDiscountNumber() {
        return discountNumber;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCheckDiscountMoney(String checkDiscountMoney) {
        this.checkDiscountMoney = checkDiscountMoney;
    }

    public String getCheckDiscountMoney() {
        return checkDiscountMoney;
    }

    public void setCheckProfitMoney(String checkProfitMoney) {
        this.checkProfitMoney = checkProfitMoney;
    }

    public String getCheckProfitMoney() {
        return checkProfitMoney;
    }

    /**
     * The time is kept as the exact text passed, with no parsing or format check. lastPickingTime
     * is handled the same way.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public String getBizID() {
        return bizID;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    /**
     * Any int is accepted, including zero and negatives; nothing bounds the quantity.
     */
    public void setSaleQty(int saleQty) {
        this.saleQty = saleQty;
    }

    public int getSaleQty() {
        return saleQty;
    }
}

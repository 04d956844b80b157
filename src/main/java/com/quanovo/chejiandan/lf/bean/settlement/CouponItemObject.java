/*
 * Holds one coupon's amounts, name, content, validity times, and shop and car restrictions as
 * text, plus a boolean checked flag. Every getter returns its field unchanged except
 * getCouContent, which passes CouContent through StringUtils.getNullOrString. checked is the only
 * field with an initial value.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

import com.quanovo.chejiandan.utils.StringUtils;

/**
 * Instances are the element type of both coupon lists in CouponObject.
 */
public class CouponItemObject {
    /**
     * *********************************我的优惠券详情
     **/
    private String WhereMoney;
    private String ActMoney;
    private String discountType;
    private String ActName;
    private String CouContent;
    private String useType;//活动类型
    private String StartTime;
    private String EndTime;
    private String ID;
    private String shopId;
    /**
     * itemCount and goodsCount are text rather than numbers, so they must be parsed before any
     * arithmetic.
     */
    private String itemCount;
    private String applyCar;
    private String goodsCount;
    private String AvaShopIDS;
    private String plateNumberType;
    private String overlyType;
    private String applyCarPlateNumber;
    private String RuleID;
    private String shopLimit;//是否限定指定门店
    /**
     * Separate from WhereMoney with its own accessors; setting one leaves the other as it was.
     */
    private String WhereMoneyVal;
    /**
     * Starts false, so a new item reads as unchecked until setChecked(true) is called.
     */
    private boolean checked = false;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setApplyCarPlateNumber(String applyCarPlateNumber) {
        this.applyCarPlateNumber = applyCarPlateNumber;
    }

    public String getApplyCarPlateNumber() {
        return applyCarPlateNumber;
    }

    /**
     * Assigns without this. because the field WhereMoneyVal and the parameter whereMoneyVal differ
     * in case and Java names are case sensitive; the same holds for the other capitalized fields.
     */
    public void setWhereMoneyVal(String whereMoneyVal) {
        WhereMoneyVal = whereMoneyVal;
    }

    public String getWhereMoneyVal() {
        return WhereMoneyVal;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setAvaShopIDS(String avaShopIDS) {
        AvaShopIDS = avaShopIDS;
    }

    public String getAvaShopIDS() {
        return AvaShopIDS;
    }

    public void setRuleID(String ruleID) {
        RuleID = ruleID;
    }

    public String getRuleID() {
        return RuleID;
    }

    public void setOverlyType(String overlyType) {
        this.overlyType = overlyType;
    }

    public String getOverlyType() {
        return overlyType;
    }


    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getUseType() {
        return useType;
    }

    public void setCouContent(String couContent) {
        CouContent = couContent;
    }

    public String getCouContent() {
        // Unlike the other getters, this returns StringUtils.getNullOrString(CouContent), so the
        // value read back may differ from the one passed to setCouContent.
        return StringUtils.getNullOrString(CouContent);
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setShopLimit(String shopLimit) {
        this.shopLimit = shopLimit;
    }

    public String getShopLimit() {
        return shopLimit;
    }

    public void setActName(String actName) {
        ActName = actName;
    }

    public String getActName() {
        return ActName;
    }

    public void setApplyCar(String applyCar) {
        this.applyCar = applyCar;
    }

    public String getApplyCar() {
        return applyCar;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setWhereMoney(String whereMoney) {
        WhereMoney = whereMoney;
    }

    public String getWhereMoney() {
        return WhereMoney;
    }

    public void setActMoney(String actMoney) {
        ActMoney = actMoney;
    }

    public String getActMoney() {
        return ActMoney;
    }

    public void setPlateNumberType(String plateNumberType) {
        this.plateNumberType = plateNumberType;
    }

    public String getPlateNumberType() {
        return plateNumberType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountType() {
        return discountType;
    }

    /**
     * Under JavaBeans naming, getID and setID map to a property named ID, which keeps both
     * capitals.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }
}

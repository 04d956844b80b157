/*
 * Bundles two lists of CouponItemObject with counts, amounts, and text fields for a purchase id,
 * user, customer, plate number and coupon ids. It holds no logic: each setter stores its argument
 * and each getter returns the field. List setters keep the caller's list reference, so the caller
 * and this object share one list.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

import java.util.List;

public class CouponObject {
    private List<CouponItemObject> couponCustomerDetailList;
    /**
     * The two lists are filled independently; nothing here moves items between them or checks that
     * an item appears in only one.
     */
    private List<CouponItemObject> couponCustomerDetailNotList;
    private String useMoney;
    private String useNum;
    /**
     * An int, unlike the text useNum; the two are separate fields and nothing keeps them in step.
     */
    private int usableCouponNum;
    /**
     * The double amounts default to 0.0 and sheetType and usableCouponNum to 0, so a value that
     * was never set reads as zero and can't be told apart from a real zero.
     */
    private double cardTimeDiscountPrice;
    private int sheetType;
    private double itemDiscountMoney;
    private double amountMoney;
    private double goodsDiscountMoney;
    private double checkoutMoney;
    private String applyPurchaseID;
    private String userName;
    private String customerName;
    private String plateNumber;
    /**
     * A single String rather than a list; this class never splits or joins it, and it is not
     * derived from the item lists.
     */
    private String couponIds;

    /**
     * Stores the given list without copying, so later adds or removes by the caller show through
     * the getter; a null argument makes the getter return null.
     */
    public void setCouponCustomerDetailList(List<CouponItemObject> couponCustomerDetailList) {
        this.couponCustomerDetailList = couponCustomerDetailList;
    }

    public List<CouponItemObject> getCouponCustomerDetailList() {
        return couponCustomerDetailList;
    }

    public void setSheetType(int sheetType) {
        this.sheetType = sheetType;
    }

    public int getSheetType() {
        return sheetType;
    }

    public void setGoodsDiscountMoney(double goodsDiscountMoney) {
        this.goodsDiscountMoney = goodsDiscountMoney;
    }

    public double getGoodsDiscountMoney() {
        return goodsDiscountMoney;
    }

    public void setCheckoutMoney(double checkoutMoney) {
        this.checkoutMoney = checkoutMoney;
    }

    public double getCheckoutMoney() {
        return checkoutMoney;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public String getCouponIds() {
        return couponIds;
    }

    public void setItemDiscountMoney(double itemDiscountMoney) {
        this.itemDiscountMoney = itemDiscountMoney;
    }

    public double getItemDiscountMoney() {
        return itemDiscountMoney;
    }

    public void setCouponCustomerDetailNotList(List<CouponItemObject> couponCustomerDetailNotList) {
        this.couponCustomerDetailNotList = couponCustomerDetailNotList;
    }

    public List<CouponItemObject> getCouponCustomerDetailNotList() {
        return couponCustomerDetailNotList;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public String getUseNum() {
        return useNum;
    }

    public void setCardTimeDiscountPrice(double cardTimeDiscountPrice) {
        this.cardTimeDiscountPrice = cardTimeDiscountPrice;
    }

    public double getCardTimeDiscountPrice() {
        return cardTimeDiscountPrice;
    }

    public void setUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    public String getUseMoney() {
        return useMoney;
    }

    public void setAmountMoney(double amountMoney) {
        this.amountMoney = amountMoney;
    }

    public double getAmountMoney() {
        return amountMoney;
    }

    public void setApplyPurchaseID(String applyPurchaseID) {
        this.applyPurchaseID = applyPurchaseID;
    }

    public String getApplyPurchaseID() {
        return applyPurchaseID;
    }

    public void setUsableCouponNum(int usableCouponNum) {
        this.usableCouponNum = usableCouponNum;
    }

    public int getUsableCouponNum() {
        return usableCouponNum;
    }
}

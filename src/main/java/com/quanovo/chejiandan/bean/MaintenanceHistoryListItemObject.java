/*
 * Carries one row of a maintenance history listing as read-only values. Every field is private
 * with a getter, and none has a setter or constructor, so values arrive only through reflection
 * and otherwise stay null. Every field is a String, including money, mileage and dates, so callers
 * parse and check them themselves.
 */
package com.quanovo.chejiandan.bean;

public class MaintenanceHistoryListItemObject {

    /**
     * Its getter keeps the underscores as get__row_number__, so the accessor name mirrors the
     * field exactly.
     */
    private String __row_number__;
    /**
     * Fields here start with a capital letter while getters use the usual getX form, so
     * field-based mapping sees ShopName and accessor-based mapping sees shopName.
     */
    private String ID;
    private String BizID;
    private String Code;
    private String VIN;
    private String CreateTime;
    private String UnionID;
    private String ShopID;
    private String CarID;
    private String CustomerID;
    private String PlateNumber;
    private String CarModel;
    private String FinishedTime;
    private String BillDate;
    private String CustomerName;
    private String CustomerPhone;
    private String PayDate;
    private String Comment;
    private String CurrentMileage;
    private String CheckoutType;
    /**
     * CheckoutMoney and DiscountMoney are separate strings; no total or net amount is computed
     * from them here.
     */
    private String CheckoutMoney;
    private String CheckoutState;
    private String ShopName;
    private String PickName;
    /**
     * NewCreateTime, NewUnionID and NewShopID are held apart from CreateTime, UnionID and ShopID,
     * and nothing here relates or reconciles the two sets.
     */
    private String NewCreateTime;
    private String NewUnionID;
    private String NewShopID;
    private String DiscountMoney;

    public String getShopName() {
        return ShopName;
    }

    public String get__row_number__() {
        return __row_number__;
    }

    public String getCheckoutMoney() {
        return CheckoutMoney;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getCheckoutState() {
        return CheckoutState;
    }

    public String getFinishedTime() {
        return FinishedTime;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public String getCarID() {
        return CarID;
    }

    public String getPayDate() {
        return PayDate;
    }

    public String getID() {
        return ID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getBizID() {
        return BizID;
    }

    public String getComment() {
        return Comment;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getNewUnionID() {
        return NewUnionID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public String getPickName() {
        return PickName;
    }

    public String getCurrentMileage() {
        return CurrentMileage;
    }

    public String getDiscountMoney() {
        return DiscountMoney;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getCode() {
        return Code;
    }

    public String getCarModel() {
        return CarModel;
    }

    public String getNewShopID() {
        return NewShopID;
    }

    public String getNewCreateTime() {
        return NewCreateTime;
    }

    public String getVIN() {
        return VIN;
    }

    public String getCheckoutType() {
        return CheckoutType;
    }

    public String getShopID() {
        return ShopID;
    }
}

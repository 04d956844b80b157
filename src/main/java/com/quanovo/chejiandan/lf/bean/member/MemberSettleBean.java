/*
 * Holds a member-level sheet's settlement result: customer, before and after level, sales shop,
 * operator and money totals. Its fields match MemberDetailBean's scalar fields name for name, with
 * no payment list. Every value is a private string read only through its getter, so anything not
 * filled in stays null, and money and time values reach callers as unparsed text.
 */
package com.quanovo.chejiandan.lf.bean.member;

public class MemberSettleBean {
    private String beforeLevelID;
    /**
     * Like amountMoney, discountMoney and levelMoney, this money value is text; callers must parse
     * it and handle null or malformed values before comparing or adding.
     */
    private String checkoutMoney;
    private String operatorName;
    private String lastPayeeName;
    /**
     * Dates and times here (lastPayDate, createTime, levelTime, beforeLevelTime) are raw strings
     * with no format fixed by this class, so callers must parse them in whatever format the input
     * supplies.
     */
    private String lastPayDate;
    /**
     * The sheet state is free text, not an enum, so callers compare string values and an unknown
     * state passes through unchecked.
     */
    private String sheetState;
    private String id;
    private String amountMoney;
    private String levelName;
    private String discountMoney;
    private String salesShopName;
    private String customerName;
    private String salesID;
    private String beforeLevelName;
    private String mobilePhone;
    private String salesName;
    private String sourceType;
    private String createTime;
    private String levelID;
    private String beforeLevelTime;
    private String customerID;
    private String levelTime;
    private String comment;
    private String operatorID;
    private String salesShopID;
    private String unionID;
    private String code;
    private String levelMoney;

    public String getSheetState() {
        return sheetState;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getCode() {
        return code;
    }

    public String getLevelMoney() {
        return levelMoney;
    }

    public String getBeforeLevelID() {
        return beforeLevelID;
    }

    public String getCheckoutMoney() {
        return checkoutMoney;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getLastPayeeName() {
        return lastPayeeName;
    }

    public String getLastPayDate() {
        return lastPayDate;
    }

    public String getId() {
        return id;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getSalesShopName() {
        return salesShopName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getSalesID() {
        return salesID;
    }

    public String getBeforeLevelName() {
        return beforeLevelName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getSalesName() {
        return salesName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLevelID() {
        return levelID;
    }

    public String getBeforeLevelTime() {
        return beforeLevelTime;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getLevelTime() {
        return levelTime;
    }

    public String getComment() {
        return comment;
    }

    public String getOperatorID() {
        return operatorID;
    }

    public String getSalesShopID() {
        return salesShopID;
    }
}

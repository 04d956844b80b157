/*
 * Holds the full record of one member-level sheet: customer, level change, sales shop, money
 * totals and the list of payment lines. Every field is private with only a getter and no
 * constructor sets anything, so values arrive only by reflective filling, and any field missing
 * from that input stays null. Its scalar fields match MemberSettleBean name for name;
 * payMethodList is the one addition, holding MemberDetailItemBean rows.
 */
package com.quanovo.chejiandan.lf.bean.member;

import java.util.ArrayList;

public class MemberDetailBean {
    /**
     * The beforeLevel ID, name and time fields form a second level triple beside levelID,
     * levelName and levelTime; nothing in this class compares or links the two.
     */
    private String beforeLevelID;
    /**
     * Money amounts are strings, so callers must parse them and handle null or non-numeric text
     * themselves before doing arithmetic.
     */
    private String checkoutMoney;
    private String operatorName;
    private String lastPayeeName;
    /**
     * May be null when no payment lines were filled in, so check it before looping.
     */
    private ArrayList<MemberDetailItemBean> payMethodList;
    private String lastPayDate;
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

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * what this bean holds for every later reader.
     */
    public ArrayList<MemberDetailItemBean> getPayMethodList() {
        return payMethodList;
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

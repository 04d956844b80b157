/*
 * Holds one row of an income and expense list as thirty String fields with mostly capitalised
 * names. Each field has a getter and none has a setter. The class is Serializable, and
 * IncomeExpensesObject carries a list of these rows.
 */
package com.quanovo.chejiandan.lf.bean.incomeExpenses;

import java.io.Serializable;

/**
 * No method here assigns a field, so every getter returns null until the fields are filled by
 * other means.
 */
public class IncomeExpensesItemObject implements Serializable {

    /**
     * __row_number__ is a String here, unlike the int field of that name in GoodsLocationBean, so
     * a caller needing a number must parse it.
     */
    private String __row_number__;
    /**
     * Fields start with a capital letter, unlike the camel-case fields of
     * IncomeExpensesDetailObject; the getters still use getX, as in getID for ID and
     * getLsPayOrderID for LsPayOrderID.
     */
    private String ID;
    private String UnionID;
    private String ShopName;
    private String ShopID;
    private String SheetState;
    private String Code;
    private String Subject;
    private String OperatorName;
    private String SubjectID;
    private String Broker;
    private String CreateTime;
    /**
     * Money and the other amounts are Strings; no parsing or rounding happens here.
     */
    private String Money;
    private String RecvedMoney;
    private String AuditName;
    private String AuditTime;
    private String Comment;
    private String PayType;
    private String PayDate;
    private String PayMoney;
    private String LsPayOrderID;
    private String BizObject;
    private String AuditID;
    private String SourceSheetID;
    /**
     * SourceName exists in this row type but not in IncomeExpensesDetailObject, while that class
     * has checkoutID, which this one lacks.
     */
    private String SourceName;
    private String PurchaseType;
    private String PurchaseID;
    private String PurchaseCode;
    private String SourceCode;
    private String SheetType;

    public String getSourceCode() {
        return SourceCode;
    }

    public String getShopName() {
        return ShopName;
    }

    public String get__row_number__() {
        return __row_number__;
    }

    public String getAuditName() {
        return AuditName;
    }

    public String getBizObject() {
        return BizObject;
    }

    public String getSheetState() {
        return SheetState;
    }

    public String getMoney() {
        return Money;
    }

    public String getPayDate() {
        return PayDate;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public String getAuditID() {
        return AuditID;
    }

    public String getSourceSheetID() {
        return SourceSheetID;
    }

    public String getID() {
        return ID;
    }

    public String getPayMoney() {
        return PayMoney;
    }

    public String getComment() {
        return Comment;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getBroker() {
        return Broker;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public String getLsPayOrderID() {
        return LsPayOrderID;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public String getSourceName() {
        return SourceName;
    }

    public String getPayType() {
        return PayType;
    }

    public String getCode() {
        return Code;
    }

    public String getSubject() {
        return Subject;
    }

    public String getPurchaseID() {
        return PurchaseID;
    }

    public String getPurchaseCode() {
        return PurchaseCode;
    }

    public String getSheetType() {
        return SheetType;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public String getRecvedMoney() {
        return RecvedMoney;
    }

    public String getShopID() {
        return ShopID;
    }
}

/*
 * Holds one invoice record row: codes, tax header and tax code, received money and time, tax
 * figures, sheet state, shop, operator and auditor details, and customer contact. All members are
 * getters that return their fields unchanged, with no setters or helper calls, so any null stays
 * null for the caller.
 */
package com.quanovo.chejiandan.bean.operate;

public class InvoiceManagerItemObject {

    /**
     * Keeps the double-underscore row-number name; its getter is get__row_number__.
     */
    private String __row_number__;
    private String AmountMoney;
    private String AuditOperatorID;
    private String AuditTime;
    private String Code;
    /**
     * Code1 is a second code string kept apart from Code; nothing here links the two.
     */
    private String Code1;
    private String Comment;
    private String CreateTime;
    private String ID;
    private String UnionID;
    private String ShopID;
    private String TaxCode;
    private String TaxHeader;
    /**
     * Received money, tax rate, tax money and amount are returned as stored strings, unlike the
     * invoice document line getters, which route such values through a helper.
     */
    private String RMoney;
    private String OperatorID;
    private String RTime;
    private String RType;
    private String TaxRate;
    private String TaxMoney;
    private String SheetState;
    private String AuditOperatorName;
    private String OperatorName;
    private String ShopName;
    private String MobilePhone;
    private String CustomerName;
    /**
     * The getter for tId is spelled gettId, following the field name's lowercase t prefix.
     */
    private String tId;

    public String gettId() {
        return tId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getCode1() {
        return Code1;
    }

    public String getTaxMoney() {
        return TaxMoney;
    }

    public String getComment() {
        return Comment;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getShopName() {
        return ShopName;
    }

    public String get__row_number__() {
        return __row_number__;
    }

    public String getRType() {
        return RType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public String getAuditOperatorID() {
        return AuditOperatorID;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getCode() {
        return Code;
    }

    public String getAuditOperatorName() {
        return AuditOperatorName;
    }

    public String getRMoney() {
        return RMoney;
    }

    public String getSheetState() {
        return SheetState;
    }

    public String getTaxCode() {
        return TaxCode;
    }

    public String getTaxHeader() {
        return TaxHeader;
    }

    public String getAmountMoney() {
        return AmountMoney;
    }

    public String getRTime() {
        return RTime;
    }

    public String getTaxRate() {
        return TaxRate;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public String getID() {
        return ID;
    }

    public String getShopID() {
        return ShopID;
    }
}

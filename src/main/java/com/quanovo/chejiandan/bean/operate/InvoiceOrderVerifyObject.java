/*
 * Holds one invoice header for verification in camel-case fields: amounts, tax header, code, rate
 * and money, received type, time and money, sheet state, shop, and operator and auditor
 * identities. It has only getters, each returning its field unchanged, so nulls pass straight
 * through.
 */
package com.quanovo.chejiandan.bean.operate;

public class InvoiceOrderVerifyObject {

    private String amountMoney;
    private String auditOperatorId;
    /**
     * auditOperatorname has a lowercase n, and its getter getAuditOperatorname keeps that
     * spelling.
     */
    private String auditOperatorname;
    private String auditTime;
    private String code;
    private String comment;
    private String id;
    private String operatorId;
    private String operatorName;
    /**
     * The r-prefixed fields have getters named getrMoney, getrTime and getrType, with a lowercase
     * r after get to match the field names.
     */
    private String rMoney;
    private String rTime;
    private String rType;
    private String sheetState;
    private String shopId;
    private String taxCode;
    private String taxHeader;
    private String taxMoney;
    private String taxRate;
    private String unionId;
    private String shopName;

    public String getShopName() {
        return shopName;
    }

    public String getrType() {
        return rType;
    }

    public String getTaxHeader() {
        return taxHeader;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getCode() {
        return code;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getTaxMoney() {
        return taxMoney;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getrTime() {
        return rTime;
    }

    public String getrMoney() {
        return rMoney;
    }

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getShopId() {
        return shopId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getAuditOperatorId() {
        return auditOperatorId;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuditOperatorname() {
        return auditOperatorname;
    }
}

/*
 * Describes one income or expense sheet in detail as twenty-nine private String fields. Every
 * field has a getter and none has a setter. The class implements Serializable, so whole instances
 * can pass through Java serialization.
 */
package com.quanovo.chejiandan.lf.bean.incomeExpenses;

import java.io.Serializable;

/**
 * With no constructor or setter, no method of this class assigns a field, so each getter returns
 * null until the fields are filled from outside these methods.
 */
public class IncomeExpensesDetailObject implements Serializable {

    private String code;
    /**
     * Amounts such as money, payMoney and recvedMoney are Strings, so any sum or comparison needs
     * the caller to parse them first.
     */
    private String money;
    /**
     * Id fields mix ID and Id endings, as in unionID and lsPayOrderId, and each getter follows its
     * field's spelling exactly.
     */
    private String unionID;
    private String id;
    private String checkoutID;
    private String auditID;
    private String purchaseID;
    private String lsPayOrderId;
    private String broker;
    private String subjectID;
    private String sheetState;
    private String payMoney;
    private String auditName;
    private String sourceCode;
    private String bizObject;
    private String auditTime;
    /**
     * payDate, auditTime and createTime are held as unparsed text.
     */
    private String payDate;
    private String createTime;
    private String subject;
    private String sheetType;
    private String operatorName;
    private String purchaseType;
    private String purchaseCode;
    private String recvedMoney;
    private String sourceSheetID;
    private String comment;
    private String shopID;
    private String payType;
    private String shopName;

    public String getSheetState() {
        return sheetState;
    }

    public String getPurchaseCode() {
        return purchaseCode;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getCode() {
        return code;
    }

    public String getRecvedMoney() {
        return recvedMoney;
    }

    public String getSubject() {
        return subject;
    }

    public String getSheetType() {
        return sheetType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayType() {
        return payType;
    }

    public String getSourceSheetID() {
        return sourceSheetID;
    }

    public String getBizObject() {
        return bizObject;
    }

    public String getId() {
        return id;
    }

    public String getCheckoutID() {
        return checkoutID;
    }

    public String getAuditID() {
        return auditID;
    }

    public String getPurchaseID() {
        return purchaseID;
    }

    public String getLsPayOrderId() {
        return lsPayOrderId;
    }

    public String getBroker() {
        return broker;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getComment() {
        return comment;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAuditName() {
        return auditName;
    }

    public String getPayDate() {
        return payDate;
    }
}

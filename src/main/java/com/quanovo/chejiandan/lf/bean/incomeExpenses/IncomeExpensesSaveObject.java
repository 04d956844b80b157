/*
 * Holds the fields of one income or expense sheet as seventeen String fields with getters only,
 * and is Serializable. Every field except isSaveAndExamine also appears, with the same name, in
 * IncomeExpensesDetailObject.
 */
package com.quanovo.chejiandan.lf.bean.incomeExpenses;

import java.io.Serializable;

public class IncomeExpensesSaveObject implements Serializable {

    /**
     * isSaveAndExamine is a String, not a boolean, so it carries whatever text was supplied;
     * nothing here checks or converts it.
     */
    private String isSaveAndExamine;
    private String sheetState;
    private String sheetType;
    private String payDate;
    private String bizObject;
    private String code;
    private String createTime;
    private String id;
    /**
     * money and recvedMoney are text, so the caller parses them before any arithmetic.
     */
    private String money;
    private String payType;
    private String shopID;
    private String subjectID;
    private String unionID;
    private String subject;
    private String recvedMoney;
    private String operatorName;
    private String broker;

    public String getSheetState() {
        return sheetState;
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

    public String getBroker() {
        return broker;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public String getPayType() {
        return payType;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBizObject() {
        return bizObject;
    }

    public String getId() {
        return id;
    }

    public String getShopID() {
        return shopID;
    }

    /**
     * The getter is named getIsSaveAndExamine rather than isSaveAndExamine because the field is a
     * String.
     */
    public String getIsSaveAndExamine() {
        return isSaveAndExamine;
    }

    public String getPayDate() {
        return payDate;
    }
}

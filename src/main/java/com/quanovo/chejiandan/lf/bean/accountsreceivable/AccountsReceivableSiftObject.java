/*
 * Holds the filter criteria for a receivables query as plain strings: a repayment state, a
 * settlement state, two start/end time pairs and a customer or supplier name. Setters store the
 * given value unchanged. Every getter passes the stored value through StringUtils.getNullOrString
 * before returning it, so what callers read can differ from what toString prints.
 */
package com.quanovo.chejiandan.lf.bean.accountsreceivable;

import com.quanovo.chejiandan.utils.StringUtils;

/**
 * @Description 应收款筛选业务bean
 */

public class AccountsReceivableSiftObject {

    private String state;//还款状态
    private String statementState;//结算状态
    /**
     * Each time bound is an unparsed string, and this class checks neither its format nor whether
     * it falls before or after its partner bound.
     */
    private String sheetTimeStart;//单据开始时间
    private String sheetTimeEnd;//单据结束时间
    private String billTimeStart;//结算开始时间
    private String billTimeEnd;//结算结束时间
    private String name;//客户或供应商名称

    public String getState() {
        return StringUtils.getNullOrString(state);
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatementState() {
        return StringUtils.getNullOrString(statementState);
    }

    public void setStatementState(String statementState) {
        this.statementState = statementState;
    }

    public String getSheetTimeStart() {
        return StringUtils.getNullOrString(sheetTimeStart);
    }

    public void setSheetTimeStart(String sheetTimeStart) {
        this.sheetTimeStart = sheetTimeStart;
    }

    public String getSheetTimeEnd() {
        return StringUtils.getNullOrString(sheetTimeEnd);
    }

    public void setSheetTimeEnd(String sheetTimeEnd) {
        this.sheetTimeEnd = sheetTimeEnd;
    }

    public String getBillTimeStart() {
        return StringUtils.getNullOrString(billTimeStart);
    }

    public void setBillTimeStart(String billTimeStart) {
        this.billTimeStart = billTimeStart;
    }

    public String getBillTimeEnd() {
        return StringUtils.getNullOrString(billTimeEnd);
    }

    public void setBillTimeEnd(String billTimeEnd) {
        this.billTimeEnd = billTimeEnd;
    }

    public String getName() {
        return StringUtils.getNullOrString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints the raw fields rather than the getter results, so by Java string concatenation a
        // field never set shows as, for example, state='null'.
        return "AccountsReceivableSiftObject{" +
                "state='" + state + '\'' +
                ", statementState='" + statementState + '\'' +
                ", sheetTimeStart='" + sheetTimeStart + '\'' +
                ", sheetTimeEnd='" + sheetTimeEnd + '\'' +
                ", billTimeStart='" + billTimeStart + '\'' +
                ", billTimeEnd='" + billTimeEnd + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}

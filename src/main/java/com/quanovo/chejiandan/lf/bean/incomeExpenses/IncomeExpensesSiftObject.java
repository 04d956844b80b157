/*
 * Holds thirteen String criteria: sheet state, sheet type, subject, shop ids, three start/end
 * pairs for pay date, create time and audit time, a min/max pair and a last pay method. Setters
 * store each value raw. Every getter returns the field passed through StringUtils.getNullOrString,
 * so shaping happens only on read.
 */
package com.quanovo.chejiandan.lf.bean.incomeExpenses;

import com.quanovo.chejiandan.utils.StringUtils;

import java.io.Serializable;

/**
 * Because each getter returns StringUtils.getNullOrString of the field rather than the field
 * itself, a read may not hand back the exact value last set, and calling a getter never changes
 * the stored field.
 */
public class IncomeExpensesSiftObject implements Serializable {

    private String sheetState;
    private String sheetType;
    private String subject;
    /**
     * shopIds is a single String, so several shop ids must already be joined into one value by the
     * caller.
     */
    private String shopIds;
    /**
     * Each range is two independent fields; nothing checks that the start precedes the end or that
     * both ends are set, so one-sided ranges are stored as given.
     */
    private String payDateStart;
    private String payDateEnd;
    private String createTimeStart;
    private String createTimeEnd;
    private String auditTimeStart;
    private String auditTimeEnd;
    /**
     * min and max are Strings and are never compared or parsed here, so a min of 500 with a max of
     * 100 is stored without error.
     */
    private String min;
    private String max;
    private String lastPayMethod;

    public String getSheetState() {
        return StringUtils.getNullOrString(sheetState);
    }

    /**
     * The setter stores the value as passed, including null; only the getter applies
     * StringUtils.getNullOrString.
     */
    public void setSheetState(String sheetState) {
        this.sheetState = sheetState;
    }


    public String getSheetType() {
        return StringUtils.getNullOrString(sheetType);
    }

    public void setSheetType(String sheetType) {
        this.sheetType = sheetType;
    }

    public String getSubject() {
        return StringUtils.getNullOrString(subject);
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getShopIds() {
        return StringUtils.getNullOrString(shopIds);
    }

    public void setShopIds(String shopIds) {
        this.shopIds = shopIds;
    }

    public String getPayDateStart() {
        return StringUtils.getNullOrString(payDateStart);
    }

    public void setPayDateStart(String payDateStart) {
        this.payDateStart = payDateStart;
    }

    public String getPayDateEnd() {
        return StringUtils.getNullOrString(payDateEnd);
    }

    public void setPayDateEnd(String payDateEnd) {
        this.payDateEnd = payDateEnd;
    }

    public String getCreateTimeStart() {
        return StringUtils.getNullOrString(createTimeStart);
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public String getCreateTimeEnd() {
        return StringUtils.getNullOrString(createTimeEnd);
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getAuditTimeStart() {
        return StringUtils.getNullOrString(auditTimeStart);
    }

    public void setAuditTimeStart(String auditTimeStart) {
        this.auditTimeStart = auditTimeStart;
    }

    public String getAuditTimeEnd() {
        return StringUtils.getNullOrString(auditTimeEnd);
    }

    public void setAuditTimeEnd(String auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    public String getMin() {
        return StringUtils.getNullOrString(min);
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return StringUtils.getNullOrString(max);
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getLastPayMethod() {
        return StringUtils.getNullOrString(lastPayMethod);
    }

    public void setLastPayMethod(String lastPayMethod) {
        this.lastPayMethod = lastPayMethod;
    }
}

/*
 * Mutable filter for a member search: a code, a source type and two date ranges, each set and read
 * through plain accessors.
 */
package com.quanovo.chejiandan.lf.bean.member;

public class MemberSiftBean {

    /**
     * code and sourceType start as empty strings, unlike the four time bounds, which stay null
     * until set, so a reader must check those bounds for null.
     */
    private String code = "";
    private String sourceType = "";
    private String payeeTimeStart;
    private String payeeTimeEnd;
    private String createTimeStart;
    private String createTimeEnd;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getPayeeTimeStart() {
        return payeeTimeStart;
    }

    public void setPayeeTimeStart(String payeeTimeStart) {
        this.payeeTimeStart = payeeTimeStart;
    }

    public String getPayeeTimeEnd() {
        return payeeTimeEnd;
    }

    public void setPayeeTimeEnd(String payeeTimeEnd) {
        this.payeeTimeEnd = payeeTimeEnd;
    }

    public String getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }
}

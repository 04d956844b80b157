/*
 * Holds seven read-only String values with getters only, so each stays null unless filled by
 * reflection. Values named as money or time are still text, and the caller must parse them.
 */
package com.quanovo.chejiandan.bean;

public class OperateRepairSourceBean {

    private String CreditMoney;
    private String StayInMoney;
    private String StayInTime;
    private String remainderMoney;
    private String UnitName;
    private String ID;
    private String AllowStatyIn;

    public String getCreditMoney() {
        return CreditMoney;
    }

    public String getStayInMoney() {
        return StayInMoney;
    }

    public String getStayInTime() {
        return StayInTime;
    }

    public String getRemainderMoney() {
        return remainderMoney;
    }

    public String getUnitName() {
        return UnitName;
    }

    public String getID() {
        return ID;
    }

    /**
     * Returns text, not a boolean, so any test must compare strings and handle null.
     */
    public String getAllowStatyIn() {
        return AllowStatyIn;
    }
}

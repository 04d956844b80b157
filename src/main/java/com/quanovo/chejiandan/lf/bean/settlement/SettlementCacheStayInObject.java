/*
 * Describes one stay-in entry with an amount kept as a String, the ID of the unit it belongs to
 * and that unit's name. Each has a plain getter and setter, and all three are null until set.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

public class SettlementCacheStayInObject {
    private String stayInMoney;
    private String stayInUnitId;
    private String stayInName;

    public String getStayInMoney() {
        return stayInMoney;
    }

    public void setStayInMoney(String stayInMoney) {
        this.stayInMoney = stayInMoney;
    }

    public String getStayInUnitId() {
        return stayInUnitId;
    }

    public void setStayInUnitId(String stayInUnitId) {
        this.stayInUnitId = stayInUnitId;
    }

    public String getStayInName() {
        return stayInName;
    }

    public void setStayInName(String stayInName) {
        this.stayInName = stayInName;
    }
}

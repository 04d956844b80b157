/*
 * Serializable unit with money amounts, a time and a name, all held as strings. Only RealMoney and
 * ID can be changed after filling.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class SettleChooseUnitObject implements Serializable {

    private String CreditMoney;
    private String StayInMoney;
    /**
     * RealMoney has a setter while CreditMoney and StayInMoney do not, so it is the one amount a
     * caller can overwrite. No check relates it to the other two.
     */
    private String RealMoney;
    private String ID;
    private String StayInTime;
    private String UnitName;

    public String getCreditMoney() {
        return CreditMoney;
    }

    public String getStayInMoney() {
        return StayInMoney;
    }

    public String getRealMoney() {
        return RealMoney;
    }

    public void setRealMoney(String RealMoney) {
        this.RealMoney = RealMoney;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getStayInTime() {
        return StayInTime;
    }

    public String getUnitName() {
        return UnitName;
    }
}

/*
 * Pairs a deposit amount, kept as a String with no numeric check, with the deposit ID it belongs
 * to; both start as null.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

public class SettlementCacheDepositObject {
    private String depositMoney;
    private String depositID;

    public String getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getDepositID() {
        return depositID;
    }

    public void setDepositID(String depositID) {
        this.depositID = depositID;
    }
}

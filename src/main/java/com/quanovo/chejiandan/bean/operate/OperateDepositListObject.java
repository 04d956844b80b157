/*
 * One deposit row a user can pick. check is the selection flag, depositMoney is the amount that
 * can be set, and id, money, canUse and state are only read. With only String and boolean fields,
 * Java serialization can write the whole row.
 */
package com.quanovo.chejiandan.bean.operate;

import java.io.Serializable;

public class OperateDepositListObject implements Serializable {

    private String id;
    private String depositMoney;
    private String money;
    private boolean check;
    private String canUse;
    private String depositID;
    private String state;

    public String getId() {
        return id;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getDepositMoney() {
        return depositMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }

    public String getCanUse() {
        return canUse;
    }

    /**
     * depositID is written but never read here, so its value leaves the object only through
     * reflection or serialization.
     */
    public void setDepositID(String depositID) {
        this.depositID = depositID;
    }

    public String getState() {
        return state;
    }
}

/*
 * Holds one payment entry, made up of money, payment time and name, as strings read through
 * getters only.
 */
package com.quanovo.chejiandan.bean.operate;

public class OperateAntiSettlePayObject {

    private String money;
    private String payTime;
    private String name;

    public String getMoney() {
        return money;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getName() {
        return name;
    }
}

/*
 * Mutable holder for a payment being saved: the id it applies to, the amount and the method, all
 * kept as strings exactly as given, with no parsing or checks.
 */
package com.quanovo.chejiandan.lf.bean.accountsreceivable;

public class SavePayBean {

    private String id;
    private String payMoney;
    private String payMethod;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }
}

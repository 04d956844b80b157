/*
 * Mutable, Serializable record of one payment method: amount, display name, method code, payee
 * code and a selected flag. The id field and payeeCode can be read but not set.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class OperatePayMethodBean implements Serializable {

    /**
     * payMoney is a String, so totals over several methods need parsing and a rule for null or
     * empty values.
     */
    private String payMoney;
    private String payName;
    private String id;
    private String payMethod;
    private String payeeCode;
    /**
     * select is plain per-instance state with no link to other instances. Keeping only one method
     * selected is left to whoever calls setSelect.
     */
    private boolean select;

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayName() {
        return payName;
    }

    public String getId() {
        return id;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getPayeeCode() {
        return payeeCode;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }
}

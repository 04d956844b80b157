/*
 * Holds a canCheckOut flag, which is false when unset, and an accompanying msg string.
 */
package com.quanovo.chejiandan.bean;

public class OperateOrderIsCanCheckOutBean {

    private boolean canCheckOut;
    private String msg;

    public boolean getCanCheckOut() {
        return canCheckOut;
    }

    public String getMsg() {
        return msg;
    }
}

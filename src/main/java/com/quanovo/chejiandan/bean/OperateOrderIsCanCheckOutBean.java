package com.quanovo.chejiandan.bean;

public class OperateOrderIsCanCheckOutBean {

    private boolean CanCheckOut;
    private String Msg;

    public boolean getCanCheckOut() {
        return CanCheckOut;
    }

    public String getMsg() {
        return Msg;
    }
}

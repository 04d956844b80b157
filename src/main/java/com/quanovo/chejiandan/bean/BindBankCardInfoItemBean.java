package com.quanovo.chejiandan.bean;

public class BindBankCardInfoItemBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

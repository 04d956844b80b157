package com.quanovo.chejiandan.bean;

/**
 * A name/value pair: a button of the order screens (with an optional icon) or a statistics cell.
 */
public class BindBankCardInfoItemBean {

    private int icon;
    private String name;
    private String value;

    public BindBankCardInfoItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public BindBankCardInfoItemBean(String name, String value, int icon) {
        this.name = name;
        this.value = value;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

package com.quanovo.chejiandan.lf.bean.accountsreceivable;

public class AccountsReceivableDetailsBean {

    private String data;

    public String getData() {
        return data;
    }
}

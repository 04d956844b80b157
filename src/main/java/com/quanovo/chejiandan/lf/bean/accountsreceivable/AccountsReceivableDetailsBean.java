/*
 * Gson target whose data member holds the receivable details item; it has no setter.
 */
package com.quanovo.chejiandan.lf.bean.accountsreceivable;

public class AccountsReceivableDetailsBean {

    private AccountsReceivableDetailsItemBean data;

    public AccountsReceivableDetailsItemBean getData() {
        return data;
    }
}

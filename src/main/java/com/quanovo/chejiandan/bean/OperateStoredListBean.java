/*
 * Read-only card name and balance, with the balance kept as text, not a number.
 */
package com.quanovo.chejiandan.bean;

public class OperateStoredListBean {
    private String cardName;

    private String balance;

    public String getCardName() {
        return cardName;
    }

    public String getBalance() {
        return balance;
    }

}

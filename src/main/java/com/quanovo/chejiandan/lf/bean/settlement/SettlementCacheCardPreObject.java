/*
 * Carries one card prepayment entry, with an amount held as a String with no numeric check, the
 * detail ID it refers to and an ownership flag.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

public class SettlementCacheCardPreObject {
    private String cardMoney;
    private String cardMoneyDetailID;
    /**
     * Defaults to false; the isOwn getter gives the bean property the name own.
     */
    private boolean own;

    public String getCardMoney() {
        return cardMoney;
    }

    public void setCardMoney(String cardMoney) {
        this.cardMoney = cardMoney;
    }

    public String getCardMoneyDetailID() {
        return cardMoneyDetailID;
    }

    public void setCardMoneyDetailID(String cardMoneyDetailID) {
        this.cardMoneyDetailID = cardMoneyDetailID;
    }

    public boolean isOwn() {
        return own;
    }

    public void setOwn(boolean own) {
        this.own = own;
    }
}

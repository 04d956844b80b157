/*
 * Serializable holder for sheetID, cardMoney and cardID strings, each with a setter. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and changing the
 * fields stops older serialized copies from being read.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class OperateCardTimeSubmitSucBean implements Serializable {

    private String sheetID;
    private String cardMoney;
    private String cardID;

    public void setSheetID(String sheetID) {
        this.sheetID = sheetID;
    }

    public String getSheetID() {
        return sheetID;
    }

    public void setCardMoney(String cardMoney) {
        this.cardMoney = cardMoney;
    }

    public String getCardMoney() {
        return cardMoney;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }
}

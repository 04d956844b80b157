package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class OperateCardTimeSubmitSucBean implements Serializable {

    private String SheetID;
    private String CardMoney;
    private String CardID;

    public void setSheetID(String sheetID) {
        this.SheetID = sheetID;
    }

    public String getSheetID() {
        return SheetID;
    }

    public void setCardMoney(String cardMoney) {
        this.CardMoney = cardMoney;
    }

    public String getCardMoney() {
        return CardMoney;
    }

    public void setCardID(String cardID) {
        this.CardID = cardID;
    }
}

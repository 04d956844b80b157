/*
 * Holds one card record's money amounts, limits, state and purchase details, all as strings with
 * capitalised field names. RealMoney alone has a setter, so it is the one amount a caller can
 * replace; every other field stays as loaded.
 */
package com.quanovo.chejiandan.bean;

public class OperateCardMoneyBean {

    /**
     * Money, RealMoney and OneMaxUseMoney are separate strings; the class neither computes one
     * from another nor enforces OneMaxUseMoney as a limit.
     */
    private String RealMoney;
    private String OneMaxUseMoney;
    private String Money;
    private String ID;
    /**
     * State and IsPassword are strings, not booleans or ints, so tests on them compare text, and a
     * null value must be handled first.
     */
    private String State;
    private String IsPassword;
    private String CardID;
    private String MobilePhone;
    private String PackName;
    /**
     * The 1-suffixed fields are used as they stand, each read through a getter of matching name.
     */
    private String ChargeMoney1;
    private String GiftMoney1;
    private String ExpireDate1;
    private String BuyTime;
    private String BuyShopName;

    public void setRealMoney(String realMoney) {
        this.RealMoney = realMoney;
    }

    public String getRealMoney() {
        return RealMoney;
    }

    public String getOneMaxUseMoney() {
        return OneMaxUseMoney;
    }

    public String getMoney() {
        return Money;
    }

    public String getID() {
        return ID;
    }

    public String getState() {
        return State;
    }

    public String getIsPassword() {
        return IsPassword;
    }

    public String getCardID() {
        return CardID;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getPackName() {
        return PackName;
    }

    public String getChargeMoney1() {
        return ChargeMoney1;
    }

    public String getGiftMoney1() {
        return GiftMoney1;
    }

    public String getExpireDate1() {
        return ExpireDate1;
    }

    public String getBuyTime() {
        return BuyTime;
    }

    public String getBuyShopName() {
        return BuyShopName;
    }
}

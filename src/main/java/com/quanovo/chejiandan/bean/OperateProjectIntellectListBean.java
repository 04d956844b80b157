package com.quanovo.chejiandan.bean;

public class OperateProjectIntellectListBean {

    private String CardDetailID;
    private String Amount;
    private String UnitPrice;
    private String WorkHours;
    private String DiscountNumber;
    private String DiscountPrice;
    private String ItemID;
    private String ItemName;
    private String Name;
    private String BizTag;
    private String ItemCode;

    public String getCardDetailID() {
        return CardDetailID;
    }

    public String getAmount() {
        return Amount;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public String getWorkHours() {
        return WorkHours;
    }

    public String getDiscountNumber() {
        return DiscountNumber;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public String getItemID() {
        return ItemID;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getName() {
        return Name;
    }

    public String getBizTag() {
        return BizTag;
    }

    public String getItemCode() {
        return ItemCode;
    }
}

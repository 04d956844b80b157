/*
 * Holds one entry of a change record, with the same card, shop, customer and amount fields as
 * ChangeCardRecordItemObject but without the flow (item) fields, and with a paying account added.
 * Every value is a String, and because there is no constructor or setter, each field stays null
 * unless it is filled reflectively. Getters return the stored value unchanged, and __row_number__
 * is read through get__row_number__ like the other fields.
 */
package com.quanovo.chejiandan.bean.check;

public class ChangeRecordItemObject {
    private String id;
    private String opreatorName;
    private String money;
    private String bizId;
    private String shopId;
    private String plateNumber;
    private String customerId;
    private String type;
    private String bizCode;//单号
    private String cardDetailId;
    private String bizDate;//时间
    private String customerShopID;
    private String comment;//备注
    /**
     * Raw String with no validation, so a value other than the three listed codes is stored and
     * returned as is.
     */
    private String bizType;//转卡singlecard,次卡multicard,套餐package
    private String cardId;
    private String shopName;
    private String cardCode;
    private String sheetType;//变更/消费
    private String unionId;//服务编号
    /**
     * Money and quantity fields, including lastQty and qty, arrive as text:
     * Double.parseDouble("12.50") yields 12.5 but throws on a null or empty string, so callers
     * must check before parsing.
     */
    private String lastMoney;
    private String createTime;
    private String customerPhone;
    private String buyShopId;
    private String buyShopName;
    private String carId;
    private String lastQty;

    private String packName;//名称
    private String customerName;
    private String qty;//数量
    private String packId;
    private String packCreateCode;
    private String packCreateID;
    private String payDate;  // 付讫日期
    /**
     * This field appears only in this record type; ChangeCardRecordItemObject has no matching
     * field.
     */
    private String account;  // 付款账户

    public String getLastQty() {
        return lastQty;
    }

    public String getQty() {
        return qty;
    }

    public String getBizType() {
        return bizType;
    }

    /**
     * Returns the field declared after the getters, which is legal because fields are class
     * members rather than locals; it is null unless filled reflectively.
     */
    public String get__row_number__() {
        return __row_number__;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getBizDate() {
        return bizDate;
    }

    public String getSheetType() {
        return sheetType;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLastMoney() {
        return lastMoney;
    }

    public String getType() {
        return type;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getOpreatorName() {
        return opreatorName;
    }

    public String getCardDetailId() {
        return cardDetailId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getPackCreateCode() {
        return packCreateCode;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getBuyShopId() {
        return buyShopId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getPackCreateID() {
        return packCreateID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCarId() {
        return carId;
    }

    public String getPackId() {
        return packId;
    }

    public String getCustomerShopID() {
        return customerShopID;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCardId() {
        return cardId;
    }

    public String getComment() {
        return comment;
    }

    public String getPackName() {
        return packName;
    }

    public String getAccount() {
        return account;
    }

    public String getBuyShopName() {
        return buyShopName;
    }

    public String getPayDate() {
        return payDate;
    }

    private String __row_number__;

}

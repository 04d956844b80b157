/*
 * Holds one customer's record for the points screens as a flat Serializable bean. All values are
 * Strings except the two isPerfect flags, and each field has a getter and setter that store or
 * return it unchanged. No method reads another field, validates, parses or formats anything, so
 * the object holds exactly what the caller last set. A field never set reads as null, or as false
 * for the flags.
 */
package com.quanovo.chejiandan.lf.bean.integral;

import java.io.Serializable;

/**
 * Implementing Serializable lets the record be written with Java serialization; every field is a
 * String or a boolean, so none of them stops that.
 */
public class IntegralCustomerBean implements Serializable {
    private String Comment;//车辆备注
    /**
     * CardCode and CardCodeShow are separate fields with no link in this class, so changing the
     * card number means setting both if both are read later.
     */
    private String CardCode;//会员卡号(秘)
    private String CardCodeShow;//会员卡号(明)
    /**
     * Money, CreditMoney, depositMoney, StayInMoney and levelMoney are amounts kept as text. Their
     * getters return them as set, so a null or non-numeric value reaches any caller that parses
     * it.
     */
    private String Money;//消费金额
    private String CreditMoney;
    private String CustomerUnitID;
    private String LevelID;//等级编号
    private String LevelName;//等级名称
    private String ID;//会员编号
    /**
     * Integral and TotalIntegral are Strings too, so a balance check needs numeric parsing first:
     * compared as text, "9" sorts after "10".
     */
    private String Integral;//当前积分
    private String TotalIntegral;//总积分
    /**
     * Despite the similar name, cardID has no link in this class to CardCode or CardCodeShow; its
     * accessors touch only this field.
     */
    private String cardID;//绑定图片标签
    /**
     * WxOpenID and WxMiniV2OpenID are held separately, so a record can carry either, both or
     * neither.
     */
    private String WxOpenID;//公众号OpenID
    private String WxMiniV2OpenID;//小程序OpenID
    private String WxNickName;//微信昵称
    private String StayInTime;//入住时间
    private String ManagerName;//服务顾问名称
    private String ManagerID;//服务顾问Id
    private String PlateNumber;//车牌号
    private String unitName;//车辆型号
    private String partnerName;//合作伙伴
    private String depositMoney;//定值存款金额
    /**
     * MobilePhone and MobilePhoneShow, like the card pair, are independent values; setting one
     * leaves the other as it was.
     */
    private String MobilePhone;
    private String MobilePhoneShow;
    private String CustomerName;
    private String Birthday;
    private String tagsId;//标签ID
    private String carId;//车辆id
    private String StayInMoney;
    private String levelMoney;
    /**
     * CType and CusromerType are two distinct String fields with separate accessors, and nothing
     * here ties one to the other.
     */
    private String CType;
    /**
     * Primitive booleans start as false, so an object whose flags were never set reports false
     * from getIsPerfectCar and getIsPerfectCustomer, with no way to tell "unset" from "false".
     */
    private boolean isPerfectCar;
    private boolean isPerfectCustomer;
    private String CusromerType;
    private String ShopID;
    /**
     * JavaBeans introspection derives the property name isPerfectCar from getIsPerfectCar and
     * setIsPerfectCar, matching the field. An isPerfectCar() accessor would instead give
     * perfectCar.
     */
    public void setIsPerfectCar(boolean isPerfectCar) {
        this.isPerfectCar = isPerfectCar;
    }

    public boolean getIsPerfectCar() {
        return this.isPerfectCar;
    }

    public void setCustomerUnitID(String CustomerUnitID) {
        this.CustomerUnitID = CustomerUnitID;
    }

    public String getCustomerUnitID() {
        return this.CustomerUnitID;
    }

    public void setLevelMoney(String levelMoney) {
        this.levelMoney = levelMoney;
    }

    public String getLevelMoney() {
        return this.levelMoney;
    }

    /**
     * Uses the same getIs/setIs pattern, so the flag maps under the property name
     * isPerfectCustomer.
     */
    public void setIsPerfectCustomer(boolean isPerfectCustomer) {
        this.isPerfectCustomer = isPerfectCustomer;
    }

    public boolean getIsPerfectCustomer() {
        return this.isPerfectCustomer;
    }

    public void setCType(String CType) {
        this.CType = CType;
    }

    public String getCType() {
        return this.CType;
    }

    public void setManagerName(String ManagerName) {
        this.ManagerName = ManagerName;
    }

    public String getManagerName() {
        return this.ManagerName;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getBirthday() {
        return this.Birthday;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getMobilePhone() {
        return this.MobilePhone;
    }

    public void setMoney(String Money) {
        this.Money = Money;
    }

    public String getMoney() {
        return this.Money;
    }

    public void setStayInTime(String StayInTime) {
        this.StayInTime = StayInTime;
    }

    public String getStayInTime() {
        return this.StayInTime;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCardID() {
        return this.cardID;
    }

    public void setIntegral(String Integral) {
        this.Integral = Integral;
    }

    public String getIntegral() {
        return this.Integral;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerName() {
        return this.CustomerName;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return this.ID;
    }

    public void setWxOpenID(String WxOpenID) {
        this.WxOpenID = WxOpenID;
    }

    public String getWxOpenID() {
        return this.WxOpenID;
    }

    public void setTotalIntegral(String TotalIntegral) {
        this.TotalIntegral = TotalIntegral;
    }

    public String getTotalIntegral() {
        return this.TotalIntegral;
    }

    public void setLevelID(String LevelID) {
        this.LevelID = LevelID;
    }

    public String getLevelID() {
        return this.LevelID;
    }

    public void setManagerID(String ManagerID) {
        this.ManagerID = ManagerID;
    }

    public String getManagerID() {
        return this.ManagerID;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getComment() {
        return this.Comment;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public String getPlateNumber() {
        return this.PlateNumber;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public void setWxNickName(String WxNickName) {
        this.WxNickName = WxNickName;
    }

    public String getWxNickName() {
        return this.WxNickName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerName() {
        return this.partnerName;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public String getDepositMoney() {
        return this.depositMoney;
    }

    public void setMobilePhoneShow(String MobilePhoneShow) {
        this.MobilePhoneShow = MobilePhoneShow;
    }

    public String getMobilePhoneShow() {
        return this.MobilePhoneShow;
    }

    public void setCardCode(String CardCode) {
        this.CardCode = CardCode;
    }

    public String getCardCode() {
        return this.CardCode;
    }

    public void setCardCodeShow(String CardCodeShow) {
        this.CardCodeShow = CardCodeShow;
    }

    public String getCardCodeShow() {
        return this.CardCodeShow;
    }

    public void setTagsId(String tagsId) {
        this.tagsId = tagsId;
    }

    public String getTagsId() {
        return this.tagsId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarId() {
        return this.carId;
    }

    public void setCreditMoney(String CreditMoney) {
        this.CreditMoney = CreditMoney;
    }

    public String getCreditMoney() {
        return this.CreditMoney;
    }

    public void setStayInMoney(String StayInMoney) {
        this.StayInMoney = StayInMoney;
    }

    public String getStayInMoney() {
        return this.StayInMoney;
    }

    public void setWxMiniV2OpenID(String WxMiniV2OpenID) {
        this.WxMiniV2OpenID = WxMiniV2OpenID;
    }

    public String getWxMiniV2OpenID() {
        return this.WxMiniV2OpenID;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public String getLevelName() {
        return this.LevelName;
    }

    public void setCusromerType(String CusromerType) {
        this.CusromerType = CusromerType;
    }

    public String getCusromerType() {
        return this.CusromerType;
    }

    /**
     * ShopID, like every other field, is returned exactly as last set, so a null ShopID passes
     * straight to the caller.
     */
    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getShopID() {
        return this.ShopID;
    }
}

/*
 * Holds one customer-and-car record: owner and contact data, card and level, vehicle identity and
 * readings, care, audit and insurance dates, linked account fields, shop, last visit and point
 * total. Unlike most of the other beans here, it has setters, so it can be filled one field at a
 * time. It implements Serializable, so an instance can be written with Java serialization; every
 * field is a String, so the fields need nothing more for that. Each setter stores its argument as
 * given, with no checks, so null or empty values pass straight through.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;

/**
 * No version id is declared, so the serialization identity is derived from the shape of the class.
 * Adding, removing or retyping a field makes bytes written before that change unreadable after it.
 */
public class OperateRepairOrderCarListBean implements Serializable {

    private String customerName;
    private String customerID;
    private String mobilePhone;
    /**
     * Held separately from customerName. The class keeps both values and links neither to the
     * other.
     */
    private String name;
    private String cardID;
    private String cardCode;
    private String levelName;
    /**
     * This field has a setter but no getter, so it can be set but not read back through this
     * class's methods.
     */
    private String brandLogo;
    private String plateNumber;
    private String carModel;
    private String carTypeID;
    /**
     * Stored as text, so parse it before any numeric comparison, and handle null or empty values
     * first.
     */
    private String milage;
    /**
     * An upper-case field paired with setVIN and getVIN. Keep the name and the accessors in step
     * if either is renamed.
     */
    private String VIN;
    private String levelID;
    private String carID;
    private String nextCareDate;
    private String nextCareMilage;
    /**
     * The insurance, audit and care dates are plain Strings. This class fixes no format for them,
     * so any date handling depends on what was stored.
     */
    private String commercialInsuranceDate;
    private String compulsoryInsuranceDate;
    private String insuranceCompanyID;
    private String insuranceExpireDate;
    private String nextAuditDate;
    private String wxOpenID;
    private String wxNickName;
    private String wxMiniV2OpenID;
    private String NLevelID;
    /**
     * Has a setter but no getter, like brandLogo. The same holds for songCarRen, songCarRenPhone
     * and mobilePhoneReal below.
     */
    private String insuranceCompanyName;
    private String managerID;
    private String songCarRen;
    private String songCarRenPhone;
    private String lastTime;
    /**
     * This money value is a String. Parse it before adding or comparing, and allow for null.
     */
    private String checkoutMoneyLast;
    private String shopID;
    /**
     * Kept apart from mobilePhone. The class copies neither value into the other, so setting one
     * leaves the other unchanged.
     */
    private String mobilePhoneReal;
    /**
     * Has a getter but no setter, so nothing in this class assigns it. It stays null unless the
     * field is written directly.
     */
    private String totalIntegral;

    /**
     * Like every setter below, this one assigns its argument unchanged. Nothing trims, validates
     * or copies it, so the last call wins.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public void setMilage(String milage) {
        this.milage = milage;
    }

    public String getMilage() {
        return milage;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getVIN() {
        return VIN;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getLevelID() {
        return levelID;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getCarID() {
        return carID;
    }

    public void setNextCareDate(String nextCareDate) {
        this.nextCareDate = nextCareDate;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public void setNextCareMilage(String nextCareMilage) {
        this.nextCareMilage = nextCareMilage;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public void setCommercialInsuranceDate(String commercialInsuranceDate) {
        this.commercialInsuranceDate = commercialInsuranceDate;
    }

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public void setCompulsoryInsuranceDate(String compulsoryInsuranceDate) {
        this.compulsoryInsuranceDate = compulsoryInsuranceDate;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.insuranceCompanyID = insuranceCompanyID;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public void setInsuranceExpireDate(String insuranceExpireDate) {
        this.insuranceExpireDate = insuranceExpireDate;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public void setWxOpenID(String wxOpenID) {
        this.wxOpenID = wxOpenID;
    }

    public String getWxOpenID() {
        return wxOpenID;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxMiniV2OpenID(String wxMiniV2OpenID) {
        this.wxMiniV2OpenID = wxMiniV2OpenID;
    }

    public String getWxMiniV2OpenID() {
        return wxMiniV2OpenID;
    }

    public void setNLevelID(String NLevelID) {
        this.NLevelID = NLevelID;
    }

    public String getNLevelID() {
        return NLevelID;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public void setManagerID(String managerID) {
        this.managerID = managerID;
    }

    public String getManagerID() {
        return managerID;
    }

    public void setSongCarRen(String songCarRen) {
        this.songCarRen = songCarRen;
    }

    public void setSongCarRenPhone(String songCarRenPhone) {
        this.songCarRenPhone = songCarRenPhone;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setCheckoutMoneyLast(String checkoutMoneyLast) {
        this.checkoutMoneyLast = checkoutMoneyLast;
    }

    public String getCheckoutMoneyLast() {
        return checkoutMoneyLast;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopID() {
        return shopID;
    }

    public void setMobilePhoneReal(String mobilePhoneReal) {
        this.mobilePhoneReal = mobilePhoneReal;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }
}

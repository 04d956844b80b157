/*
 * Flat record of one car and its owner: identity, contact, card, service history and insurance
 * dates, all held as strings. The fields from customerName through cardCode have both setters and
 * getters, so callers can overwrite them after loading. usersName, lastDate, checkoutMoneyLast,
 * id, managerID and the care, insurance and audit fields have getters only and keep the values
 * they were built with. No field is parsed or validated here.
 */
package com.quanovo.chejiandan.bean;

public class OperateCarDetailsBean {

    private String customerName;
    private String carTypeID;
    private String levelID;
    private String customerID;
    private String brandLogo;
    private String plateNumber;
    private String carModel;
    private String mobilePhoneReal;
    private String mobilePhone;
    /**
     * milage is a String, so setMilage accepts empty or non-numeric text unchanged; compare or add
     * it only after parsing.
     */
    private String milage;
    private String VIN;
    private String usersName;
    /**
     * wxOpenID and wxMiniV2OpenID are two separate strings, and setting one leaves the other
     * untouched.
     */
    private String wxOpenID;
    private String wxNickName;
    private String wxMiniV2OpenID;
    private String levelName;
    private String cardID;
    private String cardCode;
    /**
     * lastDate and checkoutMoneyLast have no setters, so no caller can change them after loading.
     */
    private String lastDate;
    private String checkoutMoneyLast;
    private String name;
    private String id;
    /**
     * nextCareMilage and nextCareDate are independent strings; the class does not derive either
     * from milage or lastDate.
     */
    private String nextCareMilage;
    private String nextCareDate;
    /**
     * inscId and inscName are stored separately and never checked against each other.
     */
    private String inscId;
    private String inscName;
    /**
     * The insurance and audit dates are plain strings with no parsing or ordering, so finding
     * which one expires first means parsing them in the source's format.
     */
    private String compulsoryInsuranceDate;
    private String nextAuditDate;
    private String commercialInsuranceDate;
    private String insuranceExpireDate;
    private String managerID;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getLevelID() {
        return levelID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandLogo() {
        return brandLogo;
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

    public void setMobilePhoneReal(String mobilePhoneReal) {
        this.mobilePhoneReal = mobilePhoneReal;
    }

    public String getMobilePhoneReal() {
        return mobilePhoneReal;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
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

    public String getUsersName() {
        return usersName;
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

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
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

    public String getLastDate() {
        return lastDate;
    }

    public String getCheckoutMoneyLast() {
        return checkoutMoneyLast;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public String getInscId() {
        return inscId;
    }

    public String getInscName() {
        return inscName;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public String getManagerID() {
        return managerID;
    }
}

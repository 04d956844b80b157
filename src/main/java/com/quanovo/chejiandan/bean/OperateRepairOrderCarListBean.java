package com.quanovo.chejiandan.bean;

import java.io.Serializable;

public class OperateRepairOrderCarListBean implements Serializable {

    private String CustomerName;
    private String CustomerID;
    private String MobilePhone;
    private String Name;
    private String CardID;
    private String CardCode;
    private String LevelName;
    private String BrandLogo;
    private String PlateNumber;
    private String CarModel;
    private String CarTypeID;
    private String Milage;
    private String VIN;
    private String LevelID;
    private String CarID;
    private String NextCareDate;
    private String NextCareMilage;
    private String CommercialInsuranceDate;
    private String CompulsoryInsuranceDate;
    private String InsuranceCompanyID;
    private String InsuranceExpireDate;
    private String NextAuditDate;
    private String WxOpenID;
    private String WxNickName;
    private String WxMiniV2OpenID;
    private String NLevelID;
    private String InsuranceCompanyName;
    private String ManagerID;
    private String SongCarRen;
    private String SongCarRenPhone;
    private String LastTime;
    private String CheckoutMoneyLast;
    private String ShopID;
    private String MobilePhoneReal;
    private String TotalIntegral;

    public void setCustomerName(String customerName) {
        this.CustomerName = customerName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerID(String customerID) {
        this.CustomerID = customerID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setMobilePhone(String mobilePhone) {
        this.MobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getName() {
        return Name;
    }

    public void setCardID(String cardID) {
        this.CardID = cardID;
    }

    public String getCardID() {
        return CardID;
    }

    public void setCardCode(String cardCode) {
        this.CardCode = cardCode;
    }

    public String getCardCode() {
        return CardCode;
    }

    public void setLevelName(String levelName) {
        this.LevelName = levelName;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setBrandLogo(String brandLogo) {
        this.BrandLogo = brandLogo;
    }

    public void setPlateNumber(String plateNumber) {
        this.PlateNumber = plateNumber;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setCarModel(String carModel) {
        this.CarModel = carModel;
    }

    public String getCarModel() {
        return CarModel;
    }

    public void setCarTypeID(String carTypeID) {
        this.CarTypeID = carTypeID;
    }

    public String getCarTypeID() {
        return CarTypeID;
    }

    public void setMilage(String milage) {
        this.Milage = milage;
    }

    public String getMilage() {
        return Milage;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getVIN() {
        return VIN;
    }

    public void setLevelID(String levelID) {
        this.LevelID = levelID;
    }

    public String getLevelID() {
        return LevelID;
    }

    public void setCarID(String carID) {
        this.CarID = carID;
    }

    public String getCarID() {
        return CarID;
    }

    public void setNextCareDate(String nextCareDate) {
        this.NextCareDate = nextCareDate;
    }

    public String getNextCareDate() {
        return NextCareDate;
    }

    public void setNextCareMilage(String nextCareMilage) {
        this.NextCareMilage = nextCareMilage;
    }

    public String getNextCareMilage() {
        return NextCareMilage;
    }

    public void setCommercialInsuranceDate(String commercialInsuranceDate) {
        this.CommercialInsuranceDate = commercialInsuranceDate;
    }

    public String getCommercialInsuranceDate() {
        return CommercialInsuranceDate;
    }

    public void setCompulsoryInsuranceDate(String compulsoryInsuranceDate) {
        this.CompulsoryInsuranceDate = compulsoryInsuranceDate;
    }

    public String getCompulsoryInsuranceDate() {
        return CompulsoryInsuranceDate;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.InsuranceCompanyID = insuranceCompanyID;
    }

    public String getInsuranceCompanyID() {
        return InsuranceCompanyID;
    }

    public void setInsuranceExpireDate(String insuranceExpireDate) {
        this.InsuranceExpireDate = insuranceExpireDate;
    }

    public String getInsuranceExpireDate() {
        return InsuranceExpireDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.NextAuditDate = nextAuditDate;
    }

    public String getNextAuditDate() {
        return NextAuditDate;
    }

    public void setWxOpenID(String wxOpenID) {
        this.WxOpenID = wxOpenID;
    }

    public String getWxOpenID() {
        return WxOpenID;
    }

    public void setWxNickName(String wxNickName) {
        this.WxNickName = wxNickName;
    }

    public String getWxNickName() {
        return WxNickName;
    }

    public void setWxMiniV2OpenID(String wxMiniV2OpenID) {
        this.WxMiniV2OpenID = wxMiniV2OpenID;
    }

    public String getWxMiniV2OpenID() {
        return WxMiniV2OpenID;
    }

    public void setNLevelID(String NLevelID) {
        this.NLevelID = NLevelID;
    }

    public String getNLevelID() {
        return NLevelID;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.InsuranceCompanyName = insuranceCompanyName;
    }

    public void setManagerID(String managerID) {
        this.ManagerID = managerID;
    }

    public String getManagerID() {
        return ManagerID;
    }

    public void setSongCarRen(String songCarRen) {
        this.SongCarRen = songCarRen;
    }

    public void setSongCarRenPhone(String songCarRenPhone) {
        this.SongCarRenPhone = songCarRenPhone;
    }

    public void setLastTime(String lastTime) {
        this.LastTime = lastTime;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setCheckoutMoneyLast(String checkoutMoneyLast) {
        this.CheckoutMoneyLast = checkoutMoneyLast;
    }

    public String getCheckoutMoneyLast() {
        return CheckoutMoneyLast;
    }

    public void setShopID(String shopID) {
        this.ShopID = shopID;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setMobilePhoneReal(String mobilePhoneReal) {
        this.MobilePhoneReal = mobilePhoneReal;
    }

    public String getTotalIntegral() {
        return TotalIntegral;
    }
}

package com.quanovo.chejiandan.bean.check;

public class OperateCheckDetailObject {

    private String carID;
    private String cardCode;
    private String cardID;
    private String carModel;
    private String customerID;
    private String customerName;
    private String currentMileage;
    private String brandLogo;
    private String songCarRen;
    private String songCarRenPhone;
    private String plateNumber;
    private String carTypeID;
    private String vIN;
    private String mobilePhone;
    private String nLevelID;
    private String nextCareMilage;
    private String nextCareDate;
    private String nextAuditDate;
    private String insuranceExpireDate;
    private String insuranceCompanyID;
    private String compulsoryInsuranceDate;
    private String commercialInsuranceDate;

    public String getCarID() {
        return carID;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCardID() {
        return cardID;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCurrentMileage() {
        return currentMileage;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public String getvIN() {
        return vIN;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getnLevelID() {
        return nLevelID;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }
}

package com.quanovo.chejiandan.bean;

import java.util.ArrayList;

public class OperateCustomerDetailsBean {

    private String Comment;
    private String StayInTime;
    private String Birthday;
    private String MobilePhone;
    private String CustomerName;
    private String UserName;
    private String CreditMoney;
    private String LevelName;
    private String Name;
    private String UnitName;
    private String ShopName;
    private String IdType;
    private String IdCode;
    private String ProvinceName;
    private String CityName;
    private String AreaName;
    private String Address;
    private String ProUserName;
    private String ProCustomerName;
    private int CusromerType;
    private String Imgs;
    private String ProUserID;
    private String ProCustomerID;
    private String LabelName;
    private String ManagerID;
    private String ShopID;
    private String LevelID;
    private String CustomerTagID;
    private String Province;
    private String City;
    private String Area;
    private ArrayList<CustomerLabel> CustomerLables;

    public String getComment() {
        return Comment;
    }

    public String getStayInTime() {
        return StayInTime;
    }

    public String getBirthday() {
        return Birthday;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getUserName() {
        return UserName;
    }

    public String getCreditMoney() {
        return CreditMoney;
    }

    public String getLevelName() {
        return LevelName;
    }

    public String getName() {
        return Name;
    }

    public String getUnitName() {
        return UnitName;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getIdType() {
        return IdType;
    }

    public String getIdCode() {
        return IdCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public String getAddress() {
        return Address;
    }

    public String getProUserName() {
        return ProUserName;
    }

    public String getProCustomerName() {
        return ProCustomerName;
    }

    public int getCusromerType() {
        return CusromerType;
    }

    public String getImgs() {
        return Imgs;
    }

    public String getProUserID() {
        return ProUserID;
    }

    public String getProCustomerID() {
        return ProCustomerID;
    }

    public String getLabelName() {
        return LabelName;
    }

    public String getManagerID() {
        return ManagerID;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getLevelID() {
        return LevelID;
    }

    public String getCustomerTagID() {
        return CustomerTagID;
    }

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return City;
    }

    public String getArea() {
        return Area;
    }

    public ArrayList<CustomerLabel> getCustomerLables() {
        return CustomerLables;
    }
}

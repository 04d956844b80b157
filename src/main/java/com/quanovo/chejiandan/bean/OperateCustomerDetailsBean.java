/*
 * Read-only customer profile of contact, identity, address, referral, label and ownership fields,
 * each behind a getter with no setter. Address data appear twice, as province, city and area
 * beside provinceName, cityName and areaName, and the class keeps both sets without linking them.
 */
package com.quanovo.chejiandan.bean;

import java.util.ArrayList;

public class OperateCustomerDetailsBean {

    private String comment;
    private String stayInTime;
    private String birthday;
    private String mobilePhone;
    private String customerName;
    private String userName;
    /**
     * creditMoney is a String, so using it as an amount needs parsing and handling of null or
     * blank text.
     */
    private String creditMoney;
    private String levelName;
    private String name;
    private String unitName;
    private String shopName;
    private String idType;
    private String idCode;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    /**
     * proUserName and proCustomerName sit beside proUserID and proCustomerID; names and ids are
     * stored separately and never checked against each other.
     */
    private String proUserName;
    private String proCustomerName;
    /**
     * cusromerType is the only int field, so it reads 0 when absent; the field and getCusromerType
     * keep that spelling as they stand.
     */
    private int cusromerType;
    /**
     * imgs is one String, not a list, and the class does no splitting or parsing of it.
     */
    private String imgs;
    private String proUserID;
    private String proCustomerID;
    private String labelName;
    private String managerID;
    private String shopID;
    private String levelID;
    private String customerTagID;
    private String province;
    private String city;
    private String area;
    /**
     * customerLables is declared as ArrayList rather than List, and getCustomerLables returns that
     * stored list directly, so changes made through it alter this object. It is null when absent
     * and is kept separately from the single labelName string.
     */
    private ArrayList<CustomerLabel> customerLables;

    public String getComment() {
        return comment;
    }

    public String getStayInTime() {
        return stayInTime;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getName() {
        return name;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getProUserName() {
        return proUserName;
    }

    public String getProCustomerName() {
        return proCustomerName;
    }

    public int getCusromerType() {
        return cusromerType;
    }

    public String getImgs() {
        return imgs;
    }

    public String getProUserID() {
        return proUserID;
    }

    public String getProCustomerID() {
        return proCustomerID;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getManagerID() {
        return managerID;
    }

    public String getShopID() {
        return shopID;
    }

    public String getLevelID() {
        return levelID;
    }

    public String getCustomerTagID() {
        return customerTagID;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public ArrayList<CustomerLabel> getCustomerLables() {
        return customerLables;
    }
}

/*
 * Read-only holder for one customer record: contact and identity fields, region codes paired with
 * display names, manager, credit, level, tag and unit references, plus a type code. Every field is
 * private and has only a getter, with no constructor or setter. Within this class the values
 * therefore stay at their defaults (null, or 0 for the int) until something outside the shown
 * methods fills the fields, such as reflection-based deserialization.
 */
package com.quanovo.chejiandan.bean;

public class OperateCustomerExistBean {

    private String proUserID;
    private String proCustomerID;
    private String id;
    private String mobilePhone;
    private String customerName;
    private String proUserName;
    private String proCustomerName;
    private String iDType;
    private String iDCode;
    /**
     * Each region level is stored twice, as a code and as a display name (province/provinceName,
     * city/cityName, area/areaName). Nothing here keeps the two in step, so a code and its name
     * can disagree if they arrive that way.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String area;
    private String areaName;
    private String address;
    private String managerID;
    private String userName;
    /**
     * creditMoney is a String rather than a number, so any arithmetic on it first needs parsing
     * that copes with null or non-numeric text.
     */
    private String creditMoney;
    private String stayInTime1;
    private String levelId;
    private String levelName;
    private String tagsId;
    private String tagsName;
    private String customerUnitID;
    private String unitName;
    /**
     * cusromerType is a primitive int, so an absent value reads as 0 rather than null, and the
     * getter alone cannot tell a missing type from a type of 0.
     */
    private int cusromerType;
    private String birthday1;
    private String comment;

    public String getProUserID() {
        return proUserID;
    }

    public String getProCustomerID() {
        return proCustomerID;
    }

    public String getId() {
        return id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getProUserName() {
        return proUserName;
    }

    public String getProCustomerName() {
        return proCustomerName;
    }

    public String getiDType() {
        return iDType;
    }

    public String getiDCode() {
        return iDCode;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getManagerID() {
        return managerID;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public String getStayInTime1() {
        return stayInTime1;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getTagsId() {
        return tagsId;
    }

    public String getTagsName() {
        return tagsName;
    }

    public String getCustomerUnitID() {
        return customerUnitID;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getCusromerType() {
        return cusromerType;
    }

    public String getBirthday1() {
        return birthday1;
    }

    public String getComment() {
        return comment;
    }
}

/*
 * Describes one shop as seen by a staff member. Most shop attributes can only be read, while three
 * boolean flags (login, default, show) also have setters and are the only state client code can
 * change after the object exists. No constructor or setter fills the read-only fields, so their
 * values can arrive only by writing the fields directly, as reflection does. Otherwise strings
 * read null and numbers read zero, and the three flags start false.
 */
package com.quanovo.chejiandan.bean.mall;

public class MallStaffShopInfoObject {

    private String openingTime;
    private String shopName;
    private String description;
    /**
     * The state, type and report values are ints, so a missing value reads as 0 and can't be told
     * apart from an explicit 0.
     */
    private int shopState;
    private int createType;
    private String managerID;
    private String twoRegionName;
    private String twoRegion;
    private String legalPersonName;
    private int accountSize;
    private String cityName;
    private String contactorWxOpenID;
    private String miniV2ShopScore;
    private String shopCode;
    private String address;
    private String brands;
    private String business;
    private int isCheckReport;
    private String shopOpeningTime;
    private String createTime;
    private String regionId;
    private int ypCompanyID;
    private String contactorPhone;
    private String endTime;
    private String shopFullName;
    private String contactor;
    private String helpMobile;
    private String provinceName;
    private String legalPersonMobile;
    private int orderTime;
    private String province;
    private String areaName;
    private String salesManager;
    private String id;
    /**
     * This is the only long field; values above 2147483647 fit here but would not fit in
     * yearPrice, which is an int.
     */
    private long yearQuota;
    private int yearPrice;
    /**
     * The coordinates are kept as text, so converting them to numbers and handling null or blank
     * values is up to the caller.
     */
    private String lat;
    private String area;
    private String lng;
    private String shopLevel;
    private String shopSource;
    private String tags;
    private String shopNameAbbreviation;
    private String mobilePhone;
    private int shopType;
    private String region;
    private String unionID;
    private String city;
    private String regionName;
    private String startTime;
    private String shopScore;
    private String expiredDate;
    private int orderType;
    private int reShopType;
    /**
     * It has a reader, isSuper(), but no setter, so unlike the three flags below it can't be
     * changed by client code.
     */
    private boolean isSuper;
    /**
     * The false initializers match Java's default for boolean fields, so removing them would not
     * change behavior.
     */
    private boolean isLogin = false;
    private boolean isDefault=false;
    private boolean isShow=false;
    /**
     * With is-prefixed readers and the setLogin, setDefault and setShow writers, JavaBeans
     * introspection names these properties login, default and show, while the fields keep the is
     * prefix.
     */
    public boolean isLogin() {
        return isLogin;
    }
    public boolean isDefault() {
        return isDefault;
    }
    public boolean isShow() {
        return isShow;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
    public void setShow(boolean show) {
        isShow = show;
    }
    /**
     * Under the same rule this reader exposes a property named super, which is read-only because
     * no setSuper exists.
     */
    public boolean isSuper() {
        return isSuper;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getLegalPersonMobile() {
        return legalPersonMobile;
    }

    public int getOrderTime() {
        return orderTime;
    }

    public String getProvince() {
        return province;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getSalesManager() {
        return salesManager;
    }

    public String getId() {
        return id;
    }

    public long getYearQuota() {
        return yearQuota;
    }

    public int getYearPrice() {
        return yearPrice;
    }

    public String getLat() {
        return lat;
    }

    public String getArea() {
        return area;
    }

    public String getLng() {
        return lng;
    }

    public String getShopLevel() {
        return shopLevel;
    }

    public String getShopSource() {
        return shopSource;
    }

    public String getTags() {
        return tags;
    }

    public String getShopNameAbbreviation() {
        return shopNameAbbreviation;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getShopType() {
        return shopType;
    }

    public String getRegion() {
        return region;
    }

    public String getUnionID() {
        return unionID;
    }

    public String getCity() {
        return city;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDescription() {
        return description;
    }

    public int getShopState() {
        return shopState;
    }

    public int getCreateType() {
        return createType;
    }

    public String getManagerID() {
        return managerID;
    }

    public String getTwoRegionName() {
        return twoRegionName;
    }

    public String getTwoRegion() {
        return twoRegion;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public int getAccountSize() {
        return accountSize;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactorWxOpenID() {
        return contactorWxOpenID;
    }

    public String getShopScore() {
        return shopScore;
    }

    public int getReShopType() {
        return reShopType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getMiniV2ShopScore() {
        return miniV2ShopScore;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getAddress() {
        return address;
    }

    public String getBrands() {
        return brands;
    }

    public String getBusiness() {
        return business;
    }

    /**
     * Despite the Is in its name this returns an int, not a boolean, so callers must compare it
     * against a number rather than use it directly as a condition.
     */
    public int getIsCheckReport() {
        return isCheckReport;
    }

    public String getShopOpeningTime() {
        return shopOpeningTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRegionId() {
        return regionId;
    }

    public int getYpCompanyID() {
        return ypCompanyID;
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getShopFullName() {
        return shopFullName;
    }

    public String getContactor() {
        return contactor;
    }

    /**
     * Like the other readers, this returns the field's current reference without copying or
     * normalizing it, so the result may be null.
     */
    public String getHelpMobile() {
        return helpMobile;
    }

}

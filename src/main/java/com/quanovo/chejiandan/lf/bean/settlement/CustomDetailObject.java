/*
 * Holds one customer record as text fields for identity, contact, region, type codes, credit,
 * receivable terms and creation data, plus the boolean isPerfect. Most getters return the field
 * unchanged. getCustomerName and getMobilePhone instead pass their value through
 * StringUtils.getNullOrString, so those two may read back differently from what was set. Setters
 * do no checking and store null as given.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

import com.quanovo.chejiandan.utils.StringUtils;

/*
* *****************************************客户管理
* */

public class CustomDetailObject {
    private String lastTime;
    private String province;
    private String areaName;
    private String cusromerType;
    private String id;
    /**
     * Separate from Stringegral; neither is computed from the other here, and both are stored as
     * given text.
     */
    private String totalStringegral;
    private String area;
    private String imgs;
    private String idType;
    /**
     * Under JavaBeans naming, getCType and setCType map to a property named CType while the field
     * is cType, so tools that match by field name and tools that match by accessor see different
     * names.
     */
    private String cType;
    /**
     * Money values here are text, so any sum or limit check must parse them first and handle null.
     */
    private String creditMoney;
    private String customerName;
    private String stayInMoney;
    private String mobilePhone;
    private String sourceType;
    private String levelID;
    /**
     * shopID and createShopID are independent; setting one does not set the other.
     */
    private String shopID;
    private String provinceName;
    private String unionID;
    private String city;
    private String pjType;
    private String cityName;
    private String Stringegral;
    /**
     * The type, days and month fields are stored separately; nothing here ties arAmtDueDateDays or
     * arAmtDueDateMonth to the value of arAmtDueDateType.
     */
    private String arAmtDueDateType;
    private String piType;
    private String address;
    /**
     * spelling and shortSpelling are set directly and are not derived from customerName in this
     * class.
     */
    private String spelling;
    private String idCode;
    private String rebateState;
    private String createShopID;
    private String arAmtDueDateDays;
    private String arAmtDueDateMonth;
    private String createTime;
    private String shortSpelling;
    /**
     * A primitive boolean, so it reads false when never set; its accessors setIsPerfect and
     * getIsPerfect give a bean property named isPerfect.
     */
    private boolean isPerfect;
    private String comment;

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setCusromerType(String cusromerType) {
        this.cusromerType = cusromerType;
    }

    public String getCusromerType() {
        return cusromerType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTotalStringegral(String totalStringegral) {
        this.totalStringegral = totalStringegral;
    }

    public String getTotalStringegral() {
        return totalStringegral;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getImgs() {
        return imgs;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdType() {
        return idType;
    }

    public void setCType(String cType) {
        this.cType = cType;
    }

    public String getCType() {
        return cType;
    }

    public void setCreditMoney(String creditMoney) {
        this.creditMoney = creditMoney;
    }

    public String getCreditMoney() {
        return creditMoney;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        // Returns StringUtils.getNullOrString(customerName) rather than the raw field, so a stored
        // null or value may come back altered.
        return StringUtils.getNullOrString(customerName);
    }

    public void setStayInMoney(String stayInMoney) {
        this.stayInMoney = stayInMoney;
    }

    public String getStayInMoney() {
        return stayInMoney;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        // Wrapped the same way as getCustomerName; these two are the only getters in this class
        // that do not return the raw field.
        return StringUtils.getNullOrString(mobilePhone);
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getLevelID() {
        return levelID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopID() {
        return shopID;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setPjType(String pjType) {
        this.pjType = pjType;
    }

    public String getPjType() {
        return pjType;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Assigns without this. because the capitalized field Stringegral and the parameter
     * stringegral differ in case.
     */
    public void setStringegral(String stringegral) {
        Stringegral = stringegral;
    }

    public String getStringegral() {
        return Stringegral;
    }

    public void setArAmtDueDateType(String arAmtDueDateType) {
        this.arAmtDueDateType = arAmtDueDateType;
    }

    public String getArAmtDueDateType() {
        return arAmtDueDateType;
    }

    public void setPiType(String piType) {
        this.piType = piType;
    }

    public String getPiType() {
        return piType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    public String getSpelling() {
        return spelling;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setRebateState(String rebateState) {
        this.rebateState = rebateState;
    }

    public String getRebateState() {
        return rebateState;
    }

    public void setCreateShopID(String createShopID) {
        this.createShopID = createShopID;
    }

    public String getCreateShopID() {
        return createShopID;
    }

    public void setArAmtDueDateDays(String arAmtDueDateDays) {
        this.arAmtDueDateDays = arAmtDueDateDays;
    }

    public String getArAmtDueDateDays() {
        return arAmtDueDateDays;
    }

    public void setArAmtDueDateMonth(String arAmtDueDateMonth) {
        this.arAmtDueDateMonth = arAmtDueDateMonth;
    }

    public String getArAmtDueDateMonth() {
        return arAmtDueDateMonth;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Like lastTime, this is text with no parsing, so any ordering or age check must convert it
     * first.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setShortSpelling(String shortSpelling) {
        this.shortSpelling = shortSpelling;
    }

    public String getShortSpelling() {
        return shortSpelling;
    }

    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }

    public boolean getIsPerfect() {
        return isPerfect;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }
}

/*
 * Holds one card's details as typed values: text as String, counts and points as int, and the two
 * discounts as double. Every setter stores its argument unchanged and every getter returns the
 * stored value, with nothing derived from one field to another. Unset ints read as 0 and doubles
 * as 0.0, so an absent value cannot be told apart from a real zero, while unset strings read as
 * null.
 */
package com.quanovo.chejiandan.lf.bean.card;

public class CardInfoBean {
    /**
     * cName and cPhone use getCName and setCName style accessors; under the JavaBeans rule a name
     * starting with two capitals keeps them, so introspection reports the properties as CName and
     * CPhone, not as the field names.
     */
    private String cName;
    private String operatorName;
    /**
     * carState is an int here while CardItemBean declares a field of the same name as String, so
     * copying between the two needs an explicit conversion, and a non-numeric string cannot become
     * this int.
     */
    private int carState;
    private String plateNumberTxt;
    private String cardCode;
    private String unionId;
    private String operatorId;
    /**
     * createTimeTxt1, createTimeTxt and createTime are three separate fields; setting one leaves
     * the others as they were.
     */
    private String createTimeTxt1;
    /**
     * autoUpgrade, like every int field here, reads 0 until set, and the class defines no named
     * constants for its values.
     */
    private int autoUpgrade;
    /**
     * totalIntegral, usedIntegral and integral are independent ints; no relation among them is
     * computed or checked in this class, and any value, negative included, is accepted.
     */
    private int totalIntegral;
    private String equityEndTime;
    private String name;
    /**
     * cardState and cardStateTxt are separate fields; neither is derived from the other.
     */
    private String cardState;
    private String cardName;
    private String cardSystemId;
    private int usedIntegral;
    private String createTime;
    private String cPhone;
    private String customerName;
    private String validDate;
    private String equityName;
    /**
     * itemDiscount and goodsDiscount are doubles, so a decimal such as 0.9 is held in binary
     * floating point and may not be exact; this class does no rounding.
     */
    private double itemDiscount;
    private String id;
    private String createTimeTxt;
    private String customerId;
    private String cardStateTxt;
    private String shopName;
    /**
     * validMonth is an int held apart from validDate and expireTime, and no date is computed from
     * it here.
     */
    private int validMonth;
    private String cardEquityId;
    /**
     * isDeleted is an int, so its getter is getIsDeleted rather than an is-prefixed one, which the
     * JavaBeans rules allow only for boolean properties.
     */
    private int isDeleted;
    private String mobilePhone;
    private int integral;
    private String comment;
    private int growthValue;
    private double goodsDiscount;
    /**
     * expireTimeTxt and expireTime are set separately; updating one does not refresh the other.
     */
    private String expireTimeTxt;
    private String expireTime;
    private String shopId;

    public void setAutoUpgrade(int autoUpgrade) {
        this.autoUpgrade = autoUpgrade;
    }

    public int getAutoUpgrade() {
        return autoUpgrade;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String getCName() {
        return cName;
    }

    public void setCPhone(String cPhone) {
        this.cPhone = cPhone;
    }

    public String getCPhone() {
        return cPhone;
    }

    public void setCarState(int carState) {
        this.carState = carState;
    }

    public int getCarState() {
        return carState;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardEquityId(String cardEquityId) {
        this.cardEquityId = cardEquityId;
    }

    public String getCardEquityId() {
        return cardEquityId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardState(String cardState) {
        this.cardState = cardState;
    }

    public String getCardState() {
        return cardState;
    }

    public void setCardStateTxt(String cardStateTxt) {
        this.cardStateTxt = cardStateTxt;
    }

    public String getCardStateTxt() {
        return cardStateTxt;
    }

    public void setCardSystemId(String cardSystemId) {
        this.cardSystemId = cardSystemId;
    }

    public String getCardSystemId() {
        return cardSystemId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTimeTxt(String createTimeTxt) {
        this.createTimeTxt = createTimeTxt;
    }

    public String getCreateTimeTxt() {
        return createTimeTxt;
    }

    public void setCreateTimeTxt1(String createTimeTxt1) {
        this.createTimeTxt1 = createTimeTxt1;
    }

    public String getCreateTimeTxt1() {
        return createTimeTxt1;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setEquityEndTime(String equityEndTime) {
        this.equityEndTime = equityEndTime;
    }

    public String getEquityEndTime() {
        return equityEndTime;
    }

    public void setEquityName(String equityName) {
        this.equityName = equityName;
    }

    public String getEquityName() {
        return equityName;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTimeTxt(String expireTimeTxt) {
        this.expireTimeTxt = expireTimeTxt;
    }

    public String getExpireTimeTxt() {
        return expireTimeTxt;
    }

    /**
     * No range check is made, so a value above 1 or below 0 is stored as given.
     */
    public void setGoodsDiscount(double goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    public double getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setItemDiscount(double itemDiscount) {
        this.itemDiscount = itemDiscount;
    }

    public double getItemDiscount() {
        return itemDiscount;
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

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setPlateNumberTxt(String plateNumberTxt) {
        this.plateNumberTxt = plateNumberTxt;
    }

    public String getPlateNumberTxt() {
        return plateNumberTxt;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUsedIntegral(int usedIntegral) {
        this.usedIntegral = usedIntegral;
    }

    public int getUsedIntegral() {
        return usedIntegral;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidMonth(int validMonth) {
        this.validMonth = validMonth;
    }

    public int getValidMonth() {
        return validMonth;
    }
}

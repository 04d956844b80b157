/*
 * Holds one element of CardListBean's Items, with the same field names as CardInfoBean. Every
 * field is a String, including the counts, points, flags and discounts that CardInfoBean keeps as
 * int or double. Setters store the text unchanged and getters return it, so arithmetic or
 * comparison needs parsing first, and an unset field reads as null rather than 0.
 */
package com.quanovo.chejiandan.lf.bean.card;

public class CardItemBean {
    /**
     * cName and cPhone use getCName-style accessors; the JavaBeans rule keeps a name starting with
     * two capitals unchanged, so introspection reports CName and CPhone, not the field names.
     */
    private String cName;
    private String operatorName;
    /**
     * carState, like the other number-like fields here, may hold text that does not parse;
     * Integer.parseInt on such a value, on null or on an empty string throws
     * NumberFormatException.
     */
    private String carState;
    private String plateNumberTxt;
    private String cardCode;
    private String unionId;
    private String operatorId;
    private String createTimeTxt1;
    /**
     * autoUpgrade is text here but an int in CardInfoBean, so copying a value across needs
     * Integer.parseInt one way and String.valueOf the other, for example "1" parses to 1 and 1
     * turns back into "1".
     */
    private String autoUpgrade;
    /**
     * totalIntegral and usedIntegral are text, so comparing them as strings orders by characters:
     * "100" sorts before "20" because '1' precedes '2'; parse before comparing.
     */
    private String totalIntegral;
    private String equityEndTime;
    private String name;
    /**
     * cardState and cardStateTxt are independent strings; changing one does not update the other.
     */
    private String cardState;
    private String cardName;
    private String cardSystemId;
    private String usedIntegral;
    private String createTime;
    private String cPhone;
    private String customerName;
    private String validDate;
    private String equityName;
    /**
     * itemDiscount is text; Double.parseDouble("0.85") gives 0.85, that method trims surrounding
     * spaces first, and a null argument makes it throw NullPointerException.
     */
    private String itemDiscount;
    private String id;
    /**
     * createTimeTxt, createTimeTxt1 and createTime are separate strings, and none is derived from
     * another.
     */
    private String createTimeTxt;
    private String customerId;
    private String cardStateTxt;
    private String shopName;
    /**
     * validMonth is a string held apart from validDate, and nothing here adds it to a date.
     */
    private String validMonth;
    private String cardEquityId;
    /**
     * isDeleted holds text, so testing it for a value needs equals or a parsed comparison; == on
     * two String references compares identity, not content.
     */
    private String isDeleted;
    private String mobilePhone;
    private String integral;
    private String comment;
    private String growthValue;
    /**
     * goodsDiscount stays text until parsed, and an empty string makes Double.parseDouble throw
     * NumberFormatException.
     */
    private String goodsDiscount;
    private String expireTimeTxt;
    private String expireTime;
    private String shopId;

    /**
     * Accessors follow no fixed order relative to the fields; each getter returns its field and
     * each setter overwrites it, so the last call wins.
     */
    public String getPlateNumberTxt() {
        return plateNumberTxt;
    }

    public void setPlateNumberTxt(String plateNumberTxt) {
        this.plateNumberTxt = plateNumberTxt;
    }

    public void setCPhone(String cPhone) {
        this.cPhone = cPhone;
    }

    public String getCPhone() {
        return cPhone;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setItemDiscount(String itemDiscount) {
        this.itemDiscount = itemDiscount;
    }

    public String getItemDiscount() {
        return itemDiscount;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setGoodsDiscount(String goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    public String getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setCreateTimeTxt(String createTimeTxt) {
        this.createTimeTxt = createTimeTxt;
    }

    public String getCreateTimeTxt() {
        return createTimeTxt;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public String getCName() {
        return cName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setExpireTimeTxt(String expireTimeTxt) {
        this.expireTimeTxt = expireTimeTxt;
    }

    public String getExpireTimeTxt() {
        return expireTimeTxt;
    }

    public void setCardState(String cardState) {
        this.cardState = cardState;
    }

    public String getCardState() {
        return cardState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setEquityEndTime(String equityEndTime) {
        this.equityEndTime = equityEndTime;
    }

    public String getEquityEndTime() {
        return equityEndTime;
    }

    public void setCreateTimeTxt1(String createTimeTxt1) {
        this.createTimeTxt1 = createTimeTxt1;
    }

    public String getCreateTimeTxt1() {
        return createTimeTxt1;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setAutoUpgrade(String autoUpgrade) {
        this.autoUpgrade = autoUpgrade;
    }

    public String getAutoUpgrade() {
        return autoUpgrade;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    public String getGrowthValue() {
        return growthValue;
    }

    public void setValidMonth(String validMonth) {
        this.validMonth = validMonth;
    }

    public String getValidMonth() {
        return validMonth;
    }

    public void setCardEquityId(String cardEquityId) {
        this.cardEquityId = cardEquityId;
    }

    public String getCardEquityId() {
        return cardEquityId;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setEquityName(String equityName) {
        this.equityName = equityName;
    }

    public String getEquityName() {
        return equityName;
    }

    public void setCardSystemId(String cardSystemId) {
        this.cardSystemId = cardSystemId;
    }

    public String getCardSystemId() {
        return cardSystemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCardStateTxt(String cardStateTxt) {
        this.cardStateTxt = cardStateTxt;
    }

    public String getCardStateTxt() {
        return cardStateTxt;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setCarState(String carState) {
        this.carState = carState;
    }

    public String getCarState() {
        return carState;
    }

    public void setUsedIntegral(String usedIntegral) {
        this.usedIntegral = usedIntegral;
    }

    public String getUsedIntegral() {
        return usedIntegral;
    }

}

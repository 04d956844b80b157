/*
 * Holds one coupon record as text fields: amounts, counts, times, identifiers, names, sharing data
 * and the details of use or cancellation. Every field is a String that starts null. Each setter
 * stores its argument as given, null included, and each getter returns the stored value unchanged.
 * No parsing, defaulting or checking happens here, so anyone reading amounts, counts or times must
 * convert the text themselves.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

/**
 * No constructor is declared, so the implicit no-argument one builds an instance with every field
 * null, ready to be filled through the setters.
 */
public class CouponDetailObject {
    private String actMoney;//优惠券面额金额
    private String actName;//优惠券名称
    /**
     * Kept as text even though it is a count, so a caller must parse it and handle null or
     * non-numeric values before comparing or summing.
     */
    private String avaQty;//有效张数
    /**
     * A single String rather than a list; this class never splits it, so how several shop ids are
     * packed is left to whoever sets it.
     */
    private String avaShopIDS;//可用门店
    /**
     * Money values such as bossMoney, shopMoeny, payMoney, whereMoney and actMoney are kept as
     * text; nothing here adds them up or compares them against each other.
     */
    private String bossMoney;
    /**
     * The cancel fields and the used* fields are independent; setting usedState does not fill or
     * clear cancelTime or usedTime, so keeping them consistent is up to the caller.
     */
    private String cancelOperatorName;
    private String cancelTime;
    /**
     * Several identifier fields (code, couponCode, couponID, id, couponPackageCodeID, packID,
     * packageId, shopId) sit side by side with no link between them; each accessor touches only
     * its own field.
     */
    private String code;
    private String couContent;
    private String couponCode;
    private String couponID;//优惠券批次号
    private String couponPackageCodeID;
    private String createTime;
    private String customerID;
    private String customerName;
    private String discountType;
    /**
     * Stored as text beside startTime and endTime; no date arithmetic joins them in this class.
     */
    private String endOffsetDays;
    private String endTime;
    /**
     * Because the field itself is named getRestrict, its accessors are setGetRestrict and
     * getGetRestrict, and under JavaBeans naming the property name stays getRestrict.
     */
    private String getRestrict;
    private String id;
    private String mobilePhone;
    private String packID;
    private String packageId;
    private String packageName;
    private String payMoney;
    private String shareContent;
    private String shareCustomerID;
    private String shareDetailID;
    private String shareQty;
    private String shareTitle;
    private String shopId;
    /**
     * Field and accessors share this exact spelling, so a rename must cover the field,
     * setShopMoeny and getShopMoeny together to keep them matched.
     */
    private String shopMoeny;
    private String sourceOperatorName;
    private String sourceType;
    /**
     * Times are plain text, so neither the order of startTime before endTime nor any expiry is
     * enforced here.
     */
    private String startTime;
    private String taskDetailID;
    private String taskID;
    private String unionID;
    private String usedBizCode;
    private String usedBizID;
    private String usedBizType;
    private String usedOperatorID;
    private String usedOperatorName;
    private String usedShopID;
    private String usedShopName;
    /**
     * No set of allowed values is defined here; any check of the state is done by callers on the
     * raw text.
     */
    private String usedState;
    private String usedTime;
    private String whereMoney;
    private String wxIconUrl;
    private String wxNickName;
    private String wxOpenID;

    /**
     * Each setter assigns through this. because its parameter has the same name as the field and
     * would otherwise shadow it.
     */
    public void setWhereMoney(String whereMoney) {
        this.whereMoney = whereMoney;
    }

    public String getWhereMoney() {
        return whereMoney;
    }

    public void setShareCustomerID(String shareCustomerID) {
        this.shareCustomerID = shareCustomerID;
    }

    public String getShareCustomerID() {
        return shareCustomerID;
    }

    public void setUsedShopID(String usedShopID) {
        this.usedShopID = usedShopID;
    }

    public String getUsedShopID() {
        return usedShopID;
    }

    public void setUsedBizID(String usedBizID) {
        this.usedBizID = usedBizID;
    }

    public String getUsedBizID() {
        return usedBizID;
    }

    public void setCancelOperatorName(String cancelOperatorName) {
        this.cancelOperatorName = cancelOperatorName;
    }

    public String getCancelOperatorName() {
        return cancelOperatorName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActName() {
        return actName;
    }

    public void setEndOffsetDays(String endOffsetDays) {
        this.endOffsetDays = endOffsetDays;
    }

    public String getEndOffsetDays() {
        return endOffsetDays;
    }

    public void setTaskDetailID(String taskDetailID) {
        this.taskDetailID = taskDetailID;
    }

    public String getTaskDetailID() {
        return taskDetailID;
    }

    public void setUsedBizType(String usedBizType) {
        this.usedBizType = usedBizType;
    }

    public String getUsedBizType() {
        return usedBizType;
    }

    public void setUsedShopName(String usedShopName) {
        this.usedShopName = usedShopName;
    }

    public String getUsedShopName() {
        return usedShopName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUsedOperatorName(String usedOperatorName) {
        this.usedOperatorName = usedOperatorName;
    }

    public String getUsedOperatorName() {
        return usedOperatorName;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setBossMoney(String bossMoney) {
        this.bossMoney = bossMoney;
    }

    public String getBossMoney() {
        return bossMoney;
    }

    public void setShopMoeny(String shopMoeny) {
        this.shopMoeny = shopMoeny;
    }

    public String getShopMoeny() {
        return shopMoeny;
    }

    public void setShareDetailID(String shareDetailID) {
        this.shareDetailID = shareDetailID;
    }

    public String getShareDetailID() {
        return shareDetailID;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public String getCouponID() {
        return couponID;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCouponPackageCodeID(String couponPackageCodeID) {
        this.couponPackageCodeID = couponPackageCodeID;
    }

    public String getCouponPackageCodeID() {
        return couponPackageCodeID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setPackID(String packID) {
        this.packID = packID;
    }

    public String getPackID() {
        return packID;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setWxIconUrl(String wxIconUrl) {
        this.wxIconUrl = wxIconUrl;
    }

    public String getWxIconUrl() {
        return wxIconUrl;
    }

    public void setSourceOperatorName(String sourceOperatorName) {
        this.sourceOperatorName = sourceOperatorName;
    }

    public String getSourceOperatorName() {
        return sourceOperatorName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setCouContent(String couContent) {
        this.couContent = couContent;
    }

    public String getCouContent() {
        return couContent;
    }

    public void setUsedOperatorID(String usedOperatorID) {
        this.usedOperatorID = usedOperatorID;
    }

    public String getUsedOperatorID() {
        return usedOperatorID;
    }

    public void setWxOpenID(String wxOpenID) {
        this.wxOpenID = wxOpenID;
    }

    public String getWxOpenID() {
        return wxOpenID;
    }

    public void setAvaShopIDS(String avaShopIDS) {
        this.avaShopIDS = avaShopIDS;
    }

    public String getAvaShopIDS() {
        return avaShopIDS;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageId() {
        return packageId;
    }

    /**
     * Takes the amount as text, so "10" and "10.00" are stored as different strings; nothing here
     * normalizes them.
     */
    public void setActMoney(String actMoney) {
        this.actMoney = actMoney;
    }

    public String getActMoney() {
        return actMoney;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setAvaQty(String avaQty) {
        this.avaQty = avaQty;
    }

    public String getAvaQty() {
        return avaQty;
    }

    public void setGetRestrict(String getRestrict) {
        this.getRestrict = getRestrict;
    }

    /**
     * Returns the getRestrict field; the doubled get prefix comes from the field name, not from a
     * second lookup.
     */
    public String getGetRestrict() {
        return getRestrict;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setUsedState(String usedState) {
        this.usedState = usedState;
    }

    public String getUsedState() {
        return usedState;
    }

    public void setUsedBizCode(String usedBizCode) {
        this.usedBizCode = usedBizCode;
    }

    public String getUsedBizCode() {
        return usedBizCode;
    }

    public void setShareQty(String shareQty) {
        this.shareQty = shareQty;
    }

    public String getShareQty() {
        return shareQty;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Returns couponCode exactly as stored, null if it was never set; it is separate from code and
     * couponID.
     */
    public String getCouponCode() {
        return couponCode;
    }
}

/*
 * Caches the values a settlement needs: pay time, checkout, discount, coupon, integral, deposit,
 * card and stay-in amounts, notice choices and comments. Every money and scale value is a String,
 * so no arithmetic, rounding or format check happens here, and callers must parse the text when
 * they need numbers. Each field has exactly one getter and one setter, which store or return it
 * unchanged. Only isApp and couponCount are ints.
 */
package com.quanovo.chejiandan.lf.bean.settlement;

public class SettlementCacheObject {


    private String payTime;
    private String discountMoney;
    private String checkoutMoney;
    private String stayInMoney;
    /**
     * Despite their names, cardPrePayDetailList, payDetailList, stayInList and depositList are
     * each a single String. Any collection must be encoded to text before it is set, and decoded
     * again after it is read.
     */
    private String cardPrePayDetailList;
    private String payDetailList;
    private String comment;
    private String cardID;
    private String pMoney;
    private String stayInList;
    private String depositList;
    private String depositSum;
    private String cardMoneySum;
    private String f2cOil;
    private String giveCoupon;
    /**
     * An int code rather than a boolean; it reads 0 when unset, and nothing here limits it to 0 or
     * 1.
     */
    private int isApp;
    private String integralMoney;
    private String integralConsume;
    private String integral;
    /**
     * Kept apart from couponMoney, and nothing checks that the two agree; when unset, the count is
     * 0 while the money is null.
     */
    private int couponCount;
    private String couponMoney;

    /**
     * The notice choices are Strings, not booleans, so their accepted values are settled by
     * whatever code sets and reads them.
     */
    private String smsNotice;
    private String wxNotice;
    private String totalDiscountMoney;
    /**
     * The scales stay as text and must be parsed to a number before they can be applied to an
     * amount.
     */
    private String integralAddScale;
    private String integralDeductionScale;
    private String differenceMoney;//实付金额与应收金额的差值
    private String discountDescription;//输入自定义优惠原因
    private String couponCustomerDetailID;



    /**
     * Held apart from discountMoney; nothing here derives one value from the other.
     */
    public String getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public void setTotalDiscountMoney(String totalDiscountMoney) {
        this.totalDiscountMoney = totalDiscountMoney;
    }

    public String getWxNotice() {
        return wxNotice;
    }

    public String getSmsNotice() {
        return smsNotice;
    }

    public String getGiveCoupon() {
        return giveCoupon;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public String getCouponCustomerDetailID() {
        return couponCustomerDetailID;
    }

    public String getDifferenceMoney() {
        return differenceMoney;
    }

    public int getIsApp() {
        return isApp;
    }

    public String getIntegralMoney() {
        return integralMoney;
    }

    public String getIntegralConsume() {
        return integralConsume;
    }

    public String getIntegral() {
        return integral;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }


    public String getIntegralAddScale() {
        return integralAddScale;
    }

    public String getIntegralDeductionScale() {
        return integralDeductionScale;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }



    public String getCheckoutMoney() {
        return checkoutMoney;
    }

    public String getStayInMoney() {
        return stayInMoney;
    }

    public String getCardPrePayDetailList() {
        return cardPrePayDetailList;
    }

    public String getPayDetailList() {
        return payDetailList;
    }

    public String getComment() {
        return comment;
    }

    public String getCardID() {
        return cardID;
    }

    /**
     * Bean introspection turns getpMoney into the property pMoney. A getter named getPMoney would
     * be reported as PMoney, because a name whose first two letters are capitals keeps its case.
     */
    public String getpMoney() {
        return pMoney;
    }

    public String getStayInList() {
        return stayInList;
    }

    public String getDepositList() {
        return depositList;
    }

    public String getDepositSum() {
        return depositSum;
    }

    public String getF2cOil() {
        return f2cOil;
    }

    public String getCardMoneySum() {
        return cardMoneySum;
    }

    public void setWxNotice(String wxNotice) {
        this.wxNotice = wxNotice;
    }

    public void setSmsNotice(String smsNotice) {
        this.smsNotice = smsNotice;
    }

    public void setGiveCoupon(String giveCoupon) {
        this.giveCoupon = giveCoupon;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setCouponCustomerDetailID(String couponCustomerDetailID) {
        this.couponCustomerDetailID = couponCustomerDetailID;
    }

    public void setDifferenceMoney(String differenceMoney) {
        this.differenceMoney = differenceMoney;
    }

    public void setIsApp(int isApp) {
        this.isApp = isApp;
    }

    public void setIntegralMoney(String integralMoney) {
        this.integralMoney = integralMoney;
    }

    public void setIntegralConsume(String integralConsume) {
        this.integralConsume = integralConsume;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setIntegralAddScale(String integralAddScale) {
        this.integralAddScale = integralAddScale;
    }

    public void setIntegralDeductionScale(String integralDeductionScale) {
        this.integralDeductionScale = integralDeductionScale;
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }



    public void setCheckoutMoney(String checkoutMoney) {
        this.checkoutMoney = checkoutMoney;
    }

    public void setStayInMoney(String stayInMoney) {
        this.stayInMoney = stayInMoney;
    }

    public void setCardPrePayDetailList(String cardPrePayDetailList) {
        this.cardPrePayDetailList = cardPrePayDetailList;
    }

    public void setPayDetailList(String payDetailList) {
        this.payDetailList = payDetailList;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    /**
     * Keeps the same lowercase p as getpMoney, so both methods map to the single property pMoney.
     */
    public void setpMoney(String pMoney) {
        this.pMoney = pMoney;
    }

    public void setStayInList(String stayInList) {
        this.stayInList = stayInList;
    }

    public void setDepositList(String depositList) {
        this.depositList = depositList;
    }

    public void setDepositSum(String depositSum) {
        this.depositSum = depositSum;
    }

    public void setF2cOil(String f2cOil) {
        this.f2cOil = f2cOil;
    }

    public void setCardMoneySum(String cardMoneySum) {
        this.cardMoneySum = cardMoneySum;
    }
}

/*
 * Holds one receivable payment or history record as plain fields, each with a getter and setter
 * and no logic between them. Thirteen of its fields are doubles holding amounts, three are int
 * codes, and the rest are text; no method adds, compares or validates any of them. Several fields
 * share names with AccountsReceivableDetailsItemBean, such as checkOutID, recvedMoney and
 * remainderMoney, but no conversion between the two classes exists here. Unset values read as
 * null, 0.0 or 0 depending on type.
 */
package com.quanovo.chejiandan.lf.bean.accountsreceivable;

public class AccountsReceivableHistoryBean {
    /**
     * Starts with a capital letter, unlike the other fields; its accessors are getPMoney and
     * setPMoney.
     */
    private double PMoney;
    private double amountDiscountMoney;
    /**
     * amountMoney, checkoutMoney and recvedMoney are each set independently; remainderMoney is not
     * recomputed when any of them changes.
     */
    private double amountMoney;
    private String bizCode;
    private String bizID;
    private String bizTime;
    private String bizType;
    private String cardID;
    /**
     * cardMoneyC, cardMoneyD and cardMoneyT are three separate doubles; no total across them is
     * kept or checked here.
     */
    private double cardMoneyC;
    private double cardMoneyD;
    private double cardMoneyT;
    /**
     * Spelled with a capital O, like the same field in the details bean, while the amount beside
     * it is checkoutMoney.
     */
    private String checkOutID;
    private double checkoutMoney;
    private String comment;
    private double couponMoney;
    private String createTime;
    private String customerID;
    private String customerName;
    /**
     * Free text stored beside discountMoney and amountDiscountMoney; none of the three is derived
     * from the others.
     */
    private String discountDescription;
    private double discountMoney;
    private String id;
    private double integralMoney;
    /**
     * The time values lastPayTime, bizTime and createTime are plain text returned exactly as set,
     * with no parsing.
     */
    private String lastPayTime;
    private String lastPayeeName;
    /**
     * Held as text, while payState and payType are int codes, so payMethod must be compared with
     * equals and the others with ==.
     */
    private String payMethod;
    private int payState;
    private int payType;
    private String plateNumber;
    private double recvedMoney;
    private double remainderMoney;
    /**
     * An int rather than a boolean, so any value can be stored; nothing here limits it to 0 or 1,
     * and an unset flag reads as 0.
     */
    private int revokeFlag;
    private String shopID;
    private double stayInMoney;
    /**
     * Shares its name with a field in the details and list item beans; the value is stored here
     * without any link to those objects.
     */
    private String unionID;

    public void setIntegralMoney(double integralMoney) {
        this.integralMoney = integralMoney;
    }

    public double getIntegralMoney() {
        return integralMoney;
    }

    public void setLastPayTime(String lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public String getLastPayTime() {
        return lastPayTime;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setRecvedMoney(double recvedMoney) {
        this.recvedMoney = recvedMoney;
    }

    public double getRecvedMoney() {
        return recvedMoney;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setCardMoneyD(double cardMoneyD) {
        this.cardMoneyD = cardMoneyD;
    }

    public double getCardMoneyD() {
        return cardMoneyD;
    }

    /**
     * Any int is accepted; no set of allowed codes is enforced.
     */
    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getPayState() {
        return payState;
    }

    public void setCheckoutMoney(double checkoutMoney) {
        this.checkoutMoney = checkoutMoney;
    }

    public double getCheckoutMoney() {
        return checkoutMoney;
    }

    public void setRevokeFlag(int revokeFlag) {
        this.revokeFlag = revokeFlag;
    }

    public int getRevokeFlag() {
        return revokeFlag;
    }

    public void setCardMoneyC(double cardMoneyC) {
        this.cardMoneyC = cardMoneyC;
    }

    public double getCardMoneyC() {
        return cardMoneyC;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public void setLastPayeeName(String lastPayeeName) {
        this.lastPayeeName = lastPayeeName;
    }

    public String getLastPayeeName() {
        return lastPayeeName;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethod() {
        return payMethod;
    }

    /**
     * cardID is text only; setting it does not touch the three card amounts.
     */
    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCardID() {
        return cardID;
    }

    public void setRemainderMoney(double remainderMoney) {
        this.remainderMoney = remainderMoney;
    }

    public double getRemainderMoney() {
        return remainderMoney;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setAmountMoney(double amountMoney) {
        this.amountMoney = amountMoney;
    }

    public double getAmountMoney() {
        return amountMoney;
    }

    /**
     * Stores any double as given, including negatives or NaN, with no rounding.
     */
    public void setPMoney(double PMoney) {
        this.PMoney = PMoney;
    }

    public double getPMoney() {
        return PMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setBizTime(String bizTime) {
        this.bizTime = bizTime;
    }

    public String getBizTime() {
        return bizTime;
    }

    public void setStayInMoney(double stayInMoney) {
        this.stayInMoney = stayInMoney;
    }

    public double getStayInMoney() {
        return stayInMoney;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setBizID(String bizID) {
        this.bizID = bizID;
    }

    public String getBizID() {
        return bizID;
    }

    public void setCardMoneyT(double cardMoneyT) {
        this.cardMoneyT = cardMoneyT;
    }

    public double getCardMoneyT() {
        return cardMoneyT;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopID() {
        return shopID;
    }

    public void setCheckOutID(String checkOutID) {
        this.checkOutID = checkOutID;
    }

    public String getCheckOutID() {
        return checkOutID;
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public void setAmountDiscountMoney(double amountDiscountMoney) {
        this.amountDiscountMoney = amountDiscountMoney;
    }

    public double getAmountDiscountMoney() {
        return amountDiscountMoney;
    }
}

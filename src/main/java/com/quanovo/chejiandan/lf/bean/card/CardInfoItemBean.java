/*
 * Holds one entry of the lists kept by CardDetailsBean: identifiers, names and times as strings,
 * counts and flags as int, and a discount amount as double. Every setter stores its argument
 * unchanged and every getter returns it. The class computes nothing, so counts such as useCount
 * and usedCount are only as consistent as the values put in.
 */
package com.quanovo.chejiandan.lf.bean.card;

public class CardInfoItemBean {
    private String comment;
    /**
     * type and discountType are plain ints with no named constants here, so their meaning lives
     * wherever they are produced or read; an unset one reads as 0, the same as an explicit 0.
     */
    private int type;
    private int useCount;
    /**
     * discountNum is a double, so fractional values are held in binary floating point, and no
     * rounding or range check is done.
     */
    private double discountNum;
    private String bizId;
    private String unionId;
    private String categoryId;
    private int discountType;
    private String createShopID;
    /**
     * expireTime and createTime are unparsed strings, and no date comparison happens in this
     * class.
     */
    private String expireTime;
    private String categoryName;
    private String bizName;
    private String id;
    private String bizCode;
    private String equityId;
    private String customerId;
    private String cardId;
    /**
     * useCount and usedCount differ by one letter and are separate fields; no remaining count is
     * derived from them and no order between them is enforced, so a caller wanting one subtracts
     * itself, for example 10 and 3 giving 7.
     */
    private int usedCount;
    /**
     * replacedNum, replacedBizId and replacedBizName are set independently; none is cleared or
     * filled when another changes.
     */
    private int replacedNum;
    /**
     * isUnlimitedCount and isNow are ints, not booleans, so their accessors are
     * getIsUnlimitedCount and getIsNow, and any value is stored as given, not limited to 0 and 1.
     */
    private int isUnlimitedCount;
    private int isNow;
    private String createTime;
    private String equityDetailId;
    private String replacedBizId;
    private String replacedBizName;

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getBizName() {
        return bizName;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setCreateShopID(String createShopID) {
        this.createShopID = createShopID;
    }

    public String getCreateShopID() {
        return createShopID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setDiscountNum(double discountNum) {
        this.discountNum = discountNum;
    }

    public double getDiscountNum() {
        return discountNum;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setEquityDetailId(String equityDetailId) {
        this.equityDetailId = equityDetailId;
    }

    public String getEquityDetailId() {
        return equityDetailId;
    }

    public void setEquityId(String equityId) {
        this.equityId = equityId;
    }

    public String getEquityId() {
        return equityId;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIsNow(int isNow) {
        this.isNow = isNow;
    }

    public int getIsNow() {
        return isNow;
    }

    public void setIsUnlimitedCount(int isUnlimitedCount) {
        this.isUnlimitedCount = isUnlimitedCount;
    }

    public int getIsUnlimitedCount() {
        return isUnlimitedCount;
    }

    public void setReplacedBizId(String replacedBizId) {
        this.replacedBizId = replacedBizId;
    }

    public String getReplacedBizId() {
        return replacedBizId;
    }

    public void setReplacedBizName(String replacedBizName) {
        this.replacedBizName = replacedBizName;
    }

    public String getReplacedBizName() {
        return replacedBizName;
    }

    public void setReplacedNum(int replacedNum) {
        this.replacedNum = replacedNum;
    }

    public int getReplacedNum() {
        return replacedNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public int getUsedCount() {
        return usedCount;
    }
}

/*
 * Holds one payment line of a member-level sheet as plain strings, read back only through getters.
 * With no setters or constructor, each field stays null until something fills it reflectively.
 * Instances appear as the elements of MemberDetailBean's payMethodList.
 */
package com.quanovo.chejiandan.lf.bean.member;

public class MemberDetailItemBean {
    /**
     * The stay fields form their own customer ID, name and type group, separate from customerID
     * below; nothing in this class checks that the two agree.
     */
    private String stayCustomerID;
    private String unionID;
    private String payTime;
    private String accountName;
    private String stayName;
    private String operatorName;
    private String payeeName;
    private String cardName;
    private String payType;
    /**
     * payMoney, cardMoney and discountMoney are text, so sums over several lines need each value
     * parsed first, and a null entry must be skipped or treated as zero by the caller.
     */
    private String payMoney;
    private String payMethod;
    private String cardID;
    /**
     * Holds a sheet identifier next to this line's own id; no code here checks it against the
     * parent MemberDetailBean id.
     */
    private String sheetID;
    private String id;
    private String stayType;
    private String cardCode;
    private String accountType;
    private String discountMoney;
    private String collectionType;
    private String cardMoney;
    private String createTime;
    private String customerID;
    private String comment;
    private String shopID;
    private String payCode;

    public String getUnionID() {
        return unionID;
    }

    public String getCardName() {
        return cardName;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getStayCustomerID() {
        return stayCustomerID;
    }

    public String getStayName() {
        return stayName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getCardID() {
        return cardID;
    }

    public String getSheetID() {
        return sheetID;
    }

    public String getId() {
        return id;
    }

    public String getStayType() {
        return stayType;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public String getCardMoney() {
        return cardMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getComment() {
        return comment;
    }

    public String getShopID() {
        return shopID;
    }

    public String getPayCode() {
        return payCode;
    }
}

/*
 * Holds one row of a member list result with the same kind of data as MemberDetailBean, but under
 * capitalized field names. Rows also carry a row number, a customer shop ID and a LastPayString,
 * none of which the detail and settle beans hold. They have no lastPayDate and no payment list.
 * All values are strings reached only through getters, so unfilled fields stay null.
 */
package com.quanovo.chejiandan.lf.bean.member;

public class MemberListItemBean {
    /**
     * Field names start with uppercase letters, unlike the other beans in this package, so a
     * mapper that matches on field names expects keys in exactly this case; changing case here
     * changes which keys fill the row.
     */
    private String BeforeLevelName;
    private String BeforeLevelID;
    private String SourceType;
    private String CheckoutMoney;
    /**
     * The row number is a string field whose getter name copies the underscores; parse it before
     * using it for sorting or arithmetic.
     */
    private String __row_number__;
    private String BeforeLevelTime;
    private String CustomerID;
    private String SalesID;
    private String OperatorID;
    private String MobilePhone;
    private String SheetState;
    private String LastPayeeName;
    /**
     * AmountMoney, CheckoutMoney, LevelMoney and DiscountMoney are text, so totals over a list
     * need each row parsed and nulls handled.
     */
    private String AmountMoney;
    private String LevelMoney;
    private String ID;
    private String CustomerName;
    private String LevelID;
    /**
     * This row has LastPayString where the detail bean has lastPayDate, so converting between the
     * two needs an explicit mapping.
     */
    private String LastPayString;
    private String Comment;
    private String SalesName;
    private String OperatorName;
    private String CreateTime;
    private String UnionID;
    private String LevelTime;
    private String DiscountMoney;
    /**
     * Only this list row has a customer shop ID; the detail and settle beans carry salesShopID
     * alone.
     */
    private String CustomerShopID;
    private String Code;
    private String SalesShopName;
    private String SalesShopID;
    private String LevelName;

    public String get__row_number__() {
        return __row_number__;
    }

    public String getBeforeLevelName() {
        return BeforeLevelName;
    }

    public String getBeforeLevelID() {
        return BeforeLevelID;
    }

    public String getSourceType() {
        return SourceType;
    }

    public String getCheckoutMoney() {
        return CheckoutMoney;
    }

    public String getBeforeLevelTime() {
        return BeforeLevelTime;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public String getSalesID() {
        return SalesID;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getSheetState() {
        return SheetState;
    }

    public String getLastPayeeName() {
        return LastPayeeName;
    }

    public String getAmountMoney() {
        return AmountMoney;
    }

    public String getLevelMoney() {
        return LevelMoney;
    }

    public String getID() {
        return ID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getLevelID() {
        return LevelID;
    }

    public String getLastPayString() {
        return LastPayString;
    }

    public String getComment() {
        return Comment;
    }

    public String getSalesName() {
        return SalesName;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getUnionID() {
        return UnionID;
    }

    public String getLevelTime() {
        return LevelTime;
    }

    public String getDiscountMoney() {
        return DiscountMoney;
    }

    public String getCustomerShopID() {
        return CustomerShopID;
    }

    public String getCode() {
        return Code;
    }

    public String getSalesShopName() {
        return SalesShopName;
    }

    public String getSalesShopID() {
        return SalesShopID;
    }

    public String getLevelName() {
        return LevelName;
    }
}

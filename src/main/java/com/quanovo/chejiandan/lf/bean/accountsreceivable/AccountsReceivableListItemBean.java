/*
 * Holds one row of the accounts-receivable list with a getter and setter per field and no other
 * behaviour. Most getters return their field as stored, but the five for BillTime, CreateTime,
 * DueDate, LastCheckTime and SheetTime first pass the value through StringUtils.getNullOrString,
 * so what they return can differ from what was set. Field names mostly begin with a capital
 * letter, customerUnit and stayNameNow do not, and __row_number__ keeps its underscores in its
 * accessor names. Unset text reads as null, money as 0.0 and int codes as 0.
 */
package com.quanovo.chejiandan.lf.bean.accountsreceivable;

import com.quanovo.chejiandan.utils.StringUtils;

public class AccountsReceivableListItemBean {

    private String BillTime;
    private String CarID;
    private String CheckOutID;
    private double CheckoutMoney;
    private String Code;
    private String CreateTime;
    private String CustomerID;
    private String CustomerName;
    private double DiscountMoney;
    private String DueDate;
    /**
     * All-caps ID gives accessors getID and setID, unlike getId on the details bean.
     */
    private String ID;
    private String LastCheckComment;
    private String LastCheckName;
    private String LastCheckTime;
    private String MobilePhone;
    private String PlateNumber;
    private double RecvedMoney;
    /**
     * Money fields are doubles set independently; RemainderMoney is not derived from
     * CheckoutMoney, DiscountMoney or RecvedMoney here.
     */
    private double RemainderMoney;
    private String SheetComment;
    private String SheetId;
    private String SheetOperatorID;
    private String SheetOperatorName;
    private String SheetTime;
    private String SheetType;
    private String ShopID;
    private String ShopName;
    /**
     * State, StatementState and StayType are int codes with no range check; an unset one reads as
     * 0.
     */
    private int State;
    private String StatementCode;
    private String StatementID;
    private int StatementState;
    private String StayCustomerID;
    private String StayInCode;
    private double StayInMoney;
    private String StayMobilePhone;
    private String StayName;
    private int StayType;
    private String UnionID;
    /**
     * Not present in AccountsReceivableDetailsItemBean, which in turn has openState and f2cSheet
     * that this class lacks.
     */
    private int __row_number__;
    private String customerUnit;
    /**
     * Kept apart from StayName; setting either leaves the other unchanged.
     */
    private String stayNameNow;

    public void setSheetComment(String SheetComment) {
        this.SheetComment = SheetComment;
    }


    public String getSheetComment() {
        return SheetComment;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopName() {
        return ShopName;
    }

    /**
     * Accepts any int; nothing here assigns or checks row numbers, so an unset row reads as 0.
     */
    public void set__row_number__(int __row_number__) {
        this.__row_number__ = __row_number__;
    }

    public int get__row_number__() {
        return __row_number__;
    }

    public void setLastCheckComment(String LastCheckComment) {
        this.LastCheckComment = LastCheckComment;
    }

    public String getLastCheckComment() {
        return LastCheckComment;
    }

    public void setStayNameNow(String stayNameNow) {
        this.stayNameNow = stayNameNow;
    }

    public String getStayNameNow() {
        return stayNameNow;
    }

    public void setCheckoutMoney(double CheckoutMoney) {
        this.CheckoutMoney = CheckoutMoney;
    }

    public double getCheckoutMoney() {
        return CheckoutMoney;
    }

    public void setStatementCode(String StatementCode) {
        this.StatementCode = StatementCode;
    }

    public String getStatementCode() {
        return StatementCode;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setStayName(String StayName) {
        this.StayName = StayName;
    }

    public String getStayName() {
        return StayName;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setSheetTime(String SheetTime) {
        this.SheetTime = SheetTime;
    }

    /**
     * Returns StringUtils.getNullOrString(SheetTime) rather than the raw field, so reading back
     * may not give the exact value stored by setSheetTime; no getter exposes the raw field.
     */
    public String getSheetTime() {
        return StringUtils.getNullOrString(SheetTime);
    }

    public void setStayCustomerID(String StayCustomerID) {
        this.StayCustomerID = StayCustomerID;
    }

    public String getStayCustomerID() {
        return StayCustomerID;
    }

    public void setStatementState(int StatementState) {
        this.StatementState = StatementState;
    }

    public int getStatementState() {
        return StatementState;
    }

    public void setCarID(String CarID) {
        this.CarID = CarID;
    }

    public String getCarID() {
        return CarID;
    }

    public void setStatementID(String StatementID) {
        this.StatementID = StatementID;
    }

    public String getStatementID() {
        return StatementID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setDueDate(String DueDate) {
        this.DueDate = DueDate;
    }

    /**
     * Same helper as getSheetTime; a caller comparing getDueDate() with the value given to
     * setDueDate should expect the helper's result, not the stored field.
     */
    public String getDueDate() {
        return StringUtils.getNullOrString(DueDate);
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setSheetOperatorID(String SheetOperatorID) {
        this.SheetOperatorID = SheetOperatorID;
    }

    public String getSheetOperatorID() {
        return SheetOperatorID;
    }

    /**
     * Ends in a lower-case d, unlike ID, ShopID and the other identifier fields.
     */
    public void setSheetId(String SheetId) {
        this.SheetId = SheetId;
    }

    public String getSheetId() {
        return SheetId;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Goes through the helper too, so sorting or comparing rows by creation time works on the
     * helper's output.
     */
    public String getCreateTime() {
        return StringUtils.getNullOrString(CreateTime);
    }

    public void setUnionID(String UnionID) {
        this.UnionID = UnionID;
    }

    public String getUnionID() {
        return UnionID;
    }

    public void setCustomerUnit(String customerUnit) {
        this.customerUnit = customerUnit;
    }

    public String getCustomerUnit() {
        return customerUnit;
    }

    public void setRemainderMoney(double RemainderMoney) {
        this.RemainderMoney = RemainderMoney;
    }

    public double getRemainderMoney() {
        return RemainderMoney;
    }

    public void setDiscountMoney(double DiscountMoney) {
        this.DiscountMoney = DiscountMoney;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    /**
     * Code is plain text, kept apart from StatementCode and StayInCode; none is filled from
     * another.
     */
    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    /**
     * Capital O in CheckOutID, while the money field is CheckoutMoney; accessor names follow each
     * spelling exactly.
     */
    public void setCheckOutID(String CheckOutID) {
        this.CheckOutID = CheckOutID;
    }

    public String getCheckOutID() {
        return CheckOutID;
    }

    public void setStayMobilePhone(String StayMobilePhone) {
        this.StayMobilePhone = StayMobilePhone;
    }

    public String getStayMobilePhone() {
        return StayMobilePhone;
    }

    public void setLastCheckTime(String LastCheckTime) {
        this.LastCheckTime = LastCheckTime;
    }

    public String getLastCheckTime() {
        // Also routed through StringUtils.getNullOrString, while getLastCheckName and
        // getLastCheckComment beside it return raw values.
        return StringUtils.getNullOrString(LastCheckTime);
    }

    public void setStayInMoney(double StayInMoney) {
        this.StayInMoney = StayInMoney;
    }

    public double getStayInMoney() {
        return StayInMoney;
    }

    public void setBillTime(String BillTime) {
        this.BillTime = BillTime;
    }

    public String getBillTime() {
        // The last of the five helper-routed getters; BillTime is otherwise stored and set like
        // any other text field.
        return StringUtils.getNullOrString(BillTime);
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getState() {
        return State;
    }

    public void setLastCheckName(String LastCheckName) {
        this.LastCheckName = LastCheckName;
    }

    public String getLastCheckName() {
        return LastCheckName;
    }

    public void setStayType(int StayType) {
        this.StayType = StayType;
    }

    public int getStayType() {
        return StayType;
    }

    public void setSheetType(String SheetType) {
        this.SheetType = SheetType;
    }

    public String getSheetType() {
        return SheetType;
    }

    public void setRecvedMoney(double RecvedMoney) {
        this.RecvedMoney = RecvedMoney;
    }

    public double getRecvedMoney() {
        return RecvedMoney;
    }

    public void setSheetOperatorName(String SheetOperatorName) {
        this.SheetOperatorName = SheetOperatorName;
    }

    public String getSheetOperatorName() {
        return SheetOperatorName;
    }

    /**
     * ShopID and ShopName are set separately; nothing keeps them in step.
     */
    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getShopID() {
        return ShopID;
    }

    public void setStayInCode(String StayInCode) {
        this.StayInCode = StayInCode;
    }

    public String getStayInCode() {
        return StayInCode;
    }
}

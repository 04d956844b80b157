/*
 * Holds one accounts-receivable record as plain fields, with a getter and setter for each and no
 * calculation, validation or conversion. The field set matches AccountsReceivableListItemBean
 * apart from naming case, the extra openState and f2cSheet here, and the row-number field found
 * only there. Unlike that class, every getter here returns its field unchanged, so date and time
 * values come back exactly as stored. Until a setter runs, text fields read as null, money fields
 * as 0.0 and the int codes as 0, so callers cannot tell an unset value from a real zero.
 */
package com.quanovo.chejiandan.lf.bean.accountsreceivable;

public class AccountsReceivableDetailsItemBean {

    /**
     * The five date and time fields billTime, createTime, dueDate, lastCheckTime and sheetTime are
     * kept as text, with no parsing or format check.
     */
    private String billTime;
    private String carID;
    private String checkOutID;
    /**
     * No code here relates the money fields to one another; remainderMoney, for one, is stored as
     * given rather than derived from checkoutMoney, discountMoney or recvedMoney.
     */
    private double checkoutMoney;
    private String code;
    private String createTime;
    private String customerID;
    private String customerName;
    private String customerUnit;
    private double discountMoney;
    private String dueDate;
    /**
     * The id field maps to getId and setId here, while the list item class spells the same
     * accessors getID and setID, so code copying between the two cannot rely on matching accessor
     * names.
     */
    private String id;
    private String lastCheckComment;
    private String lastCheckName;
    private String lastCheckTime;
    private String mobilePhone;
    private String openState;
    /**
     * Held as a String, unlike the int state and statementState, so comparisons against it must
     * use equals rather than ==.
     */
    private String plateNumber;
    private double recvedMoney;
    private double remainderMoney;
    private String sheetComment;
    private String sheetId;
    private String sheetOperatorID;
    private String sheetOperatorName;
    private String sheetTime;
    private String sheetType;
    private String shopID;
    private String shopName;
    /**
     * Primitive int, so an absent value reads as 0 and cannot be told apart from a real code of 0.
     */
    private int state;
    private String statementCode;
    private String statementID;
    private int statementState;
    private String stayCustomerID;
    private String stayInCode;
    private double stayInMoney;
    private String stayMobilePhone;
    private String stayName;
    private String stayNameNow;
    private int stayType;
    private String unionID;
    /**
     * Has no counterpart in AccountsReceivableListItemBean, so a record copied from a list item
     * leaves it null.
     */
    private String f2cSheet;

    public String getF2cSheet() {
        return f2cSheet;
    }

    public void setF2cSheet(String f2cSheet) {
        this.f2cSheet = f2cSheet;
    }

    public void setSheetOperatorName(String sheetOperatorName) {
        this.sheetOperatorName = sheetOperatorName;
    }

    public String getSheetOperatorName() {
        return sheetOperatorName;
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

    public void setRecvedMoney(double recvedMoney) {
        this.recvedMoney = recvedMoney;
    }

    public double getRecvedMoney() {
        return recvedMoney;
    }

    /**
     * Stored as given, whereas the list item bean passes its DueDate through
     * StringUtils.getNullOrString on read; a date copied between the two may therefore read back
     * differently.
     */
    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setSheetType(String sheetType) {
        this.sheetType = sheetType;
    }

    public String getSheetType() {
        return sheetType;
    }

    /**
     * Independent of customerID; neither setter touches the other field.
     */
    public void setStayCustomerID(String stayCustomerID) {
        this.stayCustomerID = stayCustomerID;
    }

    public String getStayCustomerID() {
        return stayCustomerID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Separate from stayName; the two are never synchronised here, so setting one leaves the other
     * unchanged.
     */
    public void setStayNameNow(String stayNameNow) {
        this.stayNameNow = stayNameNow;
    }

    public String getStayNameNow() {
        return stayNameNow;
    }

    public void setStayName(String stayName) {
        this.stayName = stayName;
    }

    public String getStayName() {
        return stayName;
    }

    public void setStatementCode(String statementCode) {
        this.statementCode = statementCode;
    }

    public String getStatementCode() {
        return statementCode;
    }

    /**
     * Any double is accepted, including negative values and NaN; no rounding to cents takes place.
     */
    public void setCheckoutMoney(double checkoutMoney) {
        this.checkoutMoney = checkoutMoney;
    }

    public double getCheckoutMoney() {
        return checkoutMoney;
    }

    public void setStayInCode(String stayInCode) {
        this.stayInCode = stayInCode;
    }

    public String getStayInCode() {
        return stayInCode;
    }

    public void setCarID(String carID) {
        this.carID = carID;
    }

    public String getCarID() {
        return carID;
    }

    public void setSheetComment(String sheetComment) {
        this.sheetComment = sheetComment;
    }

    public String getSheetComment() {
        return sheetComment;
    }

    public void setRemainderMoney(double remainderMoney) {
        this.remainderMoney = remainderMoney;
    }

    public double getRemainderMoney() {
        return remainderMoney;
    }

    public void setStatementID(String statementID) {
        this.statementID = statementID;
    }

    public String getStatementID() {
        return statementID;
    }

    public void setSheetOperatorID(String sheetOperatorID) {
        this.sheetOperatorID = sheetOperatorID;
    }

    public String getSheetOperatorID() {
        return sheetOperatorID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Accepts any int; nothing restricts the range of codes.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setStayType(int stayType) {
        this.stayType = stayType;
    }

    public int getStayType() {
        return stayType;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    public String getOpenState() {
        return openState;
    }

    public void setCustomerUnit(String customerUnit) {
        this.customerUnit = customerUnit;
    }

    public String getCustomerUnit() {
        return customerUnit;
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

    public void setLastCheckComment(String lastCheckComment) {
        this.lastCheckComment = lastCheckComment;
    }

    public String getLastCheckComment() {
        return lastCheckComment;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setStayInMoney(double stayInMoney) {
        this.stayInMoney = stayInMoney;
    }

    public double getStayInMoney() {
        return stayInMoney;
    }

    public void setStatementState(int statementState) {
        this.statementState = statementState;
    }

    public int getStatementState() {
        return statementState;
    }

    public void setLastCheckTime(String lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public String getLastCheckTime() {
        return lastCheckTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getBillTime() {
        return billTime;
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

    public void setLastCheckName(String lastCheckName) {
        this.lastCheckName = lastCheckName;
    }

    public String getLastCheckName() {
        return lastCheckName;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerID() {
        return customerID;
    }

    /**
     * Note the lower-case d in sheetId, unlike the ID suffix used by checkOutID, shopID and the
     * other identifiers; accessor names follow each field's spelling.
     */
    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopID() {
        return shopID;
    }

    /**
     * Spelled with a capital O, while the money field is checkoutMoney; the accessors keep each
     * spelling, so getCheckOutID and getCheckoutMoney differ in case.
     */
    public void setCheckOutID(String checkOutID) {
        this.checkOutID = checkOutID;
    }

    public String getCheckOutID() {
        return checkOutID;
    }

    public void setStayMobilePhone(String stayMobilePhone) {
        this.stayMobilePhone = stayMobilePhone;
    }

    public String getStayMobilePhone() {
        return stayMobilePhone;
    }

    public void setSheetTime(String sheetTime) {
        this.sheetTime = sheetTime;
    }

    public String getSheetTime() {
        return sheetTime;
    }
}

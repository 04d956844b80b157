/*
 * Represents one invoice-related bill line with customer, plate, pickup and manager names, bill
 * date, states, money fields and a selection flag. Money and tax getters pass their fields through
 * StringUtils.getNullOrStringNum, and the business ID goes through StringUtils.getNullOrString.
 * The other getters return their fields raw. The class is Serializable, so a line and its check
 * flag travel together through Java serialization.
 */
package com.quanovo.chejiandan.bean.operate;

import com.quanovo.chejiandan.utils.StringUtils;

import java.io.Serializable;

public class InvoiceDocumentItemObject implements Serializable{

    private String CustomerName;
    private String SheetType;
    /**
     * Lowercase id and uppercase ID further down are two distinct fields. setId and getId use the
     * first, setID and getID the second, so setting one leaves the other unchanged.
     */
    private String id;
    private String code;
    private String BillDate;
    private String ManagerName;
    private String PickName;
    private String TotalReceiptsMoney;
    private String PlateNumber;
    private String sumRMoney;
    private String openState;
    private String PayClearState;
    private String PayState;
    /**
     * SheetState has a setter and a getter, while sheetStates is a separate, getter-only string;
     * neither is derived from the other.
     */
    private String SheetState;
    private String sheetStates;
    private String IsWorker;
    /**
     * Spelling is stored as text, but unlike the other name fields, getSpelling routes it through
     * the numeric helper.
     */
    private String Spelling;

    private String ID;
    private String RMoney;
    private String TaxRate;
    private String TaxMoney;
    private String AmountMoney;

    /**
     * Selection flag, false on a new object. It is set with setCheck and read with isCheck, and no
     * other getter depends on it.
     */
    private boolean isCheck = false;
    private String BizID;

    public void setBizID(String bizID) {
        BizID = bizID;
    }

    /**
     * Goes through the non-numeric helper, unlike the money getters below.
     */
    public String getBizID() {
        return StringUtils.getNullOrString(BizID);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getID() {
        return ID;
    }

    public void setTaxMoney(String taxMoney) {
        TaxMoney = taxMoney;
    }

    public void setTaxRate(String taxRate) {
        TaxRate = taxRate;
    }

    public void setRMoney(String RMoney) {
        this.RMoney = RMoney;
    }

    public void setAmountMoney(String amountMoney) {
        AmountMoney = amountMoney;
    }

    /**
     * Received money, amount, tax rate and tax money are all read through the numeric helper, so
     * callers see the helper's result rather than the raw field.
     */
    public String getRMoney() {
        return StringUtils.getNullOrStringNum(RMoney);
    }

    public String getAmountMoney() {
        return StringUtils.getNullOrStringNum(AmountMoney);
    }

    public String getTaxRate() {
        return StringUtils.getNullOrStringNum(TaxRate);
    }

    public String getTaxMoney() {
        return StringUtils.getNullOrStringNum(TaxMoney);
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getIsWorker() {
        return IsWorker;
    }

    public String getCode() {
        return code;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public String getSheetState() {
        return SheetState;
    }

    /**
     * sumRMoney is returned raw, even though the similar RMoney getter uses the helper.
     */
    public String getSumRMoney() {
        return sumRMoney;
    }

    public String getId() {
        return id;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getTotalReceiptsMoney() {
        return TotalReceiptsMoney;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setSpelling(String spelling) {
        Spelling = spelling;
    }

    public String getSpelling() {
        return StringUtils.getNullOrStringNum(Spelling);
    }

    public String getOpenState() {
        return openState;
    }

    public String getPickName() {
        return PickName;
    }

    public String getBillDate() {
        return BillDate;
    }

    public String getSheetStates() {
        return sheetStates;
    }

    public String getPayState() {
        return PayState;
    }

    public String getPayClearState() {
        return PayClearState;
    }

    public String getSheetType() {
        return SheetType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPlateNumber(String plateNumber) {
        this.PlateNumber = plateNumber;
    }

    public void setTotalReceiptsMoney(String totalReceiptsMoney) {
        this.TotalReceiptsMoney = totalReceiptsMoney;
    }

    public void setSheetState(String sheetState) {
        this.SheetState = sheetState;
    }

    public void setPayState(String payState) {
        this.PayState = payState;
    }

    public void setID(String iD) {
        this.ID = iD;
    }

    public void setCustomerName(String customerName) {
        this.CustomerName = customerName;
    }

    public void setPickName(String pickName) {
        this.PickName = pickName;
    }

    public void setSheetType(String sheetType) {
        this.SheetType = sheetType;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    public void setSumRMoney(String sumRMoney) {
        this.sumRMoney = sumRMoney;
    }
}

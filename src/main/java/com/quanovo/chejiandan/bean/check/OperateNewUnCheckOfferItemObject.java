/*
 * Describes one quote sheet that has not been selected: its code, type and state, customer and car
 * links, plate and model, amounts, pick name, brand logo and shop. All fields are Strings with
 * getters only, so values stay null unless they are set reflectively, and amountMoney and
 * receiptsMoney must be parsed before any comparison.
 */
package com.quanovo.chejiandan.bean.check;

/**
 * 任务描述：未勾选的报价单对象
 */

public class OperateNewUnCheckOfferItemObject {

    private String id;
    private String sheetType;
    private String code;
    private String sheetState;
    private String customerID;
    private String customerName;
    private String carID;
    private String billDate;
    private String plateNumber;
    private String carModel;
    /**
     * Total and received amounts are separate text fields, and the class computes no balance: with
     * amountMoney "300" and receiptsMoney "120", working out the 180 difference is left to the
     * caller.
     */
    private String amountMoney;
    private String receiptsMoney;
    private String pickName;
    private String brandLogo;
    private String shopName;

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getPickName() {
        return pickName;
    }

    public String getReceiptsMoney() {
        return receiptsMoney;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getSheetType() {
        return sheetType;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getCarID() {
        return carID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getSheetState() {
        return sheetState;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarModel() {
        return carModel;
    }
}

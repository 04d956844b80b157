/*
 * Represents one row of the exchange history list, the element type of
 * IntegralExchangeHistoryListBean's Items, as a Serializable bean with a plain getter and setter
 * per field. Integral, Qty, RemaindeIntegral, SourceType, history and __row_number__ are ints
 * defaulting to 0, while the remaining fields, including GoodsIntegral, are Strings defaulting to
 * null. No method combines or checks fields, so every value is whatever was last set.
 */
package com.quanovo.chejiandan.lf.bean.integral;

import java.io.Serializable;

public class IntegralExchangeHistoryListItemBean implements Serializable {
    private String CarID;
    private String Code;
    private String Comment;
    private String Createtime;
    private String CustomerID;
    private String CustomerName;
    private String GoodsCode;
    private String GoodsID;
    /**
     * GoodsIntegral is a String while Integral is an int, so comparing or adding them means
     * parsing GoodsIntegral first; a null GoodsIntegral stays null.
     */
    private String GoodsIntegral;
    private String GoodsName;
    private String HComment;
    /**
     * HState and hState are two separate fields that differ only in letter case.
     * setHState/getHState use HState and sethState/gethState use hState, so a value written
     * through one pair is never visible through the other.
     */
    private String HState;
    private String hState;
    private String HTime;
    private String ID;
    /**
     * Ints default to 0, so a row whose Integral or Qty was never set cannot be told apart from a
     * real zero.
     */
    private int Integral;
    private String Mobilephone;
    private String OperatorName;
    private String PlateNumber;
    private String QrCode;
    private int Qty;
    /**
     * RemaindeIntegral is stored as given and is not computed here from Integral or Qty.
     */
    private int RemaindeIntegral;
    private String ShopID;
    private String ShopName;
    private int SourceType;
    private String UnionID;
    private int history;
    /**
     * The underscores are kept in the field and in get__row_number__/set__row_number__, so any
     * name-based mapping sees exactly that name.
     */
    private int __row_number__;

    /**
     * This pair touches only the lowercase hState; HState has its own accessors further down.
     */
    public void sethState(String hState) {
        this.hState = hState;
    }

    public String gethState() {
        return this.hState;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopName() {
        return this.ShopName;
    }

    public void set__row_number__(int __row_number__) {
        this.__row_number__ = __row_number__;
    }

    public int get__row_number__() {
        return this.__row_number__;
    }

    public void setHComment(String HComment) {
        this.HComment = HComment;
    }

    public String getHComment() {
        return this.HComment;
    }

    public void setSourceType(int SourceType) {
        this.SourceType = SourceType;
    }

    public int getSourceType() {
        return this.SourceType;
    }

    public void setGoodsIntegral(String GoodsIntegral) {
        this.GoodsIntegral = GoodsIntegral;
    }

    public String getGoodsIntegral() {
        return this.GoodsIntegral;
    }

    public void setGoodsCode(String GoodsCode) {
        this.GoodsCode = GoodsCode;
    }

    public String getGoodsCode() {
        return this.GoodsCode;
    }

    public void setCustomerID(String CustomerID) {
        this.CustomerID = CustomerID;
    }

    public String getCustomerID() {
        return this.CustomerID;
    }

    /**
     * Writes only the uppercase HState field, so gethState still returns whatever sethState last
     * stored.
     */
    public void setHState(String HState) {
        this.HState = HState;
    }

    public String getHState() {
        return this.HState;
    }

    public void setQrCode(String QrCode) {
        this.QrCode = QrCode;
    }

    public String getQrCode() {
        return this.QrCode;
    }

    public void setCarID(String CarID) {
        this.CarID = CarID;
    }

    public String getCarID() {
        return this.CarID;
    }

    public void setCreatetime(String Createtime) {
        this.Createtime = Createtime;
    }

    public String getCreatetime() {
        return this.Createtime;
    }

    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    public int getQty() {
        return this.Qty;
    }

    public void setIntegral(int Integral) {
        this.Integral = Integral;
    }

    public int getIntegral() {
        return this.Integral;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return this.ID;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerName() {
        return this.CustomerName;
    }

    public void setRemaindeIntegral(int RemaindeIntegral) {
        this.RemaindeIntegral = RemaindeIntegral;
    }

    public int getRemaindeIntegral() {
        return this.RemaindeIntegral;
    }

    public void setGoodsID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public String getGoodsID() {
        return this.GoodsID;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public String getComment() {
        return this.Comment;
    }

    public void setPlateNumber(String PlateNumber) {
        this.PlateNumber = PlateNumber;
    }

    public String getPlateNumber() {
        return this.PlateNumber;
    }

    public void setOperatorName(String OperatorName) {
        this.OperatorName = OperatorName;
    }

    public String getOperatorName() {
        return this.OperatorName;
    }

    public void setUnionID(String UnionID) {
        this.UnionID = UnionID;
    }

    public String getUnionID() {
        return this.UnionID;
    }

    public void setMobilephone(String Mobilephone) {
        this.Mobilephone = Mobilephone;
    }

    public String getMobilephone() {
        return this.Mobilephone;
    }

    public void setHTime(String HTime) {
        this.HTime = HTime;
    }

    public String getHTime() {
        return this.HTime;
    }

    /**
     * history is an int that reads 0 when unset, and nothing here limits its range.
     */
    public void setHistory(int history) {
        this.history = history;
    }

    public int getHistory() {
        return this.history;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return this.Code;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsName() {
        return this.GoodsName;
    }

    public void setShopID(String ShopID) {
        this.ShopID = ShopID;
    }

    public String getShopID() {
        return this.ShopID;
    }

}

/*
 * Holds one row of the visit list: shop, vehicle, customer, phone, date, state and type values,
 * each stored and returned unchanged through a plain setter and getter. Fields that are never
 * filled stay at the Java defaults: null for Strings, and 0 for BizType and VisitState. Many field
 * names match those in VisitDetailBean, which makes copying by name straightforward, but Average
 * is a String here and a float there.
 */
package com.quanovo.chejiandan.lf.bean.visit;

import java.io.Serializable;

/**
 * Implementing Serializable lets a row be passed whole through Java serialization, where field
 * names and their case are part of the stored shape.
 */
public class VisitListItemBean implements Serializable {
    private String ShopName;
    private String SongCarRen;
    private String BizTag;
    /**
     * LastVisitDay, FirstVisitDay, NextVisitDay and CreateTime are strings rather than date types.
     * Any comparison or sorting on them is textual unless they are parsed first.
     */
    private String LastVisitDay;
    private String FirstVisitDay;
    private String ID;
    private String NextVisitDay;
    private String BizPlateNumber;
    private String BizID;
    private String BizCarModel;
    private String VisitIsValid;
    private String CreateTime;
    private String BizPickName;
    /**
     * Average as a String keeps whatever text it is given, including empty or non-numeric values,
     * so it must be parsed before any arithmetic.
     */
    private String Average;
    /**
     * BizType and VisitState are ints, so a missing value reads as 0 and cannot be told apart from
     * a real 0.
     */
    private int BizType;
    private int VisitState;
    private String Code;
    private String SongCarRenPhone;
    private String BizMobilePhone;
    private String BizCustomerName;
    private String BizCarID;
    private String BizCustomerID;
    private String LevelName;
    private String VisitPeople;
    /**
     * VisitShopName has only a getter, so it stays null unless written by something that sets
     * fields directly.
     */
    private String VisitShopName;

    public String getVisitShopName() {
        return VisitShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setSongCarRen(String SongCarRen) {
        this.SongCarRen = SongCarRen;
    }

    public String getSongCarRen() {
        return SongCarRen;
    }

    public void setBizTag(String BizTag) {
        this.BizTag = BizTag;
    }

    public String getBizTag() {
        return BizTag;
    }

    public void setLastVisitDay(String LastVisitDay) {
        this.LastVisitDay = LastVisitDay;
    }

    public String getLastVisitDay() {
        return LastVisitDay;
    }

    public void setFirstVisitDay(String FirstVisitDay) {
        this.FirstVisitDay = FirstVisitDay;
    }

    public String getFirstVisitDay() {
        return FirstVisitDay;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setNextVisitDay(String NextVisitDay) {
        this.NextVisitDay = NextVisitDay;
    }

    public String getNextVisitDay() {
        return NextVisitDay;
    }

    public void setBizPlateNumber(String BizPlateNumber) {
        this.BizPlateNumber = BizPlateNumber;
    }

    public String getBizPlateNumber() {
        return BizPlateNumber;
    }

    public void setBizID(String BizID) {
        this.BizID = BizID;
    }

    public String getBizID() {
        return BizID;
    }

    public void setBizCarModel(String BizCarModel) {
        this.BizCarModel = BizCarModel;
    }

    public String getBizCarModel() {
        return BizCarModel;
    }

    public void setVisitIsValid(String VisitIsValid) {
        this.VisitIsValid = VisitIsValid;
    }

    public String getVisitIsValid() {
        return VisitIsValid;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setBizPickName(String BizPickName) {
        this.BizPickName = BizPickName;
    }

    public String getBizPickName() {
        return BizPickName;
    }

    /**
     * Stores the text as given, with no check that it is a number.
     */
    public void setAverage(String Average) {
        this.Average = Average;
    }

    public String getAverage() {
        return Average;
    }

    /**
     * Any int is accepted; there is no check against a fixed set of types.
     */
    public void setBizType(int BizType) {
        this.BizType = BizType;
    }

    public int getBizType() {
        return BizType;
    }

    /**
     * Any int is accepted as the state, without a range check.
     */
    public void setVisitState(int VisitState) {
        this.VisitState = VisitState;
    }

    public int getVisitState() {
        return VisitState;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setSongCarRenPhone(String SongCarRenPhone) {
        this.SongCarRenPhone = SongCarRenPhone;
    }

    public String getSongCarRenPhone() {
        return SongCarRenPhone;
    }

    public void setBizMobilePhone(String BizMobilePhone) {
        this.BizMobilePhone = BizMobilePhone;
    }

    public String getBizMobilePhone() {
        return BizMobilePhone;
    }

    public void setBizCustomerName(String BizCustomerName) {
        this.BizCustomerName = BizCustomerName;
    }

    public String getBizCustomerName() {
        return BizCustomerName;
    }

    public void setBizCarID(String BizCarID) {
        this.BizCarID = BizCarID;
    }

    public String getBizCarID() {
        return BizCarID;
    }

    public void setBizCustomerID(String BizCustomerID) {
        this.BizCustomerID = BizCustomerID;
    }

    public String getBizCustomerID() {
        return BizCustomerID;
    }

    public void setLevelName(String LevelName) {
        this.LevelName = LevelName;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setVisitPeople(String VisitPeople) {
        this.VisitPeople = VisitPeople;
    }

    public String getVisitPeople() {
        return VisitPeople;
    }
}

/*
 * Collects the filter choices for a visit list as strings: ranges for the last and next visit day,
 * shop, visit user, state, business type, validity, level and tag, plus a list of shops. Setters
 * store values raw. Every String getter passes its field through StringUtils.getNullOrString, so
 * callers get that helper's result rather than the raw field. Unlike the other visit beans here,
 * this class does not implement Serializable.
 */
package com.quanovo.chejiandan.lf.bean.visit;

import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

public class VisitListFilterBean {

    /**
     * The start and end of each day range are separate strings with no ordering check between
     * them, so an end that falls before its start is kept as given.
     */
    private String lastVisitDayStart;
    private String nextVisitDayStart;
    private String shopName;
    private String visitUserName;
    private String visitUsers;
    /**
     * visitState and bizType are strings here, while the list-item and detail beans hold ints of
     * the same names, so a conversion is needed between the filter and those beans.
     */
    private String visitState;
    private String bizType;
    private String visitIsValid;
    private String lastVisitDayEnd;
    private String nextVisitDayEnd;
    private String bizPickName;

    private String levelName;

    /**
     * Returns the live list, so changes the caller makes to it alter this filter's state.
     */
    public ArrayList<ShopListObject> getShopList() {
        return shopList;
    }

    /**
     * Replaces the list reference outright. Passing null makes getShopList return null and loses
     * the empty-list default.
     */
    public void setShopList(ArrayList<ShopListObject> shopList) {
        this.shopList = shopList;
    }

    /**
     * Starts as an empty list, so a fresh filter returns a non-null list from getShopList.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    public String getShopName() {
        return StringUtils.getNullOrString(shopName);
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getLevelName() {
        return StringUtils.getNullOrString(levelName);
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getVisitUserName() {
        return StringUtils.getNullOrString(visitUserName);
    }

    public void setVisitUserName(String visitUserName) {
        this.visitUserName = visitUserName;
    }

    public String getVisitUsers() {
        return StringUtils.getNullOrString(visitUsers);
    }

    public void setVisitUsers(String visitUsers) {
        this.visitUsers = visitUsers;
    }

    public String getVisitState() {
        return StringUtils.getNullOrString(visitState);
    }

    public void setVisitState(String visitState) {
        this.visitState = visitState;
    }

    public String getBizType() {
        return StringUtils.getNullOrString(bizType);
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getVisitIsValid() {
        return StringUtils.getNullOrString(visitIsValid);
    }

    public void setVisitIsValid(String visitIsValid) {
        this.visitIsValid = visitIsValid;
    }

    public String getLastVisitDayStart() {
        return StringUtils.getNullOrString(lastVisitDayStart);
    }

    public void setLastVisitDayStart(String lastVisitDayStart) {
        this.lastVisitDayStart = lastVisitDayStart;
    }

    public String getLastVisitDayEnd() {
        return StringUtils.getNullOrString(lastVisitDayEnd);
    }

    public void setLastVisitDayEnd(String lastVisitDayEnd) {
        this.lastVisitDayEnd = lastVisitDayEnd;
    }

    public String getNextVisitDayStart() {
        return StringUtils.getNullOrString(nextVisitDayStart);
    }

    public void setNextVisitDayStart(String nextVisitDayStart) {
        this.nextVisitDayStart = nextVisitDayStart;
    }

    public String getNextVisitDayEnd() {
        return StringUtils.getNullOrString(nextVisitDayEnd);
    }

    public void setNextVisitDayEnd(String nextVisitDayEnd) {
        this.nextVisitDayEnd = nextVisitDayEnd;
    }

    public String getBizPickName() {
        return StringUtils.getNullOrString(bizPickName);
    }

    public void setBizPickName(String bizPickName) {
        this.bizPickName = bizPickName;
    }

    public String getLevelID() {
        return StringUtils.getNullOrString(levelID);
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    /**
     * levelID is declared after its accessors, which Java allows for fields.
     */
    private String levelID;

    public String getSheetBizTag() {
        return StringUtils.getNullOrString(sheetBizTag);
    }

    public void setSheetBizTag(String sheetBizTag) {
        this.sheetBizTag = sheetBizTag;
    }

    private String sheetBizTag;

    public String getShopID() {
        return StringUtils.getNullOrString(shopID);
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    private String shopID;
}

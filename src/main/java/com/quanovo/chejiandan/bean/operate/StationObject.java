/*
 * Holds one station record with its ids, type, order number and two int settings, each exposed
 * through a plain getter and setter pair.
 */
package com.quanovo.chejiandan.bean.operate;

/**
 * 工位
 */
public class StationObject {

    /**
     * orderNumber, wxOrderPriceShow and wxOrderSubmit are ints, so an object whose values were
     * never set reads 0 for each rather than null.
     */
    private int orderNumber;
    private String orderSettingID;
    private String shopId;
    private String stationID;
    private String stationType;
    private int wxOrderPriceShow;
    private int wxOrderSubmit;

    /**
     * The setters store values without checks, so null ids and any int value are kept exactly as
     * given.
     */
    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderSettingID(String orderSettingID) {
        this.orderSettingID = orderSettingID;
    }

    public String getOrderSettingID() {
        return orderSettingID;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setStationID(String stationID) {
        this.stationID = stationID;
    }

    public String getStationID() {
        return stationID;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public String getStationType() {
        return stationType;
    }

    public void setWxOrderPriceShow(int wxOrderPriceShow) {
        this.wxOrderPriceShow = wxOrderPriceShow;
    }

    public int getWxOrderPriceShow() {
        return wxOrderPriceShow;
    }

    public void setWxOrderSubmit(int wxOrderSubmit) {
        this.wxOrderSubmit = wxOrderSubmit;
    }

    public int getWxOrderSubmit() {
        return wxOrderSubmit;
    }
}

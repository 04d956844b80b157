/*
 * Joins a customer record, a list of that customer's cars and a set of flat customer and car
 * fields. customerInfo points to a nested CustomerInfoBean whose fields are read-only, and map
 * holds MapBean entries that each carry a plate number, a car model and an ID. Every top-level
 * String field has a public setter, so callers can overwrite it after loading, while customerInfo
 * and map have only getters. Several names, such as customerName, cardID and wxOpenID, appear both
 * at the top level and inside CustomerInfoBean, and the class keeps those copies independent.
 */
package com.quanovo.chejiandan.bean;

import java.io.Serializable;
import java.util.List;

public class OperateCarCustomerDetailsBean {

    /**
     * getCustomerInfo returns the stored reference; it is null when the source had no
     * customerInfo, and chained calls on it then throw.
     */
    private CustomerInfoBean customerInfo;
    private String customerID;
    private String cardID;
    /**
     * getMap returns the stored list itself, so adding or removing entries through it changes this
     * object; it is null when absent, so check before iterating.
     */
    private List<MapBean> map;
    private String customerName;
    private String levelName;
    private String name;
    private String mobilePhone;
    private String wxOpenID;
    private String carTypeID;
    private String levelID;
    private String brandLogo;
    private String plateNumber;
    private String carModel;
    /**
     * mobilePhoneReal and mobilePhone are separate strings, and setting one leaves the other
     * unchanged.
     */
    private String mobilePhoneReal;
    private String milage;
    private String VIN;
    private String cardCode;
    private String wxNickName;
    private String wxMiniV2OpenID;

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCardID() {
        return cardID;
    }

    public List<MapBean> getMap() {
        return map;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setWxOpenID(String wxOpenID) {
        this.wxOpenID = wxOpenID;
    }

    public String getWxOpenID() {
        return wxOpenID;
    }

    public void setCarTypeID(String carTypeID) {
        this.carTypeID = carTypeID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setMobilePhoneReal(String mobilePhoneReal) {
        this.mobilePhoneReal = mobilePhoneReal;
    }

    public void setMilage(String milage) {
        this.milage = milage;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxMiniV2OpenID(String wxMiniV2OpenID) {
        this.wxMiniV2OpenID = wxMiniV2OpenID;
    }

    public String getWxMiniV2OpenID() {
        return wxMiniV2OpenID;
    }

    /**
     * Unlike its outer class and MapBean, this nested class implements Serializable, so it can be
     * written on its own; it declares no serialVersionUID, so the runtime derives one from the
     * class shape and any field change alters it.
     */
    public static class CustomerInfoBean implements Serializable {

        private String id;
        private String creditMoney;
        private String customerName;
        private String stayInTime;
        private String stayInMoney;
        private String usersName;
        private String levelName;
        /**
         * The arAmtDueDate fields and dueDate are separate strings; the class neither parses nor
         * cross-checks them, so their format and agreement come entirely from the source.
         */
        private String arAmtDueDateType;
        private String arAmtDueDate;
        private String overdueMoney;
        private String dueDate;
        private String mobilePhoneReal;
        private String cardID;
        private String cardCode;
        private String arAmtDueDateMonth;
        private String shopID;
        private String arAmtDueDateDays;
        private String wxOpenID;
        private String wxMiniV2OpenID;
        /**
         * Counts and amounts such as billSheetCount, creditMoney, checkoutMoneyLast and
         * checkoutMoneySum are strings, so any arithmetic needs parsing, and null or blank text
         * must be handled by the caller.
         */
        private String billSheetCount;
        private String checkoutMoneyLast;
        private String checkoutMoneySum;
        private String lastTime;
        private String levelID;
        private String mobilePhone;
        private String wxNickName;

        public String getId() {
            return id;
        }

        public String getCreditMoney() {
            return creditMoney;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getStayInTime() {
            return stayInTime;
        }

        public String getStayInMoney() {
            return stayInMoney;
        }

        public String getUsersName() {
            return usersName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getArAmtDueDateType() {
            return arAmtDueDateType;
        }

        public String getArAmtDueDate() {
            return arAmtDueDate;
        }

        public String getOverdueMoney() {
            return overdueMoney;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getMobilePhoneReal() {
            return mobilePhoneReal;
        }

        public String getCardID() {
            return cardID;
        }

        public String getCardCode() {
            return cardCode;
        }

        public String getArAmtDueDateMonth() {
            return arAmtDueDateMonth;
        }

        public String getShopID() {
            return shopID;
        }

        public String getArAmtDueDateDays() {
            return arAmtDueDateDays;
        }

        public String getWxOpenID() {
            return wxOpenID;
        }

        public String getWxMiniV2OpenID() {
            return wxMiniV2OpenID;
        }

        public String getBillSheetCount() {
            return billSheetCount;
        }

        public String getCheckoutMoneyLast() {
            return checkoutMoneyLast;
        }

        public String getCheckoutMoneySum() {
            return checkoutMoneySum;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getLevelID() {
            return levelID;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getWxNickName() {
            return wxNickName;
        }
    }

    /**
     * A static nested class that does not implement Serializable, unlike CustomerInfoBean; its
     * fields have getters only.
     */
    public static class MapBean {
        private String plateNumber;

        private String carModel;

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCarModel() {
            return carModel;
        }

        /**
         * This field is declared after the getters but is an ordinary private field like the
         * others, and declaration order does not affect getID.
         */
        private String ID;

        public String getID() {
            return ID;
        }
    }
}

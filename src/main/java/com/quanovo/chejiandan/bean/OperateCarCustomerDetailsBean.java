package com.quanovo.chejiandan.bean;

import java.util.List;

public class OperateCarCustomerDetailsBean {

    private CustomerInfoBean CustomerInfo;
    private String CustomerID;
    private String CardID;
    private List<MapBean> Map;
    private String CustomerName;
    private String LevelName;
    private String Name;
    private String MobilePhone;
    private String WxOpenID;
    private String CarTypeID;
    private String LevelID;
    private String BrandLogo;
    private String PlateNumber;
    private String CarModel;
    private String MobilePhoneReal;
    private String Milage;
    private String VIN;
    private String CardCode;
    private String WxNickName;
    private String WxMiniV2OpenID;

    public CustomerInfoBean getCustomerInfo() {
        return CustomerInfo;
    }

    public void setCustomerID(String customerID) {
        this.CustomerID = customerID;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCardID(String cardID) {
        this.CardID = cardID;
    }

    public String getCardID() {
        return CardID;
    }

    public List<MapBean> getMap() {
        return Map;
    }

    public void setCustomerName(String customerName) {
        this.CustomerName = customerName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setLevelName(String levelName) {
        this.LevelName = levelName;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getName() {
        return Name;
    }

    public void setMobilePhone(String mobilePhone) {
        this.MobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setWxOpenID(String wxOpenID) {
        this.WxOpenID = wxOpenID;
    }

    public String getWxOpenID() {
        return WxOpenID;
    }

    public void setCarTypeID(String carTypeID) {
        this.CarTypeID = carTypeID;
    }

    public void setLevelID(String levelID) {
        this.LevelID = levelID;
    }

    public void setBrandLogo(String brandLogo) {
        this.BrandLogo = brandLogo;
    }

    public void setPlateNumber(String plateNumber) {
        this.PlateNumber = plateNumber;
    }

    public void setCarModel(String carModel) {
        this.CarModel = carModel;
    }

    public void setMobilePhoneReal(String mobilePhoneReal) {
        this.MobilePhoneReal = mobilePhoneReal;
    }

    public void setMilage(String milage) {
        this.Milage = milage;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setCardCode(String cardCode) {
        this.CardCode = cardCode;
    }

    public String getCardCode() {
        return CardCode;
    }

    public void setWxNickName(String wxNickName) {
        this.WxNickName = wxNickName;
    }

    public String getWxNickName() {
        return WxNickName;
    }

    public void setWxMiniV2OpenID(String wxMiniV2OpenID) {
        this.WxMiniV2OpenID = wxMiniV2OpenID;
    }

    public String getWxMiniV2OpenID() {
        return WxMiniV2OpenID;
    }

    public static class CustomerInfoBean {

        private String id;
        private String creditMoney;
        private String customerName;
        private String stayInTime;
        private String stayInMoney;
        private String usersName;
        private String levelName;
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

    public static class MapBean {

        private String ID;

        public String getID() {
            return ID;
        }
    }
}

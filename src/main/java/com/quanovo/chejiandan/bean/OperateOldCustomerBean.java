/*
 * Bundles a customer-and-vehicle record: VIN, plate and model, card and level references,
 * insurance and service dates, mileage, contact and manager details, and three wx-prefixed fields.
 * It also holds three lists of related records: F2cSheet rows, OrderSheet rows and
 * TrieDepositItemObject deposit entries. All fields are private with getters only, so within this
 * class they stay null until filled from outside the shown methods. Dates, mileage and money are
 * Strings, so comparing due dates, mileages or amounts means parsing them first.
 */
package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositItemObject;
import java.util.List;

public class OperateOldCustomerBean {

    private String ID;
    /**
     * carId, shopID, cardID and carTypeID are separate fields, each with its own getter, and no
     * code here derives one from another.
     */
    private String carId;
    private String VIN;
    private String plateNumber;
    private String shopID;
    private String carModel;
    private String brandLogo;
    private String cardCode;
    private String NLevelID;
    private String cardID;
    private String carTypeID;
    /**
     * The commercial, compulsory and expiry insurance dates are kept as independent strings, and
     * nothing here derives one from another.
     */
    private String commercialInsuranceDate;
    private String compulsoryInsuranceDate;
    private String customerName;
    private String insuranceCompanyID;
    private String insuranceCompany;
    private String insuranceExpireDate;
    /**
     * nextCareDate, nextCareMilage, nextAuditDate and milage are text, so any comparison by date
     * or by mileage needs parsing and must handle null or empty values.
     */
    private String nextCareDate;
    /**
     * levelID and NLevelID are distinct fields with separate getters (getLevelID, getNLevelID)
     * that differ only by the N prefix, so check which one the calling code needs.
     */
    private String levelID;
    private String levelName;
    private String mobilePhone;
    private String userName;
    private String lastTime;
    private String checkoutMoneyLast;
    private String nextCareMilage;
    private String nextAuditDate;
    private String milage;
    private String managerID;
    private String songCarRen;
    /**
     * songCarRenPhone is a phone field separate from mobilePhone, and the two are never reconciled
     * here.
     */
    private String songCarRenPhone;
    private String wxMiniV2OpenID;
    private String wxOpenID;
    private String wxNickName;
    /**
     * Each of the three lists can be null when nothing filled it, so check before iterating.
     * depositSheet reuses TrieDepositItemObject from the storagewarehouse package.
     */
    private List<F2cSheet> f2cSheet;
    private List<OrderSheet> orderSheet;
    private List<TrieDepositItemObject> depositSheet;

    public String getID() {
        return ID;
    }

    public String getCarId() {
        return carId;
    }

    public String getVIN() {
        return VIN;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getShopID() {
        return shopID;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getNLevelID() {
        return NLevelID;
    }

    public String getCardID() {
        return cardID;
    }

    public String getCarTypeID() {
        return carTypeID;
    }

    public String getCommercialInsuranceDate() {
        return commercialInsuranceDate;
    }

    public String getCompulsoryInsuranceDate() {
        return compulsoryInsuranceDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public String getInsuranceExpireDate() {
        return insuranceExpireDate;
    }

    public String getNextCareDate() {
        return nextCareDate;
    }

    public String getLevelID() {
        return levelID;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getUserName() {
        return userName;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getCheckoutMoneyLast() {
        return checkoutMoneyLast;
    }

    public String getNextCareMilage() {
        return nextCareMilage;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public String getMilage() {
        return milage;
    }

    public String getManagerID() {
        return managerID;
    }

    public String getSongCarRen() {
        return songCarRen;
    }

    public String getSongCarRenPhone() {
        return songCarRenPhone;
    }

    public String getWxMiniV2OpenID() {
        return wxMiniV2OpenID;
    }

    public String getWxOpenID() {
        return wxOpenID;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public List<F2cSheet> getF2cSheet() {
        return f2cSheet;
    }

    public List<OrderSheet> getOrderSheet() {
        return orderSheet;
    }

    public List<TrieDepositItemObject> getDepositSheet() {
        return depositSheet;
    }

    /**
     * Row type for f2cSheet entries, holding plate number, customer name, mobile phone and an id
     * field, with getters only.
     */
    public static class F2cSheet {

        private String plateNumber;
        private String customerName;
        private String mobilePhone;
        private String id;

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Row type for orderSheet entries. sheetState, billDate and the other values are Strings, so
     * filtering by state or date works on text or requires parsing.
     */
    public static class OrderSheet {

        private String sheetState;
        private String id;
        private String billDate;
        private String mobilePhone;
        private String plateNumber;
        private String orderItem;
        private String stationID;

        public String getSheetState() {
            return sheetState;
        }

        public String getId() {
            return id;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getOrderItem() {
            return orderItem;
        }

        public String getStationID() {
            return stationID;
        }
    }
}

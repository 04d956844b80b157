package com.quanovo.chejiandan.bean;

import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositItemObject;
import java.util.List;

public class OperateOldCustomerBean {

    private String ID;
    private String CarId;
    private String VIN;
    private String PlateNumber;
    private String ShopID;
    private String CarModel;
    private String BrandLogo;
    private String CardCode;
    private String NLevelID;
    private String CardID;
    private String CarTypeID;
    private String CommercialInsuranceDate;
    private String CompulsoryInsuranceDate;
    private String CustomerName;
    private String InsuranceCompanyID;
    private String InsuranceCompany;
    private String InsuranceExpireDate;
    private String NextCareDate;
    private String LevelID;
    private String LevelName;
    private String MobilePhone;
    private String UserName;
    private String LastTime;
    private String CheckoutMoneyLast;
    private String NextCareMilage;
    private String NextAuditDate;
    private String Milage;
    private String ManagerID;
    private String SongCarRen;
    private String SongCarRenPhone;
    private String WxMiniV2OpenID;
    private String WxOpenID;
    private String WxNickName;
    private List<F2cSheet> F2cSheet;
    private List<OrderSheet> OrderSheet;
    private List<TrieDepositItemObject> DepositSheet;

    public String getID() {
        return ID;
    }

    public String getCarId() {
        return CarId;
    }

    public String getVIN() {
        return VIN;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public String getShopID() {
        return ShopID;
    }

    public String getCarModel() {
        return CarModel;
    }

    public String getBrandLogo() {
        return BrandLogo;
    }

    public String getCardCode() {
        return CardCode;
    }

    public String getNLevelID() {
        return NLevelID;
    }

    public String getCardID() {
        return CardID;
    }

    public String getCarTypeID() {
        return CarTypeID;
    }

    public String getCommercialInsuranceDate() {
        return CommercialInsuranceDate;
    }

    public String getCompulsoryInsuranceDate() {
        return CompulsoryInsuranceDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getInsuranceCompanyID() {
        return InsuranceCompanyID;
    }

    public String getInsuranceCompany() {
        return InsuranceCompany;
    }

    public String getInsuranceExpireDate() {
        return InsuranceExpireDate;
    }

    public String getNextCareDate() {
        return NextCareDate;
    }

    public String getLevelID() {
        return LevelID;
    }

    public String getLevelName() {
        return LevelName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getUserName() {
        return UserName;
    }

    public String getLastTime() {
        return LastTime;
    }

    public String getCheckoutMoneyLast() {
        return CheckoutMoneyLast;
    }

    public String getNextCareMilage() {
        return NextCareMilage;
    }

    public String getNextAuditDate() {
        return NextAuditDate;
    }

    public String getMilage() {
        return Milage;
    }

    public String getManagerID() {
        return ManagerID;
    }

    public String getSongCarRen() {
        return SongCarRen;
    }

    public String getSongCarRenPhone() {
        return SongCarRenPhone;
    }

    public String getWxMiniV2OpenID() {
        return WxMiniV2OpenID;
    }

    public String getWxOpenID() {
        return WxOpenID;
    }

    public String getWxNickName() {
        return WxNickName;
    }

    public List<F2cSheet> getF2cSheet() {
        return F2cSheet;
    }

    public List<OrderSheet> getOrderSheet() {
        return OrderSheet;
    }

    public List<TrieDepositItemObject> getDepositSheet() {
        return DepositSheet;
    }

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

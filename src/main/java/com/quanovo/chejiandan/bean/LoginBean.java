/*
 * Splits a reply into two token strings plus nested UserInfo and ShopInfo records, each a bundle
 * of private fields reached only by getters. No constructor or setter assigns any field, so values
 * can only arrive through reflection or deserialization, and a field absent from the source stays
 * null, 0 or false. Callers reach user and shop data by chaining, as getUserInfo().getPhone(),
 * which throws a NullPointerException when userInfo was never filled.
 */
package com.quanovo.chejiandan.bean;

/**
 * The login reply: the session token, the user and the shop.
 */
public class LoginBean {

    private String token;
    private String webToken;
    private UserInfo userInfo;
    private ShopInfo shopInfo;

    public String getToken() {
        return token;
    }

    public String getWebToken() {
        return webToken;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    /**
     * Per-user flags and settings; the permission, state, rate and cost values are kept as raw
     * strings, so any comparison or parsing is left to the caller.
     */
    public static class UserInfo {
        private String id;
        private String userName;
        private String phone;
        private String roleName;
        private String unionId;
        private boolean signApp;
        private String mallState;
        private String operatePermission;
        private String mallPermission;
        private String zncPermission;
        private String userRate;
        private String customerLevelId;
        private String customerLevelName;
        /**
         * isPurchase and manager are ints rather than booleans, so callers test numeric codes, and
         * a missing value reads 0.
         */
        private int isPurchase;
        private int manager;
        private String userCostModel;
        private boolean wxMinV2;
        private boolean weixinDisabled;
        private String wxAppKey;
        private boolean appPrintType;
        private boolean superShop;
        private boolean isWorkShop;
        private boolean profitsState;
        /**
         * baseUrlType is a plain string with no check here, so a null or unexpected value reaches
         * whoever reads it unchanged.
         */
        private String baseUrlType;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getUnionId() {
            return unionId;
        }

        public boolean isSignApp() {
            return signApp;
        }

        public String getMallState() {
            return mallState;
        }

        public String getOperatePermission() {
            return operatePermission;
        }

        public String getMallPermission() {
            return mallPermission;
        }

        public String getZncPermission() {
            return zncPermission;
        }

        public String getUserRate() {
            return userRate;
        }

        public String getCustomerLevelId() {
            return customerLevelId;
        }

        public String getCustomerLevelName() {
            return customerLevelName;
        }

        public int getIsPurchase() {
            return isPurchase;
        }

        public int getManager() {
            return manager;
        }

        public String getUserCostModel() {
            return userCostModel;
        }

        public boolean isWxMinV2() {
            return wxMinV2;
        }

        public boolean isWeixinDisabled() {
            return weixinDisabled;
        }

        public String getWxAppKey() {
            return wxAppKey;
        }

        public boolean isAppPrintType() {
            return appPrintType;
        }

        public boolean isSuperShop() {
            return superShop;
        }

        /**
         * The field name itself carries the is prefix, and this getter follows that spelling as
         * getIsWorkShop rather than the isX pattern the other boolean getters use; it returns
         * false when the value was never set.
         */
        public boolean getIsWorkShop() {
            return isWorkShop;
        }

        public boolean isProfitsState() {
            return profitsState;
        }

        public String getBaseUrlType() {
            return baseUrlType;
        }
    }

    /**
     * Location is held as province, city and area beside separate name fields spelled in mixed
     * styles (province_name, city_name, areaName, district_name); each getter mirrors its field's
     * spelling exactly, and nothing links a value to its name.
     */
    public static class ShopInfo {
        private String id;
        private String shopName;
        private String erpId;
        private String province;
        private String province_name;
        private String city;
        private String city_name;
        private String area;
        private String areaName;
        private String district_name;

        public String getId() {
            return id;
        }

        public String getShopName() {
            return shopName;
        }

        public String getErpId() {
            return erpId;
        }

        public String getProvince() {
            return province;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity() {
            return city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea() {
            return area;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getDistrict_name() {
            return district_name;
        }
    }
}

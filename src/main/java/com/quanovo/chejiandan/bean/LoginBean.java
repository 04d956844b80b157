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
    }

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

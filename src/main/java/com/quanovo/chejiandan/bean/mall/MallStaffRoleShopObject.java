package com.quanovo.chejiandan.bean.mall;

public class MallStaffRoleShopObject {

    private String shopName;
    private String isLogin;
    private String isDefault;
    private String isShow;

    public String getShopName() {
        return shopName;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsShow() {
        return isShow;
    }
}

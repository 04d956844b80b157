/*
 * Read-only shop entry of a staff role. The login, default and show flags are plain ints rather
 * than booleans, so callers compare them with numbers.
 */
package com.quanovo.chejiandan.bean.mall;

public class MallStaffRoleShopObject {

    private String shopName;
    private int isLogin;
    private int isDefault;
    private int isShow;

    public String getShopName() {
        return shopName;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsShow() {
        return isShow;
    }
}

/*
 * Copies a login response into local preferences through ShareUtils. The two tokens are written
 * first. Then the user fields and flags are written if userInfo is present, and the shop fields
 * plus the whole shop object as JSON if shopInfo is present. Each put applies on its own. If
 * userInfo or shopInfo is null, the values already stored under those keys stay, so a response
 * without userInfo keeps the earlier user's data.
 */
package com.quanovo.chejiandan.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.quanovo.chejiandan.bean.LoginBean;

/**
 * 登录 (或切换门店) 成功后保存会话: token、用户及其权限编码和设置、当前门店
 */
public class LogInSaveDataUtils {

    public LogInSaveDataUtils(Context context, LoginBean loginBean) {
        // The put overload is chosen by each getter's return type, and the ShareUtils readers must
        // match it. isPurchase and manager are read there as int, and the flags read through is()
        // as boolean.
        ShareUtils.put(ShareUtils.TOKEN, loginBean.getToken());
        ShareUtils.put(ShareUtils.WEB_TOKEN, loginBean.getWebToken());
        LoginBean.UserInfo userInfo = loginBean.getUserInfo();
        if (userInfo != null) {
            ShareUtils.put(ShareUtils.USER_ID, userInfo.getId());
            ShareUtils.put(ShareUtils.USER_NAME, userInfo.getUserName());
            ShareUtils.put(ShareUtils.PHONE, userInfo.getPhone());
            ShareUtils.put(ShareUtils.ROLE_NAME, userInfo.getRoleName());
            ShareUtils.put(ShareUtils.UNION_ID, userInfo.getUnionId());
            // Each of these literal keys is also listed in ShareUtils.USER_PARTS, so
            // clearUserParts removes it on logout. A new key added here needs the same entry
            // there.
            ShareUtils.put("operatePermission", userInfo.getOperatePermission());
            ShareUtils.put("mallPermission", userInfo.getMallPermission());
            ShareUtils.put("zncPermission", userInfo.getZncPermission());
            ShareUtils.put("userRate", userInfo.getUserRate());
            ShareUtils.put("customerLevelId", userInfo.getCustomerLevelId());
            ShareUtils.put("customerLevelName", userInfo.getCustomerLevelName());
            ShareUtils.put("isPurchase", userInfo.getIsPurchase());
            ShareUtils.put("manager", userInfo.getManager());
            ShareUtils.put("userCostModel", userInfo.getUserCostModel());
            ShareUtils.put("wxMinV2", userInfo.isWxMinV2());
            ShareUtils.put("weixinDisabled", userInfo.isWeixinDisabled());
            ShareUtils.put("wxAppKey", userInfo.getWxAppKey());
            ShareUtils.put("appPrintType", userInfo.isAppPrintType());
            ShareUtils.put("superShop", userInfo.isSuperShop());
            ShareUtils.put("isWorkShop", userInfo.getIsWorkShop());
            ShareUtils.put("profitsState", userInfo.isProfitsState());
            ShareUtils.put("baseUrlType", userInfo.getBaseUrlType());
        }
        LoginBean.ShopInfo shopInfo = loginBean.getShopInfo();
        if (shopInfo != null) {
            ShareUtils.put(ShareUtils.SHOP_ID, shopInfo.getId());
            ShareUtils.put(ShareUtils.SHOP_NAME, shopInfo.getShopName());
            ShareUtils.put(ShareUtils.ERP_ID, shopInfo.getErpId());
            // The whole shop object is stored as JSON. ShareUtils.getShopInfo returns that string
            // for callers to parse.
            ShareUtils.put(ShareUtils.SHOP_INFO, new Gson().toJson(shopInfo));
        }
    }
}

/*
 * Stores session data and app settings in one private SharedPreferences file. LogInSaveDataUtils
 * writes the login data through the package-private put overloads, and the typed getters read it
 * back. clearUserParts removes exactly the keys in USER_PARTS, so keys outside it, such as
 * account, agreement and lauch, survive logout. Missing keys read as "" for text, false for flags
 * and 0 for the int values.
 */
package com.quanovo.chejiandan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanovo.chejiandan.application.BaseApplication;

/**
 * 本地保存的登录信息和设置 (SharedPreferences)
 */
public class ShareUtils {

    /**
     * Renaming the file would leave every earlier saved value unread.
     */
    private static final String FILE_NAME = "chejiandan";

    /**
     * 登录时保存的用户部分, 退出登录时清除
     */
    static final String TOKEN = "token";
    static final String WEB_TOKEN = "webToken";
    static final String USER_ID = "userId";
    static final String USER_NAME = "userName";
    static final String PHONE = "phone";
    static final String ROLE_NAME = "roleName";
    static final String UNION_ID = "unionId";
    static final String SHOP_ID = "shopId";
    static final String SHOP_NAME = "shopName";
    static final String ERP_ID = "erpId";
    static final String SHOP_INFO = "shopInfo";
    /**
     * Keys removed on logout. A login key missing from this list outlives the session.
     */
    private static final String[] USER_PARTS = {TOKEN, WEB_TOKEN, USER_ID, USER_NAME, PHONE, ROLE_NAME, UNION_ID,
            SHOP_ID, SHOP_NAME, ERP_ID, SHOP_INFO, "isSignApp", "mallState", "operatePermission", "mallPermission", "zncPermission", "wxMinV2",
            "weixinDisabled", "wxAppKey", "appPrintType", "customerLevelId", "customerLevelName", "superShop",
            "userCostModel", "isWorkShop", "userRate", "baseUrlType", "isPurchase", "profitsState", "manager"};

    private static SharedPreferences sp() {
        // The file is looked up on every call through the application instance. Android keeps one
        // SharedPreferences object per file name, so all calls share the same data.
        return BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // next get already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    static void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    static String get(String key) {
        // An absent key and a stored empty string both read as "".
        return sp().getString(key, "");
    }

    private static boolean is(String key) {
        // Flags read as false when absent.
        return sp().getBoolean(key, false);
    }

    public static void clearUserParts() {
        SharedPreferences.Editor editor = sp().edit();
        for (String key : USER_PARTS) {
            editor.remove(key);
        }
        // A single editor and a single apply remove all the keys together.
        editor.apply();
    }

    public static String getToken() {
        return get(TOKEN);
    }

    public static String getWebToken() {
        return get(WEB_TOKEN);
    }

    public static String getUserId() {
        return get(USER_ID);
    }

    public static String getUserName() {
        return get(USER_NAME);
    }

    public static String getPhone() {
        return get(PHONE);
    }

    public static String getRoleName() {
        return get(ROLE_NAME);
    }

    public static String getUnionId() {
        return get(UNION_ID);
    }

    public static String getShopId() {
        return get(SHOP_ID);
    }

    public static String getShopName() {
        return get(SHOP_NAME);
    }

    /**
     * ERP 的 customer_id
     */
    public static String getErpId() {
        return get(ERP_ID);
    }

    /**
     * 门店信息 (LoginBean.ShopInfo 的 json)
     */
    public static String getShopInfo() {
        return get(SHOP_INFO);
    }

    public static void saveAccount(String account) {
        // account is not in USER_PARTS, so it stays after logout.
        put("account", account);
    }

    public static void saveIsSignApp(boolean isSignApp) {
        // isSignApp and mallState are in USER_PARTS, so logout clears them even though they are
        // saved outside LogInSaveDataUtils.
        put("isSignApp", isSignApp);
    }

    public static void saveMallState(String mallState) {
        put("mallState", mallState);
    }

    /**
     * 操作权限编码, 逗号分隔
     */
    public static String getOperatePermission() {
        return get("operatePermission");
    }

    public static boolean getWxMinV2() {
        return is("wxMinV2");
    }

    public static boolean getWeixinDisabled() {
        return is("weixinDisabled");
    }

    public static String getWXAppKey() {
        return get("wxAppKey");
    }

    public static boolean getAppPrintType() {
        return is("appPrintType");
    }

    public static String getCustomerLevelId() {
        return get("customerLevelId");
    }

    public static String getCustomerLevelName() {
        return get("customerLevelName");
    }

    public static boolean getSuperShop() {
        return is("superShop");
    }

    public static String getUserCostModel() {
        return get("userCostModel");
    }

    public static boolean getISWorkShop() {
        return is("isWorkShop");
    }

    /**
     * 税率设置 (UserTaxSettingObject 的 json)
     */
    public static String getUserRate() {
        return get("userRate");
    }

    public static String getBaseUrlType() {
        return get("baseUrlType");
    }

    public static int getIsPurchase() {
        // Stored as an int at login. SharedPreferences throws ClassCastException if a key is read
        // with a different type than it was stored with.
        return sp().getInt("isPurchase", 0);
    }

    public static boolean getProfitsState() {
        return is("profitsState");
    }

    public static int getManager() {
        return sp().getInt("manager", 0);
    }

    public static void saveAgreement(boolean agreement) {
        // agreement and every key saved below are outside USER_PARTS, so they persist across
        // logouts.
        put("agreement", agreement);
    }

    /**
     * 第一次打开登录页
     */
    public static boolean isFirstLauch() {
        // The lauch flag is read inverted, so this returns true until saveLauch(true) is called.
        return !is("lauch");
    }

    public static void saveLauch(boolean lauch) {
        put("lauch", lauch);
    }

    public static void saveDiusclaimerHint(boolean hint) {
        put("diusclaimerHint", hint);
    }

    public static void saveExpiredDateDialog(boolean show) {
        put("expiredDateDialog", show);
    }

    public static void saveTipExpiredDate(String date) {
        put("tipExpiredDate", date);
    }

    public static String getVoiceMsg() {
        return get("voiceMsg");
    }

    public static void saveVoiceMsg(String voiceMsg) {
        put("voiceMsg", voiceMsg);
    }

    public static String getApkPath() {
        // Returns "" if no path has been saved.
        return get("apkPath");
    }

    public static void setApkPath(String apkPath) {
        put("apkPath", apkPath);
    }
}

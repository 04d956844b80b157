/*
 * Picks the share link and EPC API host once, at class initialization, from the debug flag in
 * Config and from the running package name.
 */
package com.quanovo.chejiandan.lf.utils;

import com.blankj.utilcode.util.AppUtils;
import com.quanovo.chejiandan.Config;

public class UrlUtils {
    /**
     * Debug builds get test hosts and release builds get production hosts; within each, the
     * partner variant is used when isT3AndL3 is true.
     */
    public static String shareUrl = Config.IS_DEBUG ?
            isT3AndL3() ? "http://share.partner-test.example/#/" : "http://share.test.example/#/" :
            isT3AndL3() ? "https://share.partner.example/#/" : "http://share.example/#/";//分享链接
    public static String epcAppUrl = Config.IS_DEBUG ?
            isT3AndL3() ? "api.partner-test.example" : "api.test.example" :
            isT3AndL3() ? "api.partner.example" : "api.example";//epc链接

    /**
     * True when the package name contains "atst3.dms" or "lhl3.dms".
     */
    public static boolean isT3AndL3(){
        boolean isT3;
        boolean isL3;
        String packageName = AppUtils.getAppPackageName();
        isT3 = packageName.contains("atst3.dms");
        isL3 = packageName.contains("lhl3.dms");
        return (isT3 || isL3);
    }
}

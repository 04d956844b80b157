/*
 * Reads the integer versionCode of the installed app from its own package entry; throws
 * NameNotFoundException if that lookup fails.
 */
package com.quanovo.chejiandan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtil {

    /**
     * 当前安装版本的 versionCode
     */
    public static int getAppVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}

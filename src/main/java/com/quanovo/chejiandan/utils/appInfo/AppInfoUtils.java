/*
 * Reads the version code of an APK file on disk through the package manager, without installing
 * it.
 */
package com.quanovo.chejiandan.utils.appInfo;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 读取 APK 文件的信息
 */
public class AppInfoUtils {

    /**
     * Holds only the version code. The field is written only inside getApkFileInfo.
     */
    public static class ApkInfo {
        private int appVersionCode;

        public int getAppVersionCode() {
            return appVersionCode;
        }
    }

    /**
     * 解析给定路径的 APK；不是有效 APK 时返回 null
     */
    public static ApkInfo getApkFileInfo(Context context, String apkPath) {
        // Flags 0 asks for the basic package fields only, which is enough to read versionCode.
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (packageInfo == null) {
            return null;
        }
        ApkInfo info = new ApkInfo();
        info.appVersionCode = packageInfo.versionCode;
        return info;
    }
}

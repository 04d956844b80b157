// Stand-in for the unserved (androidx-only) AndroidUtilCode library (com.blankj.utilcode.util): the app's name, package and version, and
// installing a downloaded APK through the system installer.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return AppHolder.app().getPackageName();
    }

    public static String getAppName() {
        Context app = AppHolder.app();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }

    public static int getAppVersionCode() {
        try {
            return AppHolder.app().getPackageManager().getPackageInfo(getAppPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static void installApp(File file) {
        installApp(file, null);
    }

    public static void installApp(File file, String authority) {
        if (file == null || !file.isFile()) {
            return;
        }
        AppHolder.app().startActivity(installIntent(file, authority).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void installApp(Activity activity, File file, String authority, int requestCode) {
        if (file == null || !file.isFile()) {
            return;
        }
        activity.startActivityForResult(installIntent(file, authority), requestCode);
    }

    private static Intent installIntent(File file, String authority) {
        Uri uri;
        try {
            // A null authority gives a file Uri here, while the library builds a content Uri
            // through its own FileProvider authority on Android 7 and up.
            uri = authority == null ? Uri.fromFile(file) : FileProvider.getUriForFile(AppHolder.app(), authority, file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}

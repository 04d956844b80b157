/*
 * Checks whether the running app's package name contains either of two fixed substrings.
 */
package com.quanovo.chejiandan.lf.utils;

import android.content.Context;

public class AppPackageNameUtil {
    public static boolean isT3AndL3(Context context){
        boolean atst3 = context.getPackageName().contains("atst3.dms");
        boolean lhl3 = context.getPackageName().contains("lhl3.dms");
        return atst3||lhl3;
    }
}

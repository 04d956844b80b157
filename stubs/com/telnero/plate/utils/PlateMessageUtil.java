// Plain stand-in for the vendor plate-OCR SDK's diagnostics: writes the SDK setup to the log.
package com.telnero.plate.utils;

import android.content.Context;
import android.util.Log;

public class PlateMessageUtil {

    public static void logSDKMassage(Context context, int plateType, String licenseName, String version) {
        Log.i("PlateSDK", context.getPackageName() + " type=" + plateType + " licence=" + licenseName + " version=" + version);
    }
}

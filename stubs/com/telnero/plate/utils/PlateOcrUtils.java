// Plain stand-in for the vendor plate-OCR SDK's helpers: logs the engine state and words the licence end date.
package com.telnero.plate.utils;

import android.app.Activity;
import android.util.Log;

import com.telnero.plate.PlateAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PlateOcrUtils {

    public static void getOcrInfo(Activity activity, PlateAPI plateAPI) {
        Log.i("PlateSDK", activity.getClass().getSimpleName() + " init code " + plateAPI.getPlateInitCode());
    }

    /** "授权到期: date", with the days left added when fewer than warnDays remain. */
    public static String getLicStopDate(String endTime, int warnDays) {
        if (endTime == null || endTime.isEmpty()) return "";
        try {
            long left = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(endTime).getTime() - System.currentTimeMillis()) / 86400000L;
            return left < warnDays ? "授权到期: " + endTime + "（剩余" + Math.max(0, left) + "天）" : "授权到期: " + endTime;
        } catch (ParseException e) {
            return "授权到期: " + endTime;
        }
    }
}

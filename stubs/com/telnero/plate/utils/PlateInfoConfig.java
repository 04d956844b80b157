// Plain stand-in for the vendor plate-OCR SDK's settings: scan-area proportions, what to save and where,
// and the text for an engine error code (the native engine is not here).
package com.telnero.plate.utils;

import android.content.Context;

import java.io.File;

public class PlateInfoConfig {

    /** Scan band across the preview, as fractions of its width (portrait) or height. */
    public static final double LEFT_V_SCALE = 0.2;
    public static final double RIGHT_V_SCALE = 0.6;
    public static final double LEFT_H_SCALE = 0.1;
    public static final double RIGHT_H_SCALE = 0.9;
    public static final double TOP_H_SCALE = 0.2;

    public static boolean isHorizontal = false;
    public static boolean isMotorRecog = false;
    public static boolean isTFCardAult = false;
    public static boolean isLicTip = false;
    public static boolean isImportScan = true;
    public static boolean isLogMessage = false;
    public static boolean isDebugImg = false;
    public static boolean isSaveImage = true;
    public static boolean isSaveAreaImage = true;
    public static boolean isSaveBaseImage = false;

    /** Folder the recognised images go to, ending with a separator; set by saveImagePath(Context). */
    public static String saveImagePath = "";

    public static void saveImagePath(Context context) {
        File dir = context.getExternalFilesDir("plate");
        if (dir == null) dir = new File(context.getFilesDir(), "plate");
        saveImagePath = dir.getAbsolutePath() + File.separator;
    }

    public static String getErrorInfo(int code) {
        return code == -10 ? "识别引擎未加载" : "识别引擎错误（" + code + "）";
    }
}

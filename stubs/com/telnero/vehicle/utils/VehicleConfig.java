// Plain stand-in for the vendor vehicle-licence OCR SDK's settings: licence file name, save folder, and the
// text for an engine error code (the native engine is not here).
package com.telnero.vehicle.utils;

import android.content.Context;

import java.io.File;

public class VehicleConfig {

    /** Licence file in the cache folder; VLCardOcrApi.initVLKernal sets it from the user code. */
    public static String licenseId = "YOUR_VL_USER_CODE.lic";
    public static boolean isLicTip = false;
    /** Folder the recognised images go to, ending with a separator; set by saveImagePath(Context). */
    public static String saveImgPath = "";

    public static void saveImagePath(Context context) {
        File dir = context.getExternalFilesDir("vehicle");
        if (dir == null) dir = new File(context.getFilesDir(), "vehicle");
        saveImgPath = dir.getAbsolutePath() + File.separator;
    }

    public static String getErrorInfo(int code) {
        return code == -10 ? "识别引擎未加载" : "识别引擎错误（" + code + "）";
    }
}

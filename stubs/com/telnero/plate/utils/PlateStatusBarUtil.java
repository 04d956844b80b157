// Plain stand-in for the vendor plate-OCR SDK's helper: a translucent status bar over the camera screen.
package com.telnero.plate.utils;

import android.app.Activity;
import android.view.WindowManager;

public class PlateStatusBarUtil {

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}

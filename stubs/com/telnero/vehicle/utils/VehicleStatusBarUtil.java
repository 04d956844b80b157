// Plain stand-in for the vendor vehicle-licence OCR SDK's helper: status bar height and translucency.
package com.telnero.vehicle.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class VehicleStatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}

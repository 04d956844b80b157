// Plain stand-in for the vendor vehicle-licence OCR SDK's helper: dp to px.
package com.telnero.vehicle.utils;

import android.content.Context;

public class VehicleDensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

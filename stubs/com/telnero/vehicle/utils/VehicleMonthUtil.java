// Plain stand-in for the vendor vehicle-licence OCR SDK's helper: days in a month (1-12).
package com.telnero.vehicle.utils;

import java.util.Calendar;

public class VehicleMonthUtil {

    public int getDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}

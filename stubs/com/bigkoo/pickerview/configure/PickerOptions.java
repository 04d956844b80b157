// Stand-in for the unserved Android-PickerView library: the settings a picker is built from.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {

    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;

    /** Which of year, month, day, hours, minutes, seconds are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int startYear;
    public int endYear;
    public boolean cyclic = false;
    public boolean isLunarCalendar = false;

    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    public int x_offset_year, x_offset_month, x_offset_day, x_offset_hours, x_offset_minutes, x_offset_seconds;

    public String textContentTitle = "";
    public int textColorTitle = Color.BLACK;
    public int textGravity = Gravity.CENTER;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;
    public boolean isAlphaGradient = false;
    public boolean isCenterLabel = true;
    public boolean cancelable = true;
    public boolean isDialog = false;

    /**
     * The buildType argument is ignored in this stub, whereas the library's constructor uses it to
     * choose between the options layout and the time layout for the picker.
     */
    public PickerOptions(int buildType) {
    }
}

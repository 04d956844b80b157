// Stand-in for the unserved Android-PickerView library: the year/month/day/hour/minute/second wheels of a
// time picker, added to the given layout, reading back the chosen time as text.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private static final int YEAR = 0, MONTH = 1, DAY = 2;

    private final WheelView[] wheels = new WheelView[6];
    /** Chosen year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private int startYear = 1900;
    private int endYear = 2100;
    private Calendar startDate;
    private Calendar endDate;
    private boolean lunar;
    private ISelectTimeCallback selectChangeCallback;

    /**
     * gravity is ignored here, while the library sets it on each wheel's text.
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        // The six wheels are built and added to the given view here, while the library finds them
        // by id in a layout the view already holds.
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
        for (int i = 0; i < wheels.length; i++) {
            final int index = i;
            WheelView wheel = new WheelView(view.getContext());
            wheel.setTextSize(textSize);
            wheel.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int item) {
                    values[index] = min(index) + item;
                    if (index == YEAR || index == MONTH) {
                        fill(DAY);
                    }
                    if (selectChangeCallback != null) {
                        selectChangeCallback.onTimeSelectChanged();
                    }
                }
            });
            wheels[i] = wheel;
            if (group != null) {
                group.addView(wheel, group instanceof LinearLayout
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                        : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        Calendar now = Calendar.getInstance();
        setPicker(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    /** month is zero-based, as in Calendar. */
    public void setPicker(int year, int month, int day) {
        setPicker(year, month, day, 0, 0, 0);
    }

    public void setPicker(int year, int month, int day, int h, int m, int s) {
        values[0] = year;
        values[1] = month + 1;
        values[2] = day;
        values[3] = h;
        values[4] = m;
        values[5] = s;
        for (int i = 0; i < wheels.length; i++) {
            fill(i);
        }
    }

    private int min(int index) {
        if (index == YEAR) return startYear;
        return index == MONTH || index == DAY ? 1 : 0;
    }

    private int max(int index) {
        switch (index) {
            case YEAR:
                return endYear;
            case MONTH:
                return 12;
            case DAY:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[YEAR], values[MONTH] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void fill(int index) {
        int min = min(index), max = Math.max(min(index), max(index));
        values[index] = Math.max(min, Math.min(values[index], max));
        List<Integer> items = new ArrayList<>();
        for (int v = min; v <= max; v++) {
            items.add(v);
        }
        wheels[index].setCurrentItem(values[index] - min);
        wheels[index].setAdapter(new ArrayWheelAdapter<>(items));
    }

    /** The chosen time as dateFormat text, kept inside the range set with setRangDate. */
    public String getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        if (startDate != null && c.before(startDate)) c.setTimeInMillis(startDate.getTimeInMillis());
        if (endDate != null && c.after(endDate)) c.setTimeInMillis(endDate.getTimeInMillis());
        return dateFormat.format(c.getTime());
    }

    /**
     * Only the year wheel follows the range here. The library also narrows the month, day and time
     * wheels in the first and last year, while here such picks are only pulled back into range by
     * getTime.
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (startDate != null) startYear = startDate.get(Calendar.YEAR);
        if (endDate != null) endYear = endDate.get(Calendar.YEAR);
        fill(YEAR);
        fill(DAY);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
        fill(YEAR);
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        fill(YEAR);
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        this.selectChangeCallback = callback;
    }

    /** Only the solar calendar is offered; the flag is kept. */
    public void setLunarMode(boolean lunar) {
        this.lunar = lunar;
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < wheels.length; i++) {
            if (labels[i] != null) wheels[i].setLabel(labels[i]);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColor(color);
        }
    }

    // The wheels are drawn by the platform NumberPicker, which has no separate offsets, divider, spacing,
    // outer text colour, visible-row count or fading: these settings have nothing to act on.
    public void setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
    }

    public void setItemsVisible(int count) {
    }

    public void setAlphaGradient(boolean alphaGradient) {
    }

    public void setDividerColor(int color) {
    }

    public void setDividerType(WheelView.DividerType type) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setTextColorOut(int color) {
    }

    public void isCenterLabel(boolean isCenterLabel) {
    }
}

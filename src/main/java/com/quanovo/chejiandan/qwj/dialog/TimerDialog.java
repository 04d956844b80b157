/*
 * Bottom dialog with two date wheels, one for the start of a range and one for its end, configured
 * from the picker library's options. Each constructor creates the options, then calls init, which
 * inflates the layout, splits an optional default string and prepares each wheel in turn through
 * initWheelTime. initWheelTime, setRangDate, initDefaultSelectedDate and setTime all read and
 * write mPickerOptions.date, so the two wheels are set up one after another through that shared
 * field. On confirm both wheels are parsed, checked for order, formatted and sent to the callback
 * as a map.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 日期选择带默认日期
 */

public class TimerDialog extends BasePickerView {

    private Dialog dialog;
    private View contentView;
    private WheelTime startWheel;
    private WheelTime endWheel;
    private String stime;
    private String etime;
    /**
     * Pattern for parsing the default dates and formatting the confirmed result. The third
     * constructor replaces it before init runs; the other two keep this yyyy-MM-dd default.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public TimerDialog(Context context, final IDialogInterface iDialogInterface) {
        super(context);
        // The options must exist before init, because init and initWheelTime read every wheel
        // setting from them.
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        init(context, "", iDialogInterface);
        initAnim();
    }

    public TimerDialog(Context context, String defaultTimer, final IDialogInterface iDialogInterface) {
        super(context);
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        init(context, defaultTimer, iDialogInterface);
        initAnim();
    }

    public TimerDialog(Context context, String defaultTimer, SimpleDateFormat format, final IDialogInterface iDialogInterface) {
        super(context);
        this.format = format;
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        init(context, defaultTimer, iDialogInterface);
        initAnim();
    }

    @Override
    public void setDialogOutSideCancelable() {
        // dialog is assigned in init, so a call made before that does nothing.
        if (dialog != null) {
            dialog.setCancelable(mPickerOptions.cancelable);
        }
    }

    private void init(final Context context, String defaultTimer, final IDialogInterface iDialogInterface) {

        dialog = new Dialog(context, R.style.bottomDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_timer, contentContainer);
        LinearLayout startView = contentView.findViewById(R.id.layout_start);
        startWheel = new WheelTime(startView, mPickerOptions.type, mPickerOptions.textGravity,
                mPickerOptions.textSizeContent);
        if (!StringUtils.isEmpty(defaultTimer)) {
            // For a value longer than 10 characters, the first 10 become the start and everything
            // after index 10 becomes the end. For a 21-character value, chars 0–9 are the start,
            // char 10 is skipped and chars 11–20 are the end. A value of exactly 10 characters
            // leaves both empty, and an empty or null value leaves both null, so neither wheel
            // gets a default.
            stime = defaultTimer.length() > 10 ? defaultTimer.substring(0, 10) : "";
            etime = defaultTimer.length() > 11 ? defaultTimer.substring(11) : "";
        }
        initWheelTime(startWheel, stime);

        LinearLayout endView = contentView.findViewById(R.id.layout_end);
        endWheel = new WheelTime(endView, mPickerOptions.type, mPickerOptions.textGravity,
                mPickerOptions.textSizeContent);
        // If etime is empty, initWheelTime does not reset mPickerOptions.date, so the end wheel
        // starts on whatever date the start wheel left there.
        initWheelTime(endWheel, etime);

        TextView txtAffrim = contentView.findViewById(R.id.txt_affrim);
        txtAffrim.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                try {
                    // Both wheel strings are parsed with a fixed yyyy-MM-dd pattern, whatever
                    // format was passed in. If either parse fails, the ParseException below is
                    // only logged and the dialog stays open.
                    long startDate = new SimpleDateFormat("yyyy-MM-dd").parse(startWheel.getTime()).getTime();
                    long endDate = new SimpleDateFormat("yyyy-MM-dd").parse(endWheel.getTime()).getTime();
                    // Equal days pass; only an end strictly before the start is rejected, and the
                    // dialog stays open.
                    if (endDate < startDate) {
                        Toast.makeText(context, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The chosen format is used only here, on output, so a custom pattern changes
                    // the strings sent to the callback but not how the wheels are read.
                    String start = format.format(startDate);
                    String end = format.format(endDate);
                    Map<String, String> params = new HashMap<>();
                    params.put("start", start);
                    params.put("end", end);
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(params, "time");
                    }
                    dialog.dismiss();
                    Log.i("qwj", "sat       " + start + "\nend      " + end);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        dialog.show();
        dialog.setContentView(contentView);
        // Once the content is set, the window is pinned to the bottom and stretched to the full
        // screen width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        dialog.getWindow().setAttributes(lp);
    }

    private void initWheelTime(WheelTime wheelTime, String selectTime) {

        // The change listener is attached only when one is configured. It reparses the wheel's
        // string with the library's WheelTime.dateFormat rather than this dialog's format.
        if (mPickerOptions.timeSelectChangeListener != null) {
            wheelTime.setSelectChangeCallback(new ISelectTimeCallback() {

                @Override
                public void onTimeSelectChanged() {
                    try {
                        Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        wheelTime.setLunarMode(mPickerOptions.isLunarCalendar);

        // A parseable default replaces mPickerOptions.date. A bad string is logged, and the
        // previous value, possibly left by the other wheel, stays.
        if (!StringUtils.isEmpty(selectTime)) {
            try {
                Date date = format.parse(selectTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                mPickerOptions.date = calendar;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A year range is applied only when both bounds are non-zero and in order.
        if (mPickerOptions.startYear != 0 && mPickerOptions.endYear != 0
                && mPickerOptions.startYear <= mPickerOptions.endYear)
            setRange(wheelTime);

        // Every branch that does not throw ends in setRangDate. An IllegalArgumentException is
        // thrown for a start after the end, a lone start before 1900, or a lone end after 2100.
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            if (mPickerOptions.startDate.getTimeInMillis() > mPickerOptions.endDate
                    .getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                setRangDate(wheelTime);
            }
        } else if (mPickerOptions.startDate != null) {
            if (mPickerOptions.startDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                setRangDate(wheelTime);
            }
        } else if (mPickerOptions.endDate != null) {
            if (mPickerOptions.endDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                setRangDate(wheelTime);
            }
        } else {
            setRangDate(wheelTime);
        }
        // setTime must come after setRangDate, because the range step may have moved
        // mPickerOptions.date onto a bound.
        setTime(wheelTime);
        wheelTime.setLabels(mPickerOptions.label_year, mPickerOptions.label_month,
                mPickerOptions.label_day, mPickerOptions.label_hours,
                mPickerOptions.label_minutes, mPickerOptions.label_seconds);
        wheelTime.setTextXOffset(mPickerOptions.x_offset_year, mPickerOptions.x_offset_month, mPickerOptions.x_offset_day,
                mPickerOptions.x_offset_hours, mPickerOptions.x_offset_minutes,
                mPickerOptions.x_offset_seconds);
        wheelTime.setItemsVisible(mPickerOptions.itemsVisibleCount);
        wheelTime.setAlphaGradient(mPickerOptions.isAlphaGradient);
        setOutSideCancelable(mPickerOptions.cancelable);
        wheelTime.setCyclic(mPickerOptions.cyclic);
        wheelTime.setDividerColor(mPickerOptions.dividerColor);
        wheelTime.setDividerType(mPickerOptions.dividerType);
        wheelTime.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelTime.setTextColorOut(mPickerOptions.textColorOut);
        wheelTime.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelTime.isCenterLabel(mPickerOptions.isCenterLabel);
    }

    /**
     * 设置可以选择的时间范围
     */
    private void setRangDate(WheelTime wheelTime) {
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate);
        // Runs after every range change, so the preselected date is brought back inside the new
        // bounds.
        initDefaultSelectedDate();
    }

    /**
     * 设置默认时间
     */
    private void initDefaultSelectedDate() {
        //如果手动设置了时间范围
        if (mPickerOptions.startDate != null && mPickerOptions.endDate != null) {
            //若默认时间未设置，或者设置的默认时间越界了，则设置默认选中时间为开始时间。
            if (mPickerOptions.date == null ||
                    mPickerOptions.date.getTimeInMillis() < mPickerOptions.startDate.getTimeInMillis()
                    || mPickerOptions.date.getTimeInMillis() > mPickerOptions.endDate.getTimeInMillis()) {
                // This assigns the same Calendar object as startDate, not a copy, so a later
                // change to one shows in the other.
                mPickerOptions.date = mPickerOptions.startDate;
            }
        } else if (mPickerOptions.startDate != null) {
            //只设置了开始时间，那就拿开始时间当默认时间
            mPickerOptions.date = mPickerOptions.startDate;
        } else if (mPickerOptions.endDate != null) {
            // With only a start or only an end, that bound becomes the selection even when a
            // default date was given. With no bounds the date is left as it is.
            mPickerOptions.date = mPickerOptions.endDate;
        }
    }


    private void setTime(WheelTime wheelTime) {
        int year, month, day;
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());

        // Falls back to today when no date is set. Calendar.MONTH is zero-based, so January
        // reaches setPicker as 0.
        if (mPickerOptions.date == null) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            year = mPickerOptions.date.get(Calendar.YEAR);
            month = mPickerOptions.date.get(Calendar.MONTH);
            day = mPickerOptions.date.get(Calendar.DAY_OF_MONTH);
        }
        wheelTime.setPicker(year, month, day);
    }

    private void setRange(WheelTime wheelTime) {
        wheelTime.setStartYear(mPickerOptions.startYear);
        wheelTime.setEndYear(mPickerOptions.endYear);
    }

}

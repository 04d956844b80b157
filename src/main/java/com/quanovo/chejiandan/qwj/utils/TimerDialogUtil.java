/*
 * Opens date and time pickers and writes the chosen value into a TextView. The single-value
 * methods all go through show, which takes six flags for year, month, day, hour, minute and second
 * and a matching SimpleDateFormat pattern. The public methods differ only in the flags and pattern
 * they pass. showTimerDialog instead uses TimerDialog to choose a start and end date together.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.quanovo.chejiandan.qwj.dialog.TimerDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 时间选择：选中的时间按各方法的精度写回给定的 TextView。
 */
public class TimerDialogUtil {

    /**
     * The flags choose which wheels appear and the pattern decides the text written back; callers
     * keep them in step, e.g. minute flags with "yyyy-MM-dd HH:mm".
     */
    private static void show(Context context, final TextView textView, boolean[] type, final String pattern) {
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new SimpleDateFormat per selection formats in the device's default locale and
                // time zone.
                textView.setText(new SimpleDateFormat(pattern).format(date));
            }
        })
                .setType(type)
                .setTitleText("选择时间")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * 精确到秒
     */
    public static void showDateAccurateSeconds(Context context, TextView textView) {
        // All six wheels shown, written as "yyyy-MM-dd HH:mm:ss".
        show(context, textView, new boolean[]{true, true, true, true, true, true}, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 精确到秒；isSeconds 为 false 时只到分钟
     */
    public static void showDateAccurateSeconds(Context context, TextView textView, boolean isSeconds) {
        // true gives the seconds picker; false gives the minute picker and the shorter "yyyy-MM-dd
        // HH:mm" text.
        if (isSeconds) {
            showDateAccurateSeconds(context, textView);
        } else {
            showDateAccurateMins(context, textView);
        }
    }

    /**
     * 精确到秒，从当前时间开始选
     */
    public static void showDateAccurateSecondsNow(Context context, TextView textView) {
        // Delegates unchanged; no starting date is passed to the picker here.
        showDateAccurateSeconds(context, textView);
    }

    /**
     * 精确到秒(对话框样式)
     */
    public static void showDateAccurateSecondsDialog(Context context, TextView textView) {
        // Delegates unchanged, so it shows the same picker as showDateAccurateSeconds.
        showDateAccurateSeconds(context, textView);
    }

    /**
     * 精确到分钟
     */
    public static void showDateAccurateMins(Context context, TextView textView) {
        // Only the seconds wheel is hidden, matching a pattern without ":ss".
        show(context, textView, new boolean[]{true, true, true, true, true, false}, "yyyy-MM-dd HH:mm");
    }

    /**
     * 精确到分钟，用于截止时间
     */
    public static void showDateAccurateMinsEnd(Context context, TextView textView) {
        // Delegates unchanged to the minute picker.
        showDateAccurateMins(context, textView);
    }

    /**
     * 精确到天
     */
    public static void showDateAccurateDay(Context context, TextView textView) {
        // Year, month and day wheels only, written as the 10-character "yyyy-MM-dd".
        show(context, textView, new boolean[]{true, true, true, false, false, false}, "yyyy-MM-dd");
    }

    /**
     * 精确到天；isDay 为 false 时带上时分秒
     */
    public static void showDateAccurateDay(Context context, TextView textView, boolean isDay) {
        if (isDay) {
            showDateAccurateDay(context, textView);
        } else {
            // false falls through to the seconds picker, giving the full "yyyy-MM-dd HH:mm:ss"
            // text.
            showDateAccurateSeconds(context, textView);
        }
    }

    /**
     * 起止日期一起选，结果分别写回两个 TextView
     */
    public static void showTimerDialog(Context context, final TextView startTxt, final TextView endTxt) {
        String start = startTxt.getText().toString();
        String end = endTxt.getText().toString();
        // Both fields must hold 10 characters, the length of "yyyy-MM-dd", to be passed as a
        // "start~end" default; otherwise an empty default is passed.
        String defaultTimer = start.length() == 10 && end.length() == 10 ? start + "~" + end : "";
        new TimerDialog(context, defaultTimer, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String tag) {
                // Unchecked cast: the result is a map with "start" and "end" keys; a missing key
                // sets null, which TextView shows as empty text.
                Map<String, String> map = (Map<String, String>) object;
                startTxt.setText(map.get("start"));
                endTxt.setText(map.get("end"));
            }
        });
    }
}

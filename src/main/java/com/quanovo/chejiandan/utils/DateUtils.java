/*
 * Turns dates into text: the current time in a format the caller gives, a millisecond timestamp as
 * yyyy-MM-dd, and today or a given day moved by months or days. Each method builds its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.quanovo.chejiandan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：当前时间、毫秒转日期、按月/按天推算日期。日期均为 yyyy-MM-dd。
 */
public class DateUtils {

    private static final String DAY_FORMAT = "yyyy-MM-dd";

    /**
     * 按给定格式返回当前时间
     */
    public static String currentTime(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * 毫秒时间戳(字符串)转为 yyyy-MM-dd；空值返回空串
     */
    public static String millisToString(String millis) {
        if (StringUtils.isEmpty(millis)) {
            return "";
        }
        // Throws NumberFormatException for text that isn't a whole number; the day is taken in the
        // device's time zone.
        return new SimpleDateFormat(DAY_FORMAT).format(new Date(Long.parseLong(millis.trim())));
    }

    /**
     * 今天加 month 个月
     */
    public static String setTime(int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps to the month's last day, e.g. one month after the 31st of January lands
        // on the 28th or 29th of February.
        calendar.add(Calendar.MONTH, month);
        return new SimpleDateFormat(DAY_FORMAT).format(calendar.getTime());
    }

    /**
     * 在给定日期(yyyy-MM-dd)上加 month 个月；无法解析时从今天算起
     */
    public static String setTimeString(String date, int month) {
        SimpleDateFormat format = new SimpleDateFormat(DAY_FORMAT);
        Calendar calendar = Calendar.getInstance();
        try {
            // SimpleDateFormat is lenient by default, so overflowing fields roll over, e.g. month
            // 13 becomes January of the next year.
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.add(Calendar.MONTH, month);
        return format.format(calendar.getTime());
    }

    /**
     * 今天加 day 天
     */
    public static String getDateStr(int day) {
        Calendar calendar = Calendar.getInstance();
        // Negative counts go back, e.g. -1 gives yesterday; month and year boundaries roll over.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat(DAY_FORMAT).format(calendar.getTime());
    }
}

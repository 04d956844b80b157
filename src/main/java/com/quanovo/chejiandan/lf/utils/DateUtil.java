/*
 * Builds yyyy-MM-dd strings for query ranges by taking the current time, moving a Calendar to the
 * wanted day and formatting it through one helper. Each method creates its own Calendar and
 * formatter, so calls share no state. Results follow the default time zone and locale.
 */
package com.quanovo.chejiandan.lf.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 查询条件用的日期区间：今天、近 N 天、本月、上月、上季度、去年。日期均为 yyyy-MM-dd。
 */
public class DateUtil {

    private static String format(Calendar calendar) {
        // A fresh SimpleDateFormat per call, because that class is not safe to share across
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 今天
     */
    public static String getNowDateOfDay() {
        return format(Calendar.getInstance());
    }

    /**
     * 距今天 day 天的日期，负数为之前
     */
    public static String getDayFromToday(int day) {
        Calendar calendar = Calendar.getInstance();
        // add carries across month and year ends; from the first of a month, -1 gives the last day
        // of the previous month, and the year changes when needed.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return format(calendar);
    }

    /**
     * 本月第一天
     */
    public static String getThisMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar);
    }

    /**
     * 上月第一天
     */
    public static String getLastMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Starting from the first avoids any day clamping; in January this gives the first of
        // December of the year before.
        calendar.add(Calendar.MONTH, -1);
        return format(calendar);
    }

    /**
     * 上月最后一天
     */
    public static String getLastMonthLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The day before the first of this month is the last day of the previous month, whatever
        // its length, including 28 or 29 for February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    /**
     * 上季度第一天
     */
    public static String getLastQuarterFirstDay() {
        Calendar calendar = lastQuarterStart();
        return format(calendar);
    }

    /**
     * 上季度最后一天
     */
    public static String getLastQuarterLastDay() {
        Calendar calendar = lastQuarterStart();
        // From the quarter's first day, three months on and one day back is its last day: from
        // April 1 this gives June 30.
        calendar.add(Calendar.MONTH, 3);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return format(calendar);
    }

    private static Calendar lastQuarterStart() {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before the month, so moving from the 31st into a shorter month cannot roll
        // over into the month after.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Integer division snaps the zero-based month to the start of its quarter: month 7
        // (August) becomes 6 (July).
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
        // Steps back one quarter: July becomes April, and in the first quarter this crosses into
        // October of the previous year.
        calendar.add(Calendar.MONTH, -3);
        return calendar;
    }

    /**
     * 去年第一天
     */
    public static String getLastYearFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar);
    }

    /**
     * 去年最后一天
     */
    public static String getLastYearLastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        // December always has 31 days, so a fixed 31 is the last day of the year.
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        return format(calendar);
    }

    /**
     * 毫秒时间按给定格式输出
     */
    public static String getTimeFormatted(long time, String pattern) {
        // pattern uses SimpleDateFormat syntax, and an invalid one throws
        // IllegalArgumentException; time is milliseconds since the epoch and is shown in the
        // default time zone.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}

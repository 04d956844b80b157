// Stand-in for the unserved haibin CalendarView library: a month view (the platform CalendarView) that keeps
// the selected day, scrolls by month or to a date, and calls the select and year-change listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {

        /**
         * This stub has no date range, so it never calls this method. CalendarView calls it when a
         * day outside the range set on it is clicked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {

        void onYearChange(int year);
    }

    private final android.widget.CalendarView monthView;
    private final java.util.Calendar selected = java.util.Calendar.getInstance();
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnYearChangeListener onYearChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = new android.widget.CalendarView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView.setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                select(year, month + 1, dayOfMonth, true);
            }
        });
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** month is 1-12. */
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    public void scrollToCurrent() {
        select(getCurYear(), getCurMonth(), getCurDay(), false);
    }

    public void scrollToNext() {
        scrollByMonths(1);
    }

    public void scrollToPre() {
        scrollByMonths(-1);
    }

    private void scrollByMonths(int months) {
        java.util.Calendar c = (java.util.Calendar) selected.clone();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.add(java.util.Calendar.MONTH, months);
        select(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, 1, false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        int oldYear = selected.get(java.util.Calendar.YEAR);
        selected.clear();
        selected.set(year, month - 1, 1);
        selected.set(java.util.Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)));
        if (!isClick) {
            monthView.setDate(selected.getTimeInMillis(), false, true);
        }
        Calendar calendar = new Calendar();
        calendar.setYear(selected.get(java.util.Calendar.YEAR));
        calendar.setMonth(selected.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(selected.get(java.util.Calendar.DAY_OF_MONTH));
        if (onYearChangeListener != null && oldYear != calendar.getYear()) {
            onYearChangeListener.onYearChange(calendar.getYear());
        }
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.onYearChangeListener = listener;
    }
}

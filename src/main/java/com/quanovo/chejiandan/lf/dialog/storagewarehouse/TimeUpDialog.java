/*
 * Builds and immediately shows a full-width date range picker at the bottom of the screen. It has
 * a calendar, a start field, an end field and a grid of eight preset ranges, and it returns the
 * chosen range through IDialogInterface.onConfirm. Construction runs initView, which inflates and
 * shows the dialog through loadView and then fills in any start and end dates passed in. The field
 * selected tracks which date field the next calendar click writes to: 0 neither, 1 start, 2 end.
 * Preset taps and the reset button go through setTime, which writes both fields and records
 * defaultPos, the preset index reported on save.
 */
package com.quanovo.chejiandan.lf.dialog.storagewarehouse;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.SelectStoreTypeAdapter;
import com.quanovo.chejiandan.lf.bean.NameItem;
import com.quanovo.chejiandan.lf.utils.DateUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选择时间
 */

public class TimeUpDialog implements View.OnClickListener{

    private Context context;
    private Dialog mDialog;
    private TextView today;
    private CalendarView calendar;
    private TextView end;
    private TextView start;
    private TextView txt_save;
    private TextView txt_resetting;
    private TextView txt_title;
    private TextView toYear;
    private LinearLayout back;
    private ImageView last;
    private ImageView next;
    /**
     * Initial dates for the two fields; an empty or null value leaves that field untouched.
     */
    private String title, startTime, endTime;
    /**
     * Eight presets in grid order; an item's index is the position that setTime switches on.
     */
    private List<NameItem> rangeList;
    private SelectStoreTypeAdapter adapter;
    private ImageView yearLast;
    private ImageView yearNext;
    /**
     * Holds the current year after loading, then the year of the last date selected on the
     * calendar; the year arrow buttons step from it.
     */
    private int year;

    /**
     * When true, grid index 0 is the unlimited entry; when false, setTime shifts positions up by
     * one so that index 0 means today.
     */
    private boolean hasUnlimited = true ;
    private IDialogInterface iDialogInterface;
    /**
     * Preset index passed back with the range on save; it must be 0 to 7 because loadView marks
     * rangeList.get(defaultPos) as selected.
     */
    private int defaultPos = 0;
    /**
     * 1 routes the next calendar click to the start field and 2 to the end field; the highlighted
     * field background follows this value.
     */
    private int selected = 0;  //默认不选中，0 不选中,选中  1,2

    /**
     * No preset index is given here, so defaultPos stays 0 and 不限 starts highlighted.
     */
    public TimeUpDialog(Context context, String startTime, String endTime, String title, IDialogInterface iDialogInterface) {
        this.context = context;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    public TimeUpDialog(Context context, String startTime, String endTime, String rangeText, String title, IDialogInterface iDialogInterface) {
        this.context = context;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.iDialogInterface = iDialogInterface;
        // rangeText must parse as an integer from 0 to 7: a non-number throws
        // NumberFormatException here, and an out-of-range value makes loadView throw when it
        // indexes rangeList.
        this.defaultPos = Integer.parseInt(rangeText);
        initView();
    }

    private void initView() {
        loadView();
        // A given start date puts the dialog in start-entry mode with the start field highlighted;
        // without one, selected stays 0 and calendar clicks fill no field until a field or a
        // preset is tapped.
        if (!StringUtils.isEmpty(startTime) ) {
            start.setText(startTime);
            selected = 1;
            start.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
            end.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
        }
        if (!StringUtils.isEmpty(endTime)) {
            end.setText(endTime);
        }
    }

    private void loadView() {
        mDialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.popup_up_select_time, null);
        rangeList = new ArrayList<>();
        rangeList.add(new NameItem("不限"));
        rangeList.add(new NameItem("今天"));
        rangeList.add(new NameItem("过去7天"));
        rangeList.add(new NameItem("过去30天"));
        rangeList.add(new NameItem("这个月"));
        rangeList.add(new NameItem("上个月"));
        rangeList.add(new NameItem("上个季度"));
        rangeList.add(new NameItem("过去一年"));
        // Must come after the list is filled, since defaultPos indexes it.
        rangeList.get(defaultPos).setSelected(true);

        RecyclerView select_time_range = view.findViewById(R.id.select_time_range);  //范围
        yearLast = view.findViewById(R.id.select_year_last);
        yearNext = view.findViewById(R.id.select_year_next);
        start = view.findViewById(R.id.select_time_start);
        end = view.findViewById(R.id.select_time_end);
        last = view.findViewById(R.id.select_time_last);
        today = view.findViewById(R.id.select_time_today);
        toYear = view.findViewById(R.id.select_time_year);
        back = view.findViewById(R.id.select_time_back);
        next = view.findViewById(R.id.select_time_next);
        txt_save = view.findViewById(R.id.txt_save);
        txt_resetting = view.findViewById(R.id.txt_resetting);
        txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText(title);
        calendar = view.findViewById(R.id.select_time_calendar_view);
        // Jumps to today so that the year and month labels start from the current date.
        calendar.scrollToCurrent();
        year = calendar.getCurYear();
        toYear.setText(String.format("%s年", year));
        int month = calendar.getCurMonth();
        today.setText(String.format("%s月", month));

        adapter = new SelectStoreTypeAdapter(context);
        adapter.setNewData(rangeList);
        // Four columns lay the eight presets out in two rows.
        select_time_range.setLayoutManager(new GridLayoutManager(context, 4));
        select_time_range.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Iterator<NameItem> iterator = rangeList.iterator();

                while (iterator.hasNext()) {
                    NameItem nameItem = iterator.next();
                    nameItem.setSelected(false);
                }

                rangeList.get(position).setSelected(true);
                adapter.notifyDataSetChanged();

            }
        });

        initListener();
        mDialog.setContentView(view);
        mDialog.show();
        // Gravity and width are set after show(); overriding the width makes the sheet span the
        // full screen width at the bottom.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        mDialog.getWindow().setAttributes(params);

    }

    /**
     * 初始化控件监听
     */
    public void initListener() {
        start.setOnClickListener(this);
        end.setOnClickListener(this);
        last.setOnClickListener(this);
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        yearNext.setOnClickListener(this);
        yearLast.setOnClickListener(this);
        // A preset tap highlights only that item and switches to start-entry mode, then setTime
        // fills both fields and sets defaultPos to the tapped index.
        adapter.setOnItemClickListener((adapter, view, position)->{

            Iterator<NameItem> iterator = rangeList.iterator();

            while (iterator.hasNext()) {
                NameItem nameItem = iterator.next();
                nameItem.setSelected(false);
            }

            rangeList.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
            selected = 1;
            start.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
            end.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);

            setTime(position);

        });

        // Keeps the year label in step when the calendar changes year; the lambda parameter
        // shadows the field, so only the label changes, not this.year.
        calendar.setOnYearChangeListener(year -> toYear.setText(String.format("%s年", year)));
        calendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // While a field is active, a calendar selection clears every preset highlight,
                // since the dates no longer match a preset.
                if (selected != 0) {
                    Iterator<NameItem> iterator = rangeList.iterator();

                    while (iterator.hasNext()) {
                        NameItem nameItem = iterator.next();
                        nameItem.setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                }

                year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();

                // Zero-pads month and day, so month 3 and day 12 give the year followed by
                // "-03-12".
                String selectDate = year + "-" + (month < 10 ? "0" + month : month) + "-" +  (day < 10 ? "0" + day : day);

                toYear.setText(String.format("%s年", year));
                today.setText(String.format("%s月", calendar.getMonth()));

                // Only user clicks write a field; selections with isClick false just update the
                // labels.
                if (isClick) {
                    // The end check must come first because the start branch sets selected to 2;
                    // in the reverse order a single click would write the same date to both
                    // fields. As written, a click in start mode fills start and moves to end mode,
                    // and the next click fills end.
                    if (selected == 2) {
                        end.setText(selectDate);
                        defaultPos = 0;
                    }
                    if (selected == 1) {      //点击时间选择控件
                        start.setText(selectDate);
                        defaultPos = 0;
                        selected = 2;
                        end.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
                        start.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
                    }
                }
            }
        });

        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface != null) {
                    // If either field is blank, the result is an empty range with preset "0".
                    // Otherwise it is "start,end" plus defaultPos. A date picked by hand sets
                    // defaultPos back to 0, so it no longer reports the last preset.
                    if (StringUtils.isEmpty(start.getText().toString().trim()) || StringUtils.isEmpty(end.getText().toString().trim())) {
                        iDialogInterface.onConfirm("","0");
                    } else {
                        iDialogInterface.onConfirm(start.getText().toString().trim() + "," + end.getText().toString().trim(), defaultPos + "");
                    }
                    mDialog.dismiss();
                }
            }
        });

        txt_resetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears all preset highlights, including 不限, then setTime(8) empties both
                // fields, returns to start-entry mode and stores defaultPos 0.
                for (int i = 0; i < rangeList.size(); i++) {
                    rangeList.get(i).setSelected(false);
                }
                adapter.notifyDataSetChanged();
                setTime(8);
            }
        });
    }



    /**
     * 设置选中的时间
     */
    private void setTime(int position) {
        // Both dates default to empty, so cases 0 and 8 and any unmatched position leave the
        // fields blank.
        String startDate = "";
        String endDate = "";

        if (hasUnlimited == false){
            position += 1;
        }
        switch (position) {
            case 1: {
                startDate = DateUtil.getNowDateOfDay();  //今天
                endDate = DateUtil.getNowDateOfDay();
                break;
            }
            case 2: {
                // An offset of -6 gives seven days counting today; the -29 offset below gives
                // thirty.
                startDate = DateUtil.getDayFromToday(-6);
                endDate = DateUtil.getNowDateOfDay();
                break;
            }
            case 3: {
                startDate = DateUtil.getDayFromToday(-29);
                endDate = DateUtil.getNowDateOfDay();
                break;
            }
            case 4: {
                startDate = DateUtil.getThisMonthFirstDay();  //本月第一天
                endDate = DateUtil.getNowDateOfDay();
                break;
            }
            case 5: {
                startDate = DateUtil.getLastMonthFirstDay();
                endDate = DateUtil.getLastMonthLastDay();
                break;
            }
            case 6: {
                startDate = DateUtil.getLastQuarterFirstDay();
                endDate = DateUtil.getLastQuarterLastDay();
                break;
            }
            case 7: {
                // Uses DateUtil's first and last day of the previous year as the range.
                startDate = DateUtil.getLastYearFirstDay();
                endDate = DateUtil.getLastYearLastDay();
                break;
            }
            // Unlimited: no field is active, so calendar clicks change no dates until a field is
            // tapped.
            case 0:
                selected = 0;
                start.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
                end.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
                break;
            // Used only by reset; after setting position to 0 it falls through to default, so
            // defaultPos becomes 0, not 8.
            case 8:
                selected = 1;
                start.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
                end.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
                endDate = "";
                position = 0;
            default:
                break;
        }
        // Stores the shifted or reset position; for example, tapping 过去7天 (index 2) with
        // hasUnlimited true stores 2.
        defaultPos = position;
        start.setText(startDate);
        end.setText(endDate);
    }

    @Override
    public void onClick(View view) {
        // Tapping a field makes it the target of the next calendar click and highlights it.
        if (view.getId() == R.id.select_time_start) {  //选择开始时间
            selected = 1;
            start.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
            end.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
        }

        if (view.getId() == R.id.select_time_end) {  //选择结束时间
            selected = 2;
            end.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
            start.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
        }
        // The last and next arrows move the calendar one page back or forward, and back returns it
        // to the current date.
        if (view.getId() == R.id.select_time_last) {
            calendar.scrollToPre();
        }

        if (view.getId() == R.id.select_time_back) {
            calendar.scrollToCurrent();
        }

        if (view.getId() == R.id.select_time_next) {
            calendar.scrollToNext();
        }

        // The year arrows jump to the current month and day in the year before or after this.year,
        // not after the calendar's current year.
        if (view.getId() == R.id.select_year_last) {
            int year = calendar.getCurYear();//当前年份
            int month = calendar.getCurMonth();//当前月份
            int day = calendar.getCurDay();
            calendar.scrollToCalendar(this.year-1, month, day);//滚动到指定日期（上一年）
        }
        if (view.getId() == R.id.select_year_next) {
            int year = calendar.getCurYear();//当前年份
            int month = calendar.getCurMonth();//当前月份
            int day = calendar.getCurDay();
            calendar.scrollToCalendar(this.year + 1, month, day);//滚动到指定日期（下一年）
        }
    }
}

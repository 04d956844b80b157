/*
 * Shows a full-width drop-down popup for choosing a date range, either from eight quick ranges in
 * a four-column grid or by tapping days on a calendar into a start field and an end field. The int
 * selected decides which field the next calendar tap fills. Tapping a field, choosing a range or
 * resetting changes it, and each change also moves the highlighted background between the two
 * fields. setTime fills both fields for a quick range and records its position in defaultPos,
 * while a hand-picked day sets defaultPos back to 0. Save passes the two field texts and
 * defaultPos to the IDialogInterface callback and closes the popup.
 */
package com.quanovo.chejiandan.lf.dialog.storagewarehouse;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import java.util.List;

public class TimeDialog implements View.OnClickListener {
    private Context context;
    private Activity activity;
    private View view;
    private PopupWindow mPopupWindow;
    private SelectStoreTypeAdapter adapter;
    /**
     * These are the eight quick ranges shown in the grid. A list position is the value passed to
     * setTime and stored in defaultPos, and the click handlers keep at most one item marked.
     */
    private List<NameItem> rangeList;
    private CalendarView calendar;
    private LinearLayout back;
    private TextView today, start, end, toYear, txt_save, txt_resetting,txt_title;
    private ImageView last,next,yearLast,yearNext;
    /**
     * Holds the year of the last calendar selection, seeded with the current year when the popup
     * opens; the year arrows step from this value.
     */
    private int year;
    private String title, startTime, endTime;
    private boolean hasUnlimited = true;    // 是否存在“不限”选项
    /**
     * Position of the marked quick range, sent to the callback on save. It becomes 0 once a day is
     * picked by hand or after reset, and it must lie in 0..7 or rangeList.get throws in initView.
     */
    private int defaultPos = 0;

    private int selected = 0;   // 0：未选;  1:第一个时间;  2:第二个时间;
    private IDialogInterface iDialogInterface;


    /**
     * Opens the popup at once below the anchor view, with the quick range at position 0 marked.
     */
    public TimeDialog(Context context, Activity activity, View view, String startTime, String endTime, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.iDialogInterface = iDialogInterface;
        this.initView();
    }

    /**
     * defaultPosition must parse as an int, or Integer.parseInt throws NumberFormatException. The
     * value marks the initial quick range and is what save reports until the user changes the
     * choice.
     */
    public TimeDialog(Context context, Activity activity, View view, String startTime, String endTime, String defaultPosition,String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.view = view;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.iDialogInterface = iDialogInterface;
        this.defaultPos = Integer.parseInt(defaultPosition);
        this.initView();
    }


    /**
     * rangeList is built before loadView because the adapter is fed from it there. The initial
     * texts are set afterwards because start and end are only looked up inside loadView.
     */
    private void initView() {
        View mView = View.inflate(context, R.layout.popup_select_time, null);
        rangeList = new ArrayList<>();
        rangeList.add(new NameItem("不限"));
        rangeList.add(new NameItem("今天"));
        rangeList.add(new NameItem("过去7天"));
        rangeList.add(new NameItem("过去30天"));
        rangeList.add(new NameItem("这个月"));
        rangeList.add(new NameItem("上个月"));
        rangeList.add(new NameItem("上个季度"));
        rangeList.add(new NameItem("过去一年"));
        rangeList.get(defaultPos).setSelected(true);

        loadView(mView);
        // A preset start makes the start field active (selected 1), so the first calendar tap
        // replaces it. With no preset start, selected stays 0 and taps fill nothing until a field
        // or range is chosen.
        if (!StringUtils.isEmpty(startTime)){
            start.setText(startTime);
            selected=1;
            start.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
            end.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
        }
        if (!StringUtils.isEmpty(endTime)){
            end.setText(endTime);
        }
    }

    /**
     * Creates and shows the popup first, then binds the child views of the inflated layout, seeds
     * the year and month headers with the current date, and finally wires the listeners.
     */
    private void loadView(View view) {
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The colour's alpha byte is 0, so the popup background is fully transparent.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x000000));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAsDropDown(this.view,0,0);

        RecyclerView selectTimeRange = view.findViewById(R.id.select_time_range);
        yearLast=view.findViewById(R.id.select_year_last);
        yearNext=view.findViewById(R.id.select_year_next);
        start=view.findViewById(R.id.select_time_start);
        end=view.findViewById(R.id.select_time_end);
        last = view.findViewById(R.id.select_time_last);
        today = view.findViewById(R.id.select_time_today);
        toYear=view.findViewById(R.id.select_time_year);
        back = view.findViewById(R.id.select_time_back);
        next = view.findViewById(R.id.select_time_next);
        txt_save=view.findViewById(R.id.txt_save);
        txt_resetting=view.findViewById(R.id.txt_resetting);
        txt_title=view.findViewById(R.id.txt_title);
        txt_title.setText(title);

        calendar = view.findViewById(R.id.select_time_calendar_view);

        calendar.scrollToCurrent();
        year = calendar.getCurYear();
        toYear.setText(String.format("%s年", year));
        int month = calendar.getCurMonth();
        today.setText(String.format("%s月", month));

        // Tapping view_all closes the popup without calling the callback.
        view.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        adapter = new SelectStoreTypeAdapter(context);
        adapter.setNewData(rangeList);
        // Four columns lay the eight ranges out in two rows.
        selectTimeRange.setLayoutManager(new GridLayoutManager(context, 4));
        selectTimeRange.setAdapter(adapter);


        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (NameItem entity : rangeList) {
                    entity.setSelected(false);
                }
                rangeList.get(position).setSelected(true);
                adapter.notifyDataSetChanged();
            }
        });
        initListener();
    }

    public void initListener() {
        start.setOnClickListener(this);
        end.setOnClickListener(this);
        last.setOnClickListener(this);
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        yearNext.setOnClickListener(this);
        yearLast.setOnClickListener(this);
        // This listener replaces any listener set earlier on the adapter. Choosing a range makes
        // start active before setTime fills both fields, so a following calendar tap overwrites
        // the start; for position 0, setTime sets selected back to 0.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (NameItem entity : rangeList) {
                entity.setSelected(false);
            }
            rangeList.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
            selected = 1;
            start.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
            end.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
            setTime(position);
        });
        // Keeps the year header in step when the calendar pages across a year boundary.
        calendar.setOnYearChangeListener(year -> toYear.setText(String.format("%s年", year)));
        calendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (selected != 0) {
                    // 日历上有选中的日期时，取消外面的选择
                    for (NameItem item : rangeList) {
                        item.setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Stores the chosen year so the year arrows step from it.
                year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                // Zero-pads month and day to two digits, so month 3 and day 7 become "03" and
                // "07", while 11 stays "11".
                String selectDay = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                toYear.setText(String.format("%s年", year));
                today.setText(String.format("%s月", calendar.getMonth()));
                // Only a user tap fills a field; selections reported with isClick false just
                // refresh the headers.
                if (isClick) {
                    // Checking 2 before 1 keeps one tap to one field. In state 1 the start branch
                    // moves selected to 2, and with the order reversed the same tap would also
                    // fill the end.
                    if (selected == 2) {
                        end.setText(selectDay);
                        defaultPos = 0;
                    }
                    if (selected == 1) {
                        start.setText(selectDay);
                        // A hand-picked day means no quick range applies, so save reports position
                        // 0.
                        defaultPos = 0;
                        selected = 2;
                        // After the start is filled the end becomes active. Later taps keep
                        // replacing the end until a field or range is tapped.
                        end.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
                        start.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
                    }
                }
            }
        });

        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback the click does nothing and the popup stays open.
                if (iDialogInterface != null) {
                    // If either field is blank, the result is "" with position "0", whatever range
                    // is marked. Otherwise it is "start,end" with the last range position, or 0
                    // once a date was picked by hand.
                    if (StringUtils.isEmpty(start.getText().toString().trim()) || StringUtils.isEmpty(end.getText().toString().trim())){
                        iDialogInterface.onConfirm("","0");
                    }else {
                        iDialogInterface.onConfirm(start.getText().toString().trim() + "," + end.getText().toString().trim(),defaultPos+"");
                    }
                    mPopupWindow.dismiss();
                }
            }
        });

        txt_resetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 清空时间范围选择
                for (int i=0;i<rangeList.size();i++){
                    rangeList.get(i).setSelected(false);
                }
                adapter.notifyDataSetChanged();
                // Position 8 is not a grid item. setTime treats it as a reset: it clears both
                // fields, makes start active and stores defaultPos 0.
                setTime(8);
            }
        });
    }

    /**
     * 快速选择事件
     * @param position
     */
    private void setTime(int position) {
        // With hasUnlimited false, positions shift up by one, so position 0 runs case 1 (today).
        int index = hasUnlimited ? position : (position+1);
        String startTime = "", endTime = "";
        switch (index) {
            // Unlimited clears both fields and leaves no field active, so calendar taps fill
            // nothing until a field is tapped.
            case 0:
                selected = 0;
                start.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
                end.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
                startTime = "";
                endTime = "";
                break;
            case 1:
                startTime = DateUtil.getNowDateOfDay();
                endTime = DateUtil.getNowDateOfDay();
                break;
            case 2:
                // An offset of -6 counts today as one of the seven days, just as -29 below does
                // for thirty.
                startTime = DateUtil.getDayFromToday(-6);
                endTime = DateUtil.getNowDateOfDay();
                break;
            case 3:
                startTime = DateUtil.getDayFromToday(-29);
                endTime = DateUtil.getNowDateOfDay();
                break;
            case 4:
                startTime = DateUtil.getThisMonthFirstDay();
                endTime = DateUtil.getNowDateOfDay();
                break;
            case 5:
                startTime = DateUtil.getLastMonthFirstDay();
                endTime = DateUtil.getLastMonthLastDay();
                break;
            case 6:
                startTime = DateUtil.getLastQuarterFirstDay();
                endTime = DateUtil.getLastQuarterLastDay();
                break;
            case 7:
                startTime = DateUtil.getLastYearFirstDay();
                endTime = DateUtil.getLastYearLastDay();
                break;
            // Reached from reset, which passes 8.
            case 8:
                selected = 1;
                start.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
                end.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
                startTime = "";
                endTime = "";
                // position is zeroed so defaultPos records 0 rather than 8.
                position = 0;
                break;
        }
        // Stores the grid position, not the shifted index, so it matches rangeList and what save
        // reports.
        defaultPos = position;
        start.setText(startTime);
        end.setText(endTime);
    }

    //弹窗时屏蔽旧界面
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否有虚拟导航栏
     * @param context
     */
    public static boolean isNavigationBarExist(Activity context) {
        // Scans the decor view's direct children for one whose resource entry name is
        // navigationBarBackground. Children with NO_ID are skipped because they have no resource
        // name to look up.
        ViewGroup vp = (ViewGroup) context.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground"
                        .equals(context.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Tapping start makes it the target of the next calendar tap and highlights it; tapping
        // end does the same for end.
        if (v.getId()==R.id.select_time_start){
            selected = 1;
            start.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
            end.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);

        }
        if (v.getId()==R.id.select_time_end){
            selected = 2;
            end.setBackgroundResource(R.drawable.shape_corner_3dp_time_bg);
            start.setBackgroundResource(R.drawable.shape_corner_3dp_eee_bg);
        }
        if (v.getId() == R.id.select_time_last) {
            // The arrows page the calendar one month at a time, and back returns it to the current
            // month.
            calendar.scrollToPre();
        }
        if (v.getId() == R.id.select_time_back) {
            calendar.scrollToCurrent();
        }
        if (v.getId() == R.id.select_time_next) {
            calendar.scrollToNext();
        }

        if (v.getId()==R.id.select_year_last){
            int curYear = calendar.getCurYear();
            int month = calendar.getCurMonth();
            int day =calendar.getCurDay();
            // Jumps to one year before the year field, paired with today's month and day rather
            // than those of the page shown.
            calendar.scrollToCalendar(year-1,month,day);
        }
        if (v.getId()==R.id.select_year_next){
            int curYear = calendar.getCurYear();
            int month = calendar.getCurMonth();
            int day =calendar.getCurDay();
            // Same as the previous-year arrow, one year forward from the year field.
            calendar.scrollToCalendar(year+1,month,day);
        }
    }
}

// Stand-in for the unserved Android-PickerView library: a time picker (cancel / title / confirm bar over
// WheelTime wheels) that hands the chosen date to its OnTimeSelectListener on confirm.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.text.ParseException;
import java.util.Calendar;

public class TimePickerView extends BasePickerView implements View.OnClickListener {

    private static final String TAG_SUBMIT = "submit";
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Button texts are fixed here, while the library shows the options' confirm and cancel
        // texts when they are set.
        bar.addView(button("取消", "cancel"));
        TextView title = new TextView(context);
        title.setText(mPickerOptions.textContentTitle);
        title.setTextColor(mPickerOptions.textColorTitle);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", TAG_SUBMIT));
        root.addView(bar);
        LinearLayout timePicker = new LinearLayout(context);
        timePicker.setGravity(Gravity.CENTER);
        root.addView(timePicker);
        contentContainer.addView(root);

        wheelTime = new WheelTime(timePicker, mPickerOptions.type, mPickerOptions.textGravity, mPickerOptions.textSizeContent);
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate);
        wheelTime.setLabels(mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day,
                mPickerOptions.label_hours, mPickerOptions.label_minutes, mPickerOptions.label_seconds);
        wheelTime.setCyclic(mPickerOptions.cyclic);
        setTime();
    }

    private TextView button(String text, String tag) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTag(tag);
        button.setPadding(40, 30, 40, 30);
        button.setOnClickListener(this);
        return button;
    }

    /** Preselects the given date on the wheels. */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        setTime();
    }

    private void setTime() {
        Calendar c = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    @Override
    public void onClick(View v) {
        // The cancel button only dismisses here, while the library also passes its click to the
        // options' cancel listener when one is set.
        if (TAG_SUBMIT.equals(v.getTag()) && mPickerOptions.timeSelectListener != null) {
            try {
                mPickerOptions.timeSelectListener.onTimeSelect(WheelTime.dateFormat.parse(wheelTime.getTime()), v);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dismiss();
    }
}

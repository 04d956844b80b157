/*
 * Builds a horizontal stepper in code from three TextViews: a minus label, the count and a plus
 * label. The view itself is the click listener for both labels. onClick moves the count by one
 * inside [minNum, maxNum], redraws it and reports it to the listener. setNumber redraws without
 * reporting. The bounds are read only when a label is tapped.
 */
package com.quanovo.chejiandan.lf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件：[-] 数量 [+]，数量限制在 [minNum, maxNum]，每次变化回调 OnAmountChangeListener。
 */
public class NumberView extends LinearLayout implements View.OnClickListener {

    /**
     * Called once after each tap that actually changed the count, with this NumberView and the new
     * value.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private int number = 0;
    private int minNum = 0;
    /**
     * The default upper bound also guards number++: the check number >= maxNum stops increments at
     * Integer.MAX_VALUE, so the count cannot wrap.
     */
    private int maxNum = Integer.MAX_VALUE;
    private TextView btnDecrease;
    private TextView btnIncrease;
    private TextView tvNumber;
    private OnAmountChangeListener mListener;

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = createButton(context, "-");
        tvNumber = new TextView(context);
        tvNumber.setGravity(Gravity.CENTER);
        tvNumber.setMinEms(2);
        btnIncrease = createButton(context, "+");
        addView(btnDecrease);
        addView(tvNumber);
        addView(btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        tvNumber.setText(String.valueOf(number));
    }

    private TextView createButton(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // 8dp converted to pixels by screen density; at density 3.0 this gives 24 px on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.mListener = listener;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    /**
     * 设置显示的数量(不回调)
     */
    public void setNumber(int number) {
        // The bounds are not applied here, so the value is shown as given. minNum and maxNum only
        // limit later taps.
        this.number = number;
        tvNumber.setText(String.valueOf(number));
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            // At the lower bound a tap returns early, so nothing is redrawn and the listener is
            // not called. With minNum 0 and number 0, minus leaves 0.
            if (number <= minNum) {
                return;
            }
            number--;
        } else if (v == btnIncrease) {
            if (number >= maxNum) {
                return;
            }
            number++;
        }
        tvNumber.setText(String.valueOf(number));
        if (mListener != null) {
            mListener.onAmountChange(this, number);
        }
    }
}

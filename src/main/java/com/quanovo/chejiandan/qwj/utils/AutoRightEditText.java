/*
 * Moves the cursor to the end on the first finger lift while isFirstOnClick is true, then clears
 * the flag.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 输入框：获得焦点后的第一次点击把光标移到末尾，方便接着输入；
 * 失去焦点时由页面把 isFirstOnClick 置回 true。
 */
public class AutoRightEditText extends AppCompatEditText {

    public boolean isFirstOnClick = true;

    public AutoRightEditText(Context context) {
        super(context);
    }

    public AutoRightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRightEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first, so the platform handles the tap, including cursor placement;
        // setSelection below then overrides where the cursor landed.
        boolean result = super.onTouchEvent(event);
        // Acts only on ACTION_UP and only while enabled; a disabled field keeps the flag true for
        // its next enabled tap.
        if (event.getAction() == MotionEvent.ACTION_UP && isFirstOnClick && isEnabled()) {
            isFirstOnClick = false;
            if (getText() != null) {
                setSelection(getText().length());
            }
        }
        return result;
    }
}

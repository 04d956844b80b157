/*
 * Shows a clear icon in the right compound drawable slot only while the field has focus and holds
 * text. Releasing a touch over that icon empties the text. The view registers itself as its own
 * focus and text listener and keeps the focus state in hasFocus. setOnFocusChangeListener is
 * redirected, so outside code cannot replace that handler and is called after it instead.
 */
package com.quanovo.chejiandan.lf.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 带清空图标的输入框：获得焦点且有内容时在右侧显示图标，点图标清空内容。
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Taken from the right drawable given in XML, else the platform's clear icon; it is kept here
     * because the slot itself is emptied whenever the icon is hidden.
     */
    private Drawable mClearDrawable;
    /**
     * Mirrors the focus state from onFocusChange, because onTextChanged needs it to decide whether
     * the icon shows.
     */
    private boolean hasFocus;
    /**
     * The caller's listener, invoked after this view has updated the icon.
     */
    private OnFocusChangeListener outerFocusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right-hand drawable, in left, top, right, bottom order.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is a square 1.2 times the text size: 40px text gives 48px.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        // Hidden at first, since a new field has no focus.
        setClearIconVisible(false);
        // super is called directly because the override below only stores the listener and would
        // never install this view's own handler.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // 保留自身的焦点处理，外部监听另外转发
        outerFocusListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP clears, so the text empties on release; while the icon is hidden the
        // right slot is null and the touch goes to normal handling.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon lies between the plain right padding and the total right padding, which
            // also covers the drawable: with width 500, total right padding 80 and padding 16, x
            // from 420 to 484 hits it.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // Clearing triggers onTextChanged, which hides the icon, and returning true
                // consumes the touch so it gets no further handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // On gaining focus the icon shows only if text is already present, and on losing focus it
        // is always hidden.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
        if (outerFocusListener != null) {
            outerFocusListener.onFocusChange(v, hasFocus);
        }
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the other three drawables and swaps only the right one; the icon uses the bounds
        // set in the constructor.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // This also overrides TextView's own onTextChanged hook, so it runs twice per change. It
        // also runs during the super constructor when XML text is set, before mClearDrawable
        // exists, and this check skips that early call.
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus && s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

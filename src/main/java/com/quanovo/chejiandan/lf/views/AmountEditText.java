/*
 * Sets a decimal number input type and a MoneyValueFilter when built, and keeps at most one
 * MoneyChangeListener attached at a time. MoneyChangeListener is a TextWatcher with empty
 * defaults, so callers override only the callbacks they need.
 */
package com.quanovo.chejiandan.lf.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.quanovo.chejiandan.utils.MoneyValueFilter;

/**
 * 数量/金额输入框：只能输入数字和小数点(最多两位小数)，内容变化交给 MoneyChangeListener。
 */
public class AmountEditText extends AppCompatEditText {

    /**
     * 内容变化监听，按需重写
     */
    public static abstract class MoneyChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private MoneyChangeListener moneyChangeListener;

    public AmountEditText(Context context) {
        this(context, null);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        // Chains to the platform's edit text style, so a view built from code looks like one
        // inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Number class with the decimal flag but no signed flag, so the keyboard offers no minus
        // sign.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces the whole filter array, so filters from XML attributes such as
        // maxLength are dropped in favour of this single one.
        setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

    /**
     * 设置监听；替换之前设置的监听
     */
    public void setMoneyChangeListener(MoneyChangeListener listener) {
        // Removing the previous listener first keeps a single one attached, so repeated calls do
        // not deliver each change several times.
        if (moneyChangeListener != null) {
            removeTextChangedListener(moneyChangeListener);
        }
        moneyChangeListener = listener;
        addTextChangedListener(listener);
    }
}

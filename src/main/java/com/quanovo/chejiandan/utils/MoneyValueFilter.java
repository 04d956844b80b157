/*
 * Key listener for amount input. The DigitsKeyListener base, set to unsigned with a decimal point
 * allowed, first removes disallowed characters. This filter then rejects edits that would leave
 * more than digits places after the dot.
 */
package com.quanovo.chejiandan.utils;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 金额输入：只能输入数字和一个小数点，小数位数不超过 digits(默认 2 位)
 */
public class MoneyValueFilter extends DigitsKeyListener {

    private int digits = 2;

    public MoneyValueFilter() {
        super(false, true);
    }

    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // When the base filter changes the input, it returns the replacement text. The checks
        // below then work on that text instead of the raw source.
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        if (len == 0) {
            return source;
        }
        // 以 "." 开头时补 0
        if (source.toString().equals(".") && dstart == 0) {
            // Typing "." into an empty field or at the start gives "0.".
            return "0.";
        }
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        // Example with digits 2: adding "5" to "12.34" gives "12.345". That has three places after
        // the dot, so the edit is dropped.
        if (dot >= 0 && result.length() - dot - 1 > digits) {
            return "";
        }
        // A null out keeps the source as typed. Otherwise the base filter's replacement is used.
        return out;
    }
}

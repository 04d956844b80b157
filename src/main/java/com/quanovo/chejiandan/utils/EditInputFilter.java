/*
 * Input filter that builds the text an edit would produce and rejects the edit if that text is not
 * all digits or if its value is above maxValue.
 */
package com.quanovo.chejiandan.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入整数且不超过上限(如信用账期第几个月的第几天，最多 28 天)
 */
public class EditInputFilter implements InputFilter {

    private double maxValue;
    /**
     * 账期所在的月(仅说明这个上限属于哪个月)
     */
    private String month;

    public EditInputFilter(double maxValue, String month) {
        this.maxValue = maxValue;
        this.month = month;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // Puts the typed input in place of dest[dstart, dend). With a cap of 28, typing "5" after
        // "2" gives "25", which is kept, while "29" is rejected.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        // Deleting all the text leaves an empty result, which is always allowed.
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d+") || Double.parseDouble(result) > maxValue) {
            // Returning "" drops the typed input. Returning null keeps it unchanged.
            return "";
        }
        return null;
    }
}

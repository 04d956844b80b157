/*
 * Input filter that drops any insertion not made solely of ASCII letters, digits and CJK
 * ideographs.
 */
package com.quanovo.chejiandan.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LimitInputTextWatcher implements InputFilter {
    private static final String regex = "^[a-zA-Z0-9\u4E00-\u9FA5]+$";
    Pattern filterPattern;

    {
        filterPattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int j, Spanned spanned, int k, int l) {
        // Checks the whole source, not the i..j range; returning "" drops the insertion and null
        // keeps it, so "a1" passes and "a-" is dropped.
        Matcher m = filterPattern.matcher(charSequence);
        if (!m.matches()) {
            return "";
        }
        return null;
    }
}

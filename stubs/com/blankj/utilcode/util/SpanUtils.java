// Stand-in for the unserved (androidx-only) AndroidUtilCode library (com.blankj.utilcode.util): builds a SpannableStringBuilder; each style
// setter applies to the text of the last append.
package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public final class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Calling one setter twice before the next append adds two spans here; the library keeps one
     * value per style, so only the last call counts.
     */
    private final List<Object> mSpans = new ArrayList<>();
    private int mStart = -1;

    public SpanUtils() {
    }

    public SpanUtils append(CharSequence text) {
        apply();
        mStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        mSpans.add(new ForegroundColorSpan(color));
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        mSpans.add(new AbsoluteSizeSpan(size, isDp));
        return this;
    }

    public SpanUtils setBold() {
        mSpans.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        mSpans.add(clickSpan);
        return this;
    }

    private void apply() {
        if (mStart >= 0) {
            for (Object span : mSpans) {
                mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mSpans.clear();
    }

    public SpannableStringBuilder create() {
        apply();
        mStart = -1;
        return mBuilder;
    }
}

// Stand-in for the unserved XUpdate library: a horizontal progress bar with the percentage written after
// the reached part.
package com.xuexiang.xupdate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int max = 100;
    private int reachedBarColor = Color.rgb(66, 145, 241);
    private int unreachedBarColor = Color.rgb(204, 204, 204);
    private int progressTextColor = Color.rgb(66, 145, 241);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The colours and the 12sp text size are fixed here; this stub ignores the XML attributes that
     * the library's bar reads.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * This stub clamps an out-of-range value to 0..max; the library's setProgress ignores such a
     * value and keeps the old progress.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setReachedBarColor(int color) {
        reachedBarColor = color;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        progressTextColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress * 100 / max + "%";
        float textWidth = paint.measureText(text);
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float reachedEnd = left + (right - left - textWidth) * progress / max;
        paint.setStrokeWidth(4);
        paint.setColor(reachedBarColor);
        canvas.drawLine(left, centerY, reachedEnd, centerY, paint);
        paint.setColor(progressTextColor);
        canvas.drawText(text, reachedEnd, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(unreachedBarColor);
        canvas.drawLine(reachedEnd + textWidth, centerY, right, centerY, paint);
    }
}

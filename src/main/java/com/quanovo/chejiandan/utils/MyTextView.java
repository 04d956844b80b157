/*
 * Badge view that paints a red rounded rectangle behind centred white text. The corner radius is
 * half the height, so the ends are fully round. onMeasure keeps the width at least equal to the
 * height, so short text gives a circle and longer text a pill.
 */
package com.quanovo.chejiandan.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 角标数字：红色圆底白字，宽度随数字位数变长
 */
public class MyTextView extends AppCompatTextView {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Example: a measured 24 wide by 40 high becomes 40 by 40. A measured 70 by 40 stays 70 by
        // 40.
        int width = Math.max(getMeasuredWidth(), height);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // The background is drawn before super.onDraw so the text is painted on top of it.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        super.onDraw(canvas);
    }
}

/*
 * Draws a TextView with a rounded, thin-outlined background whose fill and outline colours can be
 * changed after creation. Each view creates one GradientDrawable, and both setters modify it in
 * place and then redraw.
 */
package com.quanovo.chejiandan.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 带圆角边框的文字(标签、状态)：可分别设置边框色和底色
 */
public class BorderTextView extends AppCompatTextView {

    private GradientDrawable background = new GradientDrawable();
    private int strokeWidth;

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The stroke is half a dp, rounded down, but never less than 1 px: density 1.5 gives
        // (int)0.75 = 0, which is raised to 1, while density 4 gives 2.
        strokeWidth = Math.max(1, (int) (0.5f * density));
        background.setCornerRadius(3 * density);
        background.setColor(Color.TRANSPARENT);
        // The initial border takes the text colour in effect at construction; a later text colour
        // change does not update it.
        background.setStroke(strokeWidth, getCurrentTextColor());
        setBackground(background);
    }

    /**
     * 底色(颜色资源)
     */
    public void setContentColorResource(int colorRes) {
        background.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /**
     * 边框色(颜色资源)
     */
    public void setStrokeColor(int colorRes) {
        // Takes a colour resource ID, not a colour int; the stroke width stays the one computed in
        // the constructor.
        background.setStroke(strokeWidth, ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }
}

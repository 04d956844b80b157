/*
 * Draws a solid light divider of a fixed pixel height under every item of a vertical RecyclerView
 * except the last. getItemOffsets reserves that space below each item and onDraw paints into the
 * same space, so both use the same last-position test to stay aligned.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanovo.chejiandan.R;

/**
 * 列表分割线：项与项之间画一条 height 像素高的浅灰线(最后一项下方不画)
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Clamped by the constructor to at least 1, so a 0 or negative height still draws a 1-pixel
     * line.
     */
    private int height;
    private Paint paint = new Paint();

    /**
     * Private; instances are made through createVertical.
     */
    private CustomItemDecoration(Context context, int height) {
        this.height = Math.max(1, height);
        paint.setColor(ContextCompat.getColor(context, R.color.color_EEEEEE));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 竖直列表的分割线
     */
    public static CustomItemDecoration createVertical(Context context, int height) {
        return new CustomItemDecoration(context, height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last position is count - 1, e.g. with 5 items positions 0–3 get the offset and 4
        // does not; a view with no adapter position (-1) also gets it.
        if (parent.getAdapter() != null && position < parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (parent.getAdapter() == null || position >= parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin and spans the padded width, filling
            // the gap reserved in getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}

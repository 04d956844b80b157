/*
 * Horizontal scroll view that takes a move gesture away from its ancestors once the finger has
 * moved further sideways than vertically, so an enclosing scroller cannot take over a horizontal
 * swipe.
 */
package com.quanovo.chejiandan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    private float lastX, lastY;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaX = ev.getX() - lastX;
            float deltaY = ev.getY() - lastY;
            // Deltas are measured from the last stored point, and a horizontal move does not
            // update it: down at (100,200) then a move to (130,210) gives 30 > 10, and lastX stays
            // 100.
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                // Allow horizontal scrolling
                getParent().requestDisallowInterceptTouchEvent(true);
                return super.dispatchTouchEvent(ev);
            }
        }
        lastX = ev.getX();
        lastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }
}

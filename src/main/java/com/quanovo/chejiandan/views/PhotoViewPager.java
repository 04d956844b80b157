/*
 * A ViewPager whose intercept step catches IllegalArgumentException thrown by the superclass. On
 * such an event it prints the trace and returns false, so the pager does not take over the gesture
 * and its child keeps receiving the touch.
 */
package com.quanovo.chejiandan.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 看大图的 ViewPager：图片缩放手势引起的多点触摸异常被吞掉，不致崩溃
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Sizes the pager to the measured height of the page registered for the current position. That
 * page is measured with no height limit, and the pager is then forced to exactly that height.
 * Pages register their root view with setObjectForPosition, and resetHeight switches which one is
 * used. With no registered view or a zero height, normal ViewPager measuring applies.
 */
package com.quanovo.chejiandan.lf.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 高度随当前页内容变化的 ViewPager：各页把自己的根视图登记进来，切换时按该页高度重新测量。
 */
public class CustomViewPager extends ViewPager {

    /**
     * The position whose registered view sets the height; it starts at 0 and changes only through
     * resetHeight.
     */
    private int current;
    private Map<Integer, View> mChildrenViews = new HashMap<>();

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(current);
        if (child != null) {
            // UNSPECIFIED lets the page report its full content height rather than one limited by
            // the pager's own spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            if (height > 0) {
                // EXACTLY overrides whatever height the parent offered, so a page 600px tall makes
                // the pager 600px.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 切换到 position 页后按该页高度重新布局
     */
    public void resetHeight(int position) {
        current = position;
        View child = mChildrenViews.get(position);
        if (child != null) {
            // Layout params are reapplied only when a view is registered for the new position;
            // requestLayout below runs either way.
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
            }
        }
        requestLayout();
    }

    /**
     * 登记 position 页的根视图
     */
    public void setObjectForPosition(View view, int position) {
        // A later call for the same position replaces the earlier view, and the map keeps each
        // view until it is replaced.
        mChildrenViews.put(position, view);
    }
}

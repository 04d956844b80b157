// Stand-in for the unserved SpringView library (com.liaoinstan.springview): a FrameLayout wrapping one scrolling
// child. Dragging down past the top (with a header set) shows the header and calls OnFreshListener.onRefresh;
// dragging up past the bottom (footer set and enabled) shows the footer and calls onLoadmore; callFresh() refreshes
// from code; onFinishFreshAndLoad() hides the header and footer again.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private View headerView;
    private View footerView;
    private boolean enableFooter = true;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DefaultHeader header) {
        headerView = replace(headerView, header.getView(this), Gravity.TOP);
    }

    public void setFooter(DefaultFooter footer) {
        footerView = replace(footerView, footer.getView(this), Gravity.BOTTOM);
    }

    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
    }

    /**
     * In this stub the header and footer are whole children that are only shown or hidden and do
     * not follow the finger, unlike SpringView, which pulls the content and header along with the
     * drag.
     */
    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** Refreshes as if pulled down: shows the header and calls onRefresh. */
    public void callFresh() {
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void callLoadMore() {
        footerView.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadmore();
        }
    }

    /** Ends a refresh or load: hides the header and footer. */
    public void onFinishFreshAndLoad() {
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (content != null && Math.abs(dy) > touchSlop) {
                    dragging = dy > 0 ? headerView != null && !content.canScrollVertically(-1)
                            : footerView != null && enableFooter && !content.canScrollVertically(1);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP && dragging) {
            dragging = false;
            if (ev.getY() > downY) {
                callFresh();
            } else {
                callLoadMore();
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return dragging || action == MotionEvent.ACTION_DOWN;
    }
}

/*
 * Click throttle with static state shared by all callers. A click counts as a double only if it
 * has the same view id as the last accepted click and comes less than 500 ms after it.
 */
package com.quanovo.chejiandan.utils;

import android.os.SystemClock;

/**
 * 防止重复点击: 间隔内对同一个控件的第二次点击返回 true
 */
public class NoDoubleClickUtils {

    private static final int SPACE_TIME = 500;
    private static long lastClickTime;
    private static int lastClickId;

    public static synchronized boolean isDoubleClick() {
        // Every call without a view id uses id 0, so all such calls throttle one another.
        return isDoubleClick(0);
    }

    public static synchronized boolean isDoubleClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        long time = now - lastClickTime;
        boolean isDouble = viewId == lastClickId && 0 < time && time < SPACE_TIME;
        // Only accepted clicks update the record. With taps at 0, 300 and 600 ms, the one at 300
        // is blocked and the one at 600 passes.
        if (!isDouble) {
            lastClickTime = now;
            lastClickId = viewId;
        }
        return isDouble;
    }
}

// Stand-in for the unserved (androidx-only) AndroidUtilCode library (com.blankj.utilcode.util): dp to pixels.
package com.blankj.utilcode.util;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = AppHolder.app().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

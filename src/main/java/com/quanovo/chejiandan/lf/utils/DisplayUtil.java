package com.quanovo.chejiandan.lf.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DisplayUtil {

    /**
     * dp 转 px(四舍五入)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp 转 px，不足 1px 时取 1px，用于分割线
     */
    public static int dip2px2(Context context, float dpValue) {
        return Math.max(1, dip2px(context, dpValue));
    }

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}

// Stand-in for the unserved XUpdate library: size helpers.
package com.xuexiang.xupdate.utils;

import android.content.Context;

public final class UpdateUtils {

    private UpdateUtils() {
    }

    public static int dip2px(int dpValue, Context context) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

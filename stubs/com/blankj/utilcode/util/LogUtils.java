// Stand-in for the unserved (androidx-only) AndroidUtilCode library (com.blankj.utilcode.util): logs through android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    /**
     * The tag is fixed here, while the library tags by calling class by default.
     */
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    private static String text(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
        }
        return sb.toString();
    }

    public static void e(Object... contents) {
        Log.e(TAG, text(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, text(contents));
    }
}

// Stand-in for the unserved XUpdate library: colour helpers.
package com.xuexiang.xupdate.utils;

import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    /** True when the colour's perceived brightness is below half. */
    public static boolean isColorDark(int color) {
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness < 128;
    }
}

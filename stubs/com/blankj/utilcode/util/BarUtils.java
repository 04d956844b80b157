// Stand-in for the unserved (androidx-only) AndroidUtilCode library (com.blankj.utilcode.util): the navigation bar's height.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class BarUtils {

    private BarUtils() {
    }

    public static int getNavBarHeight() {
        Resources res = AppHolder.app().getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}

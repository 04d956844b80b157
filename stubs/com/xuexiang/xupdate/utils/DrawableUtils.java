// Stand-in for the unserved XUpdate library: drawable helpers.
package com.xuexiang.xupdate.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** A rectangle of the given colour with rounded corners of the given radius (px). */
    public static Drawable getDrawable(int cornerRadius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(color);
        return drawable;
    }
}

/*
 * A PopupWindow that, on Android 7.0 and later, resizes itself before each drop-down show so that
 * it runs from the anchor's bottom edge to the bottom of the screen.
 */
package com.quanovo.chejiandan.views;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 下拉弹窗：高度为 MATCH_PARENT 时在 Android 7.0 以上会盖住锚点，这里改为从锚点下沿到屏幕底部。
 */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * The height comes from the anchor's visible rectangle in screen coordinates: a 1920 px screen
     * and an anchor ending at 300 give 1620 px. If the anchor reaches the screen bottom, the
     * height stays as it was.
     */
    private void fitHeight(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            if (screenHeight - rect.bottom > 0) {
                setHeight(screenHeight - rect.bottom);
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitHeight(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitHeight(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }
}

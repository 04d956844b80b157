/*
 * A plain FrameLayout with no added behaviour; later children draw over earlier ones, so markers
 * added after the base image sit on top.
 */
package com.quanovo.chejiandan.views.marker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 图片上标点的容器：底图与标记点作为子视图叠放
 */
public class ImageDotLayout extends FrameLayout {

    public ImageDotLayout(Context context) {
        super(context);
    }

    public ImageDotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Scales a signature bitmap to a given size using Bitmap.createScaledBitmap with filtering on.
 */
package com.quanovo.chejiandan.activitys.operate.sign;

import android.graphics.Bitmap;

/**
 * 签名图片处理
 */
public class BitmapUtils {

    /**
     * 缩放到给定宽高
     */
    public static Bitmap createScaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
        return Bitmap.createScaledBitmap(src, dstWidth, dstHeight, true);
    }
}

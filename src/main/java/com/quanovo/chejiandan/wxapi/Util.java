/*
 * Turns a bitmap into PNG bytes and can recycle the bitmap afterwards.
 */
package com.quanovo.chejiandan.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享用：图片转字节
 */
public class Util {

    /**
     * 位图按 PNG 压缩成字节数组，needRecycle 为 true 时回收原图
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling must come after compress, which cannot read a recycled bitmap. PNG ignores the
        // quality value of 100.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}

/*
 * Saves a bitmap into the system image store under a time-stamped title and returns the content
 * URI string MediaStore gives back, or null when there is no bitmap.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 把图片存入系统相册，返回图片的地址；失败返回 null
     */
    public static String saveImageToFile(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // insertImage returns null when the insert fails; the millisecond time keeps titles from
        // repeating between saves.
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "img_" + System.currentTimeMillis(), null);
    }
}

/*
 * Loads a URL into an ImageView with Glide. The image is resized to size by size pixels,
 * center-cropped, and then given rounded corners.
 */
package com.quanovo.chejiandan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 圆角图片：按 size 大小居中裁剪，再切 radius 圆角
 */
public class GlideRoundImageUtils {

    public static void setRoundImage(Context context, int radius, int size, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .override(size, size)
                .transforms(new CenterCrop(), new RoundedCorners(Math.max(1, radius)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}

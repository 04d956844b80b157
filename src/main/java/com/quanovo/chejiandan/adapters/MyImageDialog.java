/*
 * Full-screen dialog holding a single black-backed image that Glide loads from the given model; a
 * tap on the image closes it.
 */
package com.quanovo.chejiandan.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 看大图：全屏黑底显示图片，点击关闭
 */
public class MyImageDialog extends Dialog {

    public MyImageDialog(Context context, Object url) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        // FIT_CENTER scales the whole image to fit the screen while keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(imageView, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
        // url is typed Object, so any model Glide accepts, such as a String, Uri or File, can be
        // shown.
        Glide.with(context).load(url).into(imageView);
    }
}

/*
 * Sets up the shared ImagePicker singleton and then starts its grid screen for a result. The
 * settings live in one global instance, so each method sets mode, crop and limit before starting.
 * Otherwise values left from an earlier call would carry over.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

/**
 * 拍照/相册选图，结果以 ImagePicker.RESULT_CODE_ITEMS 和 EXTRA_RESULT_ITEMS 回到 onActivityResult。
 */
public class PictureUtils {

    /**
     * 直接拍照(一张)
     */
    public static void openCamera(Context context, Activity activity, int requestCode) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(1);
        Intent intent = new Intent(context, ImageGridActivity.class);
        // EXTRAS_TAKE_PICKERS asks the grid screen to go straight to taking a picture.
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从相册选图，最多 maxCount 张，isCrop 为 true 时裁剪
     */
    public static void openPicture(Context context, Activity activity, int maxCount, int requestCode, boolean isCrop) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // Multi-select is on only when more than one image is allowed; maxCount 1 gives single
        // mode.
        imagePicker.setMultiMode(maxCount > 1);
        imagePicker.setCrop(isCrop);
        imagePicker.setSelectLimit(maxCount);
        activity.startActivityForResult(new Intent(context, ImageGridActivity.class), requestCode);
    }
}

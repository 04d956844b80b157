/*
 * Starts the camera and the gallery through activity results and turns the Uris they return into
 * readable file paths. takePhoto returns its path before the photo exists, so the caller must keep
 * it and read the file once its onActivityResult sees the same requestCode. Uris from a gallery
 * result can be passed to getFileAbsolutePath.
 */
package com.quanovo.chejiandan.lf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、打开相册，以及把相册返回的 Uri 转为文件路径
 */
public class CameraUtil {

    /**
     * 拍照，照片写入应用的图片目录；返回照片文件路径
     */
    public static String takePhoto(Activity activity, Context context, int requestCode) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider", or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write into this app's private file through the
        // content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        // The path is returned at once, before the camera app has written anything to it.
        return file.getAbsolutePath();
    }

    /**
     * 打开相册选图，isMultiSelect 为 true 时可多选(结果在 ClipData 中)
     */
    public static void openGallery(Activity activity, int requestCode, boolean isMultiSelect) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiSelect);
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }

    /**
     * Uri 转文件路径：file 直接取路径；content 先查媒体库，查不到时复制到缓存目录
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries its path, so no lookup is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // A provider without the DATA column yields a null cursor, no row, a negative index or
            // an exception; all of these fall through to the copy below.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Each call copies into a new timestamped file, and a failed open or copy returns null
        // instead of a path.
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}

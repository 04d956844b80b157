// Plain stand-in for the vendor vehicle-licence OCR SDK's file helpers: copies model/licence assets to the
// cache, names and saves pictures (JPEG bytes or bitmaps), crops the card area, and loads a scaled bitmap.
package com.telnero.vehicle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VehicleStreamUtil {

    public static void initLicenseFile(Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w("VehicleSDK", "no asset " + name);
        }
    }

    public static String pictureName(String prefix) {
        return prefix + "_" + System.currentTimeMillis() + ".jpg";
    }

    /** Saves JPEG bytes as dir/prefix_time.jpg and returns the path ("" on failure). */
    public String saveBitmapFile(byte[] jpeg, String dir, String prefix) {
        String path = dir + pictureName(prefix);
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(jpeg);
            return path;
        } catch (IOException e) {
            return "";
        }
    }

    public String saveBitmapFile(Bitmap bitmap, String dir, String prefix) {
        String path = dir + pictureName(prefix);
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return path;
        } catch (IOException e) {
            return "";
        }
    }

    /** Saves the picture without its top part (topRatio of the height, and as much off the bottom). */
    public void saveCropBitmapFile2(byte[] jpeg, String path, double topRatio) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) return;
        int top = (int) (bitmap.getHeight() * topRatio);
        int height = Math.max(1, bitmap.getHeight() - 2 * top);
        Bitmap cropped = Bitmap.createBitmap(bitmap, 0, Math.min(top, bitmap.getHeight() - 1), bitmap.getWidth(), Math.min(height, bitmap.getHeight() - top));
        try (OutputStream out = new FileOutputStream(path)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.w("VehicleSDK", "cannot save " + path);
        }
    }

    public static Bitmap getSmallBitmap(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }
}

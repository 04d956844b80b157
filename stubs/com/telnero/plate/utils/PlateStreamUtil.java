// Plain stand-in for the vendor plate-OCR SDK's helper: copies a model/licence file from the app's assets
// into the cache folder where the engine reads it (absent files are logged and skipped).
package com.telnero.plate.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PlateStreamUtil {

    public static void initLicenseFile(Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.w("PlateSDK", "no asset " + name);
        }
    }
}

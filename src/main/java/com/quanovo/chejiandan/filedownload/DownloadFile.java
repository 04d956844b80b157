/*
 * Streams a response body to disk on an IO thread and reports back on the main thread, with
 * progress first and then exactly one outcome.
 */
package com.quanovo.chejiandan.filedownload;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Saves a downloaded body as dir/name, telling the handler the progress, the file or the error.
 */
public class DownloadFile {

    public static void downloadFile(Observable<ResponseBody> observable, String dir, String name,
                                    DownloadProgressHandler handler) {
        // Every callback is posted through this main-looper Handler, so handler methods run on the
        // UI thread while the blocking reads stay on the IO thread.
        Handler main = new Handler(Looper.getMainLooper());
        observable.subscribeOn(Schedulers.io())
                .subscribe(body -> {
                    File file = new File(dir, name);
                    // OkHttp gives -1 when the size is unknown; in that case no progress is
                    // posted, only completion.
                    long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    // Both streams are closed, which flushes the file, before completion is
                    // posted. An open or write failure, such as a missing dir, escapes this
                    // consumer, and RxJava routes it to the error lambda.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            // Copied because the posted lambda needs an effectively final value.
                            final long done = read;
                            if (total > 0) {
                                // The multiplication happens before the division, in long: 4096 of
                                // 16384 bytes gives 409600 / 16384 = 25.
                                main.post(() -> handler.onProgress((int) (done * 100 / total), done, total));
                            }
                        }
                    }
                    // The main looper runs posts in order, so this arrives after every progress
                    // update.
                    main.post(() -> handler.onCompleted(file));
                }, e -> main.post(() -> handler.onError(e)));
    }
}

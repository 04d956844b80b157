package com.quanovo.chejiandan.filedownload;

import java.io.File;

/**
 * Callbacks of a DownloadFile download, called on the main thread.
 */
public abstract class DownloadProgressHandler {

    public abstract void onProgress(int progress, long bytesRead, long contentLength);

    public abstract void onCompleted(File file);

    public abstract void onError(Throwable e);
}

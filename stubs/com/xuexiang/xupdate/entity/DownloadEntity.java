// Stand-in for the unserved XUpdate library: where and how an update package is downloaded.
package com.xuexiang.xupdate.entity;

public class DownloadEntity {

    private String downloadUrl;
    private String cacheDir;
    private boolean showNotification;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public DownloadEntity setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public DownloadEntity setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }
}

/*
 * Keeps a static reference to the running Application, set in onCreate, and leaves analytics setup
 * through UMConfigure to an explicit initSdk call.
 */
package com.quanovo.chejiandan.application;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 用户同意隐私协议后再初始化统计
     */
    public void initSdk() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}

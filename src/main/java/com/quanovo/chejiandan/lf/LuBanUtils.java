/*
 * Compresses a list of image paths with Luban, starting as soon as an instance is constructed.
 * Each compressed file is passed as a File to iDialogInterface.onConfirm with an empty second
 * argument. onStart and onError are empty, so a failure reaches no callback.
 */
package com.quanovo.chejiandan.lf;

import android.content.Context;

import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class LuBanUtils {
    private List<String> list;
    private Context context;
    private IDialogInterface iDialogInterface;


    public LuBanUtils(Context context, List<String> list, IDialogInterface iDialogInterface) {
        this.context = context;
        this.list = list;
        this.iDialogInterface = iDialogInterface;
        compressImages(context, list);
    }

    public void compressImages(Context context, List<String> list) {
        // Luban passes files below the ignoreBy size through uncompressed, and they still arrive
        // through onSuccess.
        Luban.with(context)
                .load(list)
                .ignoreBy(500 * 1024)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // onSuccess runs once per file, so a list of several paths can call
                        // onConfirm several times.
                        if (iDialogInterface != null) {
                            iDialogInterface.onConfirm(file, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }
}

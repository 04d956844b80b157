/*
 * Puts the text on the system clipboard as plain text labelled "text", then shows a short toast
 * confirming the copy.
 */
package com.quanovo.chejiandan.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/**
 * 操作工具
 */
public class OperateUtils {

    /**
     * 复制文字到系统剪贴板
     */
    public static void copyTextToSystem(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows a titled confirm dialog through ConfirmDialog, either with the default button labels or
 * with labels the caller supplies.
 */
package com.quanovo.chejiandan.qwj.utils;

import android.content.Context;

import com.quanovo.chejiandan.qwj.dialog.ConfirmDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

/**
 * 提示确认框：确定时回调 onConfirm，取消只关闭。
 */
public class HintDialogUtils {

    public static void showHintDialog(Context context, String message, IDialogInterface iDialogInterface) {
        showHintDialog(context, message, "确定", "取消", iDialogInterface);
    }

    public static void showHintDialog(Context context, String message, String affirm, String cancel, IDialogInterface iDialogInterface) {
        // The dialog is created and configured here and not kept; the two-label overload lets
        // callers rename both buttons.
        new ConfirmDialog(context, "提示", message, iDialogInterface).setAffrim(affirm).setCancel(cancel);
    }
}

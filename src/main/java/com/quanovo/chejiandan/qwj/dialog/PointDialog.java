/*
 * Shows a titled message with a single button as soon as it is constructed. The button closes the
 * dialog and passes value back with tag "main".
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

/**
 * 提示框，构造即显示；点按钮关闭并回调 onConfirm(value, "main")。cancelable 为 false 时只能点按钮关闭。
 */
public class PointDialog {

    public PointDialog(Context context, String message, boolean cancelable, String buttonText, IDialogInterface iDialogInterface) {
        // This overload passes null as the value.
        this(context, message, cancelable, buttonText, null, iDialogInterface);
    }

    /**
     * value 随回调带回(如车辆ID)
     */
    public PointDialog(Context context, String message, boolean cancelable, String buttonText, final Object value,
                       final IDialogInterface iDialogInterface) {
        // When cancelable is true, back or an outside tap closes the dialog without any callback.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (iDialogInterface != null) {
                            iDialogInterface.onConfirm(value, "main");
                        }
                    }
                })
                .show();
    }
}

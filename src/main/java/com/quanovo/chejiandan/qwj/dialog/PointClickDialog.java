/*
 * Shows a message with two buttons as soon as it is constructed. Each button closes the dialog and
 * sends null plus a tag that tells the caller which button was pressed.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

/**
 * 操作成功后的去向，构造即显示：“返回首页”回调 tag "main"，“查看详情”回调 tag "detail"
 */
public class PointClickDialog {

    public PointClickDialog(Context context, String message, final IDialogInterface iDialogInterface) {
        // Not cancelable, so back and outside taps do nothing and the user must press a button.
        // With a non-null callback, exactly one of the two tags is always delivered.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("返回首页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (iDialogInterface != null) {
                            iDialogInterface.onConfirm(null, "main");
                        }
                    }
                })
                .setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (iDialogInterface != null) {
                            iDialogInterface.onConfirm(null, "detail");
                        }
                    }
                })
                .show();
    }
}

/*
 * Shows a single-choice list of storage locations, with the current one pre-checked, as soon as it
 * is constructed. Tapping a row closes the dialog and reports that location.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.util.List;

/**
 * 选择库位(如 "A-01-02")，构造即显示；当前库位默认选中，点选后回调 onConfirm(库位, "")
 */
public class LocatorDialog {

    public LocatorDialog(Context context, final List<String> locations, String currentLocation, final IDialogInterface iDialogInterface) {
        new AlertDialog.Builder(context)
                .setTitle("选择库位")
                .setSingleChoiceItems(locations.toArray(new String[0]), locations.indexOf(currentLocation), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Single-choice rows do not close the dialog by themselves, so it is
                        // dismissed here.
                        dialog.dismiss();
                        if (iDialogInterface != null) {
                            iDialogInterface.onConfirm(locations.get(which), "");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

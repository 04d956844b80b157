/*
 * Shows the car types as a plain list dialog, titled with the guiding price, as soon as it is
 * constructed. Tapping a row closes the list and reports the row; 取消 closes it with no callback.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quanovo.chejiandan.bean.OperateCarTypeBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.util.List;

/**
 * 按指导价匹配到的车辆类型，构造即显示；选中回调 onConfirm(在列表中的位置, 名称)
 */
public class AddCarTypeDialog {

    public AddCarTypeDialog(Context context, String guidingPrice, final List<OperateCarTypeBean> carTypes, final IDialogInterface iDialogInterface) {
        // Names are copied in list order, so the row index which can index carTypes directly.
        String[] names = new String[carTypes.size()];
        for (int i = 0; i < carTypes.size(); i++) {
            names[i] = carTypes.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle("指导价" + guidingPrice + "，请选择车辆类型")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (iDialogInterface != null) {
                            // The row position is passed boxed as the first argument, and the type
                            // name as the tag.
                            iDialogInterface.onConfirm(which, carTypes.get(which).getName());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

/*
 * Shows a MyBottomPopup built from the given strings as soon as it is constructed. A row tap
 * closes it and reports the position together with that row's text.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.views.MyBottomPopup;

import java.util.List;

/**
 * 底部选项，构造即显示；点选后关闭并回调 onConfirm(位置, 文字)
 */
public class BottomChooselDialog {

    public BottomChooselDialog(Context context, final List<String> list, final IDialogInterface iDialogInterface) {
        final MyBottomPopup popup = new MyBottomPopup(context, list);
        popup.showPopWindow();
        popup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismissPop();
                if (iDialogInterface != null) {
                    // list.get(position) maps a row back to its text, so the popup's rows must
                    // keep the list's order.
                    iDialogInterface.onConfirm(position, list.get(position));
                }
            }
        });
    }
}

/*
 * Lays out one CheckBox per bean, in data order, plus a 确定 row, inside a full-width focusable
 * popup under the anchor. The boxes start from each bean's check flag. Only 确定 writes the states
 * back into the beans; closing the popup any other way leaves them unchanged.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanovo.chejiandan.bean.SelectPopupTypeBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 锚点下方的多选下拉列表，构造即显示。勾选结果记回各项的 check；
 * 点“确定”回调 onConfirm(选中 id 以逗号连接, 选中名称以“, ”连接)。
 */
public class PullDownMultipleChooseDialog {

    public PullDownMultipleChooseDialog(Context context, View anchor, final List<SelectPopupTypeBean> data,
                                        final IDialogInterface iDialogInterface) {
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        // 12 dp in pixels, for example 36 px at density 3.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        // Index-aligned with data, which the confirm loop relies on, so data must keep its size
        // while the popup is open.
        final List<CheckBox> checkBoxes = new ArrayList<>();
        for (SelectPopupTypeBean bean : data) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(bean.getName());
            checkBox.setChecked(bean.isCheck());
            checkBox.setPadding(padding, padding, padding, padding);
            checkBoxes.add(checkBox);
            contentView.addView(checkBox);
        }
        TextView affirmTxt = new TextView(context);
        affirmTxt.setText("确定");
        affirmTxt.setGravity(Gravity.CENTER);
        affirmTxt.setPadding(padding, padding, padding, padding);
        contentView.addView(affirmTxt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        affirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < data.size(); i++) {
                    boolean checked = checkBoxes.get(i).isChecked();
                    // Written for every row, checked or not, so unchecking is saved as well.
                    data.get(i).setCheck(checked);
                    if (checked) {
                        // A separator goes before every match except the first. Example: ids 3 and
                        // 7 with names A and B give "3,7" and "A, B". With nothing checked, both
                        // strings are empty.
                        if (ids.length() > 0) {
                            ids.append(",");
                            names.append(", ");
                        }
                        ids.append(data.get(i).getId());
                        names.append(data.get(i).getName());
                    }
                }
                popupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(ids.toString(), names.toString());
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}

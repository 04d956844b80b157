/*
 * Shows a confirmation dialog, 270dp wide, with two checkboxes. Confirm reports the view_wechat
 * and view_sms states as "1" or "0" strings through onConfirm and closes the dialog. Cancel only
 * closes it. Constructing an instance shows the dialog.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

/**
 * @description 服务记录确认完成
 */
public class CompleteDialog {
    private Context context;
    private Dialog dialog;
    /**
     * Receives the result on confirm. Cancel never calls it.
     */
    private IDialogInterface iDialogInterface;

    /**
     * The dialog is shown from inside the constructor, so there is no separate show call.
     */
    public CompleteDialog(Context context, IDialogInterface dialogInterface) {
        this.context = context;
        this.iDialogInterface = dialogInterface;
        setContentView();
    }

    private void setContentView() {
        dialog = new Dialog(context, R.style.dialog);
        View showView = LayoutInflater.from(context).inflate(R.layout.dialog_complete, null);
        TextView txt_affirm = showView.findViewById(R.id.txt_affirm);
        TextView txt_cancel = showView.findViewById(R.id.txt_cancel);
        CheckBox view_wechat = showView.findViewById(R.id.view_wechat);
        CheckBox view_sms = showView.findViewById(R.id.view_sms);

        txt_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The first argument carries the view_wechat flag and the second the view_sms
                // flag, e.g. only view_sms ticked gives onConfirm("0", "1"). The dialog is
                // dismissed only after the callback returns.
                iDialogInterface.onConfirm(view_wechat.isChecked() ? "1" : "0", view_sms.isChecked() ? "1" : "0");
                dialog.dismiss();
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Closes without calling the interface, so the caller cannot tell this from the
                // dialog never being confirmed.
                dialog.dismiss();
            }
        });

        //将布局设置给Dialog
        dialog.show();
        // The layout is set on the window after show(), so the width change below applies to the
        // visible window.
        dialog.getWindow().setContentView(showView);
        //获得dialog的窗口属性
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width comes from the dimension resource and is converted to pixels, while the height
        // stays as the style defines it.
        lp.width = context.getResources().getDimensionPixelOffset(R.dimen.text_270dp);//宽度
        dialog.getWindow().setAttributes(lp);
    }
}

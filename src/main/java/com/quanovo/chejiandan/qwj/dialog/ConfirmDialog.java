/*
 * Builds and shows the dialog in the constructor and keeps both button TextViews. setAffrim and
 * setCancel can therefore relabel them after construction, chained on the returned instance. The
 * callback field is read only when confirm is tapped, so setOnClickListener can replace the
 * constructor's callback at any time before then.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * 确认/取消对话框，构造即显示。确定时关闭并回调 onConfirm(null, "")，取消只关闭。
 */
public class ConfirmDialog {

    private Context context;
    private Dialog dialog;
    private TextView affirmTxt, cancelTxt;
    /**
     * Null when the three-argument constructor is used and setOnClickListener is never called;
     * confirm then only closes the dialog.
     */
    private IDialogInterface iDialogInterface;

    public ConfirmDialog(Context context, String title, String content) {
        this(context, title, content, null);
    }

    public ConfirmDialog(Context context, String title, String content, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        setContentView(title, content);
    }

    public void setOnClickListener(IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
    }

    /**
     * 确认按钮文字
     */
    public ConfirmDialog setAffrim(String affirm) {
        // Safe to call right after construction, because both constructors run setContentView,
        // which assigns affirmTxt.
        affirmTxt.setText(affirm);
        return this;
    }

    /**
     * 取消按钮文字
     */
    public ConfirmDialog setCancel(String cancel) {
        cancelTxt.setText(cancel);
        return this;
    }

    private void setContentView(String title, String content) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        // 空标题时保留布局里的“提示”
        if (!StringUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        ((TextView) view.findViewById(R.id.txt_content)).setText(content);
        affirmTxt = view.findViewById(R.id.txt_affirm);
        cancelTxt = view.findViewById(R.id.txt_cancel);
        affirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (iDialogInterface != null) {
                    // The arguments are fixed, so the caller learns only that confirm was pressed.
                    iDialogInterface.onConfirm(null, "");
                }
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is 80% of the screen, for example 1080 px becomes 864 px.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.getWindow().setAttributes(params);
    }
}

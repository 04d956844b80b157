package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * Result dialog with three actions. Each click dismisses it and calls onConfirm with an empty
 * object and a key: txt_todo sends type, or look when type is empty; txt_main sends main;
 * txt_detail sends detail.
 */
public class SignSuccessDialog implements View.OnClickListener {

    private Dialog dialog;
    private IDialogInterface iDialogInterface;
    private String type;

    public SignSuccessDialog(Context context, String msg, String type, IDialogInterface i) {
        this.iDialogInterface = i;
        this.type = type;
        init(context, msg);
    }

    public SignSuccessDialog(Context context, String msg, String xMsg, String fMsg, IDialogInterface i) {
        this.iDialogInterface = i;
        init(context, msg, xMsg, fMsg);
    }

    private void init(Context context, String msg, String xMsg, String fMsg) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_sign, null);

        ImageView img = view.findViewById(R.id.img);
        TextView msgTxt = view.findViewById(R.id.txt_title);
        TextView xMsgTxt = view.findViewById(R.id.txt_todo);
        TextView fMsgTxt = view.findViewById(R.id.txt_main);
        TextView pMsgTxt = view.findViewById(R.id.txt_detail);

        img.setVisibility(View.GONE);
        msgTxt.setText(msg);
        xMsgTxt.setText(xMsg);

        // When xMsg is the paid text, the main action is hidden and cannot be chosen.
        fMsgTxt.setVisibility(xMsg.equals("已完成支付") ? View.GONE : View.VISIBLE);

        // fMsg fills the detail text, not the main one; the main text keeps its layout wording.
        pMsgTxt.setText(fMsg);
        pMsgTxt.setTextColor(context.getResources().getColor(R.color.black999));

        xMsgTxt.setOnClickListener(this);
        fMsgTxt.setOnClickListener(this);
        pMsgTxt.setOnClickListener(this);

        dialog.show();
        dialog.setContentView(view);
        // Back presses and outside taps are blocked, so the dialog closes only through one of the
        // three actions.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(lp);
    }

    private void init(Context context, String msg) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_sign, null);

        TextView msgTxt = view.findViewById(R.id.txt_title);
        TextView xMsgTxt = view.findViewById(R.id.txt_todo);
        TextView fMsgTxt = view.findViewById(R.id.txt_main);
        TextView pMsgTxt = view.findViewById(R.id.txt_detail);

        // An empty msg keeps the title from the layout.
        if (!TextUtils.isEmpty(msg)) {
            msgTxt.setText(msg);
        }

        if ("in".equals(type)) {
            xMsgTxt.setText("立即入库");
        } else if ("out".equals(type)) {
            xMsgTxt.setText("立即出库");
        }

        xMsgTxt.setOnClickListener(this);
        fMsgTxt.setOnClickListener(this);
        pMsgTxt.setOnClickListener(this);

        dialog.show();
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        String msg = "";

        switch (v.getId()) {
            case R.id.txt_todo:
                msg = StringUtils.isEmpty(type) ? "look" : type;
                break;
            case R.id.txt_main:
                msg = "main";
                break;
            case R.id.txt_detail:
                msg = "detail";
                break;
        }
        // The dialog closes on every action, even when there is no listener.
        dialog.dismiss();
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm("", msg);
        }
    }
}

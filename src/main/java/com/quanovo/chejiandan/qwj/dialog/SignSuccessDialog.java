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

public class SignSuccessDialog implements View.OnClickListener {

    private Dialog dialog;
    private IDialogInterface iDialogInterface;
    private String type;

    public SignSuccessDialog(Context context, String msg, String type, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        this.type = type;
        init(context, msg);
    }

    public SignSuccessDialog(Context context, String msg, String todoMsg, String detailMsg, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, msg, todoMsg, detailMsg);
    }

    private void init(Context context, String msg, String todoMsg, String detailMsg) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_sign, null);

        ImageView img = view.findViewById(R.id.img);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        TextView todoTxt = view.findViewById(R.id.txt_todo);
        TextView mainTxt = view.findViewById(R.id.txt_main);
        TextView detailTxt = view.findViewById(R.id.txt_detail);

        // This variant hides the image, which the two-argument init leaves as the layout sets it.
        img.setVisibility(View.GONE);
        titleTxt.setText(msg);
        todoTxt.setText(todoMsg);

        // When todoMsg is the paid text, the main action is hidden and cannot be chosen.
        mainTxt.setVisibility(todoMsg.equals("已完成支付") ? View.GONE : View.VISIBLE);

        // detailMsg fills the detail text, not the main one; the main text keeps its layout wording.
        detailTxt.setText(detailMsg);
        detailTxt.setTextColor(context.getResources().getColor(R.color.black999));

        todoTxt.setOnClickListener(this);
        mainTxt.setOnClickListener(this);
        detailTxt.setOnClickListener(this);

        dialog.show();
        dialog.setContentView(view);
        // Back presses and outside taps are both disabled, so the dialog is left only through one
        // of the three texts, and each of them reports an action.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is the screen width minus the text_100dp dimension.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(lp);
    }

    private void init(Context context, String msg) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_sign, null);

        TextView titleTxt = view.findViewById(R.id.txt_title);
        TextView todoTxt = view.findViewById(R.id.txt_todo);
        TextView mainTxt = view.findViewById(R.id.txt_main);
        TextView detailTxt = view.findViewById(R.id.txt_detail);

        // An empty msg keeps the title text from the layout.
        if (!TextUtils.isEmpty(msg)) {
            titleTxt.setText(msg);
        }

        if ("in".equals(type)) {
            todoTxt.setText("立即入库");
        } else if ("out".equals(type)) {
            todoTxt.setText("立即出库");
        }

        todoTxt.setOnClickListener(this);
        mainTxt.setOnClickListener(this);
        detailTxt.setOnClickListener(this);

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
        // Stays empty if the view id matches no case; the listener is still called with the empty
        // action.
        String action = "";

        switch (v.getId()) {
            case R.id.txt_todo:
                // For example, type "in" gives action "in", and a null or empty type gives "look".
                action = StringUtils.isEmpty(type) ? "look" : type;
                break;
            case R.id.txt_main:
                action = "main";
                break;
            case R.id.txt_detail:
                action = "detail";
                break;
        }
        // Dismissed first, even when no listener is set.
        dialog.dismiss();
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm("", action);
        }
    }
}

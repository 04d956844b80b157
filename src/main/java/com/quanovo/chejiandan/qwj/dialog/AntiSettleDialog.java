/*
 * Every constructor ends in setContentView, which builds and shows the dialog at 80% of screen
 * width. The constructors differ only in the title and in whether the reason field is visible.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

/**
 * 反结算：选择按原结算时间("0")还是按当前时间("1")，可填反结算原因。
 * 确定时回调 onConfirm(payTimeType, 原因)，构造即显示。
 */
public class AntiSettleDialog {

    private Context context;
    private Dialog dialog;

    /**
     * 单据反结算(带原因)
     */
    public AntiSettleDialog(Context context, String id, IDialogInterface iDialogInterface) {
        // Document reversal: the reason is shown and the title is plain 反结算.
        this(context, id, true, iDialogInterface);
    }

    /**
     * 储值卡("card")、计次卡("vip")反结算(不填原因)
     */
    public AntiSettleDialog(Context context, String id, String type, IDialogInterface iDialogInterface) {
        this.context = context;
        // Title by type: "card" gives 储值单反结算, "vip" gives 计次单反结算, and any other value, null
        // included, gives 反结算. The reason field is always hidden on this path.
        setContentView(false, "card".equals(type) ? "储值单反结算" : "vip".equals(type) ? "计次单反结算" : "反结算", iDialogInterface);
    }

    /**
     * isShowReason 为 true 时可填反结算原因
     */
    public AntiSettleDialog(Context context, String id, boolean isShowReason, IDialogInterface iDialogInterface) {
        this.context = context;
        setContentView(isShowReason, "反结算", iDialogInterface);
    }

    private void setContentView(boolean isShowReason, String title, final IDialogInterface iDialogInterface) {
        dialog = new Dialog(context, R.style.inputDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_anti_settle, null);
        ((TextView) view.findViewById(R.id.txt_title)).setText(title);
        final RadioButton nowRb = view.findViewById(R.id.rb_now_time);
        final EditText reasonEdt = view.findViewById(R.id.edt_reason);
        reasonEdt.setVisibility(isShowReason ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (iDialogInterface != null) {
                    // "1" only when rb_now_time is checked. Any other state, including nothing
                    // selected, sends "0". The reason is trimmed and is read even when its field
                    // is hidden.
                    iDialogInterface.onConfirm(nowRb.isChecked() ? "1" : "0", reasonEdt.getText().toString().trim());
                }
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.getWindow().setAttributes(params);
        // Lets the soft keyboard appear for the reason EditText.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
}

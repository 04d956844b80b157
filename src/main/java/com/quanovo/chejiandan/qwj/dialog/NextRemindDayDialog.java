/*
 * Shows an input dialog for the number of days until the next reminder, pre-filled with a given
 * value, and opens the soft keyboard when shown. On OK, non-empty text must lie between 1 and 365
 * and is handed to an AmountInterface callback; a blank field sends an empty string instead. The
 * dialog opens inside the constructor, so setAmount has to be called right after construction,
 * before the user can tap OK.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

/*
 * class name：NextRemindDayDialog
 * description：下次提醒天数输入框
 */
public class NextRemindDayDialog {
    private Dialog mDialog;
    private EditText et_message;
    private AmountInterface mAmountInterface;

    public NextRemindDayDialog(Context context, String message) {
        init(context, message);
    }


    private void init(Context context, String message) {
        mDialog = new Dialog(context, R.style.inputDialog);
        final View dialogView = View.inflate(context, R.layout.next_remind_day_dialog, null);
        TextView tv_clear = dialogView.findViewById(R.id.tv_clear);
        et_message = dialogView.findViewById(R.id.et_dialog_message);
        TextView tv_dialog_cancel = dialogView.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_ok = dialogView.findViewById(R.id.tv_dialog_ok);

        mDialog.setContentView(dialogView);
        et_message.setText(message);
        //清除
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_message.setText("");
            }
        });

        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated quick taps on the same view id are ignored through NoDoubleClickUtils.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mDialog.dismiss();
            }
        });

        tv_dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!StringUtils.isEmpty(et_message.getText().toString())) {
                    // The text is parsed as a number and checked inclusively. For example, "0" and
                    // "366" show a toast and keep the dialog open, while "1" and "365" pass.
                    if (Double.parseDouble(et_message.getText().toString()) < 1 || Double.parseDouble(et_message.getText().toString()) > 365) {
                        Toast.makeText(context, "请输入1-365之间的整数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Passes the raw text on, not the parsed number.
                    mAmountInterface.setAmount(et_message.getText().toString());
                } else {
                    // A blank field is reported as an empty string, letting the caller clear the
                    // value.
                    mAmountInterface.setAmount("");
                }

                mDialog.dismiss();
                // The keyboard is hidden through the dialog's view after dismissal.
                KeyboardUtils.hideSoftInput(dialogView);
            }
        });
        mDialog.show();
        // The keyboard is requested right after show so the user can type at once.
        KeyboardUtils.showSoftInput(et_message);
    }

    /**
     * Registers the receiver of the OK result; OK calls it directly, so it must be set before the
     * user taps OK.
     */
    public void setAmount(AmountInterface amountInterface) {
        mAmountInterface = amountInterface;
    }


    public interface AmountInterface {
        void setAmount(String amount);
    }
}

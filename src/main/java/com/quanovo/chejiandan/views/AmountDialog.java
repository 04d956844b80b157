/*
 * Builds and shows a one-field input dialog as soon as it is constructed. type picks the title,
 * the keyboard type and the input filter, and any starting text is filled in with the caret placed
 * after it. Confirm dismisses the dialog and then passes the trimmed text to the AmountInterface;
 * cancel only dismisses. The dialog is already on screen when the constructor returns, so
 * setAmount is chained right after it. The listener is read only on the confirm tap, so it just
 * has to be in place before the user confirms.
 */
package com.quanovo.chejiandan.views;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.MoneyValueFilter;

/**
 * 输入数量/金额/税率/备注的对话框，构造即显示；确定时把输入内容交给 AmountInterface。
 * type：0 数量(整数)，1 金额(两位小数)，3 税率，4 备注文字，6 单价(六位小数)；不传时按金额。
 */
public class AmountDialog {

    /**
     * Gets the field text after trim, which may be empty; the dialog does no parsing of its own.
     */
    public interface AmountInterface {
        void setAmount(String amount);
    }

    private Context context;
    private Dialog dialog;
    private EditText amountEdt;
    private AmountInterface amountInterface;

    public AmountDialog(Context context, String amount) {
        // Type 1 has no case of its own and falls into the default branch, which gives the money
        // title and a MoneyValueFilter.
        this(context, amount, 1);
    }

    public AmountDialog(Context context, String amount, int type) {
        this.context = context;
        setContentView(amount, type);
    }

    /**
     * 设置确定时的回调
     */
    public AmountDialog setAmount(AmountInterface amountInterface) {
        // Returns this so the call can be chained directly onto the constructor.
        this.amountInterface = amountInterface;
        return this;
    }

    private void setContentView(String amount, int type) {
        dialog = new Dialog(context, R.style.inputDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_amount, null);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        amountEdt = view.findViewById(R.id.edt_amount);
        // Any type other than 0, 3, 4 and 6 takes the default branch, so 1, 2 and unknown values
        // all behave as money. Type 3 uses the same keyboard and filter as the default and differs
        // only in its title. Types 0 and 4 have no filter: 0 allows digits only, and 4 allows free
        // text.
        switch (type) {
            case 0:
                titleTxt.setText("请输入数量");
                amountEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                titleTxt.setText("请输入税率");
                amountEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                amountEdt.setFilters(new InputFilter[]{new MoneyValueFilter()});
                break;
            case 4:
                titleTxt.setText("请输入备注");
                amountEdt.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 6:
                titleTxt.setText("请输入单价");
                amountEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                amountEdt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(6)});
                break;
            default:
                titleTxt.setText("请输入金额");
                amountEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                amountEdt.setFilters(new InputFilter[]{new MoneyValueFilter()});
                break;
        }
        // A null amount leaves the field empty. Moving the selection to the text length puts the
        // caret after the pre-filled value, so typing appends to it.
        if (amount != null) {
            amountEdt.setText(amount);
            amountEdt.setSelection(amountEdt.getText().length());
        }
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed by the time the callback runs.
                dialog.dismiss();
                if (amountInterface != null) {
                    amountInterface.setAmount(amountEdt.getText().toString().trim());
                }
            }
        });
        // The view is installed on the window after show(), and the width is then set to 80% of
        // the screen, e.g. (int)(1080 × 0.8) = 864 px on a 1080 px wide display.
        dialog.show();
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.getWindow().setAttributes(params);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard attach to this dialog's EditText,
        // and requestFocus places input in the field straight away.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        amountEdt.requestFocus();
    }
}

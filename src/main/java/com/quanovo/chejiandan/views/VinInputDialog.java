/*
 * Shows an input dialog for a frame number as soon as it is constructed, prefilled with the given
 * value. Confirm closes the dialog and passes the trimmed text to a callback that may be set after
 * construction; cancel only closes it.
 */
package com.quanovo.chejiandan.views;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;

/**
 * 输入车架号(VIN)，构造即显示；确定时把大写的车架号交给 AmountInterface。
 */
public class VinInputDialog {

    public interface AmountInterface {
        void setAmount(String contentString);
    }

    private Dialog dialog;
    private AmountInterface amountInterface;

    public VinInputDialog(Context context, String vin) {
        dialog = new Dialog(context, R.style.inputDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        ((TextView) view.findViewById(R.id.txt_title)).setText("请输入车架号");
        final EditText inputEdt = view.findViewById(R.id.edt_input);
        // AllCaps turns letters to upper case and LengthFilter stops input at 17 characters.
        // setText below passes through the same filters, so a longer or lower-case starting value
        // is also cut and upper-cased.
        inputEdt.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(17)});
        inputEdt.setText(vin);
        // Places the cursor after the prefilled text.
        inputEdt.setSelection(inputEdt.getText().length());
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback field is read at click time, so calling setAmount after the
                // constructor still takes effect.
                dialog.dismiss();
                if (amountInterface != null) {
                    amountInterface.setAmount(inputEdt.getText().toString().trim());
                }
            }
        });
        dialog.show();
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.getWindow().setAttributes(params);
        // Clearing this flag lets the soft keyboard appear for the EditText inside the dialog
        // window.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    public void setAmount(AmountInterface amountInterface) {
        this.amountInterface = amountInterface;
    }
}

/*
 * Shows a stock editing dialog with plus and minus buttons around a number field, plus a remarks
 * field, and reports the new stock and the remarks through IDialogInterface. The field starts from
 * DoubleUtil.getNumber(stock). The buttons parse the field as an integer on each tap, so typed
 * edits are picked up, and text that is not an integer makes them do nothing. Confirm sends a map
 * only when the text differs from the stock string passed in, and closes the dialog only when a
 * listener is set.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.DoubleUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 库存数量修改
 */
public class StockDialog {

    private Dialog dialog;
    /**
     * Scratch value for the buttons; it is parsed again from the field before each use, so it
     * carries nothing between taps.
     */
    private int number;
    private IDialogInterface iDialogInterface;

    public StockDialog(Context context, String stock, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, stock);
    }

    private void init(Context context, String stock) {
        dialog = new Dialog(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.dialog_stock, null);

        ImageView addImg = view.findViewById(R.id.img_add);
        ImageView minusImg = view.findViewById(R.id.img_minus);
        EditText numberEdt = view.findViewById(R.id.edt_number);
        EditText remarksEdt = view.findViewById(R.id.edt_remarks);
        TextView affirmTxt = view.findViewById(R.id.txt_affrim);

        numberEdt.setText(DoubleUtil.getNumber(stock));

        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                try {
                    // For example, "5" becomes 6; an empty field or a decimal such as "5.5" fails
                    // to parse and the tap is ignored.
                    number = Integer.parseInt(numberEdt.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                number++;
                numberEdt.setText(number + "");
            }
        });

        minusImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                try {
                    number = Integer.parseInt(numberEdt.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Floors at zero: "0" stays "0", so minus never produces a negative count.
                if (number > 0) {
                    number--;
                }
                numberEdt.setText(number + "");
            }
        });

        affirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String newStock = numberEdt.getText().toString();

                if (iDialogInterface != null) {
                    // Compared with the stock string as passed in; when the text is equal no
                    // callback is made, but the dialog still closes.
                    if (!stock.equals(newStock)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("stock", newStock);
                        map.put("remarks", remarksEdt.getText().toString());
                        iDialogInterface.onConfirm(map, "affrim");
                    }
                    dialog.dismiss();
                }

            }
        });

        dialog.show();
        // The dialog opens without the keyboard even though it has input fields, and its width is
        // the screen width minus text_55dp.
        KeyboardUtils.hideSoftInput(remarksEdt);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_55dp);
        dialog.getWindow().setAttributes(lp);
    }
}

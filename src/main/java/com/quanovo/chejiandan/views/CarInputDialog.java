/*
 * A DialogFragment that asks for a car plate number, pre-filled from the constructor. Input is
 * forced to upper case and capped at 8 characters. Confirm dismisses the dialog and passes the
 * trimmed text to AmountInterface; cancel only dismisses.
 */
package com.quanovo.chejiandan.views;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quanovo.chejiandan.R;

/**
 * 输入车牌号的对话框(DialogFragment)；确定时把大写的车牌号交给 AmountInterface。
 */
public class CarInputDialog extends DialogFragment {

    public interface AmountInterface {
        void setAmount(String contentString);
    }

    /**
     * The starting text; the no-argument constructor supplies "".
     */
    private String carNumber;
    private AmountInterface amountInterface;

    public CarInputDialog() {
        this("");
    }

    public CarInputDialog(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setAmount(AmountInterface amountInterface) {
        this.amountInterface = amountInterface;
    }

    /**
     * Shows the dialog under the fixed tag "CarInputDialog".
     */
    public void show(FragmentManager manager) {
        show(manager, "CarInputDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the fragment builds its Dialog. STYLE_NO_TITLE
        // drops the window title, leaving the title row in the layout.
        setStyle(STYLE_NO_TITLE, R.style.inputDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        ((TextView) view.findViewById(R.id.txt_title)).setText("请输入车牌号");
        final EditText inputEdt = view.findViewById(R.id.edt_input);
        // The filters are installed before setText, so the pre-filled value passes through them
        // too: "abc12345x" shows as "ABC12345".
        inputEdt.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
        inputEdt.setText(carNumber);
        // Places the caret after the pre-filled plate.
        inputEdt.setSelection(inputEdt.getText().length());
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is read at tap time; with none set, confirm only closes the dialog.
                if (amountInterface != null) {
                    amountInterface.setAmount(inputEdt.getText().toString().trim());
                }
            }
        });
        return view;
    }
}

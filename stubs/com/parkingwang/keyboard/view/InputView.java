// Stand-in for the unserved parkingwang vehicle-keyboard library: the plate number shown as a row of
// cells (7, or 8 for new-energy plates); a tapped cell is the one the keyboard writes next (the tap is
// passed on as a click of the whole view).
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputView extends LinearLayout {

    /** Told when the number changes. */
    public interface OnNumberChangedListener {
        void onNumberChanged(String number);
    }

    private final TextView[] cells = new TextView[8];
    private int size = 7;
    private int selected = 0;
    private OnNumberChangedListener onNumberChangedListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < cells.length; i++) {
            final int index = i;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    performClick();
                }
            });
            cells[i] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSize(7);
    }

    public String getNumber() {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < size; i++) {
            number.append(cells[i].getText());
        }
        return number.toString();
    }

    /** Shows the given number; an 8-character number switches to the new-energy layout. */
    public void updateNumber(String number) {
        if (number == null) number = "";
        size = number.length() == 8 ? 8 : 7;
        cells[7].setVisibility(size == 8 ? VISIBLE : GONE);
        for (int i = 0; i < size; i++) {
            cells[i].setText(i < number.length() ? String.valueOf(number.charAt(i)) : "");
        }
        select(Math.min(number.length(), size - 1));
        changed();
    }

    public int getSize() {
        return size;
    }

    /** 7 cells for an ordinary plate, 8 for a new-energy plate; the first 7 characters are kept. */
    public void setSize(int size) {
        this.size = size;
        cells[7].setVisibility(size == 8 ? VISIBLE : GONE);
        if (size == 7) cells[7].setText("");
        select(Math.min(selected, size - 1));
        changed();
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void select(int index) {
        selected = Math.max(0, Math.min(index, size - 1));
        for (int i = 0; i < cells.length; i++) {
            cells[i].setBackgroundColor(i == selected ? 0xFFD6E8FF : 0xFFF2F2F2);
        }
    }

    /** Writes text into the selected cell and moves to the next one. */
    public void set(String text) {
        cells[selected].setText(text);
        if (selected < size - 1) select(selected + 1);
        changed();
    }

    /** Clears the selected cell, or the one before it when it is already empty. */
    public void removeLast() {
        if (cells[selected].getText().length() == 0 && selected > 0) select(selected - 1);
        cells[selected].setText("");
        changed();
    }

    public boolean isCompleted() {
        for (int i = 0; i < size; i++) {
            if (cells[i].getText().length() == 0) return false;
        }
        return true;
    }

    public void setOnNumberChangedListener(OnNumberChangedListener listener) {
        this.onNumberChangedListener = listener;
    }

    private void changed() {
        if (onNumberChangedListener != null) onNumberChangedListener.onNumberChanged(getNumber());
    }
}

// Stand-in for the unserved parkingwang vehicle-keyboard library: joins the keyboard keys to the InputView,
// switches ordinary/new-energy plates through a lock button and reports edits to the listeners.
package com.parkingwang.keyboard;

import android.view.View;
import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {

    /** The button that switches between ordinary and new-energy plates. */
    public static class ButtonProxyImpl {

        private final Button button;

        public ButtonProxyImpl(Button button) {
            this.button = button;
        }

        public void onNumberTypeChanged(boolean isNewEnergyType) {
            button.setSelected(isNewEnergyType);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            button.setOnClickListener(listener);
        }
    }

    private final InputView inputView;
    private final List<OnInputChangedListener> listeners = new ArrayList<>();

    public KeyboardInputController(InputView inputView) {
        this.inputView = inputView;
        inputView.setOnNumberChangedListener(new InputView.OnNumberChangedListener() {
            @Override
            public void onNumberChanged(String number) {
                boolean completed = inputView.isCompleted();
                for (OnInputChangedListener listener : listeners) {
                    listener.onChanged(number, completed);
                }
            }
        });
    }

    public KeyboardInputController bindLockTypeProxy(final ButtonProxyImpl proxy) {
        proxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean newEnergy = inputView.getSize() != 8;
                proxy.onNumberTypeChanged(newEnergy);
                inputView.setSize(newEnergy ? 8 : 7);
            }
        });
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    void onKey(String text) {
        boolean lastCell = inputView.getSelectedIndex() == inputView.getSize() - 1;
        inputView.set(text);
        if (lastCell && inputView.isCompleted()) {
            completed(true);
        }
    }

    void onDelete() {
        inputView.removeLast();
    }

    void completed(boolean isAutoCompleted) {
        for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCompleted(inputView.getNumber(), isAutoCompleted);
        }
    }

    void customize() {
        for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCustomize();
        }
    }
}

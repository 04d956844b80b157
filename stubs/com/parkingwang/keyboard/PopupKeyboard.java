// Stand-in for the unserved parkingwang vehicle-keyboard library: a plate keyboard shown at the bottom of
// the activity; its keys write into the attached InputView (province, letters/digits, delete, OK, own keyboard).
package com.parkingwang.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parkingwang.keyboard.engine.KeyboardEngine;
import com.parkingwang.keyboard.view.InputView;

public class PopupKeyboard {

    private final Context context;
    private final KeyboardEngine keyboardEngine = new KeyboardEngine();
    private final LinearLayout keyboardView;
    private final GridLayout keys;
    private InputView inputView;
    private KeyboardInputController controller;

    public PopupKeyboard(Context context) {
        this.context = context;
        keyboardView = new LinearLayout(context);
        keyboardView.setOrientation(LinearLayout.VERTICAL);
        keyboardView.setBackgroundColor(0xFFD2D5DB);
        keys = new GridLayout(context);
        keys.setColumnCount(10);
        keyboardView.addView(keys);
    }

    public void attach(InputView inputView, Activity activity) {
        this.inputView = inputView;
        controller = new KeyboardInputController(inputView);
        inputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(null);
            }
        });
    }

    public KeyboardEngine getKeyboardEngine() {
        return keyboardEngine;
    }

    public KeyboardInputController getController() {
        return controller;
    }

    public void show(Activity activity) {
        Activity host = activity != null ? activity : (Activity) context;
        FrameLayout content = host.findViewById(android.R.id.content);
        if (keyboardView.getParent() == null) {
            content.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        keyboardView.setVisibility(View.VISIBLE);
        layoutKeys();
    }

    public void dismiss(Activity activity) {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShown() {
        return keyboardView.getParent() != null && keyboardView.getVisibility() == View.VISIBLE;
    }

    /** The keys for the cell being edited, then delete, own keyboard and (unless hidden) OK. */
    private void layoutKeys() {
        keys.removeAllViews();
        String chars = keyboardEngine.keysFor(inputView.getSelectedIndex(), inputView.getSize());
        for (int i = 0; i < chars.length(); i++) {
            final String text = String.valueOf(chars.charAt(i));
            addKey(text, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.onKey(text);
                    layoutKeys();
                }
            });
        }
        addKey("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.onDelete();
                layoutKeys();
            }
        });
        addKey("自定义", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.customize();
            }
        });
        if (!keyboardEngine.isHideOKKey()) {
            addKey("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.completed(false);
                }
            });
        }
    }

    private void addKey(String text, View.OnClickListener listener) {
        TextView key = new TextView(context);
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.BLACK);
        key.setBackgroundColor(Color.WHITE);
        key.setPadding(16, 24, 16, 24);
        key.setOnClickListener(listener);
        keys.addView(key);
    }
}

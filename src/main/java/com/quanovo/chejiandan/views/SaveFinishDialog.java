/*
 * Shows a non-cancelable dialog at 80 % of the screen width as soon as it is constructed, then
 * lets the caller set a message and up to three buttons. Every button setter goes through
 * setButton, which hides the button when its text is empty. A button click dismisses the dialog
 * first and then runs the caller's callback.
 */
package com.quanovo.chejiandan.views;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * 保存/核销成功后的去向选择，构造即显示。最多三个按钮，设了文字的才显示；点按钮关闭并回调。
 * PriorityListener 可用于任一按钮，回调 refreshPriorityUI。
 */
public class SaveFinishDialog {

    public interface OnTypeOneClickListener {
        void OnTypeOneClick();
    }

    public interface OnTypeTwoClickListener {
        void OnTypeTwoClick();
    }

    public interface OnTypeThreeClickListener {
        void OnTypeThreeClick();
    }

    /**
     * This interface has a single abstract method, so one lambda can serve as the listener for any
     * of the three buttons, and every such click ends in refreshPriorityUI.
     */
    public interface PriorityListener extends OnTypeOneClickListener, OnTypeTwoClickListener, OnTypeThreeClickListener {
        void refreshPriorityUI();

        @Override
        default void OnTypeOneClick() {
            refreshPriorityUI();
        }

        @Override
        default void OnTypeTwoClick() {
            refreshPriorityUI();
        }

        @Override
        default void OnTypeThreeClick() {
            refreshPriorityUI();
        }
    }

    private Context context;
    private Dialog dialog;
    private TextView messageTxt, typeOneTxt, typeTwoTxt, typeThreeTxt;

    public SaveFinishDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        // The back key and a touch outside do not close the dialog; within this class, only the
        // button click handlers dismiss it.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_finish, null);
        messageTxt = view.findViewById(R.id.txt_message);
        typeOneTxt = view.findViewById(R.id.txt_type_one);
        typeTwoTxt = view.findViewById(R.id.txt_type_two);
        typeThreeTxt = view.findViewById(R.id.txt_type_three);
        // The content view goes into the window after show(), and the width is written to the
        // window attributes last. On a 1080 px wide screen the width becomes 864 px.
        dialog.show();
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.getWindow().setAttributes(params);
    }

    public void setMessage(String message) {
        messageTxt.setText(message);
    }

    private void setButton(TextView textView, String text, final Runnable action) {
        // Text that StringUtils.isEmpty accepts hides the button with GONE, so it takes no room.
        // The click listener is attached either way.
        textView.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the callback open a new dialog or screen. A null action
                // still closes the dialog.
                dialog.dismiss();
                if (action != null) {
                    action.run();
                }
            }
        });
    }

    public void setOnTypeOneClickListener(String text, final OnTypeOneClickListener listener) {
        // The null check is needed because creating a method reference on a null receiver throws
        // NullPointerException immediately.
        setButton(typeOneTxt, text, listener == null ? null : listener::OnTypeOneClick);
    }

    public void setOnTypeTwoClickListener(String text, final OnTypeTwoClickListener listener) {
        setButton(typeTwoTxt, text, listener == null ? null : listener::OnTypeTwoClick);
    }

    public void setOnTypeThreeClickListener(String text, final OnTypeThreeClickListener listener) {
        setButton(typeThreeTxt, text, listener == null ? null : listener::OnTypeThreeClick);
    }
}

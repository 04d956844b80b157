// Stand-in for the unserved kongzue DialogV3 library: a message dialog over an AlertDialog with up to three
// buttons (ok, cancel, other) whose listeners are called on click.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {

    private final AppCompatActivity context;
    private AlertDialog alertDialog;
    private CharSequence title;
    private CharSequence message;
    private String okButton;
    private String cancelButton;
    private String otherButton;
    private int buttonOrientation;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;
    private OnDialogButtonClickListener onOtherButtonClickListener;

    private MessageDialog(AppCompatActivity context) {
        this.context = context;
    }

    public static MessageDialog build(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message, String okButton) {
        return show(context, title, message, okButton, null, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message, String okButton, String cancelButton) {
        return show(context, title, message, okButton, cancelButton, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message, String okButton, String cancelButton, String otherButton) {
        MessageDialog dialog = build(context);
        dialog.title = title;
        dialog.message = message;
        dialog.okButton = okButton;
        dialog.cancelButton = cancelButton;
        dialog.otherButton = otherButton;
        dialog.show();
        return dialog;
    }

    public MessageDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (okButton != null) builder.setPositiveButton(okButton, null);
        if (cancelButton != null) builder.setNegativeButton(cancelButton, null);
        if (otherButton != null) builder.setNeutralButton(otherButton, null);
        alertDialog = builder.create();
        alertDialog.show();
        bind(DialogInterface.BUTTON_POSITIVE, 0);
        bind(DialogInterface.BUTTON_NEGATIVE, 1);
        bind(DialogInterface.BUTTON_NEUTRAL, 2);
        return this;
    }

    private void bind(int which, final int kind) {
        Button button = alertDialog.getButton(which);
        if (button == null) return;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnDialogButtonClickListener listener = kind == 0 ? onOkButtonClickListener
                        : kind == 1 ? onCancelButtonClickListener : onOtherButtonClickListener;
                if (listener == null || !listener.onClick(MessageDialog.this, v)) {
                    doDismiss();
                }
            }
        });
    }

    @Override
    public void doDismiss() {
        if (alertDialog != null) alertDialog.dismiss();
    }

    /**
     * The style is stored but never read by this stub, so every dialog shows as a plain
     * AlertDialog, unlike DialogV3, which draws a different layout for each style.
     */
    public MessageDialog setStyle(DialogSettings.STYLE style) {
        this.style = style;
        return this;
    }

    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        if (alertDialog != null) alertDialog.setTitle(title);
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        if (alertDialog != null) alertDialog.setMessage(message);
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (alertDialog != null) alertDialog.setCancelable(cancelable);
        return this;
    }

    public MessageDialog setOkButton(String okButton, OnDialogButtonClickListener listener) {
        this.okButton = okButton;
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
        return this;
    }

    /** 1 stacks the buttons vertically in the original; an AlertDialog lays out its own buttons. */
    public MessageDialog setButtonOrientation(int buttonOrientation) {
        this.buttonOrientation = buttonOrientation;
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        this.onCancelButtonClickListener = listener;
        return this;
    }
}

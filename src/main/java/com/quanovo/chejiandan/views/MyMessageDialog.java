/*
 * A message dialog that keeps its texts and visibility flags in fields, and refresh pushes them
 * into the views. Setters may be called before the dialog is shown: refresh returns early until
 * onCreate has bound the views, and onCreate then calls it, which applies everything stored so
 * far. The two buttons only call their listeners and neither one dismisses the dialog, so the
 * listeners must do that.
 */
package com.quanovo.chejiandan.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovo.chejiandan.R;

/**
 * 提示框: 图标、标题、内容, 确定和取消两个按钮
 */
public class MyMessageDialog extends Dialog {

    private ImageView logoImg;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView yesTxt;
    private TextView noTxt;

    private String title;
    private String message;
    private String yesStr;
    private String noStr;
    private boolean logoGone;
    private boolean titleGone;
    private boolean messageGone;
    /**
     * Protected so that MyAppUpdateDialog can set it; it is read only in refresh.
     */
    protected boolean noGone;

    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public MyMessageDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_message);
        logoImg = findViewById(R.id.img_dialog_logo);
        titleTxt = findViewById(R.id.txt_dialog_title);
        messageTxt = findViewById(R.id.txt_dialog_message);
        yesTxt = findViewById(R.id.txt_dialog_yes);
        noTxt = findViewById(R.id.txt_dialog_no);
        // The lambdas read the listener fields at tap time, so a listener set after onCreate still
        // takes effect.
        yesTxt.setOnClickListener(v -> {
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesClick();
            }
        });
        noTxt.setOnClickListener(v -> {
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            }
        });
        refresh();
    }

    private void refresh() {
        // titleTxt stays null until onCreate, which marks that the views are not bound yet.
        if (titleTxt == null) {
            return;
        }
        // A null text leaves the layout's own text in place, so passing null does not clear a
        // label.
        if (title != null) {
            titleTxt.setText(title);
        }
        if (message != null) {
            messageTxt.setText(message);
        }
        if (yesStr != null) {
            yesTxt.setText(yesStr);
        }
        if (noStr != null) {
            noTxt.setText(noStr);
        }
        // The visibility flags are applied on every refresh; false means VISIBLE.
        logoImg.setVisibility(logoGone ? View.GONE : View.VISIBLE);
        titleTxt.setVisibility(titleGone ? View.GONE : View.VISIBLE);
        messageTxt.setVisibility(messageGone ? View.GONE : View.VISIBLE);
        noTxt.setVisibility(noGone ? View.GONE : View.VISIBLE);
    }

    /**
     * Because String is more specific than CharSequence, a call with a String argument goes here
     * rather than to Dialog.setTitle(CharSequence), and fills the layout's title view instead of
     * the window title.
     */
    public void setTitle(String title) {
        this.title = title;
        refresh();
    }

    public void setMessage(String message) {
        this.message = message;
        refresh();
    }

    public void setLogoGone(boolean gone) {
        this.logoGone = gone;
        refresh();
    }

    public void setTitleGone(boolean gone) {
        this.titleGone = gone;
        refresh();
    }

    public void setMessageGone(boolean gone) {
        this.messageGone = gone;
        refresh();
    }

    /**
     * Sets the label and the listener together; a null label keeps the layout's text.
     */
    public void setYesOnclickListener(String yesText, onYesOnclickListener listener) {
        this.yesStr = yesText;
        this.yesOnclickListener = listener;
        refresh();
    }

    public void setNoOnclickListener(String noText, onNoOnclickListener listener) {
        this.noStr = noText;
        this.noOnclickListener = listener;
        refresh();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}

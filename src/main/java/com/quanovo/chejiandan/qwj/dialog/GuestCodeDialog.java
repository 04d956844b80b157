/*
 * Shows a modal Dialog with a title and a QR code image built from the given content string, plus
 * two controls that close it. Everything happens in the constructor, so creating an instance
 * displays the dialog.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * 二维码弹框
 */
public class GuestCodeDialog {

    private Context context;
    private Dialog dialog;

    /**
     * The dialog is built and shown at once, and no reference to it is exposed.
     */
    public GuestCodeDialog(Context context, String title, String content) {
        this.context = context;

        setContentView(title, content);
    }

    private void setContentView(String title, String content) {

        dialog = new Dialog(context, R.style.dialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_guest_code, null);

        TextView titleTxt = view.findViewById(R.id.txt_title);
        // The QR bitmap is created from content, with its size taken from the text_180dp and
        // text_190dp dimension resources.
        ImageView codeImg = view.findViewById(R.id.img_code);
        titleTxt.setText(title);
        //设置二维码
        codeImg.setImageBitmap(
                CodeCreator.createQRCode(content
                        , context.getResources().getDimensionPixelOffset(R.dimen.text_180dp)
                        , context.getResources().getDimensionPixelOffset(R.dimen.text_190dp)
                        , null
                )
        );

        // The close icon and the close text both just dismiss the dialog, each guarded against
        // repeated taps.
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) return;

                dialog.dismiss();
            }
        });

        // The view and the width from text_270dp are applied to the dialog's window after show().
        dialog.show();

        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDimensionPixelOffset(R.dimen.text_270dp);
        dialog.getWindow().setAttributes(params);
    }

}

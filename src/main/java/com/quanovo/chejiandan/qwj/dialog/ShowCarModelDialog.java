/*
 * Shows a fixed-size popup with a message and a close button; the constructor creates and shows
 * it, and nothing is reported back to the caller.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

public class ShowCarModelDialog {

    private Dialog dialog;
    private Context context;

    public ShowCarModelDialog(Context context, String msg) {
        this.context = context;
        setContentView(msg);
    }

    private void setContentView(String msg) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_carmodel, null);
        TextView msgTxt = view.findViewById(R.id.txt_msg);

        msgTxt.setText(msg);

        view.findViewById(R.id.txt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps closer together than NoDoubleClickUtils allows are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });

        // The content view is set on the window after show, and the window is then sized to the
        // text_270dp by text_200dp dimensions, so the size does not depend on the message length.
        dialog.show();
        dialog.getWindow().setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        int width = context.getResources().getDimensionPixelOffset(R.dimen.text_270dp);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.text_200dp);

        lp.width = width;
        lp.height = height;
        dialog.getWindow().setAttributes(lp);
    }
}

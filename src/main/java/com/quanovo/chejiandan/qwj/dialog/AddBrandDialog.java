/*
 * Shows a brand-name input dialog as soon as it is constructed, reusing the shared dialog_input
 * layout with the title and hint filled in. On confirm the text is trimmed. Empty input gets a
 * toast and the dialog stays open, so only a non-empty name ever reaches the callback.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * 新增品牌：输入品牌名称，确定时把名称交给 onConfirm(名称, "")，构造即显示。
 */
public class AddBrandDialog {

    /**
     * Kept in a field so the click listeners can dismiss it.
     */
    private Dialog dialog;

    public AddBrandDialog(final Context context, final IDialogInterface iDialogInterface) {
        dialog = new Dialog(context, R.style.inputDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        ((TextView) view.findViewById(R.id.txt_title)).setText("新增品牌");
        final EditText inputEdt = view.findViewById(R.id.edt_input);
        inputEdt.setHint("请输入品牌名称");
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = inputEdt.getText().toString().trim();
                // Whitespace-only input such as "   " trims to empty and is refused the same way
                // as no input.
                if (StringUtils.isEmpty(name)) {
                    Toast.makeText(context, "请输入品牌名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(name, "");
                }
            }
        });
        dialog.show();
        // The content is set on the window after show(). The width is then set to 80% of the
        // screen, for example 1080 px becomes 864 px.
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.getWindow().setAttributes(params);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard come up for the EditText inside
        // the dialog.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
}

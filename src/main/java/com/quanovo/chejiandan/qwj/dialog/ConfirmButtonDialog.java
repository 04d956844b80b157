/*
 * Shows a single-button confirmation dialog as soon as it is constructed, with the title applied
 * only when non-empty and the content always applied. Tapping the button dismisses the dialog and
 * then notifies the listener with a null object. Because the click reads the listener field at tap
 * time, the listener and button text can both be set after the dialog is already visible.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;

public class ConfirmButtonDialog {

    private Context context;
    private Dialog dialog;

    private TextView affirmTxt, cancelTxt;
    private IDialogInterface iDialogInterface;

    public ConfirmButtonDialog(Context context, String title, String content) {
        this.context = context;
        setContentView(title, content);
    }

    /**
     * Can be called after the constructor even though the dialog is already showing, because the
     * listener field is only read when the button is tapped.
     */
    public void setOnClickListener(IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
    }

    /**
     * 重新定义确认按钮文字
     *
     * @param save
     */
    public ConfirmButtonDialog setSave(String save) {
        affirmTxt.setText(save);
        return this;
    }

    private void setContentView(String title, String content) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_one_confirm, null);

        TextView titleTxt = view.findViewById(R.id.txt_title);
        // An empty title leaves whatever text the layout defines.
        if (!StringUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }

        TextView contentTxt = view.findViewById(R.id.txt_content);
        contentTxt.setText(content);

        affirmTxt = view.findViewById(R.id.txt_affirm);
        affirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The dialog is dismissed before the callback runs, so the callback can open
                // another dialog.
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(null, "");
                }
            }
        });

        // The dialog is shown before its window content and width are set; width is screen width
        // minus text_100dp, so a dimension resolving to 300 px on a 1080 px screen gives 780 px.
        dialog.show();
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(params);
    }
}

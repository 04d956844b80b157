/*
 * Shows a disclaimer dialog as soon as it is constructed. The checkbox state is saved through
 * ShareUtils whenever it changes, and saved again when the acknowledge button is tapped, just
 * before the dialog closes.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.ShareUtils;

public class DisclaimerDialog {
    private Dialog dialog;

    public DisclaimerDialog(Context context) {
        init(context);
    }

    private void init(Context context) {
        dialog = new Dialog(context, R.style.customDialog);

        View view = View.inflate(context, R.layout.dialog_disclaimer, null);

        CheckBox checkView = view.findViewById(R.id.view_check);
        checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saving on every toggle keeps the stored choice current even if the dialog is
                // closed without tapping the button.
                ShareUtils.saveDiusclaimerHint(isChecked);
            }
        });

        view.findViewById(R.id.txt_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the final checkbox state once more before closing.
                ShareUtils.saveDiusclaimerHint(checkView.isChecked());
                dialog.dismiss();
            }
        });
        dialog.show();
        //将控制器放到dialog中
        dialog.setContentView(view);
        //设置dialog的大小
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is screen width minus text_100dp, for example 1080 - 300 = 780 px if that
        // dimension resolves to 300 px.
        params.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }
}

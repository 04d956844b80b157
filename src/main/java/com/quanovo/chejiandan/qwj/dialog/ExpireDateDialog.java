/*
 * Shows an expiry reminder dialog with a checkbox whose state is saved through ShareUtils on every
 * toggle. Pressing the button saves the flag again and, when the box is ticked, also records
 * today's date. The dialog is sized to the screen width minus a fixed margin.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.utils.ShareUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 到期提醒
 */
public class ExpireDateDialog {
    private Dialog dialog;

    public ExpireDateDialog(Context context) {
        init(context);
    }

    private void init(Context context){
        dialog = new Dialog(context, R.style.customDialog);
        View view =  View.inflate(context,R.layout.dialog_expire_date,null);
        CheckBox checkView = view.findViewById(R.id.view_check);
        checkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle is saved at once, so the choice persists even if the dialog is
                // closed without pressing the button.
                ShareUtils.saveExpiredDateDialog(b);
            }
        });
        view.findViewById(R.id.txt_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkView.isChecked()){
                    // The date is formatted as year-month-day, with a four-digit year and
                    // two-digit month and day. It is saved only when the box is ticked.
                    SimpleDateFormat sdf   = new SimpleDateFormat( "yyyy-MM-dd" , Locale.getDefault());
                    ShareUtils.saveTipExpiredDate(sdf.format(new Date()));
                }
                ShareUtils.saveExpiredDateDialog(checkView.isChecked());
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080px-wide screen with text_100dp at 300px gives a dialog 780px wide.
        params.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);//宽度为屏幕宽度-left-right
        window.setAttributes(params);
        dialog.show();
    }
}

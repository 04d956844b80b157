/*
 * Shows a bottom-anchored list of strings with a cancel control, using MyPopupBottomAdapter for
 * the rows. The constructor builds and shows the dialog. The caller then attaches an item-click
 * handler with setLvClickListener and can close the dialog with dismiss.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.MyPopupBottomAdapter;

import java.util.List;

/**
 * gps弹窗
 */

public class GpsDialog {
    private Dialog dialog;
    /**
     * Created in init, which the constructor runs, so setLvClickListener can be called on any
     * instance.
     */
    private ListView mLv;
    private List<String> list;

    public GpsDialog(Context context, List<String> list) {
        this.list = list;
        init(context);
    }

    private void init(Context context) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.item_popwind_listview, null);
        mLv = view.findViewById(R.id.pop_listview);
        MyPopupBottomAdapter adapter = new MyPopupBottomAdapter(context, list);
        mLv.setAdapter(adapter);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A tap on pop_view closes the dialog in the same way as the cancel control.
        view.findViewById(R.id.pop_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        // Anchors the window to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
    }

    public void setLvClickListener(AdapterView.OnItemClickListener listener) {
        mLv.setOnItemClickListener(listener);
    }

    public void dismiss() {
        // The showing check makes a second call, or a call after the user has already closed the
        // dialog, do nothing.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}

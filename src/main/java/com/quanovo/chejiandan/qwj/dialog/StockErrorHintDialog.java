/*
 * Shows a list of stock problem entries in a dialog whose single button closes it; nothing is
 * reported back to the caller.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateRepairPickStockObject;
import com.quanovo.chejiandan.qwj.adapter.operate.StockErrorHintAdapter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.ArrayList;

/**
 * 库存异常提示
 */
public class StockErrorHintDialog {

    private Dialog dialog;

    public StockErrorHintDialog(Context context, ArrayList<OperateRepairPickStockObject> list) {
        init(context, list);
    }

    private void init(Context context, ArrayList<OperateRepairPickStockObject> list) {
        dialog = new Dialog(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_stock_error, null);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // More than four entries fix the list height to text_160dp so that the list scrolls within
        // it; with four or fewer the layout's own height is kept.
        if (list.size() > 4) {
            recyclerView.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.text_160dp);
        }
        recyclerView.setAdapter(new StockErrorHintAdapter(list));

        view.findViewById(R.id.txt_affrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps closer together than NoDoubleClickUtils allows are ignored.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                dialog.dismiss();
            }
        });

        // Shown before the content view and width are set; the width is the screen width minus
        // text_60dp.
        dialog.show();
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_60dp);
        dialog.getWindow().setAttributes(lp);
    }
}

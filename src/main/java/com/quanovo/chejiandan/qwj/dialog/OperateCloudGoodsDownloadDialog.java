/*
 * Shows a bottom sheet that lists the given goods items, with buttons to cancel or to download.
 * The constructor stores the callback, then builds, fills and shows the dialog at once. The user's
 * choice goes back through the callback, and the two buttons are told apart by which argument is
 * null.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;
import com.quanovo.chejiandan.bean.operate.OperateSettleCouponObject;
import com.quanovo.chejiandan.qwj.adapter.operate.OperateCloudGoodsDownloadAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.util.ArrayList;
import java.util.List;

public class OperateCloudGoodsDownloadDialog {

    private Dialog dialog;
    private IDialogInterface iDialogInterface;

    /**
     * The adapter is created with the object, so it already exists when init attaches it to the
     * list; setNewData later replaces its contents.
     */
    private OperateCloudGoodsDownloadAdapter adapter = new OperateCloudGoodsDownloadAdapter();

    public OperateCloudGoodsDownloadDialog(Context context, List<OperateProcureSelectGoodsBean.ItemsBean> list, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, list);
    }

    private void init(Context context, List<OperateProcureSelectGoodsBean.ItemsBean> list) {
        dialog = new Dialog(context, R.style.customDialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cloud_goods_download, null);

        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The list given to the constructor becomes the adapter's data directly.
        adapter.setNewData(list);
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface != null) {
                    // Cancel passes null with the word cancel, and download passes an empty string
                    // with null. The callback is optional in both handlers, and the dialog closes
                    // either way.
                    iDialogInterface.onConfirm(null, "cancel");
                }
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.txt_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", null);
                }
                dialog.dismiss();
            }
        });


        dialog.show();
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (ScreenUtils.getScreenWidth());
        // The height is two thirds of the screen with the integer division done first: 2340 / 3 =
        // 780, times 2 = 1560px.
        params.height = (ScreenUtils.getScreenHeight() / 3 * 2);
        dialog.getWindow().setAttributes(params);
    }

    public void setNewData(ArrayList<OperateSettleCouponObject> data){
        adapter.setNewData(data);
    }
}

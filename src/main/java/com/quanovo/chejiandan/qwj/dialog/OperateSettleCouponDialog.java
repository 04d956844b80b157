/*
 * Shows a centered dialog listing settlement coupons and reports one of three actions to
 * IDialogInterface, told apart by the second argument or by a non-null first argument. Change
 * reports "coupon" and leaves the dialog open, and setNewData can then replace the rows. Cancel
 * reports "cancel" and closes. Give reports the ids of all listed coupons as one string and
 * closes.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateSettleCouponObject;
import com.quanovo.chejiandan.qwj.adapter.operate.OperateSettleCouponDialogAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;

import java.util.ArrayList;

public class OperateSettleCouponDialog {

    private Dialog dialog;
    private IDialogInterface iDialogInterface;
    private OperateSettleCouponDialogAdapter adapter;

    public OperateSettleCouponDialog(Context context, ArrayList<OperateSettleCouponObject> data, IDialogInterface iDialogInterface) {
        // The adapter is created before init, so init can attach it and setNewData can use it for
        // the dialog's whole life.
        adapter=new OperateSettleCouponDialogAdapter();
        this.iDialogInterface = iDialogInterface;
        init(context, data);
    }

    private void init(Context context, ArrayList<OperateSettleCouponObject> data) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_settle_coupon, null);

        RecyclerView rv=view.findViewById(R.id.list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setNewData(data);

        view.findViewById(R.id.txt_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no dismiss here: the dialog stays up, and new rows can be supplied
                // through setNewData.
                if (iDialogInterface!=null){
                    iDialogInterface.onConfirm(null,"coupon");
                }
            }
        });
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface!=null){
                    iDialogInterface.onConfirm(null,"cancel");
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_give).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface!=null){
                    // Ids are taken from the adapter's current rows in display order, so rows
                    // replaced through setNewData are the ones sent. An empty list still produces
                    // a callback. With no listener, ids are not collected but the dialog still
                    // closes.
                    ArrayList<OperateSettleCouponObject> list= (ArrayList<OperateSettleCouponObject>) adapter.getData();
                    ArrayList ids=new ArrayList<>();
                    for (OperateSettleCouponObject data : list) {
                        ids.add(data.getId());
                    }
                    iDialogInterface.onConfirm(CommonUtils.listToString(ids),null);
                }
                dialog.dismiss();
            }
        });

        // 将布局设置给Dialog
        dialog.show();
        dialog.setContentView(view);

        // 获取窗口对象
        Window dialogWindow = dialog.getWindow();
        // 设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // 获得窗口的布局参数
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is the screen width less the text_100dp dimension; on a 1080 px screen with a 300
        // px dimension that gives 780 px. Height is half the screen height by integer division.
        layoutParams.width = ScreenUtils.getScreenWidth()-context.getResources().getDimensionPixelSize(R.dimen.text_100dp);
        layoutParams.height = ScreenUtils.getScreenHeight() / 2;

        // 设置窗口的布局参数
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * Replaces the listed coupons. It can be called at any time after construction, because the
     * adapter exists before init runs.
     */
    public void setNewData(ArrayList<OperateSettleCouponObject> data) {
        adapter.setNewData(data);
    }
}

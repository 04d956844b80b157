/*
 * Shows a bottom sheet listing ERP records so the user can pick one, pick none, or close. Like the
 * other dialogs, it is built and shown inside the constructor. Every outcome goes through the same
 * callback as an ID plus a status word: a chosen record's ID with ok, an empty ID with ok from the
 * bottom bar, or an empty ID with cancel from the close icon.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateIsBindCloudErpBean;
import com.quanovo.chejiandan.bean.operate.OperateSettleCouponObject;
import com.quanovo.chejiandan.qwj.adapter.operate.OperateCloudGoodsDownloadErpAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.util.ArrayList;
import java.util.List;

public class OperateCloudGoodsErpIDDialog {

    private Dialog dialog;
    private IDialogInterface iDialogInterface;

    private OperateCloudGoodsDownloadErpAdapter adapter = new OperateCloudGoodsDownloadErpAdapter();

    public OperateCloudGoodsErpIDDialog(Context context, List<OperateIsBindCloudErpBean> list, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, list);
    }

    private void init(Context context, List<OperateIsBindCloudErpBean> list) {
        dialog = new Dialog(context, R.style.customDialog);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cloud_goods_erpid, null);

        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);

        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "cancel");
                }
                dialog.dismiss();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read back from the adapter. Records whose local goods field is
                // set are ignored, so no callback fires and the dialog stays open.
                OperateIsBindCloudErpBean bean = (OperateIsBindCloudErpBean) adapter.getItem(position);
                if (bean.getLocalGoods() != null) {
                    return;
                }

                // The dismiss call sits inside this check, so when no callback was given, tapping
                // a row leaves the dialog open.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(bean.getId(), "ok");
                    dialog.dismiss();
                }
            }
        });

        // The bottom bar reports an empty ID with ok, which sets it apart from a row choice that
        // carries a real ID.
        view.findViewById(R.id.layout_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "ok");
                }
                dialog.dismiss();
            }
        });


        dialog.show();
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (ScreenUtils.getScreenWidth());
        // This uses the same two-thirds height as the download dialog, for example 1000 / 3 = 333,
        // times 2 = 666px.
        params.height = (ScreenUtils.getScreenHeight() / 3 * 2);
        dialog.getWindow().setAttributes(params);
    }

    public void setNewData(ArrayList<OperateSettleCouponObject> data){
        adapter.setNewData(data);
    }
}

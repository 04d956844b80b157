/*
 * Fetches the warehouse list over the network and, once it arrives, offers the warehouse names in
 * a pick list. Tapping a name passes that WarehouseObject to the callback with an empty second
 * argument. The constructor only starts the request. show runs later from the observer and uses
 * the context and callback kept in the fields. A null or empty reply shows a short toast and opens
 * no dialog.
 */
package com.quanovo.chejiandan.qwj.dialog.inventory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.quanovo.chejiandan.bean.operate.WarehouseObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 盘点选择仓库：查询门店仓库后列出，选中回调 onConfirm(WarehouseObject, "")
 */
public class InventorySelectStorageDialog {

    private Context context;
    private IDialogInterface iDialogInterface;

    public InventorySelectStorageDialog(Context context, Activity activity, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread. show needs the main thread because it builds a Toast or an AlertDialog.
        RetrofitUtil.getInstance().getApiService().warehouseList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<WarehouseObject>>(activity, true) {
                    @Override
                    public void onSuccess(List<WarehouseObject> list) {
                        show(list);
                    }
                });
    }

    private void show(final List<WarehouseObject> list) {
        // No dialog and no callback in this case, so the caller hears nothing back.
        if (list == null || list.isEmpty()) {
            Toast.makeText(context, "暂无仓库", Toast.LENGTH_SHORT).show();
            return;
        }
        // names keeps the list order, so the row index which in the click handler maps straight
        // back to list.get(which).
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getStorageName();
        }
        new AlertDialog.Builder(context)
                .setTitle("选择仓库")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (iDialogInterface != null) {
                            // The callback gets the element taken from the reply list itself, not
                            // a copy.
                            iDialogInterface.onConfirm(list.get(which), "");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

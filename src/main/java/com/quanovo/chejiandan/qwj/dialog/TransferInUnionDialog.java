/*
 * Modal dialog that collects a handler name and a target warehouse, then returns them through the
 * caller's callback. The warehouse list is fetched as soon as the dialog opens, and its first
 * entry is preselected. After that, a tap on either field fetches its list again and opens a
 * bottom wheel. The chosen warehouse id is kept in inStorageID, while the handler is read back
 * from its text view on confirm; both must be non-empty before the map is sent and the dialog is
 * closed.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
import com.quanovo.chejiandan.bean.PickingPersonBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调拨入库
 */

public class TransferInUnionDialog {

    private Context context;
    private IDialogInterface iDialogInterface;
    private Dialog dialog;
    /**
     * Stays null until the first successful warehouse fetch or a wheel choice, and confirmation is
     * refused while it is empty.
     */
    private String inStorageID;

    public TransferInUnionDialog(Context context, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {

        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_transfer_inunion, null);
        dialog.show();
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog width is the screen width minus a dimension resource, which leaves that much
        // space beside the dialog.
        lp.width = context.getResources().getDisplayMetrics().widthPixels
                - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(lp);

        TextView txt_handler = view.findViewById(R.id.txt_handler);
        txt_handler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unionTranferHandleUser(txt_handler);
            }
        });

        TextView txt_warehouse = view.findViewById(R.id.txt_warehouse);
        // Fetched once on open so that a warehouse is preselected; with isFirst still true, this
        // call fills the field instead of showing the wheel.
        unionTranferWarehouseList(txt_warehouse);
        txt_warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unionTranferWarehouseList(txt_warehouse);
            }
        });

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The handler comes from the text view's content rather than a stored field, so an
                // empty field blocks confirmation.
                String handler = txt_handler.getText().toString();
                if (StringUtils.isEmpty(handler)) {
                    ToastUtils.showShort("请选择经手人");
                    return;
                }
                if (StringUtils.isEmpty(inStorageID)) {
                    ToastUtils.showShort("请选择仓库");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("inStorageID", inStorageID);
                params.put("inHandlerName", handler);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(params, "");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Although declared after initView, this initializer runs before the constructor body, so
     * isFirst is already true when initView starts its first fetch.
     */
    private boolean isFirst = true;

    public void unionTranferWarehouseList(final TextView txt) {
        BaseObserver observer = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateSelectStorageBean> list) {
                if (list != null && list.size() != 0) {
                    final ArrayList<String> warehouseNames = new ArrayList<String>();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            warehouseNames.add(list.get(i).getStorageName());
                        }
                    }
                    // Only the first successful non-empty result auto-selects entry 0. If that
                    // result is empty, isFirst stays true, and the next tap auto-fills again
                    // instead of opening the wheel.
                    if (isFirst) {
                        txt.setText(list.get(0).getStorageName());
                        inStorageID = list.get(0).getId();
                        isFirst = false;
                    } else {
                        BottomWheelView warehouseWheel = new BottomWheelView(context,
                                "入库仓库", txt, warehouseNames);
                        warehouseWheel.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String str, int index) {
                                // The index maps straight into list because warehouseNames was built from
                                // it in the same order.
                                inStorageID = list.get(index).getId();
                            }
                        });
                    }
                } else {
                    ToastUtils.showShort("入库仓库为空");
                }
            }
        };
        // The request runs on an IO thread and its result arrives on the main thread, where the
        // text view is updated.
        RetrofitUtil.getInstance().getApiService().unionTranferWarehouseList()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void unionTranferHandleUser(final TextView txt) {
        BaseObserver observer = new BaseObserver<List<PickingPersonBean>>(context, true) {
            @Override
            public void onSuccess(List<PickingPersonBean> list) {
                if (list != null && list.size() != 0) {
                    final ArrayList<String> handlerNames = new ArrayList<String>();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            handlerNames.add(list.get(i).getName());
                        }
                    }
                    // No OK listener is set on this wheel; confirmation later reads the name from
                    // txt, and no id is stored for the handler.
                    BottomWheelView handlerWheel = new BottomWheelView(context,
                            "经手人", txt, handlerNames);
                } else {
                    ToastUtils.showShort("经手人列表为空");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().unionTranferHandleUser()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}

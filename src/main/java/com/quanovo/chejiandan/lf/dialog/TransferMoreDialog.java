/*
 * Shows a full-width filter popup below an anchor view as soon as it is constructed, pre-filled
 * from a SiftObject. The user can pick a warehouse and a store from network lists, pick an
 * inventory state from a fixed wheel, and tick two status checkboxes. Picks go straight into the
 * shared siftObject field. Save first folds the checkboxes into a comma-separated status and then
 * passes the object to IDialogInterface.onConfirm. Reset clears every control and swaps in a fresh
 * SiftObject. The "all" control confirms with null and flag "1" instead.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
import com.quanovo.chejiandan.bean.SiftObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选列表弹窗
 */
public class TransferMoreDialog {
    /**
     * Used only for window-level work: changing the window alpha and detecting a navigation bar.
     */
    private Activity activity;

    private Context context;
    private IDialogInterface iDialogInterface;
    private PopupWindow mPopupWindow;
    /**
     * Filled by splitting the saved status on commas when the popup opens, and emptied by reset.
     */
    private ArrayList<String> checks = new ArrayList();
    /**
     * Holds the caller's instance after construction, so picks change the caller's object until
     * reset replaces this field.
     */
    private SiftObject siftObject = new SiftObject();
    /**
     * Index 0 is a placeholder; showStateDialog turns index 1 into "1" and index 2 into "0".
     */
    private String[] state1Str = {"请选择", "已出库", "未出库"};
    private String[] state2Str = {"请选择", "已入库", "未入库"};
    /**
     * Anchor the popup drops down from.
     */
    private View view;

    /**
     * Building the object shows the popup immediately.
     */
    public TransferMoreDialog(Context context, Activity activity, View view, SiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.item_popup_more_transfer, null);
        loadView(view);
    }

    private void loadView(View view) {
        int width = ScreenUtils.getScreenWidth();
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Screen width by WRAP_CONTENT height, so the panel spans the screen and is as tall as its
        // content.
        mPopupWindow = new PopupWindow(view, width, height);
        // A background drawable together with focusable lets outside taps and the back key dismiss
        // the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        // With clipping off, the window may extend past the screen edges.
        mPopupWindow.setClippingEnabled(false);
        // Shown below the anchor, with no offset.
        mPopupWindow.showAsDropDown(this.view, 0, 0);

        initView(view);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void initView(View view) {
        if (!StringUtils.isEmpty(siftObject.getStatus())) {
            checks = CommonUtils.stringToList(siftObject.getStatus(), ",");
        }
        TextView warehouseTxt = view.findViewById(R.id.txt_warehouse);
        // The saved name is restored only when an id is present.
        if (!StringUtils.isEmpty(siftObject.getWarehouseId())) {
            warehouseTxt.setText(siftObject.getWarehouse());
        }
        // Each tap sends a new list request, with no double-click guard.
        warehouseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unionTranferWarehouseList(warehouseTxt);
            }
        });
        TextView storeTxt = view.findViewById(R.id.txt_store);
        if (!StringUtils.isEmpty(siftObject.getStoreId())) {
            storeTxt.setText(siftObject.getStore());
        }
        storeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unionTranferStoreList(storeTxt);
            }
        });
        //状态2
        TextView state2Txt = view.findViewById(R.id.txt_state2);
        if (!StringUtils.isEmpty(siftObject.getIsInventory())) {
            // Only "1" shows the stored label; any other non-empty value, for example "0", shows
            // the not-stored label.
            state2Txt.setText(siftObject.getIsInventory().equals("1") ? "已入库" : "未入库");
        }
        state2Txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStateDialog(2, state2Txt, state2Str);
            }
        });
        final CheckBox checkView1 = view.findViewById(R.id.view_check1);
        final CheckBox checkView2 = view.findViewById(R.id.view_check2);
        String status = siftObject.getStatus();
        if (!StringUtils.isEmpty(status)) {
            // The status is matched by substring, so "0,1" ticks both boxes and "1" ticks only the
            // second.
            if (status.contains("0")) checkView1.setChecked(true);
            if (status.contains("1")) checkView2.setChecked(true);
        }

        view.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap on the same view id is ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                warehouseTxt.setText("");
                storeTxt.setText("");
                state2Txt.setText("");
                checks.clear();
                checkView1.setChecked(false);
                checkView2.setChecked(false);
                // A fresh object also drops isInventory and isAudit; the listeners read the field
                // when they run, so later picks and save use it.
                siftObject = new SiftObject();
            }
        });

        view.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // The first box adds "0," and the second adds "1,"; with both ticked this builds
                // "0,1,".
                StringBuilder stringBuilder = new StringBuilder();
                if (checkView1.isChecked()) stringBuilder.append("0,");
                if (checkView2.isChecked()) stringBuilder.append("1,");
                // When neither box is ticked the builder is empty and the status is set to "".
                if (StringUtils.isEmpty(stringBuilder)) {
                    siftObject.setStatus("");
                } else {
                    // The trailing comma is cut off, so "0,1," becomes "0,1" and "1," becomes "1".
                    siftObject.setStatus(stringBuilder.substring(0, stringBuilder.length() - 1));
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftObject, "");
                }
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null object paired with flag "1" tells the receiver to drop all filtering.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(null, "1");
                }
                mPopupWindow.dismiss();
            }
        });
    }


    //状态选择：第1项为"已…"记作"1"，第2项为"未…"记作"0"，其余为空
    private void showStateDialog(final int type, TextView textView, String[] arrStr) {
        // A null array yields an empty wheel list.
        List<String> list = new ArrayList<>();
        if (arrStr != null) {
            for (int i = 0; i < arrStr.length; i++) {
                list.add(arrStr[i]);
            }
        }
        // Type 1 titles the wheel for outbound state and type 2 for inbound; this file only passes
        // 2.
        BottomWheelView mainDialog = new BottomWheelView(context, type == 1 ? "出库状态" : "入库状态", textView, list);
        mainDialog.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String txt, int index) {
                String state = "";
                // For example, picking the not-stored entry at index 2 gives "0", and the
                // placeholder at index 0 gives "", which clears the filter.
                if (index == 1) {
                    state = "1";
                } else if (index == 2) {
                    state = "0";
                }
                // Type 1 writes isAudit; any other type writes isInventory.
                if (type == 1) {
                    siftObject.setIsAudit(state);
                } else {
                    siftObject.setIsInventory(state);
                }
            }
        });
    }

    //仓库选择
    public void unionTranferWarehouseList(TextView textView) {
        // Because of observeOn, onSuccess runs on the main thread, as the Toast and the wheel
        // dialog need.
        BaseObserver<List<OperateSelectStorageBean>> observer = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateSelectStorageBean> list) {
                // With a null or empty result, only a short message appears and no picker is
                // built.
                if (list == null || list.size() == 0) {
                    Toast.makeText(context, "调出仓库为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> storageNames = new ArrayList<>();

                if (list.size() > 0) {
                    // Names are added in list order, so the wheel index maps back to the same
                    // bean.
                    for (int i = 0; i < list.size(); i++) storageNames.add(list.get(i).getStorageName());
                }
                BottomWheelView dialog = new BottomWheelView(context, "调出仓库", textView, storageNames);
                dialog.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String txt, int index) {
                        siftObject.setWarehouse(txt);
                        // The final list captured from this response resolves the picked index to
                        // its id.
                        siftObject.setWarehouseId(list.get(index).getId());
                    }
                });
            }
        };
        // The request runs on an io thread and delivers results on the main thread.
        RetrofitUtil.getInstance().getApiService().unionTranferWarehouseList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Works like the warehouse picker but lists shop names and fills the store fields.
     */
    public void unionTranferStoreList(TextView textView) {
        BaseObserver<List<OperateSelectStorageBean>> observer = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateSelectStorageBean> list) {
                if (list == null || list.size() == 0) {
                    Toast.makeText(context, "调入门店为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> shopNames = new ArrayList<>();

                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) shopNames.add(list.get(i).getShopName());

                }
                BottomWheelView dialog = new BottomWheelView(context, "调入门店", textView, shopNames);
                dialog.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String txt, int index) {
                        siftObject.setStore(txt);
                        siftObject.setStoreId(list.get(index).getId());
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().unionTranferStoreList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Sets the activity window's alpha, where 1f is fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Returns true only if a direct child of the decor view has the resource entry name
     * navigationBarBackground.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The NO_ID check comes first because getResourceEntryName throws for an id with
                // no resource.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}

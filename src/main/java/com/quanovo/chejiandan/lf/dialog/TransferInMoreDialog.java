/*
 * Shows a full-width filter popup directly below an anchor view as soon as it is constructed. The
 * popup is pre-filled from a SiftObject and lets the user pick a warehouse and a store from lists
 * fetched over the network. Each pick is written into the shared siftObject field. The reset
 * control swaps that field for a fresh instance, and the save control hands it to
 * IDialogInterface.onConfirm with an empty flag. A separate "all" control confirms with a null
 * object and flag "1" instead, and both confirm paths then dismiss the popup.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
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
public class TransferInMoreDialog {
    /**
     * Needed only for window-level work: changing the activity window's alpha and scanning its
     * decor view for a navigation bar.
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
     * Holds the caller's instance after construction, so warehouse and store picks change the
     * caller's object until reset replaces this field.
     */
    private SiftObject siftObject = new SiftObject();
    private String[] state1Str = {"请选择", "已出库", "未出库"};
    private String[] state2Str = {"请选择", "已入库", "未入库"};
    /**
     * Anchor the popup drops down from; a different local named view holds the inflated content.
     */
    private View view;

    /**
     * Building the object shows the popup immediately; there is no separate show call.
     */
    public TransferInMoreDialog(Context context, Activity activity, View view, SiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        this.iDialogInterface = iDialogInterface;
        this.view = view;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the PopupWindow's own width and height decide the size.
        View view = View.inflate(context, R.layout.dialog_transfer_more_sift, null);
        loadView(view);
    }

    private void loadView(View view) {
        int width = ScreenUtils.getScreenWidth();
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Screen width by WRAP_CONTENT height, so the panel spans the screen and is as tall as its
        // content.
        mPopupWindow = new PopupWindow(view, width, height);
        // A background drawable together with focusable lets outside taps and the back key dismiss
        // the popup; transparent keeps the layout's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        // With clipping off, the window may extend past the screen edges instead of being pushed
        // back inside them.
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
        // Status is only split when it is non-empty, so a null or blank status leaves checks as an
        // empty list.
        if (!StringUtils.isEmpty(siftObject.getStatus())) {
            checks = CommonUtils.stringToList(siftObject.getStatus(), ",");
        }
        TextView warehouseTxt = view.findViewById(R.id.txt_warehouse);
        // The saved name is restored only when an id is present, because the id is the value the
        // filter uses.
        if (!StringUtils.isEmpty(siftObject.getWarehouseId())) {
            warehouseTxt.setText(siftObject.getWarehouse());
        }
        // There is no double-click guard here, so each tap sends a new list request.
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

        view.findViewById(R.id.txt_resetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap on the same view id is ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                warehouseTxt.setText("");
                storeTxt.setText("");
                checks.clear();
                // Replaces rather than clears the object. The listeners read the field when they
                // run, so later picks and save use the new instance, while the caller's original
                // keeps its old values. Reset neither notifies nor dismisses.
                siftObject = new SiftObject();
            }
        });

        view.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                if (iDialogInterface != null) {
                    // The object goes out as it stands; this popup does not set the status.
                    iDialogInterface.onConfirm(siftObject, "");
                }
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iDialogInterface != null) {
                    // A null object paired with flag "1" tells the receiver to drop all filtering,
                    // as opposed to the "" flag sent by save.
                    iDialogInterface.onConfirm(null, "1");
                }
                mPopupWindow.dismiss();
            }
        });
    }

    //仓库选择
    public void unionTranferWarehouseList(TextView textView) {
        // Because of observeOn, onSuccess runs on the main thread, which the Toast and the wheel
        // dialog require.
        BaseObserver<List<OperateSelectStorageBean>> observer = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateSelectStorageBean> list) {
                // With a null or empty result, only a short message appears and no picker is
                // built.
                if (list == null || list.size() == 0) {
                    Toast.makeText(context, "调入仓库为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> storageNames = new ArrayList<>();

                if (list.size() > 0) {
                    // Names are added in list order, so a wheel index maps back to the same bean;
                    // index 2 means list.get(2).
                    for (int i = 0; i < list.size(); i++) storageNames.add(list.get(i).getStorageName());
                }
                BottomWheelView dialog = new BottomWheelView(context, "调入仓库", textView, storageNames);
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
                    Toast.makeText(context, "调出门店为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> shopNames = new ArrayList<>();

                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) shopNames.add(list.get(i).getShopName());

                }
                BottomWheelView dialog = new BottomWheelView(context, "调出门店", textView, shopNames);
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
     * Builds a right-side panel 80% of the screen wide and full height, minus the navigation bar
     * when one exists. For example, on a 1080×2340 screen with a 126px bar it is 864 by 2214.
     * Dismissing it resets the window alpha to 1.
     */
    private void loadDialog(View view) {
        int popupHeight = ScreenUtils.getScreenHeight();
        if (isNavigationBarExist(activity)) {//存在底部导航
            popupHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }

        int popupWidth = ScreenUtils.getScreenWidth();
        // The cast truncates the scaled width: 1080 × 0.8 gives 864, and 1079 × 0.8 = 863.2 gives
        // 863.
        popupWidth = (int) (popupWidth * 0.8);

        mPopupWindow = new PopupWindow(view, popupWidth, popupHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);
        // Placed at the top-right of the window that holds view, with no offset.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the whole activity window's alpha, where 1f is fully opaque; a lower value dims
     * everything behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Reports a navigation bar only if a direct child of the decor view has the resource entry
     * name navigationBarBackground, and returns false otherwise.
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

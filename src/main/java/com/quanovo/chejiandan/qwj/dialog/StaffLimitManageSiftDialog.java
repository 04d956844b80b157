/*
 * Shows a right-anchored filter panel for staff with three choices: work status, account status
 * and store. The choices are seeded from a SiftObject and returned through IDialogInterface on
 * confirm. Status options come from fixed lists filled in initView. Store names are fetched from
 * the server on each tap, and the picked store's ID is held in storeId. Opening dims the activity
 * window to half alpha and dismissing restores it. Reset swaps in a new SiftObject and clears the
 * labels, and confirm copies the labels back into siftObject.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.SiftObject;
import com.quanovo.chejiandan.bean.StoreBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StaffLimitManageSiftDialog {

    private Context context;
    /**
     * Used for the window alpha changes and the navigation bar check, which need the activity
     * window.
     */
    private Activity activity;

    private PopupWindow mPopupWindow;
    private List<String> workStates = new ArrayList<>();
    private List<String> accountStates = new ArrayList<>();

    /**
     * Changed in place on confirm, so the caller's own object is updated unless reset replaced it
     * first.
     */
    private SiftObject siftObject;
    /**
     * ID of the store picked in the wheel; it is null until a store is picked and again after
     * reset, and in that case confirm leaves siftObject's store ID as it was.
     */
    private String storeId;
    private IDialogInterface iDialogInterface;

    public StaffLimitManageSiftDialog(Context context, Activity activity, SiftObject siftObject, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.siftObject = siftObject;
        this.iDialogInterface = iDialogInterface;
        initView(iDialogInterface);
    }

    private void initView(IDialogInterface iDialogInterface) {
        // Dims first; the dismiss listener set in loadDialog brings the alpha back to 1.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_staff_manager_sift, null);
        // initView runs once per instance, so each list holds its entries once.
        workStates.add("在职");
        workStates.add("离职");

        accountStates.add("启用");
        accountStates.add("停用");
        accountStates.add("未开通");

        // loadDialog shows the popup holding the inflated view, and loadView then binds the
        // listeners on that same view.
        loadDialog(view);
        loadView(view);
    }

    private void loadView(View view) {
        TextView workStateTxt = view.findViewById(R.id.txt_state1); //职员状态
        // A label keeps its layout text when the saved filter value is empty.
        if (!StringUtils.isEmpty(siftObject.getStatus())) {
            workStateTxt.setText(siftObject.getStatus());
        }
        workStateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm handler reads the label text, so a pick takes effect through what
                // BottomWheelView writes into workStateTxt.
                new BottomWheelView(context, "在职状态", workStateTxt, workStates);
            }
        });

        TextView accountStateTxt = view.findViewById(R.id.txt_state2);//账号状态
        if (!StringUtils.isEmpty(siftObject.getSettleStatus())) {
            accountStateTxt.setText(siftObject.getSettleStatus());
        }
        accountStateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BottomWheelView(context, "账号状态", accountStateTxt, accountStates);
            }
        });

        TextView storeTxt = view.findViewById(R.id.txt_store);//所属门店
        if (!StringUtils.isEmpty(siftObject.getStore())) {
            storeTxt.setText(siftObject.getStore());
        }
        storeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap queries the store list again before the wheel is shown.
                queryPartsMallShopShopSetting(storeTxt);
            }
        });

        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reset discards the old filter object instead of editing it, so a later confirm
                // does not change the caller's original object.
                siftObject = new SiftObject();
                storeId = null;
                workStateTxt.setText("");
                accountStateTxt.setText("");
                storeTxt.setText("");
            }
        });

        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Each filter value is read back from its label through getNullOrString.
                siftObject.setStatus(StringUtils.getNullOrString(workStateTxt.getText().toString()));
                siftObject.setSettleStatus(StringUtils.getNullOrString(accountStateTxt.getText().toString()));
                siftObject.setStore(StringUtils.getNullOrString(storeTxt.getText().toString()));
                // The store ID is copied only when a store was picked since the last reset;
                // otherwise the object's earlier store ID stays.
                if (storeId != null) {
                    siftObject.setStoreId(StringUtils.getNullOrString(storeId));
                }

                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(siftObject, "");
                }
                // The popup closes only after the listener has run, and closing it triggers the
                // alpha restore.
                mPopupWindow.dismiss();
            }
        });
    }

    public void queryPartsMallShopShopSetting(final TextView storeTxt) {
        // onSuccess builds the wheel list from the shop names in the order the server returned
        // them, so a wheel position maps straight back to an entry in beans.
        BaseObserver<List<StoreBean>> observer = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(List<StoreBean> beans) {
                ArrayList<String> list = new ArrayList<>();
                if (beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        list.add(beans.get(i).getShopName());
                    }
                }

                new BottomWheelView(context, "所属门店", storeTxt, list).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String value, int position) {
                        // position indexes both the name list and beans because both share one
                        // order; for example, picking the third name stores the ID of
                        // beans.get(2).
                        storeId = beans.get(position).getID();
                    }
                });
            }
        };
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where onSuccess creates the wheel view.
        RetrofitUtil.getInstance().getApiService().queryPartsMallShopShopSetting()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void loadDialog(View view) {
        // The height is the screen height minus the navigation bar height when a navigation bar
        // view is found, or the full screen height otherwise. The width is 80% of the screen
        // width, truncated: 1080 px gives 864.
        int height = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        mPopupWindow = new PopupWindow(view, (int) (ScreenUtils.getScreenWidth() * 0.8), height);// 参数为1.View
        // 2.宽度
        // 3.高度
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());// 设置允许在外点击消失
        mPopupWindow.setFocusable(true);//使其聚焦
        mPopupWindow.setClippingEnabled(false);//用于显示被虚拟按键遮挡的内容
        mPopupWindow.setAnimationStyle(R.style.PopupAnimationLeft);// 设置动画效果
        mPopupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {// 在dismss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Sets the alpha of the whole activity window, so everything behind the popup fades.
     */
    public void backgroundAlpha(float bgAlpha)//设置透明度
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Scans the direct children of the decor view for one whose resource entry name is
     * navigationBarBackground. Children without an ID are skipped, because getResourceEntryName
     * needs a real resource ID.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            for (int i = 0; i < decorView.getChildCount(); i++) {
                decorView.getChildAt(i).getContext().getPackageName();
                if (decorView.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(decorView.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}

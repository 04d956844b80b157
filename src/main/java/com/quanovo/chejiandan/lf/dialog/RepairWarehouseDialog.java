/*
 * Shows a bottom sheet listing the warehouse items passed in by the caller, without any network
 * request, and returns the adapter's list when the save button is tapped. Construction dims the
 * activity window, builds the popup at 60% of the usable height, and raises it by the navigation
 * bar height when a bar is present. An empty list shows a placeholder view instead. Every way of
 * closing runs the dismiss listener, which restores the window alpha.
 */
package com.quanovo.chejiandan.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.RepairWarehouseAdapter;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择仓库弹窗
 */
public class RepairWarehouseDialog {
    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private RepairWarehouseAdapter warehouseAdapter;
    /**
     * Replaced by the constructor argument, which must be non-null because its size is read in
     * loadView.
     */
    private List<OperateSelectGoodsBean.ItemsBean> locationList = new ArrayList<>();

    private RecyclerView recyclerView;
    private TextView tv_order_save;
    private LinearLayout ll_popup_dismiss;


    public RepairWarehouseDialog(Context context, Activity activity, List<OperateSelectGoodsBean.ItemsBean> locationList, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.locationList = locationList;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);

        loadView(View.inflate(context, R.layout.dialog_repair_warehouse, null));
    }

    private void loadView(View popupView) {
        int usableHeight = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        // Uses 60% of the usable height; for example, 1880 px usable gives (int) 1128.0 = 1128 px.
        int height = (int) (usableHeight * 0.6);
        mPopupWindow = new PopupWindow(popupView, ScreenUtils.getScreenWidth(), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // When a navigation bar is found, the sheet is lifted by its height so it sits above the
        // bar instead of at the very bottom of the screen.
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);


        recyclerView = popupView.findViewById(R.id.recyclerView_dialog);
        tv_order_save = popupView.findViewById(R.id.tv_order_save);
        ll_popup_dismiss = popupView.findViewById(R.id.ll_popup_dismiss);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(CustomItemDecoration.createVertical(context, ConvertUtils.dp2px(0.5f)));
        // The adapter is created only after the popup is already shown, with no initial data.
        warehouseAdapter = new RepairWarehouseAdapter(R.layout.item_repair_warehouse, null);
        recyclerView.setAdapter(warehouseAdapter);
        // A non-empty list is shown as given; an empty one gets the placeholder view with the
        // default image (imgId 0).
        if (locationList.size() > 0) {
            warehouseAdapter.setNewData(locationList);
        } else {
            setEmptyLayout(0);
        }

        //添加pop监听关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        tv_order_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha through the listener; the callback
                // then receives the adapter's current data.
                mPopupWindow.dismiss();
                List<OperateSelectGoodsBean.ItemsBean> items = warehouseAdapter.getData();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(items, "");
                }
            }
        });
    }

    private void setEmptyLayout(int imgId) {
        View emptyView = showEmptyView(imgId);
        warehouseAdapter.setEmptyView(emptyView);
    }

    /**
     * An imgId of 0 selects the default empty picture; any other value is used directly as the
     * background resource.
     */
    private View showEmptyView(int imgId) {
        View mView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView tv = mView.findViewById(R.id.tv_dataEmpty);
        tv.setText("暂无数据");
        ImageView img = mView.findViewById(R.id.img_dataEmpty);
        if (imgId == 0) {
            img.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img.setBackgroundResource(imgId);
        }
        return mView;
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha: 0.5f dims it behind the sheet and 1f restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    //是否显示底部虚拟按钮
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans direct children of the decor view for one whose resource entry name is
        // navigationBarBackground; children with no id are skipped before a name is looked up.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID
                        && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        // False when no such child exists.
        return false;
    }
}

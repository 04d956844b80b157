/*
 * Shows a bottom sheet listing storage entries over a half-dimmed activity and returns the choice
 * through IDialogInterface. Tapping a row sends that StorageListObject with "select", and the
 * txt_name view sends an empty string with "no_select". The sheet is built and shown inside the
 * constructor, and its dismiss listener restores full window opacity however it is closed.
 */
package com.quanovo.chejiandan.lf.dialog.storagewarehouse;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.StorageDialogAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StorageListObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

public class StorageListDialog {

    private TextView txt_title, txt_name;
    private RecyclerView recycler;
    private PopupWindow mPopupWindow;
    private String title = "";
    private IDialogInterface iDialogInterface;
    private StorageDialogAdapter adapter;
    private ArrayList<StorageListObject> storageList = new ArrayList<>();
    private Activity activity;
    private Context context;

    /**
     * The list is stored without copying and passed to the adapter, and row clicks later look up
     * entries in it by position.
     */
    public StorageListDialog(Context context, Activity activity, ArrayList<StorageListObject> storages, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.storageList = storages;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        initView();
    }

    private void initView() {
        // The dimming happens before inflation; loadView repeats the same 0.5 later, so that
        // repeat has no further effect.
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.item_dialog_warehouse_bottom_list, null);
        adapter = new StorageDialogAdapter();
        adapter.setNewData(storageList);
        loadView(popupView);
    }

    private void loadView(View popupView) {
        // Height is 35% of the screen after removing the navigation bar when one is detected. For
        // example, 1920 px minus a 144 px bar gives 1776 × 0.35 = 621.6, truncated to 621 px.
        int usableHeight = ScreenUtils.getScreenHeight();
        if (isNavigationBarExist(activity)) {
            usableHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        }
        int popupHeight = (int) (usableHeight * 0.35);

        mPopupWindow = new PopupWindow(popupView, ScreenUtils.getScreenWidth(), popupHeight);
        // When the soft keyboard appears, the popup is resized to stay visible.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The sheet is anchored to the window bottom and, if a navigation bar exists, lifted by
        // its height so the rows are not hidden behind the bar.
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        txt_name = popupView.findViewById(R.id.txt_name);
        txt_title = popupView.findViewById(R.id.txt_title);

        recycler = popupView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);

        txt_title.setText(title);

        LinearLayout ll_popup_dismiss = popupView.findViewById(R.id.ll_popup_dismiss);
        // Hidden with INVISIBLE, the view keeps its space but receives no touches, so its click
        // listener does not run while it stays invisible.
        ll_popup_dismiss.setVisibility(View.INVISIBLE);
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        txt_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing before the callback restores opacity first, and the caller then receives
                // "no_select" with an empty string in place of an entry.
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "no_select");
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet closes first, so the dismiss listener has already run when the chosen
                // entry is reported.
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    // position is applied to storageList directly, so the adapter's rows must match
                    // storageList one to one and in order.
                    iDialogInterface.onConfirm(storageList.get(position), "select");
                }
            }
        });

        backgroundAlpha(0.5f);
        // Brings the window back to full opacity on every close, pairing with the 0.5 set during
        // setup.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
    }

    /**
     * Changes the alpha of the activity's window: 1 is opaque, and 0.5 is half transparent.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Checks each direct child of the decor view for an id whose resource entry name is
     * navigationBarBackground, and returns false if none matches.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // The NO_ID test guards the lookup, since getResourceEntryName throws when an id
                // has no resource entry.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}

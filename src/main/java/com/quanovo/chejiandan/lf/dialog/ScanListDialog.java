/*
 * Shows a bottom popup listing the caller's strings, where rows can be added, removed or filled
 * in, and returns the final list. The popup is anchored to the caller's view and is 60% of the
 * usable screen height. It dims the activity window at once, and the dismiss listener restores it.
 * The scan row reports "scan" without closing, so a later setStr call can place a value into the
 * first blank row. The bottom row closes the popup and passes the adapter's current list with
 * "select".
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.ScanListAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ScanListDialog {

    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private boolean isAlpha;
    private TextView txt_name;
    private ScanListAdapter adapter;
    private String title = "";
    private IDialogInterface iDialogInterface;
    private TextView txt_title;
    private ArrayList<String> shopSelectList;
    private RecyclerView recycler;
    /**
     * This is the caller's anchor view; inside loadView the parameter of the same name shadows it,
     * so this.view is written out there.
     */
    private View view;

    public ScanListDialog(Context context, Activity activity, View view, ArrayList<String> shopSelectList, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.shopSelectList = shopSelectList;
        this.view = view;

        initView();
    }

    private void initView() {

        backgroundAlpha(0.5f);

        View view = View.inflate(context, R.layout.item_dialog_scan_list, null);

        adapter = new ScanListAdapter();
        // Later row edits and setStr all work on adapter.getData(), seeded here with
        // shopSelectList.
        adapter.setNewData(shopSelectList);

        loadView(view);

    }

    private void loadView(View view) {
        int screenHeight = 0;
        if (isNavigationBarExist(activity)) {
            //获取可用高度，不包括底部导航栏高度
            screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            //获取可用高度
            screenHeight = ScreenUtils.getScreenHeight();
        }
        // 60% of the usable height, truncated: (1920 - 144) * 0.6 = 1065.6 becomes 1065.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (screenHeight * 0.6));
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // The popup is placed at the bottom of the anchor's window and raised by the navigation
        // bar height when a navigation bar is detected; otherwise its offset is 0.
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // 显示PopupWindow
        mPopupWindow.showAtLocation(this.view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        LinearLayout dismiss_layout = view.findViewById(R.id.ll_popup_dismiss);
        LinearLayout scan_layout = view.findViewById(R.id.ll_popup_scan);
        LinearLayout layout_bottom = view.findViewById(R.id.layout_bottom);

        dismiss_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        scan_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup stays open here, so setStr can still update the visible list
                // afterwards.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "scan");
                }
            }
        });
        layout_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read after dismiss, and it may still hold empty rows added by
                // img_add that were never filled.
                mPopupWindow.dismiss();
                List<String> data = adapter.getData();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(data, "select");
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // img_add appends a blank row for setStr to fill later, and img_del removes the
                // row at its position. Any other child id only triggers the redraw.
                List<String> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.img_add:
                        data.add("");
                        break;
                    case R.id.img_del:
                        data.remove(position);
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Fills the first empty row with text, or appends it when no row is empty. With ["A", "", "B",
     * ""] and "C", the list becomes ["A", "C", "B", ""]; with ["A"], it becomes ["A", "C"]; an
     * empty list becomes ["C"].
     */
    public void setStr(String text) {
        List<String> data = adapter.getData();

        boolean hasEmptyRow = false;
        for (String str : data) {
            if (StringUtils.isEmpty(str)) {
                hasEmptyRow = true;
            }
        }

        if (hasEmptyRow) {
            for (int i = 0; i < data.size(); i++) {
                if (StringUtils.isEmpty(data.get(i))) {
                    data.set(i, text);
                    break;
                }
            }
        } else {
            data.add(text);
        }


        adapter.notifyDataSetChanged();
    }

    /**
     * 设置屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断当前设备是否存在导航栏
     *
     * @param activity activity
     * @return 底部导航栏是否存在
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Returns true only when a direct child of the decor view has the resource entry name
        // navigationBarBackground.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

/*
 * Shows a full-width drop-down popup under an anchor view where the user sets two stock filters,
 * store stock only and warehouse stock only, and reports the choice as a map. The constructor
 * stores the starting flags and displays the popup at once. A checkbox starts checked where its
 * flag equals 1, clear unchecks both, and submit passes isStoreStock and isIntellStock as 1 or 0
 * to the listener with an empty tag before dismissing.
 */
package com.quanovo.chejiandan.qwj.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;

import java.util.HashMap;
import java.util.Map;

public class ZycMallGoodsStockDialog {
    private PopupWindow popupWindow;
    private IDialogInterface iDialogInterface;
    /**
     * Filter flags as received: 1 means checked, and any other value means unchecked.
     */
    private int isStoreStock=0;
    private int isIntellStock=0;

    private Context context;

    public ZycMallGoodsStockDialog(Context context, View view, int isStoreStock, int isIntellStock, IDialogInterface iDialogInterface){
        this.iDialogInterface = iDialogInterface;
        this.isStoreStock = isStoreStock;
        this.context = context;
        this.isIntellStock = isIntellStock;
        showPopWindow(view);
    }

    private void showPopWindow(View view) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_zyc_mall_goods_stock, null);
        popupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup dismiss it, and being focusable lets it take focus while
        // shown.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // 弹窗高度占满锚点视图下方的剩余屏幕
        int screenHeight = ScreenUtils.getScreenHeight();
        // Example: a screen height of 1920, an anchor top at 300 and an anchor height of 120 give
        // a popup height of 1500 pixels.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int heightBelowAnchor = screenHeight - location [1] - view.getHeight();
        popupWindow.setHeight(heightBelowAnchor);

        popupWindow.showAsDropDown(view);
        final   CheckBox cb_goods_query_only_store = contentView.findViewById(R.id.cb_goods_query_only_store);
        final   CheckBox cb_goods_query_only_warehouse= contentView.findViewById(R.id.cb_goods_query_only_warehouse);
        cb_goods_query_only_store.setChecked(isStoreStock==1);
        cb_goods_query_only_warehouse.setChecked(isIntellStock==1);
        View txt_clear = contentView.findViewById(R.id.txt_clear);
        txt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_goods_query_only_store.setChecked(false);
                cb_goods_query_only_warehouse.setChecked(false);
            }
        });

        View txt_submit = contentView.findViewById(R.id.txt_submit);
        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, submit does nothing and the popup stays open.
                if (iDialogInterface != null){
                    Map<String, Object> body = new HashMap<>();
                    body.put("isStoreStock",cb_goods_query_only_store.isChecked()?1:0 );
                    body.put("isIntellStock",cb_goods_query_only_warehouse.isChecked()?1:0 );
                    iDialogInterface.onConfirm(body, "");
                    popupWindow.dismiss();
                }
            }
        });

//        点击背景关闭弹窗
        View bgView = contentView.findViewById(R.id.bg);
        // Tapping the bg view closes the popup without calling the listener, so any checkbox
        // changes are discarded.
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * popupWindow is set in the constructor before any caller can reach this method.
     */
    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
    }
}

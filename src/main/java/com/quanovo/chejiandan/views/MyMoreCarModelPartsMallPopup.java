/*
 * Shows a bottom popup that lists parts-mall car model beans and returns the one the user taps.
 * Each row is labelled with the bean's getNLevelIDs value, and a new full-width, half-screen-tall,
 * focusable PopupWindow is built on every call. Tapping a row dismisses the popup and then passes
 * the bean at that position to PopupCallBack.
 */
package com.quanovo.chejiandan.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PartsMallVINMoreCarModelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件商城按车架号查到多个车型时的选择列表(底部弹出)，选中回调 data(车型)
 */
public class MyMoreCarModelPartsMallPopup {

    public interface PopupCallBack {
        void data(PartsMallVINMoreCarModelBean bean);
    }

    private Context context;
    /**
     * Only places the popup: showAtLocation uses it to find the window, and Gravity.BOTTOM with
     * zero offsets sits the popup at that window's bottom.
     */
    private View anchor;
    private List<PartsMallVINMoreCarModelBean> list;
    private PopupCallBack popupCallBack;

    /**
     * anchor 为空时从窗口底部弹出
     */
    public MyMoreCarModelPartsMallPopup(Context context, View anchor, List<PartsMallVINMoreCarModelBean> list) {
        this.context = context;
        this.anchor = anchor;
        this.list = list;
    }

    public void setClickListener(PopupCallBack popupCallBack) {
        this.popupCallBack = popupCallBack;
    }

    public void showPopupWindow() {
        // names follows the order of list, so a tapped position maps straight back to its bean;
        // list must not be null here.
        List<String> names = new ArrayList<>();
        for (PartsMallVINMoreCarModelBean bean : list) {
            names.add(bean.getNLevelIDs());
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // The height is half the screen, e.g. 1170 px on a 2340 px tall display; longer lists
        // scroll inside the ListView.
        final PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels / 2);
        popupWindow.setFocusable(true);
        // The empty background drawable lets the focusable popup close on an outside touch or the
        // back key on older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is closed before the callback runs. The callback is read at tap time,
                // so it can be set after showPopupWindow.
                popupWindow.dismiss();
                if (popupCallBack != null) {
                    popupCallBack.data(list.get(position));
                }
            }
        });
        // When there is no anchor, the context is cast to Activity, so it must be one.
        View parent = anchor != null ? anchor : ((Activity) context).getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}

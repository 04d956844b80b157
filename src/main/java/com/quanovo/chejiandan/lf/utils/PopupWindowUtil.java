/*
 * Wraps a PopupWindow around a white ListView of the given strings, 120dp wide. Offsets and row
 * count are kept in dp and converted to pixels only when show runs, so setOff must be called
 * before show for its values to apply.
 */
package com.quanovo.chejiandan.lf.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 锚点下方弹出的文字菜单，点击某一项交给 setItemClickListener 设置的监听。
 */
public class PopupWindowUtil {

    private Context context;
    private PopupWindow popupWindow;
    private ListView listView;
    private int offX;
    private int offY;

    public PopupWindowUtil(Context context, List<String> list) {
        this.context = context;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        popupWindow = new PopupWindow(listView, DisplayUtil.dip2px(context, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, together with a non-null background, lets a touch outside the window or
        // the back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * 相对锚点的偏移(dp)
     */
    public void setOff(int x, int y) {
        this.offX = x;
        this.offY = y;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * 在锚点下方显示，rows 为一屏显示的行数
     */
    public void show(View anchor, int rows) {
        // The height is 48dp per row, so rows of 4 gives 192dp; longer lists scroll inside the
        // ListView.
        popupWindow.setHeight(DisplayUtil.dip2px(context, 48) * rows);
        // setOff(10, 0) shifts the popup 10dp right of the anchor's left edge, and positive y
        // moves it further down.
        popupWindow.showAsDropDown(anchor, DisplayUtil.dip2px(context, offX), DisplayUtil.dip2px(context, offY));
    }
}

/*
 * On each show, builds a white list of the three ITEMS in a popup under the anchor view and
 * reports the tapped row's index, 0 to 2, to the callback. The callback is read at click time, so
 * it may be set before or after showing.
 */
package com.quanovo.chejiandan.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 右上角“扫一扫”菜单：车牌识别、行驶证识别、VIN识别，点第几项回调 position(第几项)
 */
public class MyTopPopup {

    public interface PopupCallBack {
        void position(int position);
    }

    private static final String[] ITEMS = {"车牌识别", "行驶证识别", "VIN识别"};

    private Context context;
    private View anchor;
    private PopupCallBack popupCallBack;

    public MyTopPopup(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    public void setClickListener(PopupCallBack popupCallBack) {
        this.popupCallBack = popupCallBack;
    }

    public void showPopupWindow() {
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, ITEMS));
        // This is 140 dp in pixels; at density 3.0 it comes to 420 px.
        int width = (int) (140 * context.getResources().getDisplayMetrics().density);
        final PopupWindow popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background together with focusable lets a touch outside the popup or the back key
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the callback runs, so the callback can open
                // another screen or popup with this one already gone.
                popupWindow.dismiss();
                if (popupCallBack != null) {
                    popupCallBack.position(position);
                }
            }
        });
        // The x offset lines the popup's right edge up with the anchor's right edge: a 150 px
        // anchor and a 420 px popup give -270.
        popupWindow.showAsDropDown(anchor, anchor.getWidth() - width, 0);
    }
}

/*
 * Builds a bottom popup each time showPopWindow is called: a ListView of the strings above a
 * cancel row, inside a focusable, full-width PopupWindow. While it is shown, the host Activity's
 * window is dimmed to half opacity, and it is restored on dismiss. Item taps go to the listener
 * set through setLvClickListener. Tapping an item does not close the popup; dismissPop does that.
 * The context is cast to Activity, so it must be one.
 */
package com.quanovo.chejiandan.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanovo.chejiandan.R;

import java.util.List;

/**
 * 底部弹出的选项列表(如 拍照/选择相册)，下面是“取消”。点某项交给 setLvClickListener 设的监听。
 */
public class MyBottomPopup {

    private Context mContext;
    private List<String> list;
    /**
     * Holds only the most recent popup; each show replaces it.
     */
    private PopupWindow mPopupWindow;
    private ListView listView;
    private AdapterView.OnItemClickListener itemClickListener;

    public MyBottomPopup(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Works before or after showPopWindow: the listener is kept for later shows and is also
     * attached to the list that is currently showing.
     */
    public void setLvClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
        if (listView != null) {
            listView.setOnItemClickListener(listener);
        }
    }

    public void dismissPop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void showPopWindow() {
        // Any earlier popup is closed first; its dismiss listener restores the alpha to 1 before
        // the new popup dims it again.
        dismissPop();
        LinearLayout contentView = new LinearLayout(mContext);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        listView = new ListView(mContext);
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, list));
        if (itemClickListener != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
        contentView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancelTxt = new TextView(mContext);
        cancelTxt.setText("取消");
        cancelTxt.setGravity(Gravity.CENTER);
        // Vertical padding of 14 dp: for example, 42 px at density 3.
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        cancelTxt.setPadding(0, padding, 0, padding);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        contentView.addView(cancelTxt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // A background drawable, even an empty one, lets a focusable PopupWindow close on an
        // outside touch or the back key on older platform versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity however the popup was closed.
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        // The decor view anchors the popup to the bottom of the whole Activity window.
        View parent = ((Activity) mContext).getWindow().getDecorView();
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole Activity window: 0.5 dims it, and 1 returns it to normal.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}

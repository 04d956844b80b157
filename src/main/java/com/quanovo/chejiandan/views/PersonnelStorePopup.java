/*
 * Shows a full-screen popup that lists StoreBean items in a vertical RecyclerView, backed by a
 * MyChosePersonnelStoreAdapter built from the list and id list given to the constructor.
 * showPopWindow dims the host activity window to half alpha, builds a fresh PopupWindow on each
 * call, and wires the close area and the background view to dismiss it. PopDismissListener sets
 * the alpha back to full whenever the popup closes. The context must be an Activity, because both
 * showing and dimming cast it. The public title, complete button, adapter and background view are
 * only assigned inside showPopWindow, so callers must read them after that call.
 */
package com.quanovo.chejiandan.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.MyChosePersonnelStoreAdapter;
import com.quanovo.chejiandan.bean.StoreBean;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.List;

/**
 * 选择人员门店的弹窗
 */
public class PersonnelStorePopup {
    private Context mContext;
    private PopupWindow mPopupWindow;
    private LayoutInflater inflate;
    private RelativeLayout layout_popup_close;
    public TextView tv_title;
    public TextView tv_complete;
    /**
     * Replaced by a new adapter on every showPopWindow call, so a reference kept from an earlier
     * show points at an adapter no longer attached to the visible list.
     */
    public MyChosePersonnelStoreAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * list and ids are stored as passed in and handed straight to the adapter when the popup is
     * shown.
     */
    private List<StoreBean> list;
    private List<String> ids;
    public View view_bg;

    public PersonnelStorePopup(Context context, List<StoreBean> list, List<String> ids) {
        this.mContext = context;
        this.list = list;
        this.ids = ids;
        inflate = LayoutInflater.from(context);
    }

    public void dismissPop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 显示popupWin
     */
    public void showPopWindow() {
        // Any earlier popup is dismissed first; its dismiss listener resets the window alpha to 1,
        // and the new dimming is applied after that call.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        backgroundAlpha(0.5f);
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the popup take key input, such as the back key, while it is shown.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        ViewGroup mContentView = (ViewGroup) inflate.inflate(R.layout.item_popwind_chose_personnel_store,
                null);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerView);
        tv_complete = (TextView) mContentView.findViewById(R.id.tv_complete);
        tv_title = (TextView) mContentView.findViewById(R.id.tv_title);

        view_bg = (View) mContentView.findViewById(R.id.view_popup_bg);
        layout_popup_close = (RelativeLayout) mContentView.findViewById(R.id.layout_popup_close);
        mPopupWindow.setContentView(mContentView);
        // Centred on the decor view with zero offsets; with MATCH_PARENT width and height it
        // covers the whole window.
        mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The listener catches every way the popup closes, including both click handlers below, so
        // the dimming is always undone.
        mPopupWindow.setOnDismissListener(new PopDismissListener());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        adapter = new MyChosePersonnelStoreAdapter(R.layout.item_popup_chose_personnel_store, list, ids);
        recyclerView.setAdapter(adapter);

        layout_popup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtils reports as repeats for this view id are ignored.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window behind the popup: 0.5 dims it and 1
        // restores it.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * 添加pop弹出窗口关闭事件，主要是实现关闭时改变背景的透明度
     */
    private class PopDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

}

/*
 * Shows a full-screen, centred popup that lists StoreBean entries through
 * MyChosePersonnelStoreAdapter, with the given ids passed to that adapter. Nothing is built until
 * showPopWindow is called. The public tv_complete, tv_title, view_bg and adapter are assigned only
 * there, so callers must wire them after that call. The activity is dimmed while the popup is
 * open. The close area, the background view and dismissPop each close it, and PopDismissListener
 * restores the alpha.
 */
package com.quanovo.chejiandan.lf.dialog;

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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.MyChosePersonnelStoreAdapter;
import com.quanovo.chejiandan.bean.StoreBean;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.List;

/**
 * 员工门店选择器
 */
public class PayStatePopup {

    private RecyclerView recyclerView;
    public TextView tv_complete, tv_title;
    public View view_bg;
    public MyChosePersonnelStoreAdapter adapter;
    private Context mContext;
    private PopupWindow mPopupWindow;
    private List<StoreBean> list;
    /**
     * Passed unchanged to the adapter together with list. Neither is copied here.
     */
    private List<String> ids;

    private RelativeLayout layout_popup_close;
    private LayoutInflater inflate;

    /**
     * mContext must be an Activity, because backgroundAlpha casts it.
     */
    public PayStatePopup(Context mContext, List<StoreBean> list, List<String> ids) {
        this.mContext = mContext;
        this.list = list;    //选择门店
        this.ids = ids;
        this.inflate = LayoutInflater.from(mContext);
    }

    public void dismissPop() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 显示弹窗
     */
    public void showPopWindow() {
        // Closing the previous window first keeps repeated calls from stacking popups. Its dismiss
        // listener resets alpha to 1 before the next line dims the window again.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        backgroundAlpha(0.5f);
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        //设置动画效果
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        View view = inflate.inflate(R.layout.item_popwind_chose_personnel_store, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_complete = view.findViewById(R.id.tv_complete);
        tv_title = view.findViewById(R.id.tv_title);
        view_bg = view.findViewById(R.id.view_popup_bg);
        layout_popup_close = view.findViewById(R.id.layout_popup_close);
        mPopupWindow.setContentView(view);
        //菜单显示位置
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        mPopupWindow.setOnDismissListener(new PopDismissListener());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        // A new adapter is built on every show, so any reference a caller kept from an earlier
        // show no longer drives the list.
        adapter = new MyChosePersonnelStoreAdapter(R.layout.item_popup_chose_personnel_store, list, ids);
        recyclerView.setAdapter(adapter);

        layout_popup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isDoubleClick reports a repeat tap for this view id, the tap is ignored and
                // the popup stays open.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * 设置屏幕的背景透明度
     *
     * @param bgAlpha 0-1
     */
    public void backgroundAlpha(float bgAlpha) {
        // This throws ClassCastException if the constructor was given a Context that is not an
        // Activity.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private class PopDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

}

/*
 * Shows a bottom sheet that lists the supplied in/out type entries under a caller-given title and
 * hands the tapped entry to the callback. The constructor dims the activity, builds the adapter,
 * and then shows and fills the popup. The search box and add button of the shared layout are
 * hidden. A tap on an entry or on the close area dismisses the popup, and dismissal restores full
 * window opacity.
 */
package com.quanovo.chejiandan.lf.dialog.order;

import android.annotation.SuppressLint;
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
import com.quanovo.chejiandan.lf.adapter.order.SelectInOutTypeAdapter;
import com.quanovo.chejiandan.lf.bean.order.InOutTypeObject;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

/**
 * 描述:工单选择出入库类型
 */

public class SelectInOutTypeDialog {
    private PopupWindow mPopupWindow;
    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private SelectInOutTypeAdapter mInOutTypeAdapter;
    private ArrayList<InOutTypeObject> list = new ArrayList<>();
    private String title = "";
    private TextView txt_name;

    public SelectInOutTypeDialog(Context context, Activity activity, String title, ArrayList<InOutTypeObject> list, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        // The caller's list replaces the default empty list and becomes the adapter's data through
        // setNewData in loadView.
        this.list = list;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.item_popup_shop, null);
        // The adapter is created before loadView so loadView can attach it to the RecyclerView and
        // register its item click listener.
        mInOutTypeAdapter = new SelectInOutTypeAdapter(R.layout.item_operate_select_brand);
        loadView(view);
    }

    private void loadView(View view) {
        int dialogHeight;
        if (isNavigationBarExist(activity))
            dialogHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        else
            dialogHeight = ScreenUtils.getScreenHeight();
        // Worked example: with a 2340 px screen and a 126 px navigation bar, the sheet is full
        // width and (2340 - 126) * 0.8 = 1771 px tall after truncation.
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (dialogHeight * 0.8));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // When a navigation bar is detected, the sheet is lifted by its height so it sits above
        // the bar; otherwise it touches the bottom edge.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        //搜索框隐藏
        LinearLayout layout_search = view.findViewById(R.id.layout_search);
        layout_search.setVisibility(View.GONE);
        txt_name = view.findViewById(R.id.txt_name);
        TextView txt_add = view.findViewById(R.id.txt_add);
        txt_add.setVisibility(View.GONE);
        txt_name.setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(mInOutTypeAdapter);
        mInOutTypeAdapter.setNewData(list);
        //关闭
        LinearLayout ll_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        //item点击
        mInOutTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The entry is read from the adapter's own data at the clicked position and
                // reported as an InOutTypeObject.
                InOutTypeObject inOutType = (InOutTypeObject) baseQuickAdapter.getData().get(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(inOutType, "");
                }
                mPopupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        // Restores full opacity whichever way the sheet closes: an item tap, the close area, or an
        // outside touch.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 添加黑色半透明背景
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind the sheet and 1
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Scans the decor view's direct children for one whose id entry name is
     * navigationBarBackground; children with no id are skipped, and no match returns false.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String resourceEntryName = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if (("navigationBarBackground").equals(resourceEntryName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

/*
 * Shows a bottom popup that lists exchangeable goods, dims the host activity while it is open and
 * reports the goods row whose commit button was tapped. The constructor does all the work:
 * initView dims the window and inflates the layout, and loadView sizes the popup, shows it at
 * once, fills the list and wires the listeners. No separate show call exists, so building the
 * object opens the popup. The dismiss listener restores full window alpha, undoing the dimming
 * from initView.
 */
package com.quanovo.chejiandan.lf.dialog.integral;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.integral.IntegralGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.integral.IntegralGoodsBean;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import java.util.ArrayList;

/**
 * 积分兑换商品列表弹框
 */
public class IntegralGoodsListDialog {
    private final Context context;
    private final Activity activity;
    private PopupWindow mPopupWindow;
    private RecyclerView recyclerView;
    private IntegralGoodsAdapter adapter;
    private IDialogInterface iDialogInterface;
    private LinearLayout dismissLayout;
    /**
     * Passed straight to the adapter; may be null or empty, in which case the empty view is shown.
     */
    private ArrayList<IntegralGoodsBean> list;

    /**
     * The popup is already visible when this returns, so `activity` must have a window that can
     * show it.
     */
    public IntegralGoodsListDialog(Context context, Activity activity,ArrayList<IntegralGoodsBean> list,IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.list=list;
        this.iDialogInterface=iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View wheelViewGg = View.inflate(context, R.layout.item_popup_integral_goods, null);
        loadView(wheelViewGg);
    }

    /*对popupwindow行视图进行响应处理，以及计算popupwindow的高度*/
    private void loadView(final View wheelViewGg) {
        // 计算pop高度
        int height = (int) ((isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()
                : ScreenUtils.getScreenHeight()) * 0.8);
        // The height is 80% of the usable screen height. With a 2000 px screen and a 100 px
        // navigation bar, it is (2000 − 100) × 0.8 = 1520 px. Without a navigation bar it would be
        // 2000 × 0.8 = 1600 px.
        mPopupWindow = new PopupWindow(wheelViewGg, ScreenUtils.getScreenWidth(), height);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // With clipping off, the popup may be placed partly outside the screen bounds. This
        // matters because it is offset upward by the navigation bar height.
        mPopupWindow.setClippingEnabled(false);
        // 设置popupwindow出现和消失动画
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // 在底部显示
        mPopupWindow.showAtLocation(wheelViewGg, Gravity.BOTTOM, 0,
                isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        // Views are looked up after showAtLocation, so the popup is on screen before its list is
        // filled.
        dismissLayout = wheelViewGg.findViewById(R.id.ll_popup_dismiss);
        recyclerView=wheelViewGg.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 1)));
        adapter=new IntegralGoodsAdapter(R.layout.item_integral_goods);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        // The empty view is set only for an initially null or empty list, since the list is never
        // reloaded.
        if(list==null || list.size()<1) setEmptyLayout();
        setListener();
        // This pairs with backgroundAlpha(0.5f) in initView. Every way of closing, whether the
        // dismiss area, a commit tap or the system, restores alpha 1.0.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    private void setEmptyLayout() {
        adapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * An emptyResId of 0 selects the default empty image; any other value is used as the image
     * resource.
     */
    protected View showEmptyView(String tip, int emptyResId) {
        View emptyView = View.inflate(context, R.layout.empty_layout, null);
        TextView tv = emptyView.findViewById(R.id.tv_dataEmpty);
        tv.setText(tip);
        ImageView img = emptyView.findViewById(R.id.img_dataEmpty);
        if (emptyResId == 0)
            img.setBackgroundResource(R.mipmap.pic_empty);
        else
            img.setBackgroundResource(emptyResId);
        return emptyView;
    }

    protected void setListener() {
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        // Only taps on the txt_commit child act. The popup is dismissed first, then the callback
        // gets the tapped bean and an empty tag.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.txt_commit) {
                    IntegralGoodsBean bean= (IntegralGoodsBean) adapter.getItem(position);
                    mPopupWindow.dismiss();
                    if(iDialogInterface!=null) iDialogInterface.onConfirm(bean,"");
                }
            }
        });
    }

    /*设置背景灰色*/
    public void backgroundAlpha(float bgAlpha) {
        // Changing the activity window's alpha dims everything behind the popup, since the popup
        // has its own window.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否存在虚拟导航栏
     *
     * @param activity
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // The method scans only the decor view's direct children for one whose resource entry name
        // is navigationBarBackground. It returns false if no child matches.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped, because they have no resource name to look
                // up.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same as the protected overload, but with the fixed no-data tip text.
     */
    private View showEmptyView(int emptyResId) {
        View emptyView = View.inflate(context, R.layout.empty_layout, null);
        TextView tv = emptyView.findViewById(R.id.tv_dataEmpty);
        tv.setText("暂无数据");
        ImageView img = emptyView.findViewById(R.id.img_dataEmpty);
        if (emptyResId == 0)
            img.setBackgroundResource(R.mipmap.pic_empty);
        else
            img.setBackgroundResource(emptyResId);
        return emptyView;
    }
}

/*
 * Shows a bottom-anchored popup that lists member levels fetched from the server, and reports the
 * tapped level to the caller. The constructor does all the work. It dims the host activity window
 * and inflates the layout. It then sizes and shows the popup, wires the views and starts the first
 * request. Each request builds a new observer, which stores the response in levelBean, fills the
 * adapter and ends the pull-to-refresh animation. A failed request shows a placeholder instead.
 * Dismissing the popup by any path restores the window alpha to 1.
 */
package com.quanovo.chejiandan.lf.dialog.member;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.member.MemberLevelAdapter;
import com.quanovo.chejiandan.lf.bean.member.MemberLevelBean;
import com.quanovo.chejiandan.lf.bean.member.MemberLevelItemBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MemberLevelListDialog {

    /**
     * Last successful response. The row-click handler reads its setting value as the second
     * argument to onConfirm.
     */
    private MemberLevelBean levelBean;
    private String title = "";//标题
    private PopupWindow mPopupWindow;
    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;
    private TextView txt_name;
    private SpringView springView;
    private MemberLevelAdapter mMemberLevelAdapter;
    private EditText etInput;
    private BaseObserver<MemberLevelBean> levelObserver;

    public MemberLevelListDialog(Context context, Activity activity, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.title = title;
        initView();
    }

    /**
     * The popup is dimmed and the adapter created, with no rows yet, before loadView shows the
     * popup and binds the adapter to the RecyclerView.
     */
    private void initView() {
        backgroundAlpha(0.5f);
        View dailogView = View.inflate(context, R.layout.item_popup_brand, null);
        mMemberLevelAdapter = new MemberLevelAdapter(R.layout.item_layout_operate_cardmoney, null);
        loadView(dailogView);
    }

    private void loadView(View dailogView) {
        // With a navigation bar present, the height is 80% of the screen minus that bar, and the
        // bar height becomes the y offset so the popup sits above it. Example: a 2000 px screen
        // with a 120 px bar gives (2000 - 120) * 0.8 = 1504 px, shown 120 px above the bottom
        // edge.
        int navigationBarHeight = 0;
        int screenHeight = 0;
        if (isNavigationBarExist(activity)) {
            screenHeight = (int) ((ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight()) * 0.8);
            //判断是否存底部栏
            navigationBarHeight = Utils.getNavigationBarHeight(context);
        } else {
            screenHeight = (int) ((ScreenUtils.getScreenHeight()) * 0.8);
        }
        // Full screen width, so the sheet spans edge to edge.
        mPopupWindow = new PopupWindow(dailogView, ScreenUtils.getScreenWidth(), screenHeight);
        // A non-null background plus focusable lets outside touches and Back close the popup,
        // which then runs the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        // Clipping is off so the offset window may be placed against the system bar area without
        // being pushed back on screen.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(dailogView, Gravity.BOTTOM, 0, navigationBarHeight);

        txt_name = dailogView.findViewById(R.id.txt_name);
        TextView txt_add = dailogView.findViewById(R.id.txt_add);
        springView = dailogView.findViewById(R.id.springView);
        // This dialog uses neither the search row nor the add button of the shared layout.
        dailogView.findViewById(R.id.layout_search).setVisibility(View.GONE);
        txt_add.setVisibility(View.GONE);
        txt_name.setText(title);
        RecyclerView mRecyclerView = dailogView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mMemberLevelAdapter);
        LinearLayout ll_popup_dismiss = dailogView.findViewById(R.id.ll_popup_dismiss);

        springView.setHeader(new DefaultHeader(context));

        etInput = dailogView.findViewById(R.id.edt_popup_query_input);

        // The first load passes true and pull actions pass false; BaseObserver decides what that
        // flag controls.
        setCarListData(true);

        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        springView.setListener(new SpringView.OnFreshListener() {
            //刷新
            @Override
            public void onRefresh() {
                // The request takes no page argument, so refresh and load-more both fetch the
                // whole list again and replace the rows.
                setCarListData(false);
            }

            //加载
            @Override
            public void onLoadmore() {
                setCarListData(false);
            }
        });

        mMemberLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows come only from onSuccess, which assigns levelBean before setting data, so
                // levelBean is non-null whenever a row can be tapped.
                MemberLevelItemBean item = (MemberLevelItemBean) adapter.getItem(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(item, levelBean.getSetting().getcLExpireDate());
                }
                mPopupWindow.dismiss();
            }
        });
        //设置背景色
        backgroundAlpha(0.5f);
        // Covers every way the popup closes (row tap, dismiss area, outside touch, Back), so the
        // dim never outlives the popup.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void setCarListData(boolean isShow) {
        levelObserver = new BaseObserver<MemberLevelBean>(context, isShow) {
            @Override
            public void onSuccess(MemberLevelBean levelBean) {
                // Called on the main thread (see observeOn below), so the adapter and SpringView
                // can be touched directly.
                MemberLevelListDialog.this.levelBean = levelBean;
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // For an empty list the old rows are cleared and the empty view is set.
                mMemberLevelAdapter.setNewData(levelBean.getLevel());
                // An empty result clears the rows and sets the placeholder.
                if (levelBean.getLevel().size() == 0) {
                    setEmptyLayout();
                }
            }

            @Override
            public void onFailure(String message) {
                // BaseQuickAdapter shows the empty view only while it has no rows, so rows from an
                // earlier load stay visible after a failed refresh.
                super.onFailure(message);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();
            }
        };
        // Network work runs on the io scheduler; results come back on the Android main thread.
        RetrofitUtil.getInstance().getApiService().getMemberLevelList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(levelObserver);
    }

    private void setEmptyLayout() {
        // A new placeholder view is inflated on each call.
        mMemberLevelAdapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    //加载空布局
    protected View showEmptyView(String string, int imgRes) {
        // An imgRes of 0 selects the default empty picture; any other value is used as a drawable
        // resource id.
        View inflate = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView txt_add = inflate.findViewById(R.id.tv_dataEmpty);
        txt_add.setText(string);
        ImageView img_empty = inflate.findViewById(R.id.img_dataEmpty);
        if (imgRes == 0) {
            img_empty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img_empty.setBackgroundResource(imgRes);
        }
        return inflate;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 检查当前Activity是否存在NavigationBar
     */
    public static boolean isNavigationBarExist(Activity activity) {

        // Scans the decor view's direct children for one whose id resource entry name is
        // "navigationBarBackground". Children without an id are skipped, because looking up the
        // name of NO_ID would throw.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();

        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}

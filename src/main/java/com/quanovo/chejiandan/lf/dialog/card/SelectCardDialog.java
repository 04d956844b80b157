/*
 * Opens a bottom sheet covering 80 % of the usable screen height that lists cards fetched from the
 * server and returns the one tapped. Construction runs everything in order: optional dimming,
 * inflating the layout, creating the adapter, showing and wiring the popup, then starting the
 * network request whose result fills the adapter. Picking an item sends its bean to the
 * IDialogInterface callback and dismisses, and the dismiss listener brings the window's opacity
 * back when dimming was requested. Navigation-bar detection adjusts both the height and the
 * vertical position of the sheet.
 */
package com.quanovo.chejiandan.lf.dialog.card;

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
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.card.SelectCardAdapter;
import com.quanovo.chejiandan.lf.bean.card.CardNameItemBean;
import com.quanovo.chejiandan.lf.bean.card.CardNameListBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectCardDialog {
    /**
     * 上下文
     */
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private IDialogInterface iDialogInterface;
    private TextView txt_name;
    private String title = "";
    private SelectCardAdapter mSelectCardAdapter;
    /**
     * When true the activity window is dimmed to half opacity while the popup is open and restored
     * on dismiss.
     */
    private boolean isAlpha;

    public SelectCardDialog(Context context, Activity activity, boolean isAlpha, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.isAlpha = isAlpha;
        this.title = title;
        initView();
    }

    private void initView() {
        if (isAlpha) {
            // 透明度
            backgroundAlpha(0.5f);
        }
        View conentView = View.inflate(context, R.layout.item_popup_shop, null);
        // The adapter must exist before loadView, which attaches it to the list and sets its click
        // listener; it stays empty until getCardSystem delivers data.
        mSelectCardAdapter = new SelectCardAdapter(R.layout.item_operate_select_brand);

        loadView(conentView);

        // The request starts after the popup is already showing, so the list appears empty until
        // the response arrives.
        getCardSystem();
    }

    private void loadView(View view) {
        // 获取屏幕的高度
        int screenHeight;
        // Usable height excludes the navigation bar when one is present; e.g. a 2000 px screen
        // with a 120 px bar gives 1880, and 80 % of that truncates to 1504 px for the popup.
        if (isNavigationBarExist(activity)) {
            screenHeight = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            screenHeight = ScreenUtils.getScreenHeight();
        }
        int popupHeight = (int) (screenHeight * 0.8); //窗口高度
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置PopupWindow可以获取焦点
        mPopupWindow.setFocusable(true);
        // 允许PopupWindow超出屏幕边界
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // 有虚拟导航栏时显示在导航栏之上
        int yPos;
        // Gravity.BOTTOM with a y offset equal to the navigation bar height lifts the sheet so its
        // bottom edge sits above the bar instead of behind it.
        if (isNavigationBarExist(activity)) {
            yPos = Utils.getNavigationBarHeight(context);
        } else {
            yPos = 0;
        }
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, yPos);

        // The shared layout's search box and add button are hidden; only the title and the list
        // are used here.
        LinearLayout layout_search = view.findViewById(R.id.layout_search);
        layout_search.setVisibility(View.GONE);
        txt_name = view.findViewById(R.id.txt_name);
        TextView txt_add = view.findViewById(R.id.txt_add);
        txt_add.setVisibility(View.GONE);
        txt_name.setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // 列表
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(mSelectCardAdapter);

        LinearLayout ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mSelectCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap the helper reports as a repeat on the same view id is dropped, so the
                // callback does not fire twice for one selection.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The chosen CardNameItemBean is passed to onConfirm with an empty string, then
                // the popup closes.
                CardNameItemBean cardNameItemBean = (CardNameItemBean) adapter.getData().get(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(cardNameItemBean, "");
                }
                mPopupWindow.dismiss();
            }
        });
        if (isAlpha) {
            // 透明度
            backgroundAlpha(0.5f);
        }
        // Dimming is undone only here, so whichever path calls dismiss (item tap or the dismiss
        // area) brings the window back to full opacity.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isAlpha) {
                    backgroundAlpha(1f);
                }
            }
        });
    }

    /**
     * 获取卡列表
     */
    public void getCardSystem() {
        // On success the response items replace the adapter's data wholesale; the request runs on
        // the io scheduler and the result is delivered on the main thread, where updating the
        // adapter is allowed.
        BaseObserver<CardNameListBean> commonObserver = new BaseObserver<CardNameListBean>(context, true) {
            @Override
            public void onSuccess(CardNameListBean beanList) {
                mSelectCardAdapter.setNewData(beanList.getItems());
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .getCardSystem()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonObserver);
    }

    /**
     * Sets the opacity of the whole activity window, from 0 transparent to 1 opaque; the dismiss
     * listener passes 1 to undo the dim.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    //判断是否存在虚拟导航栏
    public static boolean isNavigationBarExist(Activity activity) {
        // Looks for a direct child of the decor view whose resource entry name is
        // navigationBarBackground; children without an id are skipped, and false is returned when
        // none matches.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

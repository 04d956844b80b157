/*
 * Shows a PopupWindow anchored to the bottom, 80% of the usable screen height, that lists
 * repayment history records in a RecyclerView while dimming the activity. It first displays the
 * list passed to the constructor. A pull-down on the SpringView reloads the records for the stored
 * id through Retrofit and RxJava and replaces the adapter data. Tapping the ll_popup_dismiss area
 * reports status "clean" through IDialogInterface and closes the popup, and any dismissal restores
 * window alpha. An empty view is set when a list is empty or a request fails.
 */
package com.quanovo.chejiandan.lf.dialog.accountsreceivable;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.accountsreceivable.AccountsReceivableHistoryAdapter;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableHistoryBean;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Constructing an instance shows the popup at once. list must not be null, because its size is
 * read during setup.
 */
public class SelectAccountsHistoryDialog {

    private PopupWindow mPopupWindow;
    private Context context;
    private Activity activity;
    private ArrayList<AccountsReceivableHistoryBean> listData;
    private RecyclerView recyclerView;
    private SpringView springView;
    private LinearLayout linearLayout;
    private IDialogInterface iDialogInterface;
    private AccountsReceivableHistoryAdapter adapter;
    /**
     * Record id sent as the "id" parameter of every refresh request.
     */
    private String id;
    /**
     * Kept so that a new refresh can destroy the previous observer before subscribing again.
     */
    private BaseObserver<ArrayList<AccountsReceivableHistoryBean>> baseObserver;
    private int mPage = 1;
    private boolean isFirst = true;
    private Map<String, Object> map;

    public SelectAccountsHistoryDialog(Context context, Activity activity, ArrayList<AccountsReceivableHistoryBean> list, String id, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.listData = list;
        this.id = id;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View contentView = View.inflate(context, R.layout.dialog_account_receivable_history, null);
        loadView(contentView);
    }

    private void loadView(View contentView) {
        // The usable height excludes the navigation bar when one is found and is then cut to 80%,
        // e.g. (1920 - 144) * 0.8 = 1420.8, truncated to 1420.
        int height = 0;
        if (isNavigationBarExist(activity)) {
            height = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
        } else {
            height = ScreenUtils.getScreenHeight();
        }
        height = (int) (height * 0.8);
        mPopupWindow = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        recyclerView = contentView.findViewById(R.id.account_his_dialog);
        springView = contentView.findViewById(R.id.springView_dialog);
        linearLayout = contentView.findViewById(R.id.ll_popup_dismiss);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created without data and is filled from listData right after it is
        // attached.
        adapter = new AccountsReceivableHistoryAdapter(R.layout.item_accounts_receivable_select_history, null);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(listData);
        if (listData.size() == 0) adapter.setEmptyView(showEmptyView(0));

        springView.setHeader(new DefaultHeader(context));
        // The footer is disabled, so only pull-to-refresh triggers queryRepaymentHistory, and
        // onLoadmore does nothing.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                queryRepaymentHistory();
            }

            @Override
            public void onLoadmore() {
            }
        });

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return; // 处理完点击操作忽略之后的多次点击
                }
                // Sends an empty payload with the status "clean" before dismissing.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "clean");
                }
                mPopupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    //查询收款历史列表
    private void queryRepaymentHistory() {
        // A new map holding only the id is built for each request.
        map = new HashMap<>();
        map.put("id", id);
        // 先取消上一次的网络请求
        if (baseObserver != null) baseObserver.destroy();
        // isFirst is passed to BaseObserver unchanged; nothing in this class sets it to anything
        // but true.
        baseObserver = new BaseObserver<ArrayList<AccountsReceivableHistoryBean>>(context, isFirst) {

            @Override
            public void onSuccess(ArrayList<AccountsReceivableHistoryBean> stringBeans) {
                // Every outcome ends the SpringView refresh animation first, so the header does
                // not stay pulled down.
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Results replace the list rather than being appended, and an empty result gets
                // the placeholder view.
                listData = stringBeans;
                adapter.setNewData(stringBeans);
                if (listData.size() == 0) adapter.setEmptyView(showEmptyView(0));
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failures and errors run the base handling first, then end the refresh and set
                // the default empty view. The rows already in the adapter are left as they are.
                super.onFailure(errorMsg);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout(0);
            }
        };
        // The network call runs on the io scheduler, and results are delivered on the main thread,
        // where the callbacks touch views.
        RetrofitUtil.getInstance().getApiService().queryRepaymentHistory(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    private void setEmptyLayout(int pic) {
        adapter.setEmptyView(showEmptyView(pic));
    }

    /**
     * pic 0 selects the default pic_empty image; any other value is used as a drawable resource
     * id.
     */
    private View showEmptyView(int pic) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        ((TextView) emptyView.findViewById(R.id.tv_dataEmpty)).setText("暂无数据");
        ImageView imageView = emptyView.findViewById(R.id.img_dataEmpty);
        if (pic == 0) {
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(pic);
        }
        return emptyView;
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
    /**
     * Same navigation-bar check as in AccountsReceivableListDialog: it matches a decor-view child
     * whose resource entry name is "navigationBarBackground".
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String resourceEntryName =
                            activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(resourceEntryName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}

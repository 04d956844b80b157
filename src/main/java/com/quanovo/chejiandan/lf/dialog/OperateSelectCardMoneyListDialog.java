/*
 * Shows a bottom popup list of card/coupon money entries, fetched page by page from the server and
 * filtered by the text typed in the search box. Tapping a row passes that entry to the
 * IDialogInterface callback and closes the popup. The constructor does all the work: it dims the
 * activity window, builds and shows the popup, wires the views and sends the first request. mPage
 * is shared by the refresh, load-more and search handlers and the response callback: refresh and
 * search set it back to 1, and it advances only after a non-empty page arrives.
 */
package com.quanovo.chejiandan.lf.dialog;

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
import com.quanovo.chejiandan.adapters.OperateCardMoneyAdapter;
import com.quanovo.chejiandan.bean.OperateCardMoneyBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 筛选卡券（消耗，直接直接金额）
 */
public class OperateSelectCardMoneyListDialog {
    /**
     * Starts with no data; each response either replaces its rows or appends to them.
     */
    private OperateCardMoneyAdapter mOperateCardMoneyAdapter;
    private PopupWindow mPopupWindow;
    private EditText etInput;
    private BaseObserver<List<OperateCardMoneyBean>> mOperateCardMoneyObserver;
    private Map<String, Object> map;
    /**
     * Next page to request. After pages 1 and 2 have loaded it is 3, so load-more asks for page 3.
     */
    private int mPage = 1;
    private boolean isFirst = true;

    private Activity activity;
    private Context context;
    private IDialogInterface iDialogInterface;
    private TextView txt_name;
    private SpringView springView;
    private String title = "";
    /**
     * When true, the add button in the header is made visible; otherwise it keeps the visibility
     * set in the layout.
     */
    private boolean isAdd = false;//是否要新增

    /**
     * The popup is shown from inside the constructor, so creating the object is enough to open it.
     * The activity is used for window dimming and navigation-bar detection.
     */
    public OperateSelectCardMoneyListDialog(Context context, Activity activity, boolean isAdd, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.isAdd = isAdd;
        this.title = title;
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // Dims the activity behind the popup; the dismiss listener sets it back to 1.
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.item_popup_brand, null);
        mOperateCardMoneyAdapter = new OperateCardMoneyAdapter(R.layout.item_layout_operate_cardmoney, null);

        loadView(view);
    }

    private void loadView(final View view) {
        // Subtracts the navigation bar when present. For example, a 2000 px screen with a 120 px
        // bar gives 1880 px, so the popup is 1504 px tall (80%).
        int height = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), (int) (height * 0.8));

        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable lets the search EditText inside the popup receive keyboard input.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);

        // Raises the bottom edge by the navigation-bar height so the popup sits above the bar
        // instead of under it.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        txt_name = view.findViewById(R.id.txt_name);
        TextView txtAdd = view.findViewById(R.id.txt_add);
        springView = view.findViewById(R.id.springView);

        if (isAdd) {
            txtAdd.setVisibility(View.VISIBLE);
        }
        txt_name.setText(title);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mOperateCardMoneyAdapter);

        LinearLayout mLlDismiss = view.findViewById(R.id.ll_popup_dismiss);

        springView.setHeader(new DefaultHeader(context));

        etInput = view.findViewById(R.id.edt_popup_query_input);

        // First load shows the loading indicator. mPage is still 1, so the result replaces the
        // empty list.
        setCarListData(true);

        mLlDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the list rather than append to it.
                mPage = 1;
                setCarListData(false);
            }

            @Override
            public void onLoadmore() {
                // Sends the current mPage, which already points past the last page that loaded.
                setCarListData(false);
            }
        });

        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A new search starts again from page 1 with the new text.
                mPage = 1;
                setCarListData(true);
            }
        });

        mOperateCardMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OperateCardMoneyBean bean = mOperateCardMoneyAdapter.getItem(position);

                // The entry is passed with an empty tag. The popup closes even when no callback
                // was given.
                if (iDialogInterface != null)
                    iDialogInterface.onConfirm(bean, "");

                mPopupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        // Every way of closing the popup goes through this listener, so the dimming is always
        // undone.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 卡券列表
     */
    private void setCarListData(boolean showLoading) {
        // The typed name is sent with the page; mPage also decides whether results replace or
        // extend the list.
        map = new HashMap<>();
        map.put("name", etInput.getText().toString());
        map.put("page", mPage);
        map.put("limit", 10);

        mOperateCardMoneyObserver = new BaseObserver<List<OperateCardMoneyBean>>(context, showLoading) {
            @Override
            public void onSuccess(List<OperateCardMoneyBean> bean) {
                // Stops the refresh or load-more animation before the data is handled.
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // A non-empty page replaces the list (page 1) or is appended (later pages). An
                // empty page 1 clears the list and shows the placeholder. An empty later page only
                // shows a "no more" prompt and leaves mPage as it is.
                if (bean.size() > 0) {
                    if (mPage == 1) {
                        mOperateCardMoneyAdapter.setNewData(bean);
                    } else {
                        mOperateCardMoneyAdapter.addData(bean);
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mOperateCardMoneyAdapter.setNewData(bean);
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure or error the adapter's rows are not cleared. The spinner is stopped
                // and the placeholder view is set.
                super.onFailure(msg);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                setEmptyLayout();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                setEmptyLayout();
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // adapter changes in the observer run on the UI thread.
        RetrofitUtil.getInstance().getApiService().queryOperateCardmoneyList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardMoneyObserver);
    }

    /**
     * 设置空布局
     */
    private void setEmptyLayout() {
        mOperateCardMoneyAdapter.setEmptyView(showEmptyView("暂无数据", 0));
    }

    /**
     * 空列表
     */
    protected View showEmptyView(String key, int imgId) {
        View view_loadFail = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = view_loadFail.findViewById(R.id.tv_dataEmpty);
        textView.setText(key);

        ImageView imgEmpty = view_loadFail.findViewById(R.id.img_dataEmpty);
        // An imgId of 0 selects the default empty picture.
        if (imgId == 0) {
            imgEmpty.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imgEmpty.setBackgroundResource(imgId);
        }
        return view_loadFail;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断底部栏是否存在
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Checks the decor view's direct children for one whose resource entry name is
                // navigationBarBackground. Children without an id are skipped before the name
                // lookup.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 文字提示框
     */
    private void showTextDialog(String text) {
        // A plain alert with a single confirm button that does nothing beyond closing.
        new android.app.AlertDialog.Builder(context).setMessage(text).setPositiveButton("确定", null).show();
    }
}

/*
 * Shows a bottom sheet, 80% of the usable screen height, that lists suppliers fetched page by page
 * from a remote query, with a search box, pull-to-refresh and load-more paging. The constructor
 * sends the first request before loadView builds the popup, adapter and views. First load,
 * refresh, search and load-more all go through setSupplierListData, which shares mPage, map and
 * the single live observer. Tapping a row passes that item to the callback with "save". Tapping
 * the dismiss area passes an empty string with "clean". The activity window is dimmed to half
 * alpha while the sheet is open and set back to full alpha on dismiss.
 */
package com.quanovo.chejiandan.lf.dialog.transfer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.quanovo.chejiandan.adapters.OperateProcureSelectSupplierAdapter;
import com.quanovo.chejiandan.bean.OperateSupplierListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 类： 选择供应商dialog
 */
@SuppressLint("ShowToast")
public class SelectSupplierDialog {
    private Activity activity;
    private Context context;
    private PopupWindow mPopupWindow;
    private SpringView springView;
    private RecyclerView recyclerView;
    private OperateProcureSelectSupplierAdapter mOperateProcureSelectSupplierAdapter;
    private Map<String, Object> map;
    /**
     * Next page to request. It starts at 1, refresh and search reset it to 1, and it is
     * incremented only after a non-empty page arrives.
     */
    private int mPage = 1;
    private EditText etInput;
    private LinearLayout linearLayout;
    /**
     * Holds only the newest request's observer. setSupplierListData calls destroy() on the
     * previous one before replacing it.
     */
    private BaseObserver<OperateSupplierListBean> mOperateSupplierListObserver;
    private IDialogInterface iDialogInterface;
    /**
     * Passed to BaseObserver as true for the very first request only, then cleared after every
     * subscribe.
     */
    private boolean isFirst = true;

    public SelectSupplierDialog(Context context, Activity activity, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        // The request is sent before loadView creates the adapter. Its result is delivered through
        // observeOn(mainThread), so it is handled in a later main-thread message, not inside this
        // call.
        setSupplierListData("");
        backgroundAlpha(0.5f);
        View view = View.inflate(context, R.layout.dialog_sheet_select_supplier, null);
        loadView(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void loadView(View view) {
        // Example: with a 2000 px screen and a 120 px navigation bar, height is 1880 and
        // displayHeight is (int)(1880 * 0.80) = 1504.
        int height = isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight();
        //设置显示的大小
        int displayHeight = (int) (height * 0.80);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), displayHeight);
        // A non-null background together with setFocusable(true) lets outside touches and the back
        // key dismiss the popup on older platform versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //初始化相关view
        etInput = view.findViewById(R.id.et_input);
        recyclerView = view.findViewById(R.id.recyclerView_dialog);
        springView = view.findViewById(R.id.springView_dialog);
        linearLayout = view.findViewById(R.id.ll_popup_dismiss);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Created with no data; rows arrive later through setNewData or addData in the observer.
        mOperateProcureSelectSupplierAdapter = new OperateProcureSelectSupplierAdapter(R.layout.item_operate_procure_select_supplier, null);
        recyclerView.setAdapter(mOperateProcureSelectSupplierAdapter);
        etInput.setHint("请输入供应商搜索");
        springView.setHeader(new DefaultHeader(context));
        // The SpringView footer is turned off because paging is driven by the adapter's load-more
        // listener instead.
        springView.setEnableFooter(false);
        //设置刷新回调
        springView.setListener(new SpringView.OnFreshListener() {
            //刷新的监听
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list instead of being
                // appended to it.
                mPage = 1;
                setSupplierListData(etInput.getText().toString().trim());
            }

            //加载更多的监听
            @Override
            public void onLoadmore() {

            }
        });
        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(etInput);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                setSupplierListData(etInput.getText().toString().trim());
            }
        });
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps on the same view id are ignored, so the callback and dismiss run
                // once.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "clean");
                }
                mPopupWindow.dismiss();
            }
        });
        mOperateProcureSelectSupplierAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mPage is not reset here. After each non-empty response it already points at the
                // page after the last one loaded, and the current search text is reused.
                setSupplierListData(etInput.getText().toString().trim());
            }
        }, recyclerView);
        mOperateProcureSelectSupplierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The row's bean is taken by adapter position and handed to the caller before the
                // popup closes.
                OperateSupplierListBean.ItemsBean itemsBean = mOperateProcureSelectSupplierAdapter.getItem(position);
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(itemsBean, "save");
                }
                mPopupWindow.dismiss();
            }
        });
        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whichever way the popup was closed.
                backgroundAlpha(1);
            }
        });
    }


    /**
     * Builds a new query map on each call with the current page, a page size of 10 and isDeleted
     * 0. supplierName is added only when the trimmed search text is non-empty.
     */
    private void setSupplierListData(String data) {
        map = new HashMap<>(); //创建map
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("isDeleted", 0);
        if (!TextUtils.isEmpty(data)) {
            map.put("supplierName", data);
        }
        if (mOperateSupplierListObserver != null) {
            mOperateSupplierListObserver.destroy();
        }
        mOperateSupplierListObserver = new BaseObserver<OperateSupplierListBean>(context, isFirst) {
            @Override
            public void onSuccess(OperateSupplierListBean supplierList) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // Example: totalSize is 23. Page 1 replaces the list with 10 rows. Page 2 appends
                // to make 20, which is not 23, so loadMoreComplete is called. Page 3 appends 3 to
                // make 23, so loadMoreEnd stops further loads.
                if (supplierList.getItems().size() > 0) {
                    if (mPage == 1) {
                        mOperateProcureSelectSupplierAdapter.setNewData(supplierList.getItems());
                    } else {
                        mOperateProcureSelectSupplierAdapter.addData(supplierList.getItems());
                        if (supplierList.getTotalSize() == mOperateProcureSelectSupplierAdapter.getData().size()) {
                            mOperateProcureSelectSupplierAdapter.loadMoreEnd();
                        } else {
                            mOperateProcureSelectSupplierAdapter.loadMoreComplete();
                        }
                    }
                    // Advances only on non-empty responses, so an empty later page leaves mPage
                    // unchanged.
                    mPage++;
                } else {
                    if (mPage == 1) {
                        // An empty first page clears any rows from a previous search and shows the
                        // empty view.
                        mOperateProcureSelectSupplierAdapter.setNewData(supplierList.getItems()); //没有数据
                        setEmptyLayout(0);
                    } else {
                        // An empty later page appends nothing. It ends or completes load-more by
                        // comparing totalSize with the rows already held.
                        if (supplierList.getTotalSize() == mOperateProcureSelectSupplierAdapter.getData().size()) {
                            mOperateProcureSelectSupplierAdapter.loadMoreEnd();
                        } else {
                            mOperateProcureSelectSupplierAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                // A failed or errored request stops the refresh header, marks load-more as failed
                // and installs the empty view.
                super.onFailure(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateProcureSelectSupplierAdapter.loadMoreFail();
                setEmptyLayout(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateProcureSelectSupplierAdapter.loadMoreFail();
                setEmptyLayout(0);
            }
        };
        // The request runs on the io scheduler, and its results reach the observer on the main
        // thread, where the adapter and views can be touched.
        RetrofitUtil.getInstance().getApiService().queryOperateSupplierList(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//最后在主线程中执行
                .subscribe(mOperateSupplierListObserver);
        // Cleared after the first subscription, so every later observer is built with false.
        isFirst = false;
    }

    /**
     * 为Recycler填充空布局
     */
    private void setEmptyLayout(int EmptyDrawable) {
        // A new empty view is inflated on every call and replaces the adapter's previous one.
        View view = showEmptyView(EmptyDrawable);
        mOperateProcureSelectSupplierAdapter.setEmptyView(view); //没有数据;
    }

    @NonNull
    private View showEmptyView(int EmptyDrawable) {
        View view = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView emptyText = view.findViewById(R.id.tv_dataEmpty);
        emptyText.setText("暂无数据");
        ImageView emptyImg = view.findViewById(R.id.img_dataEmpty);
        // A value of 0 selects the default empty picture; otherwise it is used as a drawable
        // resource id.
        if (EmptyDrawable == 0) {
            emptyImg.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            emptyImg.setBackgroundResource(EmptyDrawable);
        }
        return view;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 while the sheet is shown and 1 after
        // dismiss.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否有navigationBar
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        // Scans only the decor view's direct children for one whose resource entry name is
        // "navigationBarBackground". Children with NO_ID are skipped because getResourceEntryName
        // throws for ids that are not resources.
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

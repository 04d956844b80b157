/*
 * Shows a bottom popup listing one customer's stored-value cards for a car, loaded in pages of
 * pageSize. It supports pull-to-refresh and load-more driven by the adapter. The constructor shows
 * the popup at once: initView dims the activity, and loadView sizes and wires it. setListener then
 * attaches the cancel, refresh and load-more handlers, and the first request goes out only when
 * customerId is non-empty. repariStoredValueCardList is the one loading path; callers set pageNo
 * before calling it, and its failure handlers roll back a load-more page that failed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.RepairStoreValueCardObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.adapter.operate.OperateStoredValueCardAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 弹出框，储值卡
 */
public class OperateStoredValueCardDialog {

    private Context context;
    private Activity activity;
    private RecyclerView list;
    private PopupWindow mPopupWindow;
    private LinearLayout dismissLayout;
    private SpringView refreshLayout;
    private OperateStoredValueCardAdapter adapter;

    private TextView nameTxt;

    private IDialogInterface iDialogInterface;
    private String title;

    private String customerId;
    private String carID;

    /**
     * Page the next request asks for; load-more raises it before the request, a failure lowers it
     * again, and refresh resets it to 1.
     */
    private int pageNo = 1;///当前请求页数
    /**
     * Sent as the request limit and also used as the last-page test: any page shorter than this
     * ends load-more.
     */
    private int pageSize = 20;

    /**
     * Creating the object shows the popup; customerId and carID are sent unchanged as request
     * filters.
     */
    public OperateStoredValueCardDialog(Context context, Activity activity, String customerId, String carID, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.customerId = customerId;
        this.carID = carID;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        loadView(View.inflate(context, R.layout.item_stored_value_card, null));
    }

    /*加载到页面上*/
    private void loadView(View mToCall) {
        int screenHeight = ScreenUtils.getScreenHeight();
        // 判断当前有无底部导航栏
        if (isNavigationBarExist(activity)) {
            // A 2000 px screen with a 120 px navigation bar yields a popup (2000 - 120) * 0.8 =
            // 1504 px high, truncated by the int cast.
            screenHeight = screenHeight - BarUtils.getNavBarHeight();
        }
        // 高度为可用屏幕高度的80%
        screenHeight = (int) (screenHeight * 0.8);
        // 自适应手机屏幕
        mPopupWindow = new PopupWindow(mToCall, ScreenUtils.getScreenWidth(), screenHeight);
        // 软键盘弹出时调整布局
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置可以获取焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        // 进入退出的动画
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // 设置在底部显示
        mPopupWindow.showAtLocation(mToCall, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        nameTxt = mToCall.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        // 取消按钮
        dismissLayout = mToCall.findViewById(R.id.ll_popup_dismiss);
        // The shared layout's search bar is hidden, so every request is filtered only by customer
        // and car.
        mToCall.findViewById(R.id.layout_search).setVisibility(View.GONE);
        refreshLayout = mToCall.findViewById(R.id.refresh_layout);
        list = mToCall.findViewById(R.id.list);

        // 设置 刷新效果
        refreshLayout.setHeader(new DefaultHeader(context));
        // With the footer turned off, SpringView's own load-more does not trigger, which is why
        // its onLoadmore is empty; paging comes from the adapter listener instead.
        refreshLayout.setEnableFooter(false);

        adapter = new OperateStoredValueCardAdapter();
        // 设置布局管理器
        list.setLayoutManager(new LinearLayoutManager(context));
        // 设置adpter
        list.setAdapter(adapter);

        setListener();

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // With an empty customerId the popup stays open with an empty list and a toast, and no
        // request is made.
        if (StringUtils.isEmpty(customerId)) {
            Toast.makeText(context, "客户id为空", Toast.LENGTH_SHORT).show();
            return;
        }

        repariStoredValueCardList(true);

    }

    protected void setListener() {

        // 取消
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 so the success handler replaces the list instead of
                // appending.
                pageNo = 1;
                repariStoredValueCardList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        // 设置加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request; if that request fails, the failure
                // handlers step it back.
                pageNo++;
                repariStoredValueCardList(false);
            }
        }, list);

    }

    private void repariStoredValueCardList(boolean isProgress) {
        // Records the page this call asked for, so the failure handlers can tell whether pageNo
        // still refers to it.
        final int requestPage = pageNo;
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("customerID", customerId);
        map.put("carID", carID);
        BaseObserver<RepairStoreValueCardObject> repairStoreValueCardListObserver = new BaseObserver<RepairStoreValueCardObject>(context, isProgress) {
            @Override
            public void onSuccess(RepairStoreValueCardObject object) {
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Trace: page 1 with 20 items replaces the list and calls loadMoreComplete;
                // load-more then asks for page 2, and 7 returned items are appended, and since 7 <
                // 20 loadMoreEnd stops further paging.
                if (!object.getItems().isEmpty()) {
                    if (pageNo == 1) {
                        adapter.setNewData(object.getItems());
                    } else {
                        adapter.addData(object.getItems());
                    }
                } else {
                    // An empty later page adds nothing, and the size check below still ends
                    // load-more since 0 < pageSize.
                    if (pageNo == 1) {
                        adapter.setNewData(object.getItems());
                        adapter.setEmptyView(showEmptyView(0));
                    }
                }
                if (object.getItems().size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }

            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Only a load-more page that is still current is rolled back: a failed page 3 sets
                // pageNo to 2, so the next load-more asks for 3 again, and page 1 is never
                // lowered.
                if (pageNo == requestPage && requestPage > 1) {
                    pageNo = requestPage - 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Marks load-more as failed rather than ended, leaving paging open.
                adapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (pageNo == requestPage && requestPage > 1) {
                    pageNo = requestPage - 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                adapter.loadMoreFail();
            }
        };
        // Each call builds its own observer; the network call runs on io and the handlers run on
        // the main thread.
        RetrofitUtil.getInstance().getApiService().queryOperateCardList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(repairStoreValueCardListObserver);
    }

    /**
     * Dims the activity window to 0.5 from initView and returns it to 1 once the popup is
     * dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断是否有底部导航栏
     *
     * @param activity
     * @return
     */
    public static boolean isNavigationBarExist(Activity activity) {

        // Looks for a direct child of the decor view whose resource entry name is
        // navigationBarBackground; children with NO_ID are skipped, and no match returns false.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();

        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID) {
                    String resourceEntryName = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(resourceEntryName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private View showEmptyView(int image) {
        // The text is always the fixed no-data message; 0 picks the default picture, any other
        // value is used as the image resource.
        View inflate = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView emptyText = inflate.findViewById(R.id.tv_dataEmpty);
        emptyText.setText("暂无数据");
        ImageView emptyImage = inflate.findViewById(R.id.img_dataEmpty);
        if (image == 0) {
            emptyImage.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            emptyImage.setBackgroundResource(image);
        }
        return inflate;
    }

}

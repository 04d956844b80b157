/*
 * Shows a bottom popup from which the user picks one deposit for a customer and car, loaded page
 * by page from the server. Construction dims the activity, builds the list and listeners, then
 * requests page one unless the customer id is empty. pageNo is shared state: pull-to-refresh
 * resets it to 1, load-more increments it, and a failed load rolls it back. onSuccess reads pageNo
 * to decide whether to replace or append rows. Deposits already in the caller's chosen list come
 * back marked as checked and cannot be picked again.
 */
package com.quanovo.chejiandan.lf.dialog.settlement;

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
import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.adapter.other.OrderDepositChooseAdapter;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DepositDialog {
    private Context context;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private LinearLayout dismissLayout;
    private OrderDepositChooseAdapter adapter;
    private RecyclerView list;
    private String title;
    private String customerId;
    private String carID;
    private TextView nameTxt;
    private SpringView refreshLayout;
    /**
     * The page currently requested. A value of 1 means the next result replaces the list instead
     * of being appended.
     */
    private int pageNo = 1;
    /**
     * Sent as limit, and also used to detect the last page.
     */
    private int pageSize = 20;
    private LinearLayout searchLayout;
    private IDialogInterface iDialogInterface;
    private OperateDepositListObject chosenDeposit;
    /**
     * Deposits the caller has already chosen; returned rows with a matching id are marked checked.
     */
    private ArrayList<OperateDepositListObject> depositListObjects;

    public DepositDialog(Context context, Activity activity, String customerId, String carID, ArrayList<OperateDepositListObject> depositListObjects, String title, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.title = title;
        this.carID = carID;
        this.customerId = customerId;
        this.depositListObjects = depositListObjects;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        backgroundAlpha(0.5f);
        View popupView = View.inflate(context, R.layout.item_stored_value_card, null);
        loadView(popupView);
    }

    private void loadView(View view) {
        int usableHeight = (isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight());
        // Uses 80 percent of the usable height: a 2000 px screen with a 120 px bar gives
        // (int)(1880 * 0.8) = 1504 px.
        int popupHeight = (int) (usableHeight * 0.8);
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), popupHeight);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, (isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0));
        nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        dismissLayout = view.findViewById(R.id.ll_popup_dismiss);
        searchLayout = view.findViewById(R.id.layout_search);
        // The layout's search row is hidden; the query here filters only by customer and car ids.
        searchLayout.setVisibility(View.GONE);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        list = view.findViewById(R.id.list);
        refreshLayout.setHeader(new DefaultHeader(context));
        // The SpringView footer is off; paging comes from the adapter's load-more listener
        // instead.
        refreshLayout.setEnableFooter(false);
        adapter = new OrderDepositChooseAdapter();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        setListener();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // With no customer id the list is never requested and stays empty, and a short toast
        // reports the missing id.
        if (StringUtils.isEmpty(customerId)) {
            Toast.makeText(context, "客户id为空", Toast.LENGTH_SHORT).show();
        } else {
            // Only this first load passes true as the observer flag; refresh and load-more pass
            // false.
            queryOperateDepositList(true);
        }
    }

    protected void setListener() {
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes onSuccess replace the rows rather than append
                // them.
                pageNo = 1;
                queryOperateDepositList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                chosenDeposit = (OperateDepositListObject) adapter.getItem(position);
                // A row is accepted only when it is not already chosen and its canUse value is the
                // string "1". Other taps are ignored and the popup stays open. The popup is
                // dismissed before the callback receives the deposit.
                if (!chosenDeposit.isCheck() && chosenDeposit.getCanUse().equals("1")) {
                    mPopupWindow.dismiss();
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm(chosenDeposit, "");
                    }
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so onSuccess appends; onFailure and onError undo
                // it if the load fails.
                pageNo++;
                queryOperateDepositList(false);
            }
        }, list);
    }

    private void queryOperateDepositList(boolean isShow) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        // The customer id is sent under the key id, alongside the car id and the paging values.
        map.put("id", customerId);
        map.put("carID", carID);
        BaseObserver<ArrayList<OperateDepositListObject>> observer = new BaseObserver<ArrayList<OperateDepositListObject>>(context, isShow) {
            @Override
            public void onSuccess(ArrayList<OperateDepositListObject> operateDepositListObjects) {
                if (refreshLayout != null) {
                    // Ends the spring refresh indicator before the rows are updated.
                    refreshLayout.onFinishFreshAndLoad();
                }
                if (operateDepositListObjects != null && operateDepositListObjects.size() > 0) {
                    for (OperateDepositListObject bean : operateDepositListObjects) {
                        // Marks rows by comparing ids against every already chosen deposit, so a
                        // row chosen earlier shows as checked. The cost grows with the size of
                        // both lists.
                        for (OperateDepositListObject chosen : depositListObjects) {
                            if (bean.getId().equals(chosen.getId())) {
                                bean.setCheck(true);
                            }
                        }
                    }
                    if (pageNo == 1) {
                        adapter.setNewData(operateDepositListObjects);
                    } else {
                        adapter.addData(operateDepositListObjects);
                    }
                } else if (pageNo == 1) {
                    adapter.setNewData(operateDepositListObjects);
                    adapter.setEmptyView(showEmptyView(0));
                }
                // A null result, or fewer rows than pageSize, means the last page. With 20 per
                // page, 20 rows keeps load-more enabled and 13 rows ends it.
                if (operateDepositListObjects == null || operateDepositListObjects.size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // Rolls back the increment from load-more so the same page is requested on retry.
                // Page 1 is not decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Puts the adapter's load-more into its failed state.
                adapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same rollback as onFailure, for errors delivered through onError.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                adapter.loadMoreFail();
            }
        };
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // where the adapter and refresh layout are updated.
        RetrofitUtil.getInstance().getApiService().
                queryOperateDepositList(map).
                subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(observer);
    }

    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    //判断虚拟按键栏是否存在
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Returns true on the first decor child whose id resource is named
                // navigationBarBackground.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    private View showEmptyView(int emptyRid) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView emptyText = emptyView.findViewById(R.id.tv_dataEmpty);
        emptyText.setText("暂无数据");
        ImageView img = emptyView.findViewById(R.id.img_dataEmpty);
        // Zero selects the default empty-state picture; the only caller passes 0.
        if (emptyRid == 0) {
            img.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            img.setBackgroundResource(emptyRid);
        }
        return emptyView;
    }

}

/*
 * Shows a paged, searchable list of past service projects for one car or customer, fetched through
 * Retrofit into a RecyclerView inside a pull-to-refresh SpringView. getExtras reads the ids and
 * mode from the host activity's intent, and initData picks the row layout and wires refresh and
 * load-more. lazyLoad starts the first fetch once the view exists and the page is visible. Every
 * fetch goes through setHistoryProjectData, which asks for page mPage and advances mPage only
 * after a non-empty reply; a keyboard search restarts from page 1.
 */
package com.quanovo.chejiandan.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.adapters.OperateHistoryProjectAdapter;
import com.quanovo.chejiandan.bean.OperateHistoryProjectListBean;
import com.quanovo.chejiandan.fragments.BaseFragment;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 操作-历史项目-历史项目
 */

public class OperateHistoryProjectFragment extends BaseFragment {

    /**
     * Package-private so the matching view binding can assign these views.
     */
    RecyclerView recyclerView;
    SpringView springView;
    EditText etInput;

    private String mCarId = "";
    private String mCustomerId = "";
    private OperateHistoryProjectAdapter mOperateHistoryProjectAdapter;
    /**
     * Next page to request, counted from 1; refresh, search and lazyLoad reset it to 1.
     */
    private int mPage = 1;
    /**
     * Observer of the latest request; onSuccess compares against it to ignore older replies, and
     * onDestroy destroys it.
     */
    private BaseObserver<OperateHistoryProjectListBean> mObjectBaseObserver;
    private boolean isFirstVisible = true; // 第一次用户可见标记
    private boolean isUIVisible; // 用户可见标记
    private boolean isViewCreated; // 视图是否创建
    private Map<String, Object> map;
    /**
     * Passed to each new BaseObserver; true until the first lazy load, and set true again by a
     * search.
     */
    private boolean isFirst = true;
    /**
     * From the "construct" extra; selects the construction row layout in initData.
     */
    private boolean isConstruct = false;
    /**
     * Any non-empty value switches to the old-history endpoint and is passed to the adapter as a
     * flag.
     */
    private String intentType;
    private Intent intent;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_history_project;
    }

    /**
     * 即将显示的状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图可见处理
        if (isVisibleToUser) {
            isUIVisible = true;
            // 只在第一次可见时加载
            if (isFirstVisible) {
                // If the hint arrives before onViewCreated, this call loads nothing, but
                // onViewCreated then finds isUIVisible true and loads.
                lazyLoad();
                isFirstVisible = false;
            }
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Runs each time the view is created, so a recreated view that is already visible loads
        // page 1 again.
        lazyLoad();
    }

    private void lazyLoad() {
        // The page is reset even when the guard below stops the load.
        mPage = 1;
        if (isViewCreated && isUIVisible) {
            Log.e("onResume0: ", getUserVisibleHint() + "");
            setHistoryProjectData();
            isFirst = false;
        }
    }

    @Override
    protected void getExtras() {
        intent = getActivity().getIntent();
        // getStringExtra returns null for an extra the intent does not carry.
        mCarId = intent.getStringExtra("id");
        mCustomerId = intent.getStringExtra("customerId");
        intentType = intent.getStringExtra("type");
        isConstruct = intent.getBooleanExtra("construct", false);

        etInput.setHint("项目编码、名称");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (isConstruct) {
            // The third argument is true whenever a type extra was given, matching the endpoint
            // choice in setHistoryProjectData.
            mOperateHistoryProjectAdapter = new OperateHistoryProjectAdapter(R.layout.item_operate_construct_project,
                    null, !StringUtils.isEmpty(intentType));
        } else {
            mOperateHistoryProjectAdapter = new OperateHistoryProjectAdapter(R.layout.item_operate_history_project,
                    null, !StringUtils.isEmpty(intentType));
        }
        recyclerView.setAdapter(mOperateHistoryProjectAdapter);

        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1; load-more keeps mPage, which the last non-empty
                // reply left one past its own page.
                mPage = 1;
                setHistoryProjectData();
            }

            @Override
            public void onLoadmore() {
                setHistoryProjectData();
            }
        });
    }

    private void setHistoryProjectData() {
        // Captured so the reply is judged against the page it asked for, even if mPage changes
        // meanwhile.
        final int requestPage = mPage;
        map = new HashMap<>();
        map.put("page", requestPage);
        map.put("limit", 10);
        // A customer id wins; carID is sent only when no customer id is set.
        if (!StringUtils.isEmpty(mCustomerId)) {
            map.put("customerID", mCustomerId);
        } else {
            map.put("carID", mCarId);
        }
        map.put("name", etInput.getText().toString().trim());

        // isFirst is read once here, so changing it later does not affect this request.
        mObjectBaseObserver = new BaseObserver<OperateHistoryProjectListBean>(getActivity(), isFirst) {
            @Override
            public void onSuccess(OperateHistoryProjectListBean bean) {
                // A response from a request that a newer one has replaced is dropped.
                if (mObjectBaseObserver != this)
                    return;
                if (springView != null)
                    springView.onFinishFreshAndLoad();
                // Example: page 1 returning 10 items replaces the list and sets mPage to 2;
                // load-more then asks for page 2, and if that returns none the dialog shows and
                // mPage stays 2.
                if (bean.getItems().size() > 0) {
                    if (requestPage == 1)
                        mOperateHistoryProjectAdapter.setNewData(bean.getItems());
                    else
                        mOperateHistoryProjectAdapter.addData(bean.getItems());
                    mPage = requestPage + 1;
                } else {
                    if (requestPage == 1) {
                        // Replacing the data with the empty list clears rows left from an earlier
                        // search before the empty view is shown.
                        mOperateHistoryProjectAdapter.setNewData(bean.getItems());
                        setEmptyLayout();
                    } else {
                        showTextDialog("没有更多数据");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures leave mPage unchanged, so the next pull or load-more retries the same
                // page.
                super.onError(e);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (springView != null)
                    springView.onFinishFreshAndLoad();
            }
        };

        // Endpoint order: type extra first, then customer id, then car id. Each call runs on the
        // io scheduler and delivers to the observer on the main thread, where the adapter is
        // changed.
        if (!StringUtils.isEmpty(intentType)) {
            RetrofitUtil.getInstance().getApiService().queryOperateCustomerOldHistoryProjectList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mObjectBaseObserver);
        } else {
            if (!StringUtils.isEmpty(mCustomerId)) {
                RetrofitUtil.getInstance().getApiService().queryOperateCustomerHistoryProjectList(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mObjectBaseObserver);
            } else {
                RetrofitUtil.getInstance().getApiService().queryOperateHistoryProjectList(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mObjectBaseObserver);
            }
        }

    }

    private void setEmptyLayout() {
        mOperateHistoryProjectAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        new KeyboardSearchUtils(etInput)
                .setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
                    @Override
                    public void setOnEditorAction() {
                        // A search starts over from page 1, using the trimmed input as the name
                        // filter.
                        mPage = 1;
                        isFirst = true;
                        setHistoryProjectData();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest observer is held, so it is the one destroyed.
        if (mObjectBaseObserver != null)
            mObjectBaseObserver.destroy();
    }
}

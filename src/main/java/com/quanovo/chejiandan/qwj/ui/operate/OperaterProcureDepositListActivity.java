/*
 * Shows a supplier's advance deposits one page at a time and returns the deposit the user taps to
 * the calling screen. Extras supply the supplier id and the deposits already chosen. initData sets
 * up the list and makes the first query, and pull-to-refresh and the adapter's load-more each
 * change pageNo before they call queryOperateDepositList. The presenter answers through loadData
 * or loadFail, which mark chosen deposits, update the adapter's load-more state and step the page
 * back after a failure.
 */
package com.quanovo.chejiandan.qwj.ui.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;
import com.quanovo.chejiandan.qwj.adapter.other.ProcureDepositChooseAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OtherPresenter;
import com.quanovo.chejiandan.qwj.utils.CustomItemDecoration;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperaterProcureDepositListActivity extends BaseMvpActivity<OtherPresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private ProcureDepositChooseAdapter adapter = new ProcureDepositChooseAdapter();
    /**
     * pageNo starts at 1 and is shared by refresh, load-more and the rollback in loadFail.
     * pageSize is sent as the request limit and is also used to decide whether more pages exist.
     */
    private int pageNo = 1, pageSize = 20;
    private String customerId, supplierID;
    /**
     * Deposits picked earlier, passed in as "data". Their ids decide which rows show as checked,
     * and a checked row can't be returned again.
     */
    private ArrayList<OperateDepositListObject> chosenDeposits = new ArrayList<>();

    @Override
    protected OtherPresenter createPresenter() {
        return new OtherPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_stored_value_card);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when its key is present, so a missing key leaves the field at
        // its default: null, or the empty list for chosen deposits.
        if (extras.containsKey("customerId"))
            customerId = extras.getString("customerId");
        if (extras.containsKey("supplierID"))
            supplierID = extras.getString("supplierID");
        if (extras.containsKey("data"))
            chosenDeposits = (ArrayList<OperateDepositListObject>) extras.getSerializable("data");
    }

    @Override
    protected void initData() {
        titleView.setTitle("预付抵扣");
        // Without a supplier id the list is not set up and no query is made, so the screen shows
        // only its title.
        if (StringUtils.isEmpty(supplierID)) {
            ToastUtils.showShort("供应商id为空");
            return;
        }
        // The layout's input field is hidden because this screen doesn't search.
        inputEdt.setVisibility(View.GONE);
        refreshLayout.setHeader(new DefaultHeader(this));
        // The SpringView footer is turned off because paging uses the adapter's load-more, which
        // setListener registers.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(.5f)));
        list.setAdapter(adapter);
        // true asks the presenter to show its loading indicator. This happens only on the first
        // load; refresh and load-more pass false.
        queryOperateDepositList(true);
    }

    /**
     * Builds the request from the current pageNo, so every caller must set pageNo first. pageNo is
     * also passed to the presenter on its own.
     */
    private void queryOperateDepositList(boolean loading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("supplierID", supplierID);
        mvpPresenter.queryOperateAdvanceList(pageNo, params, loading);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page.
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
                OperateDepositListObject item = (OperateDepositListObject) adapter.getItem(position);
                // A row is returned only if it isn't already chosen and its state is "1". Other
                // taps do nothing. getState() must not return null here.
                if (!item.isCheck() && item.getState().equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("depositData", item);
                    // The caller receives result code 522, with the deposit under "depositData".
                    setResult(522, intent);
                    finish();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the query, and loadFail steps it back if the request
                // fails.
                pageNo++;
                queryOperateDepositList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String type) {
        // Stops the refresh animation whether the response came from a refresh or a load-more.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // Only responses tagged "list" are handled, and any other type is ignored.
        switch (type) {
            case "list":
                ArrayList<OperateDepositListObject> pageDeposits = (ArrayList<OperateDepositListObject>) data;
                // Each row whose id equals a chosen deposit's id is marked checked, so it shows as
                // picked and the click listener refuses it. With 20 rows and 3 chosen deposits,
                // this makes 60 comparisons.
                if (pageDeposits.size() > 0 && chosenDeposits.size() > 0) {
                    for (OperateDepositListObject item : pageDeposits) {
                        for (OperateDepositListObject chosen : chosenDeposits) {
                            if (item.getId().equals(chosen.getId())) {
                                item.setCheck(true);
                            }
                        }
                    }
                }
                // setNewData replaces the adapter's contents with this response.
                adapter.setNewData(pageDeposits);
                if (pageDeposits == null || pageDeposits.size() == 0)
                    adapter.setEmptyView(showEmptyView());
                // The expected count grows with the page: on page 1 it is 20 and on page 2 it is
                // 40. On page 1, 20 rows call loadMoreComplete and load-more stays enabled, while
                // 13 rows call loadMoreEnd.
                if (pageNo * pageSize != pageDeposits.size())
                    adapter.loadMoreEnd();
                else
                    adapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // Undoes the increment from load-more, so a retry asks for the same page. Page 1 is never
        // lowered.
        if (pageNo > 1)
            pageNo--;
        // Puts the load-more footer into its failed state, from which the user can retry.
        adapter.loadMoreFail();
    }
}

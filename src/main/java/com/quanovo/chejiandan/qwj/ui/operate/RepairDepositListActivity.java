/*
 * Lists deposits one page at a time in one of two modes and returns the deposit the user taps to
 * the caller. With no intentType, it lists a customer's deposits by customer id and car id. With
 * any non-empty intentType, it lists a supplier's advance deposits by supplier id, through a
 * different presenter query. Refresh and the adapter's load-more set pageNo before
 * queryOperateDepositList sends the request. The presenter answers through loadData or loadFail,
 * which mark chosen deposits, manage the load-more state and step the page back after a failure.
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
import com.quanovo.chejiandan.qwj.adapter.other.OrderDepositChooseAdapter;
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

public class RepairDepositListActivity extends BaseMvpActivity<OtherPresenter> implements ILoadView {
    @BindView(R.id.titleBar)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private OrderDepositChooseAdapter adapter = new OrderDepositChooseAdapter();
    /**
     * pageNo starts at 1 and is changed by refresh, load-more and the rollback in loadFail.
     * pageSize is both the request limit and the full-page size that loadData checks against.
     */
    private int pageNo = 1, pageSize = 20;
    /**
     * intentType only selects the mode: the code checks whether it is empty and never reads its
     * value.
     */
    private String customerId, carId, supplierID, intentType;
    /**
     * Deposits picked earlier, passed in as "data". Rows with matching ids show as checked and
     * can't be returned.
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
        // Each extra is read only when its key is present. Missing keys leave null, or the empty
        // list for chosen deposits.
        if (extras.containsKey("customerId"))
            customerId = extras.getString("customerId");
        if (extras.containsKey("carId"))
            carId = extras.getString("carId");
        if (extras.containsKey("supplierID"))
            supplierID = extras.getString("supplierID");
        if (extras.containsKey("intentType"))
            intentType = extras.getString("intentType");
        if (extras.containsKey("data"))
            chosenDeposits = (ArrayList<OperateDepositListObject>) extras.getSerializable("data");
    }

    @Override
    protected void initData() {
        // This mode test must match the one in queryOperateDepositList. Customer mode needs
        // customerId and supplier mode needs supplierID. If the needed id is empty, the list is
        // not set up and nothing is queried.
        if (StringUtils.isEmpty(intentType)) {
            titleView.setTitle("定金抵扣");
            if (StringUtils.isEmpty(customerId)) {
                ToastUtils.showShort("客户id为空");
                return;
            }
        } else {
            titleView.setTitle("预付抵扣");
            if (StringUtils.isEmpty(supplierID)) {
                ToastUtils.showShort("供应商id为空");
                return;
            }
        }
        // The layout's input field is hidden because this screen doesn't search.
        inputEdt.setVisibility(View.GONE);
        refreshLayout.setHeader(new DefaultHeader(this));
        // The SpringView footer is turned off because paging goes through the adapter's load-more.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(.5f)));
        list.setAdapter(adapter);
        // true shows the presenter's loading indicator on the first load only.
        queryOperateDepositList(true);
    }

    /**
     * Reads pageNo as it stands, so callers must update it first.
     */
    private void queryOperateDepositList(boolean loading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        // Customer mode sends the customer under "id" and the car under "carID". carId goes
        // through StringUtils.getNullOrString because the extra may be absent. Supplier mode sends
        // only "supplierID" and calls queryOperateAdvanceList instead.
        if (StringUtils.isEmpty(intentType)) {
            params.put("id", customerId);
            params.put("carID", StringUtils.getNullOrString(carId));
            mvpPresenter.queryOperateDepositList(pageNo, params, loading);
        } else {
            params.put("supplierID", supplierID);
            mvpPresenter.queryOperateAdvanceList(pageNo, params, loading);
        }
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
                // A refresh always restarts from page 1.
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
                // This screen checks getCanUse() rather than a state field. Only an unchecked row
                // with the value "1" is returned, with result code 522 under "depositData", and
                // the value must not be null.
                if (!item.isCheck() && item.getCanUse().equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("depositData", item);
                    setResult(522, intent);
                    finish();
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the query, and loadFail steps it back on failure.
                pageNo++;
                queryOperateDepositList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String type) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        // Only "list" responses are handled.
        switch (type) {
            case "list":
                ArrayList<OperateDepositListObject> pageDeposits = (ArrayList<OperateDepositListObject>) data;
                // Rows whose ids match a chosen deposit's id are marked checked, so the click
                // listener refuses them. Each row is compared against every chosen deposit.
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
                // Compares the row count with pageNo × 20. On page 1, 20 rows keep load-more
                // enabled and fewer rows end it. On page 3 the target is 60.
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
        // Undoes the load-more increment so a retry asks for the same page, and page 1 is never
        // lowered.
        if (pageNo > 1)
            pageNo--;
        adapter.loadMoreFail();
    }
}

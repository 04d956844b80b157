/*
 * Shows a searchable customer list for points exchange and opens IntegralExchangeActivity with the
 * chosen customer. initData builds the adapter with a footer and runs the first query. setListener
 * wires the back button, the keyboard search action and item clicks. Query results come back
 * through the presenter into loadData under the tag "list", which replaces the adapter contents.
 * The adapter is created in initData and used in setListener, so initData must run first.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.lf.adapter.integral.IntegralCustomerAdapter;
import com.quanovo.chejiandan.lf.persenter.IntegralExchangePresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IntegralSelectCustomListActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {
    MyTitleBar titleBar;
    EditText etInput;
    RecyclerView recyclerView;
    private IntegralCustomerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so view lookups made during the base class's
        // onCreate find inflated views.
        setContentView(R.layout.activity_integral_select_customer);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this, this);
    }

    /**
     * Sends the raw input text under the key "name"; when the box is empty the value is an empty
     * string, not absent. isShow is passed straight to the presenter.
     */
    private void integralQueryCustomerInfo(boolean isShow) {
        Map<String, String> map = new HashMap<>();
        map.put("name", etInput.getText().toString());
        mvpPresenter.integralQueryCustomerInfo(map, isShow);
    }

    @Override
    protected void initData() {
        etInput.setHint("姓名、手机号");
        adapter = new IntegralCustomerAdapter(R.layout.item_operate_customer_list);
        // The footer is added once here. Later setNewData calls replace only the data, so the
        // footer stays below every result set.
        View footerView = LayoutInflater.from(context).inflate(R.layout.item_limit_footer, null);
        adapter.addFooterView(footerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The first load runs with whatever text the input holds at this point, normally empty.
        integralQueryCustomerInfo(true);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The keyboard search action re-runs the query with the current text, so each search
        // replaces the previous results.
        new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                integralQueryCustomerInfo(true);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to OperateRepairOrderCarListBean and sent as a Serializable
                // under "item", which the next screen reads back.
                OperateRepairOrderCarListBean item = (OperateRepairOrderCarListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                readyGo(IntegralExchangeActivity.class, bundle);
            }
        });
    }

    @Override
    public void loadData(Object result, String tag) {
        switch (tag) {
            case "list":
                ArrayList<OperateRepairOrderCarListBean> list = (ArrayList<OperateRepairOrderCarListBean>) result;
                adapter.setNewData(list);
                // The empty view is attached only when the result is null or has no rows; a
                // non-empty result leaves the earlier empty view in place, and the adapter shows
                // it only while it has no data.
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String tag, String answerContent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

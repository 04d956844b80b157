/*
 * initData builds the adapter and loads the first list, and setListener then attaches the item
 * click to that adapter, so the two must run in that order. Each search replaces the whole list
 * with the server's answer for the box's current text.
 */
package com.quanovo.chejiandan.activitys.operate.procure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateSupplierListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择供应商: lists the shop's suppliers (searchable by name); a tapped supplier goes back to the
 * caller as "supplierId" and "supplierName" with the result code {@link #resultCode()}.
 */
public class OperateProcureSelectSupplierActivity extends BaseActivity {

    MyTitleBar titleBar;
    EditText searchEdt;
    RecyclerView recyclerView;

    private BaseQuickAdapter<OperateSupplierListBean.ItemsBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_supplier);
        titleBar = findViewById(R.id.title_bar);
        searchEdt = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    /** The result code the callers read the supplier under. */
    protected int resultCode() {
        // A subclass can override this to send the same extras under another code; here it is
        // Activity.RESULT_OK.
        return RESULT_OK;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择供应商");
        // Starts with null data, so the list is empty until querySupplier's answer arrives. Each
        // row uses the platform's single-text item layout.
        adapter = new BaseQuickAdapter<OperateSupplierListBean.ItemsBean, BaseViewHolder>(android.R.layout.simple_list_item_1, null) {
            @Override
            protected void convert(BaseViewHolder helper, OperateSupplierListBean.ItemsBean item) {
                helper.setText(android.R.id.text1, item.getSupplierName());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Loads right away with the search box still empty.
        querySupplier();
    }

    private void querySupplier() {
        Map<String, Object> map = new HashMap<>();
        // Asks for page 1 with limit 100 and isDeleted 0; no other page is requested, so at most
        // 100 matches can be shown.
        map.put("page", 1);
        map.put("limit", 100);
        map.put("isDeleted", 0);
        // The name is sent untrimmed, so leading or trailing spaces become part of the search.
        map.put("supplierName", searchEdt.getText().toString());
        RetrofitUtil.getInstance().getApiService().queryOperateSupplierList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OperateSupplierListBean>(this, true) {
                    @Override
                    public void onSuccess(OperateSupplierListBean bean) {
                        // Replaces the list with the returned items instead of appending them.
                        adapter.setNewData(bean.getItems());
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(searchEdt).setEditorAction(this::querySupplier);
        // Relies on the adapter that initData built. A tap finishes the screen at once, so only
        // one supplier can be chosen per visit.
        adapter.setOnItemClickListener((a, view, position) -> {
            OperateSupplierListBean.ItemsBean item = adapter.getItem(position);
            Intent data = new Intent();
            data.putExtra("supplierId", item.getId());
            data.putExtra("supplierName", item.getSupplierName());
            setResult(resultCode(), data);
            finish();
        });
    }
}

package com.quanovo.chejiandan.activitys.operate.select;

import com.quanovo.chejiandan.activitys.operate.procure.OperateProcureSelectSupplierActivity;

/**
 * 选择供应商 for the goods and purchase forms, which read the chosen supplier under result code 4.
 */
public class OperateSelectSupplierActivity extends OperateProcureSelectSupplierActivity {

    @Override
    protected int resultCode() {
        return 4;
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

 * 选择供应商: lists the shop's suppliers (searchable by name); a tap returns result code 4 with
 * "supplierId" and "supplierName", as its callers read it.
public class OperateSelectSupplierActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText inputEdt;
    private BaseQuickAdapter<OperateSupplierListBean.ItemsBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<OperateSupplierListBean.ItemsBean, BaseViewHolder>(R.layout.item_operate_select_brand) {
                @Override
                protected void convert(BaseViewHolder helper, OperateSupplierListBean.ItemsBean item) {
                    helper.setText(R.id.item_tv_operate_select_brand, item.getSupplierName());
                }
            };

    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_stored_value_card);
        titleBar = findViewById(R.id.titleBar);
        inputEdt = findViewById(R.id.edt_input);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        super.onCreate(savedInstanceState);
    }

    protected void getExtras() {

    protected void initData() {
        titleBar.setTitle("选择供应商");
        inputEdt.setHint("请输入供应商名称");
        request();

    private void request() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 100);
        map.put("isDeleted", 0);
        map.put("supplierName", inputEdt.getText().toString().trim());
        RetrofitUtil.getInstance().getApiService().queryOperateSupplierList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OperateSupplierListBean>(this, true) {
                    @Override
                    public void onSuccess(OperateSupplierListBean result) {
                        adapter.setNewData(result.getItems());
                    }
                });

    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(inputEdt).setEditorAction(this::request);
        adapter.setOnItemClickListener((a, view, position) -> {
            OperateSupplierListBean.ItemsBean item = adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("supplierId", item.getId());
            intent.putExtra("supplierName", item.getSupplierName());
            setResult(4, intent);
            finish();
        });
    }
}

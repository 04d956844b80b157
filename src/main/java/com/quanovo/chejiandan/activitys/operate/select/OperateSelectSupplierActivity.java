package com.quanovo.chejiandan.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateAddGoodsSupplierBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择供应商：点一行以结果码 4 回传 "supplierId"、"supplierName"
 */
public class OperateSelectSupplierActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etSearch;
    private final BaseQuickAdapter<OperateAddGoodsSupplierBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<OperateAddGoodsSupplierBean, BaseViewHolder>(R.layout.item_operate_select_row, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, OperateAddGoodsSupplierBean item) {
                    helper.setText(R.id.txt_name, item.getSupplierName());
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_list);
        titleBar = findViewById(R.id.title_bar);
        etSearch = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择供应商");
        loadSuppliers();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(etSearch).setEditorAction(this::loadSuppliers);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("supplierId", adapter.getData().get(position).getId());
            intent.putExtra("supplierName", adapter.getData().get(position).getSupplierName());
            setResult(4, intent);
            finish();
        });
    }

    private void loadSuppliers() {
        Map<String, Object> map = new HashMap<>();
        map.put("supplierName", etSearch.getText().toString().trim());
        RetrofitUtil.getInstance().getApiService().queryGoodsSupplierList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OperateAddGoodsSupplierBean>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateAddGoodsSupplierBean> list) {
                        adapter.setNewData(list);
                    }
                });
    }
}

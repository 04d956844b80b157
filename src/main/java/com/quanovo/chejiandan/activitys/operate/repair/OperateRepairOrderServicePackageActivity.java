/*
 * initData both sets the title and loads up to 100 packages that match the search box, and the
 * keyboard search calls initData again. Every search therefore repeats the same load with the
 * current text, filtered against packIdList from the intent. A tap makes a second call that
 * converts the chosen package by its id; only when that call succeeds is the result set and the
 * screen closed.
 */
package com.quanovo.chejiandan.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateServicePackageConvertBean;
import com.quanovo.chejiandan.bean.OperateServicePackageListBean;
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
 * 维修单添加服务套餐：点一个套餐，把它换成项目和商品，以结果码 800 回传 "servicePackageData"；
 * 已在单上的套餐（"packIdList"）不再列出
 */
public class OperateRepairOrderServicePackageActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etSearch;
    /**
     * Ids of packages already on the order. It is null when the caller passes none, which turns
     * the filter off.
     */
    private ArrayList<String> packIdList;
    /**
     * Starts with an empty list instead of null; each row shows only the package name.
     */
    private final BaseQuickAdapter<OperateServicePackageListBean.ItemsBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<OperateServicePackageListBean.ItemsBean, BaseViewHolder>(R.layout.item_operate_select_row, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, OperateServicePackageListBean.ItemsBean item) {
                    helper.setText(R.id.txt_name, item.getName());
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
        // The list is wired before super.onCreate, so the adapter is attached before the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        packIdList = getIntent().getStringArrayListExtra("packIdList");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("服务套餐");
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 100);
        // The trimmed box text is sent as the name; on the first load it is empty.
        map.put("name", etSearch.getText().toString().trim());
        RetrofitUtil.getInstance().getApiService().queryOperateServicePackageList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OperateServicePackageListBean>(this, true) {
                    @Override
                    public void onSuccess(OperateServicePackageListBean bean) {
                        List<OperateServicePackageListBean.ItemsBean> items = new ArrayList<>();
                        for (OperateServicePackageListBean.ItemsBean item : bean.getItems()) {
                            // For example, packages P1, P2 and P3 with packIdList [P2] list P1 and
                            // P3.
                            if (packIdList == null || !packIdList.contains(item.getId())) {
                                items.add(item);
                            }
                        }
                        // Replaces the rows, so an earlier search's results are not kept.
                        adapter.setNewData(items);
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(etSearch).setEditorAction(this::initData);
        adapter.setOnItemClickListener((a, view, position) -> {
            Map<String, Object> map = new HashMap<>();
            // Reads the id from the adapter's current data at the tapped position.
            map.put("packId", adapter.getData().get(position).getId());
            RetrofitUtil.getInstance().getApiService().queryOperateServicePackageConvert(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<List<OperateServicePackageConvertBean>>(this, true) {
                        @Override
                        public void onSuccess(List<OperateServicePackageConvertBean> list) {
                            Intent intent = new Intent();
                            // Copies the response into an ArrayList, which is Serializable, so
                            // putExtra stores it as one Serializable extra.
                            intent.putExtra("servicePackageData", new ArrayList<>(list));
                            // This runs only inside onSuccess, so the screen closes with code 800
                            // only after a successful conversion.
                            setResult(800, intent);
                            finish();
                        }
                    });
        });
    }
}

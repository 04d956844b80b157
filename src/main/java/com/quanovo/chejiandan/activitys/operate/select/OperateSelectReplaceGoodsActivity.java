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
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 替换商品：列出店里的商品，点一行以结果码 400 回传 "replace_data"
 */
public class OperateSelectReplaceGoodsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etSearch;
    private String carTypeId;
    private String levelID;
    private final BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder>(R.layout.item_operate_select_row, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {
                    helper.setText(R.id.txt_name, StringUtils.getNullOrString(item.getBrandName()) + " " + item.getGoodsName())
                            .setText(R.id.txt_info, StringUtils.getNullOrString(item.getGoodsCode()) + "  库存 " + StringUtils.getNullOrString(item.getQty()) + "  ¥" + StringUtils.getNullOrString(item.getUnitPrice()));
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
        carTypeId = getIntent().getStringExtra("carTypeId");
        levelID = getIntent().getStringExtra("levelID");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("替换商品");
        loadGoods();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(etSearch).setEditorAction(this::loadGoods);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("replace_data", adapter.getData().get(position));
            setResult(400, intent);
            finish();
        });
    }

    private void loadGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("carTypeID", StringUtils.getNullOrString(carTypeId));
        map.put("levelID", StringUtils.getNullOrString(levelID));
        map.put("name", etSearch.getText().toString().trim());
        RetrofitUtil.getInstance().getApiService().queryOperateSelectGoodsList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> list) {
                        adapter.setNewData(list);
                    }
                });
    }
}

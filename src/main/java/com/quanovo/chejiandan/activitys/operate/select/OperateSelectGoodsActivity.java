package com.quanovo.chejiandan.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择商品：列出店里的商品（按车型、会员等级），勾选后确定，以结果码 300 回传 "goods_data"
 */
public class OperateSelectGoodsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private EditText etSearch;
    private TextView txtConfirm;
    private String carTypeId;
    private String levelID;
    private final Set<Integer> checked = new HashSet<>();
    private final BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder>(R.layout.item_operate_select_row, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {
                    helper.setText(R.id.txt_name, StringUtils.getNullOrString(item.getBrandName()) + " " + item.getGoodsName())
                            .setText(R.id.txt_info, StringUtils.getNullOrString(item.getGoodsCode()) + "  库存 " + StringUtils.getNullOrString(item.getQty()) + "  ¥" + StringUtils.getNullOrString(item.getUnitPrice()))
                            .setChecked(R.id.cb_select, checked.contains(helper.getLayoutPosition()));
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_select_list);
        titleBar = findViewById(R.id.title_bar);
        etSearch = findViewById(R.id.et_search);
        txtConfirm = findViewById(R.id.txt_confirm);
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
        titleBar.setTitle("选择商品");
        loadGoods();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(etSearch).setEditorAction(this::loadGoods);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (!checked.remove(position)) {
                checked.add(position);
            }
            adapter.notifyItemChanged(position);
        });
        txtConfirm.setOnClickListener(v -> {
            ArrayList<OperateSelectGoodsBean.ItemsBean> chosen = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (checked.contains(i)) {
                    // a goods picked here goes on the order once unless the order changes it
                    if (StringUtils.isEmpty(adapter.getData().get(i).getSaleQty())) {
                        adapter.getData().get(i).setSaleQty("1");
                    }
                    chosen.add(adapter.getData().get(i));
                }
            }
            if (chosen.isEmpty()) {
                showTextDialog("请选择商品");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("goods_data", chosen);
            setResult(300, intent);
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
                        checked.clear();
                        adapter.setNewData(list);
                    }
                });
    }
}

/*
 * Lets the user pick a times-count package: initData builds a list in code under the title bar and
 * fills it from queryOperateCardTimeList, and a tap handled in setListener returns that package's
 * id, name, price, money and applyShopID to the caller with result code 521 and closes the screen.
 * The adapter is created in initData and used in setListener, so initData must run before
 * setListener.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.adapters.OperateVipCardTimeListAdapter;
import com.quanovo.chejiandan.bean.OperateCardTimeListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择计次套餐: the tapped package goes back to the times-count sale screen with result code 521.
 */
public class OperateVipCardTimeListActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private OperateVipCardTimeListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and title bar are set before super.onCreate, so titleBar is already assigned when
        // the base class's onCreate runs.
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择计次套餐");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the list fills only when the request below succeeds.
        adapter = new OperateVipCardTimeListAdapter(R.layout.item_operate_vip_card, null);
        recyclerView.setAdapter(adapter);
        ((ViewGroup) titleBar.getParent()).addView(recyclerView);
        Map<String, Object> map = new HashMap<>();
        // The only filter sent is the name key, left empty.
        map.put("name", "");
        RetrofitUtil.getInstance().getApiService().queryOperateCardTimeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OperateCardTimeListBean>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateCardTimeListBean> list) {
                        // Replaces every row with the server's list.
                        adapter.setNewData(list);
                    }
                });
    }

    @Override
    protected void setListener() {
        // Going back this way finishes without setResult, so the caller never sees a 521 reply.
        titleBar.setLeftLayoutClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> {
            // The reply carries the tapped row's values, e.g. a tap on position 2 sends the fields
            // of getItem(2).
            OperateCardTimeListBean bean = adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("packId", bean.getId());
            intent.putExtra("packName", bean.getPackName());
            intent.putExtra("packPrice", bean.getPackPrice());
            intent.putExtra("packMoney", bean.getPackMoney());
            intent.putExtra("applyShopID", bean.getApplyShopID());
            setResult(521, intent);
            finish();
        });
    }
}

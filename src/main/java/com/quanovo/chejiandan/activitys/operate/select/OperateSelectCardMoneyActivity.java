/*
 * Lists stored-value card packages from the server and hands the tapped one back to the caller.
 * initData builds the list in code, attaches it to the screen and starts the request, whose
 * success fills the adapter. setListener then wires the back button and the row tap. The row tap
 * puts the package's ID, name, charge amount, gift amount and expiry into an Intent and finishes
 * with result code 100.
 */
package com.quanovo.chejiandan.activitys.operate.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.adapters.OperateCardMoneyAdapter;
import com.quanovo.chejiandan.bean.OperateCardMoneyBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择储值卡套餐: the tapped package goes back to the sale screen with result code 100.
 */
public class OperateSelectCardMoneyActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private OperateCardMoneyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        // The title bar is looked up before super.onCreate, so the field is already set when the
        // base class's onCreate runs.
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择储值卡套餐");
        // The list is not part of the layout. It is created here, given R.id.recyclerView and
        // added as the last child of the title bar's parent view.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows. Rows appear only once the request succeeds and
        // setNewData replaces the contents.
        adapter = new OperateCardMoneyAdapter(R.layout.item_layout_operate_cardmoney, null);
        recyclerView.setAdapter(adapter);
        ((ViewGroup) titleBar.getParent()).addView(recyclerView);
        Map<String, Object> map = new HashMap<>();
        map.put("name", "");
        RetrofitUtil.getInstance().getApiService().queryOperateCardmoneyList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OperateCardMoneyBean>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateCardMoneyBean> list) {
                        adapter.setNewData(list);
                    }
                });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        // adapter is only assigned in initData, so this listener can be attached only after
        // initData has run.
        adapter.setOnItemClickListener((a, view, position) -> {
            OperateCardMoneyBean bean = adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("packID", bean.getID());
            intent.putExtra("packName", bean.getPackName());
            intent.putExtra("chargeMoney", bean.getChargeMoney1());
            intent.putExtra("giftMoney", bean.getGiftMoney1());
            // The expiry value from getExpireDate1 is sent under the key "expireNumber", so
            // whoever reads the result must use that key, not a date key.
            intent.putExtra("expireNumber", bean.getExpireDate1());
            setResult(100, intent);
            finish();
        });
    }
}

package com.quanovo.chejiandan.activitys.operate.vip;

import android.os.Bundle;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 选择车辆（办付费会员）
 */
public class CardMoneyBuySelectCarListActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("选择车辆");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

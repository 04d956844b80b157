/*
 * Shows a titled screen for the user's orders on the plain layout, reading the orderType extra
 * into a field; back on the title bar closes it.
 */
package com.quanovo.chejiandan.activitys.parts_mall.order;

import android.os.Bundle;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 我的订单
 */
public class PartsMallOrderMainActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private int orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Defaults to 0 when the caller put no orderType extra.
        orderType = getIntent().getIntExtra("orderType", 0);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("我的订单");
        // Hides the title bar's right part, so only title and back show.
        titleBar.setRightLayoutVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

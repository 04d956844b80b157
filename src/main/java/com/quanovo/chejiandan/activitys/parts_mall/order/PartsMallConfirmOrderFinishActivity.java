/*
 * Shows an order-submitted screen made of a title bar on the plain layout, keeping the mall_id and
 * warehouse_id extras in fields; back on the title bar closes it.
 */
package com.quanovo.chejiandan.activitys.parts_mall.order;

import android.os.Bundle;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 订单提交成功
 */
public class PartsMallConfirmOrderFinishActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private String mallId;
    private String warehouseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Both are null when the caller did not put the extra.
        mallId = getIntent().getStringExtra("mall_id");
        warehouseId = getIntent().getStringExtra("warehouse_id");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("订单提交成功");
        // Hides the title bar's right part, leaving only the title and back.
        titleBar.setRightLayoutVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

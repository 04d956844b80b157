/*
 * Shows a plain 填写促销订单 screen on the shared operate layout: initData sets the title, the title
 * bar's right side stays as laid out, and a tap on its left side finishes the screen.
 */
package com.quanovo.chejiandan.qwj.ui.promotion;

import android.os.Bundle;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 填写促销订单（extras orderId 订单、id 促销活动）
 */
public class SalesPromotionBuyActivity extends BaseActivity {

    private MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        // Found before super.onCreate for the hooks that use it.
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("填写促销订单");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

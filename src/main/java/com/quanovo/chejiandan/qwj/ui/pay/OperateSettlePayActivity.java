/*
 * Shows a plain 扫码收款 screen on the shared operate layout; it reads no extras, leaves the title
 * bar's right side as laid out, and finishes on a left tap.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.os.Bundle;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 结算扫码收款（维修单结算入口）
 */
public class OperateSettlePayActivity extends BaseActivity {

    private MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        // Found before super.onCreate, so it is ready if the base onCreate runs the hooks below.
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("扫码收款");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

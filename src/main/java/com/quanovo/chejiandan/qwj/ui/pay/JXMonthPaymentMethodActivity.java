/*
 * Shows a plain 月结支付 screen with the title bar's right side hidden, keeps the "id" and "money"
 * extras as strings, and finishes when the bar's left side is tapped.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.os.Bundle;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 月结支付
 */
public class JXMonthPaymentMethodActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private String id;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
        // getStringExtra gives null if "money" is absent or was put as a number rather than a
        // String.
        money = getIntent().getStringExtra("money");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("月结支付");
        titleBar.setRightLayoutVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

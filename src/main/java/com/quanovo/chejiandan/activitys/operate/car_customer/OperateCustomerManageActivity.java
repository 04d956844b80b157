/*
 * Shows the customer management screen. initData puts a 新增 text, made at runtime, into the title
 * bar's right layout. setListener makes a click anywhere on that right layout open
 * OperateAddCustomerActivity, while the left one finishes the screen.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 客户管理: 新增 opens OperateAddCustomerActivity
 */
public class OperateCustomerManageActivity extends BaseActivity {

    private MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("客户管理");
        TextView addTxt = new TextView(this);
        addTxt.setText("新增");
        // setPadding takes pixels, so this 24 px right gap varies in physical size across screen
        // densities.
        addTxt.setPadding(0, 0, 24, 0);
        titleBar.getRightLayout().addView(addTxt);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        titleBar.setRightLayoutClickListener(v -> startActivity(new Intent(this, OperateAddCustomerActivity.class)));
    }
}

/*
 * Shows a plain 积分商城 screen on the shared operate layout, reads no extras, keeps the title bar's
 * right side as laid out, and finishes on a left tap.
 */
package com.quanovo.chejiandan.qwj.ui.points;

import android.os.Bundle;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 积分商城（更多菜单入口）
 */
public class PointMallActivity extends BaseActivity {

    private MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        // Set before super.onCreate for the hooks that dereference it.
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("积分商城");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

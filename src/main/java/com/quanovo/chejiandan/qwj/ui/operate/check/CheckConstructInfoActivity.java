/*
 * Shows a bare screen from activity_operate_plain titled 施工信息, closed by the title bar's left
 * button.
 */
package com.quanovo.chejiandan.qwj.ui.operate.check;

import android.os.Bundle;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 施工信息（施工检查入口）
 */
public class CheckConstructInfoActivity extends BaseActivity {

    private MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findViewById returns null until the layout is set, so setContentView comes first; both
        // run before super.onCreate, so titleBar is assigned before the base class's onCreate.
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("施工信息");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

/*
 * Shows a bare screen titled 采购分析 whose title bar's left area closes it.
 */
package com.quanovo.chejiandan.qwj.ui.operate.form;

import android.os.Bundle;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 采购分析（更多菜单入口）
 */
public class PurchaseAnalysisActivity extends BaseActivity {

    private MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        // titleBar is looked up before super.onCreate because initData and setListener read it.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("采购分析");
    }

    @Override
    protected void setListener() {
        // The left area of the title bar is the only control; it finishes the screen and returns
        // to the caller.
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

/*
 * Shows a plain 养护资料 screen: it keeps the caller's "vin" extra, titles the bar, hides the bar's
 * right side, and finishes when the left side is tapped.
 */
package com.quanovo.chejiandan.qwj.ui.other;

import android.os.Bundle;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 养护资料
 */
public class PartsMaintainActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private String vin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        // Looked up before super.onCreate, so it is already set if the base onCreate reaches
        // initData or setListener.
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        vin = getIntent().getStringExtra("vin");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("养护资料");
        titleBar.setRightLayoutVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

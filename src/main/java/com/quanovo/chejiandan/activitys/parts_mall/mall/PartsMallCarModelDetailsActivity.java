/*
 * Shows the 车型配件 screen with the title bar's right part hidden, keeps the nLevelIds extra it was
 * started with, and closes on the title bar's back button.
 */
package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.os.Bundle;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 车型配件
 */
public class PartsMallCarModelDetailsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private String nLevelIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and title bar are set before super.onCreate, so titleBar is assigned before the
        // base class's onCreate runs.
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Null when the caller passes no nLevelIds.
        nLevelIds = getIntent().getStringExtra("nLevelIds");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("车型配件");
        titleBar.setRightLayoutVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

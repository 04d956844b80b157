/*
 * Shows a document-details screen of a titled bar on the plain layout, keeping the id extra in a
 * field; back on the title bar closes it.
 */
package com.quanovo.chejiandan.activitys.parts_mall.warehouse;

import android.os.Bundle;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 单据详情
 */
public class PartsMallSalesOrderDetailsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Null when the intent carries no id extra.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("单据详情");
        // Hides the title bar's right part, so only title and back show.
        titleBar.setRightLayoutVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

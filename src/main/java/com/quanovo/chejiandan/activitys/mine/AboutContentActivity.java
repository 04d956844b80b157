/*
 * Shows one of two text screens chosen by the type extra, with the right part of the title bar
 * hidden and a back button that finishes it.
 */
package com.quanovo.chejiandan.activitys.mine;

import android.os.Bundle;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 隐私政策 (type 0) 和服务协议 (type 1)
 */
public class AboutContentActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        // Only type 1 gives 服务协议; 0, a missing extra (read as 0) or any other value gives 隐私政策.
        titleBar.setTitle(type == 1 ? "服务协议" : "隐私政策");
        titleBar.setRightLayoutVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

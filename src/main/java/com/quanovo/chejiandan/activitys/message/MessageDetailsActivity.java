/*
 * Shows a message-details screen on the plain operate layout, titled 消息详情, with a back button that
 * finishes it.
 */
package com.quanovo.chejiandan.activitys.message;

import android.os.Bundle;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 消息详情（推送通知的消息入口）
 */
public class MessageDetailsActivity extends BaseActivity {

    private MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        // Must be set before super.onCreate, since the base class runs initData and setListener
        // there.
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("消息详情");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

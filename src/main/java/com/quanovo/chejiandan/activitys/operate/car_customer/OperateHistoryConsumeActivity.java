package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.os.Bundle;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.fragments.operate.OperateHistoryProjectFragment;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 车辆历史消费（维修单入口）: hosts OperateHistoryProjectFragment, which reads "id" and "customerId" from this intent
 */
public class OperateHistoryConsumeActivity extends BaseActivity {

    private MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_history_consume);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("历史消费");
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            OperateHistoryProjectFragment projects = new OperateHistoryProjectFragment();
            // not in a pager: the fragment loads once it is shown and its view is made
            projects.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, projects).commit();
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

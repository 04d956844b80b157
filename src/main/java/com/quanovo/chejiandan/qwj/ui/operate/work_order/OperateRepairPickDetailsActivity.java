/*
 * Shows a bare screen titled 领料详情 whose title bar's left area closes it.
 */
package com.quanovo.chejiandan.qwj.ui.operate.work_order;

import android.os.Bundle;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 维修领料单详情（领料单列表入口）
 */
public class OperateRepairPickDetailsActivity extends BaseActivity {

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
        // The title shown is 领料详情, which is shorter than the class's own 维修领料单详情.
        titleBar.setTitle("领料详情");
    }

    @Override
    protected void setListener() {
        // Tapping the left area of the title bar finishes the screen; nothing is returned to the
        // caller.
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

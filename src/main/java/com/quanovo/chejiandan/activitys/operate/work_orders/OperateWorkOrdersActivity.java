/*
 * Shows a 施工单 screen whose text is the status chosen by the mFlag extra, and closes on the title
 * bar's back button.
 */
package com.quanovo.chejiandan.activitys.operate.work_orders;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 施工单
 */
public class OperateWorkOrdersActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView contentTxt;
    /**
     * 1 待施工, 2 施工中, 3 已完工, 4 待质检
     */
    private int mFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        contentTxt = findViewById(R.id.txt_content);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Defaults to 1 when the caller passes no mFlag.
        mFlag = getIntent().getIntExtra("mFlag", 1);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("施工单");
        // mFlag selects index mFlag - 1, so valid values are 1 to 4; e.g. 3 gives index 2, 已完工,
        // and the default 1 gives 待施工.
        contentTxt.setText(new String[]{"待施工", "施工中", "已完工", "待质检"}[mFlag - 1]);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

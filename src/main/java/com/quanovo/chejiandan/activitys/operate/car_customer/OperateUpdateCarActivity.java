/*
 * Shows an edit-vehicle screen on the m06 plain layout. getExtras copies six intent extras into
 * fields, initData sets the title, and setListener makes the title bar's back area finish the
 * screen.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.os.Bundle;
import android.view.View;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 编辑车辆. Nothing in the tree shows what this screen holds; in this plainest form it takes the
 * extras its callers pass and shows its title.
 */
public class OperateUpdateCarActivity extends BaseActivity {
    private String id;
    private String customerId;
    private boolean isCarOwners;
    private boolean isShowCustomer;
    private boolean perfect;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar is found by id each time rather than held in a field, which works because
        // the layout is set here, before super.onCreate runs the hooks.
        setContentView(R.layout.activity_m06_plain);
        super.onCreate(savedInstanceState);
    }

    /**
     * Absent extras become null for the three strings and false for the three booleans, so callers
     * may pass only the ones they use.
     */
    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
        customerId = getIntent().getStringExtra("customerId");
        isCarOwners = getIntent().getBooleanExtra("isCarOwners", false);
        isShowCustomer = getIntent().getBooleanExtra("isShowCustomer", false);
        perfect = getIntent().getBooleanExtra("perfect", false);
        mType = getIntent().getStringExtra("mType");
    }

    @Override
    protected void initData() {
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle("编辑车辆");
    }

    @Override
    protected void setListener() {
        ((MyTitleBar) findViewById(R.id.title_bar)).setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

package com.quanovo.chejiandan.activitys.operate.procure;

import android.os.Bundle;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 采购单详情. Nothing in the tree shows what this screen holds; in this plainest form it takes the extras
 * its callers pass and shows its title.
 */
public class OperateProcureAddOrderDetailsActivity extends BaseActivity {
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_finance_plain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initData() {
        ((MyTitleBar) findViewById(R.id.view_title)).setTitle("采购单详情");
    }

    @Override
    protected void setListener() {
        ((MyTitleBar) findViewById(R.id.view_title)).setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

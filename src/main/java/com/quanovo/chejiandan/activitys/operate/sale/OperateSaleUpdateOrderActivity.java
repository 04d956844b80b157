package com.quanovo.chejiandan.activitys.operate.sale;

import android.os.Bundle;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 编辑销售单. Nothing in the tree shows what this screen holds; in this plainest form it takes the extras
 * its callers pass and shows its title.
 */
public class OperateSaleUpdateOrderActivity extends BaseActivity {
    private String id;
    private String carId;
    private boolean isAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sales_finance_plain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
        carId = getIntent().getStringExtra("carId");
        isAgain = getIntent().getBooleanExtra("isAgain", false);
    }

    @Override
    protected void initData() {
        ((MyTitleBar) findViewById(R.id.view_title)).setTitle("编辑销售单");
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

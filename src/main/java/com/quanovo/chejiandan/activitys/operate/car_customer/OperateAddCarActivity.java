package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.os.Bundle;
import android.view.View;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;
import java.io.Serializable;

/**
 * 新增车辆. Nothing in the tree shows what this screen holds; in this plainest form it takes the
 * extras its callers pass and shows its title.
 */
public class OperateAddCarActivity extends BaseActivity {
    private String carNumber;
    private String vin;
    private Serializable customer;
    private Serializable data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_m06_plain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        carNumber = getIntent().getStringExtra("carNumber");
        vin = getIntent().getStringExtra("vin");
        customer = getIntent().getSerializableExtra("customer");
        data = getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle("新增车辆");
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

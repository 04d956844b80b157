package com.quanovo.chejiandan.activitys.operate.wash_car;

import android.os.Bundle;
import android.view.View;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;
import java.io.Serializable;

/**
 * 洗车开单. Nothing in the tree shows what this screen holds; in this plainest form it takes the
 * extras its callers pass and shows its title.
 */
public class OperateWashCarAddOrderActivity extends BaseActivity {
    private String id;
    private Serializable bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_m06_plain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
        bean = getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle("洗车开单");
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

package com.quanovo.chejiandan.activitys.operate.carModel;

import android.os.Bundle;
import android.view.View;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 选择车型. Nothing in the tree shows what this screen holds; in this plainest form it takes the
 * extras its callers pass and shows its title.
 */
public class OperateCarBrandActivity extends BaseActivity {
    private String modelType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_m06_plain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        modelType = getIntent().getStringExtra("modelType");
    }

    @Override
    protected void initData() {
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle("选择车型");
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

package com.quanovo.chejiandan.qwj.ui.marketing.orderverify;

import android.os.Bundle;
import android.view.View;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.marketing.OrderVerifyRecoedItemObject;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 核销详情. Nothing in the tree shows what this screen holds; in this plainest form it takes the
 * extras its caller passes (the record "item", "isVerify") and shows its title.
 */
public class OrderVerifyDetailActivity extends BaseActivity {
    private OrderVerifyRecoedItemObject item;
    private boolean isVerify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_m06_plain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        item = (OrderVerifyRecoedItemObject) getIntent().getSerializableExtra("item");
        isVerify = getIntent().getBooleanExtra("isVerify", false);
    }

    @Override
    protected void initData() {
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle("核销详情");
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

package com.quanovo.chejiandan.qwj.ui.promotion;

import android.os.Bundle;
import android.view.View;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 订单详情 web page. Nothing in the tree shows how it shows the page; in this plainest form it takes
 * the "webUrl" its callers pass and shows its title.
 */
public class SalesPromotionWebActivity extends BaseActivity {
    private String webUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_m06_plain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        webUrl = getIntent().getStringExtra("webUrl");
    }

    @Override
    protected void initData() {
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle("订单详情");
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

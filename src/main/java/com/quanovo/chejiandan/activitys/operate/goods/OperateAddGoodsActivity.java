/*
 * Shows a screen titled "新增商品" with a title bar whose left area closes it; it reads no extras and
 * loads no data.
 */
package com.quanovo.chejiandan.activitys.operate.goods;

import android.os.Bundle;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 新增商品.
 */
public class OperateAddGoodsActivity extends BaseActivity {

    MyTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the title bar found before super.onCreate, so titleBar is ready
        // before the base class's onCreate runs.
        setContentView(R.layout.activity_operate_title_only);
        titleBar = findViewById(R.id.title_bar);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleBar.setTitle("新增商品");
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

/*
 * Shows one smart-warehouse order on the plain layout: the "purType" extra chooses the title, the
 * "orderId" extra becomes the content text, and a left tap on the bar finishes it.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 智能仓采购单/采购退货单详情 (orderId, purType "purchase" or "return")
 */
public class PurchaseDetailActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView contentTxt;
    private String orderId;
    private String purType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        contentTxt = findViewById(R.id.txt_content);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        orderId = getIntent().getStringExtra("orderId");
        purType = getIntent().getStringExtra("purType");
    }

    @Override
    protected void initData() {
        // Only the exact string "return" gives the return title; "purchase", null or any other
        // value gives 采购单详情, and calling equals on the literal keeps a null purType from throwing.
        titleBar.setTitle("return".equals(purType) ? "采购退货单详情" : "采购单详情");
        contentTxt.setText(orderId);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

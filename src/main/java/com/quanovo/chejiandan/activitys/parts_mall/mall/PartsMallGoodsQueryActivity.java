package com.quanovo.chejiandan.activitys.parts_mall.mall;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 商品查询: 按条码 (barCode) 或输入的文字 (input) 查询
 */
public class PartsMallGoodsQueryActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView queryTxt;
    private String query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_plain);
        titleBar = findViewById(R.id.title_bar);
        queryTxt = findViewById(R.id.txt_content);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle bundle = getIntent().getExtras();
        query = bundle.containsKey("barCode") ? bundle.getString("barCode") : bundle.getString("input");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("商品查询");
        queryTxt.setText(query);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

/*
 * Shows the stock price screen for one goods item, titled 库存价格 with the item's name. getExtras
 * keeps the "id" and "showPrice" extras, while initData reads "name" straight from the intent. The
 * title bar's left area closes the screen.
 */
package com.quanovo.chejiandan.qwj.ui.operate.goods;

import android.os.Bundle;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

/**
 * 库存价格 of the goods "id"; shows the goods "name" its caller passes ("showPrice" says whether
 * prices may be shown).
 */
public class OperateGoodsStockPriceActivity extends BaseActivity {

    MyTitleBar titleBar;
    TextView nameTxt;

    String id;
    /**
     * Whether prices may be shown; it is false unless the caller passes true.
     */
    boolean showPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_title_only);
        titleBar = findViewById(R.id.title_bar);
        nameTxt = findViewById(R.id.txt_name);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = getIntent().getStringExtra("id");
        // A missing "showPrice" extra falls back to false.
        showPrice = getIntent().getBooleanExtra("showPrice", false);
    }

    @Override
    protected void initData() {
        titleBar.setTitle("库存价格");
        // The name is read from the intent here rather than stored; a missing "name" extra leaves
        // the TextView empty, since setText treats null as empty text.
        nameTxt.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }
}

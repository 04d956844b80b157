/*
 * Shows a screen with a fixed list of two entries, each of which opens another screen when tapped.
 * The list text and the tapped position are tied together only by the order in which initData adds
 * the entries. An OperatePresenter is created, but loadData and loadFail do nothing here.
 */
package com.quanovo.chejiandan.qwj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.ui.operate.form.PurchaseAnalysisActivity;
import com.quanovo.chejiandan.qwj.ui.points.PointMallActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class IntentActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    ListView listView;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_intent);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Styles the status bar white with automatic dark-mode icons. fitsSystemWindows(true)
        // keeps the content below the status bar.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();

        // The order here fixes the positions the click listener switches on. Entry 0 opens
        // PointMallActivity and entry 1 opens PurchaseAnalysisActivity, so adding or reordering
        // items needs a matching case below.
        List<String> data = new ArrayList<>();
        data.add("积分商城");
        data.add("采购分析");
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions other than 0 and 1 fall through and do nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(IntentActivity.this, PointMallActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(IntentActivity.this, PurchaseAnalysisActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * No presenter result is used on this screen.
     */
    @Override
    public void loadData(Object object, String tag) {

    }

    @Override
    public void loadFail(String msg, String tag) {

    }
}

/*
 * Shows purchase or purchase-return orders as tabs, each backed by a PurchaseFragment. getExtras
 * reads purType from the intent, and initData uses it to pick the title and tab labels. loadView
 * then builds one fragment per label, with an orderType code and purType as arguments. The title
 * bar's right image opens PurchasSearchActivity with the same purType.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseFragmentActivity;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;

public class PurchaseActivity extends BaseFragmentActivity {

    MyTitleBar titleView;
    SlidingTabLayout tabView;
    ViewPager viewPager;

    ArrayList<Fragment> fragments = new ArrayList<>();
    String[] pruchaseTitles = new String[]{"待入库", "已完成"};
    String[] returnTitles = new String[]{"待出库", "已完成"};
    int currentIndex = 0;

    private String purType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchase);
        // Views are bound right after the layout is set and before super.onCreate, so the fields
        // are filled before the superclass's creation logic runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        purType = getIntent().getStringExtra("purType");
    }

    @Override
    protected void initData() {
        // Any purType other than "purchase" or "return" matches no case, so the title is left
        // unset and no tabs are created.
        switch (purType) {
            case "purchase":
                titleView.setTitle("采购单");
                loadView(pruchaseTitles);
                break;
            case "return":
                titleView.setTitle("采购退货单");
                loadView(returnTitles);
                break;
        }
    }

    private void loadView(String[] titles) {
        for (int i = 0; i < titles.length; i++) {
            PurchaseFragment fragment = new PurchaseFragment();
            Bundle bundle = new Bundle();
            if (purType.equals("purchase")) {
                // Tab index maps to an orderType string: purchase tabs get "3" and "4", return
                // tabs get "2" and "3". For example, the return list's first tab (i = 0) gets "2".
                bundle.putString("orderType", (i + 3) + "");
            } else {
                bundle.putString("orderType", (i + 2) + "");
            }
            bundle.putString("purType", purType);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Titles and fragments are paired by index, and setting currentIndex 0 opens the first
        // tab.
        tabView.setViewPager(viewPager, titles, PurchaseActivity.this, fragments);
        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as double clicks are ignored, so a quick
                // double tap starts only one search screen.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("purType", purType);
                Intent intent = new Intent(PurchaseActivity.this, PurchasSearchActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}

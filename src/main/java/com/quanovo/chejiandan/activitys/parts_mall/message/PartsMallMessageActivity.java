/*
 * Builds a two-tab message screen in which a SlidingTabLayout drives a ViewPager holding the
 * marketing and operations fragments, and the index extra picks the tab shown first. Views are
 * found before super.onCreate, and back on the title bar closes the screen.
 */
package com.quanovo.chejiandan.activitys.parts_mall.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseFragmentActivity;
import com.quanovo.chejiandan.fragments.parts_mall.message.PartMallMessageMarketingFragment;
import com.quanovo.chejiandan.fragments.parts_mall.message.PartMallMessageOperateFragment;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;

/**
 * 消息：营销、运营两页；extra index 选中的页（推送打开时为 1）
 */
public class PartsMallMessageActivity extends BaseFragmentActivity {

    private MyTitleBar titleView;
    private SlidingTabLayout tabView;
    private ViewPager viewPager;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_message);
        titleView = findViewById(R.id.view_title);
        tabView = findViewById(R.id.view_tab);
        viewPager = findViewById(R.id.view_viewpager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Defaults to 0, the marketing tab, when the extra is absent; 1 opens the operations tab.
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initData() {
        titleView.setTitle("消息");
        // Fragment order must match the title array below: position 0 is marketing, position 1 is
        // operations.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new PartMallMessageMarketingFragment());
        fragments.add(new PartMallMessageOperateFragment());
        tabView.setViewPager(viewPager, new String[]{"营销消息", "运营消息"}, this, fragments);
        // Runs after setViewPager so the tab exists when it is selected.
        tabView.setCurrentTab(index);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }
}

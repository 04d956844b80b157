/*
 * Shows transfer applications in two tabs, one TransferOrderApplyListFragment per title, each told
 * which list to load through an int "type" argument. initData builds the fragments and attaches
 * them to the tab strip and pager. setListener makes the title bar's left area close the screen.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseFragmentActivity;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;

/**
 * 调拨申请列表
 */

public class TransferApplyListActivity extends BaseFragmentActivity {


    /**
     * Filled by TransferApplyListActivity_ViewBinding from view_title, view_tab and
     * view_viewpager.
     */
    MyTitleBar titleView;


    SlidingTabLayout tabView;

    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab order sets the type: the first title gets type 2 and the second gets type 1.
     */
    private String[] titles = {"调出申请", "调入申请"};

    /**
     * Never changed in this class, so the first tab is always selected.
     */
    private int currentIndex = 0;

    @Override
    protected void getExtras() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_list);
        // The layout is set before super.onCreate, so the superclass's onCreate already sees the
        // inflated views.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleView.setTitle("调拨申请管理");
        for (int i = 0; i < titles.length; i++) {
            TransferOrderApplyListFragment fragment = new TransferOrderApplyListFragment();
            Bundle bundle = new Bundle();
            // Example: i = 0 gives type 2, and i = 1 gives type 1.
            bundle.putInt("type", i == 0 ? 2 : 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Titles and fragments are paired by index, so both lists must have the same length, two
        // here.
        tabView.setViewPager(viewPager, titles, this, fragments);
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
    }
}

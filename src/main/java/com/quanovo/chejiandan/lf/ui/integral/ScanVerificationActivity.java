/*
 * Hosts three VerificationFragment tabs in a ViewPager under a sliding tab strip, one tab for each
 * title. initData creates a fragment per title with the title's index as its "type" argument. It
 * hands the fragments to the tab layout together with the pager and opens the first tab. The title
 * bar's back arrow closes the screen, and loadData and loadFail handle no results here.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.fragment.integral.VerificationFragment;
import com.quanovo.chejiandan.lf.persenter.IntegralExchangePresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;

public class ScanVerificationActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {

    MyTitleBar titleView;

    SlidingTabLayout tabView;

    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The order matters because each title's index becomes its fragment's "type": 0 is the
     * points-mall tab, 1 the customer-acquisition tab and 2 the mini-program order tab.
     */
    private String[] titles = {"积分商城", "集客", "小程序订单"};
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_verification);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        for (int i = 0; i < titles.length; i++) {
            VerificationFragment scanFragment = new VerificationFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            scanFragment.setArguments(bundle);
            fragments.add(scanFragment);
        }
        // The tab strip builds the pager's fragments from this activity and the list, so titles
        // and fragments must match in length and order.
        tabView.setViewPager(viewPager, titles, this, fragments);
        tabView.setCurrentTab(currentIndex);
    }


    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this, this);
    }

    @Override
    public void loadData(Object object, String flag) {

    }

    @Override
    public void loadFail(String flag, String error) {

    }
}

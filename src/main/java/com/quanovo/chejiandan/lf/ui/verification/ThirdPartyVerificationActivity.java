/*
 * Builds a tabbed screen of third-party verification pages. initData chooses the tab titles,
 * creates one ThirdPartyVerificationFragment per title with an integer "type" argument, and passes
 * the titles and fragments to the sliding tab layout bound to the view pager. The presenter is
 * created through the base class, and both load callbacks are left empty.
 */
package com.quanovo.chejiandan.lf.ui.verification;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.fragment.verification.ThirdPartyVerificationFragment;
import com.quanovo.chejiandan.lf.persenter.IntegralExchangePresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;

public class ThirdPartyVerificationActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {
    @BindView(R.id.scan_verification_view_title)
    MyTitleBar titleView;                //标题栏
    @BindView(R.id.scan_verification_view_tab)
    SlidingTabLayout tabView;                //标签栏
    @BindView(R.id.scan_verification_view_viewpager)
    ViewPager viewPager;        //viewPager
    /**
     * Filled once in initData in the same order as titles, so tab i shows fragments.get(i).
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Default list of one title; initData replaces it with a two-title array when the permission
     * check passes.
     */
    private String[] titles = {"抖音核销"};
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that the bound views already exist if the
        // base class looks them up there; findRequiredViewAsType throws when a view is missing.
        setContentView(R.layout.activity_scan_verification);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Without the "T019" operation permission, only the first tab is built.
        if (CheckPermission.getOperatePermission("T019")) {
            titles = new String[]{"抖音核销", "快手核销"};
        }
        for (int i = 0; i < titles.length; i++) {
            ThirdPartyVerificationFragment fragment = new ThirdPartyVerificationFragment();
            Bundle bundle = new Bundle();
            // The second title gets type 1 and every other title gets 0. This is the same "type"
            // key that the detail screen reads into platformType.
            bundle.putInt("type", titles[i].equals("快手核销") ? 1 : 0);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabView.setViewPager(viewPager, titles, this, fragments);
        // currentIndex stays 0 here, so the screen always opens on the first tab.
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
    public void loadData(Object object, String action) {
    }

    @Override
    public void loadFail(String msg, String action) {
    }
}

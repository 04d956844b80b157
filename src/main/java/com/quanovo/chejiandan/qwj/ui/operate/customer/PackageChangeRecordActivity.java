/*
 * Shows the package change record screen as two swipeable tabs. `initData` builds a stored-value
 * fragment and a `CardChangeRecordFragment` and hands them, with matching titles, to the tab
 * layout and pager. The back button's click handler finishes the activity, and every activity
 * result is relayed to all fragments the fragment manager holds.
 */
package com.quanovo.chejiandan.qwj.ui.operate.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import butterknife.ButterKnife;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseFragmentActivity;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名 套餐变更记录 Activity
 */
public class PackageChangeRecordActivity extends BaseFragmentActivity {
    SlidingTabLayout tabView;
    ViewPager viewPager;
    LinearLayout layoutAdd;
    TextView tvTitle;

    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles pair with fragments by index, so their order must match the order in which `initData`
     * adds the fragments.
     */
    String[] titles = {"储值", "计次套餐"};
    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before `super.onCreate`, so the bound fields
        // already exist if the base class touches them there.
        setContentView(R.layout.activity_combo_record);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("套餐变更记录");
        layoutAdd.setVisibility(View.GONE);
        PackageChangeRecordFragment packageFragment = new PackageChangeRecordFragment();
        fragments.add(packageFragment);
        CardChangeRecordFragment cardFragment = new CardChangeRecordFragment();
        fragments.add(cardFragment);

        // Tab `currentIndex` (0, the stored-value tab) is selected after the pager is attached.
        tabView.setViewPager(viewPager, titles, this, fragments);
        tabView.setCurrentTab(currentIndex);
    }

    public void onClick(View view) {
        // Repeated taps on the same view id are ignored by `NoDoubleClickUtils`, on top of the
        // debouncing listener used by the binding.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // forward results to the hosted fragments
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

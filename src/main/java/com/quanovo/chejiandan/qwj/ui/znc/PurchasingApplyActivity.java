/*
 * Shows purchasing applications in two tabs and offers title-bar buttons for adding an application
 * and for searching. Each tab is a PurchasingApplyFragment that gets its tab index as the "type"
 * argument. The add button is shown only with the G002 permission. Views are bound right after the
 * layout is set, and initData builds the fragment list before handing it to the tab layout with
 * the pager.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseFragmentActivity;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;

public class PurchasingApplyActivity extends BaseFragmentActivity {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.view_tab)
    SlidingTabLayout tabView;
    @BindView(R.id.view_viewpager)
    ViewPager viewPager;


    /**
     * Filled in initData with one fragment per title, in the same order as titles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    String[] titles = {"未处理", "已处理"};
    /**
     * Tab selected when the screen opens.
     */
    int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchasing_apply);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        ImageView addImg = titleView.getRightImage();
        boolean canAdd = CheckPermission.getZncPermission("G002");
        if (canAdd) {
            addImg.setVisibility(View.VISIBLE);
        } else {
            addImg.setVisibility(View.GONE);
        }
        for (int i = 0; i < titles.length; i++) {
            PurchasingApplyFragment fragment = new PurchasingApplyFragment();
            Bundle bundle = new Bundle();
            // Index 0 goes with the first title ("未处理") and 1 with the second ("已处理").
            bundle.putString("type", i+"");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabView.setViewPager(viewPager, titles, this, fragments);
        tabView.setCurrentTab(currentIndex);

    }

    @Override
    protected void setListener() {
        // One Intent serves both buttons; setClass switches its target, and the "type" extra added
        // for search stays on it for later launches.
        Intent intent = new Intent();
        titleView.setLeftLayoutClickListener(v -> finish());
        titleView.getRightImage().setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            intent.setClass(PurchasingApplyActivity.this, AddPurchasingActivity.class);
            startActivity(intent);
        });
        // The second right image opens the search screen with type "0".
        titleView.getRightImage2().setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            intent.setClass(PurchasingApplyActivity.this, PurchasingSearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type","0");
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }


}

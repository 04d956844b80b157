/*
 * Hosts two tab fragments in content_frame and switches between them by showing one and hiding the
 * other in a single transaction. The shown index lives in a static field that getExtras resets to
 * 0 on each creation. Both tab texts call showTab directly, and a posted String "1" switches to
 * tab 1 from elsewhere. EventBus registration comes after super.onCreate, so the fragments array
 * exists before any event can reach showTab.
 */
package com.quanovo.chejiandan.activitys.operate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseFragmentActivity;
import com.quanovo.chejiandan.fragments.operate.OperateHomeFragment;
import com.quanovo.chejiandan.fragments.operate.OperateMaintenanceFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开单首页: 首页 (OperateHomeFragment) 和车间 (OperateMaintenanceFragment) 两个标签
 */
public class OperateMainActivity extends BaseFragmentActivity {

    /**
     * 当前显示的标签: 0 首页, 1 车间
     */
    public static int isShowIndex;

    private TextView homeTxt;
    private TextView maintenanceTxt;
    /**
     * Index 0 is home and 1 is the workshop, matching isShowIndex and the selected state of the
     * tab texts.
     */
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_main);
        homeTxt = findViewById(R.id.txt_tab_home);
        maintenanceTxt = findViewById(R.id.txt_tab_maintenance);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getExtras() {
        isShowIndex = 0;
    }

    @Override
    protected void initData() {
        fragments = new Fragment[]{new OperateHomeFragment(), new OperateMaintenanceFragment()};
        showTab(isShowIndex);
    }

    @Override
    protected void setListener() {
        homeTxt.setOnClickListener(v -> showTab(0));
        maintenanceTxt.setOnClickListener(v -> showTab(1));
    }

    private void showTab(int index) {
        isShowIndex = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                // A fragment is added only the first time its tab is chosen; after that it is
                // shown, so it keeps its state. Example: starting at 0 and then tapping tab 1 adds
                // fragment 1 and hides fragment 0.
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.content_frame, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // Selection is set after commit, so for index 0 or 1 exactly one tab text is selected, and
        // any other index leaves neither selected.
        transaction.commit();
        homeTxt.setSelected(index == 0);
        maintenanceTxt.setSelected(index == 1);
    }

    /**
     * 首页点 "更多" 时发送 "1", 切换到车间标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String index) {
        if ("1".equals(index)) {
            showTab(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

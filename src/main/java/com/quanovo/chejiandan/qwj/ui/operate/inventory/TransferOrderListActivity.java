/*
 * Shows transfer orders in two tabs, each a TransferOrderListFragment told its index through the
 * "type" argument, and keeps a separate filter object for each tab. The title bar's right button
 * opens a filter dialog chosen by the current tab and seeded with that tab's filter. On confirm
 * the filter is stored and posted to EventBus as a sticky Notice. Switching tabs reposts the
 * selected tab's stored filter, so fragments that subscribe later still receive it.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseFragmentActivity;
import com.quanovo.chejiandan.bean.SiftObject;
import com.quanovo.chejiandan.qwj.dialog.TransferInUnionSiftDialog;
import com.quanovo.chejiandan.qwj.dialog.TransferUnionSiftDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts two TransferOrderListFragment tabs, each with its own filter. Tab 0 uses outSift and
 * Notice type 34; tab 1 uses inSift and Notice type 35.
 */
public class TransferOrderListActivity extends BaseFragmentActivity {



    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.view_tab)
    SlidingTabLayout tabView;
    @BindView(R.id.view_viewpager)
    ViewPager viewPager;

    /**
     * Filled once in initData in title order, so list index, tab position and the fragment's
     * "type" argument all match.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[]{"调出单","调入单"};
    /**
     * Tab position last reported by the tab listener; it decides which dialog and filter the right
     * button uses. Starts at 0, matching setCurrentTab in initData.
     */
    private int currentIndex = 0;
    /**
     * Each tab keeps its own filter across switches; the field is replaced, not edited, when a
     * dialog confirms.
     */
    private SiftObject outSift = new SiftObject();
    private SiftObject inSift = new SiftObject();

    @Override
    protected void getExtras() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it is already in place when the base class
        // runs.
        setContentView(R.layout.activity_operate_check_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        titleView.setTitle("调拨单管理");
        titleView.setRightImageResource(R.mipmap.icon_shaix);
        for (int i = 0; i < titles.length; i++) {
            TransferOrderListFragment fragment = new TransferOrderListFragment();
            Bundle bundle = new Bundle();
            // The index becomes the fragment's status string, "0" or "1", which selects its
            // outgoing or incoming request keys.
            bundle.putString("type",i+"");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        tabView.setViewPager(viewPager, titles, TransferOrderListActivity.this, fragments);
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
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentIndex==0){
                    // The current filter is the dialog's starting state; only onConfirm replaces
                    // the field, so if it is never called the filter stays as it was.
                    SiftObject oldSift = outSift;
                    IDialogInterface dialog = new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String flag) {
                            outSift = (SiftObject) object;
                            // Sticky, so a fragment that registers after this post still receives
                            // the latest filter when it subscribes.
                            EventBus.getDefault().postSticky(new Notice(34,outSift));
                        }
                    };
                    new TransferUnionSiftDialog(TransferOrderListActivity.this,TransferOrderListActivity.this,oldSift,dialog);
                }else{
                    SiftObject oldSift = inSift;
                    IDialogInterface dialog = new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String flag) {
                            inSift = (SiftObject) object;
                            EventBus.getDefault().postSticky(new Notice(35,inSift));
                        }
                    };
                    new TransferInUnionSiftDialog(TransferOrderListActivity.this,TransferOrderListActivity.this,oldSift,dialog);
                }
            }
        });
        tabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stored before posting so the next press of the right button opens this tab's
                // dialog.
                currentIndex = position;
                if(currentIndex==0){
                    // Reposting on every switch hands the newly selected tab's own filter to the
                    // fragments, since the last sticky Notice may belong to the other tab.
                    EventBus.getDefault().postSticky(new Notice(34,outSift));
                }else{
                    EventBus.getDefault().postSticky(new Notice(35,inSift));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}

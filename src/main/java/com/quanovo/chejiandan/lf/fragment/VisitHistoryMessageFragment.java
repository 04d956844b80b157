/*
 * Shows the visit history records inside a pager page. onCreateView inflates the view and, when a
 * pager was passed in, registers it with that pager at the page position. Data arrives only
 * through a sticky EventBus Notice. The fragment subscribes the first time it becomes visible, so
 * a detail bean posted earlier is still delivered, and each type-40 event replaces the adapter
 * with one built from the bean's records. onDestroy removes the sticky Notice and unsubscribes.
 */
package com.quanovo.chejiandan.lf.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.visit.VisitHistoryMessageAdapter;
import com.quanovo.chejiandan.lf.bean.visit.VisitDetailsBean;
import com.quanovo.chejiandan.lf.bean.visit.VisitRecordsBean;
import com.quanovo.chejiandan.lf.views.CustomViewPager;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitHistoryMessageFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    /**
     * Filled by VisitHistoryMessageFragment_ViewBinding from the layout's history list id.
     */
    RecyclerView recyclerView;

    private ArrayList<VisitRecordsBean> records = new ArrayList<>();

    CustomViewPager customViewPager;

    LinearLayout ll_his;

    /**
     * The pager is kept so that onCreateView can register the page view with it. The no-arg
     * constructor leaves the pager null, and that registration is then skipped.
     */
    public VisitHistoryMessageFragment(CustomViewPager customViewPager) {
        super();
        this.customViewPager = customViewPager;
    }

    public VisitHistoryMessageFragment() {
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    private VisitHistoryMessageAdapter adapter;

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Vertical scrolling is turned off, so this list does not scroll on its own.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);


    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Registration waits until the fragment is first visible. Because the subscriber is
        // sticky, the latest Notice posted before this point is delivered right away.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    public void loadData(Object object, String type) {

    }

    @Override
    public void loadFail(String msg, String type) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Notice event) {
        VisitDetailsBean bean = (VisitDetailsBean) event.content;
        // Only type 40 is handled; any other type passes through the switch with no effect.
        switch (event.type) {
            case 40:
                records = bean.getRecords();
                adapter = new VisitHistoryMessageAdapter(records);
                // A null or empty record list shows the ll_his layout and an empty view. Otherwise
                // ll_his is hidden and the records are loaded. In both cases the new adapter is
                // attached below and replaces any earlier one.
                if (records != null && records.size() > 0) {
                    ll_his.setVisibility(View.GONE);
                    adapter.setNewData(records);
                } else {
                    ll_his.setVisibility(View.VISIBLE);
                    adapter.setEmptyView(showEmptyView());
                }

                recyclerView.setAdapter(adapter);
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(Notice.class);
        // Registration happens only after first visibility, so a fragment destroyed before it was
        // shown is not unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void dealRxbus(Notice event) {
        super.dealRxbus(event);
        switch (event.type) {

        }
    }


    @Override
    public int getContentViewLayoutID() {
        // Returns 0 because the layout is inflated directly in onCreateView instead.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page position defaults to 3 when the arguments hold no position entry; for example,
        // an empty Bundle gives 3.
        int position = getArguments().getInt("position", 3);
        View v = inflater.inflate(R.layout.fragment_visit_history_message, null);
        if (customViewPager != null) {
            customViewPager.setObjectForPosition(v, position);
        }
        return v;
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}

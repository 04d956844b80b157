/*
 * Shows a paged list of repair orders for material picking, with status tabs and a keyboard search
 * on the order code. Every request goes through buildless repairPickList calls to
 * OperatePresenter, which read the shared pageNo, stateFilter and search text. Results come back
 * to loadData: the tag "list" replaces the adapter data, and the tag "item" updates or removes the
 * row at clickPostion. When the activity restarts, it asks again for only the last tapped order by
 * id, so that row is refreshed in place.
 */
package com.quanovo.chejiandan.qwj.ui.operate.work_order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.quanovo.chejiandan.adapters.OperateWorkOrderRepairFlagAdapter;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.qwj.adapter.operate.OperateRepairPickAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairPickActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    /**
     * These views are looked up in onCreate, and initData and setListener use them.
     */
    MyTitleBar titleView;
    EditText inputEdt;
    RecyclerView flagList;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * pageNo starts at 1 and is sent as "page"; PAGESIZE is sent as "limit".
     */
    private int pageNo = 1, PAGESIZE = 20;
    private OperateRepairPickAdapter adapter = new OperateRepairPickAdapter();
    /**
     * Index of the row tapped last; loadData's "item" case and onRestart both act on this
     * position.
     */
    private int clickPostion = 0;
    /**
     * An empty string asks for all states; otherwise it holds the selected tab index as a string,
     * for example "2".
     */
    private String stateFilter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_repair_pick);
        titleView = findViewById(R.id.title_view);
        inputEdt = findViewById(R.id.input_edt);
        flagList = findViewById(R.id.flag_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        list = findViewById(R.id.list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        // The footer is off because more pages are loaded by the adapter's load-more listener, not
        // by SpringView.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        setFlag();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        repairPickList(true);
    }

    private void setFlag() {
        // Maps each tab index to its checked state; the adapter draws from this same map, which
        // the click handler changes in place.
        final Map<Integer, Boolean> mCheckMap = new HashMap<>();
        final List<String> mFlagList = new ArrayList();
        mFlagList.add("全部");
        mFlagList.add("无材料");
        mFlagList.add("未领料");
        mFlagList.add("部分领料");
        mFlagList.add("已领料");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        flagList.setLayoutManager(manager);
        final OperateWorkOrderRepairFlagAdapter mOperateWorkOrderRepairFlagAdapter = new OperateWorkOrderRepairFlagAdapter(R.layout.item_operate_work_order_repair_flag, mFlagList);
        // Only tab 0 starts checked, which matches the initial stateFilter of "" (all states).
        for (int i = 0; i < mFlagList.size(); i++) {
            if (i == 0) {
                mCheckMap.put(i, true);
            } else {
                mCheckMap.put(i, false);
            }
        }
        mOperateWorkOrderRepairFlagAdapter.setCheckMap(mCheckMap);
        flagList.setAdapter(mOperateWorkOrderRepairFlagAdapter);
        // For example, a tap on tab 2 while tab 0 is checked sets tab 2 to true and the others to
        // false, sets stateFilter to "2", resets pageNo to 1 and reloads. A tap on the tab that is
        // already checked changes nothing and sends no request.
        mOperateWorkOrderRepairFlagAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int key : mCheckMap.keySet()) {
                if (key == position) {
                    // The list is reloaded only when the tapped tab was not already checked.
                    if (!mCheckMap.get(key)) {
                        mCheckMap.put(key, true);
                        if (position == 0) {
                            stateFilter = "";
                        } else {
                            stateFilter = position + "";
                        }
                        pageNo = 1;
                        repairPickList(true);
                    }
                } else {
                    mCheckMap.put(key, false);
                }
            }
            mOperateWorkOrderRepairFlagAdapter.setCheckMap(mCheckMap);
            // The same list is given again so the adapter redraws the tabs with the new checked
            // states.
            mOperateWorkOrderRepairFlagAdapter.setNewData(mFlagList);
        });
    }

    /**
     * showLoadView chooses whether the presenter shows its loading view; pull to refresh and load
     * more pass false.
     */
    public void repairPickList(boolean showLoadView) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        map.put("state", stateFilter);
        // The current search text is sent as "code", and an empty box sends "".
        map.put("code", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());
        // pageNo is passed both on its own and inside the map; onRestart passes -1 in that spot.
        mvpPresenter.repairPickList(pageNo, map, showLoadView);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh starts again from page 1, with the current tab and search
                // text.
                pageNo = 1;
                repairPickList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        // A search from the keyboard also resets to page 1 and shows the loading view.
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                repairPickList(true);
            }
        });
        // A tap on a child view opens the pick details screen, passing the order's ID as
        // "sheetId".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                OperateWorkOrderRepairListBean.ItemsBean item = (OperateWorkOrderRepairListBean.ItemsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", item.getID());
                readyGo(OperateRepairPickDetailsActivity.class, bundle);
            }
        });
        // A tap on a row copies getID() into the id field before the item is put into the intent,
        // then opens the order details with request code 111.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                OperateWorkOrderRepairListBean.ItemsBean item = (OperateWorkOrderRepairListBean.ItemsBean) adapter.getItem(position);
                Intent intent = new Intent(OperateRepairPickActivity.this, OperateRepairOrderDetailsActivity.class);
                item.setId(item.getID());
                intent.putExtra("data", item);
                startActivityForResult(intent, 111);
            }
        });
        // The page number is increased before the request; loadFail decreases it again if a "list"
        // request fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                repairPickList(false);
            }
        }, list);
    }


    @Override
    public void loadData(Object info, String loadTag) {
        // The refresh spinner is stopped for every result, whatever its tag.
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (loadTag) {
            case "list":
                OperateWorkOrderRepairListBean bean = (OperateWorkOrderRepairListBean) info;
                List<OperateWorkOrderRepairListBean.ItemsBean> list = bean.getItems();
                adapter.setNewData(list);
                if (list == null || list.size() == 0)
                    adapter.setEmptyView(showEmptyView());
                // The load-more footer ends when the received list size equals the total. For
                // example, a total of 35 with 20 rows received calls loadMoreComplete, while a
                // total of 20 with 20 rows calls loadMoreEnd. A null list also ends it.
                if (list == null || bean.getTotalSize() == list.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                OperateWorkOrderRepairListBean mOperateWorkOrderRepairListBean = (OperateWorkOrderRepairListBean) info;
                List<OperateWorkOrderRepairListBean.ItemsBean> newItem = mOperateWorkOrderRepairListBean.getItems();
                // If the order is no longer returned, for example because it no longer matches,
                // its row is removed. Otherwise the first returned item replaces the row at
                // clickPostion.
                if (newItem == null || newItem.size() == 0) {
                    adapter.remove(clickPostion);
                } else {
                    adapter.setData(clickPostion, newItem.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
        }

    }

    @Override
    public void loadFail(String errorMsg, String loadTag) {
        if (null != refreshLayout) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed "list" request steps pageNo back by one, so the next load more asks for the
        // same page again; page 1 is never decreased.
        if ("list".equals(loadTag) && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // reload the last clicked order so its row reflects changes made on the opened screen
        OperateWorkOrderRepairListBean.ItemsBean item = (OperateWorkOrderRepairListBean.ItemsBean) adapter.getItem(clickPostion);
        // getItem gives null when the list has no row at clickPostion, for example after that row
        // was removed or the list came back empty.
        if(null == item){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        map.put("id", item.getID());
        // The request holds the order's id and passes -1 instead of a page number, so that only
        // this row is fetched again.
        mvpPresenter.repairPickList(-1, map, true);
    }
}

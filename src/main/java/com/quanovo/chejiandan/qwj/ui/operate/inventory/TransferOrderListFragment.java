/*
 * Lists transfer orders for one direction, paging through a presenter and showing results in a
 * refreshable RecyclerView. The "type" argument, and later any sticky Notice of type 34 or 35,
 * sets status and the filter. requestList turns search text, filter and page into a request map
 * whose keys differ by status. Results and failures come back through loadData and loadFail, keyed
 * by flag. After an order is opened, an rx Notice of type 36 carrying false triggers a one-row
 * query whose "item" result updates or removes the clicked row.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.SiftObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderListObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderObject;
import com.quanovo.chejiandan.qwj.adapter.operate.TransferOrderListAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferOrderListFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private TransferOrderListAdapter adapter = new TransferOrderListAdapter();
    /**
     * Page sent as "page", starting at 1; reset to 1 on search, refresh and each filter Notice,
     * advanced by load-more and stepped back after a failed list load.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private SiftObject siftObject = new SiftObject();
    /**
     * Starts empty, so until the "type" argument or a Notice sets it, requestList takes the else
     * branch.
     */
    private String status = "";
    /**
     * Adapter position of the last opened order, used to patch or remove that row; -1 until a row
     * is clicked.
     */
    private int clickPos = -1;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_check_list;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Registration happens on first visibility, not creation; any sticky Notice already posted
        // is delivered during register and may replace siftObject and status before the adapter is
        // set up below.
        EventBus.getDefault().register(this);
        inputEdt.setHint("请输入单号、备注");
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Set after registration so the adapter gets any status a sticky Notice just assigned.
        adapter.setType(status);
        list.setAdapter(adapter);
        requestList(true);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    private void requestList(boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        // The search text is read on every request, so refresh and paging keep the typed text even
        // if search was never pressed.
        map.put("code", StringUtils.getNullOrString(inputEdt.getText().toString()));
        map.put("order", "desc");
        map.put("orderBy", "u.SheetTime");
        // Outgoing orders filter by source warehouse, destination shop, void state, audit and
        // inventory; the other branch filters by destination warehouse and source shop, with no
        // void or audit keys.
        if (status.equals("0")) {
            map.put("outStorageID", siftObject.getWarehouseId());
            map.put("sheetTimeStart", siftObject.getStime());
            map.put("sheetTimeEnd", siftObject.getEtime());
            // The status is sent wrapped in brackets, e.g. a status of 1 becomes "[1]".
            map.put("outIsVoid", "[" + siftObject.getStatus() + "]");
            map.put("inShopID", siftObject.getStoreId());
            map.put("isAudit", siftObject.getIsAudit());
            map.put("isInventory", siftObject.getIsInventory());
        } else {
            map.put("InStorageID", siftObject.getWarehouseId());
            map.put("sheetTimeStart", siftObject.getStime());
            map.put("sheetTimeEnd", siftObject.getEtime());
            map.put("OutShopId", siftObject.getStoreId());
            map.put("isInventory", siftObject.getIsInventory());
        }
        mvpPresenter.unionTranferOrderList(status, pageNo, map, showDialog);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without a "type" key, status keeps its current value.
        if (extras.containsKey("type")) {
            status = extras.getString("type");
        }
    }

    @Override
    protected void setListener() {
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                requestList(true);
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Pull-to-refresh reloads from page 1 without the blocking dialog; the spring
                // view's own load-more is left empty, and paging comes from the adapter instead.
                requestList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPos = position;
                TranferOrderListObject item = (TranferOrderListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getID());
                bundle.putString("type", status);
                // The detail screen receives the order id and this fragment's status.
                TransferOrderListFragment.this.readyGo(TransferOrderDetailActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; loadFail undoes it, e.g. page 3 failing sets
                // pageNo back to 2, so the next load-more asks for 3 again.
                pageNo++;
                requestList(false);
            }
        }, list);
    }

    @Override
    public void loadData(Object data, String flag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (flag) {
            case "list":
                TranferOrderObject resObject = (TranferOrderObject) data;
                ArrayList<TranferOrderListObject> dataList = resObject.getItems();
                adapter.setNewData(dataList);
                if (dataList == null || dataList.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging stops once the server total equals the rows received, e.g. total "20"
                // with 20 rows ends, while total "45" with 20 rows allows another load-more; a
                // total that is not a number throws NumberFormatException.
                if (dataList == null || Integer.parseInt(resObject.getTotalSize()) == dataList.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                // refreshed single order after returning from the detail page
                TranferOrderObject info = (TranferOrderObject) data;
                ArrayList<TranferOrderListObject> list = info.getItems();
                if (list == null || list.size() == 0) {
                    // An empty answer for the clicked id removes that row; otherwise the first
                    // returned row replaces it in place.
                    adapter.remove(clickPos);
                } else {
                    adapter.setData(clickPos, list.get(0));
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String flag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Only a failed list page is rolled back, and never below 1; item refreshes leave pageNo
        // alone.
        if ("list".equals(flag) && pageNo > 1) {
            pageNo--;
        }
        // Runs for every failure, so the load-more footer shows its failed state even when a first
        // page or an item refresh failed.
        adapter.loadMoreFail();
    }

    /**
     * Sticky, so a filter posted before this fragment registered is still delivered at
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(Notice notice) {
        // Every Notice here is cast to SiftObject whatever its type, and the page goes back to 1.
        siftObject = (SiftObject) notice.content;
        pageNo = 1;
        switch (notice.type) {
            case 34:
                status = "0";
                // Only a visible fragment reloads at once; a hidden one keeps the new filter and
                // status for its next request.
                if (isVisible()) {
                    requestList(true);
                }
                break;
            case 35:
                status = "1";
                if (isVisible()) {
                    requestList(true);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the sticky Notice stops its filter from reaching subscribers that register
        // after this fragment is gone.
        EventBus.getDefault().removeStickyEvent(Notice.class);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        if (notice.type == 36) {
            // The content is a boolean; true returns without touching the list.
            boolean delete = (boolean) notice.content;
            if (delete) {
                return;
            } else {
                // Null when no row is found at clickPos, in which case nothing is requested.
                TranferOrderListObject item = adapter.getItem(clickPos);
                if (item == null)
                    return;
                Map<String, Object> map = new HashMap<>();
                map.put("page", 1);
                map.put("limit", 1);
                map.put("id", item.getID());
                // Asks for one row by id, page 1 of size 1, passing -1 where the list page
                // normally goes, so pageNo is unchanged.
                mvpPresenter.unionTranferOrderList(status, -1, map, true);
            }
        }
    }
}

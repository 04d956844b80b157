/*
 * Shows a paged, pull-to-refresh list of transfer sheets, filtered by a filter bean and a typed
 * search code. initData configures the title bar and list and loads page 1. requestList builds the
 * query and hands it to the presenter, which reports back through loadData or loadFail with a type
 * string. The pageNo field is shared by every path: pull-refresh, keyboard search, filter
 * confirmation and bus notice 37 reset it to 1, and load-more increments it. A failed load steps
 * it back, and tapping a row opens the detail screen after a permission check.
 */
package com.quanovo.chejiandan.lf.ui.transfer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.transfer.TransferSheetListAdapter;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetBean;
import com.quanovo.chejiandan.lf.bean.transfer.TransferSheetSiftBean;
import com.quanovo.chejiandan.lf.dialog.transfer.TransferSheetDialog;
import com.quanovo.chejiandan.lf.persenter.TransferSheetPresenter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转仓单管理
 */
public class TransferSheetListActivity extends BaseMvpActivity<TransferSheetPresenter> implements ILoadView {

    /**
     * These four view fields are package-private so the view binding class can assign them. They
     * are null before binding and after unbind.
     */
    MyTitleBar titleView;

    EditText input;

    RecyclerView recyclerView;

    SpringView springView;

    /**
     * Holds the current filter. It starts empty and is replaced as a whole by the object the
     * filter dialog returns on confirm.
     */
    private TransferSheetSiftBean transferSheetSiftBean = new TransferSheetSiftBean();
    private TransferSheetListAdapter adapter = new TransferSheetListAdapter();
    /**
     * One-based page index sent as "page". It is kept in step with the adapter's load-more state
     * by loadData and loadFail.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transfer_sheet_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected TransferSheetPresenter createPresenter() {
        return new TransferSheetPresenter(this, this);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleView.setTitle("转仓单管理");
        titleView.setRightImageResource(R.mipmap.icon_shaix);
        springView.setHeader(new DefaultHeader(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first load shows the loading indicator, unlike pull-refresh and load-more.
        requestList(true);
    }

    /**
     * Builds a fresh parameter map on each call, sorted descending by TransferTime, with the page
     * taken from pageNo and the limit from pageSize.
     */
    private void requestList(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("order", "desc");
        params.put("orderBy", "TransferTime");

        if (!TextUtils.isEmpty(transferSheetSiftBean.getTransferTimeStartTime())) {
            // The date filters are whole days: a start day D is sent as "D 00:00:00" and an end
            // day E as "E 23:59:59", so both end days are fully included. An empty or null date
            // leaves its key out.
            params.put("transferTimeStartTime", transferSheetSiftBean.getTransferTimeStartTime() + " 00:00:00");
        }
        if (!TextUtils.isEmpty(transferSheetSiftBean.getTransferTimeEndTime())) {
            params.put("transferTimeEndTime", transferSheetSiftBean.getTransferTimeEndTime() + " 23:59:59");
        }

        // Unlike the dates, these filter values are always put into the map, even when the bean
        // holds null.
        params.put("outStorageID", transferSheetSiftBean.getOutStorageID());
        params.put("inStorageID", transferSheetSiftBean.getInStorageID());
        params.put("handlerName", transferSheetSiftBean.getHandlerName());
        params.put("stateList", transferSheetSiftBean.getStateList());
        params.put("code", StringUtils.getNullOrString(input.getText().toString().trim()));
        Log.i("json", params.toString());
        // pageNo is passed separately as well as inside the map.
        mvpPresenter.getTransferSheetList(pageNo, params, showLoading);
    }

    @Override
    protected void setListener() {
        // The spring footer is turned off because paging is driven by the adapter's load-more
        // listener instead.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-refresh restarts from page 1 without the loading indicator.
                pageNo = 1;
                requestList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        new KeyboardSearchUtils(input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The keyboard search action reruns the query from page 1 with the current input
                // text.
                pageNo = 1;
                requestList(true);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without the "D017" operate permission, a short toast is shown and the detail
                // screen is not opened.
                if (!CheckPermission.getOperatePermission("D017")) {
                    Toast.makeText(TransferSheetListActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The cast assumes the adapter holds TransferSheetBean.Items rows, as loadData
                // supplies.
                TransferSheetBean.Items sheet = (TransferSheetBean.Items) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", sheet.getID());
                readyGo(TransferSheetDetailsActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, and loadFail undoes this if the request
                // fails.
                pageNo++;
                requestList(false);
            }
        }, recyclerView);
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current filter is handed to the dialog. On confirm, the returned object
                // replaces it and the list reloads from page 1.
                TransferSheetSiftBean siftBean = transferSheetSiftBean;
                IDialogInterface dialogInterface = new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String str) {
                        transferSheetSiftBean = (TransferSheetSiftBean) obj;
                        pageNo = 1;
                        requestList(true);
                    }
                };
                new TransferSheetDialog(TransferSheetListActivity.this, TransferSheetListActivity.this, siftBean, dialogInterface);
            }
        });
    }

    @Override
    public void loadData(Object object, String type) {
        // Ends whichever refresh or load animation is running. The null check covers the field
        // being cleared by unbind.
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list": //转仓单列表
                TransferSheetBean transferSheetBean = (TransferSheetBean) object;
                List<TransferSheetBean.Items> itemsList = transferSheetBean.getItems();
                // The adapter's contents are replaced with the items of this response.
                adapter.setNewData(itemsList);
                if (itemsList == null || itemsList.size() == 0) {
                    // A null or empty item list shows the empty view.
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging stops when the item count equals the reported total. For example, 7 items
                // of a total of 7 ends loading, while 10 of 25 completes this load and lets the
                // adapter request another page.
                if (itemsList == null || itemsList.size() == transferSheetBean.getTotalSize()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String type) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // Rolls back the load-more increment but never goes below 1. For example, if page 3 fails,
        // pageNo returns to 2, so the next load-more asks for page 3 again.
        if (pageNo > 1) {
            pageNo--;
        }
        // Marks load-more as failed for every failure, including one from a refresh.
        adapter.loadMoreFail();
    }


    @Override
    protected boolean isBindRxBusHere() {
        // Returning true opts this screen into bus notices handled in dealRxbus.
        return true;
    }

    @Override
    protected void dealRxbus(Notice rxBusBaseMessage) {
        super.dealRxbus(rxBusBaseMessage);
        switch (rxBusBaseMessage.type) {
            // A bus notice of type 37 reloads the list from page 1 with the loading indicator;
            // other types are ignored here.
            case 37:
                pageNo = 1;
                requestList(true);
                break;
        }
    }
}

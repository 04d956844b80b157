/*
 * Shows a paged, pull-to-refresh list of advance orders for the ERP id from ShareUtils, filtered
 * by a status from the fragment arguments and by an order-number search. onFirstUserVisible wires
 * the list and sends the first request. Refresh, load-more and RxBus notices of type 13 each set
 * pageNo and call requestOrderList. PromotionPresenter answers through loadData or loadFail with
 * tag "list". Item taps open order detail for a result, and child buttons delete after a
 * ConfirmDialog, open the buy screen or open detail; onActivityResult writes a returned status
 * into the last tapped row.
 */
package com.quanovo.chejiandan.fragments.parts_mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.AdvanceOrderListObject;
import com.quanovo.chejiandan.bean.promotion.SalesPromotionOrderListObject;
import com.quanovo.chejiandan.qwj.adapter.promotion.SalesPromotionOrderAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.ConfirmDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.PromotionPresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionBuyActivity;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionOrderDetailActivity;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvanceOrderFragment  extends BaseMvpFragment<PromotionPresenter> implements ILoadView {

    /**
     * Filled in by AdvanceOrderFragment_ViewBinding and nulled by its unbind, hence the null
     * checks in loadData and loadFail.
     */
    SpringView refreshLayout;
    RecyclerView list;

    private SalesPromotionOrderAdapter adapter = new SalesPromotionOrderAdapter();

    /**
     * Order status filter sent with every list request.
     */
    private String status;

    /**
     * 1-based page number; each page asks for pageSize rows, so page 3 covers rows 41 to 60.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Order-number filter, seeded from the "search" value in the "sales" preferences and replaced
     * by type 13 RxBus notices.
     */
    private String search = "";

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_mine_order_list;
    }

    @Override
    protected PromotionPresenter createPresenter() {
        return new PromotionPresenter(this, getContext());
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // Wires the list and issues the first request with isShow true; refresh and load-more
        // later pass false.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        search = SPUtils.getInstance("sales").getString("search");
        requestOrderList(true);
    }

    /**
     * Builds the query from the current pageNo, pageSize, status and search; pageNo is also passed
     * to the presenter on its own, and isShow is forwarded unchanged.
     */
    private void requestOrderList(boolean isShow ) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("count", pageSize);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("status", status);
        map.put("order_sn", StringUtils.isEmpty(search) ? "" : search);
        mvpPresenter.getAdvanceOrderList(pageNo, map, isShow);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // status stays null when the bundle has no "status" key.
        if (bundle.containsKey("status")) {
            status = bundle.getString("status");
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 without the isShow flag.
                pageNo = 1;
                requestOrderList(false);
            }

            // Left empty: paging is driven by the adapter's load-more listener, not by SpringView.
            @Override
            public void onLoadmore() {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so onActivityResult can update this row when the detail screen
                // returns.
                clickPostion = position;
                SalesPromotionOrderListObject item = (SalesPromotionOrderListObject)adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", item.getId());
                // Request code 0; onActivityResult checks only the result code.
                readyGoForResult(SalesPromotionOrderDetailActivity.class, 0, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SalesPromotionOrderListObject item = (SalesPromotionOrderListObject)adapter.getItem(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    // Only delete asks for confirmation; the other two buttons open their screen
                    // directly.
                    case R.id.txt_status_delete: //删除
                        showDialog("删除提示", "是否确认删除促销订单", "delete", position);
                        break;

                    case R.id.txt_status_write: //填写
                        bundle.putString("orderId", item.getId());
                        bundle.putString("id", item.getParts_promotion_id());
                        readyGo(SalesPromotionBuyActivity.class, bundle);
                        break;

                    case R.id.txt_status_submit: //订单详情
                        bundle.putString("orderId", item.getId());
                        readyGo(SalesPromotionOrderDetailActivity.class, bundle);
                        break;
                }
            }
        });

        // The adapter calls this while load-more is open and the list reaches its end; loadData
        // then ends or completes load-more, and loadFail marks it failed.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                requestOrderList(false);
            }
        }, list);

    }

    /**
     * The item is looked up by position only on confirm, so it reads the row at that position at
     * that moment. delete adds shop_close_id and shop_close_name from ShareUtils; the shown
     * callers pass only "delete".
     */
    private void showDialog(String title, String message, String operate, int position) {
        new ConfirmDialog(getContext(), title, message, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String reason) {
                SalesPromotionOrderListObject item = (SalesPromotionOrderListObject) adapter.getItem(position);
                Map<String, Object> map = new HashMap<>();
                map.put("order_id", item.getId());
                switch (operate) {
                    case "submit": //提交
                        mvpPresenter.salesPromotionSubmit(map, position);
                        break;

                    case "delete": //删除
                        map.put("shop_close_id", ShareUtils.getUserId());
                        map.put("shop_close_name", ShareUtils.getUserName());
                        mvpPresenter.salesPromontionDelteOrder(map, position);
                        break;

                }
            }
        });
    }

    @Override
    public void loadData(Object object, String tag) {
        // refreshLayout is null after unbind, so a late response must not touch it.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":
                AdvanceOrderListObject listObj = (AdvanceOrderListObject) object;
                List<AdvanceOrderListObject.Item> list = listObj.getList();
                // The presenter hands back every page loaded so far as one list.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    // An empty or missing list shows the empty view from showEmptyView.
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging ends when the server total equals the rows shown so far. For example,
                // total "20" with 20 rows shown ends paging, while total "45" with 20 rows shown
                // leaves load-more open. A null list also ends paging.
                if (list == null || Integer.parseInt(listObj.getTotal()) == adapter.getData().size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // On failure, load-more shows its failed state, and a failed later page is stepped back so
        // a retry asks for it again.
        if ("list".equals(tag) && pageNo > 1) {
            pageNo--;
        }
        // loadMoreFail runs for every tag, not only "list".
        adapter.loadMoreFail();
    }



    /**
     * Position of the last tapped row; 0 until the first tap.
     */
    private int clickPostion;

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Type 13 carries a new search string; the list restarts from page 1 with isShow true.
        if (notice.type == 13) {
            search = (String) notice.content;
            pageNo = 1;
            requestOrderList(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 110 changes the list: the returned "status" extra replaces the status
        // of the row at clickPostion, and just that row is redrawn.
        if (resultCode == 110) {
            String changeStatus = data.getStringExtra("status");
            SalesPromotionOrderListObject order = (SalesPromotionOrderListObject) adapter.getItem(clickPostion);
            order.setStatus(changeStatus);
            adapter.notifyItemChanged(clickPostion);
        }

    }

}

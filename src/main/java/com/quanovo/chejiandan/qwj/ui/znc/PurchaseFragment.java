/*
 * Builds each page request from pageNo, pageSize, the ERP id from ShareUtils and orderType, and
 * sends it to ZncPresenter's purchase or return list call according to purType. Results come back
 * through the ILoadView callbacks, keyed by tag: "list" replaces the adapter's rows, and "qs"
 * confirms a sign-off and reloads page 1. Both callbacks first end the SpringView animation.
 * Pull-to-refresh resets pageNo, load-more advances it, and every click passes the row's order id
 * on.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.newbean.PurchaseListObject;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.adapter.znc.PurchaseAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.persenter.ZncPresenter;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One tab of PurchaseActivity: the smart-warehouse purchase (or return) orders in state orderType,
 * page by page; a row opens its detail, 签收 signs it, 入库/出库 opens PurchaseLaidActivity.
 */
public class PurchaseFragment extends BaseMvpFragment<ZncPresenter> implements ILoadView {

    private SpringView refreshLayout;
    private PurchaseAdapter adapter = new PurchaseAdapter();
    /**
     * One-based page sent as "page": it is 1 on start, after pull-to-refresh and after a sign-off,
     * and rises by one on each load-more.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String orderType;
    /**
     * Picks the list call, the adapter's row type and the in/out type for 入库; any value but
     * "purchase", null included, takes the return path.
     */
    private String purType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_znc_purchase;
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        orderType = extras.getString("orderType");
        purType = extras.getString("purType");
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.layout_refresh);
        refreshLayout.setHeader(new DefaultHeader(getContext()));
        refreshLayout.setFooter(new DefaultFooter(getContext()));
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setType(purType);
        list.setAdapter(adapter);
        // Only this first load passes isShowLoad true; refresh, load-more and the reload after a
        // sign-off pass false.
        request(true);
    }

    /**
     * A fresh map is built per call, so it carries pageNo and orderType as they are now; for
     * example, after two load-mores from the first page it sends page 3, limit 20.
     */
    private void request(boolean isShowLoad) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("status", orderType);
        if ("purchase".equals(purType)) {
            mvpPresenter.purchasList(pageNo, map, isShowLoad);
        } else {
            mvpPresenter.purchasReturnList(pageNo, map, isShowLoad);
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
                // Raised before the request, so the first load-more after a refresh asks for page
                // 2.
                pageNo++;
                request(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PurchaseListObject item = (PurchaseListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", item.getId());
                bundle.putString("purType", purType);
                readyGo(PurchaseDetailActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PurchaseListObject item = (PurchaseListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", item.getId());
                switch (view.getId()) {
                    case R.id.txt_status_qs:
                        // Signing needs Znc permission E002; without it, a 权限不足 toast is the only
                        // effect and no request is made.
                        if (!CheckPermission.getZncPermission("E002")) {
                            ToastUtils.showShort("权限不足");
                            return;
                        }
                        mvpPresenter.purchasQs(item, true);
                        break;
                    case R.id.txt_status_rk:
                        // Purchase orders open PurchaseLaidActivity as "in" and return orders as
                        // "out", with the same purchase-or-else rule that request uses.
                        bundle.putString("type", "purchase".equals(purType) ? "in" : "out");
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                    // Both ids land here and open PurchaseLaidActivity as "in"; txt_scan adds
                    // isScan and txt_status_qsrk adds isQs, so each sets just one of the two
                    // flags.
                    case R.id.txt_status_qsrk:
                    case R.id.txt_scan:
                        bundle.putString("type", "in");
                        bundle.putBoolean(view.getId() == R.id.txt_scan ? "isScan" : "isQs", true);
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void loadData(Object object, String type) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list":
                ArrayList<PurchaseListObject> list = (ArrayList<PurchaseListObject>) object;
                adapter.setNewData(list);
                // setNewData has already replaced the rows, so an empty result clears the old page
                // and the empty view then shows.
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
            case "qs":
                ToastUtils.showShort("签收成功");
                pageNo = 1;
                request(false);
                break;
        }
    }

    /**
     * Only stops the spring animation; the rows already shown stay as they were.
     */
    @Override
    public void loadFail(String error, String type) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }
}

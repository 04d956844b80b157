/*
 * Shows a paged list of sales pre-orders and lets the user open, close or pay an order. The list
 * can be filtered by status, search text, date range, pay status and a supplier value.
 * requestOrderList builds the query from the fragment's status, the filters saved in the "sales"
 * preferences and pageNo, then hands it to the presenter. loadData and loadFail fill the adapter
 * and settle the refresh and load-more indicators. A pull-to-refresh, an RxBus notice, a closed
 * order or a return to visibility resets pageNo to 1 before reloading, while scrolling to the end
 * advances it.
 */
package com.quanovo.chejiandan.lf.fragment.salespreorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.promotion.SalesPromotionOrderListObject;
import com.quanovo.chejiandan.lf.adapter.salespreorder.SalesPreOrderAdapter;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderBean;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderItemBean;
import com.quanovo.chejiandan.lf.persenter.SalesPreOrderPresenter;
import com.quanovo.chejiandan.lf.ui.salespreorder.SalesPreOrderDetailsActivity;
import com.quanovo.chejiandan.qwj.base.BaseMvpFragment;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.ConfirmDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.ui.pay.JXMonthPaymentMethodActivity;
import com.quanovo.chejiandan.qwj.ui.pay.SalesPromotionPaymentMethodActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesPreOrderFragment extends BaseMvpFragment<SalesPreOrderPresenter> implements ILoadView {
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    private SalesPreOrderAdapter adapter = new SalesPreOrderAdapter();

    /**
     * pageNo counts from 1 and is the only paging state; pageSize is sent as "count".
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Set once from the "status" extra; it stays null when the extra is absent and is then sent as
     * an empty string.
     */
    private String status;
    private String search = "";
    private String date = "";
    private String pay_status = "";
    private String supplier_name = "";

    /**
     * The row last opened in the details screen, read back in onActivityResult.
     */
    private int clickPostion;

    @Override
    protected SalesPreOrderPresenter createPresenter() {
        return new SalesPreOrderPresenter(this, getContext());
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // The first load shows the loading indicator, while pull-to-refresh and load-more pass
        // false.
        requestOrderList(true);
    }

    private void requestOrderList(boolean showLoding) {
        // Filters are re-read from the "sales" preferences on every request, so the stored values,
        // not the fields' earlier contents, decide the query.
        search = SPUtils.getInstance("sales").getString("search");
        date = SPUtils.getInstance("sales").getString("date");
        pay_status = SPUtils.getInstance("sales").getString("pay");
        supplier_name = SPUtils.getInstance("sales").getString("supplier_name");
        Map paramsMap = new HashMap<>();
        paramsMap.put("page", pageNo);
        paramsMap.put("count", pageSize);
        // date holds "start/end"
        if (!StringUtils.isEmpty(date) && date.length() > 10 && date.contains("/")) {
            String[] split = date.split("/");
            paramsMap.put("stime", split[0]);
            paramsMap.put("etime", split[1]);
        }
        // Every other filter key is always present, with an empty string meaning no filter.
        paramsMap.put("pay_status", StringUtils.isEmpty(pay_status) ? "" : pay_status);
        paramsMap.put("order_sn", StringUtils.isEmpty(search) ? "" : search);
        paramsMap.put("status", StringUtils.isEmpty(status) ? "" : status);
        paramsMap.put("customer_id", ShareUtils.getErpId());
        // The supplier filter is sent under the key user_id.
        paramsMap.put("user_id", !StringUtils.isEmpty(supplier_name) ? supplier_name : "");
        mvpPresenter.quotationList(pageNo, paramsMap, showLoding);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("status")) {
            status = extras.getString("status");
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 without the loading indicator.
                pageNo = 1;
                requestOrderList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPostion = position;
                SalesPreOrderItemBean itemBean = (SalesPreOrderItemBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // Uses request code 0; the details screen's reply is handled in onActivityResult
                // by result code 110.
                bundle.putString("orderId", itemBean.getId());
                readyGoForResult(SalesPreOrderDetailsActivity.class, 0, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_status_close:
                        showDialog("提示", "您确定要关闭订单吗？", "", position);
                        break;
                    case R.id.txt_status_payment:
                        SalesPreOrderItemBean itemBean = (SalesPreOrderItemBean) adapter.getItem(position);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", itemBean.getId());
                        bundle.putString("orderSn", itemBean.getOrder_sn());
                        bundle.putString("money", itemBean.getTotal_amount());
                        bundle.putString("intentType", "mall");
                        bundle.putBoolean("readyDetail", false);
                        bundle.putString("warehouseId", "0");
                        // When either CommonUtils check holds, the order goes to
                        // JXMonthPaymentMethodActivity. Otherwise isDmsNewShop is added and
                        // SalesPromotionPaymentMethodActivity is used, with the same order fields
                        // in both cases.
                        if (CommonUtils.isLsd() || CommonUtils.isJx()) {
                            intent.setClass(getActivity(), JXMonthPaymentMethodActivity.class);
                        } else {
                            bundle.putBoolean("isDmsNewShop", true);
                            intent.setClass(getActivity(), SalesPromotionPaymentMethodActivity.class);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the next page; if that request fails, loadFail steps pageNo
                // back so the next attempt asks for the same page.
                pageNo++;
                requestOrderList(false);
            }
        }, list);
    }

    private void showDialog(String title, String content, String msg, int position) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), title, content,
                new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String type) {
                        // The row is fetched by the position captured when its close button was
                        // tapped; a "close" result in loadData then reloads page 1.
                        SalesPreOrderItemBean itemBean = (SalesPreOrderItemBean) adapter.getItem(position);
                        Map paramsMap = new HashMap<>();
                        paramsMap.put("id", itemBean.getId());
                        mvpPresenter.quotationClose(paramsMap, true);
                    }
                });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_sales_pre_order_list;
    }

    @Override
    public void loadData(Object data, String type) {
        // The refresh header is settled on every result before the type is checked; the null check
        // covers a view that has already been unbound.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list":
                SalesPreOrderBean bean = (SalesPreOrderBean) data;
                List list = bean.getList();
                // setNewData replaces all rows with the rows of this response.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // A null list ends load-more without parsing total. Otherwise load-more ends only
                // when total equals the returned row count: total "20" with 20 rows ends it, while
                // total "45" with 20 rows allows another request. A non-numeric total makes
                // Integer.parseInt throw NumberFormatException.
                if (list == null || Integer.parseInt(bean.getTotal()) == list.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "close":
                pageNo = 1;
                requestOrderList(true);
                break;
        }
    }

    @Override
    public void loadFail(String errorMessage, String type) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // For example, a failed request for page 3 resets pageNo to 2; page 1 is never
        // decremented.
        if ("list".equals(type) && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Notice types 45, 13, 46 and 47 set date, search, pay_status and supplier_name
        // respectively and reload from page 1; any other type is ignored.
        switch (notice.type) {
            case 45:
                date = (String) notice.content;
                pageNo = 1;
                requestOrderList(true);
                break;
            case 13:
                search = (String) notice.content;
                pageNo = 1;
                requestOrderList(true);
                break;
            case 46:
                pay_status = (String) notice.content;
                pageNo = 1;
                requestOrderList(true);
                break;
            case 47:
                supplier_name = (String) notice.content;
                pageNo = 1;
                requestOrderList(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. data must then be non-null and carry "status", which is
        // written into the row at clickPostion before that row alone is redrawn.
        if (resultCode == 110) {
            String status = data.getStringExtra("status");
            SalesPromotionOrderListObject listObject = (SalesPromotionOrderListObject) adapter.getItem(clickPostion);
            listObject.setStatus(status);
            adapter.notifyItemChanged(clickPostion);
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Each later return to visibility reloads page 1 with the loading indicator.
        pageNo = 1;
        requestOrderList(true);
    }
}

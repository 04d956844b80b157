/*
 * Shows a paged list of points-exchange records with text search, a filter dialog, pull-to-refresh
 * and load-more paging. Every reload goes through getIntegralExchangePageList, which builds the
 * query from siftBean, the search text and the current page, and hands it to the presenter.
 * Results return through loadData under the "list" flag, and failures return through loadFail. The
 * page field is shared state: resume, refresh, search and filter confirm reset it to 1, load-more
 * raises it, and a failed later page rolls it back. A shop picked on another screen comes back in
 * onActivityResult and is written into siftBean and the open dialog.
 */
package com.quanovo.chejiandan.lf.ui.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.integral.IntegralExchangeHistoryListAdapter;
import com.quanovo.chejiandan.lf.bean.integral.IntegralExchangeHistoryListBean;
import com.quanovo.chejiandan.lf.bean.integral.IntegralExchangeHistoryListItemBean;
import com.quanovo.chejiandan.lf.bean.integral.IntegralExchangeSiftBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.dialog.integral.IntegralExchangeSiftDialog;
import com.quanovo.chejiandan.lf.persenter.IntegralExchangePresenter;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IntegralExchangeHistoryListActivity extends BaseMvpActivity<IntegralExchangePresenter> implements ILoadView {
    @BindView(R.id.integral_exchange_history_title)
    MyTitleBar titleView;
    @BindView(R.id.et_del_input)
    ClearEditText input;
    @BindView(R.id.integral_exchange_history_refresh)
    SpringView springView;
    @BindView(R.id.integral_exchange_history_list)
    RecyclerView recyclerView;
    @BindView(R.id.txt_integral_exchange_scan)
    TextView txt_integral_exchange_scan;
    @BindView(R.id.txt_integral_exchange)
    TextView txt_integral_exchange;
    private IntegralExchangeHistoryListAdapter adapter;
    private int page = 1, limit = 10;
    private IntegralExchangeSiftDialog integralExchangeSiftDialog;
    /**
     * Current filter values. They start empty and are replaced as a whole when the filter dialog
     * is confirmed.
     */
    private IntegralExchangeSiftBean siftBean = new IntegralExchangeSiftBean();
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_integral_exchange_history_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleView.setRightImageResource(R.mipmap.icon_shaix);
        input.setHint("客户名称、手机号、兑换礼品、备注");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralExchangeHistoryListAdapter(this);
        recyclerView.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(this));

        // siftBean starts out sharing this same list instance. onActivityResult later swaps in the
        // list returned by the shop picker.
        siftBean.setShopList(shopList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads from the first page with the loading dialog, so
        // changes made on screens opened from here show up.
        page = 1;
        getIntegralExchangePageList(true);
    }
    private void getIntegralExchangePageList(boolean isShowDialog){
        // The sort is fixed at newest first, by aa.CreateTime descending. Filters left unset in
        // siftBean are passed through getNullOrString.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("order", "desc");
        params.put("orderBy", "aa.CreateTime");
        params.put("operatorName", StringUtils.getNullOrString(siftBean.getOperatorName()));
        params.put("startCreatetime", StringUtils.getNullOrString(siftBean.getStartCreatetime()));
        params.put("endCreatetime", StringUtils.getNullOrString(siftBean.getEndCreatetime()));
        params.put("startHTime", StringUtils.getNullOrString(siftBean.getStartHTime()));
        params.put("endHTime", StringUtils.getNullOrString(siftBean.getEndHTime()));
        params.put("shopIds", StringUtils.getNullOrString(siftBean.getShopIds()));
        String sourceType = StringUtils.getNullOrString(siftBean.getSourceType());
        if(sourceType.length() > 0){
            if(sourceType.contains("3")){

            }
        }
        params.put("sourceType", sourceType);
        String hState = StringUtils.getNullOrString(siftBean.gethState());
        if(hState.length() > 0){
            if(sourceType.contains("3")){

            }
        }
        params.put("hState", hState);
        // The search text is trimmed before it is sent. Blank input sends "".
        params.put("name", TextUtils.isEmpty(input.getText().toString().trim()) ? "" : input.getText().toString().trim());
        // The page goes to the presenter both as an argument and inside params.
        mvpPresenter.getIntegralExchangePageList(page, params, isShowDialog);
    }

    @Override
    protected IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this, this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDialogInterface iDialogInterface = new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String type) {
                        // Confirming replaces the whole filter bean with the dialog's bean and
                        // restarts at page 1 with the loading dialog.
                        siftBean = ((IntegralExchangeSiftBean) object);
                        page = 1;
                        getIntegralExchangePageList(true);
                    }
                };
                // The dialog receives the current siftBean so it starts from the active filters.
                // It is kept in a field so onActivityResult can push a shop selection into it.
                integralExchangeSiftDialog = new IntegralExchangeSiftDialog(IntegralExchangeHistoryListActivity.this, IntegralExchangeHistoryListActivity.this, siftBean, iDialogInterface);
            }
        });

        // The spring footer is off because paging is driven by the adapter's load-more listener
        // below.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Pull-to-refresh skips the loading dialog, since the spring header already shows
                // progress.
                getIntegralExchangePageList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        new KeyboardSearchUtils(input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                page = 1;
                getIntegralExchangePageList(true);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralExchangeHistoryListItemBean item = (IntegralExchangeHistoryListItemBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // The tapped record goes to the details screen serialized under the "item" key.
                bundle.putSerializable("item", item);
                readyGo(IntegralExchangeDetailsActivity.class, bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. loadFail lowers it again if the request
                // fails.
                page ++;
                getIntegralExchangePageList(false);
            }
        }, recyclerView);
    }

    @Override
    public void loadData(Object object, String flag) {
        // Any response ends both the pull-to-refresh and the load-more indicator.
        if(springView != null){
            springView.onFinishFreshAndLoad();
        }
        switch (flag){
            case "list":
                IntegralExchangeHistoryListBean integralExchangeHistoryListBean = (IntegralExchangeHistoryListBean) object;
                ArrayList<IntegralExchangeHistoryListItemBean> list = integralExchangeHistoryListBean.getItems();
                adapter.setNewData(list);
                // A null or empty page shows the empty view.
                if(list == null || list.size() == 0){
                    adapter.setEmptyView(showEmptyView());
                }

                // Paging stops once the returned list size equals the server's total. For example,
                // a total of 7 with limit 10 returns 7 items, so loadMoreEnd is called. A total of
                // 25 returns 10 on the first page, so loadMoreComplete allows a further request.
                if(list == null || list.size() == integralExchangeHistoryListBean.getTotalSize()){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFail(String type, String jsonRs) {
        if(springView != null){
            springView.onFinishFreshAndLoad();
        }
        // Only a failed later page is rolled back and marked as a load-more failure. A failed
        // first page leaves page at 1.
        if(page > 1){
            page --;
            adapter.loadMoreFail();
        }
    }

    @OnClick({R.id.txt_integral_exchange_scan, R.id.txt_integral_exchange})
    public void onClick(View v) {
        // Repeated taps on the same view id are ignored.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.txt_integral_exchange_scan:
                readyGo(ScanVerificationActivity.class, new Bundle());
                break;
            case R.id.txt_integral_exchange:
                readyGo(IntegralSelectCustomListActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 marks a shop selection, which arrives as the "selectShop" extra.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");

            String ids = "", name = "";
            // Several shops give a count label and comma-joined ids with a trailing comma. For
            // example, three shops give "已选（3）店" and "a,b,c,". Otherwise the first shop's value
            // and key are used as they are.
            if(shopList.size() > 1){
                name = "已选（" + shopList.size() + "）店";
                for(ShopListObject shop : shopList){
                    ids += shop.getValue() + ",";
                }
            }else {
                ids = shopList.get(0).getValue();
                name = shopList.get(0).getKey();
            }
            siftBean.setShopIds(ids);
            siftBean.setShopName(name);
            siftBean.setShopList(shopList);
            // The dialog is updated only if it has been opened at least once.
            if(integralExchangeSiftDialog != null){
                integralExchangeSiftDialog.setShop(name, ids, shopList);
            }
        }
    }
}

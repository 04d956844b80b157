/*
 * Screen that shows a paged list of receivable records and the remaining total for the current
 * filter. Every reload goes through getListData, which builds a query map from pageNo, the
 * siftObject filter and the search box, then hands it to the presenter. The presenter answers
 * through loadData or loadFail with the tag "list". pageNo and siftObject are shared by all
 * triggers: pull to refresh, keyboard search, the filter dialog and adapter load more. Each of
 * these resets or advances pageNo before it reloads.
 */
package com.quanovo.chejiandan.lf.ui.accountsreceivable;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.adapter.accountsreceivable.AccountsReceivableListAdapter;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableListBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableListItemBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableSiftObject;
import com.quanovo.chejiandan.lf.dialog.accountsreceivable.AccountsReceivableListDialog;
import com.quanovo.chejiandan.lf.persenter.AccountsReceivablePresenter;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AccountsReceivableListActivity extends BaseMvpActivity<AccountsReceivablePresenter> implements ILoadView {

    /**
     * Views filled in by AccountsReceivableListActivity_ViewBinding; they are null again after
     * unbind.
     */
    MyTitleBar titleView;
    ClearEditText input;
    RecyclerView recyclerView;
    SpringView springView;
    TextView txt_amount;

    /**
     * Current filter. The filter dialog's confirm replaces this object, so each later request
     * reads the new one.
     */
    private AccountsReceivableSiftObject siftObject = new AccountsReceivableSiftObject();
    private AccountsReceivableListAdapter adapter = new AccountsReceivableListAdapter();
    /**
     * One-based page of the next request. Load more increments it before the request, and loadFail
     * steps it back.
     */
    private int pageNo = 1;
    /**
     * Sent as "limit", so each request asks for up to 10 rows.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base onCreate does with the
        // view hierarchy finds it in place.
        setContentView(R.layout.activity_accounts_receivable_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        input.setHint("记账对象、手机、应收款单号");
        titleView.setTitle("应收账款");
        titleView.setRightImageResource(R.mipmap.icon_shaix);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        recyclerView.setAdapter(adapter);
        springView.setHeader(new DefaultHeader(this));
        // The footer is off because paging comes from the adapter's load more, not from
        // SpringView; onLoadmore below is empty for the same reason.
        springView.setEnableFooter(false);
        // Default filter values are set before the first request, so the initial list is already
        // filtered by state and statementState.
        siftObject.setState("0,2");
        siftObject.setStatementState("0,1");
        getListData(true);
    }

    @Override
    protected void setListener() {
        super.setListener();
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Pull to refresh restarts from page 1 and passes false for isShow, while search
                // and filter confirm pass true.
                getListData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        new KeyboardSearchUtils(input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                getListData(true);
            }
        });

        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the dialog the current filter object, so it can start from the values
                // already chosen.
                final AccountsReceivableSiftObject siftObject = AccountsReceivableListActivity.this.siftObject;
                IDialogInterface confirmListener = new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String tag) {
                        // The confirmed object replaces the activity's filter outright, and the
                        // reload restarts at page 1.
                        AccountsReceivableListActivity.this.siftObject = (AccountsReceivableSiftObject) object;
                        pageNo = 1;
                        getListData(true);
                    }
                };
                new AccountsReceivableListDialog(AccountsReceivableListActivity.this, AccountsReceivableListActivity.this, siftObject, confirmListener);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AccountsReceivableListItemBean item = (AccountsReceivableListItemBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                // Only the row's ID is passed, under key "id", for the details screen to load the
                // record itself.
                bundle.putString("id", item.getID());
                readyGo(AccountsReceivableDetailsActivity.class, bundle);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request. If it fails, loadFail decrements it, so
                // the same page is asked for again on retry.
                pageNo++;
                getListData(false);
            }
        }, recyclerView);
    }

    @Override
    protected AccountsReceivablePresenter createPresenter() {
        return new AccountsReceivablePresenter(this, this);
    }

    @Override
    public void loadData(Object object, String tag) {
        if (springView != null) {
            // Stops any refresh or load animation first, whatever the tag, so the spinner never
            // stays up after a response.
            springView.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "list":    //列表
                AccountsReceivableListBean bean = (AccountsReceivableListBean) object;
                ArrayList<AccountsReceivableListItemBean> itemBeans = bean.getItems();
                Log.i("json", itemBeans.size()+"");
                // With a row sum, the label gets its remainder amount appended; without one, it
                // shows a fixed zero total.
                if (bean.getRowSum() != null) {
                    txt_amount.setText(!TextUtils.isEmpty(bean.getRowSum().getRemainderMoney() + "") ? "剩余记账合计：" + bean.getRowSum().getRemainderMoney() : "剩余记账合计：");
                } else {
                    txt_amount.setText("剩余记账合计：0.00");
                }
                adapter.setNewData(itemBeans);
                if (itemBeans == null || itemBeans.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Ends paging when the returned item count equals getTotalSize. For example, a
                // total of 25 with 10 items calls loadMoreComplete, which lets the adapter request
                // the next page. A count of 25 calls loadMoreEnd, which stops further requests.
                if (itemBeans.size() == bean.getTotalSize()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void loadFail(String tag, String msg) {
        if (springView != null) {
            springView.onFinishFreshAndLoad();
        }
        // A failed first page only stops the refresh. On later pages, pageNo returns to the last
        // good page and loadMoreFail lets the adapter offer a retry.
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }


    /**
     * 获取列表
     */
    public void getListData(boolean isShow) {
        // Date filters are sent only when set. A start day D goes out as "D 00:00:00" and an end
        // day as "D 23:59:59", so both end days are covered whole. state, statementState and name
        // are always put, even when empty.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("state", siftObject.getState());
        if (!TextUtils.isEmpty(siftObject.getSheetTimeStart())) {
            map.put("sheetTimeStart", siftObject.getSheetTimeStart() + " 00:00:00");
        }
        if (!TextUtils.isEmpty(siftObject.getSheetTimeEnd())) {
            map.put("sheetTimeEnd", siftObject.getSheetTimeEnd() + " 23:59:59");
        }
        if (!TextUtils.isEmpty(siftObject.getBillTimeStart())) {
            map.put("billTimeStart", siftObject.getBillTimeStart() + " 00:00:00");
        }
        if (!TextUtils.isEmpty(siftObject.getBillTimeEnd())) {
            map.put("billTimeEnd", siftObject.getBillTimeEnd() + " 23:59:59");
        }
        map.put("statementState", siftObject.getStatementState());
        map.put("name", siftObject.getName());
        // The search text is trimmed, and blank input is sent as an empty string.
        map.put("stayName", TextUtils.isEmpty(input.getText().toString().trim()) ? "" : input.getText().toString().trim());
        Log.i("json",map.toString());
        // pageNo goes to the presenter both in the map and as its own argument, and isShow is
        // passed through unchanged.
        mvpPresenter.getListCheckoutStayInSheetAppPage(pageNo, map, isShow);
    }

}

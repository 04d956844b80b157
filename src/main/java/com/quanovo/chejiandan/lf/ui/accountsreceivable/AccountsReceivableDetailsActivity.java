/*
 * Shows one receivable (a charged-to-account sheet) for the id passed in the start extras, and
 * lets the user settle it, open its history, or jump to the source work order. On start it asks
 * the presenter for the sheet details and the repayment history. Results come back through
 * loadData by tag: details fill the text views and decide whether the settle button shows, and
 * history replaces the cached list. The cached detail item gates most clicks, and bus notice 44
 * reloads both requests.
 */
package com.quanovo.chejiandan.lf.ui.accountsreceivable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.quanovo.chejiandan.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.quanovo.chejiandan.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderSaleListBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderWashCarListBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableDetailsBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableDetailsItemBean;
import com.quanovo.chejiandan.lf.bean.accountsreceivable.AccountsReceivableHistoryBean;
import com.quanovo.chejiandan.lf.dialog.accountsreceivable.SelectAccountsHistoryDialog;
import com.quanovo.chejiandan.lf.persenter.AccountsReceivablePresenter;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.OnClick;

/**
 * Needs an id in the start extras; every request and every forwarded bundle uses it.
 */
public class AccountsReceivableDetailsActivity extends BaseMvpActivity<AccountsReceivablePresenter> implements ILoadView {

    MyTitleBar titleView;
    SpringView layout_refresh;

    TextView txt_statement_code;
    TextView txt_statement_state;
    TextView txt_open_state;

    TextView txt_stay_in_code;//挂账单号
    TextView txt_state;
    TextView txt_sheet_time;
    TextView txt_stay_type;
    TextView txt_stay_name;//原单位名
    TextView txt_stay_name_now;//单位名
    TextView txt_sheet_comment;
    TextView txt_sheet_operator_name;//操作人
    TextView txt_create_time;
    TextView txt_sheet_type;
    TextView txt_code;//单据编号
    TextView txt_bill_time;
    TextView txt_shop_name;
    TextView txt_plate_number;//车牌号
    TextView txt_customer_name;
    TextView txt_mobile_phone;
    TextView txt_customer_unit;
    TextView txt_stay_in_money;//挂账金额
    TextView txt_recved_money;//已收
    TextView txt_discount_money;//折扣
    TextView txt_remainder_money;//未收
    TextView txt_last_check_name_time;
    TextView txt_last_check_comment;


    TextView txt_accounts;//结算
    TextView txt_accounts_his;//结算历史

    /**
     * Read from the "id" extra in getBundleExtras and stays null if the extra is absent, in which
     * case requests send a null id.
     */
    private String id;
    /**
     * Null until the first "details" response arrives, so onClick refuses the settle and
     * order-code actions until then.
     */
    private AccountsReceivableDetailsItemBean data;
    /**
     * Starts empty so the history dialog always gets a list, even before the history request
     * returns; each "his_list" response replaces it whole.
     */
    private ArrayList<AccountsReceivableHistoryBean> his_list=new ArrayList<>();
    /**
     * Rebuilt on each order-code click and only started when a sheet type matched.
     */
    private Intent mIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs.
        setContentView(R.layout.activity_accounts_receivable_details );
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The status bar is transparent and the window does not fit system windows, so content
        // draws under the bar.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(false).autoDarkModeEnable(true).init();
        // Pushes the title bar down by the status bar height so it is not covered; the cast
        // assumes the title bar's parent is a LinearLayout.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)titleView.getLayoutParams();
        linearLayoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(linearLayoutParams);

        // Only pull-to-refresh is used; paging is turned off because this screen shows a single
        // record.
        layout_refresh.setHeader(new DefaultHeader(this));
        layout_refresh.setEnableFooter(false);

        // The first detail load passes true, while the pull-to-refresh path passes false; the
        // presenter decides what that flag changes.
        getDetails(true);
        getHistoryList();
    }

    @Override
    protected AccountsReceivablePresenter createPresenter() {
        return new AccountsReceivablePresenter(this, this);
    }

    /**
     * Sends a raw map with the single key "id"; the reply comes back to loadData under the tag
     * "details".
     */
    private void getDetails(boolean isRefresh) {
        Map map = new HashMap<>();
        map.put("id", id);
        mvpPresenter.queryCheckoutStayInSheetDetailApp(map, isRefresh);
    }

    /**
     * Same single-key request; the reply lands in loadData as "his_list".
     */
    private void getHistoryList() {
        Map map = new HashMap<>();
        map.put("id", id);
        mvpPresenter.queryRepaymentHistory(map, false);
    }

    @Override
    public void loadData(Object data, String tag) {

        if (layout_refresh != null) {
            layout_refresh.onFinishFreshAndLoad();
        }

        switch (tag) {

            case "details": {
                AccountsReceivableDetailsBean result = (AccountsReceivableDetailsBean) data;
                setInitData(result);
                break;
            }
            case "his_list": {
                // Unchecked cast that trusts the presenter to deliver a list of history beans for
                // this tag.
                his_list =(ArrayList<AccountsReceivableHistoryBean>)data;
                break;
            }
        }
    }

    /**
     * Maps numeric codes to labels, and any code outside the listed values leaves its label blank.
     * For example, state 2 gives "部分收款" and stayType 3 gives an empty type text.
     */
    private void setInitData(AccountsReceivableDetailsBean result) {
            data = result.getData();
        txt_stay_in_code.setText(StringUtils.getNullOrString(data.getStayInCode()));
        int state = data.getState();
        String stateText = "";
        if (!TextUtils.isEmpty("" + state)) {
            if (state == 0) {
                stateText = "未收款";
            } else if (state == 1) {
                stateText = "已收款";
            } else if (state == 2) {
                stateText = "部分收款";
            }
        }
        txt_state.setText(stateText);
        txt_sheet_time.setText(StringUtils.getNullOrString(data.getSheetTime()));
        int stayType = data.getStayType();
        String stayTypeText = "";
        if (!TextUtils.isEmpty("" + stayType)) {
            if (stayType == 1) {
                stayTypeText = "个人";
            } else if (stayType == 2) {
                stayTypeText = "单位";
            }
        }
        txt_stay_type.setText(stayTypeText);
        txt_stay_name.setText(StringUtils.getNullOrString(data.getStayName()));
        txt_stay_name_now.setText(StringUtils.getNullOrString(data.getStayNameNow()));
        txt_sheet_comment.setText(StringUtils.getNullOrString(data.getSheetComment()));
        txt_sheet_operator_name.setText(StringUtils.getNullOrString(data.getSheetOperatorName()));
        txt_create_time.setText(StringUtils.getNullOrString(data.getCreateTime()));
        txt_sheet_type.setText(StringUtils.getNullOrString(data.getSheetType()));
        txt_code.setText(StringUtils.getNullOrString(data.getCode()));
        txt_bill_time.setText(StringUtils.getNullOrString(data.getBillTime()));
        txt_shop_name.setText(StringUtils.getNullOrString(data.getShopName()));
        txt_plate_number.setText(StringUtils.getNullOrString(data.getPlateNumber()));
        txt_customer_name.setText(StringUtils.getNullOrString(data.getCustomerName()));
        txt_mobile_phone.setText(StringUtils.getNullOrString(data.getMobilePhone()));
        txt_customer_unit.setText(StringUtils.getNullOrString(data.getCustomerUnit()));
        // Money values are joined with "" before display, so they print in Java's default number
        // form, such as 120.5 or 0.0.
        txt_stay_in_money.setText(StringUtils.getNullOrString(data.getStayInMoney()+""));
        txt_recved_money.setText(StringUtils.getNullOrString(data.getRecvedMoney()+""));
        txt_discount_money.setText(StringUtils.getNullOrString(data.getDiscountMoney()+""));
        txt_remainder_money.setText(StringUtils.getNullOrString(data.getRemainderMoney()+""));
        // Name and time share one view, separated by a single space.
        txt_last_check_name_time.setText(StringUtils.getNullOrString(data.getLastCheckName())+" "+StringUtils.getNullOrString(data.getLastCheckTime()));
        txt_last_check_comment.setText(StringUtils.getNullOrString(data.getLastCheckComment()));
        int statementState = data.getStatementState();
        String statementStateText = "";
        if (!TextUtils.isEmpty("" + statementState)) {
            if (statementState == 0) {
                statementStateText = "未对账";
            } else if (statementState == 1) {
                statementStateText = "已对账";
            }
        }
        txt_statement_code.setText(StringUtils.getNullOrString(data.getStatementCode()));
        txt_statement_state.setText(statementStateText);
        txt_open_state.setText(StringUtils.getNullOrString(data.getOpenState()));

        // The settle button is hidden first, then shown only when the statement is unreconciled
        // and the sheet is unpaid or partly paid. For example, state 0 or 2 with statementState 0
        // shows it, but state 1, or any state with statementState 1, keeps it hidden.
        txt_accounts.setVisibility(View.GONE);
        if (TextUtils.equals(data.getState()+"","0")&&TextUtils.equals(data.getStatementState()+"","0")){//未收款、未对账
            txt_accounts.setVisibility(View.VISIBLE);
        }else if (TextUtils.equals(data.getState()+"","2")&&TextUtils.equals(data.getStatementState()+"","0")){//部分收款、未对账
            txt_accounts.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shared handler for settle, history and the order code.
     */
    @OnClick({R.id.txt_accounts, R.id.txt_accounts_his, R.id.txt_code})
    public void onClick(View view) {
        // The double-click check is keyed by the view id, so a quick repeat on the same view is
        // dropped.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        // History may open before details have loaded; the other two actions need the detail item.
        if (data == null && view.getId() != R.id.txt_accounts_his) {
            return;
        }
        // The id is always sent; names and amounts are added only once details exist.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        if (data != null) {
            bundle.putString("stay_name", data.getStayName());
            bundle.putDouble("remainder_money",data.getRemainderMoney());
            bundle.putDouble("recvedMoney",data.getRecvedMoney());
            bundle.putDouble("stayInMoney",data.getStayInMoney());
        }
        switch (view.getId()) {
            case R.id.txt_accounts: {
                // Settlement requires permission code E039; without it the user sees a toast and
                // nothing opens.
                if (!CheckPermission.getOperatePermission("E039")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }

                readyGo(SettlementActivity.class,bundle);
                break;
            }
            case R.id.txt_code: {
                // Cleared first so a sheet type that matches no branch opens nothing rather than a
                // stale screen.
                mIntent = null;
                // The detail item is serialized to JSON and parsed into each target screen's
                // list-item bean, so fields with matching JSON names carry over. Plate number and
                // id are then set explicitly, with the id taken from the sheet id.
                String json = new Gson().toJson(data);
                if (TextUtils.equals(data.getSheetType(),"维修开单")){
                    // A repair sheet with the flag "1" opens the maintenance screen, passing only
                    // the sheet id.
                    if (data.getF2cSheet().equals("1")){
                        mIntent = new Intent(this, MaintenanceDetailsActivity.class);
                        mIntent.putExtra("id",data.getSheetId());
                    }else {
                        OperateWorkOrderRepairListBean.ItemsBean repair_item =new Gson().fromJson(json, OperateWorkOrderRepairListBean.ItemsBean.class);
                        repair_item.setPlateNumber(data.getPlateNumber());
                        repair_item.setId(data.getSheetId());
                        mIntent = new Intent(this, OperateRepairOrderDetailsActivity.class);
                        mIntent.putExtra("data", repair_item);
                    }
                }else if (TextUtils.equals(data.getSheetType(),"洗车开单")){
                    OperateWorkOrderWashCarListBean.ItemsBean wash_car_item =new Gson().fromJson(json, OperateWorkOrderWashCarListBean.ItemsBean.class);
                    mIntent = new Intent(this, OperateWashCarOrderDetailsActivity.class);
                    wash_car_item.setPlateNumber(data.getPlateNumber());
                    wash_car_item.setId(data.getSheetId());
                    mIntent.putExtra("data", wash_car_item);
                }else if (TextUtils.equals(data.getSheetType(),"销售开单")
                        ||TextUtils.equals(data.getSheetType(),"销售退货单")){

                    OperateWorkOrderSaleListBean.ItemsBean sale_item =new Gson().fromJson(json, OperateWorkOrderSaleListBean.ItemsBean.class);
                    sale_item.setPlateNumber(data.getPlateNumber());
                    sale_item.setId(data.getSheetId());
                    // Sale and sale-return items also copy the customer name and customer id,
                    // beyond the shared fields.
                    sale_item.setCustomerName(data.getCustomerName());
                    sale_item.setCustomerID(data.getCustomerID());
                    mIntent = new Intent(this, OperateSaleOrderDetailsActivity.class);
                    mIntent.putExtra("data", sale_item);
                }
                // Sheet types other than repair, wash, sale and sale return reach here with no
                // intent and do nothing.
                if (mIntent != null) {
                    startActivity(mIntent);
                }
                break;
            }
            case R.id.txt_accounts_his: {

                // History requires permission code E040.
                if (!CheckPermission.getOperatePermission("E040")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // Hands the currently cached history list and the id to the dialog; its
                    // confirm callback is empty.
                    SelectAccountsHistoryDialog dialog = new SelectAccountsHistoryDialog(this, this, his_list, id, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object data, String tag) {
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void loadFail(String code, String error) {
        if (layout_refresh != null) {
            layout_refresh.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The id is only overwritten when the key exists.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Pulling down reloads the details but not the history list.
        layout_refresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getDetails(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        // The left title action closes this screen, and the right one goes to the main screen.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.readyGoMain();
            }
        });
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            case 44:
                getHistoryList();
                getDetails(true);
                break;
        }
    }
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
}

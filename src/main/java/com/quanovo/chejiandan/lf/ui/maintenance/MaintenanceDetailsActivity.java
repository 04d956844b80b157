/*
 * Shows one maintenance work order, loaded by the "id" extra, and drives the actions allowed on
 * it: edit, complete, undo completion, settle, settle and ship, reverse settlement, return, void,
 * print, and links to the related check and storage sheets. Every server request goes through the
 * presenter, and each reply comes back into loadData under a string tag that decides what to
 * render or which screen to open next. A "details" reply stores the order bean, which setState,
 * setProjectData, setGoodsData and setBottomTotal then read to set button visibility, item lists
 * and the money breakdowns. The order is reloaded on start, on resume, on pull-to-refresh and
 * after each reply that changes its state, and CheckPermission codes decide which buttons and menu
 * entries appear.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.procure.OperateNewProcureAddOrderActivity;
import com.quanovo.chejiandan.bean.OperateOrderCanCompleteBean;
import com.quanovo.chejiandan.bean.OperateOrderIsCanCheckOutBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.bean.operate.OperateRepairObject;
import com.quanovo.chejiandan.lf.adapter.maintenance.MaintenanceDetailSettlementAdapter;
import com.quanovo.chejiandan.lf.adapter.maintenance.MaintenanceDetailsAdapter;
import com.quanovo.chejiandan.lf.adapter.maintenance.MaintenanceDetailsGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.PrintBean;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAmountObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceReturnOrderObject;
import com.quanovo.chejiandan.lf.dialog.maintenance.MaintenanceReturnOrderDialog;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.ui.settlement.MaintenanceSettlementActivity;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.DepositSlipDetailsActivity;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;

import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.AntiSettleDialog;
import com.quanovo.chejiandan.qwj.dialog.CompleteDialog;
import com.quanovo.chejiandan.qwj.dialog.MaintenanceRecommendDialog;
import com.quanovo.chejiandan.qwj.dialog.StockErrorHintDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.operate.check.OperateCheckDetailActivity;
import com.quanovo.chejiandan.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.quanovo.chejiandan.qwj.ui.operate.inventory.InventoryBillNewActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyBottomPopup;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Views are bound through the ButterKnife annotations below, and server work goes through the
 * inherited mvpPresenter; as an ILoadView, this activity receives the presenter's results in
 * loadData and loadFail.
 */
public class MaintenanceDetailsActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {
    @BindView(R.id.tvRepairOrderDetailsState)
    TextView tvRepairOrderDetailsState;
    @BindView(R.id.imgRepairOrderDetailsState)
    ImageView imgRepairOrderDetailsState;
    @BindView(R.id.carOwnerTxt)
    TextView carOwnerTxt;
    @BindView(R.id.tv_settlement_out)
    TextView tv_settlement_out;
    @BindView(R.id.txt_card_num)
    TextView txt_card_num;
    @BindView(R.id.txt_mileage)
    TextView txt_mileage;
    @BindView(R.id.txt_mileage1)
    TextView txt_mileage1;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.txt_plate_number)
    TextView txt_plate_number;
    @BindView(R.id.txt_car_model)
    TextView txt_car_model;
    @BindView(R.id.txt_vin)
    TextView txt_vin;
    @BindView(R.id.txt_order_num)
    TextView txt_order_num;
    @BindView(R.id.txt_order_time)
    TextView txt_order_time;
    @BindView(R.id.txt_shop_name)
    TextView txt_shop_name;
    @BindView(R.id.txt_deposit_slip_order)
    TextView txt_deposit_slip_order;
    @BindView(R.id.txt_check_order)
    TextView txt_check_order;
    @BindView(R.id.txt_comment)
    TextView txt_comment;
    @BindView(R.id.txt_shop_comment)
    TextView txt_shop_comment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_settlement)
    LinearLayout ll_settlement;
    @BindView(R.id.ll_complete)
    LinearLayout ll_complete;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_function_update)
    TextView tv_function_update;
    @BindView(R.id.tv_function_finish)
    TextView tv_function_finish;
    @BindView(R.id.recycler_goods)
    RecyclerView recycler_goods;
    @BindView(R.id.tvRepairOrderDetailsAmount)
    TextView tvRepairOrderDetailsAmount;
    @BindView(R.id.ll_settlement_information)
    LinearLayout ll_settlement_information;
    @BindView(R.id.iv_settlement_information)
    ImageView iv_settlement_information;
    @BindView(R.id.ll_receivable_total)
    LinearLayout ll_receivable_total;
    @BindView(R.id.txt_receivable_total)
    TextView txt_receivable_total;
    @BindView(R.id.iv_receivable)
    ImageView iv_receivable;
    @BindView(R.id.recycler_receivable)
    RecyclerView recycler_receivable;
    @BindView(R.id.ll_discount_total)
    LinearLayout ll_discount_total;
    @BindView(R.id.txt_discount_total)
    TextView txt_discount_total;
    @BindView(R.id.iv_discount)
    ImageView iv_discount;
    @BindView(R.id.recycler_discount)
    RecyclerView recycler_discount;
    @BindView(R.id.refreshLayout)
    SpringView refreshLayout;
    @BindView(R.id.tv_order1)
    TextView tv_order1;
    @BindView(R.id.tv_order2)
    TextView tv_order2;
    @BindView(R.id.tv_back_settlement)
    TextView tv_back_settlement;
    @BindView(R.id.ll_net_receipts_total)
    LinearLayout ll_net_receipts_total;
    @BindView(R.id.txt_net_receipts_total)
    TextView txt_net_receipts_total;
    @BindView(R.id.iv_net_receipts)
    ImageView iv_net_receipts;
    @BindView(R.id.recycler_net_receipts)
    RecyclerView recycler_net_receipts;
    //结算信息折叠
    private boolean isSettlement = true;
    //应收统计折叠
    private boolean isReceivable = true;
    //应收优惠折叠
    private boolean isDiscount = true;
    //应收净收折叠
    private boolean isReceipts = true;
    /**
     * Holds the order from the most recent "details" reply. Almost every click handler, setState
     * and the other reply branches read it, so those paths depend on at least one details reply
     * having arrived.
     */
    private OperateWorkOrderDetailsBean orderDetailsBean;

    /**
     * Filled from the bean by setProjectData, which hands it to the project adapter.
     */
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList;
    private List<OperateWorkOrderDetailsBean.BillPartDetailListBean> mGoodsList;
    /**
     * Rebuilt on every setBottomTotal call. It holds an optional synthetic deposit row plus the
     * server's checkout rows whose payType is 0.
     */
    private List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> mPayMethodList;
    /**
     * Work order id taken from the launching extras. Depending on the request it is sent under the
     * key "id" or "sheetID", and it is also forwarded to the urgent procurement and urgent
     * inventory screens.
     */
    private String id;
    /**
     * Two-decimal strings such as "260.00". setBottomTotal resets them to "0.00" and then
     * recomputes them on each details reply.
     */
    private String receivableTotal = "0.00", discountTotal = "0.00";
    String deductTotal = "0.00";
    private String unCollectedTotal = "0.00";
    /**
     * Set by the CompleteDialog confirm callback before the completion check is sent. The "query"
     * reply then reads them to build the completion request, so they stay as empty strings until
     * the dialog has been confirmed once.
     */
    private String wxNotice="",smsNotice="";
    /**
     * Running sums in yuan. setBottomTotal sets them back to zero before summing, so reloading the
     * same order does not add its items a second time.
     */
    private double projectReceivableTotal,goodsReceivableTotal,surchargeReceivableTotal,surchargeReceivableCostTotal,
            projectDiscountTotal,goodsDiscountTotal,vipDiscountTotal;
    double vipDeductTotal;
    /**
     * Sum of every payType 0 amount in mPayMethodList, including the synthetic deposit row.
     */
    double payMethod;
    /**
     * Project item adapter. setBottomTotal reads its data back to total the project lines, so its
     * contents must already match the current order when totals are computed.
     */
    private MaintenanceDetailsAdapter adapter = new MaintenanceDetailsAdapter(this);
    private MaintenanceDetailsGoodsAdapter adapterGoods = new MaintenanceDetailsGoodsAdapter(this);
    //应收统计
    private MaintenanceDetailSettlementAdapter adapterReceivable = new MaintenanceDetailSettlementAdapter(this);
    /**
     * Row lists are reused across reloads and cleared before being refilled, so a second details
     * reply replaces the rows instead of appending duplicates.
     */
    private ArrayList<MaintenanceAmountObject> listReceivable = new ArrayList<>();
    //应收优惠
    private MaintenanceDetailSettlementAdapter adapterDiscount = new MaintenanceDetailSettlementAdapter(this);
    private ArrayList<MaintenanceAmountObject> listDiscount = new ArrayList<>();
    //应收净收
    private MaintenanceDetailSettlementAdapter adapterReceipts = new MaintenanceDetailSettlementAdapter(this);
    private ArrayList<MaintenanceAmountObject> listReceipts = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so any view lookup the base class does
        // during its own onCreate finds these views.
        setContentView(R.layout.activity_maintenance_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        // The activity is passed as both constructor arguments.
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the key is absent, id stays null, and getDetails sends that null as the "id"
        // parameter.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    /**
     * Reloads the order. Callers pass true, except pull-to-refresh, which passes false; the reply
     * arrives in loadData under the "details" tag.
     */
    private void getDetails(boolean show) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        mvpPresenter.queryOperateWorkOrderDetails(map, show);
    }

    /**
     * Entries for the "more" popup. Each is added only when its permission is held, and the
     * popup's click handler matches rows by this exact text, so a label changed here must also
     * change in that switch.
     */
    List<String> list = new ArrayList<>();
    @Override
    protected void initData() {
        // Entries are added in the order urgent procurement, urgent inventory, void, and that
        // order fixes their row positions in the popup.
        if(CheckPermission.getOperatePermission("D005")){
            list.add("急采");
        }
        if(CheckPermission.getOperatePermission("D006")){
            list.add("急盘");
        }
        if(CheckPermission.getOperatePermission("A089")){
            list.add("作废");
        }
        // These three buttons are hidden when their permission is missing. Their click handlers
        // check the same codes again, so the permission is enforced even if a button shows.
        if (!CheckPermission.getOperatePermission("A088")) {
            tv_function_update.setVisibility(View.GONE);
        }
        if (!CheckPermission.getOperatePermission("A090")) {
            tv_function_finish.setVisibility(View.GONE);
        }
        if (!CheckPermission.getOperatePermission("A093")) {
            tv_cancel.setVisibility(View.GONE);
        }
        // Only pull-down refresh is used. The footer is disabled, and the onLoadmore callback does
        // nothing.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        //初始化主RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A 0.5 dp gap, converted to pixels, separates rows in both item lists.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 0.5f)));
        recyclerView.setAdapter(adapter);

        recycler_goods.setLayoutManager(new LinearLayoutManager(this));
        recycler_goods.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 0.5f)));
        recycler_goods.setAdapter(adapterGoods);
        // The settle-and-ship button is only ever made visible here and is never hidden, so
        // without permission A113 it keeps the visibility set by the layout.
        if(CheckPermission.getOperatePermission("A113")){
            tv_settlement_out.setVisibility(View.VISIBLE);
        }
        // The first load shows progress. onResume also calls getDetails, so an activity that is
        // starting normally requests the order twice.
        getDetails(true);
    }
    @Override
    public void loadData(Object object, String tag) {
        // The refresh animation is stopped before the tag is examined, so any reply, whatever its
        // tag, ends a pull-to-refresh.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "details":
                // Stores the bean first, because setState and the later reply branches read
                // orderDetailsBean rather than the local object.
                orderDetailsBean = (OperateWorkOrderDetailsBean) object;
                txt_card_num.setText(orderDetailsBean.getBillSheet().getF2cCardCode());
                // Current mileage is truncated toward zero with RoundingMode.DOWN and suffixed
                // with "KM", so "12345.9" shows as "12345KM". An empty value leaves the field
                // blank.
                txt_mileage.setText(StringUtils.isEmpty(orderDetailsBean.getBillSheet().getCurrentMileage()) ? "" : new BigDecimal(CommonUtils.getNumber(orderDetailsBean.getBillSheet().getCurrentMileage())).setScale(0, RoundingMode.DOWN) + "KM");
                // Next-service mileage uses the same truncation: "20000.5" becomes "20000KM". It
                // is blank when empty.
                txt_mileage1.setText(!StringUtils.isEmpty(orderDetailsBean.getBillSheet().getNextCareMilage()) ? new BigDecimal(StringUtils.getNullOrString(orderDetailsBean.getBillSheet().getNextCareMilage())).setScale(0, RoundingMode.DOWN) + "KM"  : "");
                txt_plate_number.setText(orderDetailsBean.getBillSheet().getPlateNumber());
                txt_car_model.setText(orderDetailsBean.getBillSheet().getCarModel());
                txt_vin.setText(StringUtils.getNullOrString(orderDetailsBean.getBillSheet().getvIN()));
                txt_time.setText(orderDetailsBean.getBillSheet().getNextCareDate());
                // Name and phone share one line, separated by two spaces; string concatenation
                // prints a null part as "null".
                txt_name.setText(orderDetailsBean.getBillSheet().getCustomerName() + "  " + orderDetailsBean.getBillSheet().getMobilePhone());
                txt_order_num.setText(orderDetailsBean.getBillSheet().getCode());
                txt_order_time.setText(orderDetailsBean.getBillSheet().getLastPayTime());
                txt_shop_name.setText(orderDetailsBean.getBillSheet().getPayShopName());
                txt_comment.setText(orderDetailsBean.getBillSheet().getRepairDescription());
                txt_shop_comment.setText(orderDetailsBean.getBillSheet().getComment());
                txt_check_order.setText(orderDetailsBean.getBillSheet().getCheckSheetCode());
                txt_deposit_slip_order.setText(orderDetailsBean.getBillSheet().getStorageSheetCode());
                // The three check-sheet buttons are hidden by default and shown together only when
                // the order has no check sheet code. setState runs afterwards and may hide some of
                // them again, so its rules take precedence.
                tv_order.setVisibility(View.GONE);
                tv_order1.setVisibility(View.GONE);
                tv_order2.setVisibility(View.GONE);
                if (StringUtils.isEmpty(orderDetailsBean.getBillSheet().getCheckSheetCode())) {
                    //没有检测
                    tv_order.setVisibility(View.VISIBLE);
                    tv_order1.setVisibility(View.VISIBLE);
                    tv_order2.setVisibility(View.VISIBLE);
                }
                // setProjectData must run before setBottomTotal, because the totals loop reads the
                // project adapter's data. In the other order, the project subtotals would come
                // from the previous reply's items.
                setState();
                setProjectData(orderDetailsBean);
                setGoodsData(orderDetailsBean);
                setBottomTotal(orderDetailsBean);
                break;
            case "query":
                // Reply to the completion check. Only the first error found is reported, in this
                // order: no worker dispatched, goods not yet issued from stock, then a stock
                // quantity error with its goods list.
                OperateOrderCanCompleteBean canCompleteBean = (OperateOrderCanCompleteBean) object;
                if (canCompleteBean.isWorkerErr()) {
                    showTextDialog("未派工，无法完工");
                } else if (canCompleteBean.isPickErr()) {
                    showTextDialog("本单有商品未出库，无法完工");
                } else if (canCompleteBean.isQtyErr()) {
                    // A stock shortfall opens the hint dialog listing the affected goods, and no
                    // completion request is sent.
                    new StockErrorHintDialog(context, canCompleteBean.getGoodsList());
                } else {
                    // With no errors, completion is requested using the notice flags saved when
                    // the CompleteDialog was confirmed. Its reply comes back under the "wanGong"
                    // tag.
                    Map<String, String> map = new HashMap<>();
                    map.put("sheetID", orderDetailsBean.getBillSheet().getId());
                    map.put("wxNotice", wxNotice);
                    map.put("smsNotice", smsNotice);
                    mvpPresenter.operateOrderComplate(map);
                }
                break;
            case "settlement_out":
                // The settle-and-ship path checks only the stock quantity flag. Worker and pick
                // errors in the same bean are not looked at here.
                OperateOrderCanCompleteBean stockCheckBean = (OperateOrderCanCompleteBean) object;
                if (stockCheckBean.isQtyErr()) {
                    new StockErrorHintDialog(context, stockCheckBean.getGoodsList());
                } else {
                    // A list-item bean carrying only the car id is built so the settlement screen
                    // gets the car through the same "dataMaintenance" extra that the list screen
                    // would send.
                    OperateWorkOrderRepairListBean.ItemsBean itemsBean = new OperateWorkOrderRepairListBean.ItemsBean();
                    itemsBean.setCarID(orderDetailsBean.getCarInfo().getId());
                    Intent intent = new Intent(this, MaintenanceSettlementActivity.class);
                    intent.putExtra("sheetId", orderDetailsBean.getBillSheet().getId());
                    intent.putExtra("type", orderDetailsBean.getBillSheet().getSheetType());
                    intent.putExtra("signPic", StringUtils.getNullOrString(orderDetailsBean.getBillSheet().getSignPic()));
                    intent.putExtra("storageSheetID", orderDetailsBean.getBillSheet().getStorageSheetID());
                    intent.putExtra("dataMaintenance", itemsBean);
                    // The only difference from the plain "settlement" branch below is this flag,
                    // which tells the settlement screen to settle and ship in one step.
                    intent.putExtra("isSettlementAndOut",true);
                    startActivity(intent);
                }
                break;
            case "wanGong":
                // After completion the order is reloaded, so setState moves it to the completed
                // state and swaps the save buttons for the settle buttons.
                Toast.makeText(context, "成功", Toast.LENGTH_SHORT).show();
                getDetails(true);
                break;
            case "settlement":
                // The server decides whether checkout is allowed. When it refuses, its own message
                // is shown in a text dialog and no screen opens.
                OperateOrderIsCanCheckOutBean canCheckOutBean = (OperateOrderIsCanCheckOutBean) object;
                if (canCheckOutBean.getCanCheckOut()) {
                    OperateWorkOrderRepairListBean.ItemsBean itemsBean = new OperateWorkOrderRepairListBean.ItemsBean();
                    itemsBean.setCarID(orderDetailsBean.getCarInfo().getId());
                    Intent intent = new Intent(this, MaintenanceSettlementActivity.class);
                    intent.putExtra("sheetId", orderDetailsBean.getBillSheet().getId());
                    intent.putExtra("type", orderDetailsBean.getBillSheet().getSheetType());
                    intent.putExtra("signPic", StringUtils.getNullOrString(orderDetailsBean.getBillSheet().getSignPic()));
                    intent.putExtra("storageSheetID", orderDetailsBean.getBillSheet().getStorageSheetID());
                    intent.putExtra("dataMaintenance", itemsBean);
                    startActivity(intent);
                } else {
                    showTextDialog(canCheckOutBean.getMsg());
                }
                break;
            case "cancel_wanGong":
                // Undoing completion, voiding and reverse settlement all change the sheet state,
                // so each one simply reloads the order to refresh the buttons and totals.
                getDetails(true);
                break;
            case "delete":
                Toast.makeText(context, "单据作废成功", Toast.LENGTH_SHORT).show();
                getDetails(true);
                break;
            case "settle":
                getDetails(true);
                break;
            case "check":
                // The reply is the linked check sheet code as a string. Empty means no check
                // exists yet, so the check creation screen opens; otherwise a dialog offers to
                // open the existing check.
                if (StringUtils.isEmpty(object.toString())) {
                    //没有检测
                    readyCheckActivity();
                } else {
                    //有检测
                    showCheckDialog(object.toString());
                }
                break;
            case "print":
                // Each string in getStrData is printed through its own WebSocket connection to the
                // same URL. With three strings there are three connections and three result
                // toasts.
                PrintBean printBean = (PrintBean) object;
                for (String content : printBean.getStrData()) {
                    print(printBean.getUrl(), content);
                }
                break;
            case "return_order":
                // The returned sheet's id is passed on so the return success screen can show it,
                // together with the original storage sheet id and the car.
                MaintenanceReturnOrderObject returnOrderObject = (MaintenanceReturnOrderObject) object;
                OperateWorkOrderRepairListBean.ItemsBean itemsBean = new OperateWorkOrderRepairListBean.ItemsBean();
                itemsBean.setCarID(orderDetailsBean.getCarInfo().getId());
                Log.i("json12",returnOrderObject.getId());
                Bundle bundle = new Bundle();
                bundle.putString("id", returnOrderObject.getId());
                bundle.putBoolean("isMaintenance", true);
                bundle.putString("storageSheetID", orderDetailsBean.getBillSheet().getStorageSheetID());
                bundle.putSerializable("dataMaintenance", itemsBean);
                readyGo(MaintenanceReturnOrderSucActivity.class, bundle);
                break;
        }
    }
    /**
     * Sends one print job over a WebSocket and reports the outcome with a toast. The result is
     * judged from the first text message received; a close or failure without any reply counts as
     * a failed print.
     */
    private void print(String url, String content) {
        // A new client is built for each call with 10 second read, write and connect timeouts, and
        // is torn down in onClosed or onFailure.
        OkHttpClient webSocketClient = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        // send is called on the returned socket straight after newWebSocket; OkHttp queues
        // outgoing messages until the handshake completes, so the content goes out once the
        // connection opens.
        webSocketClient.newWebSocket(new Request.Builder().get().url(url).build(), new WebSocketListener() {
            // Records whether any reply arrived, so onClosed can tell a normal close after a reply
            // from a close with no answer.
            private boolean replied;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // The flag is set before the close is started, so when the close completes
                // onClosed sees it and skips the failure toast.
                replied = true;
                // Closes with code 1000, a normal closure, once the first reply has arrived, so
                // later messages on this socket are not waited for.
                webSocket.close(1000, null);
                // OkHttp delivers listener callbacks on its own threads, so the toasts are posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply counts as success when it is non-empty and contains the text
                        // "true": a reply of "true" succeeds, while "false" or an empty string
                        // shows the failure toast.
                        if (!TextUtils.isEmpty(text) && text.contains("true")) {
                            Toast.makeText(context, "提交打印成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                // Each call owns its client, so on failure that client's dispatcher threads are
                // shut down and its pooled connections are evicted.
                webSocketClient.dispatcher().executorService().shutdown();
                webSocketClient.connectionPool().evictAll();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                webSocketClient.dispatcher().executorService().shutdown();
                webSocketClient.connectionPool().evictAll();
                // A close that follows a reply has already shown its result toast; only a close
                // without any reply reports a failed print.
                if (replied) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).send(content);
    }
    @Override
    protected void onDestroy() {
        // Only delegates to the base class; print sockets manage their own shutdown through their
        // listeners.
        super.onDestroy();
    }

    /**
     * Opens the new-check screen prefilled from this order: the business tag as type, the car's
     * current and next-service mileage, the next-service date and the oil level, plus the car id
     * and the repair order id.
     */
    public void readyCheckActivity() {
        OperateRepairObject operateRepairObject = new OperateRepairObject();
        operateRepairObject.setType(orderDetailsBean.getBillSheet().getBizTag());
        operateRepairObject.setNewMliige(orderDetailsBean.getCarInfo().getMilage());
        operateRepairObject.setMillge(orderDetailsBean.getCarInfo().getNextCareMilage());
        operateRepairObject.setDate(orderDetailsBean.getCarInfo().getNextCareDate());
        operateRepairObject.setOil(StringUtils.getNullOrString(orderDetailsBean.getBillSheet().getOilQuantity()));
        Intent intent = new Intent(this, OperateCheckOrderAddActivity.class);
        intent.putExtra("work", operateRepairObject);
        intent.putExtra("id", orderDetailsBean.getCarInfo().getId());
        intent.putExtra("repairId", orderDetailsBean.getBillSheet().getId());
        startActivity(intent);
    }

    /**
     * Asks whether to open the check sheet already linked to this order. The dialog cannot be
     * cancelled, so the user must answer yes or no; yes opens the check details screen with the
     * given code sent as "id".
     */
    public void showCheckDialog(String checkOrderSn) {
        MyMessageDialog dialog = new MyMessageDialog(context);
        dialog.setMessageGone(false);
        dialog.setLogoGone(false);
        dialog.setCancelable(false);
        dialog.setTitle("该维修单已关联检测单，是否前往查看？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", checkOrderSn);
                Intent intent = new Intent(MaintenanceDetailsActivity.this, OperateCheckDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @BindView(R.id.tv_return_order)
    TextView tv_return_order;
    @BindView(R.id.tv_settlement)
    TextView tv_settlement;
    @BindView(R.id.txt_pending_amount)
    TextView txt_pending_amount;
    /**
     * Sets the status text, status icon and action buttons. A pay state of 2 (settled) takes
     * precedence over the sheet state; otherwise sheet states 0 to 4 each choose a layout, and any
     * other value leaves the status views as they were.
     */
    private void setState() {
        // The anti-settlement and settlement buttons appear only when the bill's shop ID matches
        // the logged-in shop.
        String shopId = orderDetailsBean.getBillSheet().getShopID();
        // The car owner button starts hidden; only a settled order without an original id shows
        // it.
        carOwnerTxt.setVisibility(View.GONE);
        if (orderDetailsBean.getBillSheet().getPayState() == 2) {
            //已结算
            ll_settlement.setVisibility(View.VISIBLE);
            ll_complete.setVisibility(View.GONE);
            carOwnerTxt.setVisibility(View.VISIBLE);
            tvRepairOrderDetailsState.setText("已结算");
            imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
            if (!StringUtils.isEmpty(orderDetailsBean.getBillSheet().getCheckSheetCode())) {
                //有检测
                tv_order.setVisibility(View.GONE);
            }
            tv_back_settlement.setVisibility(View.GONE);
            // Hidden first, then shown only when both conditions hold. An order with an original
            // id hides it again just below.
            if (CheckPermission.getOperatePermission("A092") && shopId.equals(ShareUtils.getShopId())) {
                //反结算
                tv_back_settlement.setVisibility(View.VISIBLE);
            }
            // A non-empty original id hides reverse settlement, the car owner button and one check
            // button for this order.
            if (!StringUtils.isEmpty(orderDetailsBean.getBillSheet().getOriginalID())) {
                //有退货
                tv_back_settlement.setVisibility(View.GONE);
                carOwnerTxt.setVisibility(View.GONE);
                tv_order1.setVisibility(View.GONE);
                tv_return_order.setVisibility(View.GONE);
            }
            //退货
            tv_return_order.setVisibility(View.GONE);
            if (CheckPermission.getOperatePermission("A109") && StringUtils.isEmpty(orderDetailsBean.getBillSheet().getOriginalID())) {
                tv_return_order.setVisibility(View.VISIBLE);
            }
            ll_save.setVisibility(View.GONE);
        } else {
            // Unsettled orders never show the settled-state block. Each case below repeats that
            // hide and sets the save and complete blocks for its state.
            ll_settlement.setVisibility(View.GONE);
            switch (orderDetailsBean.getBillSheet().getSheetState()) {
                case 0:
                    //待施工
                    tvRepairOrderDetailsState.setText("待施工");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_wait);
                    ll_save.setVisibility(View.VISIBLE);
                    ll_complete.setVisibility(View.GONE);
                    ll_settlement.setVisibility(View.GONE);
                    break;
                case 1:
                    //施工中
                    tvRepairOrderDetailsState.setText("施工中");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ing);
                    ll_save.setVisibility(View.VISIBLE);
                    ll_complete.setVisibility(View.GONE);
                    ll_settlement.setVisibility(View.GONE);
                    break;
                case 2:
                    //已完工
                    tvRepairOrderDetailsState.setText("已完工");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ed);
                    tv_settlement.setVisibility(View.GONE);
                    if (CheckPermission.getOperatePermission("A091")&&shopId.equals(ShareUtils.getShopId())) {
                        tv_settlement.setVisibility(View.VISIBLE);
                    }
                    ll_save.setVisibility(View.GONE);
                    ll_complete.setVisibility(View.VISIBLE);
                    ll_settlement.setVisibility(View.GONE);
                    break;
                case 3:
                    //已质检
                    tvRepairOrderDetailsState.setText("已质检");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    tv_settlement.setVisibility(View.GONE);
                    if (CheckPermission.getOperatePermission("A091")&&shopId.equals(ShareUtils.getShopId())) {
                        tv_settlement.setVisibility(View.VISIBLE);
                    }
                    ll_save.setVisibility(View.GONE);
                    ll_complete.setVisibility(View.VISIBLE);
                    ll_settlement.setVisibility(View.GONE);
                    break;
                case 4:
                    //已作废，不显示
                    tvRepairOrderDetailsState.setText("已作废");
                    imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_cancled);
                    ll_save.setVisibility(View.GONE);
                    ll_complete.setVisibility(View.GONE);
                    ll_settlement.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Gives the bean's part list to the goods adapter, or hides the goods list when that list is
     * null or empty.
     */
    private void setGoodsData(OperateWorkOrderDetailsBean orderDetailsBean) {
        mGoodsList = new ArrayList<>();
        mGoodsList = orderDetailsBean.getBillPartDetailList();
        if (mGoodsList != null && mGoodsList.size() != 0) {
            adapterGoods.setNewData(mGoodsList);
        } else {
            recycler_goods.setVisibility(View.GONE);
        }
    }

    /**
     * An empty project list still replaces the adapter's data with an empty list, so
     * setBottomTotal, which sums adapter.getData(), does not pick up projects from an earlier
     * reply.
     */
    private void setProjectData(OperateWorkOrderDetailsBean orderDetailsBean) {
        mProjectList = new ArrayList<>();
        mProjectList = orderDetailsBean.getBillItemDetailList();
        if (mProjectList != null && mProjectList.size() != 0) {
            adapter.setNewData(mProjectList);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            adapter.setNewData(new ArrayList<>());
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the three money breakdowns: receivable (projects, goods, surcharges), discounts (item
     * discounts plus the bill-level card, points, manual and coupon amounts) and net receipts
     * (package and stored-value deductions plus payments). The numeric strings it parses without
     * an empty check must hold valid numbers, since Double.parseDouble throws on null or bad text.
     */
    private void setBottomTotal(OperateWorkOrderDetailsBean orderDetailsBean) {
        // Every total is reset here because the fields outlive a single reply; without this, each
        // reload would add onto the previous sums.
        receivableTotal = "0.00";
        projectReceivableTotal=0.00;
        goodsReceivableTotal=0.00;
        surchargeReceivableTotal=0.00;
        surchargeReceivableCostTotal=0.00;
        discountTotal = "0.00";
        projectDiscountTotal=0.00;
        goodsDiscountTotal=0.00;
        vipDiscountTotal=0.00;
        deductTotal = "0.00";
        vipDeductTotal=0.00;
        payMethod=0.00;
        // Projects come from the adapter. A line with a card detail id counts its discount toward
        // the package discount; otherwise it counts toward the project discount. For example,
        // salePrice "80", saleQty "2", discountPrice "10" and no card add 160 to the receivable
        // and 10 to the project discount.
        for(int i=0;i<adapter.getData().size();i++){
            OperateWorkOrderDetailsBean.BillItemDetailListBean projectBean = (OperateWorkOrderDetailsBean.BillItemDetailListBean) adapter.getData().get(i);
            if(!StringUtils.isEmpty(projectBean.getCardDetailID())){
                vipDiscountTotal=vipDiscountTotal+Double.parseDouble(projectBean.getDiscountPrice());
                vipDeductTotal=vipDeductTotal+Double.parseDouble(projectBean.getRealMoney());
            }else{
                projectDiscountTotal=projectDiscountTotal+Double.parseDouble(projectBean.getDiscountPrice());
            }
            projectReceivableTotal=projectReceivableTotal+Double.parseDouble(projectBean.getSalePrice())*Double.parseDouble(projectBean.getSaleQty());
        }
        // Goods use the line's amountMoney as the receivable rather than price times quantity,
        // with the same card or non-card split for discounts. This loop reads the part list
        // straight from the bean.
        for(int i=0;i<orderDetailsBean.getBillPartDetailList().size();i++){
            OperateWorkOrderDetailsBean.BillPartDetailListBean orderGoodsBean = orderDetailsBean.getBillPartDetailList().get(i);
            if(!StringUtils.isEmpty(orderGoodsBean.getCardDetailID())){
                vipDiscountTotal=vipDiscountTotal+Double.parseDouble(orderGoodsBean.getDiscountPrice());
                vipDeductTotal=vipDeductTotal+Double.parseDouble(orderGoodsBean.getRealMoney());
            }else{
                goodsDiscountTotal=goodsDiscountTotal+Double.parseDouble(orderGoodsBean.getDiscountPrice());
            }
            goodsReceivableTotal=goodsReceivableTotal+Double.parseDouble(orderGoodsBean.getAmountMoney());
        }
        // Surcharges add both a sale amount and a cost amount; only the sale amount goes into the
        // receivable total and its row.
        for(int i=0;i<orderDetailsBean.getBillSurchargesList().size();i++){
            OperateWorkOrderDetailsBean.BillSurchargesListBean orderSurchargeBean = orderDetailsBean.getBillSurchargesList().get(i);
            surchargeReceivableTotal=surchargeReceivableTotal+Double.parseDouble(orderSurchargeBean.getSurchargesMoeny());
            surchargeReceivableCostTotal=surchargeReceivableCostTotal+Double.parseDouble(orderSurchargeBean.getSurchargesCostMoeny());
        }
        String depositMoney=orderDetailsBean.getBillSheet().getDepositMoney();
        //支付方式
        mPayMethodList = new ArrayList<>();
        // A positive deposit becomes a synthetic "deposit deduction" payment row with payType 0,
        // placed first in the list; an empty or zero deposit adds no row.
        if (!StringUtils.isEmpty(depositMoney)&&Double.parseDouble(depositMoney)>0) {
            OperateWorkOrderDetailsBean.CheckoutDetailListBean checkoutDetailListBean = new OperateWorkOrderDetailsBean.CheckoutDetailListBean();
            checkoutDetailListBean.setPayMethod("定金抵扣");
            checkoutDetailListBean.setPayMoney(depositMoney);
            checkoutDetailListBean.setPayType(0);
            mPayMethodList.add(checkoutDetailListBean);
        }
        // Only server checkout rows with payType 0 are kept. For example, with a deposit of "50"
        // and rows of "100" (type 0) and "30" (type 1), the list ends up holding the 50 and 100
        // rows.
        if (orderDetailsBean.getCheckoutDetailList() != null && orderDetailsBean.getCheckoutDetailList().size() > 0) {
            for(int i=0;i<orderDetailsBean.getCheckoutDetailList().size();i++){
                if(orderDetailsBean.getCheckoutDetailList().get(i).getPayType()==0){
                    mPayMethodList.add(orderDetailsBean.getCheckoutDetailList().get(i));
                }
            }
        }
        // Every row in the list already has payType 0, so this sums all of them; in the example
        // above, payMethod is 150.
        for(int i=0;i<mPayMethodList.size();i++){
            if(mPayMethodList.get(i).getPayType()==0){
                payMethod=payMethod+ Double.parseDouble(mPayMethodList.get(i).getPayMoney());
            }
        }
        // For example, projects 160, goods 50 and surcharges 10 give "220.00". DecimalFormat
        // "0.00" always prints two decimals, so 0.5 prints as "0.50".
        receivableTotal=new DecimalFormat("0.00").format(projectReceivableTotal+goodsReceivableTotal+surchargeReceivableTotal);
        // Bill-level amounts that are empty count as 0.00. For example, item discounts of 10, a
        // card discount of 5 and a coupon of 20, with the rest empty, give "35.00".
        discountTotal=new DecimalFormat("0.00").format(projectDiscountTotal+goodsDiscountTotal+vipDiscountTotal
                +Double.parseDouble(StringUtils.isEmpty(orderDetailsBean.getBillSheet().getIntegralMoney())?"0.00":orderDetailsBean.getBillSheet().getIntegralMoney())
                +Double.parseDouble(StringUtils.isEmpty(orderDetailsBean.getBillSheet().getCardMoneyCDiscount())?"0.00":orderDetailsBean.getBillSheet().getCardMoneyCDiscount())
                +Double.parseDouble(StringUtils.isEmpty(orderDetailsBean.getBillSheet().getDiscountMoney())?"0.00":orderDetailsBean.getBillSheet().getDiscountMoney())
                +Double.parseDouble(StringUtils.isEmpty(orderDetailsBean.getBillSheet().getCouponMoney())?"0.00":orderDetailsBean.getBillSheet().getCouponMoney()));
        // At this point deductTotal still holds the "0.00" set at the top of the method, because
        // it is only reassigned further down. With the numbers above, the result is 220 minus 35,
        // which is "185.00".
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal)-Double.parseDouble(deductTotal));

        // The receivable header shows the bill's own amountMoney string, while the rows below it
        // show the subtotals computed in this method.
        txt_receivable_total.setText("¥ " + orderDetailsBean.getBillSheet().getAmountMoney());
        //明细
        listReceivable.clear();
        // Three fixed receivable rows in the order projects, goods, surcharges, each formatted to
        // two decimals.
        listReceivable.add(new MaintenanceAmountObject("项目费小计", "¥ " + new DecimalFormat("0.00").format(projectReceivableTotal)));
        listReceivable.add(new MaintenanceAmountObject("商品费小计", "¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal)));
        listReceivable.add(new MaintenanceAmountObject("附加费小计", "¥ " +new DecimalFormat("0.00").format(surchargeReceivableTotal)+""));
        adapterReceivable.setNewData(listReceivable);
        recycler_discount.setLayoutManager(new LinearLayoutManager(context));
        recycler_discount.setAdapter(adapterReceivable);
        //应收优惠
        txt_discount_total.setText("¥ " + discountTotal);
        listDiscount.clear();
        listDiscount.add(new MaintenanceAmountObject("项目折扣", "¥ " + new DecimalFormat("0.00").format(projectDiscountTotal)));
        listDiscount.add(new MaintenanceAmountObject("商品折扣", "¥ " +new DecimalFormat("0.00").format(goodsDiscountTotal)));
        // Seven discount rows: the three computed discount sums, then the card, points, manual and
        // coupon amounts taken as the server sent them. An empty card or points value shows as "¥
        // 0.00".
        listDiscount.add(new MaintenanceAmountObject("计次套餐优惠", new DecimalFormat("0.00").format(vipDiscountTotal)
        ));
        listDiscount.add(new MaintenanceAmountObject("储值卡优惠",StringUtils.isEmpty(orderDetailsBean.getBillSheet().getCardMoneyCDiscount())?"¥ 0.00":"¥ "+orderDetailsBean.getBillSheet().getCardMoneyCDiscount()));
        listDiscount.add(new MaintenanceAmountObject("积分优惠", StringUtils.isEmpty(orderDetailsBean.getBillSheet().getIntegralMoney())?"¥ 0.00":"¥ "+orderDetailsBean.getBillSheet().getIntegralMoney()));
        listDiscount.add(new MaintenanceAmountObject("优惠金额", "¥ " + orderDetailsBean.getBillSheet().getDiscountMoney()));
        listDiscount.add(new MaintenanceAmountObject("优惠券抵扣", "¥ " + orderDetailsBean.getBillSheet().getCouponMoney()));
        adapterDiscount.setNewData(listDiscount);
        recycler_receivable.setLayoutManager(new LinearLayoutManager(context));
        recycler_receivable.setAdapter(adapterDiscount);
        //应收净收
        deductTotal=new DecimalFormat("0.00").format(Double.parseDouble(orderDetailsBean.getBillSheet().getRecvedMoney())+Double.parseDouble(orderDetailsBean.getBillSheet().getCardMoneyT()));
        txt_net_receipts_total.setText(deductTotal);
        listReceipts.clear();
        // Receipt rows are package deduction, stored-value write-off (an empty value shows 0.00),
        // then one row per payment in list order, each labelled by its pay method.
        listReceipts.add(new MaintenanceAmountObject("计次套餐抵扣",  "¥ "+ orderDetailsBean.getBillSheet().getCardMoneyT()));
        listReceipts.add(new MaintenanceAmountObject("储值抵扣", "¥ "+(StringUtils.isEmpty(orderDetailsBean.getBillSheet().getCardMoneyCWriteOff()) ? "0.00" : orderDetailsBean.getBillSheet().getCardMoneyCWriteOff())));
        for(int i=0;i<mPayMethodList.size();i++){
            OperateWorkOrderDetailsBean.CheckoutDetailListBean payMethodBean = mPayMethodList.get(i);
            listReceipts.add(new MaintenanceAmountObject(payMethodBean.getPayMethod(), StringUtils.isEmpty(payMethodBean.getPayMoney()) ? "¥ 0.00" : ("¥ " + payMethodBean.getPayMoney())));
        }
        adapterReceipts.setNewData(listReceipts);
        recycler_net_receipts.setLayoutManager(new LinearLayoutManager(context));
        recycler_net_receipts.setAdapter(adapterReceipts);

        OperateWorkOrderDetailsBean.BillSheetBean billSheet = orderDetailsBean.getBillSheet();
        // The outstanding amount comes straight from the bill's stay-in money; an empty value
        // shows as "¥ 0.00".
        txt_pending_amount.setText(!StringUtils.isEmpty(billSheet.getStayInMoney()) ? "¥ " + billSheet.getStayInMoney() : "¥ 0.00");
    }
    @Override
    public void loadFail(String tag, String msg) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The custom back area closes the screen directly.
        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with show set to false, unlike the other reloads, which
                // pass true.
                getDetails(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        txt_vin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press copies whatever VIN text is displayed to the clipboard. Returning
                // true consumes the event, so no click follows it.
                String vin = txt_vin.getText().toString();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", vin);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }
    @OnClick({R.id.right_image, R.id.tv_function_update,R.id.tv_car_owner, R.id.tv_cancel, R.id.tv_settlement_out, R.id.tv_print,R.id.tv_function_finish,R.id.tv_settlement,
            R.id.tv_order, R.id.txt_deposit_slip_order, R.id.txt_check_order, R.id.tv_order1, R.id.tv_order2, R.id.tv_back_settlement,
            R.id.ll_discount_total, R.id.ll_settlement_information, R.id.ll_receivable_total, R.id.tv_return_order, R.id.ll_net_receipts_total,
            R.id.layout_more})
    public void onClick(View v) {
        // Returns early when NoDoubleClickUtils reports a repeated click for this view id, so a
        // fast double tap cannot send the same request twice.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        // One map is shared by the branches below that need it; the return dialog's callback fills
        // it later, when the user confirms.
        Map<String, String> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.layout_more:
                // The popup shows the permission-filtered list built in initData.
                MyBottomPopup popup = new MyBottomPopup(context,list);
                popup.showPopWindow();
                popup.setLvClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // position indexes the same list the popup shows, so the entry text
                        // selects the action.
                        switch (list.get(position)){
                            case "急采":
                                // Permission is checked again at tap time. The early return also
                                // skips dismissPop, so on refusal the popup stays open with the
                                // toast.
                                if(!CheckPermission.getOperatePermission("D005")){
                                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                bundle.putString("id", MaintenanceDetailsActivity.this.id);
                                Intent procureIntent = new Intent(MaintenanceDetailsActivity.this, OperateNewProcureAddOrderActivity.class);
                                procureIntent.putExtras(bundle);
                                startActivity(procureIntent);
                                break;
                            case "急盘":
                                if(!CheckPermission.getOperatePermission("D006")){
                                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                bundle.putString("id", MaintenanceDetailsActivity.this.id);
                                Intent inventoryIntent = new Intent(MaintenanceDetailsActivity.this, InventoryBillNewActivity.class);
                                inventoryIntent.putExtras(bundle);
                                startActivity(inventoryIntent);
                                break;
                            case "作废":
                                if(!CheckPermission.getOperatePermission("A089")){
                                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                showDeleteDialog();
                                break;
                        }
                        popup.dismissPop();
                    }
                });
                break;
            case R.id.right_image:
                // The top-right image jumps to the main screen through CommonUtils.
                CommonUtils.readyGoMain();
                break;
            case R.id.tv_back_settlement://反结算
                if (!CheckPermission.getOperatePermission("A092")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The reverse-settlement dialog passes the pay time type as obj and the reason as
                // str; both go to the counter-settle request, and its result reloads the order.
                new AntiSettleDialog(context, orderDetailsBean.getBillSheet().getId(),true, new IDialogInterface() { //反审
                    @Override
                    public void onConfirm(Object obj, String str) {
                        String payTimeType = obj.toString();
                        isCanCounterCheckOut(payTimeType,str);
                    }
                });
                break;
            case R.id.tv_cancel://撤销完工
                // Undoing completion goes through a confirmation dialog first; see
                // showAffirmDialog.
                if (!CheckPermission.getOperatePermission("A093")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                showAffirmDialog();
                break;
            case R.id.tv_settlement_out://结算并出库
                // Asks whether the order can be completed under the "settlement_out" tag, so the
                // reply takes the settle-and-ship branch of loadData. It uses id from the extras
                // rather than the bean.
                Map<String, String> sheetParams = new HashMap<>();
                sheetParams.put("sheetID", id);
                mvpPresenter.queryOperateOrderCanComplate(sheetParams, "settlement_out");
                break;
            case R.id.tv_function_update:
                if (!CheckPermission.getOperatePermission("A088")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The edit screen gets the order id and the car colour from the loaded bean.
                Intent intent = new Intent(this, MaintenanceUpdateOrderActivity.class);
                intent.putExtra("id", orderDetailsBean.getBillSheet().getId());
                intent.putExtra("color",orderDetailsBean.getCarInfo().getColor());
                startActivity(intent);
                break;
            case R.id.tv_function_finish:
                if (!CheckPermission.getOperatePermission("A090")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog's two confirm values become the WeChat and SMS notice flags, then the
                // completion check is sent under "query". The actual completion happens only in
                // that reply's branch.
                new CompleteDialog(this, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj1, String obj2) {
                        wxNotice=obj1.toString();
                        smsNotice=obj2;
                        Map<String, String> map = new HashMap<>();
                        map.put("sheetID", id);
                        mvpPresenter.queryOperateOrderCanComplate(map, "query");
                    }
                });
                break;
            case R.id.tv_settlement://结算
                // Settling first asks the server whether checkout is allowed; the reply arrives
                // under "settlement".
                if (!CheckPermission.getOperatePermission("A091")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                queryOperateIsCanCheckout();
                break;
            case R.id.tv_print:
                // Print request with type "1" and this order's id; the reply carries the socket
                // URL and the content strings used by print.
                map.put("type", "1");
                map.put("orderId", id);
                mvpPresenter.print(map);
                break;
            // All three check buttons ask the server for the linked check code; the "check" reply
            // then opens either a new check or the existing one.
            case R.id.tv_order://查看检测
            case R.id.tv_order1:
            case R.id.tv_order2:
                map.put("id", orderDetailsBean.getBillSheet().getId());
                mvpPresenter.queryIsCheck(map);
                break;
            case R.id.txt_check_order://检测单详情
                // The check details screen gets the check sheet id here, whereas showCheckDialog
                // passes the code returned by the "check" reply.
                Bundle checkBundle = new Bundle();
                checkBundle.putString("id", orderDetailsBean.getBillSheet().getCheckSheetID());
                Intent checkIntent = new Intent(this, OperateCheckDetailActivity.class);
                checkIntent.putExtras(checkBundle);
                startActivity(checkIntent);
                break;
            case R.id.txt_deposit_slip_order://入库单详情
                Bundle depositBundle = new Bundle();
                depositBundle.putString("id", orderDetailsBean.getBillSheet().getStorageSheetID());
                Intent depositIntent = new Intent(this, DepositSlipDetailsActivity.class);
                depositIntent.putExtras(depositBundle);
                startActivity(depositIntent);
                break;
            case R.id.tv_return_order://退货
                // The return dialog hands back the sheet id to return, which is sent through the
                // shared map. The result arrives under "return_order".
                new MaintenanceReturnOrderDialog(context, orderDetailsBean, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String str) {
                        String sheetID = (String) obj;
                        map.put("sheetID", sheetID);
                        mvpPresenter.returnSheet(map);
                    }
                });
                break;
            case R.id.tv_car_owner:
                // The recommend dialog is built with the customer's name, the car's plate and the
                // customer id.
                OperateWorkOrderDetailsBean.CustomerInfoBean customerInfo = orderDetailsBean.getCustomerInfo();
                MaintenanceRecommendDialog maintenanceRecommendDialog = new MaintenanceRecommendDialog(this, customerInfo.getCustomerName(),
                         orderDetailsBean.getCarInfo().getPlateNumber(), customerInfo.getID());
                break;
            case R.id.ll_discount_total:
                // Each collapsible section uses the same toggle: a true flag means expanded, a tap
                // flips it, and the arrow turns 180 degrees while the section is collapsed.
                if (isDiscount) {
                    isDiscount = false;
                    iv_discount.setRotation(180f);
                    recycler_discount.setVisibility(View.GONE);
                } else {
                    isDiscount = true;
                    iv_discount.setRotation(0f);
                    recycler_discount.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_net_receipts_total:
                if (isReceipts) {
                    isReceipts = false;
                    iv_net_receipts.setRotation(180f);
                    recycler_net_receipts.setVisibility(View.GONE);
                } else {
                    isReceipts = true;
                    iv_net_receipts.setRotation(0f);
                    recycler_net_receipts.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_settlement_information:
                if (isSettlement) {
                    isSettlement = false;
                    iv_settlement_information.setRotation(180f);
                    ll_settlement_information.setVisibility(View.GONE);
                } else {
                    isSettlement = true;
                    iv_settlement_information.setRotation(0f);
                    ll_settlement_information.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_receivable_total:
                if (isReceivable) {
                    isReceivable = false;
                    iv_receivable.setRotation(180f);
                    recycler_receivable.setVisibility(View.GONE);
                } else {
                    isReceivable = true;
                    iv_receivable.setRotation(0f);
                    recycler_receivable.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
    /**
     * Sends the counter-settle request with the order id, the chosen pay time type and the user's
     * reason.
     */
    private void isCanCounterCheckOut(String payTimeType,String revokeReason) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderDetailsBean.getBillSheet().getId());
        map.put("payTimeType", payTimeType);
        map.put("revokeReason",revokeReason);
        mvpPresenter.queryOperateProcureOrderCounterSettle(map, true);
    }
    /**
     * Voiding asks for confirmation and then sends the delete request for this order; on success
     * the "delete" reply toasts and reloads.
     */
    private void showDeleteDialog() {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否作废单据？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Map<String, String> map = new HashMap<>();
                map.put("id", orderDetailsBean.getBillSheet().getId());
                mvpPresenter.delBillSheet(map, true);
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Confirm, then undo completion; cancel only closes the dialog.
     */
    private void showAffirmDialog(){
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否撤销完工？");
        dialog.setYesOnclickListener("确定",new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                functionCancel();
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("取消",new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Sends the undo-completion request for this order; its "cancel_wanGong" reply reloads the
     * details.
     */
    public void functionCancel() {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderDetailsBean.getBillSheet().getId());
        mvpPresenter.queryOperateOrderCancel(map);//撤销完工
    }

    /**
     * Checkout pre-check for this order, keyed by "sheetID".
     */
    private void queryOperateIsCanCheckout() {
        Map<String, String> map = new HashMap<>();
        map.put("sheetID", orderDetailsBean.getBillSheet().getId());
        mvpPresenter.queryOperateIsCanCheckout(map);//结算检测
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so changes made in the edit,
        // settlement, check or return screens show up without a manual refresh.
        getDetails(true);
    }
}

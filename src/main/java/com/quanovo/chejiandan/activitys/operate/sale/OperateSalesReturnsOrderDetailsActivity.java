/*
 * Shows one sales order's details, fetched by the id of the list item passed in the launching
 * intent, and offers the actions that the order's state and the user's permissions allow. Each
 * load, on resume, pull-to-refresh or after a successful server action, runs the same chain in
 * onSuccess. It stores the response, sets the state label and buttons, fills the header, info rows
 * and item lists, then derives and displays the totals from the adapters that were just filled.
 * Buttons open other screens with ids from the loaded bean or the list item. Counter-settle,
 * nullify and follow-up post to the server and then reload, or open the created visit.
 */
package com.quanovo.chejiandan.activitys.operate.sale;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateCustomerDetailsActivity;
import com.quanovo.chejiandan.activitys.operate.repair.OperateOrderSettlementActivity;
import com.quanovo.chejiandan.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.quanovo.chejiandan.adapters.OperateRepairOrderDetailsGoodsAdapter;
import com.quanovo.chejiandan.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.quanovo.chejiandan.adapters.OperateRepairOrderDetailsPayMethodAdapter;
import com.quanovo.chejiandan.adapters.OperateRepairOrderDetailsProjectAdapter;
import com.quanovo.chejiandan.adapters.OperateRepairOrderDetailsSurchargeAdapter;
import com.quanovo.chejiandan.bean.OperateRepairOrderDetailsInfoBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderSaleListBean;
import com.quanovo.chejiandan.bean.operate.InvoiceDocumentItemObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.ui.visit.VisitDetailsActivity;
import com.quanovo.chejiandan.qwj.adapter.other.CreditUnitAdapter;
import com.quanovo.chejiandan.qwj.dialog.AntiSettleDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.operate.finance.InvoiceAddOrderActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:  销售单-详情
 */
public class OperateSalesReturnsOrderDetailsActivity extends BaseActivity {

    /**
     * The top margin is set to the status bar height in getExtras because the status bar is made
     * transparent and the layout does not fit system windows.
     */
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    /**
     * Only the pull-down header is used; onCreate disables the footer.
     */
    @BindView(R.id.refreshLayout)
    SpringView refreshLayout;
    /**
     * setState shows this only when the payment state is 2. A tap asks for confirmation before a
     * visit record is created.
     */
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    /**
     * Visibility depends on the "E030" permission. In the unsettled branch it also requires the
     * sheet state to differ from 4.
     */
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    /**
     * setState shows this only for sheet state 0, and only with the "A021" permission.
     */
    @BindView(R.id.tv_nullify)
    TextView tvNullify;//作废
    /**
     * initData makes this visible on every screen open, whatever the order state.
     */
    @BindView(R.id.tv_again)
    TextView againTxt;//再来一单
    /**
     * Bottom action bar; setState hides it entirely for sheet state 4 and shows it for every other
     * state.
     */
    @BindView(R.id.layout_bottom_function_sale)
    LinearLayout layout_bottom_function_sale;
    /**
     * Visible only when the order is settled, belongs to the current shop and the "A024"
     * permission is held. The click handler checks "A009" separately.
     */
    @BindView(R.id.tv_function_counterSettle)
    TextView tvFunctionCounterSettle;//反结算
    @BindView(R.id.tv_function_saleExamine)
    TextView tvFunctionSaleExamine;//审核
    @BindView(R.id.tv_function_saleSettle)
    TextView tvFunctionSaleSettle;//结算
    @BindView(R.id.tv_function_saleUpdate)
    TextView tvFunctionSaleUpdate;//编辑

    /**
     * Header block: brand logo, plate number, state icon and text, settled amount, car model,
     * customer name and phone. CarInfo and setState fill it on every load.
     */
    @BindView(R.id.img_saleOrderDetails_logo)
    ImageView imgSaleOrderDetailsLogo;
    @BindView(R.id.img_saleOrderDetails_state)
    ImageView imgSaleOrderDetailsState;
    @BindView(R.id.tv_saleOrderDetails_number)
    TextView tvSaleOrderDetailsNumber;
    /**
     * Hidden by default in setState and shown with the receipts money only when the payment state
     * is 2.
     */
    @BindView(R.id.tv_saleOrderDetails_amount)
    TextView tvSaleOrderDetailsAmount;//销售单据总额(已结算显示,其余不显示)
    @BindView(R.id.tv_saleOrderDetails_state)
    TextView tvSaleOrderDetailsState;
    @BindView(R.id.tv_saleOrderDetails_carModel)
    TextView tvSaleOrderDetailsCarModel;
    @BindView(R.id.tv_saleOrderDetails_name)
    TextView tvSaleOrderDetailsName;
    @BindView(R.id.tv_saleOrderDetails_phone)
    TextView tvSaleOrderDetailsPhone;
    /**
     * Holds the four key/value rows that setBasicInfoData builds, with a new adapter on each load.
     */
    @BindView(R.id.recyclerView_basicInfo)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.layout_basicInfo_top)
    LinearLayout layoutBasicInfoTop;
    @BindView(R.id.img_basicInfo_topShow)
    ImageView imgBasicInfoTopShow;
    @BindView(R.id.layout_basicInfo_bottom)
    LinearLayout layoutBasicInfoBottom;

    @BindView(R.id.layout_costInfo_top)
    LinearLayout layoutCostInfoTop;
    @BindView(R.id.img_costInfo_topShow)
    ImageView imgCostInfoTopShow;

    /**
     * Holds the four time/operator/shop rows that setOtherInfoData builds.
     */
    @BindView(R.id.recyclerView_otherInfo)
    RecyclerView recyclerViewOtherInfo;
    @BindView(R.id.layout_otherInfo_top)
    LinearLayout layoutOtherInfoTop;
    @BindView(R.id.img_otherInfo_topShow)
    ImageView imgOtherInfoTopShow;
    @BindView(R.id.layout_otherInfo_bottom)
    LinearLayout layoutOtherInfoBottom;

    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.img_saleOrderDetails_project)
    ImageView imgSaleOrderDetailsProject;
    /**
     * Shows the summed amount of all project rows, formatted to two decimals in setBottomTotal.
     */
    @BindView(R.id.tv_saleOrderDetails_projectTotal)
    TextView tvSaleOrderDetailsProjectTotal;
    /**
     * Placeholder text, shown instead of the project list when the response has no project rows.
     */
    @BindView(R.id.tv_saleOrderDetails_project_show)
    TextView tvSaleOrderDetailsProjectShow;
    @BindView(R.id.recyclerView_project)
    RecyclerView recyclerViewProject;
    @BindView(R.id.layout_project_bottom)
    LinearLayout layoutProjectBottom;

    @BindView(R.id.layout_goods_top)
    LinearLayout layoutGoodsTop;
    @BindView(R.id.img_saleOrderDetails_goods)
    ImageView imgSaleOrderDetailsGoods;
    /**
     * Shows the goods receivable subtotal; the same value is stored in receivableTotal.
     */
    @BindView(R.id.tv_saleOrderDetails_goodsTotal)
    TextView tvSaleOrderDetailsGoodsTotal;
    /**
     * Placeholder for an empty goods list; setGoodsData toggles it against layoutGoodsBottom.
     */
    @BindView(R.id.tv_saleOrderDetails_goods_show)
    TextView tvSaleOrderDetailsGoodsShow;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.layout_goods_bottom)
    LinearLayout layoutGoodsBottom;

    @BindView(R.id.layout_surcharge_top)
    LinearLayout layoutSurchargeTop;
    @BindView(R.id.img_saleOrderDetails_surcharge)
    ImageView imgSaleOrderDetailsSurcharge;
    /**
     * Shows the summed surcharge money; the summed cost is computed but not shown here.
     */
    @BindView(R.id.tv_saleOrderDetails_surchargeTotal)
    TextView tvSaleOrderDetailsSurchargeTotal;
    @BindView(R.id.tv_saleOrderDetails_surcharge_show)
    TextView tvSaleOrderDetailsSurchargeShow;
    @BindView(R.id.recyclerView_surcharge)
    RecyclerView recyclerViewSurcharge;
    @BindView(R.id.layout_surcharge_bottom)
    LinearLayout layoutSurchargeBottom;

    /**
     * The view id says deduct, but this list holds the payment-method rows built in
     * setPayMethodData.
     */
    @BindView(R.id.recyclerView_deductTotal)//支付方式
    RecyclerView recyclerViewDeductTotal;

    /**
     * Shows the server's amount money string as is, not a figure computed on the device.
     */
    @BindView(R.id.tv_saleOrderDetails_receivableTotal)
    TextView tvSaleOrderDetailsReceivableTotal;//应收总计
    /**
     * Expandable detail area; its header's click handler toggles it and rotates the arrow.
     */
    @BindView(R.id.layout_saleOrderDetails_receivableTotalShow)
    LinearLayout layoutSaleOrderDetailsReceivableTotalShow;
    @BindView(R.id.layout_saleOrderDetails_receivableTotal)
    LinearLayout layoutSaleOrderDetailsReceivableTotal;
    @BindView(R.id.img_saleOrderDetails_receivableTotal)
    ImageView imgSaleOrderDetailsReceivableTotal;

    /**
     * Shows the discountTotal computed in setBottomTotal, without a currency prefix.
     */
    @BindView(R.id.tv_saleOrderDetails_discountTotal)
    TextView tvSaleOrderDetailsDiscountTotal;//优惠总计
    @BindView(R.id.layout_saleOrderDetails_discountTotalShow)
    LinearLayout layoutSaleOrderDetailsDiscountTotalShow;
    @BindView(R.id.layout_saleOrderDetails_discountTotal)
    LinearLayout layoutSaleOrderDetailsDiscountTotal;
    @BindView(R.id.img_saleOrderDetails_discountTotal)
    ImageView imgSaleOrderDetailsDiscountTotal;
    @BindView(R.id.tv_saleOrderDetails_projectDiscountTotal)
    TextView tvSaleOrderDetailsProjectDiscountTotal;
    @BindView(R.id.tv_saleOrderDetails_goodsDiscountTotal)
    TextView tvSaleOrderDetailsGoodsDiscountTotal;
    /**
     * Shows the bill sheet's card discount money, or "¥ 0.00" when it is empty.
     */
    @BindView(R.id.tv_saleOrderDetails_cardTotalCDiscount)
    TextView salesOrderDetailCardTotalTxt;
    @BindView(R.id.tv_saleOrderDetails_vipDiscountTotal)
    TextView tvSaleOrderDetailsVipDiscountTotal;
    @BindView(R.id.tv_saleOrderDetails_integralDiscountTotal)
    TextView tvSaleOrderDetailsIntegralDiscountTotal;
    @BindView(R.id.tv_saleOrderDetails_amountDiscountTotal)
    TextView tvSaleOrderDetailsAmountDiscountTotal;
    @BindView(R.id.tv_saleOrderDetails_amountCouponTotal)
    TextView tvRepairOrderDetailsAmountCouponTotal;

    /**
     * Shows received money plus the card T money, formatted to two decimals.
     */
    @BindView(R.id.tv_saleOrderDetails_deductTotal)
    TextView tvSaleOrderDetailsDeductTotal;//抵扣总计
    @BindView(R.id.layout_saleOrderDetails_deductTotalShow)
    LinearLayout layoutSaleOrderDetailsDeductTotalShow;
    @BindView(R.id.layout_saleOrderDetails_deductTotal)
    LinearLayout layoutSaleOrderDetailsDeductTotal;
    @BindView(R.id.img_saleOrderDetails_deductTotal)
    ImageView imgSaleOrderDetailsDeductTotal;
    @BindView(R.id.tv_saleOrderDetails_vipDeductTotal)
    TextView tvSaleOrderDetailsVipDeductTotal;
    @BindView(R.id.tv_saleOrderDetails_storedDeductTotal)
    TextView tvSaleOrderDetailsStoredDeductTotal;

    /**
     * Equity deduction row; hidden unless the bill sheet's P money parses to a value above zero.
     */
    @BindView(R.id.layout_saleOrderDetails_equityDeduction)
    LinearLayout equityDeductionLayout;
    @BindView(R.id.tv_saleOrderDetails_equity_deduction)
    TextView equityDeductionTxt;

    /**
     * Tapping this header collapses or expands creditList and flips the arrow.
     */
    @BindView(R.id.layout_saleOrderDetails_creditTotal)
    LinearLayout creditTotalLayout;
    @BindView(R.id.tv_saleOrderDetails_credit_total)
    TextView creditTotalTxt;
    @BindView(R.id.img_saleOrderDetails_credit)
    ImageView creditTotalImg;

    /**
     * Credit section; shown only when the stay-in money string is non-empty.
     */
    @BindView(R.id.layout_saleOrderDetails_credit)
    LinearLayout creditLayout;
    @BindView(R.id.rcl_saleOrderDetails_credit)
    RecyclerView creditList;

    /**
     * Created once and re-attached on each load. setNewData replaces its rows instead of building
     * a new adapter.
     */
    private CreditUnitAdapter creditUnitAdapter = new CreditUnitAdapter();

    /**
     * Tapping opens customer details, gated by the "B001" permission.
     */
    @BindView(R.id.layout_saleOrderDetails_carInfo)
    LinearLayout layoutSaleOrderDetailsCarInfo;//车辆信息

    /**
     * Shared intent field; several click handlers overwrite it before starting their screen.
     */
    private Intent intent;
    /**
     * Request parameters for the detail fetch, rebuilt on every call to setOrderDetailsData.
     */
    private Map<String, Object> map;
    /**
     * Null until the first successful load. Most handlers read it without a check, so they depend
     * on a load having finished.
     */
    private OperateWorkOrderDetailsBean mOrderDetailsBean;
    private BaseObserver<OperateWorkOrderDetailsBean> mOrderDetailsObserver;
    /**
     * Reassigned by both setBasicInfoData and setOtherInfoData. Each adapter keeps the list it was
     * built with, so the second assignment does not change the first adapter's rows.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    /**
     * Project rows taken straight from the response; the project adapter is rebuilt on them each
     * load.
     */
    private List<OperateWorkOrderDetailsBean.BillItemDetailListBean> mProjectList;
    private OperateRepairOrderDetailsProjectAdapter mOperateRepairOrderDetailsProjectAdapter;
    /**
     * Goods rows fed into the single goods adapter that initData creates.
     */
    private List<OperateWorkOrderDetailsBean.BillPartDetailListBean> mGoodsList;
    private OperateRepairOrderDetailsGoodsAdapter mOperateRepairOrderDetailsGoodsAdapter;
    private List<OperateWorkOrderDetailsBean.BillSurchargesListBean> mSurchargeList;
    private OperateRepairOrderDetailsSurchargeAdapter mOperateRepairOrderDetailsSurchargeAdapter;
    /**
     * Payment rows after filtering: an optional synthetic deposit row first, then the checkout
     * entries with pay type 0.
     */
    private List<OperateWorkOrderDetailsBean.CheckoutDetailListBean> mPayMethodList;
    private OperateRepairOrderDetailsPayMethodAdapter operateRepairOrderDetailsPayMethodAdapter;

    /**
     * Two-decimal string formatted from the goods subtotal alone in setBottomTotal.
     */
    private String receivableTotal;
    /**
     * The double subtotals below are reset to zero at the start of setBottomTotal, so a reload
     * never adds onto the previous load.
     */
    private double projectReceivableTotal;//项目应收小计
    private double goodsReceivableTotal;//商品应收小计
    private double surchargeReceivableTotal;//附加费应收小计
    private double surchargeReceivableCostTotal;//附加费应收(成本)小计
    private String discountTotal;
    private double projectDiscountTotal;//项目优惠小计
    private double goodsDiscountTotal;//配件优惠小计
    /**
     * Sum of discount prices of project and goods rows that carry a card detail ID.
     */
    private double vipDiscountTotal;//会员金折扣
    private String deductTotal;
    /**
     * Sum of real money of project and goods rows that carry a card detail ID.
     */
    private double vipDeductTotal;//储值抵扣
    /**
     * Sum of payMoney over the filtered payment rows, including the deposit row when present.
     */
    private double payMethod;//支付方式
    /**
     * Receivable minus discount minus deduct, taken at the moment it is computed in
     * setBottomTotal.
     */
    private String unCollectedTotal;//欠款合计

    /**
     * The list item from the launching intent. Its id drives every request, and its customer ID
     * and name feed the title and customer screen.
     */
    private OperateWorkOrderSaleListBean.ItemsBean data;
    /**
     * One instance reused across invoice taps; each tap overwrites its fields before the object is
     * sent.
     */
    private InvoiceDocumentItemObject itemObject = new InvoiceDocumentItemObject();//开票实体类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate. getExtras, initData and
        // setListener all touch bound views, so the binding must exist before anything calls them.
        setContentView(R.layout.activity_operate_sale_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons and no window fitting, which is why the title bar
        // needs the manual top margin.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).autoDarkModeEnable(true).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is wanted here, so the load-more footer is turned off.
        refreshLayout.setEnableFooter(false);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // The caller must supply a serializable "data" extra of the sale list item type. Later
        // code calls methods on data without a null check.
        data = (OperateWorkOrderSaleListBean.ItemsBean) intent.getSerializableExtra("data");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar below the transparent status bar by exactly the status bar height.
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the edit, examine or other screens show up
        // on return. Passes true, unlike pull-to-refresh.
        setOrderDetailsData(true);
    }

    @Override
    protected void initData() {
        againTxt.setVisibility(View.VISIBLE);//再来一单
        // Titles longer than 10 characters are cut to their first 10. A 12-character customer name
        // shows its first 10 characters; a 10-character name shows in full.
        if (data.getCustomerName().length() > 10) {
            titleBar.setTitle(data.getCustomerName().substring(0, 10));
        } else {
            titleBar.setTitle(data.getCustomerName());
        }
        //初始化商品列表
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The goods adapter is created once with no data. setGoodsData later swaps rows in with
        // setNewData, so the item click listener registered in setListener stays attached across
        // reloads.
        mOperateRepairOrderDetailsGoodsAdapter = new OperateRepairOrderDetailsGoodsAdapter(R.layout.item_operate_repair_order_detials_goods, null);
        // Type 1 is passed to the adapter as is.
        mOperateRepairOrderDetailsGoodsAdapter.setType(1);
        recyclerViewGoods.setAdapter(mOperateRepairOrderDetailsGoodsAdapter);
    }

    /**
     * 获取销售单详情
     * id	string	销售单ID
     */
    private void setOrderDetailsData(boolean callback) {
        // A fresh map each call; only the sale order id from the list item is sent.
        map = new HashMap<>();
        map.put("id", data.getId());
        // The callback flag goes straight to BaseObserver: true from onResume, false from
        // pull-to-refresh.
        mOrderDetailsObserver = new BaseObserver<OperateWorkOrderDetailsBean>(this, callback) {
            @Override
            public void onSuccess(OperateWorkOrderDetailsBean result) {
                // The refresh animation is stopped on success and on failure, so a failed pull
                // does not leave the header spinning.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Must be stored before setState, which reads the field instead of the parameter.
                mOrderDetailsBean = result;
                setState();
                CarInfo(result);
                setBasicInfoData(result);
                setOtherInfoData(result);
                setProjectData(result);
                setGoodsData(result);
                setSurchargeData(result);
                setPayMethodData(result);
                // Runs last because it sums rows from the project, goods, surcharge and payment
                // adapters that the calls above have just filled.
                setBottomTotal(result);
            }

            @Override
            protected void onFail(String msg) {
                // Calls the base failure handling first, then only stops the refresh animation;
                // the previously shown data stays.
                super.onFail(msg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the IO scheduler and the result is delivered on the Android main
        // thread, so the observer can touch views.
        RetrofitUtil.getInstance().getApiService().unsaleOrderDetailById(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mOrderDetailsObserver);
    }

    /**
     * 销售单状态，调用查看详情接口后观察状态：
     * 待审核：显示（审核按钮）隐藏（反结算按钮，单据总额）
     * 已审核：显示（结算按钮）隐藏（反结算按钮，单据总额）
     * 已结算：显示（反结算按钮，单据总额）隐藏（审核按钮，结算按钮）
     * 作废单据：隐藏底部操作栏
     */
    private void setState() {
        // Every control is first reset to its default. A reload after a state change then starts
        // clean instead of keeping visibility from the previous state.
        tvFunctionSaleUpdate.setVisibility(View.VISIBLE);
        tvFunctionSaleExamine.setVisibility(View.VISIBLE);//审核按钮
        tvFunctionSaleSettle.setVisibility(View.VISIBLE);//结算按钮
        layout_bottom_function_sale.setVisibility(View.VISIBLE);
        tvSaleOrderDetailsAmount.setVisibility(View.GONE);//单据总额
        tvFunctionCounterSettle.setVisibility(View.GONE);//反结算按钮
        tvFollow.setVisibility(View.GONE);
        tvInvoice.setVisibility(View.GONE);
        tvNullify.setVisibility(View.GONE);

        // Payment state 2 takes precedence: the sheet state switch below is never consulted for a
        // settled order.
        if (mOrderDetailsBean.getBillSheet().getPayState() == 2) {//已结算
            tvSaleOrderDetailsState.setText("已结算");
            imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
            tvSaleOrderDetailsAmount.setText("¥ " + mOrderDetailsBean.getBillSheet().getReceiptsMoney());
            tvSaleOrderDetailsAmount.setVisibility(View.VISIBLE);//单据总额
            tvFollow.setVisibility(View.VISIBLE);
            tvFunctionSaleUpdate.setVisibility(View.GONE);
            tvFunctionSaleExamine.setVisibility(View.GONE);
            tvFunctionSaleSettle.setVisibility(View.GONE);
            // Counter-settle appears only for orders whose shop ID equals the current shop, and
            // then only with the "A024" permission. Orders from another shop never show it.
            if (mOrderDetailsBean.getBillSheet().getShopID().equals(ShareUtils.getShopId()))
                tvFunctionCounterSettle.setVisibility(CheckPermission.getOperatePermission("A024") ? View.VISIBLE : View.GONE);//反结算按钮
            // Invoicing is offered for any settled order when the "E030" permission is held.
            if (CheckPermission.getOperatePermission("E030"))
                tvInvoice.setVisibility(View.VISIBLE);

        } else {
            //未作废时显示发票按钮
            if (mOrderDetailsBean.getBillSheet().getSheetState() != 4 && CheckPermission.getOperatePermission("E030"))
                tvInvoice.setVisibility(View.VISIBLE);
            // Unsettled orders branch on sheet state. Values outside 0 to 4 keep the defaults, and
            // the state label and icon keep whatever they showed before.
            switch (mOrderDetailsBean.getBillSheet().getSheetState()) {
                // Hides settle and offers nullify with the "A021" permission. Edit and examine
                // stay visible from the defaults.
                case 0://待审核
                    tvSaleOrderDetailsState.setText("未审核");
                    tvNullify.setVisibility(CheckPermission.getOperatePermission("A021") ? View.VISIBLE : View.GONE);
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_unreviewed);
                    tvFunctionSaleSettle.setVisibility(View.GONE);
                    break;
                // Only the label and icon change; edit, examine and settle all stay visible.
                case 1:
                    tvSaleOrderDetailsState.setText("已派工");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_ing);
                    break;
                // Hides edit and examine, leaving settle as the remaining action.
                case 2://已审核
                    tvSaleOrderDetailsState.setText("已审核");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_reviewed);
                    tvFunctionSaleUpdate.setVisibility(View.GONE);
                    tvFunctionSaleExamine.setVisibility(View.GONE);
                    break;
                // Uses the same icon as the settled state; the buttons stay at their defaults.
                case 3:
                    tvSaleOrderDetailsState.setText("已质检");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    break;
                // Hides the whole bottom bar, so no edit, examine, settle or nullify is possible
                // on this order.
                case 4:
                    tvSaleOrderDetailsState.setText("已作废");
                    imgSaleOrderDetailsState.setBackgroundResource(R.mipmap.icon_cancled);
                    layout_bottom_function_sale.setVisibility(View.GONE);
                    break;
            }
        }
    }

    //车辆信息
    private void CarInfo(OperateWorkOrderDetailsBean item) {
        // Center-cropped to a 35dp square, with the same default car icon as placeholder, error
        // and fallback image.
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .override(ConvertUtils.dp2px(35)).placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2).fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(StringUtils.getNullOrString(item.getCarInfo().getBrandLogo())).apply(requestOptions).into(imgSaleOrderDetailsLogo);
        // Plate, model, name and phone come from the loaded bean rather than the list item, so
        // they reflect the latest server data.
        tvSaleOrderDetailsNumber.setText(item.getBillSheet().getPlateNumber());

        // Empty values show the "暂无" text instead of a blank field.
        tvSaleOrderDetailsCarModel.setText(StringUtils.isEmpty(item.getBillSheet().getCarModel()) ? "暂无" : item.getBillSheet().getCarModel());
        tvSaleOrderDetailsName.setText(StringUtils.isEmpty(item.getCustomerInfo().getCustomerName()) ? "暂无" : item.getCustomerInfo().getCustomerName());
        tvSaleOrderDetailsPhone.setText(StringUtils.isEmpty(item.getCustomerInfo().getMobilePhone()) ? "暂无" : item.getCustomerInfo().getMobilePhone());
        //无查看手机号权限时隐藏中间四位
        if (!CheckPermission.getOperatePermission("B008")) {
            // Without the "B008" permission, the phone text set above is replaced by a masked or
            // fallback value.
            String phone = item.getCustomerInfo().getMobilePhone().trim();
            // Only an 11-character trimmed number is masked: "12345678901" becomes "123****8901".
            // Numbers of any other length are shown unmasked, and an empty one shows "暂无".
            if (phone.length() == 11) {
                phone = StringUtils.isEmpty(phone) ? "暂无" : phone.substring(0, 3) + "****" + phone.substring(7);
            } else {
                phone = StringUtils.isEmpty(phone) ? "暂无" : phone;
            }
            tvSaleOrderDetailsPhone.setText(phone);
        }
    }

    //基本信息
    private void setBasicInfoData(OperateWorkOrderDetailsBean item) {
        // A new list each load, so rows never pile up across refreshes.
        mDetailsBasicInfoList = new ArrayList<>();
        String[] bNameList = {"单号", "接待人员", "开单时间", "备注"};
        // Values line up by index with bNameList: code, pick name, bill date, comment. Both arrays
        // must keep the same length and order.
        String[] bDataList = {item.getBillSheet().getCode(), item.getBillSheet().getPickName(), item.getBillDate(), item.getBillSheet().getComment()};
        // One key/value bean per label; null values are passed through to the adapter as they are.
        for (int i = 0; i < bNameList.length; i++) {
            OperateRepairOrderDetailsInfoBean infoRow = new OperateRepairOrderDetailsInfoBean();
            infoRow.setKey(bNameList[i]);
            infoRow.setValue(bDataList[i]);
            mDetailsBasicInfoList.add(infoRow);
        }
        // The layout manager and adapter are recreated on every load rather than updated in place.
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);
    }

    //其他信息
    private void setOtherInfoData(OperateWorkOrderDetailsBean item) {
        // Reassigns the shared list field; the basic-info adapter keeps its own earlier list.
        mDetailsBasicInfoList = new ArrayList<>();
        String[] bNameList = {"制单时间", "审核时间", "结算时间", "消费门店",};
        // The name is shown on the review row only when an inventory time exists; otherwise that
        // row carries only the time text.
        String reviewerName = StringUtils.isEmpty(item.getBillSheet().getInventoryTime()) ? "" : StringUtils.getNullOrString(item.getBillSheet().getOperatorName());
        // Time and payee name are joined with a space; each part goes through getNullOrString
        // first.
        String settleInfo = StringUtils.getNullOrString(item.getBillSheet().getLastPayTime()) + " " + StringUtils.getNullOrString(item.getBillSheet().getLastPayeeName());

        // The create time is concatenated directly, without the getNullOrString wrapper the other
        // rows use.
        String createInfo = item.getBillSheet().getCreateTime() + " " + StringUtils.getNullOrString(item.getBillSheet().getOperatorName());
        // Review row: inventory time, a space, then the name chosen above, which comes from the
        // operator name field.
        String reviewInfo = StringUtils.getNullOrString(item.getBillSheet().getInventoryTime()) + " " + reviewerName;
        // Values pair by index with the four labels: create, review, settle, consuming shop.
        String[] bDataList = {createInfo, reviewInfo, settleInfo, StringUtils.getNullOrString(item.getBillSheet().getPayShopName())};
        for (int i = 0; i < bNameList.length; i++) {
            OperateRepairOrderDetailsInfoBean infoRow = new OperateRepairOrderDetailsInfoBean();
            infoRow.setKey(bNameList[i]);
            infoRow.setValue(bDataList[i]);
            mDetailsBasicInfoList.add(infoRow);
        }
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }

    //项目
    private void setProjectData(OperateWorkOrderDetailsBean item) {
        // The list from the response is used directly; size() is called on it below, so the server
        // must send a non-null list.
        mProjectList = item.getBillItemDetailList();
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsProjectAdapter = new OperateRepairOrderDetailsProjectAdapter(R.layout.item_operate_repair_order_detials_project, mProjectList);
        recyclerViewProject.setAdapter(mOperateRepairOrderDetailsProjectAdapter);

        // An empty list hides the list area and shows the placeholder text; a non-empty list does
        // the reverse.
        if (mProjectList.size() == 0) {
            layoutProjectBottom.setVisibility(View.GONE);
            tvSaleOrderDetailsProjectShow.setVisibility(View.VISIBLE);
        } else {
            layoutProjectBottom.setVisibility(View.VISIBLE);
            tvSaleOrderDetailsProjectShow.setVisibility(View.GONE);
        }
    }

    //配件
    private void setGoodsData(OperateWorkOrderDetailsBean item) {
        // Must be non-null, since size() is called on it right after it is handed to the adapter.
        mGoodsList = item.getBillPartDetailList();
        // Replaces the adapter's rows in place, keeping the adapter and its click listener.
        mOperateRepairOrderDetailsGoodsAdapter.setNewData(mGoodsList);
        // Same empty/non-empty toggle as the project section, on the goods views.
        if (mGoodsList.size() == 0) {
            layoutGoodsBottom.setVisibility(View.GONE);
            tvSaleOrderDetailsGoodsShow.setVisibility(View.VISIBLE);
        } else {
            layoutGoodsBottom.setVisibility(View.VISIBLE);
            tvSaleOrderDetailsGoodsShow.setVisibility(View.GONE);
        }
    }

    //附加费
    private void setSurchargeData(OperateWorkOrderDetailsBean item) {
        // Surcharge rows from the response; the adapter is rebuilt each load, like the project
        // list.
        mSurchargeList = item.getBillSurchargesList();
        recyclerViewSurcharge.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsSurchargeAdapter = new OperateRepairOrderDetailsSurchargeAdapter(R.layout.item_operate_repair_order_detials_surcharge, mSurchargeList);
        recyclerViewSurcharge.setAdapter(mOperateRepairOrderDetailsSurchargeAdapter);

        // An empty surcharge list shows the placeholder text instead of the list.
        if (mSurchargeList.size() == 0) {
            layoutSurchargeBottom.setVisibility(View.GONE);
            tvSaleOrderDetailsSurchargeShow.setVisibility(View.VISIBLE);
        } else {
            layoutSurchargeBottom.setVisibility(View.VISIBLE);
            tvSaleOrderDetailsSurchargeShow.setVisibility(View.GONE);
        }
    }

    //支付方式
    private void setPayMethodData(OperateWorkOrderDetailsBean item) {
        // Rebuilt each load so a refresh does not keep rows from before.
        mPayMethodList = new ArrayList<>();
        // 如果有定金就添加,首先展示定金抵扣,再展示支付方式
        String depositMoney = item.getBillSheet().getDepositMoney();
        // A non-numeric deposit string makes parseDouble throw. An empty string or a value of zero
        // or less adds no deposit row.
        if (!StringUtils.isEmpty(depositMoney)
                && Double.parseDouble(depositMoney) > 0) {
            OperateWorkOrderDetailsBean.CheckoutDetailListBean depositCheckoutDetail = new OperateWorkOrderDetailsBean.CheckoutDetailListBean();
            depositCheckoutDetail.setPayMethod("定金抵扣");
            depositCheckoutDetail.setPayMoney(depositMoney);
            // The deposit row gets pay type 0, the same type the filter below keeps, so it shows
            // alongside the real payment rows.
            depositCheckoutDetail.setPayType(0);
            mPayMethodList.add(depositCheckoutDetail);
        }
        // A null checkout list is skipped. Entries whose pay type is not 0 are dropped: a deposit
        // of "50.00" plus checkouts of type 0 for 30 and type 1 for 20 give rows 50 and 30.
        if (item.getCheckoutDetailList() != null) {
            for (int i = 0; i < item.getCheckoutDetailList().size(); i++) {
                if (item.getCheckoutDetailList().get(i).getPayType() == 0) {
                    mPayMethodList.add(item.getCheckoutDetailList().get(i));
                }
            }
        }

        // This RecyclerView is the one bound as the payment-method list.
        recyclerViewDeductTotal.setLayoutManager(new LinearLayoutManager(this));
        operateRepairOrderDetailsPayMethodAdapter = new OperateRepairOrderDetailsPayMethodAdapter(R.layout.item_operate_repair_order_detials_pay_method, mPayMethodList);
        recyclerViewDeductTotal.setAdapter(operateRepairOrderDetailsPayMethodAdapter);
    }

    /**
     * Derives the subtotals from the freshly filled adapters and the bill sheet, then writes every
     * total and breakdown text.
     */
    private void setBottomTotal(OperateWorkOrderDetailsBean item) {
        // Every accumulator is reset first. The method runs on each load, and the fields would
        // otherwise keep growing across refreshes.
        receivableTotal = "0.00";
        projectReceivableTotal = 0;
        goodsReceivableTotal = 0;
        surchargeReceivableTotal = 0;
        surchargeReceivableCostTotal = 0;

        discountTotal = "0.00";
        projectDiscountTotal = 0;
        goodsDiscountTotal = 0;
        vipDiscountTotal = 0;

        deductTotal = "0.00";
        vipDeductTotal = 0;

        payMethod = 0;
        // Every amount string is parsed with parseDouble, so an empty or non-numeric value in any
        // row throws NumberFormatException.
        for (int i = 0; i < mOperateRepairOrderDetailsProjectAdapter.getData().size(); i++) {
            // Rows tied to a card detail ID count their discount as member discount and their real
            // money as stored-value deduction. Other rows count their discount under the project
            // discount.
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getRealMoney());
            } else {
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getDiscountPrice());
            }
            // Every row adds its amount to the project subtotal. Rows A (card, discount 10, real
            // 40, amount 50) and B (no card, discount 5, amount 100) give vip discount 10, vip
            // deduct 40, project discount 5, subtotal 150.
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsProjectAdapter.getData().get(i).getAmountMoney());
        }
        // Same split for goods rows, feeding the goods discount and goods subtotal instead.
        for (int i = 0; i < mOperateRepairOrderDetailsGoodsAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getRealMoney());
            } else {
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsGoodsAdapter.getData().get(i).getAmountMoney());
        }
        // Sums both the charged money and the cost money of every surcharge row.
        for (int i = 0; i < mOperateRepairOrderDetailsSurchargeAdapter.getData().size(); i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderDetailsSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }
        // Sums payMoney over the payment rows, including the synthetic deposit row.
        for (int i = 0; i < operateRepairOrderDetailsPayMethodAdapter.getData().size(); i++) {
            payMethod += Double.parseDouble(operateRepairOrderDetailsPayMethodAdapter.getData().get(i).getPayMoney());
        }

        // A "0.00" pattern always prints two decimals, so 1.5 becomes "1.50" and 3 becomes "3.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // Only the goods subtotal is used here; project and surcharge subtotals are not added.
        receivableTotal = decimalFormat.format(goodsReceivableTotal);
        // Sum of project, goods and member discounts plus the bill sheet's integral, card
        // discount, discount and coupon money. Empty bill sheet values count as 0. Discounts 5, 0,
        // 10 with integral 2 and the rest empty give "17.00".
        discountTotal = decimalFormat.format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal + Double.parseDouble(StringUtils.isEmpty(item.getBillSheet().getIntegralMoney()) ? "0.00" : item.getBillSheet().getIntegralMoney()) + Double.parseDouble(StringUtils.isEmpty(item.getBillSheet().getCardMoneyCDiscount()) ? "0.00" : item.getBillSheet().getCardMoneyCDiscount())
                + Double.parseDouble(StringUtils.isEmpty(item.getBillSheet().getDiscountMoney()) ? "0.00" : item.getBillSheet().getDiscountMoney()) + Double.parseDouble(StringUtils.isEmpty(item.getBillSheet().getCouponMoney()) ? "0.00" : item.getBillSheet().getCouponMoney()));
        // deductTotal is still "0.00" from the reset above, so this is receivable minus discount.
        // Goods 200 with discount 17 gives "183.00".
        unCollectedTotal = decimalFormat.format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));

        // The receivable label uses the server's amount string directly, not the locally summed
        // subtotals.
        tvSaleOrderDetailsReceivableTotal.setText(item.getBillSheet().getAmountMoney());
        tvSaleOrderDetailsProjectTotal.setText("¥ " + decimalFormat.format(projectReceivableTotal));
        tvSaleOrderDetailsGoodsTotal.setText("¥ " + decimalFormat.format(goodsReceivableTotal));
        tvSaleOrderDetailsSurchargeTotal.setText("¥ " + decimalFormat.format(surchargeReceivableTotal));

        tvSaleOrderDetailsDiscountTotal.setText(discountTotal);
        tvSaleOrderDetailsProjectDiscountTotal.setText("¥ " + decimalFormat.format(projectDiscountTotal));
        tvSaleOrderDetailsGoodsDiscountTotal.setText("¥ " + decimalFormat.format(goodsDiscountTotal));
        tvSaleOrderDetailsVipDiscountTotal.setText("¥ " + decimalFormat.format(vipDiscountTotal));
        // An empty card discount shows "¥ 0.00"; otherwise the raw string is shown with the
        // prefix.
        salesOrderDetailCardTotalTxt.setText(StringUtils.isEmpty(item.getBillSheet().getCardMoneyCDiscount())?"¥ 0.00":"¥ " + item.getBillSheet().getCardMoneyCDiscount());
        String num;
        // An empty integral money shows as "0.00"; otherwise the server string is shown unchanged,
        // not reformatted.
        if(StringUtils.isEmpty(item.getBillSheet().getIntegralMoney())){
            num = "0.00";
        }else {
            num = item.getBillSheet().getIntegralMoney();
        }
        tvSaleOrderDetailsIntegralDiscountTotal.setText("¥ " + num);

        // These four lines print the bill sheet strings unformatted after the "¥ " prefix.
        tvSaleOrderDetailsAmountDiscountTotal.setText("¥ " + item.getBillSheet().getDiscountMoney());
        tvRepairOrderDetailsAmountCouponTotal.setText("¥ " + item.getBillSheet().getCouponMoney());
        // Member deduct shows the bill sheet's card T money, not the vipDeductTotal summed above.
        tvSaleOrderDetailsVipDeductTotal.setText("¥ " + item.getBillSheet().getCardMoneyT());
        tvSaleOrderDetailsStoredDeductTotal.setText("¥ " + item.getBillSheet().getCardMoneyCWriteOff());

        // Received money plus card T money. Both strings are parsed without an empty check, so
        // each must be numeric: "80" and "20.5" give "100.50".
        deductTotal = decimalFormat.format(Double.parseDouble(item.getBillSheet().getRecvedMoney()) + Double.parseDouble(item.getBillSheet().getCardMoneyT()));
        tvSaleOrderDetailsDeductTotal.setText(deductTotal);
        OperateWorkOrderDetailsBean.BillSheetBean billSheet = item.getBillSheet();

        // Hidden first so that a reload without equity money hides a row shown before.
        equityDeductionLayout.setVisibility(View.GONE);
        // Shown only when P money is present and above zero; the raw string is displayed.
        if (!StringUtils.isEmpty(billSheet.getPMoney()) && Double.parseDouble(billSheet.getPMoney()) > 0) {
            equityDeductionLayout.setVisibility(View.VISIBLE);
            equityDeductionTxt.setText("¥ " + billSheet.getPMoney());
        }

        // Reset first so the credit section disappears when a reload has no stay-in money.
        creditLayout.setVisibility(View.GONE);
        // Any non-empty string, including a zero amount, shows the section with the raw value.
        if (!StringUtils.isEmpty(billSheet.getStayInMoney())) {
            creditLayout.setVisibility(View.VISIBLE);
            creditTotalTxt.setText(billSheet.getStayInMoney());
            // The layout manager is recreated each time, but the adapter is the single field
            // instance, which gets the new stay-in sheet rows.
            creditList.setLayoutManager(new LinearLayoutManager(OperateSalesReturnsOrderDetailsActivity.this));
            creditList.setAdapter(creditUnitAdapter);
            creditUnitAdapter.setNewData(item.getCheckoutStayInSheetList());
        }
    }

    /**
     * Replaced on every counter-settle request.
     */
    private BaseObserver<Object> mCounterSettleObserver;

    /**
     * Sends the counter-settle request built from the dialog's choices for the order from the list
     * item.
     */
    private void isCanCounterCheckOut(String balanceType, String cancelReason) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        // The balance type is whatever the dialog's confirm object printed as; the reason text
        // becomes revokeReason.
        map.put("payTimeType", balanceType);
        map.put("revokeReason", cancelReason);
        // Passes true to BaseObserver, the same flag onResume uses.
        mCounterSettleObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                // On success the details are reloaded, so setState redraws the buttons for the new
                // state.
                setOrderDetailsData(true);
            }
        };
        // Same threading as the detail fetch: the request on IO, the result on the main thread.
        RetrofitUtil.getInstance().getApiService().queryOperateProcureOrderCounterSettle(map).subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(mCounterSettleObserver);
    }

    /**
     * Builds a full-screen confirm popup with the counter-settle text and a hidden time row.
     */
    private void CounterCheckOutPopup() {
        // The window is dimmed before showing; each button restores full alpha when dismissing.
        bgAlpha(0.5f);
        PopupWindow mPopupWindow = new PopupWindow();
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        View mPopupView = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        mPopupWindow.setContentView(mPopupView);
        // The popup is shown before its views are looked up and filled; the texts are set on the
        // already visible content.
        mPopupWindow.showAsDropDown(mPopupView, Gravity.CENTER, 0, 0);
        TextView title = (TextView) mPopupView.findViewById(R.id.title);
        TextView message = (TextView) mPopupView.findViewById(R.id.message);
        LinearLayout layoutTime = (LinearLayout) mPopupView.findViewById(R.id.layout_time);
        title.setText("反结算将退回已经结算的金额，本单状态更改为已质检未审核，是否继续？");
        message.setText("注：不影响商品库存、成本价\n");
        // The time row of the shared examine layout is not used in this popup.
        layoutTime.setVisibility(View.GONE);
        Button btNo = (Button) mPopupView.findViewById(R.id.no);
        btNo.setText("取消");
        Button btYes = (Button) mPopupView.findViewById(R.id.yes);
        btYes.setText("确定");
        // Both buttons only dismiss the popup and restore the window alpha; neither sends a
        // request.
        btNo.setOnClickListener(view -> {
            mPopupWindow.dismiss();
            bgAlpha(1f);
        });
        btYes.setOnClickListener(view -> {
            mPopupWindow.dismiss();
            bgAlpha(1f);
        });
    }

    //设置阴影背景
    private void bgAlpha(float alpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it behind a popup, 1 restores
        // it. Each dimming call needs a matching bgAlpha(1f).
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void setListener() {
        //下拉刷新
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            // A pull reloads with false, unlike onResume; the refresh header is stopped in the
            // observer.
            @Override
            public void onRefresh() {
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        //返回
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 100 is set before finishing, for whatever screen started this one.
                setResult(100);
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title button goes to the main screen through CommonUtils.
                CommonUtils.readyGoMain();
            }
        });
        //应收小计
        layoutSaleOrderDetailsReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle first drops repeated taps on the same view id with
                // NoDoubleClickUtils.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Collapsing rotates the arrow to 180 and expanding sets it back to 0; the
                // visibility checked is the detail area's, not the header's.
                if (layoutSaleOrderDetailsReceivableTotalShow.getVisibility() == View.VISIBLE) {
                    imgSaleOrderDetailsReceivableTotal.setRotation(180);
                    layoutSaleOrderDetailsReceivableTotalShow.setVisibility(View.GONE);
                } else {
                    imgSaleOrderDetailsReceivableTotal.setRotation(0);
                    layoutSaleOrderDetailsReceivableTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        //优惠小计
        layoutSaleOrderDetailsDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutSaleOrderDetailsDiscountTotalShow.getVisibility() == View.VISIBLE) {
                    imgSaleOrderDetailsDiscountTotal.setRotation(180);
                    layoutSaleOrderDetailsDiscountTotalShow.setVisibility(View.GONE);
                } else {
                    imgSaleOrderDetailsDiscountTotal.setRotation(0);
                    layoutSaleOrderDetailsDiscountTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        //抵扣小计
        layoutSaleOrderDetailsDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutSaleOrderDetailsDeductTotalShow.getVisibility() == View.VISIBLE) {
                    imgSaleOrderDetailsDeductTotal.setRotation(180);
                    layoutSaleOrderDetailsDeductTotalShow.setVisibility(View.GONE);
                } else {
                    imgSaleOrderDetailsDeductTotal.setRotation(0);
                    layoutSaleOrderDetailsDeductTotalShow.setVisibility(View.VISIBLE);
                }
            }
        });
        //车辆信息
        layoutSaleOrderDetailsCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opening customer details requires "B001"; without it a toast shows and nothing
                // opens.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(OperateSalesReturnsOrderDetailsActivity.this, OperateCustomerDetailsActivity.class);
                // The customer ID comes from the list item, not the loaded bean, so this works
                // even before the first load finishes.
                intent.putExtra("id", data.getCustomerID());
                startActivity(intent);
            }
        });
        againTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Ignored until details have loaded, because the extras come from the loaded bean.
                if (mOrderDetailsBean == null) {
                    return;
                }
                intent = new Intent(OperateSalesReturnsOrderDetailsActivity.this, OperateSaleUpdateOrderActivity.class);
                intent.putExtra("id", mOrderDetailsBean.getBillSheet().getId());
                intent.putExtra("carId", mOrderDetailsBean.getCarInfo().getId());
                // Opens the edit screen with the order and car ids and the isAgain flag, which the
                // other edit path does not set.
                intent.putExtra("isAgain", true);
                startActivity(intent);
            }
        });
        //编辑
        tvFunctionSaleUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Editing requires "A020"; the edit button itself is only visible in the states
                // setState allows.
                if (!CheckPermission.getOperatePermission("A020")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(OperateSalesReturnsOrderDetailsActivity.this, OperateSaleUpdateOrderActivity.class);
                // Only the order id is passed, taken from the loaded bean.
                intent.putExtra("id", mOrderDetailsBean.getBillSheet().getId());
                startActivity(intent);
            }
        });
        tvInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Builds the invoice item from the loaded bill sheet; mOrderDetailsBean must be
                // loaded first.
                OperateWorkOrderDetailsBean.BillSheetBean billSheet = mOrderDetailsBean.getBillSheet();
                BigDecimal totalMoney = new BigDecimal(billSheet.getTotalReceiptsMoney());
                // BigDecimal keeps the subtraction exact, and the result is turned into a double
                // only for the string fields. For example, a total of 100.00 with 30.00 receipted
                // gives unreceived = 70.0, sent as "70.0". getTotalReceiptsMoney must be a non-null
                // numeric string, or the constructor throws.
                BigDecimal receiptMoney = new BigDecimal(StringUtils.getNullOrStringNum(billSheet.getReceiptMoney()));
                double unreceived = totalMoney.subtract(receiptMoney).doubleValue();
                // Every field is overwritten on each tap, so the shared itemObject never carries
                // values from a previous tap.
                itemObject.setCode(billSheet.getCode());
                itemObject.setPlateNumber(billSheet.getPlateNumber());
                itemObject.setTotalReceiptsMoney(billSheet.getTotalReceiptsMoney());
                // The amount money is the unreceived figure as a double string, for example
                // "70.0", not a two-decimal format.
                itemObject.setAmountMoney("" + unreceived);
                itemObject.setSheetState("" + billSheet.getSheetState());
                itemObject.setPayState("" + billSheet.getPayState());
                itemObject.setBizID(billSheet.getId());
                itemObject.setID(billSheet.getId());
                itemObject.setId(billSheet.getId());
                itemObject.setCustomerName(billSheet.getCustomerName());
                itemObject.setPickName(billSheet.getPickName());
                itemObject.setSheetType("" + billSheet.getSheetType());
                // The item is sent pre-checked, marked not yet invoiced, with zero tax rate and
                // tax money.
                itemObject.setCheck(true);
                itemObject.setOpenState("未开票");
                itemObject.setSpelling("" + unreceived);
                // The summed R money is the receipted amount as it is, which may be null if the
                // server omits it.
                itemObject.setSumRMoney(billSheet.getReceiptMoney());
                itemObject.setTaxRate("0");
                itemObject.setRMoney(billSheet.getTotalReceiptsMoney());
                itemObject.setTaxMoney("0.00");
                // This second setRMoney call replaces the value set above, so RMoney carries the
                // unreceived amount.
                itemObject.setRMoney("" + unreceived);

                // The invoice item travels as a serializable "data" extra in a bundle.
                intent = new Intent(OperateSalesReturnsOrderDetailsActivity.this, InvoiceAddOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", itemObject);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showFollow();
            }
        });
        //审核
        tvFunctionSaleExamine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Examining requires "A022".
                if (!CheckPermission.getOperatePermission("A022")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent examineIntent = new Intent(context, OperateSaleExamineActivity.class);
                // The whole loaded bean is passed under the key "date".
                examineIntent.putExtra("date", mOrderDetailsBean);
                startActivity(examineIntent);
            }
        });
        //结算
        tvFunctionSaleSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Settling requires "A023".
                if (!CheckPermission.getOperatePermission("A023")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(OperateSalesReturnsOrderDetailsActivity.this, OperateOrderSettlementActivity.class);
                intent.putExtra("sheetId", mOrderDetailsBean.getBillSheet().getId());
                // Sends the sheet id, sheet type and original list item.
                intent.putExtra("type", mOrderDetailsBean.getBillSheet().getSheetType());
                intent.putExtra("dataSale", data);
                startActivity(intent);
                // This screen finishes after starting settlement, so it is not reloaded on return.
                finish();
            }
        });

        creditTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Only the list is collapsed; the header with the credit total stays visible.
                if (creditList.getVisibility() == View.VISIBLE) {
                    creditTotalImg.setRotation(180);
                    creditList.setVisibility(View.GONE);
                } else {
                    creditTotalImg.setRotation(0);
                    creditList.setVisibility(View.VISIBLE);
                }
            }
        });

        //反结算
        tvFunctionCounterSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Counter-settle also checks "A009" at tap time, even though setState gates
                // visibility on "A024".
                if (!CheckPermission.getOperatePermission("A009")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog gets the order id. On confirm it hands back the balance type and
                // reason text, which go straight into the counter-settle request.
                new AntiSettleDialog(OperateSalesReturnsOrderDetailsActivity.this, mOrderDetailsBean.getBillSheet().getId(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object confirm, String content) {
                        // confirm is turned into text with toString, so whatever object the dialog
                        // returns is sent as its string form.
                        String balanceType = confirm.toString();
                        isCanCounterCheckOut(balanceType, content);
                    }
                });
            }
        });
        tvNullify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No double-tap guard here; the confirmation dialog comes before any request.
                showDeleteDialog();
            }
        });
        //条目详情
        mOperateRepairOrderDetailsGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row is cast to the goods bean type, which matches the goods
                // adapter's data.
                OperateWorkOrderDetailsBean.BillPartDetailListBean item = (OperateWorkOrderDetailsBean.BillPartDetailListBean) adapter.getItem(position);
                setGoodsDetails(item);
            }
        });
    }

    //商品条目
    private void setGoodsDetails(OperateWorkOrderDetailsBean.BillPartDetailListBean item) {
        // Dims the window for a bottom popup; both the dismiss listener and the close row restore
        // alpha.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_project_goods_details, null);
        TextView tv_title = view.findViewById(R.id.tv_popup_details_title);
        LinearLayout layout_code = view.findViewById(R.id.layout_popup_details_code);
        LinearLayout layout_bottom = view.findViewById(R.id.layout_bottom);
        LinearLayout ll_popup_dismiss = view.findViewById(R.id.ll_popup_dismiss);
        // The close row is shown and the bottom action area hidden, because this popup is
        // read-only.
        ll_popup_dismiss.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.GONE);
        TextView tv_code = view.findViewById(R.id.tv_popup_details_code);
        TextView tv_name = view.findViewById(R.id.tv_popup_details_name);
        TextView tv_unit = view.findViewById(R.id.tv_popup_details_price);
        EditText et_unit = view.findViewById(R.id.et_popup_details_price);
        TextView tv_num = view.findViewById(R.id.tv_popup_details_count);
        EditText et_num = view.findViewById(R.id.et_popup_details_count);
        EditText et_discount = view.findViewById(R.id.et_popup_details_discount);
        EditText et_rebate = view.findViewById(R.id.et_popup_details_rate);
        EditText et_price = view.findViewById(R.id.et_popup_details_amount);
        TextView tv_businessType = view.findViewById(R.id.tv_popup_details_businessType);
        EditText et_remark = view.findViewById(R.id.et_popup_details_remark);
        LinearLayout layout_salesman = view.findViewById(R.id.layout_popup_details_salesman);
        layout_salesman.setVisibility(View.GONE);//隐藏业务员
        // All editable fields are made non-focusable, so the values can be read but not edited.
        et_remark.setFocusable(false);
        et_unit.setFocusable(false);
        et_rebate.setFocusable(false);
        et_discount.setFocusable(false);
        et_price.setFocusable(false);
        et_num.setFocusable(false);

        layout_code.setVisibility(View.VISIBLE);
        tv_title.setText("商品详情");
        tv_code.setText(StringUtils.isEmpty(item.getGoodsCode()) ? "-" : item.getGoodsCode());
        // Joins brand, name and spec with spaces, and the factory code in parentheses. Brand "X",
        // name "Oil", spec "4L", code "F1" gives "X Oil 4L(F1)"; an empty part leaves only its
        // space.
        tv_name.setText((StringUtils.isEmpty(item.getBrand()) ? "" : item.getBrand()) + " "
                + (StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName()) + " "
                + (StringUtils.isEmpty(item.getSpec()) ? "" : item.getSpec())
                + (StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")"));
        tv_unit.setText("销售单价");
        // Price and quantity go through getNullOrStringNum; the other fields show "-" when empty.
        et_unit.setText(StringUtils.getNullOrStringNum(item.getSalePrice()));
        tv_num.setText("数量");
        et_num.setText(StringUtils.getNullOrStringNum(item.getSaleQty()));
        et_discount.setText(StringUtils.isEmpty(item.getDiscountPrice()) ? "-" : item.getDiscountPrice());
        et_rebate.setText(StringUtils.isEmpty(item.getDiscountNumber()) ? "-" : item.getDiscountNumber());
        et_price.setText(StringUtils.isEmpty(item.getRealMoney()) ? "-" : item.getRealMoney());
        tv_businessType.setText(StringUtils.isEmpty(item.getBizTag()) ? "-" : item.getBizTag());
        et_remark.setText(StringUtils.isEmpty(item.getComment()) ? "-" : item.getComment());

        // Full width, 80% of the screen height, anchored to the bottom with the popup animation
        // style.
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        // A background drawable together with focusability lets an outside touch or back dismiss
        // the popup, which then fires the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        //隐藏
        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alpha is restored here and again in the dismiss listener; setting it twice
                // has no extra effect.
                mPopupWindow.dismiss();
                bgAlpha(1f);
            }
        });
    }

    private void showDeleteDialog() {
        // A yes/no confirmation before the order is voided.
        final MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否作废单据？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The request is started and the dialog closed right away; the reload happens when
                // the server answers.
                delBillSheet();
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
     * Posts the void request with the list item's id and reloads the details on success.
     */
    private void delBillSheet() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());
        BaseObserver<Object> delBillSheetObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                setOrderDetailsData(true);
            }
        };

        // Same IO-then-main-thread scheduling as the other requests in this activity.
        RetrofitUtil.getInstance().getApiService().delBillSheet(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(delBillSheetObserver);
    }

    /**
     * A yes/no confirmation before a visit record is generated for this order.
     */
    private void showFollow() {
        final MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否确认生成回访单？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Only the yes path calls the server; no simply closes the dialog.
                addVisitForBillSheet();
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
     * Asks the server to create a visit record for the order from the list item.
     */
    public void addVisitForBillSheet() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", data.getId());

        BaseObserver<String> addVisitForBillSheetObserver = new BaseObserver<String>(this, true) {
            @Override
            public void onSuccess(String result) {
                // On success the returned string is forwarded as the "ids" extra to the visit
                // details screen.
                Intent intent = new Intent(OperateSalesReturnsOrderDetailsActivity.this, VisitDetailsActivity.class);
                intent.putExtra("ids", result);
                startActivity(intent);
            }
        };

        RetrofitUtil.getInstance().getApiService().addVisitForBillSheet(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(addVisitForBillSheetObserver);
    }
}

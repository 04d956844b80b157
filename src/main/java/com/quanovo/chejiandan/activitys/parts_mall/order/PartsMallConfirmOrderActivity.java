/*
 * Builds a confirm-order screen whose lines come in two groups, warehouse lines and mall lines,
 * and submits them as one order. getExtras reads the entry type. initData then loads lines either
 * by quoting the passed list or by repeating an earlier order. After each load and each quantity
 * change, setBottomTotal recomputes the totals, picks which sections and submit controls show, and
 * requests the default address and clearing methods once mall lines exist. A submit control sets
 * isIntellOut, confirmOrder checks permissions, setOrderData picks lines by the section
 * checkboxes, and setAddPartsMallOrderData posts them, updates the cart and routes to the next
 * screen. mMap, mAddressId, lat/lng and amountCart are shared between these steps.
 */
package com.quanovo.chejiandan.activitys.parts_mall.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.parts_mall.warehouse.PartsMallSalesOrderDetailsActivity;
import com.quanovo.chejiandan.adapters.PartsMallConfirmOrderAdApter;
import com.quanovo.chejiandan.adapters.PartsMallConfirmOrderMallAdApter;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.bean.PartsMallAddOrderBean;
import com.quanovo.chejiandan.bean.PartsMallConfirmOrderBean;
import com.quanovo.chejiandan.bean.PartsMallConfirmOrderDefaultAddressBean;
import com.quanovo.chejiandan.bean.PartsMallOrderAgainBean;
import com.quanovo.chejiandan.bean.PartsMallReceivingGoodsBean;
import com.quanovo.chejiandan.bean.ShoppingCartSubmitBean;
import com.quanovo.chejiandan.bean.mall.CollectMoneyAccountObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.httputils.ErpRetrofitUtil;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.dialog.BottomChooselDialog;
import com.quanovo.chejiandan.qwj.dialog.PointDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.pay.SalesPromotionPaymentMethodActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.ListConvertArray;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.SoftKeyBoardListener;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AmountDialog;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SaveFinishDialog;
import com.quanovo.chejiandan.views.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 商城-确认订单-页面
 */
public class PartsMallConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    @BindView(R.id.layout_confirm_order_address)
    LinearLayout layoutConfirmOrderAddress;

    @BindView(R.id.layout_address_title)
    LinearLayout layoutAddressTitle;

    @BindView(R.id.tv_confirm_order_address_name)
    TextView tvConfirmOrderAddressName;

    @BindView(R.id.tv_confirm_order_address_phone)
    TextView tvConfirmOrderAddressPhone;

    @BindView(R.id.tv_confirm_order_address_details)
    TextView tvConfirmOrderAddressDetails;

    @BindView(R.id.layout_parts_mall_warehouse)
    LinearLayout layoutPartsMallWarehouse;

    @BindView(R.id.layout_parts_mall_warehouse_layout)
    LinearLayout layoutPartsMallWarehouseLayout;

    @BindView(R.id.layout_parts_mall_warehouse_title)
    LinearLayout layoutPartsMallWarehouseTitle;

    /**
     * Whether warehouse lines are included is read from this box only at submit time, in
     * confirmOrder and setOrderData, so toggling it never changes the totals on screen.
     */
    @BindView(R.id.cb_parts_mall_warehouse_all)
    CheckBox cbPartsMallWarehouseAll;

    @BindView(R.id.tv_parts_mall_warehouse_type_count)
    TextView tvPartsMallWarehouseTypeCount;

    @BindView(R.id.tv_parts_mall_warehouse_amount)
    TextView tvPartsMallWarehouseAmount;

    @BindView(R.id.recycler_view_top)
    RecyclerView recyclerViewTop;

    @BindView(R.id.layout_parts_mall_shopping_cart)
    LinearLayout layoutPartsMallShoppingCart;

    @BindView(R.id.layout_parts_mall_shopping_cart_layout)
    LinearLayout layoutPartsMallShoppingCartLayout;

    @BindView(R.id.layout_parts_mall_shopping_cart_title)
    LinearLayout layoutPartsMallShoppingCartTitle;

    /**
     * Same role as the warehouse box, for mall lines: read only when submitting, and the address
     * requirement in setOrderData depends on it.
     */
    @BindView(R.id.cb_parts_mall_shopping_cart_all)
    CheckBox cbPartsMallShoppingCartAll;

    @BindView(R.id.tv_parts_mall_shopping_cart_type_count)
    TextView tvPartsMallShoppingCartTypeCount;

    @BindView(R.id.tv_parts_mall_shopping_cart_amount)
    TextView tvPartsMallShoppingCartAmount;

    @BindView(R.id.recycler_view_bottom)
    RecyclerView recyclerViewBottom;

    @BindView(R.id.et_confirm_order_remark)
    EditText etConfirmOrderRemark;

    @BindView(R.id.tv_parts_mall_confirm_hint)
    TextView tvPartsMallConfirmHint;

    @BindView(R.id.layout_order_bottom)
    LinearLayout layoutOrderBottom;

    @BindView(R.id.tv_confirm_order_goods_type_count)
    TextView tvConfirmOrderGoodsTypeCount;

    @BindView(R.id.tv_confirm_order_paymethod)
    TextView tvConfirmOrderPaymethod;

    @BindView(R.id.tv_confirm_order_amount)
    TextView tvConfirmOrderAmount;

    @BindView(R.id.tv_confirm_order_submit)
    TextView tvConfirmOrderSubmit;

    @BindView(R.id.layout_order_bottom_submit)
    LinearLayout layoutOrderBottomSubmit;

    @BindView(R.id.paymethod_img)
    ImageView paymethodImg;

    @BindView(R.id.confirm_intell_txt)
    TextView confirmIntellTxt;

    /**
     * Second clearing-method option, shown only when the server returns exactly two accounts; it
     * then carries the second account's name and starts unchecked.
     */
    @BindView(R.id.rb_cash)
    RadioButton cashView;

    /**
     * First clearing-method option; if it is checked at submit the order carries clearing_method
     * "1", otherwise "2".
     */
    @BindView(R.id.rb_line)
    RadioButton lineView;

    /**
     * Reused for each screen this activity starts; each use assigns a new Intent before starting
     * it.
     */
    private Intent intent;

    private int mOrderCount;
    /**
     * Lines handed over by the caller; only the quote request in setGoodsDetailsOrderData uses
     * them, flattened under the "partsList" key.
     */
    private List<ShoppingCartSubmitBean> mShoppingCartSubmitList;
    private String mGoodsList;
    /**
     * Entry type chosen by the caller; initData maps it to a load path, so it has to be set before
     * initData runs.
     */
    private String mOrderType;
    /**
     * Id of the earlier order to repeat, used only for the "againIn" entry.
     */
    private String mOrderId;
    private String mDdbGoodsId;
    private String mGoodsImg;
    /**
     * Passed through unchanged to the finish screen as its "data" extra.
     */
    private OperateWorkOrderRepairListBean.ItemsBean itemsBean;

    /**
     * Options for the payment picker, filled once by loadPaymethod; the picker hands back an index
     * into this list.
     */
    private ArrayList<String> jxPaymethods = new ArrayList<>();

    private PartsMallConfirmOrderAdApter mMartsMallConfirmWarehouseOrderAdApter;
    private PartsMallConfirmOrderMallAdApter mPartsMallConfirmOrderMallAdApter;

    //立即下单
    private ErpBaseObserver<PartsMallConfirmOrderBean> mOrderNowBuyObserver;

    //再来一单
    private ErpBaseObserver<PartsMallOrderAgainBean> mOrderAgainObserver;

    //获取收货地址
    private BaseObserver<PartsMallConfirmOrderDefaultAddressBean> mPartsMallConfirmOrderDefaultAddressObserver;

    //提交商城订单
    private ErpBaseObserver<PartsMallAddOrderBean> mAddPartsMallOrderObserver;

    private String mContent = "";

    /**
     * Stays empty until a default or chosen address is applied. setBottomTotal uses the empty
     * value to decide whether to request the default address, and setOrderData refuses a selected
     * mall order while it is empty.
     */
    private String mAddressId = "";

    //删除/修改购物车
    private BaseObserver<Object> mPartsMallConfirmOrderDelOrUpdateObserver;

    /**
     * Shared request-parameter map; every builder that uses it first replaces it with a fresh
     * HashMap, so keys from one request never carry into the next.
     */
    private Map<String, Object> mMap;

    /**
     * Mall subtotal from the latest setBottomTotal run; it becomes the "money" extra for the
     * payment screen, so warehouse lines are never part of it.
     */
    private double amountCart;

    //经纬度
    private String lng;
    /**
     * Coordinates of the applied address, kept as strings; an unset value is sent as "".
     */
    private String lat;

    private Intent mIntent;
    private SoftKeyBoardListener mSsoftKeyBoardListener;

    /**
     * Set by the submit control tapped just before confirmOrder: true for confirmIntellTxt, false
     * for the other two. It is sent as is_intell_out and chooses the success path.
     */
    private boolean isIntellOut;

    @Override
    protected void onCreate(Bundle save) {
        // Layout is set and views bound first, so every bound field is non-null by the time the
        // setup code below uses them.
        this.setContentView(R.layout.activity_parts_mall_confirm_order);
        ButterKnife.bind(this);
        super.onCreate(save);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is transparent and the window does not fit system windows, so content
        // starts under the status bar; pushing the title bar down by the status-bar height keeps
        // it clear of it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // Unchecked cast of the serializable extra; a caller that sends no list leaves this null.
        mShoppingCartSubmitList = (List<ShoppingCartSubmitBean>) mIntent.getSerializableExtra("goodsPaymentList");
        mGoodsList = mIntent.getStringExtra("goodsList");
        mOrderType = mIntent.getStringExtra("orderType");
        mOrderId = mIntent.getStringExtra("orderId");
        mDdbGoodsId = mIntent.getStringExtra("dbGoodsId");
        mGoodsImg = mIntent.getStringExtra("goodsImg");
        // Falls back to 1 when the caller sends no count.
        mOrderCount = mIntent.getIntExtra("orderCount", 1);
        itemsBean = (OperateWorkOrderRepairListBean.ItemsBean) mIntent.getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        //智能仓
        recyclerViewTop.addItemDecoration(new SpacesItemDecoration(1));
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start with no data; their lines arrive from the load request started
        // below.
        mMartsMallConfirmWarehouseOrderAdApter = new PartsMallConfirmOrderAdApter(R.layout.item_parts_mall_confirm_order_warehouse, null);
        recyclerViewTop.setAdapter(mMartsMallConfirmWarehouseOrderAdApter);

        //商城
        recyclerViewBottom.addItemDecoration(new SpacesItemDecoration(1));
        recyclerViewBottom.setLayoutManager(new LinearLayoutManager(this));
        // The mall list reuses the warehouse item layout but binds through its own adapter, whose
        // items are ShopBean rather than IntellBean.
        mPartsMallConfirmOrderMallAdApter = new PartsMallConfirmOrderMallAdApter(R.layout.item_parts_mall_confirm_order_warehouse, null);
        recyclerViewBottom.setAdapter(mPartsMallConfirmOrderMallAdApter);

        // The payment label is set before any data loads, so it shows a value even if every
        // request fails.
        loadPaymethod();

        // The entry string is first turned into an index. An unknown value leaves -1 and no lines
        // load. mOrderType must not be null, since switching on a null String throws
        // NullPointerException.
        int index = -1;
        switch (mOrderType) {
            case "goodsDetailsIn": //商品详情页入口
                index = 3;
                break;
            case "cartIn":
                index = 1;   //购物车入口
                break;

            case "againIn":
                index = 0;
                break;
            case "intellect":
                index = 2;
                break;
        }
        switch (index) {
            case 0:
                setOrderAgain(mOrderId);
                break;

            // Cart, intellect and goods-detail entries load the same way: the passed list is
            // quoted by the server, which returns warehouse lines and mall lines separately.
            case 1:
            case 2:
            case 3:
                setGoodsDetailsOrderData();
                break;

        }
    }

    /**
     * Fills the picker options and sets the first label. When CommonUtils.isJx() or isLsd() is
     * true the label starts as the first option, otherwise as the second. Only isJx() also shows
     * paymethodImg and, in setListener, lets the label open the picker.
     */
    private void loadPaymethod() {
        jxPaymethods.add("月结");
        jxPaymethods.add("在线支付");
        if (CommonUtils.isJx()) {
            paymethodImg.setVisibility(View.VISIBLE);
        }
        if (CommonUtils.isJx() || CommonUtils.isLsd()) {
            tvConfirmOrderPaymethod.setText("月结");
        } else {
            tvConfirmOrderPaymethod.setText("在线支付");
        }
    }

    /**
     * 立即下单（商品详情进来）和购物车
     */
    private void setGoodsDetailsOrderData() {
        // The quote request carries the ERP customer id plus the passed lines flattened by
        // ListConvertArray under "partsList".
        mMap = new HashMap<>();
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.putAll(ListConvertArray.toMap("partsList", mShoppingCartSubmitList));
        mOrderNowBuyObserver = new ErpBaseObserver<PartsMallConfirmOrderBean>(this, true) {
            @Override
            public void onSuccess(PartsMallConfirmOrderBean bean) {
                // Both lists are replaced before totals are recomputed, since setBottomTotal reads
                // both adapters.
                mMartsMallConfirmWarehouseOrderAdApter.setNewData(bean.getIntell());
                mPartsMallConfirmOrderMallAdApter.setNewData(bean.getShop());
                setBottomTotal();
            }
        };
        // Work runs on the io scheduler and results arrive on the main thread, so onSuccess may
        // touch views directly; every request in this class follows this pattern.
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderNowBuy(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderNowBuyObserver);
    }

    //查询商城结算方式
    private void queryPartsMallClearMethed() {
        // Accounts are looked up for the current shop id.
        Map<String, Object> map = new HashMap();
        map.put("org_id", ShareUtils.getShopId());
        ErpBaseObserver<List<CollectMoneyAccountObject>> mallAccountsObserver = new ErpBaseObserver<List<CollectMoneyAccountObject>>(this, true) {
            @Override
            public void onSuccess(List<CollectMoneyAccountObject> bean) {
                // Both options are hidden first, then shown by how many accounts came back. One
                // account shows only lineView, checked. Two show lineView checked with the first
                // name and cashView unchecked with the second. Null, empty or more than two leave
                // both hidden.
                cashView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                if (bean != null && bean.size() != 0) {
                    if (bean.size() == 1) {
                        lineView.setVisibility(View.VISIBLE);
                        lineView.setChecked(true);
                        lineView.setText(bean.get(0).getName());
                    }
                    if (bean.size() == 2) {
                        lineView.setVisibility(View.VISIBLE);
                        lineView.setChecked(true);
                        lineView.setText(bean.get(0).getName());

                        cashView.setVisibility(View.VISIBLE);
                        cashView.setChecked(false);
                        cashView.setText(bean.get(1).getName());
                    }
                }
            }

            @Override
            protected void onFail(String error) {
                // Failure only runs the base handling; the radio buttons keep the visibility and
                // check state they already had.
                super.onFail(error);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallClearMethod(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mallAccountsObserver);
    }


    //获取默认收货地址
    private void setDefaultAddressData() {
        // The clearing-method lookup starts alongside the address request, so both run only when
        // setBottomTotal asks for an address, and neither waits for the other.
        queryPartsMallClearMethed();
        mPartsMallConfirmOrderDefaultAddressObserver = new BaseObserver<PartsMallConfirmOrderDefaultAddressBean>(this, true) {
            @Override
            public void onSuccess(PartsMallConfirmOrderDefaultAddressBean bean) {
                setOrderTypeData(bean);
            }

            @Override
            protected void onFail(String error) {
                // A failed lookup is shown through the same path as an empty answer; mAddressId
                // stays empty, so the next setBottomTotal run with mall lines asks again.
                super.onFail(error);
                setOrderTypeData(null);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallConfirmOrderDefaultAddress()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallConfirmOrderDefaultAddressObserver);
    }

    // 再来一单
    private void setOrderAgain(String id) {
        // The earlier order is fetched by id; all its lines become mall lines and the warehouse
        // adapter is not touched.
        mMap = new HashMap<>();
        mMap.put("id", id);
        mOrderAgainObserver = new ErpBaseObserver<PartsMallOrderAgainBean>(this, true) {
            @Override
            public void onSuccess(PartsMallOrderAgainBean bean) {
                List<PartsMallConfirmOrderBean.ShopBean> adddata = new ArrayList<>();
                for (PartsMallOrderAgainBean.PartslistBean value : bean.getPartslist()) {
                    PartsMallConfirmOrderBean.ShopBean item = new PartsMallConfirmOrderBean.ShopBean();
                    item.setParts_id(value.getParts_id());
                    item.setNameCn(value.getParts_name());
                    item.setBrand_name(value.getParts_brand_name());
                    item.setCode(value.getParts_code());
                    item.setFactory_code(value.getParts_factory_code());
                    // The final count arrives as a decimal string and is truncated to int: "2.50"
                    // becomes 2, and an empty value becomes 0 through the "0.00" fallback.
                    item.setCount((int) Double.parseDouble(StringUtils.isEmpty(value.getFinal_count()) ? "0.00" : value.getFinal_count()));
                    item.setImgs(value.getPicurl());
                    item.setPrice(value.getSales_price());
                    item.setUnit_name(value.getParts_unit_name());
                    adddata.add(item);
                }
                mPartsMallConfirmOrderMallAdApter.setNewData(adddata);
                // Totals and layout are computed here. That also loads the address, because the
                // reordered lines are mall lines and need a delivery address.
                setBottomTotal();
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallOrderAgain(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderAgainObserver);
    }

    //默认地址信息，设置数据
    private void setOrderTypeData(PartsMallConfirmOrderDefaultAddressBean bean) {
        // A null answer, including the failure path, and an answer without a main address both
        // count as no address. Then mAddressId, name, phone and coordinates are left as they were,
        // and the details line shows the placeholder in larger grey text.
        if (bean == null || bean.getAddress() == null) { //无收货地址
            layoutAddressTitle.setVisibility(View.GONE);
            tvConfirmOrderAddressDetails.setText("请选择收货地址");
            tvConfirmOrderAddressDetails.setTextColor(getResources().getColor(R.color.black999));
            tvConfirmOrderAddressDetails.setTextSize(14);
        } else {
            mAddressId = bean.getId();
            tvConfirmOrderAddressName.setText(bean.getName());
            tvConfirmOrderAddressPhone.setText(bean.getMobilePhone());
            // Main address and detail part are joined with no separator, and this same text is
            // later submitted as "address".
            tvConfirmOrderAddressDetails.setText(bean.getAddress() + bean.getdAddress());
            lat = bean.getLat();
            lng = bean.getLng();
            tvConfirmOrderAddressDetails.setTextSize(12);
            tvConfirmOrderAddressDetails.setTextColor(getResources().getColor(R.color.black666));
            layoutAddressTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds every figure and visibility that depends on the two adapters. It runs after each
     * load and after every quantity change, so besides views it writes only amountCart and may
     * start the address request.
     */
    private void setBottomTotal() {
        double warehouseCount = 0D;  //智能仓总价
        int warehouseTypeCount = 0;  //智能仓商品种类
        int warehouseTotalNum = 0;  //智能仓商品总数
        // For each line the kind count rises by one, quantity adds the count, and the subtotal
        // adds count times price, with an empty price taken as 0. Lines (2, "10.5") and (1, "")
        // give 2 kinds, quantity 3 and subtotal 21.0, shown as "21.00".
        for (int i = 0; i < mMartsMallConfirmWarehouseOrderAdApter.getData().size(); i++) {
            warehouseTypeCount++;
            warehouseTotalNum += mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getCount();
            warehouseCount += mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getCount() * Double.parseDouble(StringUtils.isEmpty(mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getPrice()) ? "0.00" : mMartsMallConfirmWarehouseOrderAdApter.getData().get(i).getPrice());
        }

        // Without mall permission "A001" the amount text is "-" instead of the figure, while the
        // counts are still shown.
        SpanUtils warehouseSpanUtil = new SpanUtils()
                .append("¥ ")
                .setFontSize(12, true)
                .setBold()
                .setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ? new DecimalFormat("0.00").format(warehouseCount) : "-")
                .setFontSize(16, true)
                .setBold()
                .setForegroundColor(getResources().getColor(R.color.color_FF4F00));
        tvPartsMallWarehouseTypeCount.setText("共选商品" + (warehouseTypeCount) + "种" + "  " + "总数量" + warehouseTotalNum);
        tvPartsMallWarehouseAmount.setText(warehouseSpanUtil.create());

        int mallCartTypeCount = 0;  //商城商品种类
        int mallCartTotalNum = 0; //商城商品总数
        // amountCart is a field, so it is reset before summing; otherwise the previous subtotal
        // would be added again.
        amountCart = 0;
        for (int i = 0; i < mPartsMallConfirmOrderMallAdApter.getData().size(); i++) {
            mallCartTypeCount++;
            mallCartTotalNum += mPartsMallConfirmOrderMallAdApter.getData().get(i).getCount();
            amountCart += mPartsMallConfirmOrderMallAdApter.getData().get(i).getCount() * Double.parseDouble(StringUtils.isEmpty(mPartsMallConfirmOrderMallAdApter.getData().get(i).getPrice()) ? "0.00" : mPartsMallConfirmOrderMallAdApter.getData().get(i).getPrice());
        }

        SpanUtils mallCartSpanUtil = new SpanUtils()
                .append("¥ ")
                .setFontSize(12, true)
                .setBold()
                .setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ? new DecimalFormat("0.00").format(amountCart) : "-")
                .setFontSize(16, true)
                .setBold()
                .setForegroundColor(getResources().getColor(R.color.color_FF4F00));
        tvPartsMallShoppingCartTypeCount.setText("共选商品" + (mallCartTypeCount) + "种" + "  " + "总数量" + mallCartTotalNum);
        tvPartsMallShoppingCartAmount.setText(mallCartSpanUtil.create());

        // The bottom amount is the sum of both subtotals, for example 21.00 + 35.50 shows "56.50".
        SpanUtils spanUtil = new SpanUtils()
                .append("¥ ")
                .setFontSize(12, true)
                .setBold()
                .setForegroundColor(getResources().getColor(R.color.color_FF4F00))
                .append(CheckPermission.getMallPermission("A001") ? new DecimalFormat("0.00").format(warehouseCount + amountCart) : "-")
                .setFontSize(16, true)
                .setBold()
                .setForegroundColor(getResources().getColor(R.color.color_FF4F00));
        tvConfirmOrderGoodsTypeCount.setText("共选商品" + (warehouseTypeCount + mallCartTypeCount) + "种" + "  " + "总数量" + (warehouseTotalNum + mallCartTotalNum));
        tvConfirmOrderAmount.setText(spanUtil.create());

        layoutPartsMallWarehouse.setVisibility(View.VISIBLE);
        layoutPartsMallShoppingCart.setVisibility(View.VISIBLE);

        // With lines in both sections the section wrappers stay visible and the combined submit
        // bar is used. With lines in at most one section both wrappers are hidden and the plain
        // bottom bar is used, and confirmIntellTxt appears only when the mall list is empty.
        if (warehouseTypeCount > 0 && mallCartTypeCount > 0) {
            layoutOrderBottom.setVisibility(View.GONE);
            layoutOrderBottomSubmit.setVisibility(View.VISIBLE);
        } else {
            if(mallCartTypeCount == 0){
                confirmIntellTxt.setVisibility(View.VISIBLE);
            }else{
                confirmIntellTxt.setVisibility(View.GONE);
            }
            layoutOrderBottom.setVisibility(View.VISIBLE);
            layoutOrderBottomSubmit.setVisibility(View.GONE);
            layoutPartsMallWarehouse.setVisibility(View.GONE);
            layoutPartsMallShoppingCart.setVisibility(View.GONE);
        }

        // Inner layouts are reset to visible here so that on every run only the two checks below
        // decide which section is hidden.
        layoutPartsMallWarehouseLayout.setVisibility(View.VISIBLE);
        layoutPartsMallShoppingCartLayout.setVisibility(View.VISIBLE);
        layoutPartsMallShoppingCartTitle.setVisibility(View.VISIBLE);
        layoutPartsMallWarehouseTitle.setVisibility(View.VISIBLE);

        // The default address and clearing methods are requested only when the mall list has
        // lines, since warehouse-only orders are picked up and need no delivery address. This
        // method runs again on every quantity change, so both requests are made only while no
        // address is set.
        if (mallCartTypeCount != 0 && StringUtils.isEmpty(mAddressId)) {
            setDefaultAddressData();
        }

        // When both lists are empty both checks fire, and the warehouse-pickup hint set second is
        // the one left showing.
        if (warehouseTypeCount == 0) {
            layoutPartsMallWarehouseLayout.setVisibility(View.GONE);
            layoutPartsMallWarehouseTitle.setVisibility(View.GONE);
            tvPartsMallConfirmHint.setText("提交订单后，系统将自动生成商城采购单");
        }

        if (mallCartTypeCount == 0) {
            layoutPartsMallShoppingCartLayout.setVisibility(View.GONE);
            layoutPartsMallShoppingCartTitle.setVisibility(View.GONE);
            tvPartsMallConfirmHint.setText("智能仓货物充足，提交订单后可自行前往智能仓取货");
        }


    }

    //添加商城订单数据
    private void setAddPartsMallOrderData(List<ShoppingCartSubmitBean> warehouseList, List<ShoppingCartSubmitBean> mallCartList) {
        // Every key is sent on each submission: missing coordinates go as "", and an empty section
        // goes as "" under its list key instead of flattened entries.
        mMap = new HashMap<>();
        mMap.put("is_intell_out", isIntellOut ? 1 : 0);
        mMap.put("is_robot", 1);
        mMap.put("customer_id", ShareUtils.getErpId());
        mMap.put("latitude", StringUtils.isEmpty(lat) ? "" : lat);
        mMap.put("longitude", StringUtils.isEmpty(lng) ? "" : lng);
        // "1" when lineView is checked and "2" otherwise, which includes the case where both
        // options stay hidden.
        mMap.put("clearing_method", lineView.isChecked() ? "1" : "2");
        // Contact, phone and address are read back from the text views, so they carry whatever
        // those views show at submit time.
        mMap.put("address_contacts", tvConfirmOrderAddressName.getText().toString());
        mMap.put("address_mobile", tvConfirmOrderAddressPhone.getText().toString());
        mMap.put("address", tvConfirmOrderAddressDetails.getText().toString());
        mMap.put("sales_remark", etConfirmOrderRemark.getText().toString());
        mMap.put("user_id", ShareUtils.getUserId());
        mMap.put("user_name", ShareUtils.getUserName());
        mMap.put("sorg_id", ShareUtils.getShopId());
        if (!warehouseList.isEmpty()) {
            mMap.putAll(ListConvertArray.toMap("intellPartsList", warehouseList));
        } else {
            mMap.put("intellPartsList", "");
        }
        if (!mallCartList.isEmpty()) {
            mMap.putAll(ListConvertArray.toMap("shopPartsList", mallCartList));
        } else {
            mMap.put("shopPartsList", "");
        }
        mAddPartsMallOrderObserver = new ErpBaseObserver<PartsMallAddOrderBean>(this, true) {
            @Override
            public void onSuccess(PartsMallAddOrderBean bean) {
                // Submitted lines are sent to the cart update before any navigation, on every
                // success path.
                setDelOrUpdateShoppingCartData(warehouseList, mallCartList);
                // The isIntellOut path always shows the save dialog, whichever lists were sent.
                if(isIntellOut){
                    setSaveDialog(bean);
                }else{
                    // Normal submit routing: warehouse-only goes straight to the finish screen.
                    // Otherwise a bundle for the payment screen is built, and the sales order's
                    // clearing_method and pay_status choose between paying, a mall-only
                    // confirmation dialog, or the finish screen.
                    if (!warehouseList.isEmpty() & mallCartList.isEmpty()) {  //智能仓下单
                        readGoFinish(bean);
                    } else {
                        Bundle saveBundle = new Bundle();
                        if (warehouseList.isEmpty()) {
                            // "0" tells the next screen that no warehouse order was created.
                            saveBundle.putString("warehouseId", "0");
                        } else {
                            saveBundle.putString("warehouseId", bean.getIntel_id());
                        }
                        saveBundle.putString("id", bean.getSales_id());
                        // Only the mall subtotal is passed, in Double's default string form, so
                        // 35.5 becomes "35.5".
                        saveBundle.putString("money", amountCart + "");
                        saveBundle.putString("intentType", "mall");
                        saveBundle.putBoolean("readyDetail", true);
                        PartsMallAddOrderBean targetBean = bean.getSalesOrder();
                        if ("1".equals(targetBean.getClearing_method()) && "1".equals(targetBean.getPay_status())) {  //下单成功跳去支付
                            intent = new Intent(PartsMallConfirmOrderActivity.this, SalesPromotionPaymentMethodActivity.class);
                            intent.putExtras(saveBundle);
                            startActivity(intent);
                            finish();
                        } else if (warehouseList.isEmpty() & !mallCartList.isEmpty()) {  //商城下单成功
                            showHintDialog();
                        } else {  //下单完成
                            readGoFinish(bean);
                        }
                    }
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallAddOrder(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddPartsMallOrderObserver);
    }
    /**
     * Offers three follow-ups after an out-stock submit: one-key stock-in using getIntel_sn, the
     * sales order details for getIntel_id, or going home. The first two start the next screen and
     * then close this one.
     */
    private void setSaveDialog(PartsMallAddOrderBean bean) {
        SaveFinishDialog dialog = new SaveFinishDialog(this);
        dialog.setMessage("出库成功");
        dialog.setOnTypeOneClickListener("DMS一键入库", () -> {
            Intent intentOne = new Intent(PartsMallConfirmOrderActivity.this, PartsMallOrderOneKeyWarehouseActivity.class);
            intentOne.putExtra("orderCode", bean.getIntel_sn());
            intentOne.putExtra("type", 2);
            intentOne.putExtra("purchaseType", "2");
            startActivity(intentOne);
            finish();
        });
        dialog.setOnTypeTwoClickListener("单据详情",  () -> {
            Intent intentTwo = new Intent(PartsMallConfirmOrderActivity.this, PartsMallSalesOrderDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getIntel_id());
            bundle.putInt("orderType", 1);
            intentTwo.putExtras(bundle);
            startActivity(intentTwo);
            finish();
        });
        dialog.setOnTypeThreeClickListener("返回首页",  () -> {  //结束除模块切换页和商城首页以外的所有页面
            // This screen is among those closed. Matching is by substring of the local class name,
            // so any activity whose name merely contains either string is also kept.
            for(Activity activity : ActivityUtils.getActivityList()){
                if(!activity.getLocalClassName().contains("ChangeModuleActivity") &&
                        !activity.getLocalClassName().contains("PartsMallMainActivity")){
                    ActivityUtils.finishActivity(activity);
                }
            }
        });
    }

    /**
     * Confirmation after a mall-only order; its single button closes this screen.
     */
    private void showHintDialog() {
        PointDialog dialog = new PointDialog(this, "订单提交成功", false, "我知道了", new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String isVisible) {
                finish();
            }
        });
    }

    /**
     * Hands both created order ids and the passed-through itemsBean to the finish screen, then
     * closes this one so going back does not land on an order already submitted.
     */
    private void readGoFinish(PartsMallAddOrderBean bean) {
        intent = new Intent(PartsMallConfirmOrderActivity.this, PartsMallConfirmOrderFinishActivity.class);
        intent.putExtra("warehouse_id", bean.getIntel_id());
        intent.putExtra("mall_id", bean.getSales_id());
        intent.putExtra("data", itemsBean);
        startActivity(intent);
        finish();
    }

    /**
     * Each submitted bean is changed in place, id set to parts_id and qty to count, and all go as
     * one JSON array under "goodsList". Success does nothing, and navigation does not wait for
     * this request.
     */
    private void setDelOrUpdateShoppingCartData(List<ShoppingCartSubmitBean> warehouseList, List<ShoppingCartSubmitBean> mallCartList) {
        List<ShoppingCartSubmitBean> allList = new ArrayList<>();
        for (ShoppingCartSubmitBean v : warehouseList) {
            v.setId(v.getParts_id());
            v.setQty(v.getCount());
            allList.add(v);
        }
        for (ShoppingCartSubmitBean v : mallCartList) {
            v.setId(v.getParts_id());
            v.setQty(v.getCount());
            allList.add(v);
        }
        mMap = new HashMap<>();
        mMap.put("goodsList", new Gson().toJson(allList));

        mPartsMallConfirmOrderDelOrUpdateObserver = new BaseObserver<Object>(this, false) {
            @Override
            public void onSuccess(Object bean) {

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryPartsMallConfirmOrderDelOrUpdate(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPartsMallConfirmOrderDelOrUpdateObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The address list is opened with request code 0; the chosen address returns through
        // onActivityResult.
        layoutConfirmOrderAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intent = new Intent(PartsMallConfirmOrderActivity.this, MineReceivingGoodsAddressActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        mMartsMallConfirmWarehouseOrderAdApter.setPartsMallCartGoodsCount(new PartsMallConfirmOrderAdApter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int position, int count) {
                // Only a real change updates the item and recomputes totals, so a callback with
                // the same count causes no redraw.
                if (mMartsMallConfirmWarehouseOrderAdApter.getItem(position).getCount() != count) {
                    mMartsMallConfirmWarehouseOrderAdApter.getItem(position).setCount(count);
                    mMartsMallConfirmWarehouseOrderAdApter.notifyDataSetChanged();
                    setBottomTotal();
                }
            }
        });

        mMartsMallConfirmWarehouseOrderAdApter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_goods_query_count:
                        // The dialog starts from the current count. The entered text has to parse
                        // as an int, since Integer.parseInt throws otherwise.
                        new AmountDialog(PartsMallConfirmOrderActivity.this, mMartsMallConfirmWarehouseOrderAdApter.getItem(position).getCount() + "").setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                if (mMartsMallConfirmWarehouseOrderAdApter.getItem(position).getCount() != Integer.parseInt(amount)) {
                                    mMartsMallConfirmWarehouseOrderAdApter.getItem(position).setCount(Integer.parseInt(amount));
                                    mMartsMallConfirmWarehouseOrderAdApter.notifyDataSetChanged();
                                    setBottomTotal();
                                }
                            }
                        });
                        break;
                }
            }
        });

        mPartsMallConfirmOrderMallAdApter.setPartsMallCartGoodsCount(new PartsMallConfirmOrderMallAdApter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int position, int count) {
                if (mPartsMallConfirmOrderMallAdApter.getItem(position).getCount() != count) {
                    mPartsMallConfirmOrderMallAdApter.getItem(position).setCount(count);
                    mPartsMallConfirmOrderMallAdApter.notifyDataSetChanged();
                    setBottomTotal();
                }
            }
        });

        mPartsMallConfirmOrderMallAdApter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_goods_query_count:
                        // Same flow as the warehouse list, applied to the mall adapter; a changed
                        // count also changes amountCart through setBottomTotal.
                        new AmountDialog(PartsMallConfirmOrderActivity.this, mPartsMallConfirmOrderMallAdApter.getItem(position).getCount() + "").setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                if (mPartsMallConfirmOrderMallAdApter.getItem(position).getCount() != Integer.parseInt(amount)) {
                                    mPartsMallConfirmOrderMallAdApter.getItem(position).setCount(Integer.parseInt(amount));
                                    mPartsMallConfirmOrderMallAdApter.notifyDataSetChanged();
                                    setBottomTotal();
                                }
                            }
                        });
                        break;
                }

            }
        });

        tvConfirmOrderPaymethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only isJx() users get the picker, and for others the label keeps the value set
                // by loadPaymethod. The picker returns the chosen index, which looks up
                // jxPaymethods.
                if (CommonUtils.isJx()) {
                    BottomChooselDialog dialog = new BottomChooselDialog(PartsMallConfirmOrderActivity.this, jxPaymethods, new IDialogInterface() {
                        @Override
                        public void onConfirm(Object obj, String isVisible) {
                            tvConfirmOrderPaymethod.setText(jxPaymethods.get(((int) obj)));
                        }
                    });
                }
            }
        });

        tvConfirmOrderSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // isIntellOut is set before confirmOrder so that both the request and the success
                // path see this control's choice.
                isIntellOut = false;
                confirmOrder();
            }
        });

        confirmIntellTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Out-stock submit; setBottomTotal shows this control only when the mall list is
                // empty.
                isIntellOut = true;
                confirmOrder();
            }
        });

        layoutOrderBottomSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                isIntellOut = false;
                confirmOrder();
            }
        });

        // Tapping the title row toggles the section checkbox; totals are not recomputed, since the
        // selection matters only at submit.
        layoutPartsMallWarehouseTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (cbPartsMallWarehouseAll.isChecked()) {
                    cbPartsMallWarehouseAll.setChecked(false);
                } else {
                    cbPartsMallWarehouseAll.setChecked(true);
                }
            }
        });

        layoutPartsMallShoppingCartTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (cbPartsMallShoppingCartAll.isChecked()) {
                    cbPartsMallShoppingCartAll.setChecked(false);
                } else {
                    cbPartsMallShoppingCartAll.setChecked(true);
                }
            }
        });
    }

    /**
     * A section is permission-checked only when its box is checked and it has lines; the first
     * failing check shows a toast and stops the submit.
     */
    private void confirmOrder() {
        if (cbPartsMallWarehouseAll.isChecked() && mMartsMallConfirmWarehouseOrderAdApter.getData().size() > 0) {
            if(!CheckPermission.getMallPermission("D001")){
                ToastUtils.showShort("无提交智能仓订单权限");
                return;
            }
        }
        if (cbPartsMallShoppingCartAll.isChecked() && mPartsMallConfirmOrderMallAdApter.getData().size() > 0) {
            if(!CheckPermission.getMallPermission("A002")){
                ToastUtils.showShort("无商城权限");
                return;
            }
        }
        setOrderData();
    }

    private void setOrderData() {
        // An address is required only when mall lines exist and their box is checked;
        // warehouse-only orders go on without one.
        if (StringUtils.isEmpty(mAddressId)) {
            if (!mPartsMallConfirmOrderMallAdApter.getData().isEmpty() && cbPartsMallShoppingCartAll.isChecked()) { //商城选中商品
                showTextDialog("请选择收货地址");
                return;
            }
        }
        mContent = "";
        List<ShoppingCartSubmitBean> warehouseList = new ArrayList<>();
        List<ShoppingCartSubmitBean> mallCartList = new ArrayList<>();
        // When both boxes are visible the selection decides: none checked stops with a prompt,
        // warehouse checked takes warehouse lines plus mall lines if that box is also checked, and
        // mall alone takes only mall lines. Otherwise every line of both lists is sent.
        if (cbPartsMallWarehouseAll.getVisibility() == View.VISIBLE && cbPartsMallShoppingCartAll.getVisibility() == View.VISIBLE) {
            if (!cbPartsMallWarehouseAll.isChecked() && !cbPartsMallShoppingCartAll.isChecked()) {
                showTextDialog("请选择一个商品");
                return;
            } else if (cbPartsMallWarehouseAll.isChecked()) {
                for (PartsMallConfirmOrderBean.IntellBean value : mMartsMallConfirmWarehouseOrderAdApter.getData()) {
                    ShoppingCartSubmitBean item = new ShoppingCartSubmitBean();
                    item.setParts_id(value.getParts_id());
                    item.setPrice(value.getPrice());
                    // Counts go to the server as strings built from the int, so 3 becomes "3".
                    item.setCount(value.getCount() + "");
                    warehouseList.add(item);
                }
                if (cbPartsMallShoppingCartAll.isChecked()) {
                    for (PartsMallConfirmOrderBean.ShopBean value : mPartsMallConfirmOrderMallAdApter.getData()) {
                        ShoppingCartSubmitBean item = new ShoppingCartSubmitBean();
                        item.setParts_id(value.getParts_id());
                        item.setPrice(value.getPrice());
                        item.setCount(value.getCount() + "");
                        mallCartList.add(item);
                    }
                }
            } else if (cbPartsMallShoppingCartAll.isChecked()) {
                for (PartsMallConfirmOrderBean.ShopBean value : mPartsMallConfirmOrderMallAdApter.getData()) {
                    ShoppingCartSubmitBean item = new ShoppingCartSubmitBean();
                    item.setParts_id(value.getParts_id());
                    item.setPrice(value.getPrice());
                    item.setCount(value.getCount() + "");
                    mallCartList.add(item);
                }
            }
        } else {
            for (PartsMallConfirmOrderBean.IntellBean value : mMartsMallConfirmWarehouseOrderAdApter.getData()) {
                ShoppingCartSubmitBean item = new ShoppingCartSubmitBean();
                item.setParts_id(value.getParts_id());
                item.setPrice(value.getPrice());
                item.setCount(value.getCount() + "");
                warehouseList.add(item);
            }
            for (PartsMallConfirmOrderBean.ShopBean value : mPartsMallConfirmOrderMallAdApter.getData()) {
                ShoppingCartSubmitBean item = new ShoppingCartSubmitBean();
                item.setParts_id(value.getParts_id());
                item.setPrice(value.getPrice());
                item.setCount(value.getCount() + "");
                mallCartList.add(item);
            }
        }

        setAddPartsMallOrderData(warehouseList, mallCartList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 收货地址
        if (resultCode == 260) {
            // Only result code 260 carries a chosen address, and the request code is not checked,
            // so that result must include the "addressBean" extra.
            PartsMallReceivingGoodsBean.ItemsBean bean = (PartsMallReceivingGoodsBean.ItemsBean) data.getSerializableExtra("addressBean");
            tvConfirmOrderAddressName.setText(bean.getName());
            tvConfirmOrderAddressPhone.setText(bean.getMobilePhone());
            tvConfirmOrderAddressDetails.setText(bean.getAddress() + bean.getDAddress());
            // Setting mAddressId here also keeps setBottomTotal from requesting the default
            // address afterwards, so it cannot overwrite this choice.
            mAddressId = bean.getId();
            lat = bean.getLat();
            lng = bean.getLng();
            // The title row is hidden only while the placeholder shows, so normal text styling is
            // restored just in that case.
            if (layoutAddressTitle.getVisibility() == View.GONE) {
                tvConfirmOrderAddressDetails.setTextSize(12);
                tvConfirmOrderAddressDetails.setTextColor(getResources().getColor(R.color.black666));
                layoutAddressTitle.setVisibility(View.VISIBLE);
            }
        }
    }

}

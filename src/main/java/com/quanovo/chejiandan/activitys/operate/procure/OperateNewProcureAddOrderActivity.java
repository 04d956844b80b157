/*
 * Builds and submits a purchase order. The user sets a purchaser, a purchase time, an optional
 * header supplier and tax rate, and a list of goods rows that lives in the adapter's data list.
 * Rows come from the goods selection screen, barcode scanning, or an existing bill sheet when an
 * "id" extra is given, and each of these paths ends in loadGoods, which sets each row's unit
 * price, tax rate and amount. Every later row edit, whether from a dialog, the detail popup or the
 * adapter callback, rewrites price, count and amount on that same list and then calls
 * setBottomTotal to refresh the payable total. Saving runs isPrice and then
 * setAddProcureOrderData, which validates the rows, recomputes unit and untaxed prices in place,
 * serializes the rows as JSON and posts them; a response with ids closes the screen.
 */
package com.quanovo.chejiandan.activitys.operate.procure;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.activitys.operate.goods.OperateAddGoodsActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectLocationActivity;
import com.quanovo.chejiandan.adapters.OperateNewProcureAddOrderAdapter;
import com.quanovo.chejiandan.bean.OperateNewProcureSaveBean;
import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateProcureWarehouseBean;
import com.quanovo.chejiandan.bean.OperateSupplierListBean;
import com.quanovo.chejiandan.bean.PurchaseGoodsBean;
import com.quanovo.chejiandan.bean.UserTaxSettingObject;
import com.quanovo.chejiandan.bean.operate.DepositSlipOrderListObject;
import com.quanovo.chejiandan.bean.operate.OperatePurchaseLaidObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.PurchaseUserListDialog;
import com.quanovo.chejiandan.lf.dialog.transfer.SelectSupplierDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.GsonTools;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AmountDialog;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.CarInputDialog;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All goods rows are the adapter's own data list, and methods change those beans in place by
 * position before notifying the adapter. A position captured when a dialog or picker opens must
 * therefore still refer to the same row when its callback fires.
 */
public class OperateNewProcureAddOrderActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_order_symbol)
    TextView tvOrderSymbol;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_save)
    TextView tvOrderSave;
    @BindView(R.id.tv_order_save_in)
    TextView tvOrderSaveIn;
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;
    @BindView(R.id.tv_operate_supplier_name)
    TextView tvOperateSupplierName;
    @BindView(R.id.layout_del_supplier)
    LinearLayout layoutDelSupplier;
    @BindView(R.id.layout_supplier)
    LinearLayout layoutSupplier;
    @BindView(R.id.rateTxt)
    TextView rateTxt;
    @BindView(R.id.rate_layout)
    LinearLayout rateLayout;
    @BindView(R.id.et_procure_order_number)
    EditText etProcureOrderNumber;
    @BindView(R.id.et_procure_order_logistics_company)
    EditText etProcureOrderLogisticsCompany;
    @BindView(R.id.et_procure_order_tax_rate)
    EditText etProcureOrderTaxRate;
    @BindView(R.id.layout_procure_order_more)
    LinearLayout layoutProcureOrderMore;
    @BindView(R.id.layout_procure_order_show)
    LinearLayout layoutProcureOrderShow;
    @BindView(R.id.img_procure_order_show)
    ImageView imgProcureOrderShow;
    @BindView(R.id.tv_procure_order_show)
    TextView tvProcureOrderShow;
    @BindView(R.id.img_procure_order_name)
    ImageView imgProcureOrderName;
    @BindView(R.id.tv_procure_order_name)
    TextView tvProcureOrderName;
    @BindView(R.id.img_procure_order_time)
    ImageView imgProcureOrderTime;
    @BindView(R.id.tv_procure_order_time)
    TextView tvProcureOrderTime;
    @BindView(R.id.et_procure_order_remark)
    EditText etProcureOrderRemark;
    @BindView(R.id.tv_procure_order_add_goods)
    TextView tvProcureOrderAddGoods;
    @BindView(R.id.tv_procure_order_choose_goods)
    TextView tvProcureOrderChooseGoods;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.et_procure_order_freight)
    TextView etProcureOrderFreight;
    @BindView(R.id.tv_operate_order_goods_edpredTxt)
    TextView expedateTxt;
    @BindView(R.id.rl_operate_order_goods_scanGoodsTxt)
    TextView scanGoodsTxt;
    @BindView(R.id.et_procure_package)
    TextView packageTxt;
    @BindView(R.id.et_procure_plateNumber)
    TextView plateNumberTxt;


    /**
     * Request body for the save call. It is replaced by a new map only after validation passes, so
     * keys from an earlier attempt, such as ispick, do not carry over into the next one.
     */
    private Map<String, Object> mMap;
    /**
     * Observer for the save request, created anew on each save so its success handler always
     * belongs to the latest attempt.
     */
    private BaseObserver<OperateNewProcureSaveBean> mAddProcureOrderObserver;
    /**
     * Intent holder used for several purposes. getExtras stores the launching intent here, and
     * every screen this activity starts afterwards overwrites it.
     */
    private Intent mIntent;
    /**
     * Row adapter. Its getData() list is the single store of order rows that validation, totals
     * and the request body all read from.
     */
    private OperateNewProcureAddOrderAdapter mOperateProcureAddOrderAdapter;

    /**
     * Id of the purchaser picked in PurchaseUserListDialog. The default purchaser that initData
     * fills in from the logged-in user leaves this empty.
     */
    private String mProcureNameId = "";
    //采购仓库
    private BaseObserver<List<OperateProcureWarehouseBean>> mProcureWarehouseObserver;
    /**
     * Warehouse names for the bottom wheel. Each warehouse query rebuilds this list in response
     * order, so a wheel index maps straight back to the same entry in the response list.
     */
    List<String> mProcureWarehouseWheelList = new ArrayList<>();
    /**
     * Initial wheel position handed to BottomWheelView when it opens.
     */
    private int mProcureWarehouseIndex = 0;
    /**
     * Id of the most recently picked warehouse. The same value is also copied into the row that
     * was being edited.
     */
    private String mProcureWarehouseId = "";

    //应收合计
    private String receivableTotal = "0.00";
    //未收合计
    private String unCollectedTotal = "0.00";

    /**
     * The three detail-popup watchers are fields so that each one can detach and re-attach the
     * others by reference. setGoodsDetails replaces all three every time a popup opens.
     */
    private TextWatcher PurchasePriceTextWatcher;
    private TextWatcher PurchaseAmountTextWatcher;
    private TextWatcher PurchaseCountTextWatcher;
    /**
     * Default inbound tax rate from the saved tax settings. loadGoods stamps it onto every row it
     * adds, and the rate dialog opens with it. Applying a rate in that dialog changes the existing
     * rows only, not this field. If no settings are stored, it stays null.
     */
    private String inTaxRate;
    /**
     * Running double sum of all row amounts. setBottomTotal resets it before each pass.
     */
    private double goodsReceivableTotal;
    /**
     * Header supplier id. An empty value means none is chosen. Saving requires it only when at
     * least one row has no supplier of its own.
     */
    private String supplierId = "";
    /**
     * Bill sheet id taken from the launching intent. A non-empty value makes the screen load that
     * sheet's rows and allows the save-and-pick button.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_new_procure_add_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // An absent or empty "id" extra means a new order is being created. A non-empty one makes
        // initData fetch that bill sheet's rows.
        mIntent = getIntent();
        id = mIntent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        // The save-and-pick button is shown only when an existing sheet is being edited and the
        // user holds permission code C0005. Otherwise this method leaves its visibility unchanged.
        if (!StringUtils.isEmpty(id)) {
            if (CheckPermission.getOperatePermission("C0005")) {
                tvOrderSaveIn.setVisibility(View.VISIBLE);
            }
        }

        //采购人默认登录者，可修改
        if (ShareUtils.getIsPurchase() == 1)
            tvProcureOrderName.setText(ShareUtils.getUserName());

        // Makes the status bar transparent with dark icons and lets content draw beneath it.
        // Because of that, the title bar is pushed down by the status bar height just below so it
        // is not covered.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        // Rotation 180 marks the collapsed state of the "more" section. The toggle in setListener
        // uses 180 for collapsed and 0 for expanded, so this starting value must match how that
        // section starts.
        imgProcureOrderShow.setRotation(180);

        //成本模式为1时显示税率
        rateLayout.setVisibility(ShareUtils.getUserCostModel().equals("1") ? View.VISIBLE : View.GONE);

        //默认当前时间
        tvProcureOrderTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        //采购日期

        if (!CheckPermission.getOperatePermission("BB002")) {
            // Without permission BB002 the purchase time is shown grey. This matches the time
            // click handler, which ignores taps for the same missing permission.
            tvProcureOrderTime.setTextColor(getResources().getColor(R.color.black999));
        } else {
            tvProcureOrderTime.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }

        //bottom
        tvOrderType.setText("应付");
        // In the bottom bar the order image is hidden, and the label set just above marks the
        // amount as payable.
        imgOrderImage.setVisibility(View.GONE);



        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data. Rows are added later through loadGoods, which inserts
        // into the adapter's own list.
        mOperateProcureAddOrderAdapter = new OperateNewProcureAddOrderAdapter(R.layout.item_new_operate_procure_add_order, null);


        // Tax settings are stored as a JSON string. When present, they supply the adapter's
        // per-column display settings and the default inbound rate. When absent, inTaxRate stays
        // null and rows added later carry that null rate.
        String rate = ShareUtils.getUserRate();
        if (!StringUtils.isEmpty(rate)) {
            UserTaxSettingObject userTaxSettingObject = GsonTools.changeGsonToBean(rate, UserTaxSettingObject.class);
            ArrayList<DepositSlipOrderListObject> records = userTaxSettingObject.getPurchaseShowSettingList();
            mOperateProcureAddOrderAdapter.setRateShow(records);
            inTaxRate = userTaxSettingObject.getInTaxRate();
        }

        recyclerViewGoods.setAdapter(mOperateProcureAddOrderAdapter);

        // Loading the sheet is asynchronous, so setEmptyLayout below runs first and, with the list
        // still empty, installs the empty view.
        if (!StringUtils.isEmpty(id)) {//有数据信息
            getPurchaseByBillSheetId();
        }
        setEmptyLayout();
    }

    /**
     * Fetches an existing purchase by its bill sheet id and turns each detail line into a row bean
     * field by field before handing the list to loadGoods. loadGoods then overwrites several
     * copied values: the unit price becomes lastPurchasePrice when present or purchasePrice
     * otherwise, the comment is cleared, the tax rate becomes inTaxRate, and the amount is
     * recomputed as price × count.
     */
    private void getPurchaseByBillSheetId() {
        BaseObserver<PurchaseGoodsBean> observable = new BaseObserver<PurchaseGoodsBean>(this, true) {
            @Override
            public void onSuccess(PurchaseGoodsBean purchaseGoodsBean) {
                List<PurchaseGoodsBean.DetailList> detailList = purchaseGoodsBean.getDetailList();
                List<OperateProcureSelectGoodsBean.ItemsBean> datas = new ArrayList<>();
                for (PurchaseGoodsBean.DetailList bean : detailList) {
                    OperateProcureSelectGoodsBean.ItemsBean itemsBean = new OperateProcureSelectGoodsBean.ItemsBean();
                    itemsBean.setFactoryCode(StringUtils.getNullOrString(bean.getFactoryCode()));
                    itemsBean.setBrandName(bean.getBrandName());
                    itemsBean.setUnionId(bean.getUnionId());
                    itemsBean.setOriginalPrice(bean.getOriginalPrice());
                    itemsBean.setMatchCarModel(StringUtils.getNullOrString(bean.getMatchCarModel()));
                    itemsBean.setCount(bean.getCount());
                    itemsBean.setMatchPlateNumber(StringUtils.getNullOrStringNum(bean.getMatchPlateNumber()));
                    itemsBean.setPurchasePrice(bean.getPurchasePrice());
                    itemsBean.setSpec(bean.getSpec());
                    itemsBean.setStorageName(bean.getStorageName());
                    itemsBean.setUnit(bean.getUnit());
                    itemsBean.setLastPurchasePrice(bean.getLastPurchasePrice());
                    itemsBean.setLocation(bean.getLocation());
                    itemsBean.setComment(StringUtils.getNullOrString(bean.getComment()));
                    itemsBean.setShopId(bean.getShopId());
                    itemsBean.setId(bean.getId());
                    itemsBean.setGoodsCode(bean.getGoodsCode());
                    itemsBean.setCostPrice(bean.getCostPrice());
                    itemsBean.setGoodsName(bean.getGoodsName());
                    itemsBean.setStorageId(bean.getStorageId());
                    itemsBean.setPickingQty(bean.getPickingQty());

                    datas.add(itemsBean);
                }
                loadGoods(datas);
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("billSheetId", id);

        // Network work runs on the io scheduler and onSuccess runs on the Android main thread,
        // which lets the callback touch views. Every request in this class uses the same chain.
        RetrofitUtil.getInstance().getApiService().getPurchaseByBillSheetId(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }

    /**
     * First step of saving. It checks each row's unit price (costPriceX), and if any is zero or
     * negative it asks for confirmation before calling setAddProcureOrderData with the same type;
     * otherwise it saves directly. Type "1" is a plain save and "2" is save-and-pick. An empty row
     * list skips the dialog and goes straight to validation.
     */
    private void isPrice(String type) {
        boolean bool = false;
        List<OperateProcureSelectGoodsBean.ItemsBean> datas = mOperateProcureAddOrderAdapter.getData();
        for (OperateProcureSelectGoodsBean.ItemsBean bean : datas) {
            // The price text passes through getNullOrStringNum before BigDecimal parses it. For
            // example, "0.00" compares equal to zero and raises the dialog, while "0.01" does not.
            // The loop does not stop early, but one matching row is enough to set the flag.
            BigDecimal bigDecimalPrice = new BigDecimal(StringUtils.getNullOrStringNum(bean.getCostPriceX()));

            if (bigDecimalPrice.compareTo(new BigDecimal("0")) <= 0) {
                bool = true;
            }
        }
        if (bool) {
            MyMessageDialog messageDialog = new MyMessageDialog(context);
            messageDialog.setTitle("提示");
            messageDialog.setMessage("单据内存在采购金额为0的商品，是否确定保存");
            messageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    messageDialog.dismiss();
                    setAddProcureOrderData(type);
                }
            });
            messageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    messageDialog.dismiss();
                }
            });
            messageDialog.show();
        } else {
            setAddProcureOrderData(type);
        }
    }

    /**
     * Validates the form, builds mMap and posts it. The checks run in this order, and any failure
     * shows a toast and returns: empty purchaser name, a row without a goods id, a row whose goods
     * id repeats an earlier row, and finally any row lacking a supplier while no header supplier
     * is chosen. Row numbers in the toasts are 1-based.
     */
    private void setAddProcureOrderData(String type) {
        //采购人
        if (StringUtils.isEmpty(tvProcureOrderName.getText().toString())) {
            Toast.makeText(context, "请选择采购人", Toast.LENGTH_SHORT).show();
            return;
        }
        List<OperateProcureSelectGoodsBean.ItemsBean> datas = mOperateProcureAddOrderAdapter.getData();

        // Goods ids seen so far. For example, with row ids A, B, A, rows 1 and 2 pass and the
        // toast names row 3.
        List<String> ids = new ArrayList<>();
        //商品信息
        boolean isEmptySupplier = false;
        for (int j = 0; j < datas.size(); j++) {
            OperateProcureSelectGoodsBean.ItemsBean itemsBean = datas.get(j);

            // A missing row supplier is only noted here and judged after the loop. That way the
            // per-row id checks still run first and report their own errors.
            if (StringUtils.isEmpty(itemsBean.getSupplierId())) {
                isEmptySupplier = true;
            }
            //商品信息
            if (StringUtils.isEmpty(itemsBean.getId())) {
                Toast.makeText(context, "请完善第" + (j + 1) + "行商品信息", Toast.LENGTH_SHORT).show();
                return;
            }
            if (ids.contains(itemsBean.getId())) {//与其他采购商品信息一样
                Toast.makeText(context, "第" + (j + 1) + "行商品与其他商品相同", Toast.LENGTH_SHORT).show();
                return;
            } else {
                ids.add(itemsBean.getId());
            }
        }
        if (isEmptySupplier) {
            if (StringUtils.isEmpty(this.supplierId)) {
                Toast.makeText(context, "存在未选择供应商的商品，请完善商品行供应商或者选择默认供应商", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The body is built only after validation passes. sheetType is fixed at 1. supplierId and
        // supplierName come from the header, with the name read from the header text view exactly
        // as it is displayed.
        mMap = new HashMap<>();
        mMap.put("supplierCode", etProcureOrderNumber.getText().toString());
        mMap.put("sheetType", 1);
        mMap.put("logisticsCorp", etProcureOrderLogisticsCompany.getText().toString());
        //税率
        if (rateLayout.getVisibility() == View.VISIBLE) {
            mMap.put("taxRate", etProcureOrderTaxRate.getText().toString());
        }
        //供应商信息
        mMap.put("supplierId", this.supplierId);
        mMap.put("supplierName", tvOperateSupplierName.getText().toString());
        //采购人
        mMap.put("buyName", tvProcureOrderName.getText().toString());
        //采购时间
        mMap.put("purchaseTime", tvProcureOrderTime.getText().toString());

        // Before serializing, each row with a positive count gets its unit price recomputed from
        // its amount as originalPrice ÷ count, to 4 places with HALF_UP rounding, and then its
        // untaxed price and amount from loadRateData. For example, amount 25.00 with count 3 gives
        // costPriceX 8.3333. Rows with a count of 0 or less are sent with their stored price and
        // untaxed fields. These changes are made in place, so the on-screen rows keep them even if
        // the request fails.
        List<OperateProcureSelectGoodsBean.ItemsBean> goodsRows = mOperateProcureAddOrderAdapter.getData();
        for (OperateProcureSelectGoodsBean.ItemsBean beanDatum : goodsRows) {
            BigDecimal bigCostPriceX = new BigDecimal(StringUtils.getNullOrStringNum(beanDatum.getOriginalPrice()));
            BigDecimal bigCount = new BigDecimal(StringUtils.getNullOrStringNum(beanDatum.getCount()));
            if (bigCount.compareTo(new BigDecimal("0")) > 0) {
                BigDecimal div = bigCostPriceX.divide(bigCount, 4, RoundingMode.HALF_UP);
                beanDatum.setCostPriceX("" + div);
                loadRateData(beanDatum);
            }
        }
        //采购明细列表
        mMap.put("purchaseDetail", new Gson().toJson(goodsRows));


        //备注
        mMap.put("comment", etProcureOrderRemark.getText().toString());


        mMap.put("expectedArrival", StringUtils.getNullOrString(expedateTxt.getText().toString()));
        // ispick is added only for type "2", save-and-pick. For a plain save the key is absent
        // rather than set to another value.
        if (type.equals("2")) {
            mMap.put("ispick", "1");//保存并拣货
        }
        Log.i("json1", new Gson().toJson(mMap));

        // The save counts as successful only when the response carries at least one id; then a
        // toast is shown and the screen closes. A null response or an empty id list keeps the
        // screen open with a failure toast, leaving the form ready for another try.
        mAddProcureOrderObserver = new BaseObserver<OperateNewProcureSaveBean>(this, true) {
            @Override
            public void onSuccess(OperateNewProcureSaveBean response) {
                if (response != null && response.getIds().size() > 0) {
                    Toast.makeText(OperateNewProcureAddOrderActivity.this.context, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(OperateNewProcureAddOrderActivity.this.context, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        };


        RetrofitUtil.getInstance().getApiService().addPurchaseMarketingBat(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddProcureOrderObserver);
    }

    /**
     * Derives a row's untaxed unit price and untaxed amount from its tax-inclusive unit price
     * costPriceX and its inTaxRate, which is a percentage. For example, costPriceX 113 with rate
     * 13 gives 113 ÷ 113 × 100 = 100.0000, and with count 2 the untaxed amount is 200.0000. Price
     * and rate are read with Double.parseDouble, so the row needs numeric text in both when this
     * runs.
     */
    private void loadRateData(OperateProcureSelectGoodsBean.ItemsBean beanDatum) {
        String rate = beanDatum.getInTaxRate();
        //未税价格=含税价格/(100+税率)*100，保留4位四舍五入
        Double unroundedPrice = (Double.parseDouble(beanDatum.getCostPriceX()) / ((Double.parseDouble(rate)) + 100) * 100);

        // new BigDecimal(double) keeps the exact binary value of the double, and setScale(4,
        // HALF_UP) then rounds it to four places. The amount is computed from this rounded price,
        // not from the raw quotient.
        BigDecimal unroundedDecimal = new BigDecimal(unroundedPrice);
        Double price = unroundedDecimal.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();


        //未税金额=未税价格*数量
        Double amount = price * Double.parseDouble(StringUtils.getNullOrStringNum(beanDatum.getCount()));

        beanDatum.setInTaxRate(rate);
        /// 未税采购价格
        beanDatum.setNoTaxPurchasePrice("" + price);
        /// 未税采购金额
        beanDatum.setNoTaxPurchaseMoney("" + (new BigDecimal(amount).setScale(4, BigDecimal.ROUND_HALF_UP)));
    }

    /*一键拣货*/
    private void queryOperateProcureGoods(String sheetId) {
        BaseObserver<ArrayList<OperatePurchaseLaidObject>> observer = new BaseObserver<ArrayList<OperatePurchaseLaidObject>>(OperateNewProcureAddOrderActivity.this, false) {
            @Override
            public void onSuccess(ArrayList<OperatePurchaseLaidObject> datas) {
                queryOperateProcureLaidUp(sheetId, datas);
            }
        };

        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetId);

        RetrofitUtil.getInstance().getApiService().queryOperateProcureGoods(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void queryOperateProcureLaidUp(String sheetId, ArrayList<OperatePurchaseLaidObject> datas) {
        BaseObserver<Object> observable = new BaseObserver<Object>(OperateNewProcureAddOrderActivity.this, true) {
            @Override
            public void onSuccess(Object recordsBean) {
                ActivityUtils.finishActivity(OperateProcureSelectSupplierActivity.class);
                finish();
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetId);
        map.put("pickList", new Gson().toJson(datas));

        RetrofitUtil.getInstance().getApiService().queryOperateProcureLaidup(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }

    /**
     * Opens the purchaser picker. On confirm, the chosen user's name replaces the purchaser text,
     * which saving requires to be non-empty and sends as buyName, and the user's id is stored in
     * mProcureNameId. The dialog must hand back an IndexAbleLayoutUserBean for the cast to
     * succeed.
     */
    private void setProcureNameData() {
        new PurchaseUserListDialog(OperateNewProcureAddOrderActivity.this, OperateNewProcureAddOrderActivity.this, true, "采购人", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                IndexAbleLayoutUserBean authoUserListBean = (IndexAbleLayoutUserBean) object;
                tvProcureOrderName.setText(authoUserListBean.getName());
                mProcureNameId = authoUserListBean.getId();
            }
        });
    }

    /**
     * Loads the purchase warehouses (typeFlag "1") and shows their names in a bottom wheel for the
     * row at position. An empty response shows a toast and no wheel. A choice writes the warehouse
     * name and id onto the row and then calls changeLocation to fetch that goods' location inside
     * the newly chosen warehouse.
     */
    private void setProcureWarehouseData(int position) {
        mProcureWarehouseObserver = new BaseObserver<List<OperateProcureWarehouseBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateProcureWarehouseBean> warehouseListBeans) {
                mProcureWarehouseWheelList.clear();
                if (warehouseListBeans.size() > 0) {
                    for (int i = 0; i < warehouseListBeans.size(); i++) {
                        mProcureWarehouseWheelList.add(warehouseListBeans.get(i).getStorageName());
                    }
                }
                if (mProcureWarehouseWheelList.size() != 0) {
                    BottomWheelView bottomWheelView = new BottomWheelView(OperateNewProcureAddOrderActivity.this, null, imgProcureOrderName, mProcureWarehouseWheelList, mProcureWarehouseIndex);
                    bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String s, int index) {
                            // The row is looked up when the user confirms, using the position
                            // captured when the wheel was opened. The index from the wheel selects
                            // the warehouse at the same place in warehouseListBeans, because both
                            // lists share the response order.
                            OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getItem(position);

                            mProcureWarehouseId = warehouseListBeans.get(index).getId();
                            itemsBean.setStorageName(s);
                            itemsBean.setStorageId(mProcureWarehouseId);

                            changeLocation(itemsBean, position);

                        }
                    });
                } else {
                    Toast.makeText(OperateNewProcureAddOrderActivity.this, "暂无采购仓库", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("typeFlag", "1");
        RetrofitUtil.getInstance().getApiService().queryPurchaseMarketingStorages(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProcureWarehouseObserver);
    }

    /**
     * Asks for the goods' location in the row's storage, sending the storage id and the row's
     * goods id. The first returned entry supplies locationId and location. A null or empty result,
     * or a failed request, clears both, so an old location does not survive a warehouse change
     * that finds none. Only this row is redrawn.
     */
    private void changeLocation(OperateProcureSelectGoodsBean.ItemsBean itemsBean, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("storageID", itemsBean.getStorageId());
        map.put("goodsIds", itemsBean.getId());

        BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> observable = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(OperateNewProcureAddOrderActivity.this, true) {
            @Override
            protected void onFail(String error) {
                super.onFail(error);
                itemsBean.setLocationId("");
                itemsBean.setLocation("");
                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
            }

            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> goodsBeanItems) {
                if (goodsBeanItems == null || goodsBeanItems.size() == 0) {
                    itemsBean.setLocation("");
                    itemsBean.setLocationId("");
                } else {
                    itemsBean.setLocationId(goodsBeanItems.get(0).getLocationId());
                    itemsBean.setLocation(goodsBeanItems.get(0).getLocation());
                }

                mOperateProcureAddOrderAdapter.notifyItemChanged(position);
            }
        };

        RetrofitUtil.getInstance().getApiService().getGoodsLocationByIds(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }

    /**
     * Recomputes one row after a dialog changed its count or price. It stores the price formatted
     * to two decimals, keeps the count text as given, and sets the amount (originalPrice) to price
     * × count through CommonUtils.getDecimalFormat before refreshing the total. An empty price or
     * count is treated as 0. For example, price 12.5 with count 4 gives 50.0 before formatting,
     * and with an empty count it gives 0.0.
     */
    private void setGoodsAmountChange(int position, String costPriceX, String count) {
        double price = Double.parseDouble(StringUtils.isEmpty(costPriceX) ? "0.00" : costPriceX);
        double goodsCount = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);

        mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(price));
        mOperateProcureAddOrderAdapter.getData().get(position).setCount(count);
        //小数点保留2位且四舍五入
        new DecimalFormat("0.00").setRoundingMode(RoundingMode.HALF_UP);
        //采购金额
        mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(CommonUtils.getDecimalFormat(price * goodsCount + ""));

        setBottomTotal();
    }

    /**
     * Adds up every row's amount (originalPrice) as doubles. The sum is formatted through
     * CommonUtils.getDecimalFormat into receivableTotal and then to two decimals into
     * unCollectedTotal, which is what the bottom bar shows. For example, rows of 12.50 and 7.25
     * give 19.75. Double sums can leave tiny remainders, such as 0.1 + 0.2 = 0.30000000000000004,
     * which the two-decimal output hides. It ends with setEmptyLayout so that deleting the last
     * row brings the empty view back.
     */
    private void setBottomTotal() {
        receivableTotal = "0.00";
        goodsReceivableTotal = 0.00;
        for (int i = 0; i < mOperateProcureAddOrderAdapter.getData().size(); i++) {
            //采购金额
            goodsReceivableTotal += Double.parseDouble(StringUtils.getNullOrStringNum(mOperateProcureAddOrderAdapter.getData().get(i).getOriginalPrice()));
        }
        //小数点保留2位且四舍五入
        new DecimalFormat("#.00").setRoundingMode(RoundingMode.HALF_UP);
        receivableTotal = CommonUtils.getDecimalFormat(goodsReceivableTotal + "");
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal));

        tvOrderAmount.setText(unCollectedTotal);

        setEmptyLayout();
    }

    /**
     * Inflates a fresh empty view on every call but attaches it only while there are no rows.
     * Calling setNewData with the adapter's own list makes the adapter redraw. The view's add
     * button opens goods selection with request code 0, and its result is handled by
     * onActivityResult's result-code switch.
     */
    private void setEmptyLayout() {
        View emptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView tv_empty_repair_order_text = (TextView) emptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_empty_repair_order_add = (TextView) emptyView.findViewById(R.id.tv_empty_repair_order_add);

        if (mOperateProcureAddOrderAdapter.getData().size() == 0) {
            mOperateProcureAddOrderAdapter.setNewData(mOperateProcureAddOrderAdapter.getData());
            tv_empty_repair_order_text.setText("暂未添加商品");
            mOperateProcureAddOrderAdapter.setEmptyView(emptyView);
        }

        tv_empty_repair_order_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as a double click on the same view id is
                // ignored, so only one selection screen opens.
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;

                mIntent = new Intent(OperateNewProcureAddOrderActivity.this, OperateProcureSelectGoodsActivity.class);
                startActivityForResult(mIntent, 0);
            }
        });
    }

    /**
     * Opens a bottom popup, 80% of the screen height, to edit one row's price, count, amount and
     * remark, and dims the window to half opacity while it is open. Three watchers link the
     * fields: editing price or count recalculates amount = price × count, and editing amount
     * recalculates price = amount ÷ count. Changes reach the row only when OK is pressed; cancel
     * or an outside tap discards them.
     */
    private void setGoodsDetails(int position) {
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_procure_goods_details, null);
        TextView tv_popup_details_code = popupView.findViewById(R.id.tv_popup_details_code);
        TextView tv_popup_details_name = popupView.findViewById(R.id.tv_popup_details_name);
        TextView tvGoodsModel = popupView.findViewById(R.id.tv_popup_details_goods_model);
        TextView tv_popup_details_factory_code = popupView.findViewById(R.id.tv_popup_details_factory_code);

        EditText et_popup_details_price = popupView.findViewById(R.id.et_popup_details_price);
        EditText et_popup_details_count = popupView.findViewById(R.id.et_popup_details_count);
        EditText et_popup_details_amount = popupView.findViewById(R.id.et_popup_details_amount);
        EditText et_popup_details_remark = popupView.findViewById(R.id.et_popup_details_remark);

        TextView tv_popup_details_cancel = popupView.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = popupView.findViewById(R.id.tv_popup_details_ok);

        OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getData().get(position);
        tv_popup_details_code.setText(StringUtils.getNullOrString(itemsBean.getGoodsCode()));
        tv_popup_details_name.setText(StringUtils.getNullOrString(itemsBean.getGoodsName()));
        tvGoodsModel.setText(StringUtils.getNullOrString(itemsBean.getSpec()));
        tv_popup_details_factory_code.setText(StringUtils.getNullOrString(itemsBean.getFactoryCode()));


        // Price and amount are shown with two decimals. The remark field starts empty, so pressing
        // OK without typing anything sets the row's comment to empty.
        et_popup_details_price.setText(new DecimalFormat("0.00").format(Double.parseDouble(StringUtils.getNullOrString(itemsBean.getCostPriceX()))));
        et_popup_details_count.setText(StringUtils.getNullOrString(itemsBean.getCount()));
        et_popup_details_amount.setText(new DecimalFormat("0.00").format(Double.parseDouble(StringUtils.getNullOrString(itemsBean.getOriginalPrice()))));
        // Price watcher. In onTextChanged it detaches the amount watcher so the amount it writes
        // back does not trigger a price recalculation in turn. It re-attaches that watcher at the
        // end of afterTextChanged.
        PurchasePriceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_popup_details_amount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // A lone "." is skipped because it cannot be parsed as a number yet.
                if (temp.length() == 1 && temp.equals(".")) {
                    //只输入“.”时不处理
                    return;
                }
                // Keeps at most two decimals by deleting the third digit after the dot. For
                // example, "12.345" has its dot at index 2 and three decimals, so index 5 is
                // deleted, leaving "12.34". That delete fires this watcher again with the shorter
                // text, which repeats the trimming until two decimals remain.
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && (temp.length() - posDot - 1) > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                // The amount is recomputed from the current text of both fields, each passed
                // through getNullOrStringNum before parsing. For example, price 2.50 and count 4
                // give amount 10.00.
                double price = Double.parseDouble(StringUtils.getNullOrStringNum(et_popup_details_price.getText().toString().trim()));
                double count = Double.parseDouble(StringUtils.getNullOrStringNum(et_popup_details_count.getText().toString().trim()));
                et_popup_details_amount.setText(new DecimalFormat("0.00").format(price * count));
                et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
        // Count watcher. It follows the same steps as the price watcher but runs on the count
        // field, so the count is also limited to two decimals and the amount follows it.
        PurchaseCountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_popup_details_amount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    //只输入“.”时不处理
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && (temp.length() - posDot - 1) > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                double price = Double.parseDouble(StringUtils.getNullOrStringNum(et_popup_details_price.getText().toString().trim()));
                double count = Double.parseDouble(StringUtils.getNullOrStringNum(et_popup_details_count.getText().toString().trim()));
                et_popup_details_amount.setText(new DecimalFormat("0.00").format(price * count));
                et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
        // Amount watcher. It detaches the price watcher while it writes the derived price, so the
        // price watcher does not recompute the amount in a loop. It re-attaches the price watcher
        // at the end.
        PurchaseAmountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_popup_details_price.removeTextChangedListener(PurchasePriceTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    //只输入“.”时不处理
                    return;
                }
                int posDot = temp.indexOf(".");
                if (temp.contains(".") && (temp.length() - posDot - 1) > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
                // The count defaults to 1 when the count field is empty. A count of 0 is replaced
                // in the field by "1.0" while this division still uses 1, so the price is never
                // divided by zero. For example, amount 10 with count 4 gives price 2.50, and
                // amount 10 with count 0 gives 10.00 while the count field shows 1.0.
                double count = 1;
                if (!et_popup_details_count.getText().toString().trim().isEmpty()) {
                    if (Double.valueOf(et_popup_details_count.getText().toString().trim()) == 0) {
                        et_popup_details_count.setText(1.00 + "");
                    } else {
                        count = Double.valueOf(et_popup_details_count.getText().toString().trim());
                    }
                }
                if (!et_popup_details_amount.getText().toString().trim().isEmpty()) {
                    double amount = Double.valueOf(et_popup_details_amount.getText().toString().trim());
                    et_popup_details_price.setText(new DecimalFormat("0.00").format(amount / count));
                }
                et_popup_details_price.addTextChangedListener(PurchasePriceTextWatcher);
            }
        };
        // The watchers are attached only after the fields are prefilled, so the initial setText
        // calls do not trigger any recalculation.
        et_popup_details_price.addTextChangedListener(PurchasePriceTextWatcher);
        et_popup_details_count.addTextChangedListener(PurchaseCountTextWatcher);
        et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);

        //描述：创建一个PopupWindow；  
        PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());  //点击外部消失
        // Making the popup focusable lets its edit fields take keyboard input. Together with the
        // background set above, it also lets an outside tap dismiss the popup.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量  
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);

        // Restores full window opacity whenever the popup closes, whether through cancel, OK or an
        // outside tap.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;

                mPopupWindow.dismiss();
            }
        });
        // Commits the popup to the row. Price and count are stored formatted to two decimals, with
        // an empty field stored as 0.00. The amount is taken from the amount field exactly as
        // displayed, and the remark becomes the row's comment. Only this row is redrawn, then the
        // total is refreshed.
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;

                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());

                //价格
                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(price));
                //数量
                mOperateProcureAddOrderAdapter.getData().get(position).setCount(new DecimalFormat("0.00").format(count));
                //采购金额
                //小数点保留2位且四舍五入
                new DecimalFormat("#.00").setRoundingMode(RoundingMode.HALF_UP);
                mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(et_popup_details_amount.getText().toString());
                mOperateProcureAddOrderAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());

                mOperateProcureAddOrderAdapter.notifyItemChanged(position);

                setBottomTotal();

                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the activity window's alpha, from 0 (transparent) to 1 (opaque). A value of 0.5 dims
     * the screen behind the popup and 1 restores it.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;  //调节透明度  
        getWindow().setAttributes(lp);
    }

    private void setSaveDialog(String orderId) {
        MyMessageDialog messageDialog = new MyMessageDialog(OperateNewProcureAddOrderActivity.this);
        messageDialog.setTitleGone(false);
        messageDialog.setLogoGone(true);
        messageDialog.setCancelable(false);
        messageDialog.setMessage("保存成功");
        messageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Intent intent = new Intent(OperateNewProcureAddOrderActivity.this, OperateProcureAddOrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);

                messageDialog.dismiss();
                finish();
            }
        });
        messageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialog.dismiss();

                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateNewProcureAddOrderActivity.this, OperateMainActivity.class));
            }
        });
        messageDialog.show();
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The header supplier acts as the default for rows that have no supplier of their own.
        // When the dialog reports "save", the chosen supplier's id and name are stored; any other
        // result clears the id and shows the placeholder text.
        layoutSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectSupplierDialog(OperateNewProcureAddOrderActivity.this.context, OperateNewProcureAddOrderActivity.this, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String type) {
                        if (type == "save") {
                            OperateSupplierListBean.ItemsBean bean = (OperateSupplierListBean.ItemsBean) object;
                            OperateNewProcureAddOrderActivity.this.supplierId = bean.getId();
                            tvOperateSupplierName.setText(bean.getSupplierName());
                        } else {
                            OperateNewProcureAddOrderActivity.this.supplierId = "";
                            tvOperateSupplierName.setText("选择供应商");
                        }

                    }
                });
            }
        });

        // Removing the header supplier clears both the id and the name shown, so saving again
        // demands a supplier on every row.
        layoutDelSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateNewProcureAddOrderActivity.this.supplierId = "";
                tvOperateSupplierName.setText("");
            }
        });

        // Applies one tax rate to every existing row, so at least one row must exist. The dialog
        // starts from the default inTaxRate, and the chosen value is written to each row's
        // inTaxRate, which loadRateData reads when saving. Rows added later get the default rate
        // again, not this value.
        rateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))

                    return;

                List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();
                if (data.size() == 0) {
                    Toast.makeText(OperateNewProcureAddOrderActivity.this.context, "请先添加商品", Toast.LENGTH_SHORT).show();
                    return;
                }

                new AmountDialog(OperateNewProcureAddOrderActivity.this, inTaxRate, 3).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String s) {
                        for (OperateProcureSelectGoodsBean.ItemsBean bean : data) {
                            bean.setInTaxRate(s);
                        }
                        mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                    }
                });

            }
        });

        // Toggles the extra header fields, flipping the arrow between 0 and 180 degrees and
        // switching the label between expand and collapse text.
        layoutProcureOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;

                if (layoutProcureOrderMore.getVisibility() == View.VISIBLE) {
                    layoutProcureOrderMore.setVisibility(View.GONE);
                    imgProcureOrderShow.setRotation(180);
                    tvProcureOrderShow.setText("展开更多");
                } else {
                    layoutProcureOrderMore.setVisibility(View.VISIBLE);
                    imgProcureOrderShow.setRotation(0);
                    tvProcureOrderShow.setText("收起");
                }
            }
        });

        // Only users with permission BB002 can change the purchase time; for others the tap does
        // nothing, and initData has already greyed the text. The picker is given the text view
        // itself, and that view's text is sent as purchaseTime.
        tvProcureOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;

                if (!CheckPermission.getOperatePermission("BB002")) {
                    return;
                }

                imgProcureOrderTime.setRotation(180);
                TimerDialogUtil.showDateAccurateSeconds(OperateNewProcureAddOrderActivity.this, tvProcureOrderTime);
            }
        });
        // Expected arrival is picked to day precision in the given text view, and that text is
        // later sent as expectedArrival.
        expedateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimerDialogUtil.showDateAccurateDay(OperateNewProcureAddOrderActivity.this, expedateTxt);
            }
        });
        tvProcureOrderName.setOnClickListener(view -> setProcureNameData());

        // Adding new goods needs permission F002. The add-goods screen is opened with type
        // "purchase" and request code 0.
        tvProcureOrderAddGoods.setOnClickListener(view -> {
            if (!CheckPermission.getOperatePermission("F002")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            mIntent = new Intent(this, OperateAddGoodsActivity.class);
            mIntent.putExtra("type", "purchase");
            startActivityForResult(mIntent, 0);
        });
        // Opens goods selection with empty supplier extras and the current rows as "goodsData". A
        // returned result code 300 is read as a list under "goods_data" and prepended by
        // loadGoods.
        tvProcureOrderChooseGoods.setOnClickListener(view -> {
            mIntent = new Intent(this, OperateProcureSelectGoodsActivity.class);
            mIntent.putExtra("supplierId", "");
            mIntent.putExtra("supplierName", "");
            List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();
            mIntent.putExtra("goodsData", (Serializable) data);
            startActivityForResult(mIntent, 0);
        });

        scanGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId()))
                    return;
                // The scanner opens only after PermissionsMangerUtils grants its "scan" request.
                // It shows a flashlight button, no gallery and a ring, and the scanned code comes
                // back through onActivityResult.
                new PermissionsMangerUtils(context, "scan", () -> {
                    ScanConfig continuousScan = new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true);
                    ZBarCaptureActivity.launch(OperateNewProcureAddOrderActivity.this, continuousScan);
                });

            }
        });
        plateNumberTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(OperateNewProcureAddOrderActivity.this);
                CarInputDialog carInputDialog = new CarInputDialog("");
                carInputDialog.setAmount(new CarInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String s) {

                    }
                });
                carInputDialog.show(getSupportFragmentManager());
            }
        });
        // Dispatches taps inside a goods row by the id of the tapped view. Position is the row's
        // index in the adapter list at tap time.
        mOperateProcureAddOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateProcureSelectGoodsBean.ItemsBean itemsBean = mOperateProcureAddOrderAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.item_layout_procure_order_goods_details:
                        setGoodsDetails(position);
                        break;
                    // Picking a location needs a goods id. The picker gets the row's storage id,
                    // the position and type "procure", and returns with result code 29 carrying
                    // position, location and locationID.
                    case R.id.item_tv_procure_order_goods_location:
                        if (StringUtils.isEmpty(itemsBean.getId())) {
                            Toast.makeText(OperateNewProcureAddOrderActivity.this.context, "请先指定商品", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Intent intent = new Intent(OperateNewProcureAddOrderActivity.this, OperateSelectLocationActivity.class);
                        intent.putExtra("storageID", itemsBean.getStorageId());
                        intent.putExtra("position", position);
                        intent.putExtra("type", "procure");

                        startActivityForResult(intent, 0);
                        break;
                    case R.id.item_tv_procure_order_goods_del:
                        // The swipe layout is looked up before the row is removed, while position
                        // still points at it. It is reset once the list has been redrawn without
                        // that row.
                        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) mOperateProcureAddOrderAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);

                        mOperateProcureAddOrderAdapter.getData().remove(position);
                        mOperateProcureAddOrderAdapter.notifyDataSetChanged();

                        easySwipeMenuLayout.resetStatus();

                        setBottomTotal();
                        break;
                    // Count dialog prefilled with the row's count. The result is stored, then
                    // setGoodsAmountChange recomputes the amount and total before the whole list
                    // is redrawn.
                    case R.id.item_et_procure_order_goods_count:
                        String itemGoodsCount = mOperateProcureAddOrderAdapter.getItem(position).getCount();
                        new AmountDialog(OperateNewProcureAddOrderActivity.this, itemGoodsCount, 0).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String s) {
                                mOperateProcureAddOrderAdapter.getData().get(position).setCount(s);
                                setGoodsAmountChange(position, mOperateProcureAddOrderAdapter.getData().get(position).getCostPriceX(), mOperateProcureAddOrderAdapter.getData().get(position).getCount());
                                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    // Price dialog prefilled with the row's unit price. The new price is stored
                    // and the amount and total follow through setGoodsAmountChange.
                    case R.id.item_et_procure_order_goods_price:
                        String itemGoodsPrice = mOperateProcureAddOrderAdapter.getItem(position).getCostPriceX();
                        new AmountDialog(OperateNewProcureAddOrderActivity.this, itemGoodsPrice).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String s) {
                                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(s);
                                setGoodsAmountChange(position, mOperateProcureAddOrderAdapter.getData().get(position).getCostPriceX(), mOperateProcureAddOrderAdapter.getData().get(position).getCount());
                                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    // Choosing a warehouse needs a goods id, because the follow-up location lookup
                    // sends that id.
                    case R.id.item_layout_procure_order_goods_warehouse:
                        if (StringUtils.isEmpty(itemsBean.getId())) {
                            Toast.makeText(OperateNewProcureAddOrderActivity.this.context, "请先指定商品", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        setProcureWarehouseData(position);
                        break;
                    // A row's own supplier takes precedence over the header default. When the
                    // dialog reports "save" the supplier is set; any other result clears it, and
                    // the whole list is redrawn.
                    case R.id.item_tv_operate_supplier_name:
                        new SelectSupplierDialog(OperateNewProcureAddOrderActivity.this.context, OperateNewProcureAddOrderActivity.this, new IDialogInterface() {
                            @Override
                            public void onConfirm(Object object, String type) {
                                if (type == "save") {
                                    OperateSupplierListBean.ItemsBean bean = (OperateSupplierListBean.ItemsBean) object;
                                    mOperateProcureAddOrderAdapter.getData().get(position).setSupplierName(bean.getSupplierName());
                                    mOperateProcureAddOrderAdapter.getData().get(position).setSupplierId(bean.getId());
                                    mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                                } else {
                                    mOperateProcureAddOrderAdapter.getData().get(position).setSupplierName("");
                                    mOperateProcureAddOrderAdapter.getData().get(position).setSupplierId("");
                                    mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    // Clearing a row's supplier makes the header supplier mandatory again at save
                    // time.
                    case R.id.layout_del_supplier:
                        mOperateProcureAddOrderAdapter.getData().get(position).setSupplierName("");
                        mOperateProcureAddOrderAdapter.getData().get(position).setSupplierId("");
                        mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                        break;
                    case R.id.item_tv_plateNumber:
                        KeyboardUtils.hideSoftInput(OperateNewProcureAddOrderActivity.this);
                        CarInputDialog carInputDialog = new CarInputDialog("");
                        carInputDialog.setAmount(new CarInputDialog.AmountInterface() {
                            @Override
                            public void setAmount(String s) {

                            }
                        });
                        carInputDialog.show(getSupportFragmentManager());
                        break;
                }
            }
        });
        // Callback from the adapter when a row's price or count changes inside the row. It does
        // the same recomputation as setGoodsAmountChange, except an empty count is parsed from
        // "0". For example, price "3.5" and count "2" store costPriceX "3.50" and an amount
        // formatted from 7.0.
        mOperateProcureAddOrderAdapter.setPopupChangeGoods(new OperateNewProcureAddOrderAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String costPriceX, String count) {
                double price = Double.parseDouble(StringUtils.isEmpty(costPriceX) ? "0.00" : costPriceX);
                double goodsCount = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);

                mOperateProcureAddOrderAdapter.getData().get(position).setCostPriceX(new DecimalFormat("0.00").format(price));
                mOperateProcureAddOrderAdapter.getData().get(position).setCount(count);

                //小数点保留2位且四舍五入
                new DecimalFormat("#.00").setRoundingMode(RoundingMode.HALF_UP);
                //采购金额
                mOperateProcureAddOrderAdapter.getData().get(position).setOriginalPrice(CommonUtils.getDecimalFormat((price * goodsCount + "")));
                mOperateProcureAddOrderAdapter.notifyDataSetChanged();
                setBottomTotal();
            }
        });

        // Both save buttons go through isPrice. Type "1" saves only, while "2" also adds ispick to
        // the request.
        tvOrderSave.setOnClickListener(v -> isPrice("1"));

        tvOrderSaveIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPrice("2");
            }
        });
    }

    /**
     * Results for request code 8721 carry a scanned code. All other results come from screens this
     * class starts with request code 0 and are told apart by result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫码返回
        if (requestCode == 8721) {
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        // The scanned text is read from "extra_string" and sent as scanCode with
                        // typeFlag 1, sorted by CreateTime ascending.
                        String result = bundle.getString("extra_string");
                        Map<String, Object> map = new HashMap<>();
                        map.put("typeFlag", 1);
                        map.put("scanCode", result);
                        map.put("orderBy", "CreateTime");
                        map.put("order", "asc");
                        queryGoodsByCode(map);
                    }
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                    break;
            }

        } else {
            switch (resultCode) {
                case 300://选择商品
                    loadGoods((List<OperateProcureSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data"));
                    break;
                case 29://货位
                    // The position defaults to 0 when missing. The returned location and its id
                    // are written to the row at that position, and only that row is redrawn.
                    int position = data.getIntExtra("position", 0);
                    String location = data.getStringExtra("location");
                    String locationID = data.getStringExtra("locationID");

                    OperateProcureSelectGoodsBean.ItemsBean item = mOperateProcureAddOrderAdapter.getItem(position);
                    item.setLocation(location);
                    item.setLocationId(locationID);

                    mOperateProcureAddOrderAdapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    /**
     * Looks up goods by a scanned code, and no result shows a toast. Only the first result's id is
     * compared with the ids of existing rows, and a match rejects the whole response; otherwise
     * every result goes to loadGoods. For example, scanning goods already present in row 2 shows
     * the duplicate toast and adds nothing.
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateProcureSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateProcureSelectGoodsBean.ItemsBean> datas) {
                if (datas == null || datas.size() == 0) {
                    Toast.makeText(OperateNewProcureAddOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean bool = false;
                List<OperateProcureSelectGoodsBean.ItemsBean> dataAll = (ArrayList<OperateProcureSelectGoodsBean.ItemsBean>) mOperateProcureAddOrderAdapter.getData();
                if (dataAll.size() > 0) {
                    for (OperateProcureSelectGoodsBean.ItemsBean bean : dataAll) {
                        if (bean.getId().equals(datas.get(0).getId())) {
                            Toast.makeText(OperateNewProcureAddOrderActivity.this, "该商品已存在，请勿重复添加", Toast.LENGTH_SHORT).show();
                            bool = true;
                            break;
                        }
                    }
                }
                if (!bool) {
                    loadGoods(datas);
                }

            }

            @Override
            protected void onFail(String error) {
                super.onFail(error);
            }
        };
        RetrofitUtil.getInstance().getApiService().urgentGoodByCode(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Prepares incoming rows and puts them at the top of the list. For each row the unit price is
     * lastPurchasePrice when non-empty, else purchasePrice, the comment is cleared and inTaxRate
     * is set to the default. The amount is price × count rounded to 2 places with HALF_UP, then
     * passed through CommonUtils.getDecimalFormat. For example, last price 8.5 with count 3 gives
     * 25.50. An empty list adds nothing but still refreshes the total.
     */
    private void loadGoods(List<OperateProcureSelectGoodsBean.ItemsBean> datas) {
        if (datas != null && !datas.isEmpty()) {
            for (int j = 0; j < datas.size(); j++) {
                OperateProcureSelectGoodsBean.ItemsBean bean = datas.get(j);

                String price = "";
                if (StringUtils.isEmpty(bean.getLastPurchasePrice())) {
                    price = StringUtils.getNullOrStringNum(bean.getPurchasePrice());
                } else {
                    price = StringUtils.getNullOrStringNum(bean.getLastPurchasePrice());
                }
                datas.get(j).setCostPriceX(price);
                datas.get(j).setLastPurchasePrice(StringUtils.getNullOrStringNum(bean.getLastPurchasePrice()));
                datas.get(j).setComment("");
                datas.get(j).setInTaxRate(inTaxRate);


                // BigDecimal keeps the multiplication exact before rounding, unlike the double
                // arithmetic used in the row-edit paths.
                BigDecimal bigPrice = new BigDecimal(price);
                BigDecimal bigCount = new BigDecimal(StringUtils.getNullOrStringNum(bean.getCount()));
                BigDecimal bigAmount = bigPrice.multiply(bigCount).setScale(2, BigDecimal.ROUND_HALF_UP);
                datas.get(j).setOriginalPrice(CommonUtils.getDecimalFormat(bigAmount + ""));
            }
        }
        // New rows go in at index 0, so the latest additions appear first and every existing row's
        // position shifts down by the number added. setNewData with the same list then redraws the
        // adapter.
        List<OperateProcureSelectGoodsBean.ItemsBean> data = mOperateProcureAddOrderAdapter.getData();
        data.addAll(0, datas);
        mOperateProcureAddOrderAdapter.setNewData(data);
        setBottomTotal();
    }
}

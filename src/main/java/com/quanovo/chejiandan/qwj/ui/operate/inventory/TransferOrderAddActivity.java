/*
 * Builds and saves a stock transfer order that moves goods out of one warehouse into one receiving
 * shop, either starting blank or pre-filled from an existing order fetched by id. Presenter calls
 * answer through loadData, which branches on a tag ("setting", "detail", "warehouse", "user",
 * "store", "save", "good", "batch") and fills the header views, field state or the goods list.
 * Goods enter from a picker notice (type 22 in dealRxbus) or a barcode scan, and each row's
 * transfer price and total are derived in loadGoodsPriceObject from the transfer setting loaded in
 * initData. When the user's cost model is "2", batch-price requests go back to the server and
 * their "batch" answer reprices the rows. A bottom popup edits one row at a time and shares the
 * price field and the isPopupDialog flag with those asynchronous updates.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateSelectStorageBean;
import com.quanovo.chejiandan.bean.PickingPersonBean;
import com.quanovo.chejiandan.bean.operate.GoodBathcPriceObject;
import com.quanovo.chejiandan.bean.operate.InventoryDetailObject;
import com.quanovo.chejiandan.bean.operate.InventoryGoodLossObject;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderObject;
import com.quanovo.chejiandan.bean.operate.TranferOrderSheetObject;
import com.quanovo.chejiandan.bean.operate.TranferSettingObject;
import com.quanovo.chejiandan.qwj.adapter.operate.TransferAddGoodsAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import butterknife.BindView;
import butterknife.OnClick;

public class TransferOrderAddActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.handler_txt)
    TextView handlerTxt;
    @BindView(R.id.warehouse_txt)
    TextView warehouseTxt;
    @BindView(R.id.store_txt)
    TextView storeTxt;
    @BindView(R.id.remarks_edt)
    EditText remarksEdt;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Id of an existing order; when set, initData loads that order instead of starting blank, and
     * submit sends it back as sheetID unless intentType is also set.
     */
    private String orderId;
    /**
     * A non-empty value makes a loaded order save as a new one: the time is reset to now, sheetID
     * is left out and every row gets a fresh temporary detail id.
     */
    private String intentType;
    private TransferAddGoodsAdapter adapter = new TransferAddGoodsAdapter();
    /**
     * Becomes true after the first warehouse list arrives, even an empty one, so later taps reuse
     * the cached list instead of asking the server again.
     */
    private boolean isWarehouseSuccess = false;
    /**
     * Kept in the same order as warehouseList, so a wheel position picked from the names indexes
     * straight into these objects.
     */
    private ArrayList<OperateSelectStorageBean> warehouseObjects;
    private ArrayList<String> warehouseList;
    /**
     * Outgoing warehouse id; the scan and add-goods actions and save all refuse to run while it is
     * empty, and batch-price requests send it as storageID.
     */
    private String warehouseId;
    private String storeId;
    /**
     * Only checked for null in the save dialog, where a non-null value stops the jump to the order
     * detail screen.
     */
    private InventoryDetailObject detailObject;
    /**
     * Starts as an empty object so the price code has something to read before the "setting"
     * answer replaces it.
     */
    private TranferSettingObject tranferSettingObject = new TranferSettingObject();
    /**
     * Price field of the currently open row popup, kept as a field so loadGoodsPriceObject can
     * push a repriced value into it while the popup is showing.
     */
    private EditText priceEdt;
    private TextWatcher priceWatcher;
    private TextWatcher countWatcher;
    /**
     * True while the row popup is open; batch answers then update the row and price field in place
     * instead of resetting the whole adapter list.
     */
    private boolean isPopupDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transfer_add);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is optional, so a missing key leaves its field at null.
        if (extras.containsKey("data"))
            detailObject = (InventoryDetailObject) extras.getSerializable("data");
        if (extras.containsKey("orderId"))
            orderId = extras.getString("orderId");
        if (extras.containsKey("type"))
            intentType = extras.getString("type");
    }

    @Override
    protected void initData() {
        //透明状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is made transparent, so the title bar is pushed down by the status bar
        // height to keep it out from under the system icons.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Without the operate permission checked with this code the time is shown greyed out, and
        // onClick ignores taps on it as well.
        if (!CheckPermission.getOperatePermission("BB002"))
            timeTxt.setTextColor(getResources().getColor(R.color.black999));
        else
            timeTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        mvpPresenter.unionTranferSetting();
        // A new order gets the current time and fetches warehouses at once, so the "warehouse"
        // answer picks the first warehouse automatically; an existing order fills everything from
        // its "detail" answer.
        if (StringUtils.isEmpty(orderId)) {
            timeTxt.setText(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            mvpPresenter.unionTranferWarehouseList();
            setEmptyLayout();
        } else {
            Map<String, String> dataMap = new HashMap<>();
            dataMap.put("id", orderId);
            mvpPresenter.unionTranferOrderDetail(dataMap, true);
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            // Two kinds of row change arrive here: "price" recomputes the total locally, for
            // example 12.5 × 2 = 25.00, while any other value is a count change routed through
            // getBatchPrice.
            @Override
            public void onItemChanged(int position, Object data) {
                InventoryGoodObject good = (InventoryGoodObject) adapter.getItem(position);
                if (data.toString().equals("price")) {
                    BigDecimal decimal = new BigDecimal(good.getTransferPrice()).multiply(new BigDecimal(good.getCount()));
                    good.setTotal(decimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                    adapter.notifyItemChanged(position);
                    return;
                }
                getBatchPrice(good, good.getCount(), position);
            }

            @Override
            public void onItemClick(int position) {
                if (adapter.getItemCount() == 0)
                    setEmptyLayout();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InventoryGoodObject item = (InventoryGoodObject) adapter.getItem(position);
                setGoodsDetails(item, position);
            }
        });
    }

    /**
     * Outside cost model "2" the total is computed at once from the row's stored price and count,
     * not from the count argument; in cost model "2" a single-row query is sent and the row is
     * repriced later when the "batch" answer arrives.
     */
    private void getBatchPrice(InventoryGoodObject good, String count, int position) {
        if (!"2".equals(ShareUtils.getUserCostModel())) {
            good.setTotal(new BigDecimal(good.getTransferPrice()).multiply(new BigDecimal(good.getCount())).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            adapter.notifyItemChanged(position);
            return;
        }
        ArrayList<GoodBathcPriceObject> batchQueries = new ArrayList<>();
        GoodBathcPriceObject goodBathcPriceObject = new GoodBathcPriceObject();
        goodBathcPriceObject.setGoodsId(good.getGoodsID());
        // The query carries the new count as lossQty and the row's ID as detailId, so the server
        // can price the specific quantity for this line.
        goodBathcPriceObject.setLossQty(count);
        goodBathcPriceObject.setDetailId(good.getID());
        batchQueries.add(goodBathcPriceObject);
        Map<String, Object> batchPriceMap = new HashMap<>();
        batchPriceMap.put("goodsList", new Gson().toJson(batchQueries));
        batchPriceMap.put("storageID", warehouseId);
        mvpPresenter.unionTranferBatchPrice(batchPriceMap);
    }

    /**
     * Opens a bottom popup for one row; its values are written back to the row only when OK is
     * tapped, while the watchers only preview the total or trigger a reprice.
     */
    private void setGoodsDetails(InventoryGoodObject good, final int position) {
        isPopupDialog = true;
        // Dims the screen behind the popup; the dismiss listener sets it back to full opacity.
        CommonUtils.bgAlpha(TransferOrderAddActivity.this, 0.5f);
        View view = View.inflate(this, R.layout.popup_tranfer_goods, null);
        TextView tvGoodsCode = view.findViewById(R.id.tv_popup_details_code);
        TextView tvGoodsName = view.findViewById(R.id.tv_popup_details_name);
        TextView txtLastPrice = view.findViewById(R.id.txt_last_price);
        TextView txtStock = view.findViewById(R.id.txt_stock);
        final TextView totalTxt = view.findViewById(R.id.txt_total);
        priceEdt = view.findViewById(R.id.et_popup_details_price);
        final EditText countEdt = view.findViewById(R.id.et_popup_details_count);
        // One filter instance limits both price and count to two decimal places.
        MoneyValueFilter moneyValueFilter = new MoneyValueFilter().setDigits(2);
        priceEdt.setFilters(new InputFilter[]{moneyValueFilter});
        countEdt.setFilters(new InputFilter[]{moneyValueFilter});
        // With setting type "0" the price is derived from cost and rate, so the field is made
        // non-focusable and cannot be typed into.
        priceEdt.setFocusable(!"0".equals(tranferSettingObject.getType()));
        final EditText remarkEdt = view.findViewById(R.id.et_popup_details_remark);
        remarkEdt.setText(good.getComment());


        tvGoodsCode.setText(StringUtils.getNullOrString(good.getGoodsCode()));
        tvGoodsName.setText(StringUtils.getNullOrString(good.getGoodsName()));
        txtLastPrice.setText("¥" + CommonUtils.getNumber(good.getLastTransferPrice()));
        txtStock.setText(CommonUtils.getNumber(good.getQty()));
        totalTxt.setText(CommonUtils.getNumber(good.getTotal()));
        priceEdt.setText(StringUtils.getNullOrString(good.getTransferPrice()));
        countEdt.setText(StringUtils.getNullOrString(good.getCount()));
        // Recomputes the preview total from both fields whenever the price text changes, including
        // changes pushed in by loadGoodsPriceObject.
        priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString().trim()))
                    return;
                Double price = !priceEdt.getText().toString().trim().isEmpty() ? Double.valueOf(priceEdt.getText().toString().trim()).doubleValue() : 1;
                // An empty or zero count is taken as 1 for the preview, so price 8 with count 0
                // shows 8.00.
                Double count = !countEdt.getText().toString().trim().isEmpty() ? Double.valueOf(countEdt.getText().toString().trim()).doubleValue() == 0 ? Double.valueOf(1) : Double.valueOf(countEdt.getText().toString().trim()) : 1;
                // Rounds half-up to two places, for example 3 × 2.345 = 7.035 shows 7.04.
                String totalPrice = BigDecimal.valueOf(count).multiply(BigDecimal.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP) + "";
                totalTxt.setText(totalPrice);
            }
        };


        // A non-empty count triggers getBatchPrice with the typed count; in cost model "2" the
        // answer reprices the row, sets priceEdt and so fires priceWatcher, which refreshes the
        // total shown here.
        countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(countEdt.getText().toString()))
                    return;
                String count = StringUtils.isEmpty(countEdt.getText().toString()) ? "0" : countEdt.getText().toString();
                getBatchPrice(good, count, position);
            }
        };

        priceEdt.addTextChangedListener(priceWatcher);
        countEdt.addTextChangedListener(countWatcher);

        // The popup fills the width and 80% of the screen height, for example 1600 pixels on a
        // 2000-pixel screen.
        int height = (int) (ScreenUtils.getScreenHeight() * 0.8);
        final PopupWindow mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, height);

        // 设置背景色
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置可聚焦
        mPopupWindow.setFocusable(true);
        // 设置进入退出的动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 设置在底部显示
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.bgAlpha(TransferOrderAddActivity.this, 1f);
            }
        });

        TextView tvPopupDetailsCancel = view.findViewById(R.id.tv_popup_details_cancel);
        TextView tvPopupDetailsOk = view.findViewById(R.id.tv_popup_details_ok);
        tvPopupDetailsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                // Cleared before dismissing so later batch answers refresh the whole list again.
                isPopupDialog = false;
                mPopupWindow.dismiss();
            }
        });
        tvPopupDetailsOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                double price = Double.parseDouble((StringUtils.isEmpty(priceEdt.getText().toString()) ? "0.00" : priceEdt.getText().toString()));
                double count = Double.parseDouble((!StringUtils.isEmpty(countEdt.getText().toString()) ? countEdt.getText().toString() : "0.00"));
                // Price, count, total and remark are copied from the popup into the row object,
                // and only then is the row redrawn; closing with Cancel leaves the row as it was.
                good.setTransferPrice(StringUtils.getNullOrStringNum(priceEdt.getText().toString()));
                good.setCount(StringUtils.getNullOrStringNum(countEdt.getText().toString()));
                String total = StringUtils.getNullOrString(totalTxt.getText().toString());
                good.setTotal(total);
                good.setComment(StringUtils.getNullOrString(remarkEdt.getText().toString()));
                adapter.notifyItemChanged(position);


                isPopupDialog = false;
                mPopupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.layout_handler, R.id.layout_store, R.id.layout_warehouse, R.id.layout_time, R.id.txt_save, R.id.txt_add_goods, R.id.layout_scan_goods})
    public void onClick(View view) {
        // One guard covers every button bound to this method, so a quick second tap on any of them
        // is dropped.
        if (NoDoubleClickUtils.isDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.layout_scan_goods:
                if (StringUtils.isEmpty(warehouseId)) {
                    ToastUtils.showShort("请先选择调出仓库");
                    return;
                }
                // The camera scan starts only after the permission helper grants access; the
                // result comes back in onActivityResult with request code 5.
                new PermissionsMangerUtils(this, "scan", () -> {
                    Intent intent = new Intent(TransferOrderAddActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 5);
                });
                break;
            case R.id.layout_handler:
                mvpPresenter.unionTranferHandleUser();
                break;
            case R.id.layout_warehouse:
                // Uses the cached list once loaded; otherwise it fetches again, and the
                // "warehouse" answer opens the dialog itself when a warehouse is already set.
                if (isWarehouseSuccess) {
                    if (warehouseObjects == null || warehouseObjects.size() == 0) {
                        ToastUtils.showShort("暂无仓库");
                        return;
                    }
                    showWarehouseDialog(warehouseList, warehouseObjects);

                } else {
                    mvpPresenter.unionTranferWarehouseList();
                }
                break;
            case R.id.layout_store:
                mvpPresenter.unionTranferStoreList();
                break;
            case R.id.layout_time:
                if (!CheckPermission.getOperatePermission("BB002"))
                    return;
                TimerDialogUtil.showDateAccurateSeconds(this, timeTxt);
                break;
            case R.id.txt_add_goods:
                if (StringUtils.isEmpty(warehouseId)) {
                    ToastUtils.showShort("请先选择调出仓库");
                    return;
                }
                // The current rows and the warehouse id are handed to the picker; rows picked
                // there are appended in dealRxbus under notice type 22.
                ArrayList<InventoryGoodObject> listedGoods = (ArrayList<InventoryGoodObject>) adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("warehouseId", warehouseId);
                bundle.putSerializable("data", listedGoods);
                bundle.putString("type", "transfer");
                readyGo(InventoryBillSelectGoodsActivity.class, bundle);
                break;
            case R.id.txt_save:
                submit();
                break;
        }
    }

    /**
     * Every presenter answer comes through here; the tag decides how result is cast, so each case
     * casts to the type its request returns.
     */
    @Override
    public void loadData(Object result, String tag) {
        switch (tag) {
            case "setting":
                tranferSettingObject = (TranferSettingObject) result;
                adapter.setTranferType(tranferSettingObject.getType());
                break;
            case "detail":
                TranferOrderObject order = (TranferOrderObject) result;
                TranferOrderSheetObject sheetBean = order.getUnionTransferSheet();
                // An order reopened as a new one (intentType set) gets the current time instead of
                // its saved time.
                if (StringUtils.isEmpty(intentType)) {
                    timeTxt.setText(sheetBean.getSheetTime());
                } else {
                    timeTxt.setText(DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                }
                handlerTxt.setText(sheetBean.getOutHandlerName());
                warehouseTxt.setText(sheetBean.getOutStorageName());
                warehouseId = sheetBean.getOutStorageId();
                storeTxt.setText(sheetBean.getInShopName());
                storeId = sheetBean.getInShopID();
                remarksEdt.setText(StringUtils.isEmpty(sheetBean.getOutVoidComment()) ? "" : sheetBean.getOutVoidComment());
                List<InventoryGoodObject> detailBeans = order.getUnionTransferSheetDetail();
                // Loaded rows keep their price and quantity in other fields, so they are copied
                // into transferPrice and count, the fields the popup, the totals and submit all
                // use.
                for (InventoryGoodObject bean : detailBeans) {
                    bean.setTransferPrice(bean.getTransferPriceX());
                    bean.setCount(bean.getTotalCount());
                }
                adapter.setNewData(detailBeans);
                break;
            case "warehouse":
                isWarehouseSuccess = true;
                warehouseObjects = (ArrayList<OperateSelectStorageBean>) result;
                warehouseList = new ArrayList<>();
                // An empty result still counts as loaded, so later taps show the "no warehouse"
                // toast without fetching again.
                if (warehouseObjects == null || warehouseObjects.size() == 0) {
                    ToastUtils.showShort("暂无仓库");
                    return;
                }
                for (int i = 0; i < warehouseObjects.size(); i++) {
                    warehouseList.add(warehouseObjects.get(i).getStorageName());
                }
                // With no warehouse chosen yet (the new-order path), the first one is selected
                // silently; otherwise the list was fetched because of a tap, so the choice dialog
                // opens.
                if (StringUtils.isEmpty(warehouseId)) {
                    warehouseTxt.setText(warehouseObjects.get(0).getStorageName());
                    warehouseId = warehouseObjects.get(0).getId();
                } else {
                    showWarehouseDialog(warehouseList, warehouseObjects);
                }
                break;
            case "user":
                List<PickingPersonBean> persons = (List<PickingPersonBean>) result;
                if (persons == null || persons.size() == 0) {
                    ToastUtils.showShort("经手人列表为空");
                    return;
                }
                List<String> names = new ArrayList<>();
                for (PickingPersonBean bean : persons) {
                    names.add(bean.getName());
                }
                // The wheel is given handlerTxt to show the chosen name; submit later reads the
                // handler name back from that text view.
                BottomWheelView wheelView = new BottomWheelView(context, "经手人", handlerTxt, names);
                break;
            case "store":
                // Names come from getShopName, in the same order as stores, so showStoreDialog can
                // map the picked position back to an id.
                List<OperateSelectStorageBean> stores = (List<OperateSelectStorageBean>) result;
                if (stores == null || stores.size() == 0) {
                    ToastUtils.showShort("门店列表为空");
                    return;
                }
                List<String> storeNames = new ArrayList<>();
                for (int i = 0; i < stores.size(); i++) {
                    storeNames.add(stores.get(i).getShopName());
                }
                showStoreDialog(storeNames, stores);
                break;
            case "save":
                // The save answer's text is used as the new order id for the detail button.
                setSaveDialog(result.toString());
                break;
            case "good":
                ArrayList<InventoryGoodObject> scanned = (ArrayList<InventoryGoodObject>) result;
                if (scanned == null || scanned.size() == 0) {
                    ToastUtils.showShort("未查询到相关商品");
                    return;
                }
                // Only the first scanned item is compared, by ID, against every listed row; a
                // match shows a duplicate toast and nothing is added.
                ArrayList<InventoryGoodObject> listed = (ArrayList<InventoryGoodObject>) adapter.getData();
                boolean alreadyListed = false;
                if (listed.size() > 0) {
                    for (InventoryGoodObject bean : listed) {
                        if (bean.getID().equals((scanned).get(0).getID())) {
                            alreadyListed = true;
                            ToastUtils.showShort("该商品已存在，请勿重复添加");
                            break;
                        }
                    }
                }
                if (!alreadyListed)
                    addNewData(scanned, "scan");
                break;
            // For each row, every returned price whose goods id matches is passed to
            // loadGoodsPriceObject, so two rows of the same goods both get repriced.
            case "batch":
                ArrayList<InventoryGoodObject> rows = (ArrayList<InventoryGoodObject>) adapter.getData();
                ArrayList<GoodBathcPriceObject> priceObjects = (ArrayList<GoodBathcPriceObject>) result;
                if (priceObjects == null || priceObjects.size() == 0)
                    return;
                for (InventoryGoodObject object : rows) {
                    for (GoodBathcPriceObject priceObject : priceObjects) {
                        if (object.getGoodsID().equals(priceObject.getGoodsId()))
                            loadGoodsPriceObject(object, priceObject.getCostPrice());
                    }
                }
                // With the popup closed the whole list is reset to redraw it; with the popup open,
                // the row objects are already changed in place and the popup's price field was set
                // directly.
                if (!isPopupDialog)
                    adapter.setNewData(rows);
                break;
        }
    }

    /**
     * The wheel shows the shop names and updates storeTxt; the OK callback maps the picked
     * position to the shop id used on save.
     */
    private void showStoreDialog(List<String> stores, final List<OperateSelectStorageBean> beans) {
        BottomWheelView wheelView = new BottomWheelView(context, "调入门店", storeTxt, stores);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int position) {
                storeId = beans.get(position).getId();
            }
        });
    }

    /**
     * Picking a warehouse always changes warehouseId; only in cost model "2" with rows present
     * does it also reprice every row for the new warehouse.
     */
    private void showWarehouseDialog(ArrayList<String> warehouseList, final ArrayList<OperateSelectStorageBean> warehouseObjects) {
        BottomWheelView wheelView = new BottomWheelView(context, "调出仓库", warehouseTxt, warehouseList);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int position) {
                warehouseId = warehouseObjects.get(position).getId();
                ArrayList<InventoryGoodObject> rows = (ArrayList<InventoryGoodObject>) adapter.getData();
                ArrayList<GoodBathcPriceObject> batchQueries = new ArrayList<>();
                // Outside cost model "2", or with no rows, existing row prices are left as they
                // are.
                if (!"2".equals(ShareUtils.getUserCostModel()) || rows == null || rows.size() == 0)
                    return;
                for (InventoryGoodObject object : rows) {
                    GoodBathcPriceObject goodBathcPriceObject = new GoodBathcPriceObject();
                    goodBathcPriceObject.setGoodsId(object.getGoodsID());
                    goodBathcPriceObject.setLossQty(object.getCount());
                    goodBathcPriceObject.setDetailId(object.getID());
                    batchQueries.add(goodBathcPriceObject);
                }
                Map<String, Object> objectMap = new HashMap<>();
                objectMap.put("goodsList", new Gson().toJson(batchQueries));
                // isClearBatch and, when editing, the order id ask the server to price all rows
                // afresh for the new warehouse; the answer returns under the "batch" tag.
                objectMap.put("isClearBatch", true);
                if (!StringUtils.isEmpty(orderId))
                    objectMap.put("sheetID", orderId);
                objectMap.put("storageID", warehouseId);
                mvpPresenter.unionTranferBatchPrice(objectMap);
            }
        });
    }


    /**
     * Copies batchCostPrice from each profit entry onto every loss entry with the same goods id
     * and returns the loss list itself, changed in place.
     */
    private ArrayList<GoodBathcPriceObject> getLossObject(InventoryGoodLossObject data) {
        ArrayList<GoodBathcPriceObject> lossList = data.getLossGoodsList();
        for (GoodBathcPriceObject lossobject : lossList) {
            for (GoodBathcPriceObject priceObject : data.getProfitGoodsList()) {
                if (lossobject.getGoodsId().equals(priceObject.getGoodsId())) {
                    lossobject.setBatchCostPrice(priceObject.getBatchCostPrice());
                }
            }
        }
        return lossList;
    }


    /**
     * Shown after a successful save; it cannot be cancelled, so the user must pick one of the two
     * buttons.
     */
    private void setSaveDialog(String id) {
        MyMessageDialog myDialog = new MyMessageDialog(this);
        myDialog.setTitleGone(false);
        myDialog.setLogoGone(true);
        myDialog.setCancelable(false);
        myDialog.setMessage("保存成功");
        // The order-details button opens the new order's detail screen only when no "data" extra
        // was passed in, and closes this screen either way.
        myDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                if (detailObject == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "0");
                    readyGo(TransferOrderDetailActivity.class, bundle);
                }
                myDialog.dismiss();
                finish();
            }
        });
        myDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
                readyGoMain();
            }
        });
        myDialog.show();
    }


    /**
     * Finishes every activity in the app's list whose local class name contains neither of the two
     * kept names, this screen included, leaving the user on whichever kept screen remains.
     */
    public static void readyGoMain() {
        List<Activity> activities = ActivityUtils.getActivityList();
        for (Activity activity : activities) {
            if (!(activity.getLocalClassName().contains("ChangeModuleActivity") || activity.getLocalClassName().contains("OperateMainActivity"))) {
                ActivityUtils.finishActivity(activity);
            }
        }
    }

    /**
     * The empty view is set only while the list has no rows; its add button opens the picker with
     * the warehouse id alone, unlike the add-goods action, which also passes the rows and a type.
     */
    private void setEmptyLayout() {
        View emptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tvEmptyRepairOrderAdd = emptyView.findViewById(R.id.tv_empty_repair_order_add);
        if (adapter.getData().size() == 0) {
            textView.setText("暂未添加商品");
            adapter.setEmptyView(emptyView);
        }
        tvEmptyRepairOrderAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("warehouseId", warehouseId);
                readyGo(InventoryBillSelectGoodsActivity.class, bundle);
            }
        });
    }

    private void submit() {
        Map<String, Object> objectMap = new HashMap<>();
        // Checks run in order: time, outgoing warehouse, receiving shop, then at least one row;
        // the first one that fails shows its toast and stops the save.
        String sheetTime = timeTxt.getText().toString();
        if (StringUtils.isEmpty(sheetTime)) {
            ToastUtils.showShort("请选择开单时间");
            return;
        }
        if (StringUtils.isEmpty(warehouseId)) {
            ToastUtils.showShort("请选择调出仓库");
            return;
        }
        if (StringUtils.isEmpty(storeId)) {
            ToastUtils.showShort("请选择调入门店");
            return;
        }
        if (adapter.getData().size() == 0) {
            ToastUtils.showShort("请添加商品");
            return;
        }
        ArrayList<InventoryGoodObject> rows = (ArrayList<InventoryGoodObject>) adapter.getData();
        for (InventoryGoodObject bean : rows) {
            // Count and transfer price are copied into totalCount and outCostPrice, the fields
            // sent to the server for each line.
            bean.setTotalCount(bean.getCount());
            bean.setOutCostPrice(bean.getTransferPrice());
            // Rows without a detail id, or all rows when the order is being saved as a new one,
            // get a random temporary id and a blank detail id, so each is sent as a new line.
            if (StringUtils.isEmpty(bean.getUnionTransferSheetDetailID()) || !StringUtils.isEmpty(intentType)) {
                bean.setTmpUnionTransferSheetDetailID(UUID.randomUUID().toString());
                bean.setUnionTransferSheetDetailID("");
            }
        }
        // sheetID is sent only when editing an existing order in place; without it the save
        // creates a new order.
        if (StringUtils.isEmpty(intentType) && !StringUtils.isEmpty(orderId))
            objectMap.put("sheetID", orderId);
        objectMap.put("sheetTime", sheetTime);
        objectMap.put("outHandlerName", StringUtils.getNullOrString(handlerTxt.getText().toString()));
        objectMap.put("outStorageID", warehouseId);
        objectMap.put("inShopID", storeId);
        objectMap.put("comment", !StringUtils.isEmpty(remarksEdt.getText().toString()) ? remarksEdt.getText().toString() : "");
        // Rows are sent as one JSON string; the answer arrives under the "save" tag.
        objectMap.put("detailList", new Gson().toJson(rows));
        mvpPresenter.unionTranferSave(objectMap);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫描二维码/条码回传
        if (requestCode == 5 && resultCode == RESULT_OK) {
            if (data != null) {

                //返回的文本内容
                String content = data.getStringExtra("codedContent");
                Log.i("qwj", "result      " + content);
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("scanCode", content);
                dataMap.put("storageID", warehouseId);
                mvpPresenter.querygoodByCode("transfer", dataMap);
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "二维码扫描已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "二维码扫描失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // 22: goods picked for the transfer order
        if (notice.type == 22) {
            ArrayList<InventoryGoodObject> beans = (ArrayList<InventoryGoodObject>) notice.content;
            addNewData(beans, "other");
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * Scanned goods start with a count of 1, while picked goods keep the count they arrived with;
     * new rows are inserted at the top of the list.
     */
    private void addNewData(ArrayList<InventoryGoodObject> goods, String type) {
        ArrayList<GoodBathcPriceObject> batchQueries = new ArrayList<>();
        for (InventoryGoodObject good : goods) {
            if ("scan".equals(type))
                good.setCount("1");
            // goodsID is set from ID so batch answers, which match on goods id, can find these
            // rows.
            good.setGoodsID(good.getID());
            loadGoodsPriceObject(good, good.getCostPrice());
            GoodBathcPriceObject goodBathcPriceObject = new GoodBathcPriceObject();
            goodBathcPriceObject.setGoodsId(good.getGoodsID());
            goodBathcPriceObject.setLossQty(good.getCount());
            batchQueries.add(goodBathcPriceObject);
        }
        adapter.addData(0, goods);
        // In cost model "2" one request covers all the new goods; its answer reprices every row
        // whose goods id matches, not only the new ones.
        if ("2".equals(ShareUtils.getUserCostModel())) {
            Map<String, Object> priceMap = new HashMap<>();
            priceMap.put("goodsList", new Gson().toJson(batchQueries));
            priceMap.put("storageID", warehouseId);
            mvpPresenter.unionTranferBatchPrice(priceMap);
        }
    }

    /**
     * Setting type "0" sets price = cost × rate, rounded half-up to two places, for example cost
     * 10 at rate 1.1 gives 11.00; type "1" reuses the last transfer price; any other type keeps
     * the current price.
     */
    private void loadGoodsPriceObject(InventoryGoodObject good, String costPrice) {
        String type = tranferSettingObject.getType();
        BigDecimal rate = new BigDecimal(tranferSettingObject.getTransferPriceRate());
        switch (type) {
            case "0":
                good.setTransferPrice(new BigDecimal(costPrice).multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                break;
            case "1":
                good.setTransferPrice(good.getLastTransferPrice());
                break;
            default:
                break;
        }
        // While the popup is open the new price is also pushed into its price field, which fires
        // priceWatcher and refreshes the preview total.
        if (priceEdt != null && isPopupDialog)
            priceEdt.setText(good.getTransferPrice());
        // Total is price × count rounded half-up to two places, for example 11.00 × 3 = 33.00.
        BigDecimal decimal = new BigDecimal(good.getTransferPrice()).multiply(new BigDecimal(good.getCount()));
        good.setTotal(decimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
    }

    @Override
    public void loadFail(String msg, String tag) {

    }
}

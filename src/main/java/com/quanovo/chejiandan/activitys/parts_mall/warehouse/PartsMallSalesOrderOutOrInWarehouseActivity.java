/*
 * Shows one parts-mall sales order's line items so stock can be sent out for a sale, or taken back
 * in for a return, and then submits that move. The order id, the order type and the scan mode
 * arrive as extras. The order type chooses both the detail query and the submit call, and
 * ZncPresenter answers every request through loadData by a tag: "detail", "out", "in",
 * "subregions", "location" and "goods". In scan mode each row's entered quantity starts at zero
 * and grows as barcodes come in, from the camera screen or from a key-event scanner. Submitting is
 * allowed only when every row's entered quantity equals the row's expected count.
 */
package com.quanovo.chejiandan.activitys.parts_mall.warehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.order.PartsMallOrderOneKeyWarehouseActivity;
import com.quanovo.chejiandan.adapters.PartsMallSalesOrderOutWarehouseAdapter;
import com.quanovo.chejiandan.bean.PartsMallSalesOrderWarehouseDetailsBean;
import com.quanovo.chejiandan.bean.check.PurchaseMoneyRateObject;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.LocatorDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.ZncPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.ScannerKeyEventHelper;
import com.quanovo.chejiandan.utils.DoubleUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.OperateUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SaveFinishDialog;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsMallSalesOrderOutOrInWarehouseActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView, ScannerKeyEventHelper.OnScanSuccessListener {

    MyTitleBar titleBar;
    ImageView scanImg;
    RecyclerView recyclerView;
    TextView tvSalesOutWarehousePay;

    //倒入数据
    private int mOrderType;
    private String mId;
    /**是否扫描*/
    private boolean isScan;

    /**已选择数量*/
    private int mCheckedCount;
    /**总数量*/
    private int mTotalCount;

    TextView tvSalesOutWarehouseCheckedCount;
    TextView tvSalesOutWarehouseTotalCount;
    TextView tvSalesOutWarehouseOrderCode;
    TextView tvSalesOutWarehouseOrderTime;
    TextView tvSalesOutWarehouseOrderName;
    TextView tvSalesOutWarehouseCopy;
    LinearLayout layoutSalesOrderDetailsOrderCodeRelation;
    TextView tvSalesOrderDetailsOrderCodeRelation;
    TextView tvSalesOrderDetailsCopyRelation;
    LinearLayout layoutSalesOutWarehouseOrderGoods;

    private PartsMallSalesOrderOutWarehouseAdapter mPartsMallSalesOrderOutWarehouseAdapter;
    /**
     * Row picked by the last item-child click; the storage-location dialog and the later
     * "location" answer both act on it.
     */
    private PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean sheetDetailListBean;
    /**
     * Adapter position of that same row, so only that row is redrawn once its location is saved.
     */
    private int clicklPostion;
    /**
     * Location text chosen in the dialog, kept until the server confirms the change under the
     * "location" tag.
     */
    private String location;
    /**
     * Reads key events from a hardware scanner and reports a full barcode through onScanSuccess.
     */
    public ScannerKeyEventHelper scannerKeyEventHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, the view fields and the scanner helper are all set before super.onCreate
        // runs.
        setContentView(R.layout.activity_parts_mall_sales_order_out_warehouse);
        // The screen's views (the class binds none by annotation).
        titleBar = findViewById(R.id.title_bar);
        scanImg = findViewById(R.id.img_scan);
        recyclerView = findViewById(R.id.recyclerView);
        tvSalesOutWarehousePay = findViewById(R.id.tv_sales_out_warehouse_pay);
        tvSalesOutWarehouseCheckedCount = findViewById(R.id.tv_sales_out_warehouse_checked_count);
        tvSalesOutWarehouseTotalCount = findViewById(R.id.tv_sales_out_warehouse_total_count);
        tvSalesOutWarehouseOrderCode = findViewById(R.id.tv_sales_out_warehouse_order_code);
        tvSalesOutWarehouseOrderTime = findViewById(R.id.tv_sales_out_warehouse_order_time);
        tvSalesOutWarehouseOrderName = findViewById(R.id.tv_sales_out_warehouse_order_name);
        tvSalesOutWarehouseCopy = findViewById(R.id.tv_sales_out_warehouse_copy);
        layoutSalesOrderDetailsOrderCodeRelation = findViewById(R.id.layout_sales_order_details_order_code_relation);
        tvSalesOrderDetailsOrderCodeRelation = findViewById(R.id.tv_sales_order_details_order_code_relation);
        tvSalesOrderDetailsCopyRelation = findViewById(R.id.tv_sales_order_details_copy_relation);
        layoutSalesOutWarehouseOrderGoods = findViewById(R.id.layout_sales_out_warehouse_order_goods);
        scannerKeyEventHelper = new ScannerKeyEventHelper(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this,this);
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Keys that are absent keep the field defaults. With no orderType the value stays 0, which
        // the else branches elsewhere handle like a return.
        if(extras.containsKey("id")){
            mId = extras.getString("id");
        }
        if(extras.containsKey("orderType")){//1.销售出库，2.退货入库
            mOrderType = extras.getInt("orderType");
        }
        if(extras.containsKey("isScan")){
            isScan = extras.getBoolean("isScan");
        }
    }

    @Override
    protected void initData() {
        // Only type 2 relabels the title and the button and shows the related sales order code;
        // every other type keeps the layout's own text.
        if(mOrderType == 2){
            titleBar.setTitle("订单入库");
            tvSalesOutWarehousePay.setText("确认入库");
            layoutSalesOrderDetailsOrderCodeRelation.setVisibility(View.VISIBLE);
        }
        scanImg.setVisibility(isScan ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter starts with no rows and is built only here, so initData must run before
        // setListener, which registers listeners on it.
        mPartsMallSalesOrderOutWarehouseAdapter = new PartsMallSalesOrderOutWarehouseAdapter(R.layout.item_parts_mall_sales_out_warehouse,null,isScan);
        recyclerView.setAdapter(mPartsMallSalesOrderOutWarehouseAdapter);
        requestOrderDetail(true);
    }

    /**
     * Type 1 loads sales-order details and any other type loads return details; either way the
     * answer comes back to loadData as "detail".
     */
    public void requestOrderDetail(boolean isShowLoading) {
        Map map =  new HashMap<>();
        map.put("id",mId);
        map.put("customer_id", ShareUtils.getErpId());
        if(mOrderType == 1) {
            mvpPresenter.queryPartsMallSalesOrderWarehouseDetails(map, isShowLoading);
        }else {
            mvpPresenter.queryPartsMallSalesReturnOrderWarehouseDetails(map, isShowLoading);
        }
    }

    /**
     * 合计数量
     */
    private void setBottomTotal() {
        // The checked count is recomputed from scratch on every call, so rows that were removed or
        // changed are never counted twice.
        mCheckedCount = 0;
        List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data = mPartsMallSalesOrderOutWarehouseAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean mItem = data.get(i);
            // This sums the entered quantity of every row, so rows holding 2 and 3 show a selected
            // count of 5.
            mCheckedCount += mItem.getInputQry();
        }
        SpanUtils mSpanUtils = new SpanUtils()
                .append("已选数量: ").setFontSize(14, true).setForegroundColor(getResources().getColor(R.color.black333))
                .append(mCheckedCount + "").setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.color_FF4F00));
        tvSalesOutWarehouseCheckedCount.setText(mSpanUtils.create());
        // With no rows left, the adapter's empty view is shown in place of the list.
        if (mPartsMallSalesOrderOutWarehouseAdapter.getData().size() == 0) {
            setEmptyLayout();
        }
    }

    /**
     * 空布局
     */
    private void setEmptyLayout() {
        mPartsMallSalesOrderOutWarehouseAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 出库入库
     */
    private void SalesOrderOutWarehouseData() {
        // The order id and the current user go with the request; the answer arrives as "out" for
        // type 1 or "in" for any other type.
        Map map =  new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        map.put("id", mId);
        map.put("dms_user_name", ShareUtils.getUserName());
        if(mOrderType == 1) {
            mvpPresenter.saleOutBound(map);
        }else {
            mvpPresenter.saleInBound(map);
        }
    }

    /**
     * 设置对话框显示
     */
    private void setSaveDialog(String name) {
        SaveFinishDialog mSaveFinishDialog = new SaveFinishDialog(this);
        mSaveFinishDialog.setMessage(name);
        // The first button gets a label only after a successful outbound move, and it opens the
        // one-key warehouse screen for this order code. For an inbound move its label is empty.
        mSaveFinishDialog.setOnTypeOneClickListener(name.equals("出库成功") ? "DMS一键入库" : "", () -> {
            Intent intent = new Intent(this, PartsMallOrderOneKeyWarehouseActivity.class);
            intent.putExtra("orderCode",StringUtils.getNullOrString(tvSalesOutWarehouseOrderCode.getText().toString()));
            intent.putExtra("type",2);
            intent.putExtra("purchaseType","2");
            startActivity(intent);
            finish();
        });
        // Replaces this screen with the order details screen, passing the same id and order type.
        mSaveFinishDialog.setOnTypeTwoClickListener("单据详情", () -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("id", mId);
            mBundle.putInt("orderType", mOrderType);
            readyGoThenKill(PartsMallSalesOrderDetailsActivity.class, mBundle);
        });
        // Finishes each open activity whose local class name contains neither of the two names,
        // this screen included.
        mSaveFinishDialog.setOnTypeThreeClickListener("返回首页", () -> {
            List<Activity> activityList = ActivityUtils.getActivityList();
            for (Activity activity : activityList) {
                if (!activity.getLocalClassName().contains("ChangeModuleActivity")
                        && !activity.getLocalClassName().contains("PartsMallMainActivity")) {
                    ActivityUtils.finishActivity(activity);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSalesOutWarehouseCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                OperateUtils.copyTextToSystem(PartsMallSalesOrderOutOrInWarehouseActivity.this,tvSalesOutWarehouseOrderCode.getText().toString());
            }
        });
        tvSalesOrderDetailsCopyRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                OperateUtils.copyTextToSystem(PartsMallSalesOrderOutOrInWarehouseActivity.this,tvSalesOrderDetailsOrderCodeRelation.getText().toString());
            }
        });
        // The adapter calls back whenever a row's quantity changes, and the footer total is
        // rebuilt from every row.
        mPartsMallSalesOrderOutWarehouseAdapter.setPartsMallCartGoodsCount(new PartsMallSalesOrderOutWarehouseAdapter.PartsMallCartGoodsInterface() {
            @Override
            public void setPartsCartGoodsListener(int type, int position) {
                setBottomTotal();
            }
        });

        mPartsMallSalesOrderOutWarehouseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row and its position are stored first because the location flow finishes in
                // later asynchronous callbacks.
                PartsMallSalesOrderOutOrInWarehouseActivity.this.sheetDetailListBean = mPartsMallSalesOrderOutWarehouseAdapter.getItem(position);
                clicklPostion = position;
                switch (view.getId()) {
                    case R.id.layout_out_warehouse_goods_position:
                        // Asks for the storage subregions; the list returns as "subregions" and
                        // opens the location picker.
                        mvpPresenter.subregions(true);
                        break;
                }
            }
        });

        tvSalesOutWarehousePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // The first row whose entered quantity differs from its expected count shows a
                // dialog and blocks submitting. An empty list submits at once.
                List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> data = mPartsMallSalesOrderOutWarehouseAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean sheetDetailListBean = data.get(i);
                    if (mOrderType == 2) {//退货入库
                        // For a return, the expected count is return_count after
                        // DoubleUtil.getNumber and int parsing. A row expecting 3 with 2 entered
                        // blocks the inbound move.
                        int count = Integer.parseInt(DoubleUtil.getNumber(sheetDetailListBean.getReturn_count()));
                        int countTwo = sheetDetailListBean.getInputQry();
                        if (count != countTwo) {
                            showTextDialog("入库数量与退货数量不一致,无法入库");
                            return;
                        }
                    }else {//销售出库
                        // For a sale, the expected count is sales_count, turned into an int in the
                        // same way.
                        int count = Integer.parseInt(DoubleUtil.getNumber(sheetDetailListBean.getSales_count()));
                        int countTwo = sheetDetailListBean.getInputQry();
                        if (count != countTwo) {
                            showTextDialog("出库数量与实际数量不一致,无法出库");
                            return;
                        }
                    }
                }
                SalesOrderOutWarehouseData();
            }
        });

        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // The camera scanner opens only through the permissions helper's callback, with
                // request code 20, which onActivityResult checks.
                new PermissionsMangerUtils(PartsMallSalesOrderOutOrInWarehouseActivity.this.context, "scan", () -> {
                    Intent  intent = new Intent(PartsMallSalesOrderOutOrInWarehouseActivity.this.context, CaptureActivity.class);
                    PartsMallSalesOrderOutOrInWarehouseActivity.this.startActivityForResult(intent, 20);
                });
            }
        });
    }

    /**
     * Load failures get no handling here for any tag, so the screen stays as it was.
     */
    @Override
    public void loadFail(String tag, String message) {

    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag){
            case "detail":
                PartsMallSalesOrderWarehouseDetailsBean mDetailBean = (PartsMallSalesOrderWarehouseDetailsBean) data;
                tvSalesOutWarehouseOrderCode.setText(mDetailBean.getOrder_sn());
                tvSalesOutWarehouseOrderTime.setText(mDetailBean.getCreated_at());
                tvSalesOutWarehouseOrderName.setText(mDetailBean.getBuy_name());
                tvSalesOrderDetailsOrderCodeRelation.setText(mDetailBean.getSales_sn());
                ArrayList<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> details = mDetailBean.getDetail();
                for(int i = 0 ; i < details.size() ; i ++){
                    // For a sale, the returnable count is final_count minus return_count; a final
                    // count of 5 with 2 already returned gives 3.
                    int returnableQty = Integer.parseInt(DoubleUtil.getNumber(details.get(i).getFinal_count())) - Integer.parseInt(DoubleUtil.getNumber(details.get(i).getReturn_count()));
                    if(mOrderType != 1){//退货入库时取可退数量
                        // For a return, the returnable count comes from retrogressive_num and the
                        // difference above is replaced.
                        returnableQty = Integer.parseInt(DoubleUtil.getNumber(details.get(i).getRetrogressive_num()));
                    }
                    details.get(i).setCanReturnQty(returnableQty);
                    String number = DoubleUtil.getNumber(mOrderType == 1 ? details.get(i).getSales_count() : details.get(i).getReturn_count());
                    // Without scanning, each row starts at its expected count, so the confirm
                    // check passes right away. With scanning it starts at 0 and must be scanned up
                    // to that count.
                    details.get(i).setInputQry(isScan ? 0 : Integer.parseInt(number));
                }
                // The order type is passed to the adapter before the new rows, so the rows are
                // bound knowing which type they show.
                mPartsMallSalesOrderOutWarehouseAdapter.setOrderType(mOrderType);
                mPartsMallSalesOrderOutWarehouseAdapter.setNewData(details);
                tvSalesOutWarehouseTotalCount.setText("总数量 " + mDetailBean.getBuy_count());
                setBottomTotal();
                break;
            case "out"://配件商城销售订单出库成功
                setSaveDialog("出库成功");
                break;
            case "in"://配件商城销售订单入库成功
                setSaveDialog("入库成功");
                break;
            case "subregions":
                ArrayList<String> mLocationBeans = (ArrayList<String>) data;
                // The picker opens with the chosen row's current location as its starting value.
                new LocatorDialog(this, mLocationBeans, sheetDetailListBean.getLocation(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object value, String type) {
                        location = value.toString();
                        Map<String, Object> map = new HashMap<>();
                        map.put("customer_id", ShareUtils.getErpId());
                        map.put("parts_id", sheetDetailListBean.getParts_id());
                        // The chosen text is split at its first hyphen: "A-01-02" gives partition
                        // "A" and location "01-02".
                        map.put("partition", location.substring(0, location.indexOf("-")));
                        map.put("location", location.substring(location.indexOf("-") + 1));
                        mvpPresenter.changeStorageLocation(map, true);
                    }
                });
                break;
            case "location":
                // The row takes the new location only after the server confirms it, and only the
                // clicked position is redrawn.
                sheetDetailListBean.setLocation(location);
                mPartsMallSalesOrderOutWarehouseAdapter.notifyItemChanged(clicklPostion);
                break;
            case "goods":
                PurchaseMoneyRateObject mPurchaseMoneyRateObject = (PurchaseMoneyRateObject) data;
                List<PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean> list = mPartsMallSalesOrderOutWarehouseAdapter.getData();
                // With no rows loaded, a scanned item is ignored with no message.
                if (list == null || list.size() == 0) return;
                int matchIndex = -1;
                // The first row whose parts_id equals the scanned item's id is the one that gets
                // the quantity.
                for (int j = 0; j < list.size(); j++) {
                    PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean mBean = list.get(j);
                    if(mBean.getParts_id().equals(mPurchaseMoneyRateObject.getId())){
                        matchIndex = j;
                        break;
                    }
                }
                if(-1 == matchIndex){
                    ToastUtils.showShort("未匹配到该商品");
                    return;
                }
                // The amount to add comes from the scanned item's rate through
                // CommonUtils.getNumber. A row at 1 with a rate that gives 2 becomes 3, and the
                // footer total is rebuilt.
                Integer number =  Integer.parseInt(CommonUtils.getNumber(mPurchaseMoneyRateObject.getRate()));
                PartsMallSalesOrderWarehouseDetailsBean.SheetDetailListBean item = mPartsMallSalesOrderOutWarehouseAdapter.getItem(matchIndex);
                item.setInputQry(item.getInputQry() + number);
                mPartsMallSalesOrderOutWarehouseAdapter.notifyDataSetChanged();
                setBottomTotal();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 20 with data starts a goods lookup by the returned
        // "codedContent".
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                queryGoodsData(content);
            }
        } else if (resultCode == RESULT_CANCELED) {
            ToastUtils.showShort("扫描已取消");
        } else {
            ToastUtils.showShort("扫描失败");
        }
    }

    /**
     * The barcode is sent as "bar_code"; the matching goods come back to loadData as "goods".
     */
    private void queryGoodsData(String content) {
        Map<String,Object> map = new HashMap<>();
        map.put("bar_code",content);
        mvpPresenter.queryGoodsBycode(map);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events go to the scanner helper, and every event still reaches the normal
        // dispatch, so other key handling keeps working.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            scannerKeyEventHelper.analysisKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onScanSuccess(String barcode) {//接口扫描回调
        // Empty barcodes from the key scanner are dropped before any lookup starts.
        if (!StringUtils.isEmpty(barcode)) {
            queryGoodsData(barcode);
        }
    }

}

/*
 * Confirms a purchase order's goods going into ("in") or out of ("out") stock. It loads the order
 * detail and lists each goods row with a count to be checked. It submits the laid request only
 * when every row has a location and its count matches the expected quantity. Counts change through
 * adapter edits and through barcode scans, which come from the camera capture screen or from key
 * events read by ScannerKeyEventHelper; both paths end in queryGoodsData. Every presenter result
 * arrives in loadData keyed by tag, and location changes pass goodsObject, clickPostion and
 * location between those callbacks.
 */
package com.quanovo.chejiandan.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.PurchaseMoneyRateObject;
import com.quanovo.chejiandan.bean.newbean.PurchaseDetailObject;
import com.quanovo.chejiandan.bean.newbean.PurchaseGoodsObject;
import com.quanovo.chejiandan.qwj.adapter.znc.PurchaseLaidAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.LocatorDialog;
import com.quanovo.chejiandan.qwj.dialog.PointClickDialog;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.ZncPresenter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.ScannerKeyEventHelper;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.DoubleUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseLaidActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView, ScannerKeyEventHelper.OnScanSuccessListener {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_order_num)
    TextView orderNumberTxt;
    @BindView(R.id.txt_order_xdtime)
    TextView orderXdtimeTxt;
    @BindView(R.id.txt_order_xduser)
    TextView orderXduserTxt;
    @BindView(R.id.img_scan)
    ImageView scanImg;
    @BindView(R.id.list_goods)
    RecyclerView goodsList;
    @BindView(R.id.txt_check_number)
    TextView checkNumberTxt;
    @BindView(R.id.txt_total_number)
    TextView totalNumberTxt;
    @BindView(R.id.txt_submit)
    TextView submitTxt;

    /**
     * Single adapter instance whose data list holds the row counts and locations; total() and the
     * submit check read it directly.
     */
    private PurchaseLaidAdapter adapter = new PurchaseLaidAdapter();
    /**
     * Set from the detail response; its id is reused for the laid request and for opening the
     * detail screen after success.
     */
    private PurchaseDetailObject purchasObject;
    private String orderId;
    /**
     * Last value confirmed in LocatorDialog, held until the "location" case writes it to the
     * selected row.
     */
    private String location;
    /**
     * Expected to be "in" or "out"; it picks the titles, which quantity is expected, the success
     * text and the permission code.
     */
    private String intentType;
    private boolean isQs = false;


    /**
     * The layout and scanner helper are set before super.onCreate; dispatchKeyEvent uses the
     * helper with no null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchase_laidup);
        scannerKeyEventHelper = new ScannerKeyEventHelper(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when present, so missing keys leave the field defaults in place
        // (isQs and isScan stay false).
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
        if (extras.containsKey("isQs")) {
            isQs = extras.getBoolean("isQs");
        }
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }
        if(extras.containsKey("isScan")){
            isScan = extras.getBoolean("isScan");
        }
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void initData() {
        switch (intentType) {
            case "in":
                titleView.setTitle("订单入库");
                submitTxt.setText("确认入库");
                // The scan icon is shown only for inbound orders opened with isScan; the "out"
                // case leaves it as the layout sets it.
                scanImg.setVisibility(isScan?View.VISIBLE:View.GONE);
                break;
            case "out":
                titleView.setTitle("订单出库");
                submitTxt.setText("确认出库");
                break;
        }
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the mode and scan flag before any data arrives.
        adapter.setType(intentType,isScan);
        goodsList.setAdapter(adapter);

        // Without an order id nothing can be loaded, so the screen closes; the adapter is already
        // attached by then.
        if (StringUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        mvpPresenter.purchasDetail(params, true);
    }

    private boolean isScan = false;
    private PurchaseGoodsObject goodsObject;
    private int clickPostion;

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {

            }

            // goodsObject is set for either action. "location" records the row position and asks
            // for subregions, whose result opens the location picker. "change" recomputes the
            // checked total.
            @Override
            public void onItemChanged(int position, Object object) {
                ArrayList<PurchaseGoodsObject> rows = (ArrayList<PurchaseGoodsObject>) adapter.getData();
                goodsObject = rows.get(position);
                String action = (String) object;
                switch (action) {
                    case "location":
                        clickPostion = position;
                        mvpPresenter.subregions(true);
                        break;
                    case "change":
                        total();
                        break;
                }
            }
        });
    }

    /**
     * Sums every row's count as an integer into the checked-number label; for example, counts "2",
     * "0" and "5" show 7, and an empty list shows 0.
     */
    private void total() {
        int total = 0;
        for (PurchaseGoodsObject object : adapter.getData()) {
            total += Integer.parseInt(object.getCount());
        }
        checkNumberTxt.setText(total + "");
    }

    @Override
    public void loadData(Object object, String tag) {
        // tag names which request finished; each case expects the matching object type.
        switch (tag) {
            // The submit request is done, so the success dialog is shown.
            case "laid":
                showDialog();
                break;
            case "detail":
                purchasObject = (PurchaseDetailObject) object;
                orderNumberTxt.setText(purchasObject.getOrder_sn());
                orderXdtimeTxt.setText(purchasObject.getCreated_at());
                orderXduserTxt.setText(purchasObject.getCreated_name());
                ArrayList<PurchaseGoodsObject> goodsObjects = purchasObject.getDetail();
                for (int j = 0; j < goodsObjects.size(); j++) {
                    PurchaseGoodsObject row = goodsObjects.get(j);
                    // Inbound with scanning starts each row at "0" so scans build the count up.
                    // Inbound without scanning prefills the buy count. Outbound prefills the
                    // return count.
                    if (intentType.equals("in")) {
                        if (isScan) {
                            row.setCount("0");
                        } else {
                            row.setCount(CommonUtils.getNumber(row.getBuy_count()));
                        }
                    } else {
                        row.setCount(CommonUtils.getNumber(row.getReturn_count()));
                    }
                }
                adapter.setNewData(goodsObjects);
                // The header shows the order-level expected quantity, while total() right after
                // fills the checked quantity from the row counts.
                String expectedTotal = DoubleUtil.getNumber(intentType.equals("in") ? purchasObject.getBuy_count() : purchasObject.getReturn_count());
                totalNumberTxt.setText("总数量 " + expectedTotal);
                total();
                break;
            case "subregions":
                ArrayList<String> locations = (ArrayList<String>) object;
                // The picker starts from the current location of the row recorded in
                // onItemChanged.
                new LocatorDialog(this,
                        locations,
                        goodsObject.getLocation(),
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object object, String type) {
                                // The chosen value is split at its first hyphen: "A-12" sends
                                // partition "A" and location "12" for the row's part. The full
                                // value is kept for the "location" case.
                                location = object.toString();
                                Map<String, Object> params = new HashMap<>();
                                params.put("customer_id", ShareUtils.getErpId());
                                params.put("parts_id", goodsObject.getParts_id());
                                params.put("partition", location.substring(0, location.indexOf("-")));
                                params.put("location", location.substring(location.indexOf("-") + 1));
                                mvpPresenter.changeStorageLocation(params, true);
                            }
                        });
                break;
            case "location":
                // Applies the confirmed location to the row chosen earlier and redraws only that
                // position.
                goodsObject.setLocation(location);
                goodsObject.setCount(goodsObject.getCount());
                adapter.notifyItemChanged(clickPostion);
                break;
            case "goods":
                // A scanned item is matched by comparing its id with each row's parts_id, and only
                // the first match is updated. With no rows the scan is ignored; with no match a
                // toast is shown.
                PurchaseMoneyRateObject rateObject = (PurchaseMoneyRateObject) object;
                List<PurchaseGoodsObject> goodsObjectList = adapter.getData();
                if (goodsObjectList == null || goodsObjectList.size() == 0) {
                    return;
                }
                int position = -1;
                for (int i = 0; i < goodsObjectList.size(); i++) {
                    if (goodsObjectList.get(i).getParts_id().equals(rateObject.getId())) {
                        position = i;
                        break;
                    }
                }
                if (-1 == position) {
                    ToastUtils.showShort("未匹配到该商品");
                    return;
                }
                BigDecimal rate = new BigDecimal(rateObject.getRate());
                PurchaseGoodsObject purchaseGoodsObject = adapter.getItem(position);
                // The rate is added to the row's count with BigDecimal; for example, count "3" and
                // rate "1" give "4".
                purchaseGoodsObject.setCount(new BigDecimal(purchaseGoodsObject.getCount()).add(rate) + "");
                adapter.notifyDataSetChanged();
                total();
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {

    }

    /**
     * Shared handler for the scan icon, copy text and submit button, wired by the view binding;
     * taps flagged by NoDoubleClickUtils are dropped.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_scan:
                // The capture screen opens only after the scan permission is granted; 21 is the
                // request code checked in onActivityResult.
                new PermissionsMangerUtils(context, "scan", () -> {
                    startActivityForResult(new Intent(context, CaptureActivity.class), 21);
                });
                break;
            case R.id.txt_copy:
                CommonUtils.copyMsg(this, orderNumberTxt.getText().toString());
                break;
            case R.id.txt_submit:
                // Every row needs a location and a count string equal to the expected quantity as
                // formatted by DoubleUtil.getNumber. The first failing row stops submission with a
                // dialog. An empty list goes straight to the request.
                List<PurchaseGoodsObject> goodsObjectList = adapter.getData();
                for (PurchaseGoodsObject object : goodsObjectList) {
                    if (StringUtils.isEmpty(object.getLocation())) {
                        showTextDialog("存在无货位商品，请先在当前页面完善货位信息");
                        return;
                    }
                    String expected = DoubleUtil.getNumber(intentType.equals("in") ? object.getBuy_count() : object.getReturn_count());
                    if (!object.getCount().equals(expected)) {
                        showTextDialog(intentType.equals("in") ? "入库数量与实际数量不同，无法入库" : "出库数量与实际数量不一致，无法出库");
                        return;
                    }
                }
                requestLaid();
                break;
        }
    }

    private void requestLaid() {

        // Sends the order id with the current user's id and name and an empty remark.
        Map<String, Object> params = new HashMap<>();
        params.put("id", purchasObject.getId());
        params.put("warehouser_id", ShareUtils.getUserId());
        params.put("warehouser_name", ShareUtils.getUserName());
        params.put("warehouser_remark", "");

        mvpPresenter.purchaseLaid(params, true);
    }

    private void showDialog() {
        // After success the user can go to the main screen. With the in or out permission code,
        // the user can instead replace this screen with the order detail.
        new PointClickDialog(this, intentType.equals("in") ? "入库成功" : "出库成功", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String type) {
                switch (type) {
                    case "main":
                        CommonUtils.readyGoMain();
                        break;
                    case "detail":
                        boolean canOpenDetail = CheckPermission.getZncPermission(intentType.equals("in") ? "E001" : "F001");
                        if (!canOpenDetail) {
                            ToastUtils.showShort( "权限不足");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", purchasObject.getId());
                        bundle.putString("purType", intentType.equals("in") ? "purchase" : "return");
                        readyGoThenKill(PurchaseDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 21 with RESULT_OK reads the "codedContent" extra; any other result shows a
        // cancelled or failed toast.
        if (requestCode == 21 && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                queryGoodsData(content);
            }
        } else {
            if (resultCode == RESULT_CANCELED) {
                ToastUtils.showShort("扫描已取消");
            } else {
                ToastUtils.showShort("扫描失败");
            }
        }
    }

    private void queryGoodsData(String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("bar_code", content);
        mvpPresenter.queryGoodsBycode(params);
    }


    public ScannerKeyEventHelper scannerKeyEventHelper;

    /**
     * 拦截按键事件，交给扫码解析
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events go to the scanner helper, and every event still goes to super so
        // normal key handling continues.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            scannerKeyEventHelper.analysisKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 扫码成功后的回调
     */
    @Override
    public void onScanSuccess(String barcode) {
        // Barcodes from the hardware scanner take the same query path as camera scans; empty ones
        // are skipped.
        if (!StringUtils.isEmpty(barcode)) {
            queryGoodsData(barcode);
        }
    }
}

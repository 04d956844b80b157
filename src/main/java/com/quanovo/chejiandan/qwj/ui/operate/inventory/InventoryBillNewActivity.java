/*
 * Lets a user build a stock-take sheet: pick a warehouse, time and remark, add goods from a picker
 * or by scanning codes, edit counted quantities, delete rows and page through the sheet's goods.
 * Each action becomes a request map sent to OperatePresenter. Each reply comes back through
 * loadData under a type string, and most replies reload the current page with
 * getStockTakeSheetParts. sheetID and warehouseId are the shared state: sheetID stays empty until
 * a save returns one, and warehouseId must be set before scanning or adding goods. The isScan flag
 * chains scans, so once a scanned item is saved and the page reloads, the camera opens again.
 */
package com.quanovo.chejiandan.qwj.ui.operate.inventory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsBasisBean;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsBean;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsItemBean;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsTitleBean;
import com.quanovo.chejiandan.bean.inventory.InventoryScanGoodsBean;
import com.quanovo.chejiandan.bean.operate.InventoryGoodObject;
import com.quanovo.chejiandan.bean.operate.WarehouseObject;
import com.quanovo.chejiandan.qwj.adapter.operate.InventoryBillNewAdapter;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.ConfirmDialog;
import com.quanovo.chejiandan.qwj.dialog.InventoryBillGoodsDialog;
import com.quanovo.chejiandan.qwj.dialog.inventory.InventorySelectStorageDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.OperatePresenter;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the presenter's view: requests go out through mvpPresenter, and their results return
 * through loadData on success or loadFail on failure.
 */
public class InventoryBillNewActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.warehouseTxt)
    TextView warehouseTxt;
    @BindView(R.id.warehouseImg)
    ImageView warehouseImg;
    @BindView(R.id.timeTxt)
    TextView timeTxt;
    @BindView(R.id.timeImg)
    ImageView timeImg;
    @BindView(R.id.remarksEdt)
    EditText remarksEdt;
    @BindView(R.id.txt_save)
    TextView saveTxt;
    @BindView(R.id.txt_update)
    TextView updateTxt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.pageTxt)
    TextView pageTxt;
    @BindView(R.id.inventoryNumTxt)
    TextView inventoryNumTxt;
    @BindView(R.id.inventoryTotalTxt)
    TextView inventoryTotalTxt;
    @BindView(R.id.inventoryPageNumTxt)
    TextView inventoryPageNumTxt;
    @BindView(R.id.inventoryPageTotalTxt)
    TextView inventoryPageTotalTxt;

    /**
     * Holds only the rows of the current page, because every goods_list reply replaces its data
     * with one page of items.
     */
    private InventoryBillNewAdapter adapter = new InventoryBillNewAdapter();
    /**
     * Stays null until the warehouse reply arrives, so the warehouse picker treats null and empty
     * alike as having no warehouses.
     */
    private ArrayList<WarehouseObject> warehouseObjects;
    /**
     * Comes only from the extras when an existing sheet is opened; initData reads it only when
     * sheetID is non-empty.
     */
    private InventoryDetailsBasisBean basisBean;
    /**
     * Empty means no warehouse is chosen yet. Scanning, adding goods and submitting are all
     * refused until it is set.
     */
    private String warehouseId;
    /**
     * Keeps the last goods selection received through RxBus notice 22, and that selection is saved
     * straight away.
     */
    private ArrayList<InventoryGoodObject> addGoodsObjects = new ArrayList<>();
    /**
     * Empty until the server returns an ID from one of the save replies. Requests sent before then
     * carry an empty sheet ID.
     */
    private String sheetID = "";// 单据ID

    /**
     * Adapter position waiting for the delete reply; -1 means no delete is pending, so a stray
     * delete_goods reply removes nothing.
     */
    private int deletePosition = -1;
    /**
     * One-based page index. For example, page 2 with limit 10 asks the server for the sheet's rows
     * 11 to 20.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Total page count kept as the server's string and parsed with Integer.parseInt when paging
     * forward, so it must hold an integer.
     */
    private String totalPage = "1";
    /**
     * When true, the next goods_list reply reopens the scanner. loadFail clears it so that a
     * failed request does not trigger a later scan.
     */
    private boolean isScan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the super call, so it is already in place for whatever the base
        // activity does during its own onCreate.
        setContentView(R.layout.activity_new_inventory_bill);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A caller that passes sheetID must also pass basisBean, because initData then reads
        // basisBean without a null check.
        super.getBundleExtras(extras);
        if (extras.containsKey("basisBean")) {
            basisBean = (InventoryDetailsBasisBean) extras.getSerializable("basisBean");
        }
        if (extras.containsKey("sheetID")) {
            sheetID = extras.getString("sheetID");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is made transparent and the window does not fit system windows, so the
        // title bar gets a top margin equal to the status bar height to stay visible below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(InventoryBillNewActivity.this);
        titleBar.setLayoutParams(params);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The footer is inflated with a null parent, so the root layout params of
        // item_limit_footer are not applied.
        adapter.addFooterView(LayoutInflater.from(context).inflate(R.layout.item_limit_footer, null));

        // Permission BB002 decides whether the time can be changed. The text colour only shows
        // this, and the layout_time click checks the same permission.
        if (CheckPermission.getOperatePermission("BB002")) {
            timeTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        } else {
            timeTxt.setTextColor(getResources().getColor(R.color.black999));
        }
        // The warehouse list is requested in both cases. Its reply keeps a warehouseId that
        // matches, or falls back to the first warehouse when none is set.
        mvpPresenter.warehouseList();
        // A new sheet shows the current time. An existing sheet restores its saved time, warehouse
        // and remark, then loads its first page of goods.
        if (StringUtils.isEmpty(sheetID)) {
            //无单据时默认显示当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            timeTxt.setText(DateUtils.currentTime(formatter));
        } else {
            timeTxt.setText(basisBean.getStockTakeTime());
            warehouseId = basisBean.getStorageID();
            warehouseTxt.setText(basisBean.getStorageName());
            remarksEdt.setText(StringUtils.isEmpty(basisBean.getComment()) ? "" : basisBean.getComment());
            page = 1;
            getStockTakeSheetParts(true);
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

        // Child clicks on a row either open the quantity editor or ask to confirm deleting that
        // row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InventoryDetailsGoodsItemBean item = (InventoryDetailsGoodsItemBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.content:  //修改盘点数量
                        // The edited copy is sent with updateGoods, and the update_goods reply
                        // reloads the current page to show it.
                        new InventoryBillGoodsDialog(context, InventoryBillNewActivity.this, warehouseId, item, new IDialogInterface() {
                            @Override
                            public void onConfirm(Object data, String type) {
                                InventoryDetailsGoodsItemBean edited = (InventoryDetailsGoodsItemBean) data;
                                updateGoods(edited, true);
                            }
                        });
                        break;
                    case R.id.txt_delete:
                        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                        myMessageDialog.setTitle("提示");
                        myMessageDialog.setMessage("是否删除商品");
                        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                myMessageDialog.dismiss();
                            }
                        });
                        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                myMessageDialog.dismiss();
                                // The position is kept until the server confirms the delete, and
                                // the row is removed from the list only then.
                                deletePosition = position;
                                deleteGoods(item.getID(), true);
                            }
                        });
                        myMessageDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        // Each case handles the reply to one kind of request. Cases that change the sheet usually
        // end by reloading the current page.
        switch (type) {
            case "warehouse"://仓库
                warehouseObjects = (ArrayList<WarehouseObject>) data;
                if (warehouseObjects == null || warehouseObjects.size() == 0) {
                    Toast.makeText(context, "暂无仓库", Toast.LENGTH_SHORT).show();
                } else {
                    //先按已有的仓库id来选择仓库显示
                    for (int i = 0; i < warehouseObjects.size(); i++) {
                        if (!StringUtils.isEmpty(warehouseId) && warehouseObjects.get(i).getId().equals(warehouseId)) {
                            warehouseTxt.setText(warehouseObjects.get(i).getStorageName());
                            warehouseId = warehouseObjects.get(i).getId();
                        }
                    }
                    // With no ID set, the first warehouse becomes the default. The list is
                    // non-empty here, so index 0 exists.
                    if (StringUtils.isEmpty(warehouseId)) {
                        warehouseTxt.setText(warehouseObjects.get(0).getStorageName());
                        warehouseId = warehouseObjects.get(0).getId();
                    }
                }
                break;
            case "query_goods"://查询到商品
                // Only the first match is used even when the lookup returns several goods.
                ArrayList<InventoryScanGoodsBean> scanResults = (ArrayList<InventoryScanGoodsBean>) data;
                if (scanResults == null || scanResults.size() == 0) {
                    Toast.makeText(context, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<InventoryDetailsGoodsItemBean> goodsList = (ArrayList<InventoryDetailsGoodsItemBean>) adapter.getData();
                InventoryScanGoodsBean scanned = scanResults.get(0);
                Gson gson = new Gson();
                // The scanned bean is round-tripped through Gson, so fields with the same JSON
                // names are copied into a new row bean before the display fields are set.
                InventoryDetailsGoodsItemBean itemBean = gson.fromJson(gson.toJson(scanned), InventoryDetailsGoodsItemBean.class);
                itemBean.setShowTitle(scanned.getBrandName() + " " + scanned.getGoodsCode() + " " + scanned.getGoodsName());
                itemBean.setShowCode(scanned.getSpec() + " " + scanned.getFactoryCode());
                itemBean.setCount(""); // 盘点数量
                itemBean.setGoodsID(scanned.getID());// 商品ID
                itemBean.setOperatorName(scanned.getStockUserName());// 盘点人
                // When the scanned goods are already among the rows shown, their count and
                // location are carried over. Only the current page is searched, and the last match
                // wins.
                for (InventoryDetailsGoodsItemBean goodsItemBean : goodsList) {
                    if (goodsItemBean.getGoodsID().equals(scanned.getID())) {
                        itemBean.setCount(goodsItemBean.getCount());
                        itemBean.setLocation(goodsItemBean.getLocation());
                    }
                }
                new InventoryBillGoodsDialog(context, InventoryBillNewActivity.this, warehouseId, itemBean, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object value, String type) {
                        InventoryDetailsGoodsItemBean edited = (InventoryDetailsGoodsItemBean) value;
                        // A scanned item with no sheet ID starts a new sheet holding only this
                        // row. The save_scan_stock reply then records the new ID and sets isScan.
                        if (StringUtils.isEmpty(scanned.getSheetID())) {
                            //没有sheetID，新建盘点
                            ArrayList<InventoryDetailsGoodsItemBean> newSheetItems = new ArrayList<>();
                            newSheetItems.add(edited);
                            saveScanStockTakeSheet(newSheetItems);
                        } else {
                            //直接更新商品
                            InventoryBillNewActivity.this.isScan = true;
                            updateGoods(edited, true);
                        }
                    }
                });
                break;
            case "change_storage"://切换仓库
                // After the server switches the warehouse, the counters, paging and rows all reset
                // to an empty first page.
                inventoryNumTxt.setText("0");
                inventoryTotalTxt.setText("/" + 0);
                inventoryPageNumTxt.setText("0");
                inventoryPageTotalTxt.setText("/" + 0);
                pageTxt.setText("0/0");
                page = 1;
                totalPage = "1";
                adapter.setNewData(new ArrayList<InventoryDetailsGoodsItemBean>());
                break;
            case "update_number_price"://更新价格和数量
                getStockTakeSheetParts(false);
                break;
            case "delete_goods"://删除商品
                if (deletePosition > -1) {
                    // The stored position is used because the adapter only holds the current page,
                    // and removing a row this way avoids a reload.
                    adapter.remove(deletePosition);
                    adapter.notifyDataSetChanged();
                    deletePosition = -1;
                }
                break;
            case "update_goods"://更新商品
                getStockTakeSheetParts(false);
                break;
            case "save_stock"://更新单据
                // Reply to saving goods chosen in the picker: keep the returned sheet ID and
                // reload with a progress dialog.
                sheetID = (String) data;
                getStockTakeSheetParts(true);
                break;
            case "save_scan_stock"://扫描单据
                // Reply to a scanned item that created the sheet: keep the new ID and reload
                // without a dialog, and the reload reopens the scanner.
                isScan = true;
                sheetID = (String) data;
                getStockTakeSheetParts(false);
                break;
            case "goods_list"://商品列表
                InventoryDetailsGoodsBean detailsObject = (InventoryDetailsGoodsBean) data;
                // rowSum holds the sheet totals, counted versus total items overall and on this
                // page. Its page value is the total page count, so pageTxt reads, for example,
                // "2/3" on page 2 of 3.
                InventoryDetailsGoodsTitleBean goodsTitleBean = detailsObject.getRowSum();
                inventoryNumTxt.setText(goodsTitleBean.getInventoryCount());
                inventoryTotalTxt.setText("/" + goodsTitleBean.getTotalCount());
                inventoryPageNumTxt.setText(goodsTitleBean.getPageCount());
                inventoryPageTotalTxt.setText("/" + goodsTitleBean.getPageTotal());
                pageTxt.setText(page + "/" + goodsTitleBean.getPage());
                totalPage = goodsTitleBean.getPage();
                adapter.setNewData(detailsObject.getItems());
                // The flag is cleared before the scanner opens, so only one reload per scanned
                // item reopens the camera.
                if (isScan) {
                    isScan = false;
                    //直接调用扫码
                    new PermissionsMangerUtils(this, "scan",() -> {
                        //权限通过 激活相机
                        ZBarCaptureActivity.launch(InventoryBillNewActivity.this,new ScanConfig()
                                .setShowFlashlight(true)
                                .setShowGalary(false)
                                .setNeedRing(true));
                    });
                }
                break;
            case "save"://新建盘点单
                // The returned ID is kept, and the save dialog offers to open this sheet's
                // details.
                sheetID = (String) data;
                setSaveDialog(sheetID);
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose either the sheet details, which
     * replace this screen, or a return to the home screens.
     */
    private void setSaveDialog(String sheetId) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", () -> {
            myMessageDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("id", sheetId);
            readyGo(InventoryBillDetailNewActivity.class, bundle);
            finish();
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                readyGoMain();
            }
        });
        myMessageDialog.show();
    }

    /**
     * Finishes every activity in the app stack, this one included, except those whose local class
     * name contains ChangeModuleActivity or OperateMainActivity. The empty branch is what keeps
     * those two.
     */
    public static void readyGoMain() {
        List<Activity> activities = ActivityUtils.getActivityList();
        String className = "";
        for (Activity activity : activities) {
            className = activity.getLocalClassName();
            if (className.contains("ChangeModuleActivity") || className.contains("OperateMainActivity")) {
            } else {
                ActivityUtils.finishActivity(activity);
            }
        }
    }

    @Override
    public void loadFail(String error, String type) {
        // Any failure cancels the pending rescan, so a later successful page load does not open
        // the camera unasked.
        isScan = false;
    }

    private void showBottomDialog() {
        // On confirm the chosen warehouse replaces the current one. The server is told only once a
        // sheet exists; before that the choice is held on this screen alone.
        InventorySelectStorageDialog storageDialog = new InventorySelectStorageDialog(context, this,  new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String type) {
                WarehouseObject warehouseObject = (WarehouseObject) data;
                warehouseId = warehouseObject.getId();
                warehouseTxt.setText(warehouseObject.getStorageName());
                if (!StringUtils.isEmpty(sheetID)) {
                    changeStorage(true);
                }
            }
        });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.layout_warehouse, R.id.layout_time, R.id.txt_scan,
            R.id.txt_add_goods, R.id.txt_save, R.id.txt_update,
            R.id.layout_next_page, R.id.layout_up_page})
    public void onClick(View view) {
        // Repeated clicks on the same view id within the guard's window are ignored, so one tap
        // never sends two requests.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_next_page:
                // Example: with page 3 and totalPage "3", the click only shows the last-page
                // toast. With page 2, page becomes 3 and that page is loaded.
                if (page < Integer.parseInt(totalPage)) {
                    page++;
                    getStockTakeSheetParts(true);
                } else {
                    Toast.makeText(context, "已经是最后一页", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_up_page:
                if (page > 1) {
                    page--;
                    getStockTakeSheetParts(true);
                } else {
                    Toast.makeText(context, "已经是第一页", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_warehouse://选择仓库
                if (warehouseObjects == null || warehouseObjects.size() == 0) {
                    Toast.makeText(context, "暂无仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no warehouse chosen, the picker opens directly. Otherwise the user is first
                // warned that switching clears this page's goods.
                if (StringUtils.isEmpty(warehouseId)) {
                    showBottomDialog();
                } else {
                    showDialog();
                }
                break;
            case R.id.layout_time://选择时间
                if (!CheckPermission.getOperatePermission("BB002")) {
                    return;
                }
                TimerDialogUtil.showDateAccurateSecondsNow(this, timeTxt);
                break;
            case R.id.txt_scan://调用摄像头
                if (StringUtils.isEmpty(warehouseId)) {
                    Toast.makeText(context, "请先选择盘点仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The camera opens only after the scan permission is granted. Its result returns
                // through onActivityResult.
                new PermissionsMangerUtils(this, "scan",() -> {
                    //权限通过 激活相机
                    ZBarCaptureActivity.launch(InventoryBillNewActivity.this,new ScanConfig()
                            .setShowFlashlight(true)
                            .setShowGalary(false)
                            .setNeedRing(true));
                });
                break;
            case R.id.txt_add_goods://添加商品
                if (StringUtils.isEmpty(warehouseId)) {
                    Toast.makeText(context, "请先选择盘点仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The picker is given an empty selection. The goods chosen there come back as
                // RxBus notice 22 and are saved in dealRxbus.
                ArrayList<InventoryGoodObject> emptyGoods = new ArrayList<>();
                Bundle bundle = new Bundle();
                bundle.putString("warehouseId", warehouseId);
                bundle.putSerializable("data", emptyGoods);
                readyGo(InventoryBillSelectGoodsActivity.class, bundle);
                break;
            case R.id.txt_save://保存
                submit();
                break;
            case R.id.txt_update://更新盘点价格
                // The update_number_price reply reloads the current page without a dialog, so the
                // refreshed counts and prices show.
                updateNumAndPrice(true);
                break;
        }
    }

    private void showDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this, "温馨提示", "切换仓库后，会清空该页面商品");
        // Confirming only opens the warehouse picker. The goods are cleared later, when the
        // change_storage reply arrives.
        dialog.setAffrim("继续").setCancel("取消").setOnClickListener(new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String type) {
                showBottomDialog();
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {
        // The time and the warehouse are checked first, and each failure stops with a toast before
        // any request is built.
        String time = timeTxt.getText().toString();
        if (StringUtils.isEmpty(time)) {
            Toast.makeText(context, "请选择开单时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(warehouseId)) {
            Toast.makeText(context, "请选择盘点仓库", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The ID is sent only when a sheet already exists, so a first submit is sent without one.
        if (!StringUtils.isEmpty(sheetID)) {
            map.put("id", sheetID);// 单据id
        }
        map.put("createTime", time);// 开单时间
        map.put("storageID", warehouseId);// 选择的仓库ID
        map.put("comment", StringUtils.isEmpty(remarksEdt.getText().toString()) ? "" : remarksEdt.getText().toString());// 备注
        mvpPresenter.saveStockTaskSheetBasic(map, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 8721 are handled. Cancelling and other failures each show
        // their own toast.
        if (requestCode == 8721) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The scanned text is looked up in the chosen warehouse and sheet. The sheetID
                    // may still be empty, and the reply comes back as query_goods.
                    String code = data.getExtras().getString("extra_string");
                    //调用商品查询信息
                    Map<String, String> map = new HashMap<>();
                    map.put("scanCode", code);//扫描码
                    map.put("storageID", warehouseId);//仓库id
                    map.put("sheetID", sheetID);//盘点单id
                    mvpPresenter.queryInventoryGoodsInfoByGoodsCode(map, true);
                }
            } else {
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this, "二维码扫描已取消", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "二维码扫描失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 获取盘点详情
     */
    private void getStockTakeSheetParts(boolean isDialog) {
        // Every reload asks for the current page of the sheet with the fixed size of 10. The reply
        // arrives as goods_list.
        Map<String, Object> map = new HashMap<>();
        map.put("id", sheetID);// 盘点单id
        map.put("page", page);// 页码
        map.put("limit", limit);// 页大小
        mvpPresenter.getStockTakeSheetParts(map, isDialog);
    }

    /**
     * 切换仓库
     */
    private void changeStorage(boolean isDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", sheetID);// 盘点单id
        map.put("storageID", warehouseId);// 仓库id
        // The shown warehouse name goes along with the ID. showBottomDialog has already updated
        // warehouseTxt when this runs.
        map.put("storageName", warehouseTxt.getText().toString());// 仓库名称
        mvpPresenter.changeStorage(map, isDialog);
    }

    /**
     * 更新盘点价格
     */
    private void updateNumAndPrice(boolean isDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", sheetID);// 单据id
        mvpPresenter.updateNumAndPrice(map, isDialog);
    }

    /**
     * 左滑 删除商品
     */
    private void deleteGoods(String detailId, boolean isDialog) {
        Map<String, Object> map = new HashMap<>();
        // The row's detail ID and the sheet ID are both sent. The delete_goods reply removes the
        // row at deletePosition.
        map.put("id", detailId);// 商品明细id
        map.put("sheetId", this.sheetID);// 盘点单id
        mvpPresenter.deleteGoods(map, isDialog);
    }

    /**
     * 点击商品 更新商品盘点数量
     */
    private void updateGoods(InventoryDetailsGoodsItemBean itemBean, boolean isDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetID);// 盘点单单据ID
        // The ID key carries the goods ID, not the row's detail ID, and the sheet ID is sent
        // alongside it.
        map.put("ID", itemBean.getGoodsID());// ID  商品ID
        map.put("UnionID", itemBean.getUnionID());// 商品Union ID
        map.put("GoodsCode", itemBean.getGoodsCode());// 编码
        map.put("GoodsName", itemBean.getGoodsName());// 名称
        map.put("Spec", itemBean.getSpec());// 规格
        map.put("count", itemBean.getCount());// 盘点数量
        map.put("CostPrice", itemBean.getCostPrice());// 盘点价格
        map.put("Location", itemBean.getLocation());// 商品位置
        map.put("BrandName", itemBean.getBrandName());// 品牌名称
        map.put("FactoryCode", itemBean.getFactoryCode());// 厂家编码
        map.put("Unit", itemBean.getUnit());// 单位
        map.put("Qty", itemBean.getQty());//系统数量
        Gson gson = new Gson();
        // The full request map is written to the log as JSON under tag json1 before it is sent.
        Log.i("json1", gson.toJson(map));
        mvpPresenter.updateGoods(map, isDialog);
    }

    /**
     * 保存盘点单据
     */
    private void saveStockTakeSheet(ArrayList<InventoryGoodObject> goods) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetID);// 单据ID
        map.put("stockTakeTime", timeTxt.getText().toString());//开单时间
        map.put("storageID", warehouseId);// 盘点仓库ID
        Gson gson = new Gson();
        // The goods list is sent as a JSON string inside the map, not as a nested object.
        map.put("detailList", gson.toJson(goods));//盘点商品
        // The second argument is the type tag. This method and saveScanStockTakeSheet differ only
        // in it, save_stock or save_scan_stock, which match the two loadData branches.
        mvpPresenter.saveStockTakeSheet(map, "save_stock");
    }

    /**
     * 保存扫描盘点单据
     */
    private void saveScanStockTakeSheet(ArrayList<InventoryDetailsGoodsItemBean> items) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetID);// 单据ID
        map.put("stockTakeTime", timeTxt.getText().toString());//开单时间
        map.put("storageID", warehouseId);// 盘点仓库ID
        Gson gson = new Gson();
        // Only the single scanned row is sent, with the current sheet ID, time and warehouse.
        map.put("detailList", gson.toJson(items));//盘点商品
        mvpPresenter.saveStockTakeSheet(map, "save_scan_stock");
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            // Notice 22 carries the goods chosen in the picker. They are saved at once, and the
            // save_stock reply reloads with the returned sheet ID.
            case 22://选择商品后保存
                addGoodsObjects = (ArrayList<InventoryGoodObject>) notice.content;
                saveStockTakeSheet(addGoodsObjects);
                break;
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returning true lets this activity receive the RxBus notices handled in dealRxbus.
        return true;
    }
}

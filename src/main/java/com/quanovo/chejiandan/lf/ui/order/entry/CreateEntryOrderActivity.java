/*
 * Builds and submits an inbound stock sheet. The user sets the time, supplier, inbound type and
 * remark, then adds goods rows by scanning a code, through a goods picker, or through an RxBus
 * notice. Each row's count, cost price, warehouse and location can then be edited. Every server
 * call goes through OrderPresenter, and each reply comes back into loadData under a string key
 * that decides which field or row it updates. When a sheetId extra is present, the screen loads
 * that sheet and sends the same id again on save, so one form serves both creating and editing.
 * The fields isSave, selectPosition and id carry state from a request to its asynchronous reply.
 */
package com.quanovo.chejiandan.lf.ui.order.entry;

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
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.operate.procure.OperateProcureSelectSupplierActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectLocationActivity;
import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateProcureWarehouseBean;
import com.quanovo.chejiandan.bean.UserTaxSettingObject;
import com.quanovo.chejiandan.bean.operate.DepositSlipOrderListObject;
import com.quanovo.chejiandan.bean.operate.GoodBathcPriceObject;
import com.quanovo.chejiandan.lf.adapter.order.entry.EntryAddOrderAdapter;
import com.quanovo.chejiandan.lf.bean.order.InOutTypeObject;
import com.quanovo.chejiandan.lf.bean.order.OrderDetailObject;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodObject;
import com.quanovo.chejiandan.lf.dialog.order.SelectInOutTypeDialog;
import com.quanovo.chejiandan.lf.persenter.OrderPresenter;
import com.quanovo.chejiandan.lf.utils.AppPackageNameUtil;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.GsonTools;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AmountDialog;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 新增入库单
 */
public class CreateEntryOrderActivity extends BaseMvpActivity<OrderPresenter> implements ILoadView {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_entry_order_time)
    TextView tvEntryOrderTime;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_procure_order_choose_goods)
    TextView tvProcureOrderChooseGoods;
    @BindView(R.id.scan_goods_txt)
    TextView scanGoodsTxt;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.txt_save)
    TextView txt_save;
    @BindView(R.id.tv_order_save)
    TextView tv_order_save;
    @BindView(R.id.tv_in_type)
    TextView tvInType;
    @BindView(R.id.tv_must)
    TextView tvMust;

    /**
     * Holds the goods rows shown in the list; its data list is what save() serialises into
     * detailList, so every edit below writes into these row objects directly.
     */
    private EntryAddOrderAdapter mEntryAddOrderAdapter;
    /**
     * Stays null until the "type" reply arrives in loadData; the inbound-type click handler checks
     * for that before it opens the dialog.
     */
    private ArrayList<InOutTypeObject> typeList;
    /**
     * Warehouse names in the same order as warehouseBeans, so an index picked in the wheel also
     * indexes warehouseBeans to get the id.
     */
    private List<String> mWarehouseWheelList = new ArrayList<>();
    private List<OperateProcureWarehouseBean> warehouseBeans = new ArrayList<>();
    /**
     * Row index stored when a warehouse is picked and read back when the asynchronous
     * "location_list" reply arrives, so that reply updates the same row.
     */
    private int selectPosition = 0;//选中的Position
    /**
     * Filled by the supplier picker or by a loaded sheet; it is sent as an empty string when no
     * supplier was chosen.
     */
    private String supplierId = "";
    /**
     * Set by the two save buttons just before save(); loadData reads it on the "add" reply to
     * decide whether an audit request follows.
     */
    private boolean isSave = false;//是否保存，true保存并审核，false保存
    /**
     * Empty for a new sheet; when the launching screen supplies it, initData loads that sheet and
     * save() sends it back as sheetID.
     */
    private String sheetId = "";
    /**
     * Id returned by the "add" reply, reused for the audit request and for opening the details
     * screen after "save".
     */
    private String id = "";
    private String inOutTypeId = "";//入库类型ID

    /**
     * The layout is set and the ButterKnife fields are bound before super.onCreate, so any setup
     * that the base class starts from there already finds bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_entry_order_add_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The key is optional; without it sheetId stays empty and the screen creates a new sheet.
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
    }

    @Override
    protected void initData() {
        // For these packages a required-field marker is shown next to the inbound type, and save()
        // also refuses to submit without inOutTypeId.
        if (AppPackageNameUtil.isT3AndL3(context)){
            tvMust.setVisibility(View.VISIBLE);
        }
        // Defaults the sheet time to now in the same pattern the time picker writes, because
        // save() sends this text unchanged as sheetTime.
        tvEntryOrderTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mEntryAddOrderAdapter = new EntryAddOrderAdapter(R.layout.item_entry_add_order, null);

        // The stored tax settings are JSON; the adapter only receives the purchase display
        // settings when something has been saved, otherwise it keeps its defaults.
        String userRate = ShareUtils.getUserRate();
        if (!StringUtils.isEmpty(userRate)) {
            UserTaxSettingObject userTaxSettingObject = GsonTools.changeGsonToBean(userRate, UserTaxSettingObject.class);
            ArrayList<DepositSlipOrderListObject> purchaseShowSettingList = userTaxSettingObject.getPurchaseShowSettingList();
            mEntryAddOrderAdapter.setRateShow(purchaseShowSettingList);
        }
        recyclerViewGoods.setAdapter(mEntryAddOrderAdapter);
        // The warehouse list and the type list are requested together and come back independently
        // through loadData under "warehouse_list" and "type".
        getWarehouseData();
        getTypeList();
        // Edit mode: the sheet details come back under "details" and overwrite the header fields
        // and the rows.
        if (!StringUtils.isEmpty(sheetId)) {
            Map map = new HashMap<>();
            map.put("id", sheetId);
            mvpPresenter.listOtherInOutSheetDetail(map, true);
        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this, this);
    }

    /**
     * 获取仓库列表
     */
    private void getWarehouseData() {
        mvpPresenter.queryOperateProcureWarehouse();
    }

    /**
     * Type "1" selects inbound types, the same code save() sends as the sheet type.
     */
    private void getTypeList() {
        Map map = new HashMap<>();
        map.put("type", "1");
        mvpPresenter.otherInOutSheetAllTypeList(map, false);
    }
    @Override
    protected void setListener() {
        super.setListener();
        /*标题返回*/
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        /*选择入库时间*/
        tvEntryOrderTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are dropped, so only one picker opens at a
                // time.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                TimerDialogUtil.showDateAccurateSeconds(context, tvEntryOrderTime);
            }
        });
        tvSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 9999 is not checked on return; any non-scan result with RESULT_OK
                // is read as a supplier choice carrying supplierId and supplierName.
                Intent intent = new Intent(CreateEntryOrderActivity.this, OperateProcureSelectSupplierActivity.class);
                intent.putExtra("type", "ProcureGoods");
                startActivityForResult(intent, 9999);
            }
        });
        tvInType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The types may not have arrived yet or may be empty, so the user gets a message
                // instead of an empty dialog.
                if (typeList == null || typeList.size() < 1) {
                    Toast.makeText(context, "暂无入库类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                new SelectInOutTypeDialog(context, CreateEntryOrderActivity.this, "选择入库类型", typeList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String position) {
                        // Only the chosen type's id is kept for submission; its name is just
                        // shown.
                        InOutTypeObject inOutTypeObject = (InOutTypeObject) o;
                        inOutTypeId = inOutTypeObject.getId();
                        tvInType.setText(inOutTypeObject.getName());
                    }
                });
            }
        });
        // All per-row actions come through one child-click listener, keyed by the id of the
        // clicked child view inside the row.
        mEntryAddOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_et_procure_order_goods_count:
                        // The dialog opens with the row's current count, and confirming it
                        // recomputes the row total from the stored cost price.
                        AmountDialog amountDialog = new AmountDialog(CreateEntryOrderActivity.this, mEntryAddOrderAdapter.getItem(position).getCount(), 0);//数量
                        amountDialog.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                mEntryAddOrderAdapter.getData().get(position).setCount(amount);
                                // Both values are read back from the row after the setter, so the
                                // new count and the existing price feed the total together.
                                setGoodsAmountChange(position, mEntryAddOrderAdapter.getData().get(position).getCostPrice(), mEntryAddOrderAdapter.getData().get(position).getCount());
                                mEntryAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_et_procure_order_goods_price:
                        // A missing cost price is turned into a numeric string before it reaches
                        // the dialog.
                        String price = StringUtils.getNullOrStringNum(mEntryAddOrderAdapter.getItem(position).getCostPrice());
                        AmountDialog amountPrice = new AmountDialog(CreateEntryOrderActivity.this, price, 6);//价格
                        amountPrice.setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String amount) {
                                mEntryAddOrderAdapter.getData().get(position).setCostPrice(amount);
                                setGoodsAmountChange(position, mEntryAddOrderAdapter.getData().get(position).getCostPrice(), mEntryAddOrderAdapter.getData().get(position).getCount());
                                mEntryAddOrderAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.item_tv_procure_order_goods_del:
                        // The swipe layout is looked up before the row is removed, because
                        // afterwards the position may point at a different row or at none.
                        EasySwipeMenuLayout swipeMenu = (EasySwipeMenuLayout) mEntryAddOrderAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        mEntryAddOrderAdapter.getData().remove(position);
                        mEntryAddOrderAdapter.notifyDataSetChanged();
                        // The swipe menu is closed after the refresh so that a recycled view does
                        // not stay open on whichever row takes this place.
                        swipeMenu.resetStatus();
                        break;
                    case R.id.item_layout_procure_order_goods_details:
                        setGoodsDetails(position);
                        break;
                    case R.id.item_layout_procure_order_goods_warehouse:
                        OrderGoodObject item = mEntryAddOrderAdapter.getData().get(position);
                        //选择仓库
                        int selectWarehouse = 0;// 默认选中的仓库
                        if (!StringUtils.isEmpty(item.getStorageName())) {
                            for (int i = 0; i < mWarehouseWheelList.size(); i++) {
                                String warehouse = mWarehouseWheelList.get(i);
                                // The loop does not stop at a match, so if two warehouses share a
                                // name, the last one is preselected.
                                if (item.getStorageName().equals(warehouse)) {
                                    selectWarehouse = i;
                                }
                            }
                        }
                        new BottomWheelView(context, null, null,
                                mWarehouseWheelList, selectWarehouse).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String content, int position1) {
                                OrderGoodObject row = mEntryAddOrderAdapter.getItem(position);
                                row.setStorageName(content);
                                // position1 is the wheel index, and it is valid for warehouseBeans
                                // only because mWarehouseWheelList was built from that list in the
                                // same order.
                                row.setStorageID(warehouseBeans.get(position1).getId());
                                // Stored before the request is sent, because the location reply
                                // carries no row index and loadData uses this value to find the
                                // row.
                                selectPosition = position;
                                changeLocation(row);
                            }
                        });
                        break;
                    case R.id.item_tv_procure_order_goods_location:
                        OrderGoodObject orderGoodObject = mEntryAddOrderAdapter.getItem(position);
                        //跳转库位
                        Intent intent = new Intent(CreateEntryOrderActivity.this, OperateSelectLocationActivity.class);
                        // The location picker receives the row's warehouse and position; position
                        // comes back with result code 29 so the right row is updated.
                        intent.putExtra("storageID", orderGoodObject.getStorageID());
                        intent.putExtra("position", position);
                        intent.putExtra("type", "procure");
                        intent.putExtra("isScan", true);
                        startActivityForResult(intent, 0);
                        break;
                }
            }
        });
        mEntryAddOrderAdapter.setPopupChangeGoods(new EntryAddOrderAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String price, String count) {
                // Empty price or count is treated as zero. For example, price "2.5" and count "4"
                // give a total of 10.0, stored as the text "10.0".
                double finalPrice = Double.parseDouble(StringUtils.isEmpty(price) ? "0.00" : price);
                double finalCount = Double.parseDouble(StringUtils.isEmpty(count) ? "0" : count);
                double totalPrice = finalPrice * finalCount;
                // The price goes through a double, so "3" is stored as "3.0"; the count string is
                // kept as typed.
                mEntryAddOrderAdapter.getData().get(position).setCostPrice(finalPrice + "");
                mEntryAddOrderAdapter.getData().get(position).setCount(count);
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.HALF_UP);//四舍五入
                mEntryAddOrderAdapter.getData().get(position).setOriginalPrice(totalPrice + "");
                mEntryAddOrderAdapter.notifyDataSetChanged();
            }
        });
        /*扫码添加商品*/
        scanGoodsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The scanner starts only after the "scan" permission check passes; its result
                // returns to onActivityResult under request code 8721.
                new PermissionsMangerUtils(context, "scan", () -> {
                    ScanConfig config = new ScanConfig()
                            .setShowFlashlight(true)
                            .setShowGalary(false)
                            .setNeedRing(true);
                    ZBarCaptureActivity.launch(CreateEntryOrderActivity.this, config);
                });
            }
        });
        /*选择商品*/
        tvProcureOrderChooseGoods.setOnClickListener(view -> {
            // The rows already listed are passed to the goods picker as a serialised ArrayList,
            // which works only because the adapter's list is an ArrayList.
            List<OrderGoodObject> data = mEntryAddOrderAdapter.getData();
            Bundle bundle = new Bundle();
            bundle.putString("warehouseId", "");
            bundle.putSerializable("data", (ArrayList<OrderGoodObject>) data);
            readyGo(SelectOrderGoodsActivity.class, bundle);
        });
        /*保存*/
        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain save: the "add" reply then opens the details screen without auditing.
                isSave = false;
                save();
            }
        });
        /*保存并审核*/
        tv_order_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the confirm dialog, so it stays true even if the user
                // cancels; every later save path sets it again first.
                isSave = true;
                final MyMessageDialog myMessageDialog = new MyMessageDialog(
                        context);
                myMessageDialog.setTitle("提示");
                myMessageDialog.setMessage("确定要审核吗？");
                myMessageDialog.setYesOnclickListener("确定",
                        new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                myMessageDialog.dismiss();
                                // The dialog is dismissed before save() runs, so it is gone even
                                // when validation stops the save with a message.
                                save();
                            }
                        });
                myMessageDialog.setNoOnclickListener("取消",
                        new MyMessageDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                myMessageDialog.dismiss();
                            }
                        });
                myMessageDialog.show();
            }
        });
    }

    /**
     * Validates, gathers the form into a request map and submits it; the outcome comes back
     * asynchronously as the "add" key in loadData.
     */
    private void save() {
        // The checks run in order: an empty goods list is reported first, then a missing inbound
        // type for packages where it is required.
        if (mEntryAddOrderAdapter.getData().size() < 1) {
            Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
            return;
        }else if (AppPackageNameUtil.isT3AndL3(context) && StringUtils.isEmpty(inOutTypeId)){
            Toast.makeText(context, "请选择入库类型", Toast.LENGTH_SHORT).show();
            return;
        }
        Map map = new HashMap();
        // The time text is sent as displayed, in the same format initData sets.
        map.put("sheetTime", tvEntryOrderTime.getText().toString());
        map.put("sheetComment", etRemark.getText().toString());
        map.put("supplierID", StringUtils.isEmpty(supplierId) ? "" : supplierId);//供应商ID
        // Type 1 marks the sheet as inbound, matching the type used for the type list and the
        // audit request.
        map.put("type", 1);
        map.put("supplierName", tvSupplier.getText().toString());
        Gson gson = new Gson();
        // Every row object is sent as one JSON array string, including client-side fields such as
        // the temporary detail id set in loadGoods.
        map.put("detailList", gson.toJson(mEntryAddOrderAdapter.getData()));
        if (!StringUtils.isEmpty(inOutTypeId)) {
            map.put("inOutTypeId", inOutTypeId);
        }
        // Sending sheetID makes the same request update the loaded sheet instead of creating a new
        // one.
        if (!StringUtils.isEmpty(sheetId)) {
            map.put("sheetID", sheetId);//编辑时传
        }
        mvpPresenter.addOtherInOutSheetDetail(map);
    }

    //查询库位
    private void changeLocation(OrderGoodObject orderGoodObject) {
        Map map = new HashMap<>();
        map.put("storageID", orderGoodObject.getStorageID());
        map.put("goodsIds", orderGoodObject.getID());
        mvpPresenter.getGoodsLocationByIds(map);
    }

    /**
     * Single sink for every presenter reply; the key says which request finished, and each branch
     * updates only the state that request concerns.
     */
    @Override
    public void loadData(Object data, String key) {
        switch (key) {
            case "warehouse_list"://仓库
                // Both warehouse lists are rebuilt from the same reply, which keeps names and
                // beans in the same order.
                mWarehouseWheelList.clear();
                warehouseBeans = (List<OperateProcureWarehouseBean>) data;
                if (warehouseBeans.size() > 0) {
                    for (int i = 0; i < warehouseBeans.size(); i++) {
                        mWarehouseWheelList.add(warehouseBeans.get(i).getStorageName());
                    }
                }
                break;
            case "location_list"://库位
                List<OperateProcureSelectGoodsBean.ItemsBean> itemsBeans = (List<OperateProcureSelectGoodsBean.ItemsBean>) data;
                OrderGoodObject orderGoodObject = mEntryAddOrderAdapter.getData().get(selectPosition);
                // An empty reply clears the row's location, so a location from the previous
                // warehouse does not remain on the row.
                if (itemsBeans == null || itemsBeans.size() == 0) {
                    orderGoodObject.setLocation("");
                    orderGoodObject.setLocationId("");
                } else {
                    // Only the first location returned is applied.
                    orderGoodObject.setLocationId(itemsBeans.get(0).getLocationId());
                    orderGoodObject.setLocation(itemsBeans.get(0).getLocation());
                }
                mEntryAddOrderAdapter.notifyItemChanged(selectPosition);
                break;
            case "detail"://扫描后商品信息
                ArrayList<OrderGoodObject> goodsBeans = (ArrayList<OrderGoodObject>) data;
                // A scan that matches no goods stops here with a message, and the list is left
                // unchanged.
                if (goodsBeans == null || goodsBeans.size() == 0) {
                    Toast.makeText(context, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<OrderGoodObject> listedGoods = (ArrayList<OrderGoodObject>) mEntryAddOrderAdapter.getData();
                boolean alreadyListed = false;
                if (listedGoods.size() > 0) {
                    // Duplicates are checked only against the first returned item's ID; the loop
                    // stops at the first listed row with that ID and sets the flag.
                    for (OrderGoodObject datum : listedGoods) {
                        if (datum.getID().equals(goodsBeans.get(0).getID())) {
                            Toast.makeText(context, "该商品已存在，请勿重复添加", Toast.LENGTH_SHORT).show();
                            alreadyListed = true;
                            break;
                        } else {
                            alreadyListed = false;
                        }
                    }
                }
                if (!alreadyListed) {
                    // All returned goods are added, at the top of the list, with default count and
                    // totals.
                    loadGoods(goodsBeans);
                }
                break;
            case "add":
                // The new sheet id is kept so the audit request and the details screen both refer
                // to it.
                id = (String) data;
                if (isSave) {//保存并审核
                    // Second step of "save and audit": the saved sheet is submitted for audit, and
                    // completion arrives as "save".
                    Map map = new HashMap();
                    map.put("id", id);
                    map.put("type", 1);
                    mvpPresenter.saveInventoryFlowSheet(map);
                } else {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                    Bundle bundle = new Bundle();
                    bundle.putString("sheetId", id);
                    readyGo(EntryOrderDetailsActivity.class, bundle);
                    // The form closes once the details screen opens, so the new sheet is not
                    // submitted a second time from here.
                    finish();
                }
                break;
            case "save":
                Toast.makeText(context, "审核成功", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", id);
                readyGo(EntryOrderDetailsActivity.class, bundle);
                finish();
                break;
            case "details":
                OrderDetailObject orderDetail = (OrderDetailObject) data;
                OrderDetailObject.OtherInOutSheet sheetInfo = orderDetail.getOtherInOutSheet();
                // The loaded sheet replaces the header state; keeping supplierId and inOutTypeId
                // means a save without changes resends the same supplier and type.
                supplierId = sheetInfo.getSupplierID();
                tvSupplier.setText(StringUtils.getNullOrString(sheetInfo.getSupplierName()));
                tvInType.setText(StringUtils.getNullOrString(sheetInfo.getInOutTypeName()));
                inOutTypeId = StringUtils.getNullOrString(sheetInfo.getInOutTypeId());
                tvEntryOrderTime.setText(sheetInfo.getCreateTime());
                etRemark.setText(sheetInfo.getComment());
                ArrayList<OrderGoodObject> goodsRows = orderDetail.getOtherInOutDetail();
                // The loaded rows replace the whole list instead of being added to it.
                mEntryAddOrderAdapter.setNewData(goodsRows);
                break;
            case "type":
                // Stored for the inbound-type dialog; this request's answer never changes the
                // screen directly.
                typeList = (ArrayList<InOutTypeObject>) data;
                break;
            default:
                break;
        }
    }

    @Override
    public void loadFail(String data, String key) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 8721 carries scanner results; every other request is told apart only by its
        // result code below.
        if (requestCode == 8721) {//扫码返回
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null) {
                        Bundle bundle = data.getExtras();

                        // 识别后返回的扫描结果
                        String scanResult = bundle.getString("extra_string");
                        Map<String, String> map = new HashMap();
                        map.put("scanCode", scanResult);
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
            // RESULT_OK here is the supplier picker's reply.
            if (resultCode == RESULT_OK) {//回传有数据
                supplierId = data.getStringExtra("supplierId");
                String supplierName = data.getStringExtra("supplierName");
                tvSupplier.setText(supplierName);
            } else if (resultCode == 29) {//回传有数据
                int position = data.getIntExtra("position", 0);
                String location = data.getStringExtra("location");
                String locationId = data.getStringExtra("locationID");
                // The stored position is used as sent, so the row must still be at that index when
                // the picker returns.
                OrderGoodObject itemData = mEntryAddOrderAdapter.getItem(position);
                itemData.setLocation(location);
                itemData.setLocationId(locationId);
                mEntryAddOrderAdapter.notifyItemChanged(position);
            } else if (resultCode == 300) {//回传有数据
                List<OrderGoodObject> pickedGoods = (List<OrderGoodObject>) data.getSerializableExtra("goods_data");
                loadGoods(pickedGoods);
            }
        }
    }
    /**
     * Sends a scanned code for lookup; the goods come back as "detail" in loadData.
     */
    public void queryGoodsByCode(Map map) {
        mvpPresenter.queryOrderGoodsInfoByGoodsCode(map);
    }

    /**
     * Prepares rows for new goods and inserts them at the top of the list: each gets count "1", a
     * zero price when none is set, an empty comment and a fresh random temporary detail id.
     */
    private void loadGoods(List<OrderGoodObject> data) {
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                OrderGoodObject goodObject = data.get(i);
                goodObject.setCount("1");
                // Only the total uses this zero fallback; the row's own cost price is written back
                // unchanged, so it can stay empty.
                String price = StringUtils.isEmpty(goodObject.getCostPrice())?"0":goodObject.getCostPrice();//成本价
                data.get(i).setCostPrice(goodObject.getCostPrice());
                data.get(i).setLastPurchasePrice(StringUtils.getNullOrStringNum(goodObject.getLastPurchasePrice()));
                data.get(i).setComment("");
                BigDecimal bigDecPrice = new BigDecimal(price);//原价
                BigDecimal bigDecCount = new BigDecimal(StringUtils.getNullOrStringNum(goodObject.getCount()));
                // With count fixed at 1 the total equals the price; for example, cost price "12.5"
                // gives 12.5 × 1, which is then formatted by CommonUtils.getDecimalFormat.
                BigDecimal total = bigDecPrice.multiply(bigDecCount);
                data.get(i).setOriginalPrice(CommonUtils.getDecimalFormat(total + ""));
                // A random UUID gives each new row its own temporary id before the server has
                // assigned one.
                data.get(i).setTmpOtherInOutDetailID(UUID.randomUUID().toString());
            }
        }
        //刷新列表
        mEntryAddOrderAdapter.addData(0, data);
    }

    /**
     * Recomputes one row after a dialog edit: empty values count as zero, the price is normalised
     * through a double and the total is written as unrounded double text. For example, "2.5" and
     * "3" give "7.5".
     */
    private void setGoodsAmountChange(int pos, String costPrice, String count) {
        double finalPrice = Double.parseDouble(StringUtils.isEmpty(costPrice) ? "0.00" : costPrice);
        double finalCount = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
        mEntryAddOrderAdapter.getData().get(pos).setCostPrice(finalPrice + "");
        mEntryAddOrderAdapter.getData().get(pos).setCount(count);
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
        df.setRoundingMode(RoundingMode.HALF_UP);//四舍五入
        mEntryAddOrderAdapter.getData().get(pos).setOriginalPrice((finalPrice * finalCount) + "");
    }

    //成本价变更监听
    private TextWatcher PurchasePriceTextWatcher;
    //数量变更监听
    private TextWatcher PurchaseCountTextWatcher;
    //原价变更监听
    private TextWatcher PurchaseAmountTextWatcher;

    /**
     * Opens a bottom popup for one row where price, count and amount stay linked: editing price or
     * count recomputes the amount, and editing the amount recomputes the price. Only OK writes the
     * values back to the row.
     */
    private void setGoodsDetails(int position) {

        // Dims the activity window while the popup is open; the dismiss listener restores full
        // opacity.
        bgAlpha(0.5f);   //0.0-1.0
        View contentview = View.inflate(this, R.layout.popup_entry_goods_details, null);

        TextView tv_popup_details_code = contentview.findViewById(R.id.tv_popup_details_code);
        TextView tv_popup_details_name = contentview.findViewById(R.id.tv_popup_details_name);
        EditText et_popup_details_price = contentview.findViewById(R.id.et_popup_details_price);
        EditText et_popup_details_count = contentview.findViewById(R.id.et_popup_details_count);
        EditText et_popup_details_amount = contentview.findViewById(R.id.et_popup_details_amount);
        EditText et_popup_details_remark = contentview.findViewById(R.id.et_popup_details_remark);
        final TextView tv_popup_details_cancel = contentview.findViewById(R.id.tv_popup_details_cancel);
        final TextView tv_popup_details_ok = contentview.findViewById(R.id.tv_popup_details_ok);

        OrderGoodObject data = mEntryAddOrderAdapter.getData().get(position);
        tv_popup_details_code.setText(StringUtils.getNullOrString(data.getGoodsCode()));
        tv_popup_details_name.setText(StringUtils.getNullOrString(data.getGoodsName()));
        // The price and amount fields get numeric fallback strings, and the count field gets a
        // plain fallback.
        String price = StringUtils.getNullOrStringNum(data.getCostPrice());
        String amount = StringUtils.getNullOrStringNum(data.getOriginalPrice());
        et_popup_details_price.setText(price);
        et_popup_details_count.setText(StringUtils.getNullOrString(data.getCount()));
        et_popup_details_amount.setText(amount);
        // Changing the price sets amount = price × count, for example 2.5 × 4 = 10.0.
        PurchasePriceTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//内容改变
                // The amount watcher is detached before this watcher writes the amount; otherwise
                // that write would start the amount-to-price calculation and the fields would keep
                // rewriting each other.
                et_popup_details_amount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {//改变完成
                String text = s.toString().trim();
                // A lone decimal point cannot be parsed as a number, so no calculation happens
                // until more is typed.
                if ((text.length() == 1) && (text.equals("."))) {//只输入小数点
                    return;
                }
                //更改金额
                double price = Double.parseDouble(StringUtils.getNullOrStringNum(et_popup_details_price.getText().toString().trim()));
                // A count that is only "." is read as 0 here, so the amount becomes 0 rather than
                // a parse failure.
                double count = Double.parseDouble(StringUtils.getNullOrStringNum(".".equals(et_popup_details_count.getText().toString().trim()) ? "0" : et_popup_details_count.getText().toString().trim()));
                double amount = price * count;
                et_popup_details_amount.setText(amount + "");
                //添加监听
                et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
        // Same linkage as the price watcher, run when the count is edited.
        PurchaseCountTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//内容改变
                et_popup_details_amount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {//改变完成
                String text = s.toString().trim();
                if ((text.length() == 1) && (text.equals("."))) {//只输入小数点
                    return;
                }
                //更改金额
                double price = Double.parseDouble(StringUtils.getNullOrStringNum(et_popup_details_price.getText().toString().trim()));
                double count = Double.parseDouble(StringUtils.getNullOrStringNum(et_popup_details_count.getText().toString().trim()));
                double amount = price * count;
                et_popup_details_amount.setText(amount + "");
                //添加监听
                et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
        // Changing the amount sets price = amount ÷ count. For example, amount 10 and count 4 give
        // price 2.5; an empty count is read as 1.
        PurchaseAmountTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//内容改变
                // The price watcher is detached so that writing the derived price does not
                // recompute the amount from it.
                et_popup_details_price.removeTextChangedListener(PurchasePriceTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {//改变完成
                String text = s.toString().trim();
                if ((text.length() == 1) && (text.equals("."))) {//只输入小数点
                    return;
                }
                //更改单价
                double count = 1;//默认1
                if (!et_popup_details_count.getText().toString().trim().isEmpty()) {
                    // A zero count would make the division fail, so it is replaced by 1 and the
                    // field is rewritten to "1.0".
                    if (Double.valueOf(et_popup_details_count.getText().toString().trim()) == 0.0) {
                        count = 1.0;
                        et_popup_details_count.setText(count + "");
                    } else {
                        count = Double.valueOf(et_popup_details_count.getText().toString().trim());
                    }
                }
                // An empty amount leaves the price as it is.
                if (!et_popup_details_amount.getText().toString().trim().isEmpty()) {
                    double price = Double.valueOf(et_popup_details_amount.getText().toString().trim());
                    et_popup_details_price.setText(price / count + "");
                }
                //添加监听
                et_popup_details_price.addTextChangedListener(PurchasePriceTextWatcher);
            }
        };

        et_popup_details_price.addTextChangedListener(PurchasePriceTextWatcher);
        et_popup_details_count.addTextChangedListener(PurchaseCountTextWatcher);
        et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);

        // The popup fills the full width and 80% of the screen height; on a 2000-pixel screen that
        // is 1600 pixels.
        int screenHeight = ScreenUtils.getScreenHeight();
        int height = (int) (screenHeight * 0.8);
        final PopupWindow mPopupWindow = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        // A background drawable is set along with focusability, so the popup can take keyboard
        // input for its fields.
        ColorDrawable dw = new ColorDrawable();
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setFocusable(true);
        // 设置popWindow的显示和消失动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(contentview, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Empty fields are saved as zero, and price and count are stored as double text,
                // so "4" becomes "4.0".
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                mEntryAddOrderAdapter.getData().get(position).setCostPrice(price + "");
                mEntryAddOrderAdapter.getData().get(position).setCount(count + "");
                DecimalFormat df = new DecimalFormat("#.00");
                df.setRoundingMode(RoundingMode.HALF_UP);//四舍五入
                // The amount is stored exactly as shown in the field, so it may differ from price
                // × count if the user edited it directly.
                mEntryAddOrderAdapter.getData().get(position).setOriginalPrice(et_popup_details_amount.getText().toString());
                mEntryAddOrderAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                // Only the edited row is redrawn; the new values reach the server on the next
                // save.
                mEntryAddOrderAdapter.notifyItemChanged(position);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the opacity of the whole activity window, from 0.0 to 1.0; it is used to dim the screen
     * behind the popup.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // Notice type 22 carries goods picked elsewhere, each with a count and a qty. They are
        // appended to the current rows, with the total worth computed from count × cost price.
        if (notice.type == 22) {
            ArrayList<OrderGoodObject> pickedGoods = (ArrayList<OrderGoodObject>) notice.content;
            Log.i("json1", new Gson().toJson(pickedGoods));

            List<OrderGoodObject> data = mEntryAddOrderAdapter.getData();
            ArrayList<GoodBathcPriceObject> goodBathcList = new ArrayList<>();
            ArrayList<String> removeList = new ArrayList<>();
            for (OrderGoodObject datum : pickedGoods) {
                // Both values are parsed without a fallback, so every picked item must carry
                // numeric count and qty strings.
                BigDecimal count = new BigDecimal(datum.getCount());
                BigDecimal qty = new BigDecimal(datum.getQty());
                // count − qty is taken as the gifted quantity; for example, count 5 and qty 3 give
                // 2. The same field is overwritten below with the full total.
                datum.setOriginalPrice(count.subtract(qty) + "");//赠送
                GoodBathcPriceObject goodBathcPriceObject = new GoodBathcPriceObject();
                goodBathcPriceObject.setGoodsId(datum.getID());
                goodBathcPriceObject.setLossQty(count.subtract(qty) + "");//赠送
                goodBathcList.add(goodBathcPriceObject);//批次缺省信息
                removeList.add(datum.getID());
                //订货单价
                BigDecimal costPrice = new BigDecimal(StringUtils.getNullOrStringNum(datum.getCostPrice()));//开始价格
                BigDecimal totalPrice = count.multiply(costPrice);//入库金额
                BigDecimal sendMoney = count.subtract(qty).multiply(costPrice);//赠送金额
                datum.setCostPrice(costPrice + "");
                // The total uses the full count, gift included; for example, count 5 at price 2.5
                // gives 12.5.
                datum.setOriginalPrice(totalPrice + "");
                // Rows are appended to the adapter's own list, after the existing ones, without
                // the duplicate check used for scanned goods.
                data.add(datum);
            }
            // The updated list is handed back to the adapter so that the added rows are shown.
            mEntryAddOrderAdapter.setNewData(data);
        }
    }
}

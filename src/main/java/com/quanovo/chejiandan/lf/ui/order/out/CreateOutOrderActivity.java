/*
 * Builds a new outbound stock sheet or edits an existing one. Goods rows are held in an
 * OutAddOrderAdapter list and edited in place through dialogs, a warehouse wheel and a details
 * popup, and the whole list is sent as JSON by addDetail. Every request goes through mvpPresenter,
 * and its answer comes back later in loadData, keyed by an action string such as "warehouse_list",
 * "type", "details", "detail", "location_list", "add" or "save". Goods enter from a barcode scan
 * (onActivityResult), from an erpId extra, or from a RxBus notice of type 22. The isSave flag and
 * the id returned by "add" decide whether saving ends on the details screen at once or first runs
 * the audit request.
 */
package com.quanovo.chejiandan.lf.ui.order.out;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.quanovo.chejiandan.bean.OperateProcureSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateProcureWarehouseBean;
import com.quanovo.chejiandan.bean.operate.GoodBathcPriceObject;
import com.quanovo.chejiandan.lf.adapter.order.out.OutAddOrderAdapter;
import com.quanovo.chejiandan.lf.bean.order.InOutTypeObject;
import com.quanovo.chejiandan.lf.bean.order.OrderDetailObject;
import com.quanovo.chejiandan.lf.bean.order.OrderGoodObject;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.order.SelectInOutTypeDialog;
import com.quanovo.chejiandan.lf.dialog.transfer.UserListDialog;
import com.quanovo.chejiandan.lf.persenter.OrderPresenter;
import com.quanovo.chejiandan.lf.ui.order.entry.SelectOrderGoodsActivity;
import com.quanovo.chejiandan.lf.utils.AppPackageNameUtil;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.rx.Notice;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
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
 * Activity that also acts as the presenter's ILoadView, so server answers reach it through
 * loadData and loadFail.
 */
public class CreateOutOrderActivity extends BaseMvpActivity<OrderPresenter> implements ILoadView {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_out_type)
    TextView tvOutType;
    @BindView(R.id.tv_relevant_person)
    TextView tvRelevantPerson;
    @BindView(R.id.tv_entry_order_time)
    TextView tvEntryOrderTime;
    @BindView(R.id.tv_remark_must)
    TextView tvMust;
    @BindView(R.id.et_order_remark)
    EditText etRemark;
    /**
     * Storage names in the same order as warehouseBeans, so an index picked on the wheel also
     * indexes warehouseBeans.
     */
    private List<String> mWarehouseWheelList = new ArrayList<>();
    private List<OperateProcureWarehouseBean> warehouseBeans = new ArrayList<>();
    private OutAddOrderAdapter mOutAddOrderAdapter;
    private int selectPosition = 0;
    /**
     * Row whose warehouse was changed last; the "location_list" answer writes into it. It stays
     * null until a warehouse is picked.
     */
    private OrderGoodObject selectGood;
    /**
     * These watchers are fields rather than locals so that each one can remove and re-add the
     * others. They are rebuilt every time the details popup opens.
     */
    private TextWatcher PurchasePriceTextWatcher;
    private TextWatcher PurchaseCountTextWatcher;
    private TextWatcher PurchaseAmountTextWatcher;
    /**
     * Chooses what follows the "add" answer: false opens the details screen, true sends the audit
     * request first.
     */
    private boolean isSave = false;
    /**
     * A non-empty value means an existing sheet is being edited; it is loaded in initData and sent
     * back as sheetID.
     */
    private String sheetId = "";   //出库单id
    private String erpID = "";
    /**
     * Sheet id returned by the "add" answer. When no sheetId was passed in, a later addDetail
     * sends it as sheetID.
     */
    private String id = "";
    private ArrayList<InOutTypeObject> typeList;
    /**
     * Id of the chosen out type; empty means none has been chosen. Builds that pass isT3AndL3
     * refuse to save without it.
     */
    private String inOutTypeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_out_order_add_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both keys are optional; a missing key leaves the empty default, which turns off the edit
        // load or the erpId lookup.
        if (extras.containsKey("sheetId"))
            sheetId = extras.getString("sheetId");

        if (extras.containsKey("erpId"))
            erpID = extras.getString("erpId");
    }

    @Override
    protected void initData() {
        // The required-remark marker is only shown on builds that pass isT3AndL3; addDetail checks
        // the same condition.
        if (AppPackageNameUtil.isT3AndL3(context)) {
            tvMust.setVisibility(View.VISIBLE);
        }
        // Default sheet time is now, in the same "yyyy-MM-dd HH:mm:ss" text that addDetail sends
        // as sheetTime. Loading an existing sheet replaces it with the stored createTime.
        tvEntryOrderTime.setText(TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; later code adds rows through getData(), addData and
        // setNewData.
        mOutAddOrderAdapter = new OutAddOrderAdapter(R.layout.item_out_add_order, null);
        recyclerViewGoods.setAdapter(mOutAddOrderAdapter);

        // The requests below are sent together and may be answered in any order. The warehouse
        // wheel stays empty until "warehouse_list" arrives, and the type dialog shows a toast
        // until "type" arrives.
        getWarehouseData();
        getTypeList();

        // Editing: the stored header and rows come back under the "details" action.
        if (!StringUtils.isEmpty(sheetId)) {
            Map params = new HashMap();
            params.put("id", sheetId);
            mvpPresenter.listOtherInOutSheetDetail(params, true);
        }

        // The goods looked up by erpId come back under "detail", the same path as a scanned code.
        if (!StringUtils.isEmpty(erpID))
            queryGoodsInfoByErpID();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this, this);
    }

    /**
     * 仓库列表
     */
    private void getWarehouseData() {
        mvpPresenter.queryOperateProcureWarehouse();
    }

    /**
     * 类型列表
     */
    private void getTypeList() {
        Map map = new HashMap();
        // "2" is the same type value that addDetail and the audit request send for this sheet.
        map.put("type", "2");
        mvpPresenter.otherInOutSheetAllTypeList(map, false);
    }

    @Override
    protected void setListener() {
        super.setListener();
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One listener serves every child view of a row; the view id picks the action.
        mOutAddOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGoodObject orderGoodObject;
                switch (view.getId()) {
                    case R.id.item_tv_procure_order_goods_del:
                        // The swipe layout is looked up while position still points at the row
                        // being removed, so its open menu can be closed afterwards.
                        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) mOutAddOrderAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        mOutAddOrderAdapter.getData().remove(position);
                        mOutAddOrderAdapter.notifyDataSetChanged();
                        easySwipeMenuLayout.resetStatus();
                        break;
                    case R.id.item_et_procure_order_goods_count:
                        // The chosen count is stored, then the amount is recomputed from the row's
                        // cost price and new count before the list is redrawn.
                        new AmountDialog(CreateOutOrderActivity.this, mOutAddOrderAdapter.getItem(position).getCount(), 0)
                                .setAmount(new AmountDialog.AmountInterface() {
                                    @Override
                                    public void setAmount(String amount) {
                                        mOutAddOrderAdapter.getData().get(position).setCount(amount);
                                        setGoodsAmountChange(position, mOutAddOrderAdapter.getData().get(position).getCostPrice(), mOutAddOrderAdapter.getData().get(position).getCount());
                                        mOutAddOrderAdapter.notifyDataSetChanged();
                                    }
                                });
                        break;
                    case R.id.item_et_procure_order_goods_price:
                        // Same flow as the count case, but the cost price is replaced and the
                        // amount is recomputed from it.
                        new AmountDialog(CreateOutOrderActivity.this, mOutAddOrderAdapter.getItem(position).getCostPrice(), 6)
                                .setAmount(new AmountDialog.AmountInterface() {
                                    @Override
                                    public void setAmount(String amount) {
                                        mOutAddOrderAdapter.getData().get(position).setCostPrice(amount);
                                        setGoodsAmountChange(position, mOutAddOrderAdapter.getData().get(position).getCostPrice(), mOutAddOrderAdapter.getData().get(position).getCount());
                                        mOutAddOrderAdapter.notifyDataSetChanged();
                                    }
                                });
                        break;
                    case R.id.item_layout_procure_order_goods_warehouse:
                        orderGoodObject = mOutAddOrderAdapter.getData().get(position);
                        // Starts the wheel on the row's current warehouse. The index stays 0 when
                        // the row has no name or no name matches; with duplicate names the last
                        // match wins.
                        int selectWarehouse = 0;
                        if (!StringUtils.isEmpty(orderGoodObject.getStorageName())) {
                            for (int i = 0; i < mWarehouseWheelList.size(); i++) {
                                String name = mWarehouseWheelList.get(i);
                                if (orderGoodObject.getStorageName().equals(name)) {
                                    selectWarehouse = i;
                                }
                            }
                        }
                        new BottomWheelView(context, null, null, mWarehouseWheelList, selectWarehouse)
                                .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                                    @Override
                                    public void ok(String text, int position1) {
                                        OrderGoodObject orderGoodObject = mOutAddOrderAdapter.getItem(position);
                                        orderGoodObject.setStorageName(text);
                                        // position1 is the wheel index, and it lines up with
                                        // warehouseBeans because both lists are filled in the same
                                        // loop.
                                        OperateProcureWarehouseBean bean = warehouseBeans.get(position1);
                                        orderGoodObject.setStorageID(bean.getId());
                                        // Record the row before the request goes out, because the
                                        // "location_list" response carries no row of its own and
                                        // reads selectGood.
                                        selectPosition = position;
                                        selectGood = orderGoodObject;
                                        // A new warehouse means the row's location must be fetched
                                        // again; the answer arrives as "location_list".
                                        changeLocation(orderGoodObject);
                                    }
                                });
                        break;
                    case R.id.item_layout_procure_order_goods_details:
                        setGoodsDetails(position);
                        break;
                }
            }
        });

        // Called from the adapter's own price or count editor. An empty price counts as 0, and the
        // count is stored exactly as typed. For example, price "3" and count "2" store costPrice
        // "3.0" and originalPrice "6.0".
        mOutAddOrderAdapter.setPopupChangeGoods(new OutAddOrderAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String price, String count) {
                double goodsPrice = Double.valueOf(StringUtils.isEmpty(price) ? "0.00" : price);
                double goodsCount = Double.valueOf(StringUtils.isEmpty(count) ? "0" : count);
                double goodsTotalPrice = goodsPrice * goodsCount;
                mOutAddOrderAdapter.getData().get(position).setCostPrice(goodsPrice + "");
                mOutAddOrderAdapter.getData().get(position).setCount(count);
                DecimalFormat df = new DecimalFormat("#.00");  //保留两位小数
                df.setRoundingMode(RoundingMode.HALF_UP);
                mOutAddOrderAdapter.getData().get(position).setOriginalPrice(goodsTotalPrice + "");
                mOutAddOrderAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Recomputes a row's amount as price × count, reading an empty value as zero. Results are
     * stored as double strings: price "2.5" and count "4" give costPrice "2.5" and originalPrice
     * "10.0". Callers must notify the adapter afterwards. Text that is not a number makes
     * Double.valueOf throw NumberFormatException.
     */
    private void setGoodsAmountChange(int postion, String price, String count) {
        double goodsPrice = Double.valueOf(StringUtils.isEmpty(price) ? "0.00" : price);
        double goodsCount = Double.valueOf(StringUtils.isEmpty(count) ? "0.00" : count);
        double goodsTotalPrice = goodsPrice * goodsCount;
        mOutAddOrderAdapter.getData().get(postion).setCostPrice(goodsPrice + "");
        mOutAddOrderAdapter.getData().get(postion).setCount(count);
        DecimalFormat df = new DecimalFormat("0.00");  //保留两位小数
        df.setRoundingMode(RoundingMode.HALF_UP);
        mOutAddOrderAdapter.getData().get(postion).setOriginalPrice(goodsTotalPrice + "");
    }

    /**
     * Repeated taps on the same view id are dropped by NoDoubleClickUtils before any action runs.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.txt_scan_goods:
                // The scanner opens only after the permission check passes; its result is handled
                // in onActivityResult.
                new PermissionsMangerUtils(context, "scan", () ->
                        ZBarCaptureActivity.launch(this, new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true)));
                break;
            case R.id.tv_select_goods:
                //选商品
                ArrayList<OrderGoodObject> goods = (ArrayList<OrderGoodObject>) mOutAddOrderAdapter.getData();
                String warehouseId = "";
                Bundle bundle = new Bundle();
                bundle.putString("warehouseId", warehouseId);
                bundle.putSerializable("data", goods);
                readyGo(SelectOrderGoodsActivity.class, bundle);
                break;
            case R.id.tv_out_type:
                // typeList stays null until the "type" answer arrives, and an empty answer also
                // blocks the dialog.
                if (typeList == null || typeList.size() < 1) {
                    Toast.makeText(context, "暂无出库类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                new SelectInOutTypeDialog(context, CreateOutOrderActivity.this, "选择出库类型", typeList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object t, String msg) {
                        InOutTypeObject inOutType = (InOutTypeObject) t;
                        inOutTypeId = inOutType.getId();
                        tvOutType.setText(inOutType.getName());
                    }
                });
                break;
            case R.id.tv_relevant_person:
                // Only the user's name is kept; addDetail sends it as relevantPerson.
                new UserListDialog(context, CreateOutOrderActivity.this, true, "领料人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object t, String msg) {
                        IndexAbleLayoutUserBean userBean = (IndexAbleLayoutUserBean) t;
                        tvRelevantPerson.setText(userBean.getName());
                    }
                });
                break;
            case R.id.txt_save:
                //保存
                isSave = false;
                // Plain save: isSave is cleared first, so the "add" answer goes straight to the
                // details screen.
                addDetail();
                break;
            case R.id.tv_order_save:
                //保存并审核
                isSave = true;
                MyMessageDialog myMessageDialog = new MyMessageDialog(this);
                myMessageDialog.setTitle("提示");
                myMessageDialog.setMessage("确定要审核吗？");
                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.dismiss();
                        addDetail();
                    }
                });
                myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        myMessageDialog.dismiss();
                    }
                });
                myMessageDialog.show();

                break;
            case R.id.tv_entry_order_time:
                // The picker writes into the text view, and addDetail reads that text back.
                TimerDialogUtil.showDateAccurateSeconds(context, tvEntryOrderTime);
                break;

        }
    }

    //新增/修改
    private void addDetail() {
        // Checks that at least one row exists and, on T3/L3 builds, that an out type is chosen. It
        // then sends header fields plus all rows as one JSON string; the answer returns as "add".
        if (mOutAddOrderAdapter.getData().size() < 1) {
            Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
            return;
        }

        if (AppPackageNameUtil.isT3AndL3(context) && StringUtils.isEmpty(inOutTypeId)) {
            Toast.makeText(context, "请选择出库类型", Toast.LENGTH_SHORT).show();
            return;
        }

        Map map = new HashMap();
        map.put("sheetTime", tvEntryOrderTime.getText().toString());
        map.put("sheetComment", etRemark.getText().toString());  //单据描述
        map.put("type", 2);
        map.put("customerName", etName.getText().toString());  //客户名称
        map.put("relevantPerson", tvRelevantPerson.getText().toString());
        // Gson serialises every row field, including the temporary row ids set in loadGoods.
        map.put("detailList", new Gson().toJson(mOutAddOrderAdapter.getData()));
        if (!StringUtils.isEmpty(inOutTypeId))
            map.put("inOutTypeId", inOutTypeId);
        // sheetID comes from the sheet opened for editing first, and only otherwise from the id
        // returned by an earlier save on this screen.
        if (!StringUtils.isEmpty(sheetId))
            map.put("sheetID", sheetId);
        if (StringUtils.isEmpty(sheetId) && !StringUtils.isEmpty(id))
            map.put("sheetID", id);

        mvpPresenter.addOtherInOutSheetDetail(map);
    }

    /**
     * Asks for the goods' location in the newly picked storage; the answer is applied to
     * selectGood.
     */
    private void changeLocation(OrderGoodObject orderGoodObject) {
        Map map = new HashMap();
        map.put("storageID", orderGoodObject.getStorageID());
        map.put("goodsIds", orderGoodObject.getID());
        mvpPresenter.getGoodsLocationByIds(map);
    }

    @Override
    public void loadFail(String errorCode, String errorMsg) {

    }

    @Override
    public void loadData(Object data, String action) {
        // Each action names the request the answer belongs to; unknown actions are ignored.
        switch (action) {
            case "warehouse_list":
                // The names are rebuilt on each answer and warehouseBeans is replaced, so wheel
                // indexes and bean indexes stay matched.
                mWarehouseWheelList.clear();
                warehouseBeans = (List<OperateProcureWarehouseBean>) data;
                if (warehouseBeans.size() > 0)
                    for (int i = 0; i < warehouseBeans.size(); i++) {
                        OperateProcureWarehouseBean warehouse = warehouseBeans.get(i);
                        mWarehouseWheelList.add(warehouse.getStorageName());
                    }
                break;
            case "location_list":
                List<OperateProcureSelectGoodsBean.ItemsBean> locationList = (List<OperateProcureSelectGoodsBean.ItemsBean>) data;

                // The answer is written into the row object recorded when the warehouse was
                // picked, wherever that row now sits in the list.
                OrderGoodObject orderGoodObject = selectGood;

                // An empty answer clears the row's location fields; otherwise only the first entry
                // is used.
                if (locationList == null || locationList.size() == 0) {
                    orderGoodObject.setLocation("");
                    orderGoodObject.setLocationId("");
                    orderGoodObject.setDefaultQty("");
                } else {
                    orderGoodObject.setLocationId(locationList.get(0).getLocationId());
                    orderGoodObject.setLocation(locationList.get(0).getLocation());
                    orderGoodObject.setDefaultQty(locationList.get(0).getDefaultQty());
                }

                mOutAddOrderAdapter.notifyDataSetChanged();
                break;
            case "detail":
                // Answer to a scan or erpId lookup. Only the first returned good is compared by ID
                // with the rows already present; when it is new, every returned good is added.
                ArrayList<OrderGoodObject> orderGoodObjects = (ArrayList<OrderGoodObject>) data;
                if (orderGoodObjects == null || orderGoodObjects.size() == 0) {
                    Toast.makeText(context, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }

                boolean isExisted = false;
                List<OrderGoodObject> localGoodsList = mOutAddOrderAdapter.getData();
                if (localGoodsList.size() > 0)
                    for (OrderGoodObject localGood : localGoodsList)
                        if (localGood.getID().equals(orderGoodObjects.get(0).getID())) {
                            Toast.makeText(context, "该商品已存在，请勿重复添加", Toast.LENGTH_SHORT).show();
                            isExisted = true;
                            break;
                        }
                if (!isExisted)
                    loadGoods(orderGoodObjects);
                break;
            case "type":
                typeList = (ArrayList<InOutTypeObject>) data;
                break;
            case "details":
                // Fills the header and replaces all rows with the stored sheet, including the
                // chosen out type id that addDetail resends.
                OrderDetailObject orderDetailObject = (OrderDetailObject) data;
                OrderDetailObject.OtherInOutSheet otherInOutSheet = orderDetailObject.getOtherInOutSheet();
                tvEntryOrderTime.setText(otherInOutSheet.getCreateTime());
                etRemark.setText(otherInOutSheet.getComment());
                etName.setText(otherInOutSheet.getCustomerName());
                tvRelevantPerson.setText(otherInOutSheet.getRelevantPerson());
                tvOutType.setText(otherInOutSheet.getInOutTypeName());
                inOutTypeId = otherInOutSheet.getInOutTypeId();

                ArrayList<OrderGoodObject> otherInOutDetail = orderDetailObject.getOtherInOutDetail();
                for (OrderGoodObject orderGood : otherInOutDetail) {
                    // ID is overwritten with goodsID, because the duplicate check and
                    // changeLocation use getID() as the goods id.
                    orderGood.setID(orderGood.getGoodsID());
                }
                mOutAddOrderAdapter.setNewData(otherInOutDetail);
                break;
            case "add":   //新增/，修改
                // The id is kept so the audit request, the details screen and any later addDetail
                // can use it.
                id = ((String) data);
                if (isSave) {
                    Map params = new HashMap();
                    params.put("id", id);
                    params.put("type", 2);
                    // Audit runs only after the save returns an id; its answer comes back as
                    // "save".
                    mvpPresenter.saveInventoryFlowSheet(params);//保存并审核
                } else {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();

                    Bundle bundle = new Bundle();
                    bundle.putString("sheetId", id);
                    readyGo(OutOrderDetailsActivity.class, bundle);
                    finish();
                }
                break;
            case "save":
                // Audit finished; the screen is replaced by the details of the sheet saved under
                // id.
                Toast.makeText(context, "审核成功", Toast.LENGTH_SHORT).show();

                Bundle bundle = new Bundle();
                bundle.putString("sheetId", id);
                readyGo(OutOrderDetailsActivity.class, bundle);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scan result: the scanned text is read from the "extra_string" extra and looked up as
        // scanCode.
        if (requestCode == 8721) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        String result = data.getExtras().getString("extra_string");
                        Map map = new HashMap();
                        map.put("scanCode", result);
                        queryGoodsByCode(map);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        // This check runs for every result, whatever the request code. Result code 29 carries a
        // row position, which defaults to 0, plus a location to store on that row.
        switch (resultCode) {
            case 29:
                int position = data.getIntExtra("position", 0);
                String location = data.getStringExtra("location");
                String locationId = data.getStringExtra("locationID");

                OrderGoodObject row = mOutAddOrderAdapter.getItem(position);
                row.setLocation(location);
                row.setLocationId(locationId);
                mOutAddOrderAdapter.notifyItemChanged(position);
                break;
        }
    }

    /**
     * 扫码查询商品
     *
     * @param map
     */
    public void queryGoodsByCode(Map map) {
        mvpPresenter.queryOrderGoodsInfoByGoodsCode(map);
    }

    /**
     * 根据erpID查询商品
     */
    public void queryGoodsInfoByErpID() {
        Map map = new HashMap();
        map.put("erpID", erpID);
        mvpPresenter.queryGoodsInfoByErpID(map);
    }

    /**
     * Prepares looked-up goods as new rows: count "1", remark cleared, and amount = cost price × 1
     * with an empty cost price read as "0". For example, cost "12.5" gives amount
     * CommonUtils.getDecimalFormat("12.5"). Each row gets a random temporary id, and the batch is
     * inserted at the top of the list.
     */
    private void loadGoods(List<OrderGoodObject> goods) {
        if (goods != null && !goods.isEmpty()) {
            OrderGoodObject good;
            for (int i = 0; i < goods.size(); i++) {
                good = goods.get(i);
                good.setCount("1");  //出库默认为1
                String goodsCostPrice = "0";
                goodsCostPrice = !StringUtils.isEmpty(good.getCostPrice()) ? good.getCostPrice() : "0";
                goods.get(i).setCostPrice(good.getCostPrice());
                // An empty last purchase price is normalised through getNullOrStringNum, so the
                // value sent in the JSON is numeric text.
                goods.get(i).setLastPurchasePrice(StringUtils.getNullOrStringNum(good.getLastPurchasePrice()));
                goods.get(i).setComment("");
                //计算原金额 (成本价*数量)
                BigDecimal costPrice = new BigDecimal(goodsCostPrice);
                BigDecimal amount = costPrice.multiply(new BigDecimal(StringUtils.getNullOrStringNum(good.getCount())));//计算出数量乘以单价的金额

                goods.get(i).setOriginalPrice(CommonUtils.getDecimalFormat("" + amount));
                goods.get(i).setTmpOtherInOutDetailID(UUID.randomUUID().toString());
            }
        }
        mOutAddOrderAdapter.addData(0, goods);
    }

    /**
     * Opens a bottom popup for one row. The price field is disabled, so only the count and amount
     * fields can be edited by the user. The three watchers keep amount = price × count and price =
     * amount ÷ count in step. Each watcher detaches the opposite one before it writes, so one edit
     * does not bounce between the fields.
     */
    private void setGoodsDetails(int postion) {
        // The window is dimmed while the popup is open, and the dismiss listener restores it.
        bgAlpha(0.5f);
        View view = View.inflate(CreateOutOrderActivity.this, R.layout.popup_entry_goods_details, null);
        //填充数据
        TextView tv_details_code = view.findViewById(R.id.tv_popup_details_code);
        TextView tv_details_name = view.findViewById(R.id.tv_popup_details_name);
        EditText et_popup_details_price = view.findViewById(R.id.et_popup_details_price);
        EditText et_popup_details_count = view.findViewById(R.id.et_popup_details_count);
        EditText et_popup_details_amount = view.findViewById(R.id.et_popup_details_amount);
        final EditText et_popup_details_remark = view.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_details_cancel = view.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = view.findViewById(R.id.tv_popup_details_ok);
        TextView tv_popup_details_price = view.findViewById(R.id.tv_popup_details_price);
        tv_popup_details_price.setText("成本价");
        TextView tv_popup_details_count = view.findViewById(R.id.tv_popup_details_count);
        tv_popup_details_count.setText("出库数量");
        et_popup_details_price.setEnabled(false);

        final OrderGoodObject orderGoodObject = mOutAddOrderAdapter.getData().get(postion);

        tv_details_code.setText(StringUtils.getNullOrString(orderGoodObject.getGoodsCode()));
        tv_details_name.setText(StringUtils.getNullOrString(orderGoodObject.getGoodsName()));
        final String costPrice = StringUtils.getNullOrStringNum(orderGoodObject.getCostPrice());//获取成本价
        String originalAmount = StringUtils.getNullOrStringNum(orderGoodObject.getOriginalPrice());

        et_popup_details_price.setText(costPrice);
        et_popup_details_count.setText(StringUtils.getNullOrString(orderGoodObject.getCount()));
        et_popup_details_amount.setText(originalAmount);

        PurchasePriceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The amount watcher is detached before the amount is rewritten below, so that
                // write does not trigger the price recompute.
                et_popup_details_amount.removeTextChangedListener(PurchaseAmountTextWatcher);

            }

            @Override
            public void afterTextChanged(Editable s) {
                String total;
                String priceText;
                String countText;

                String text = s.toString().trim();
                // While only a dot has been typed the fields are not parsed, which avoids a parse
                // of "." alone.
                if (text.length() == 1) {//只输入"."时不计算
                    if (text.equals(".")) {
                        return;
                    }
                }

                if (text.indexOf(".") == 0) {

                }
                if (text.contains(".")) {
                    if (text.length() - 1 - text.indexOf(".") > 4) {
                    }
                }
                // Both fields are read, not just s, so the same code works whichever field
                // changed.
                priceText = et_popup_details_price.getText().toString().trim();
                double price = Double.parseDouble(StringUtils.getNullOrStringNum(priceText));
                countText = et_popup_details_count.getText().toString().trim();
                double count = Double.parseDouble(StringUtils.getNullOrStringNum(countText));
                // The product is kept as a plain double string: price 2.5 and count 4 give "10.0".
                total = price * count + "";
                et_popup_details_amount.setText(total);
                // The amount watcher is re-attached after the write, so later typing in the amount
                // field recomputes the price again.
                et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
        PurchaseCountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same detach-and-restore rule as the price watcher, applied when the count is
                // edited.
                et_popup_details_amount.removeTextChangedListener(PurchaseAmountTextWatcher);

            }

            @Override
            public void afterTextChanged(Editable s) {
                String total;
                String priceText;
                String countText;

                String text = s.toString().trim();
                if (text.length() == 1) {//只输入"."时不计算
                    if (text.equals(".")) {
                        return;
                    }
                }

                if (text.indexOf(".") == 0) {

                }
                if (text.contains(".")) {
                    if (text.length() - 1 - text.indexOf(".") > 4) {
                    }
                }
                priceText = et_popup_details_price.getText().toString().trim();
                double price = Double.parseDouble(StringUtils.getNullOrStringNum(priceText));
                countText = et_popup_details_count.getText().toString().trim();
                double count = Double.parseDouble(StringUtils.getNullOrStringNum(countText));
                total = price * count + "";
                et_popup_details_amount.setText(total);
                et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };

        PurchaseAmountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The price watcher is detached so the price written below does not recompute the
                // amount that was just typed.
                et_popup_details_price.removeTextChangedListener(PurchasePriceTextWatcher);

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                if (text.length() == 1) {//只输入"."时不计算
                    if (text.equals(".")) {
                        return;
                    }
                }

                if (text.indexOf(".") == 0) {

                }
                if (text.contains(".")) {
                    if (text.length() - 1 - text.indexOf(".") > 4) {
                    }
                }


                // count defaults to 1 so the division below never uses an empty or zero count.
                // For example, amount "30" with count "4" gives price "7.5". A count of 0 is reset
                // to "1.0" in the field and 1 is used for the division.
                double count = 1.0;
                if (!et_popup_details_count.getText().toString().trim().isEmpty()) {
                    double typedCount = Double.valueOf(et_popup_details_count.getText().toString().trim());
                    if (typedCount == 0) {
                        // Rewriting the count fires the count watcher, which sets the amount to
                        // price × 1 before the amount field is read below.
                        et_popup_details_count.setText(1.0 + "");
                    } else {
                        count = Double.valueOf(et_popup_details_count.getText().toString().trim());
                    }
                }

                //已知金额和数量
                if (!et_popup_details_amount.getText().toString().trim().isEmpty()) {
                    double amount = Double.valueOf(et_popup_details_amount.getText().toString().trim());
                    et_popup_details_price.setText(amount / count + "");
                }
                // The price watcher is restored only after the price has been written.
                et_popup_details_price.addTextChangedListener(PurchasePriceTextWatcher);
            }
        };
        // Watchers are attached after the fields are filled, so the initial values do not trigger
        // any recompute.
        et_popup_details_price.addTextChangedListener(PurchasePriceTextWatcher);
        et_popup_details_count.addTextChangedListener(PurchaseCountTextWatcher);
        et_popup_details_amount.addTextChangedListener(PurchaseAmountTextWatcher);
        // The popup spans the full width and 80% of the screen height.
        final PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        // A background drawable together with focusable lets outside touches and the back key
        // dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                mPopupWindow.dismiss();
            }
        });
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Empty fields are read as 0. The amount is copied exactly as shown in the field
                // rather than recomputed from price and count.
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());

                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                // Price, count, amount and remark are written back to the row. The count is stored
                // as a double string, so "3" becomes "3.0".
                mOutAddOrderAdapter.getData().get(postion).setCostPrice(price + "");
                mOutAddOrderAdapter.getData().get(postion).setCount(count + "");
                DecimalFormat df = new DecimalFormat("#.00");  //保留两位小数
                df.setRoundingMode(RoundingMode.HALF_UP);

                mOutAddOrderAdapter.getData().get(postion).setOriginalPrice(et_popup_details_amount.getText().toString());
                mOutAddOrderAdapter.getData().get(postion).setComment(et_popup_details_remark.getText().toString());
                // Only this row is redrawn; the popup then closes, and its dismiss listener
                // restores the window alpha.
                mOutAddOrderAdapter.notifyItemChanged(postion);
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * 设置屏幕背景透明
     *
     * @param bgAlpha 屏幕透明度 0.0-1.0 1表示完全不透明
     */
    private void bgAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window: 0.5 while the popup is shown, 1 when it
        // closes.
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
        // Goods picked in the selection screen are appended after the existing rows, unlike
        // loadGoods, which inserts at the top. count and qty must be numeric text, because new
        // BigDecimal throws NumberFormatException on empty or invalid input.
        if (notice.type == 22) {
            ArrayList<OrderGoodObject> pickedGoods = (ArrayList<OrderGoodObject>) notice.content;
            List<OrderGoodObject> localGoodsList = mOutAddOrderAdapter.getData();
            ArrayList<GoodBathcPriceObject> goodsPriceList = null;
            goodsPriceList = new ArrayList<>();
            ArrayList<String> goodsIdList = new ArrayList<>();
            for (OrderGoodObject good : pickedGoods) {
                BigDecimal count = new BigDecimal(good.getCount());
                BigDecimal qty = new BigDecimal(good.getQty());
                good.setOriginalPrice(count.subtract(qty) + "");//原金额

                GoodBathcPriceObject priceObject = new GoodBathcPriceObject();
                priceObject.setGoodsId(good.getID());
                priceObject.setLossQty(count.subtract(qty) + "");
                goodsPriceList.add(priceObject);
                goodsIdList.add(good.getID());

                //成本价
                BigDecimal goodsCostPrice = new BigDecimal(StringUtils.getNullOrStringNum(good.getCostPrice()));
                //计算原金额
                BigDecimal amountActual = (count.multiply(goodsCostPrice));
                //计算报损金额
                BigDecimal damageAmountActual = ((count.subtract(qty)).multiply(goodsCostPrice));

                // The cost price is written back in BigDecimal form, so an empty value becomes
                // "0".
                good.setCostPrice(goodsCostPrice + "");
                good.setOriginalPrice(amountActual + "");
                localGoodsList.add(good);
            }
            // The list that was extended in place is set back on the adapter so the appended rows
            // are shown.
            mOutAddOrderAdapter.setNewData(localGoodsList);
        }
    }
}

/*
 * Shows a paged, filterable list of deposit slips and starts the actions taken on them. Filter
 * changes, refresh, resume and load-more set pageNo and then call getTireList, which packs the
 * current field values into one request for the presenter. The presenter answers through loadData
 * or loadFail with a tag ("list", "tire_pull", "sheet_store", "add_details", "details") that picks
 * the branch. Filter state is kept in fields written by click handlers, dialog callbacks and
 * onActivityResult, and is read only when the next request is built. Plate-dialog results come
 * back under result code 666, and isSearch decides whether the plate fills the search box or
 * starts a customer lookup.
 */
package com.quanovo.chejiandan.lf.ui.storagewarehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.lf.adapter.storagewarehouse.DepositSlipAdapter;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.ShopListObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.StateBean;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositItemObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositObject;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.MoreItemTopDialog;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TimeDialog;
import com.quanovo.chejiandan.lf.dialog.storagewarehouse.TopDialog;
import com.quanovo.chejiandan.lf.persenter.StorageWarehouseManagementPresenter;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceScanResultNewCustomerActivity;
import com.quanovo.chejiandan.lf.ui.maintenance.MaintenanceScanResultOldCustomerActivity;
import com.quanovo.chejiandan.lf.views.ClearEditText;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.KeyboardSearchUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Implements ILoadView so that the presenter made in createPresenter can send results to loadData
 * and errors to loadFail, each tagged by request type.
 */
public class DepositSlipListActivity extends BaseMvpActivity<StorageWarehouseManagementPresenter> implements ILoadView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.ll_tire)
    LinearLayout ll_tire;
    @BindView(R.id.layout_time)
    LinearLayout layout_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.layout_state)
    LinearLayout layout_state;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.et_del_input)
    ClearEditText et_del_input;
    @BindView(R.id.ll_scan_car_num)
    LinearLayout ll_scan_car_num;
    @BindView(R.id.right_text)
    TextView right_text;//进场登记
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.ll_enter_location)
    LinearLayout ll_enter_location;

    /**
     * Created when the field is initialized, bound to recyclerView once in initData and reused for
     * every response, so list contents change only through its setNewData and load-more calls.
     */
    private DepositSlipAdapter adapter = new DepositSlipAdapter(this);
    /**
     * pageNo is 1-based. Setting it to 1 starts from the first page, load-more increments it, and
     * loadFail steps it back when a later page fails. pageSize is sent as the limit and never
     * changes.
     */
    private int pageNo = 1, pageSize = 10;

    /**
     * Request filter fields, all empty until a dialog or result sets them. The three state strings
     * are comma-joined with a trailing comma, so states 2 and 5 become "2,5,". shopIds is rebuilt
     * on every request. f2cStorageSheetID holds the id of the slip whose reservation lookup is
     * pending, and the add_details branch forwards it.
     */
    private String stime = "", etime = "", locationState = "", orderState = "", sheetState = "",
            shopIds = "", shopId = "", f2cStorageSheetID = "";

    /**
     * These lists hold the dialogs' last selections and are handed back to the dialogs when they
     * reopen. On confirm each list is converted into the matching string field.
     */
    private List<Integer> sheetStateList = new ArrayList<>();//表单
    private List<Integer> orderStateList = new ArrayList<>();//预约单
    private List<Integer> locationStateList = new ArrayList<>();//库位
    /**
     * Shops to query. It starts with the logged-in shop as its only entry and is replaced as a
     * whole by the store picker result. getTireList sends every entry's value.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists while the base class runs
        // its own onCreate.
        setContentView(R.layout.activity_deposit_slip_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StorageWarehouseManagementPresenter createPresenter() {
        return new StorageWarehouseManagementPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The logged-in shop is used in two ways: its id is sent as shopId on every request, and
        // it is also the first and only entry of shopList until the picker replaces the list.
        shopId = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        tv_store_name.setText(shopName);
        shopList.add(new ShopListObject(shopName, "", shopId, true));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Pull-down refresh only. The footer is off because paging is driven by the adapter's
        // load-more listener in setListener.
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);

        // Without operate permission A074, the location entry, the plate-scan button and
        // right_text are hidden. right_text becomes INVISIBLE rather than GONE, so it still takes
        // up its space in the layout.
        if (!CheckPermission.getOperatePermission("A074")){
            ll_enter_location.setVisibility(View.GONE);
            ll_scan_car_num.setVisibility(View.GONE);
            right_text.setVisibility(View.INVISIBLE);
        }
        // Without A080, the button that starts the ZBar tire scan in onClick is hidden.
        if (!CheckPermission.getOperatePermission("A080")){
            ll_tire.setVisibility(View.GONE);
        }

        // The first load shows the loading dialog (isDialog true).
        getTireList(true);
    }

    /**
     * Builds one request from the field values as they are now, so callers must set the filters
     * and pageNo first. The search text is trimmed. isDialog is passed to the presenter unchanged:
     * user-driven loads pass true, while refresh, paging and reloads after an action pass false.
     */
    public void getTireList(boolean isDialog){
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("name", et_del_input.getText().toString().trim());
        params.put("stime", stime);
        params.put("etime", etime);
        params.put("locationState", locationState);
        params.put("orderState", orderState);
        params.put("sheetState", sheetState);
        params.put("shopId", shopId);
        // shopIds is cleared and rebuilt on each call by appending value plus ",", then the
        // trailing comma is cut. Values A and B give "A,B," and are sent as "A,B". An empty list,
        // or a single entry with an empty value (giving ","), fails the length check, so an empty
        // ids is sent.
        String ids = "";
        shopIds = "";
        for (ShopListObject bean : shopList) {
            shopIds = shopIds + bean.getValue() + ",";
        }
        if (shopIds.length() > 1) {
            ids = shopIds.substring(0, shopIds.length() - 1);
        }
        params.put("shopIds", ids);
        mvpPresenter.getTireList(pageNo, params, isDialog);
    }


    /**
     * The plate from the last non-search plate-dialog result. The details branch uses it when the
     * lookup came back without a customer ID.
     */
    private String scanPlateNumber;

    @Override
    public void loadData(Object obj, String tag) {
        // Ends the refresh animation for every tag, success or not. The null check skips this when
        // springView is not bound.
        if (springView != null) springView.onFinishFreshAndLoad();
        switch (tag) {
            case "list":
                TrieDepositObject depositPage = (TrieDepositObject) obj;
                ArrayList<TrieDepositItemObject> list = depositPage.getItems();
                // The adapter's data becomes exactly this response's items. When the response has
                // no items, the empty view is set.
                adapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Loading more stops when the item count equals getTotalSize. For example, 7 items
                // with a total of 7 ends paging, while 10 items with a total of 25 marks the load
                // complete so another page can be requested. A null list also ends paging.
                if (list == null || list.size() == depositPage.getTotalSize()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            // After a confirmed pickup, or after a scanned slip is marked as arrived at the store,
            // the list reloads at the current pageNo without the dialog.
            case "tire_pull":
                Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
                getTireList(false);
                break;
            case "sheet_store":
                Toast.makeText(context, "轮胎到店成功", Toast.LENGTH_SHORT).show();
                getTireList(false);
                break;
            // Result of the plate lookup started by the reservation button. Only a response that
            // carries a customer ID leads anywhere. Its customer and car fields are copied into an
            // OperateRepairOrderCarListBean, and the add-order screen opens with the car id, that
            // bean and the pending f2cStorageSheetID. Without an ID nothing happens.
            case "add_details":
                OperateOldCustomerBean operateOldCustomerBean = (OperateOldCustomerBean) obj;
                if (operateOldCustomerBean.getID() != null) {
                    OperateRepairOrderCarListBean data = new OperateRepairOrderCarListBean();
                    data.setBrandLogo(operateOldCustomerBean.getBrandLogo());
                    data.setCardCode(operateOldCustomerBean.getCardCode());
                    data.setCarID(operateOldCustomerBean.getCarId());
                    data.setNLevelID(operateOldCustomerBean.getNLevelID());
                    data.setCardID(operateOldCustomerBean.getCardID());
                    data.setCarModel(operateOldCustomerBean.getCarModel());
                    data.setCarTypeID(operateOldCustomerBean.getCarTypeID());
                    data.setCommercialInsuranceDate(operateOldCustomerBean.getCommercialInsuranceDate());
                    data.setCompulsoryInsuranceDate(operateOldCustomerBean.getCompulsoryInsuranceDate());
                    data.setCustomerID(operateOldCustomerBean.getID());
                    data.setCustomerName(operateOldCustomerBean.getCustomerName());
                    data.setInsuranceCompanyID(operateOldCustomerBean.getInsuranceCompanyID());
                    data.setInsuranceCompanyName(operateOldCustomerBean.getInsuranceCompany());
                    data.setVIN(operateOldCustomerBean.getVIN());
                    data.setInsuranceExpireDate(operateOldCustomerBean.getInsuranceExpireDate());
                    data.setNextCareDate(operateOldCustomerBean.getNextCareDate());
                    data.setLevelID(operateOldCustomerBean.getLevelID());
                    data.setLevelName(operateOldCustomerBean.getLevelName());
                    data.setMobilePhone(operateOldCustomerBean.getMobilePhone());
                    data.setPlateNumber(operateOldCustomerBean.getPlateNumber());
                    data.setName(operateOldCustomerBean.getUserName());
                    data.setLastTime(operateOldCustomerBean.getLastTime());
                    data.setCheckoutMoneyLast(operateOldCustomerBean.getCheckoutMoneyLast());
                    data.setNextCareMilage(operateOldCustomerBean.getNextCareMilage());
                    data.setNextAuditDate(operateOldCustomerBean.getNextAuditDate());
                    data.setMilage(operateOldCustomerBean.getMilage());
                    data.setManagerID(operateOldCustomerBean.getManagerID());
                    data.setSongCarRen(operateOldCustomerBean.getSongCarRen());
                    data.setSongCarRenPhone(operateOldCustomerBean.getSongCarRenPhone());
                    data.setShopID(operateOldCustomerBean.getShopID());
                    data.setWxMiniV2OpenID(operateOldCustomerBean.getWxMiniV2OpenID());
                    data.setWxOpenID(operateOldCustomerBean.getWxOpenID());
                    data.setWxNickName(operateOldCustomerBean.getWxNickName());

                    Intent intent = new Intent(DepositSlipListActivity.this, OperateReservationAddOrderActivity.class);
                    intent.putExtra("id", operateOldCustomerBean.getCarId());
                    intent.putExtra("bean", data);
                    intent.putExtra("f2cStorageSheetID", f2cStorageSheetID);
                    startActivity(intent);
                }
                break;
            // Result of the plate lookup from the scan button. A known customer is checked by
            // customerRoleType against its shop first. If that check fails, loadData returns at
            // once; since this is the last case, nothing else is skipped.
            case "details":
                OperateOldCustomerBean scannedCustomer = (OperateOldCustomerBean) obj;

                if (scannedCustomer.getID() != null) {
                    OperateRepairOrderCarListBean data = new OperateRepairOrderCarListBean();
                    if (!CommonUtils.customerRoleType(DepositSlipListActivity.this, scannedCustomer.getShopID(), "当前账号无权限使用当前选中车辆，请联系管理员"))
                        return;
                    data.setBrandLogo(scannedCustomer.getBrandLogo());
                    data.setCardCode(scannedCustomer.getCardCode());
                    data.setCarID(scannedCustomer.getCarId());
                    data.setNLevelID(scannedCustomer.getNLevelID());
                    data.setCardID(scannedCustomer.getCardID());
                    data.setCarModel(scannedCustomer.getCarModel());
                    data.setCarTypeID(scannedCustomer.getCarTypeID());
                    data.setCommercialInsuranceDate(scannedCustomer.getCommercialInsuranceDate());
                    data.setCompulsoryInsuranceDate(scannedCustomer.getCompulsoryInsuranceDate());
                    data.setCustomerID(scannedCustomer.getID());
                    data.setCustomerName(scannedCustomer.getCustomerName());
                    data.setInsuranceCompanyID(scannedCustomer.getInsuranceCompanyID());
                    data.setInsuranceCompanyName(scannedCustomer.getInsuranceCompany());
                    data.setVIN(scannedCustomer.getVIN());
                    data.setInsuranceExpireDate(scannedCustomer.getInsuranceExpireDate());
                    data.setNextCareDate(scannedCustomer.getNextCareDate());
                    data.setLevelID(scannedCustomer.getLevelID());
                    data.setLevelName(scannedCustomer.getLevelName());
                    data.setMobilePhone(scannedCustomer.getMobilePhone());
                    data.setPlateNumber(scannedCustomer.getPlateNumber());
                    data.setName(scannedCustomer.getUserName());
                    data.setLastTime(scannedCustomer.getLastTime());
                    data.setCheckoutMoneyLast(scannedCustomer.getCheckoutMoneyLast());
                    data.setNextCareMilage(scannedCustomer.getNextCareMilage());
                    data.setNextAuditDate(scannedCustomer.getNextAuditDate());
                    data.setMilage(scannedCustomer.getMilage());
                    data.setManagerID(scannedCustomer.getManagerID());
                    data.setSongCarRen(scannedCustomer.getSongCarRen());
                    data.setSongCarRenPhone(scannedCustomer.getSongCarRenPhone());
                    data.setShopID(scannedCustomer.getShopID());
                    data.setWxMiniV2OpenID(scannedCustomer.getWxMiniV2OpenID());
                    data.setWxOpenID(scannedCustomer.getWxOpenID());
                    data.setWxNickName(scannedCustomer.getWxNickName());

                    // The copied customer goes to the old-customer entry screen along with its own
                    // plate number and type 6.
                    Intent intent = new Intent(DepositSlipListActivity.this, MaintenanceScanResultOldCustomerActivity.class); //老客进厂
                    intent.putExtra("data", data);
                    intent.putExtra("carNumber", scannedCustomer.getPlateNumber());
                    intent.putExtra("type", 6);
                    startActivity(intent);
                } else {// 没有客户ID就是新客户进店登记
                    // For a new customer only the plate from the dialog is known, so
                    // scanPlateNumber is sent instead of a field from the response.
                    Intent intent = new Intent(DepositSlipListActivity.this, MaintenanceScanResultNewCustomerActivity.class);
                    intent.putExtra("carNumber", scanPlateNumber);
                    intent.putExtra("type", 6);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {
        // Only a failed list request past page 1 is undone: pageNo goes back by one so the next
        // load-more asks for the same page again, and the adapter shows its load-more failure
        // view. A failed first page or any other tag only stops the refresh.
        if (springView != null) springView.onFinishFreshAndLoad();
        if ("list".equals(tag) && pageNo > 1) {
            pageNo--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.layout_goods_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The keyboard search action restarts from page 1 with the dialog, using whatever text is
        // in the box.
        new KeyboardSearchUtils(et_del_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                getTireList(true);
            }
        });

        //刷新
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getTireList(false);
            }

            // Left empty because the footer is disabled in initData.
            @Override
            public void onLoadmore() {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing its id and days.
                ArrayList<TrieDepositItemObject> deposits = (ArrayList<TrieDepositItemObject>) adapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("id", deposits.get(position).getId());
                bundle.putString("days", deposits.get(position).getDays());
                readyGo(DepositSlipDetailsActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TrieDepositItemObject bean = (TrieDepositItemObject) adapter.getData().get(position);
                Map<String, Object> params = new HashMap<>();
                // Reservation button. If the row has no order sheet id, its plate is looked up as
                // a customer without a dialog, under tag add_details, to start a new reservation.
                // If it has one, the existing reservation detail opens. f2cStorageSheetID is set
                // before the lookup because the answer arrives later in loadData.
                if (view.getId() == R.id.ll_check_reservation) {//查看预约
                    f2cStorageSheetID = bean.getId();
                    if (StringUtils.isEmpty(bean.getOrderSheetID())) {
                        params.put("plateNumber", bean.getPlateNumber());
                        mvpPresenter.queryOperateOldCustomerBean(params, false, "add_details");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("sheetId", bean.getOrderSheetID());
                        readyGo(OperateReservationOrderDetailsActivity.class, bundle);
                    }
                }
                // Pickup button. It asks for confirmation, and only the confirm callback calls
                // tireDepositPull. Success comes back as tire_pull and reloads the list. Cancel
                // just closes the dialog.
                if (view.getId() == R.id.ll_lingqu) {
                    MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setTitle("提示");
                    myMessageDialog.setMessage("确定客户已领取？");
                    myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            mvpPresenter.tireDepositPull(bean.getId());
                        }
                    });
                    myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.show();
                }
            }
        });

        // pageNo is advanced before the request, and loadFail rolls it back if that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getTireList(false);
            }
        }, recyclerView);

    }

    /**
     * A repeated click on the same view id, as judged by NoDoubleClickUtils, is ignored. Other
     * clicks are routed by view id.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_enter_location:
            case R.id.right_text://进场
                readyGo(SelectGoodsAreaActivity.class);
                break;
            // Both plate buttons open the same plate dialog. isSearch records which button was
            // pressed, and onActivityResult reads it when result code 666 arrives.
            case R.id.ll_search_scan:
                isSearch = true;
                CommonUtils.plateDialog(this, this);
                break;
            case R.id.ll_scan_car_num:
                isSearch = false;
                CommonUtils.plateDialog(this, this);
                break;
            case R.id.ll_tire:
                // The scanner opens only from the scan-permission callback. Its result comes back
                // in onActivityResult under request code 8721.
                new PermissionsMangerUtils(context, "scan", new PermissionsMangerUtils.LnitCallBack() {
                    @Override
                    public void isTrue() {
                        ZBarCaptureActivity.launch(DepositSlipListActivity.this, new ScanConfig()
                                .setShowFlashlight(true)
                                .setShowGalary(false)
                                .setNeedRing(true));
                    }
                });
                break;
            // The store picker receives the current shopList and allows multiple choice. Its
            // answer is handled by the resultCode 200 branch, which does not check the request
            // code.
            case R.id.layout_store_name:
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
            case R.id.layout_more://更多
                // On confirm, both state lists are replaced by the ones in the returned StateBean
                // and each is turned into a trailing-comma string, so [2, 5] becomes "2,5,". An
                // empty list clears its string. The More label is highlighted when either list is
                // non-empty, and the list reloads from page 1.
                new MoreItemTopDialog(context, this, layout_state, locationStateList, orderStateList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        StateBean stateBean = (StateBean) data;
                        orderStateList = stateBean.getOrderState();
                        locationStateList = stateBean.getLocationState();
                        if (orderStateList.size() > 0 || locationStateList.size() > 0) {
                            tv_more.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            if (orderStateList.size() > 0) {
                                StringBuilder orderStates = new StringBuilder("");
                                for (Integer state : orderStateList) {
                                    orderStates.append(state).append(",");
                                }
                                orderState = orderStates.toString();
                            } else {
                                orderState = "";
                            }
                            if (locationStateList.size() > 0) {
                                StringBuilder locationStates = new StringBuilder("");
                                for (Integer state : locationStateList) {
                                    locationStates.append(state).append(",");
                                }
                                locationState = locationStates.toString();
                            } else {
                                locationState = "";
                            }
                        } else {
                            orderState = "";
                            locationState = "";
                            tv_more.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        getTireList(true);
                    }
                });
                break;
            case R.id.layout_state://表单状态
                // The form-state dialog works the same way for sheetStateList: a non-empty
                // selection becomes a trailing-comma string and highlights the label, an empty one
                // clears the filter, and the list reloads from page 1.
                new TopDialog(context, this, layout_state, sheetStateList, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        sheetStateList = (List<Integer>) data;
                        if (sheetStateList.size() > 0) {
                            tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            StringBuilder sheetStates = new StringBuilder("");
                            for (Integer state : sheetStateList) {
                                sheetStates.append(state).append(",");
                            }
                            sheetState = sheetStates.toString();
                        } else {
                            sheetState = "";
                            tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        getTireList(true);
                    }
                });
                break;
            case R.id.layout_time:
                // The dialog receives the current stime and etime. An empty result clears both
                // times and resets the label colour, and either way the list reloads from page 1.
                new TimeDialog(context, this, layout_time, stime, etime, "寄存时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object data, String tag) {
                        String time = (String) data;
                        if (!StringUtils.isEmpty(time)) {
                            tv_time.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            // A non-empty time must look like "start,end". A value without a comma
                            // throws at times[1].
                            String[] times = time.split(",");
                            stime = times[0];
                            etime = times[1];
                        } else {
                            stime = "";
                            etime = "";
                            tv_time.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        getTireList(true);
                    }
                });
                break;
        }
    }

    /**
     * Set by the two plate buttons before the dialog opens. The default false sends a 666 result
     * to the customer lookup.
     */
    private boolean isSearch = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads page 1 without the dialog, so changes made in screens
        // opened from here are fetched again.
        pageNo = 1;
        getTireList(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the picked shops and replaces shopList with them. With more than one shop the
        // label shows a count, for example three shops give "已选（3）店". With one shop it shows that
        // entry's key. The else branch reads get(0), so the result must hold at least one shop.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            if (shopList.size() > 1) {
                tv_store_name.setText("已选（" + shopList.size() + "）店");
            } else {
                tv_store_name.setText(shopList.get(0).getKey());
            }
            pageNo = 1;
            getTireList(true);
        }

        // 8721: request code of the tire scan started by ZBarCaptureActivity
        if (requestCode == 8721 && resultCode == RESULT_OK) {
            if (null != data) {
                // The scanned text is read from extra_string and passed to depositSheetStore with
                // the dialog. Success comes back as sheet_store.
                String result = data.getExtras().getString("extra_string");
                mvpPresenter.depositSheetStore(result, true);
            }
        } else if (requestCode == 8721 && resultCode == RESULT_CANCELED) {
            Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
        }

        // Plate-dialog result with non-null content. In search mode the plate becomes the search
        // text and page 1 reloads. Otherwise the plate is kept in scanPlateNumber and looked up as
        // a customer with the dialog, and the answer comes back under tag details.
        if (resultCode == 666) {
            if (isSearch) {
                if (data.getStringExtra("content") != null) {
                    String carNum = data.getStringExtra("content");
                    et_del_input.setText(carNum);
                    pageNo = 1;
                    getTireList(true);
                }
            } else {
                if (data.getStringExtra("content") != null) {
                    scanPlateNumber = data.getStringExtra("content");
                    Map<String, Object> params = new HashMap<>();
                    params.put("plateNumber", scanPlateNumber);
                    mvpPresenter.queryOperateOldCustomerBean(params, true, "details");
                }
            }
        }
    }
}

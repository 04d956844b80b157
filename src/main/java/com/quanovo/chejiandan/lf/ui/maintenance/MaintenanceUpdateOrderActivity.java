package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectGoodsActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectProjectActivity;
import com.quanovo.chejiandan.adapters.OperateRepairButtonAdapter;
import com.quanovo.chejiandan.bean.BindBankCardInfoItemBean;
import com.quanovo.chejiandan.bean.OperateAddRepairOrderBean;
import com.quanovo.chejiandan.bean.OperateCarDetailsBean;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairDetailsOrderBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBuilderListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateSelectVIPBean;
import com.quanovo.chejiandan.bean.operate.InsuranceClaimObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.maintenance.SelectCardAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceTrieDepositObject;
import com.quanovo.chejiandan.lf.dialog.SelectVIPListDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.SoftKeyBoardListener;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for editing an existing maintenance order whose sheet Id arrives in the "id" extra. It
 * lists projects and goods, lets the user add more by picker, scan or member card, and keeps the
 * order totals in step.
 */
public class MaintenanceUpdateOrderActivity extends BaseActivity {
    private boolean isFirst = true;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_repairOrderNumber)
    TextView tvRepairOrderNumber;
    @BindView(R.id.tv_repairOrderName)
    TextView tvRepairOrderName;
    @BindView(R.id.tv_repairOrderPhone)
    TextView tvRepairOrderPhone;
    @BindView(R.id.tv_repairOrderBusinessType)
    TextView tvRepairOrderBusinessType;
    @BindView(R.id.et_repairOrderRemark)
    EditText etRepairOrderRemark;
    @BindView(R.id.tv_repairOrderReceiver)
    TextView tvRepairOrderReceiver;
    @BindView(R.id.tv_repairOrderProjectBuilder)
    TextView tvRepairOrderProjectBuilder;
    @BindView(R.id.tv_repairOrderGoodsBuilder)
    TextView tvRepairOrderGoodsBuilder;
    @BindView(R.id.img_repairOrderReceiver)
    ImageView imgRepairOrderReceiver;
    @BindView(R.id.recyclerView_project)
    RecyclerView recyclerViewProject;
    //选择卡
    @BindView(R.id.layout_card)
    LinearLayout layoutCard;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;


    @BindView(R.id.et_repairOrderRepairPropose)
    EditText etRepairOrderRepairPropose;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.tv_carDetailsCarModel)
    TextView tvCarDetailsCarModel;
    @BindView(R.id.et_repairOrderIntoMileage)
    EditText etRepairOrderIntoMileage;
    @BindView(R.id.layout_bottom_order)
    LinearLayout layoutBottomOrder;
    @BindView(R.id.quotation_txt)
    TextView quotationTxt;
    @BindView(R.id.tv_orderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.layout_repairOrderCarInfo)
    LinearLayout layoutRepairOrderCarInfo;
    @BindView(R.id.layout_repairOrderMore)
    LinearLayout layoutRepairOrderMore;
    @BindView(R.id.img_order_image)
    ImageView imgOrderImage;
    @BindView(R.id.img_repairOrderBusinessType)
    ImageView imgRepairOrderBusinessType;
    @BindView(R.id.layout_order_right)
    LinearLayout layoutOrderRight;
    @BindView(R.id.layout_order_left)
    LinearLayout layoutOrderLeft;
    @BindView(R.id.layout_historyConsumption)
    LinearLayout layoutHistoryConsumption;
    @BindView(R.id.tv_historyConsumption)
    TextView tvHistoryConsumption;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.mileage_next)
    EditText mileageNext;
    @BindView(R.id.mileage_next_capital)
    TextView mileageNextCapital;
    @BindView(R.id.mileage_next_select)
    TextView mileageNextSelect;
    @BindView(R.id.mileage_now_capital)
    TextView mileageNowCapital;
    @BindView(R.id.layout_select_deposit)
    LinearLayout layoutSelectDeposit;
    @BindView(R.id.tv_car_vin)
    TextView tvCarVin;
    @BindView(R.id.button_list)
    RecyclerView buttonList;
    @BindView(R.id.wechat2_img)
    ImageView wechat2Img;

    @BindView(R.id.cardRecycler)
    RecyclerView cardRecycler;
    @BindView(R.id.tv_copy)
    TextView tvCopy;


    /*** 报文参数 ***/
    private Map<String, Object> map;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    private Intent intent;
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private double surchargeReceivableTotal;
    private double surchargeReceivableCostTotal;
    private String yearPassDay;
    private String nextInsuranDate;
    private String nextMidldDate;
    private String compEndDate;
    private String gankDate;
    private String carColor;
    private String nextMidld;
    private String safetyComp;

    private PopupWindow mPopupWindow;
    private SoftKeyBoardListener softKeyBoardListener;
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private TextView tv_popup_supplier;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private OperateRepairDetailsOrderBean mBean;
    private String mSheetId = "";//报单的Id

    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    //折扣总价
    private double vipDiscountTotal;
    private double projectDiscountTotal;
    private double goodsDiscountTotal;
    private double projectReceivableTotal;
    private double goodsReceivableTotal;

    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    double vipDeductTotal;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private String mReceiverId = "";
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private String supplierId = null;

    private boolean detailsFlag = true;
    private int mRepairGoodsIndex = 0;
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;

    /*总价*/
    private String receivableTotal = "0.00";//应收总价
    private String discountTotal = "0.00";//优惠总价
    String deductTotal = "0.00";//抵扣总价
    private String unCollectedTotal = "0.00";//待收金额
    private boolean isDetailsFlag = false;

    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();//保险理赔单的集合
    private BaseObserver<ArrayList<InsuranceClaimObject>> mInsuranceClaimObserver;
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();


    private SelectCardAdapter selectCardAdapter;

    private String cardId = "";//卡方案Id


    //外观采购单Id
    private String f2cStorageSheetID = "";


    @Override
    protected void onCreate(Bundle bundle) {
        // The layout is set and views are bound before super.onCreate. initData and the click
        // handlers read the @BindView fields, so those must be set before any base setup reaches
        // them.
        setContentView(R.layout.activity_update_maintenance_order);
        ButterKnife.bind(this);
        super.onCreate(bundle);
    }

    @Override
    protected void getExtras() {
        // This field is later overwritten by the picker launches, so both extras are read into
        // fields here while it still holds the launching intent.
        intent = getIntent();
        mSheetId = intent.getStringExtra("id");
        carColor = intent.getStringExtra("color");
    }

    public boolean isDepositDisplay = false;//定金是否显示
    private ArrayList<String> mileageList = new ArrayList<>();
    private ArrayList<MaintenanceTrieDepositObject> depositList = new ArrayList<>();
    private boolean isNext = false;


    @Override
    protected void initData() {
        // Registering makes this activity an EventBus subscriber. EventBus throws at register time
        // if the class declares no @Subscribe method.
        EventBus.getDefault().register(this);
        mSubBuilderList = new ArrayList<>();
        mileageList = new ArrayList<>();
        // These labels are shown as fixed choices for the next-service mileage. The last entry
        // switches to manual input, so it should stay at the end.
        mileageList.add("进店里程 +5千");
        mileageList.add("进店里程 +7千");
        mileageList.add("进店里程 +1万");
        mileageList.add("手动输入");

        // 设置输入框输入的样式
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});

        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardRecycler.setLayoutManager(manager1);
        selectCardAdapter = new SelectCardAdapter(context);
        cardRecycler.setAdapter(selectCardAdapter);
        // Snaps the horizontal card list to one card per swipe, so it behaves like a pager.
        new PagerSnapHelper().attachToRecyclerView(cardRecycler);

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // BaseQuickAdapter treats null data as an empty list, so both adapters start empty until
        // the order details fill them.
        mOperateRepairOrderProjectAdapter = new MaintenanceOrderProjectAdapter(R.layout.item_maintenance_order_project,
                null);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new MaintenanceOrderGoodsAdapter(R.layout.item_maintenance_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        // Loads the order before the buttons are wired up. The handlers for adding goods and
        // counted services read mBean, which stays null until the details arrive.
        setOrderDetailsData();

        initButton();
    }

    private void initButton() {
        ArrayList<BindBankCardInfoItemBean> itemBeans = new ArrayList<>();
        // Project and goods buttons only appear with their operate permissions. "添加计次" is always
        // shown, so a user may see only that button.
        if (CheckPermission.getOperatePermission("A094")) {
            itemBeans.add(new BindBankCardInfoItemBean("添加项目", "0"));
        }

        if (CheckPermission.getOperatePermission("A098")) {
            // This item opens the barcode scanner. It is told apart from "添加商品" by its name, not
            // by the icon.
            itemBeans.add(new BindBankCardInfoItemBean("商品", "1", R.mipmap.icon_saomiao));
            itemBeans.add(new BindBankCardInfoItemBean("添加商品", "0"));
        }

        itemBeans.add(new BindBankCardInfoItemBean("添加计次", "0"));

        GridLayoutManager manager = new GridLayoutManager(this, 3);// 用grid布局
        buttonList.setLayoutManager(manager);
        buttonList.setAdapter(adapter);
        adapter.setNewData(itemBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeat taps on the same view id are dropped, so two pickers cannot be launched
                // at once.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                BindBankCardInfoItemBean bindBankCardInfoItemBean = (BindBankCardInfoItemBean) adapter.getItem(position);
                String name = bindBankCardInfoItemBean.getName();
                int index = -1;
                // Dispatch matches the exact label text. Renaming a label in the list above
                // without renaming its case here leaves the button mapped to -1, which does
                // nothing.
                switch (name) {
                    case "添加项目":
                        index = 0;
                        break;
                    case "添加商品":
                        index = 2;
                        break;
                    case "商品":
                        index = 1;
                        break;
                    case "添加计次":
                        index = 3;
                        break;

                }

                switch (index) {
                    case -1:
                        break;
                    case 0:
                        //项目
                        chooseProject();
                        break;
                    case 1:
                        // 扫码添加商品
                        PermissionsMangerUtils.IAppPermissionsInterface iAppPermissionsInterface = () -> {
                            ScanConfig scanConfig = new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true);
                            ZBarCaptureActivity.launch(MaintenanceUpdateOrderActivity.this, scanConfig);
                        };
                        // The scanner only opens from the callback, after the "scan" permission
                        // request goes through.
                        new PermissionsMangerUtils(context, "scan", iAppPermissionsInterface);

                        break;
                    case 2:
                        //商品
                        List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
                        // This reuses the shared intent field. The current goods go along as
                        // "selectData" so the picker can show what is already on the order.
                        intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        // mBean must already be loaded. Tapping before the order details return
                        // throws a NullPointerException here and in the counted-service branch.
                        intent.putExtra("carId", mBean.getCarID());
                        intent.putExtra("cardId", cardId);
                        intent.putExtra("selectData", (Serializable) data);
                        // Request code 0 is shared with the project picker, so results can't be
                        // told apart by code alone.
                        startActivityForResult(intent, 0);

                        break;
                    case 3:
                        //计次
                        String customerID = mCustomerId;
                        String vehicleID = mBean.getCarID();
                        IDialogInterface iDialogInterface = new IDialogInterface() {
                            @Override
                            public void onConfirm(Object obj, String msg) {
                                // The dialog is expected to hand back a list of member-card lines.
                                // The cast is unchecked, so any other type fails only when an
                                // element is read.
                                List<OperateSelectVIPBean.ListBean> list = (List<OperateSelectVIPBean.ListBean>) obj;
                                List<OperateProjectListBean.ItemsBean> serviceList = new ArrayList<>();
                                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    // Flow type 2 is a service item and becomes a project row.
                                    // Every other flow type is treated as a goods row.
                                    if (list.get(i).getFlowType() == 2) {
                                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                                        itemsBean.setCardDetailID(list.get(i).getCardDetailID());
                                        itemsBean.setAmount(list.get(i).getAmount());
                                        itemsBean.setUnitPrice(list.get(i).getUnitPrice());//原价
                                        itemsBean.setWorkHours(list.get(i).getWorkHours());
                                        itemsBean.setDiscountNumber(list.get(i).getDiscountNumber());//折扣
                                        itemsBean.setDiscountPrice(list.get(i).getDiscountPrice());//折扣后的价格
                                        itemsBean.setId(list.get(i).getItemID());//服务Id
                                        itemsBean.setItemName(list.get(i).getFlowName());
                                        itemsBean.setName(list.get(i).getFlowName());
                                        itemsBean.setBizTag(list.get(i).getBizTag());
                                        itemsBean.setComment("");
                                        itemsBean.setItemCode(list.get(i).getFlowCode());

                                        serviceList.add(itemsBean);
                                    } else {
                                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                                        itemsBean.setCardDetailID(list.get(i).getCardDetailID());
                                        itemsBean.setAmount(list.get(i).getAmount());
                                        itemsBean.setUnitPrice(list.get(i).getUnitPrice());//售价
                                        itemsBean.setSaleQty(list.get(i).getSaleQty());//折后的数量
                                        itemsBean.setDiscountNumber(list.get(i).getDiscountNumber());//折扣
                                        // The goods line total is quantity times discounted unit
                                        // price, rounded to two places. For example, saleQty "2"
                                        // with discountPrice "35.5" gives "71.00". A null or
                                        // non-numeric field throws before anything is added.
                                        double amount = Double.parseDouble(list.get(i).getSaleQty()) * Double.parseDouble(list.get(i).getDiscountPrice());//折后的价格
                                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(amount));
                                        itemsBean.setDiscountPriceOne(list.get(i).getDiscountPrice());//折后的单价
                                        itemsBean.setID(list.get(i).getGoodsID());
                                        itemsBean.setBrandName(list.get(i).getBrandName());
                                        itemsBean.setGoodsName(list.get(i).getFlowName());
                                        itemsBean.setFactoryCode(list.get(i).getFactoryCode());
                                        itemsBean.setSpec(list.get(i).getSpec());
                                        itemsBean.setBizTag(list.get(i).getBizTag());
                                        itemsBean.setComment("");
                                        itemsBean.setQty(list.get(i).getAmountQty());
                                        itemsBean.setGoodsCode(list.get(i).getFlowCode());
                                        itemsBean.setErpID(list.get(i).getErpID());

                                        goodsList.add(itemsBean);
                                    }
                                }


                                // Rows are appended, not merged. Picking the same card line twice
                                // adds it twice.
                                mOperateRepairOrderProjectAdapter.addData(serviceList);
                                mOperateRepairOrderGoodsAdapter.addData(goodsList);

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                    }

                                }, 1000);

                                // Totals are recomputed only after both adapters hold the new
                                // rows. Otherwise the bottom bar would show the old sums.
                                setBottomTotal();
                            }
                        };

                        new SelectVIPListDialog(MaintenanceUpdateOrderActivity.this, MaintenanceUpdateOrderActivity.this, customerID, vehicleID, "会员卡", 0, iDialogInterface);

                        break;

                }
            }
        });

    }

    private void chooseProject() {
        // The project picker filters by car type. Without one, the user is told to complete the
        // vehicle info instead of getting an unfiltered list.
        if (!StringUtils.isEmpty(mCarTypeId)) {
            List<OperateProjectListBean.ItemsBean> data = mOperateRepairOrderProjectAdapter.getData();
            intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateSelectProjectActivity.class);
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            intent.putExtra("cardId", cardId);
            intent.putExtra("selectData", (Serializable) data);
            // Asks the project picker to apply discounts to the items it returns.
            intent.putExtra("isDiscount", true);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isDetailsFlag starts false, so the first load comes from initData and is not repeated
        // here on the initial resume.
        if (isDetailsFlag) {
            setOrderDetailsData();
        }
    }

    private void setInsuranceClaimData() {
        // This replaces the shared request map, so any earlier request built in the field is
        // discarded.
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mInsuranceClaimObserver = new BaseObserver<ArrayList<InsuranceClaimObject>>(this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> arrayList) {
                // The list is refilled in place rather than reassigned, so anything holding this
                // list reference sees the new claims.
                insuranceClaimObjects.clear();
                insuranceClaimObjects.addAll(arrayList);
            }
        };
        // The request runs on the IO scheduler and the result is delivered on the main thread, so
        // onSuccess may touch views and fields directly.
        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mInsuranceClaimObserver);

    }

    private void queryCustomerMoney() {
        BaseObserver<OperateCarDetailsBean> observer = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
            }
        };
        // This is a local map that shadows the field, so this query leaves the shared request map
        // untouched.
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService().queryCustomerMoney(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

}

package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectGoodsActivity;
import com.quanovo.chejiandan.adapters.OperateRepairButtonAdapter;
import com.quanovo.chejiandan.bean.BindBankCardInfoItemBean;
import com.quanovo.chejiandan.bean.OperateAddRepairOrderBean;
import com.quanovo.chejiandan.bean.OperateCarDetailsBean;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBuilderListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateSelectVIPBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.bean.operate.InsuranceClaimObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.lf.adapter.maintenance.SelectCardAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.lf.dialog.SelectVIPListDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.SoftKeyBoardListener;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MaintenanceAddOrderActivity extends BaseActivity {
    /**
     * Static, so one flag is shared by every instance of this activity and by any other code that
     * reads it. It is held false for one second after VIP card items are added, then set back to
     * true.
     */
    public static boolean isChange = true;
    View view_line;
    View view_line1;
    private String checkSheetId;
    LinearLayout layoutOrderRight;
    private String orderSheetID;
    private int type;
    private String offerSheetId;
    private OperateRepairOrderCarListBean mBean;
    private String offerSheetCode;
    MyTitleBar titleBar;
    LinearLayout layoutOrderLeft;
    LinearLayout layoutRepairOrderCarInfo;
    TextView tvCopy;
    TextView tvCarDetailsCarModel;
    TextView tvCarVin;
    TextView tvCardNumber;
    TextView tvOrderAmount;
    ImageView imgOrderImage;
    TextView tvRepairOrderName;
    ImageView wechat2Img;
    TextView tvRepairOrderNumber;
    TextView tvRepairOrderPhone;
    ImageView imgRepairOrderReceiver;
    TextView tvRepairOrderReceiver;

    EditText etRepairOrderIntoMileage;
    TextView tvRepairOrderBusinessType;
    ImageView imgRepairOrderBusinessType;

    TextView tvRepairOrderProjectBuilder;
    RecyclerView recyclerViewProject;

    TextView tvRepairOrderGoodsBuilder;
    RecyclerView recyclerViewGoods;

    EditText etRepairOrderRemark;
    EditText etRepairOrderRepairPropose;

    LinearLayout layoutBottomOrder;
    LinearLayout layoutCard;
    LinearLayout layoutRepairOrderMore;
    RecyclerView cardRecycler;
    EditText mileageNext;
    TextView mileageNextCapital;
    LinearLayout mileageNextSelect;
    TextView mileageNowCapital;

    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private SelectCardAdapter selectCardAdapter;
    private String mCarId = "";
    private List<OperateProjectListBean.ItemsBean> sheetItemsBeans = new ArrayList<>();
    private String sheetId;
    private String mCarTypeId = "";
    private String LevelID = "";
    private String orderId;
    private String gankDate;
    private String nextMidldDate;
    private String compEndDate;
    private String safetyComp;
    private String yearPassDay;
    private String nextMidld;
    private String nextInsuranDate;
    private String mCustomerId = "";
    private String mReceiverId = "";
    private String f2cStorageSheetID = "";
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private Intent intent;

    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    private Map<String, Object> map;
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    private ArrayList<String> mPackIdList;
    private PopupWindow mPopupWindow;
    private TextView tv_popup_supplier;
    private SoftKeyBoardListener softKeyBoardListener;

    private double goodsDiscountTotal;
    private double goodsReceivableTotal;
    private double projectDiscountTotal;
    private double projectReceivableTotal;
    private double surchargeReceivableCostTotal;
    private double surchargeReceivableTotal;
    double vipDeductTotal;
    private double vipDiscountTotal;

    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private String mSaleId = "";
    private String supplierId = null;
    private boolean detailsFlag = true;

    RecyclerView buttonList;
    LinearLayout layoutHistoryConsumption;
    TextView tvHistoryConsumption;

    LinearLayout layoutSelectDeposit;
    TextView quotationTxt;

    public boolean isDepositDisplay = false;
    private int mRepairGoodsIndex = 0;
    private String receivableTotal = "0.00";
    private String discountTotal = "0.00";
    String deductTotal = "0.00";
    private String unCollectedTotal = "0.00";
    private String safetyGroupId = null;
    private int safetyGroupIndex = 0;
    private boolean isFirstPop = true;
    private boolean isDetailsFlag = false;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private OperateWorkOrderDetailsBean workOrderDetailsBean = null;
    private boolean isClick = true;
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    private boolean isNext = false;
    private ArrayList<String> mileageList = new ArrayList<>();
    private String cardId = "";
    private String mSheetId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate because initData works on bound views
        // such as cardRecycler and etRepairOrderIntoMileage, so binding has to be done before it
        // can run.
        setContentView(R.layout.activity_maintenance_add_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent =  getIntent();
        // getStringExtra returns null for a missing key, so mCarId can become null here and lose
        // its "" default.
        orderSheetID = intent.getStringExtra("orderSheetID");
        checkSheetId = intent.getStringExtra("checkSheetId");
        offerSheetId = intent.getStringExtra("offerSheetId");
        offerSheetCode = intent.getStringExtra("offerSheetCode");
        sheetId = intent.getStringExtra("sheetId");
        mCarId = intent.getStringExtra("id");
        isClick = intent.getBooleanExtra("isClick",true);
        // A type of -1 means the caller passed no type. initData only calls setCarData in that
        // case.
        type = intent.getIntExtra("type",-1);
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
        // If the caller passes no "sheet" list, this replaces the empty list with null.
        // BaseQuickAdapter treats null data as an empty list, the same as the goods adapter given
        // null below.
        sheetItemsBeans = (List<OperateProjectListBean.ItemsBean>)intent.getSerializableExtra("sheet");
        workOrderDetailsBean = (OperateWorkOrderDetailsBean) intent.getSerializableExtra("detailsBean");
    }

    @Override
    protected void initData() {
        mPackIdList = new ArrayList<>();
        // This replaces the list built by the field initializer, so the four labels below are the
        // only entries.
        mileageList = new ArrayList<>();
        mileageList.add("进店里程 +5千");
        mileageList.add("进店里程 +7千");
        mileageList.add("进店里程 +1万");
        mileageList.add("手动输入");
        // EventBus throws if the same subscriber is registered twice, so initData must run only
        // once per instance.
        EventBus.getDefault().register(this);
        mSubBuilderList = new ArrayList<>();
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardRecycler.setLayoutManager(manager);
        selectCardAdapter = new SelectCardAdapter(context);
        cardRecycler.setAdapter(selectCardAdapter);
        // With the horizontal layout, the card list snaps to one card per swipe.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(cardRecycler);
        // 施工项目列表
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderProjectAdapter = new MaintenanceOrderProjectAdapter(R.layout.item_maintenance_order_project, sheetItemsBeans);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);
        // 商品列表
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new MaintenanceOrderGoodsAdapter(R.layout.item_maintenance_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        // Customer details load in every case. The branches below choose how the rest of the order
        // is filled.
        carCustomerDetailsData();
        // An existing order, identified by sheetId, is filled from its own details and skips
        // setBuilderData. Otherwise a passed work order is loaded and totaled, or car data is set
        // when no type was given, and builder data is always set.
        if (!StringUtils.isEmpty(sheetId)) {
            setOrderDetailsData();
        }else{
            if (workOrderDetailsBean!=null){
                loadData();
                setBottomTotal();
            }else {
                if (type==-1){
                    setCarData();
                }
            }
            setBuilderData();
        }
        setBusinessTypeData();
        initButton();
    }

    private void initButton() {
        // Buttons depend on operate permissions. "添加计次" is always added, and the first three are
        // added only when A094 or A098 is granted.
        ArrayList<BindBankCardInfoItemBean> buttonBeans = new ArrayList<>();

        if (CheckPermission.getOperatePermission("A094")) {
            buttonBeans.add(new BindBankCardInfoItemBean("添加项目","0"));
        }
        if (CheckPermission.getOperatePermission("A098")) {
            buttonBeans.add(new BindBankCardInfoItemBean("商品","1", R.mipmap.icon_saomiao));
            buttonBeans.add(new BindBankCardInfoItemBean("添加商品","0"));
        }
        buttonBeans.add(new BindBankCardInfoItemBean("添加计次","0"));
        // Three buttons per row.
        buttonList.setLayoutManager(new GridLayoutManager(this,3));
        buttonList.setAdapter(adapter);
        adapter.setNewData(buttonBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view id are dropped, so one tap cannot open two
                // screens or dialogs.
                if (NoDoubleClickUtils.isDoubleClick(Integer.valueOf(view.getId()))) {
                    return;
                }
                BindBankCardInfoItemBean item = (BindBankCardInfoItemBean) adapter.getItem(position);

                // Dispatch is by the button's display name. A label here must match the name set
                // in buttonBeans exactly, or the tap falls to default and does nothing.
                switch (item.getName()) {
                    case "商品":
                        // The scanner opens only after the "scan" permission request succeeds. It
                        // runs with flashlight, without gallery pick, and with a sound on capture.
                        PermissionsMangerUtils.IAppPermissionsInterface scanCallback = () -> {
                            ScanConfig build = new ScanConfig()
                                    .setShowFlashlight(true)
                                    .setShowGalary(false)
                                    .setNeedRing(true);
                            ZBarCaptureActivity.launch(MaintenanceAddOrderActivity.this, build);
                        };
                        new PermissionsMangerUtils(context, "scan", scanCallback);
                        break;
                    case "添加商品":
                        List<OperateSelectGoodsBean.ItemsBean> data2 = mOperateRepairOrderGoodsAdapter.getData();
                        // This reuses the intent field, so after this tap the field no longer
                        // holds the launch intent read in getExtras.
                        intent = new Intent(MaintenanceAddOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        intent.putExtra("carId", mCarId);
                        intent.putExtra("cardId",cardId);
                        // The goods already on the order are passed along so the selection screen
                        // starts from the current list. The cast requires the adapter's list to be
                        // Serializable at runtime.
                        intent.putExtra("selectData", (Serializable) data2);
                        // Request code 0 identifies the goods selection result.
                        startActivityForResult(intent, 0);
                        break;
                    case "添加项目":
                        chooseProject();
                        break;
                    case "添加计次":
                        // Customer and car ids are captured at tap time, so the dialog uses the
                        // values current when it opened.
                        String memberId = mCustomerId;
                        String mCarModelId = mCarId;
                        //选择vip
                        IDialogInterface dialogTwo = new IDialogInterface() {
                            @Override
                            public void onConfirm(Object obj, String message) {
                                List<OperateSelectVIPBean.ListBean> vipBeans = (List<OperateSelectVIPBean.ListBean>)obj;


                                List<OperateProjectListBean.ItemsBean> selectItems = new ArrayList<>();
                                List<OperateSelectGoodsBean.ItemsBean> goodsItems = new ArrayList<>();
                                for (int i=0; i<vipBeans.size();i++){
                                    // Flow type 2 becomes a construction project. Every other flow
                                    // type becomes a goods line.
                                    if (vipBeans.get(i).getFlowType() == 2){
                                        OperateProjectListBean.ItemsBean selectBean = new OperateProjectListBean.ItemsBean();
                                        selectBean.setCardDetailID(vipBeans.get(i).getCardDetailID());
                                        selectBean.setAmount(vipBeans.get(i).getAmount());
                                        selectBean.setUnitPrice(vipBeans.get(i).getUnitPrice());
                                        selectBean.setWorkHours(vipBeans.get(i).getWorkHours());
                                        selectBean.setDiscountNumber(vipBeans.get(i).getDiscountNumber());
                                        // Project lines keep the card's discount price as given,
                                        // without multiplying it by a quantity.
                                        selectBean.setDiscountPrice(vipBeans.get(i).getDiscountPrice());

                                        selectBean.setId(vipBeans.get(i).getItemID());
                                        selectBean.setItemName(vipBeans.get(i).getFlowName());
                                        selectBean.setName(vipBeans.get(i).getFlowName());
                                        selectBean.setBizTag(vipBeans.get(i).getBizTag());
                                        selectBean.setComment("");
                                        selectBean.setItemCode(vipBeans.get(i).getFlowCode());
                                        selectItems.add(selectBean);
                                    }else {
                                        OperateSelectGoodsBean.ItemsBean goodsBean = new  OperateSelectGoodsBean.ItemsBean();
                                        goodsBean.setCardDetailID(vipBeans.get(i).getCardDetailID());
                                        goodsBean.setAmount(vipBeans.get(i).getAmount());
                                        goodsBean.setUnitPrice(vipBeans.get(i).getUnitPrice());
                                        goodsBean.setSaleQty(vipBeans.get(i).getSaleQty());
                                        goodsBean.setDiscountNumber(vipBeans.get(i).getDiscountNumber());
                                        // parseDouble throws on a null or non-numeric sale
                                        // quantity or discount price, which ends this confirm
                                        // before anything is added.
                                        double aDouble1 = Double.parseDouble(vipBeans.get(i).getSaleQty());
                                        double aDouble2 = Double.parseDouble(vipBeans.get(i).getDiscountPrice());
                                        // For goods, discountPrice holds the line total and
                                        // discountPriceOne keeps the unit price. For example,
                                        // saleQty "2" and discountPrice "15" give a discountPrice
                                        // of "30.00" and a discountPriceOne of "15".
                                        double aDouble3 = aDouble1 * aDouble2;
                                        DecimalFormat decimalFormat=new DecimalFormat("0.00");
                                        String format = decimalFormat.format(aDouble3);

                                        goodsBean.setDiscountPrice(format);
                                        goodsBean.setDiscountPriceOne(vipBeans.get(i).getDiscountPrice());

                                        goodsBean.setID(vipBeans.get(i).getGoodsID());
                                        goodsBean.setBrandName(vipBeans.get(i).getBrandName());
                                        goodsBean.setGoodsName(vipBeans.get(i).getFlowName());
                                        goodsBean.setFactoryCode(vipBeans.get(i).getFactoryCode());
                                        goodsBean.setSpec(vipBeans.get(i).getSpec());
                                        goodsBean.setBizTag(vipBeans.get(i).getBizTag());
                                        goodsBean.setComment("");
                                        goodsBean.setQty(vipBeans.get(i).getQty());
                                        goodsBean.setGoodsCode(vipBeans.get(i).getFlowCode());
                                        goodsBean.setErpID(vipBeans.get(i).getErpID());
                                        goodsItems.add(goodsBean);
                                    }
                                }


                                // isChange stays false while both adapters take the new rows, then
                                // a delayed task sets it back after 1000 ms on this thread's
                                // looper.
                                isChange =false;
                                mOperateRepairOrderProjectAdapter.addData(selectItems);
                                mOperateRepairOrderGoodsAdapter.addData(goodsItems);
                                Handler handler =new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        isChange = true;
                                        Log.e("run2: ", isChange + "" );

                                    }
                                }, 1000);


                                // Totals are recalculated after both lists have grown, so the
                                // bottom amounts include the added card items.
                                setBottomTotal();
                            }
                        };
                        new SelectVIPListDialog(MaintenanceAddOrderActivity.this,MaintenanceAddOrderActivity.this, memberId,mCarModelId,"会员卡",0,dialogTwo);
                        break;
                    case "服务套餐":
                        servicePackage();
                        break;
                    default:
                        break;
                }

            }
        });
    }

}

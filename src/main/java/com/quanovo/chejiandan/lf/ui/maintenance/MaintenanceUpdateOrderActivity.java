/*
 * Edits an existing maintenance order: it loads the order named by the "id" extra into header
 * fields, a project list and a goods list, lets the user add, reprice, staff and delete lines,
 * then resubmits the order. Loading and every list change end in setBottomTotal, whose string
 * totals feed the submit payload. Saving runs saveRepairOrder, saveRepair,
 * setUpdateRepairOrderData, an optional checkCategory round trip and updateRepair, whose success
 * path depends on isNext and isDepositDisplay. Lines picked on other screens come back through
 * activityResultOther by result code, dealRxbus notices and the EventBus subscriber. The map
 * field, the adapters' row lists and detailsFlag are shared across these paths.
 */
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

import android.text.TextUtils;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCardObject;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import com.google.gson.Gson;
import com.quanovo.chejiandan.bean.CartsPerfectStateObejct;
import com.quanovo.chejiandan.bean.SubmitGoodsListBean;
import com.quanovo.chejiandan.bean.SubmitProjectListBean;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.TireInspectionActivity;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectSupplierActivity;
import android.util.Log;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.ConvertUtils;
import com.quanovo.chejiandan.adapters.OperateRepairOrderBuilderLeftAdapter;
import com.quanovo.chejiandan.adapters.OperateRepairOrderBuilderRightAdapter;
import com.quanovo.chejiandan.views.CheckableLinearLayout;
import com.quanovo.chejiandan.views.SpacesGildItemDecoration;
import android.view.WindowManager;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.ReceptionUserListDialog;
import com.quanovo.chejiandan.lf.dialog.maintenance.CardListDialog;
import com.quanovo.chejiandan.lf.dialog.maintenance.MileageListDialog;
import com.quanovo.chejiandan.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.quanovo.chejiandan.qwj.utils.WechatBindUtils;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceResultObject;
import com.quanovo.chejiandan.lf.dialog.maintenance.DepositOrderListDialog;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.DepositSlipDetailsActivity;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import java.math.BigDecimal;
import com.quanovo.chejiandan.bean.operate.OperateRepairObject;
import com.quanovo.chejiandan.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import java.util.UUID;
import com.quanovo.chejiandan.bean.OperateGoodsIntellectRecommendBean;
import com.quanovo.chejiandan.bean.OperateServicePackageConvertBean;
import com.quanovo.chejiandan.bean.EventIntellectRecommendProjectBean;
import com.quanovo.chejiandan.bean.OperateProjectIntellectListBean;
import com.quanovo.chejiandan.qwj.rx.Notice;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
    TextView tvRepairOrderBusinessType;//业务类型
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
    TextView tvOrderAmount;//待收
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
    EditText mileageNext;//下次里程
    @BindView(R.id.mileage_next_capital)
    TextView mileageNextCapital;//下次里程大写
    @BindView(R.id.mileage_next_select)
    TextView mileageNextSelect;
    @BindView(R.id.mileage_now_capital)
    TextView mileageNowCapital;//当前里程大写
    @BindView(R.id.layout_select_deposit)
    LinearLayout layoutSelectDeposit;//定金布局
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
    /**
     * Maps each position in the right-hand builder grid to its checked state. It is rebuilt
     * whenever the builder popup opens and whenever a left-hand category is tapped, so its keys
     * always refer to the category currently shown in the grid.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /**
     * Reused for nearly every screen launch; click handlers and result paths overwrite it, so it
     * only holds the most recently built Intent and must not be relied on between actions.
     */
    private Intent intent;
    /**
     * Maps each builder category position in the left list to its checked state. setBuilderPopup
     * starts it with only position 0 true, and a category tap clears every entry before marking
     * the tapped one.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    /**
     * setBottomTotal resets this to 0 and adds it into the receivable total;
     * setUpdateRepairOrderData sends it formatted to two decimals as "surchargesMoeny".
     */
    private double surchargeReceivableTotal;//附加费应收总额(整单优惠)
    /**
     * Reset together with the other totals and sent formatted as "surchargesCostMoeny"; it does
     * not enter any total shown on screen.
     */
    private double surchargeReceivableCostTotal;//附加费应收总额(整单优惠)--成本
    /**
     * This and the date fields below are read with a null check when the order is submitted: null
     * means the matching value from the loaded order bean is sent instead.
     */
    private String yearPassDay;
    private String nextInsuranDate;
    private String nextMidldDate;//下次保养日期
    private String compEndDate;
    private String gankDate;
    private String carColor;
    /**
     * Read by readyCheckActivity, where null falls back to the loaded order's next-care mileage.
     */
    private String nextMidld;//下次保养里程
    private String safetyComp;

    /**
     * Holds the builder popup so that its OK handler can dismiss it. The detail popup uses a local
     * variable with the same name and never touches this field.
     */
    private PopupWindow mPopupWindow;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Working selection of builders while the builder popup is open: seeded from the edited row in
     * single-row mode, grown and shrunk by taps in the grid, turned into builder lists on OK, and
     * cleared when the popup is dismissed.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    /**
     * Kept as a field rather than a local because the supplier screen's result (result code 4)
     * writes the chosen supplier name into the detail popup that is still open.
     */
    private TextView tv_popup_supplier;
    /**
     * Filled by setBuilderData after each order load. setBuilderPopup reads its first category
     * directly, so the builder list must have loaded and hold at least one category before that
     * popup can open.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * The loaded order. Most actions read its car and customer ids from here, so they depend on
     * the details request having succeeded first.
     */
    private OperateRepairDetailsOrderBean mBean;
    /**
     * Sent as "sheetID" to select which order's details are loaded.
     *
     * Ids start as empty strings, not null, so they can be put into request maps directly.
     */
    private String mSheetId = "";//报单的Id

    /**
     * Copied from the order. chooseProject refuses to open project selection while it is empty,
     * and the goods, replace and barcode requests send it as the car type.
     */
    private String mCarTypeId = "";
    /**
     * The order's level id, passed to the goods and project selection screens and to barcode
     * lookups.
     */
    private String LevelID = "";
    /**
     * Customer id from the order, used by the count-card dialog, the WeChat binding, the
     * completeness check and the balance query.
     */
    private String mCustomerId = "";
    /** 配件项目列表适配器*/
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    /** 配件商品商品列表适配器*/
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    //折扣总价
    private double vipDiscountTotal;//VIP折扣总额
    /**
     * Sum of discount amounts over project rows that carry no card detail id; card-backed rows add
     * to vipDiscountTotal instead.
     */
    private double projectDiscountTotal;//工时优惠总额
    private double goodsDiscountTotal;//服务优惠总额
    private double projectReceivableTotal;//工时应收总额
    /**
     * Goods receivable is the sum of unit price times sale quantity before any discount, mirroring
     * how project receivable uses unit price times work hours.
     */
    private double goodsReceivableTotal;//服务应收总额

    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    /**
     * Sum of the amounts of rows that carry a card detail id, that is, the part charged to a card;
     * setBottomTotal formats it into deductTotal.
     */
    double vipDeductTotal;//VIP抵扣总额
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    /**
     * Sent as "pickNameID". It starts from the order and is replaced when a receiver is chosen in
     * the dialog, while the receiver's name is kept only in tvRepairOrderReceiver's text.
     */
    private String mReceiverId = "";
    /**
     * Business types returned by the server, replaced on each fetch.
     */
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    /**
     * Names shown in the business type wheel. Each fetch puts a placeholder entry first, so server
     * names start at wheel position 1.
     */
    List<String> mStrBusinessTypeList = new ArrayList<>();
    /**
     * Written into the project row when the detail popup is confirmed. Opening a project popup
     * seeds it from that row, and confirming with outsourcing unchecked clears it.
     *
     * Besides that seed, it changes when a supplier is picked through request 4.
     */
    private String supplierId = null;

    /**
     * Re-entrancy guard shared by the five TextWatchers of the detail popup. A watcher
     * recalculates only while it is true and sets it false first; before each programmatic setText
     * it sets it false again, so the watcher of the field being written sees false, flips it back
     * to true and returns without recalculating. Confirming the popup sets it true for the next
     * edit.
     */
    private boolean detailsFlag = true;
    /**
     * Row the replace screen was opened for. The result with code 400 writes the replacement goods
     * into this row, so it must still point at the same row when that result arrives.
     */
    private int mRepairGoodsIndex = 0;
    /**
     * 订单详情接口
     */
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;

    /*总价*/
    //应收总计
    private String receivableTotal = "0.00";//应收总价
    //优惠总计
    private String discountTotal = "0.00";//优惠总价
    //抵扣总计
    String deductTotal = "0.00";//抵扣总价
    //待收总计
    private String unCollectedTotal = "0.00";//待收金额
    /**
     * When true, onResume reloads the whole order. It is set before opening the car details screen
     * and when the completeness check prompts the user, and cleared each time the order details
     * load.
     */
    private boolean isDetailsFlag = false;

    /** 理赔项目集合*/
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();//保险理赔单的集合
    private BaseObserver<ArrayList<InsuranceClaimObject>> mInsuranceClaimObserver;
    /**
     * Drives the grid of add buttons that initButton builds.
     */
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();


    /**
     * Horizontal card strip; the select flags of its items follow cardId as cards are loaded,
     * tapped or chosen in the card dialog.
     */
    private SelectCardAdapter selectCardAdapter;

    //会员卡id
    /** 会员卡号*/
    private String cardId = "";//卡方案Id


    //外观采购单Id
    private String f2cStorageSheetID = "";


    /**
     * Views are bound before super.onCreate runs, so anything the base class starts from its
     * onCreate already finds the ButterKnife fields set.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        setContentView(R.layout.activity_update_maintenance_order);
        ButterKnife.bind(this);
        super.onCreate(bundle);
    }

    @Override
    protected void getExtras() {
        // getStringExtra returns null when an extra is absent, which replaces the empty-string
        // defaults of mSheetId and carColor.
        intent = getIntent();
        mSheetId = intent.getStringExtra("id");
        carColor = intent.getStringExtra("color");
    }

    //是否调用定金
    /**
     * 为 true 时保存后进入轮胎检测
     *
     * This is set to true once any added project reports a deposit.
     */
    public boolean isDepositDisplay = false;//定金是否显示
    /**
     * The positions of its four entries are what the next-mileage dialog's switch reads: 0 adds
     * 5000, 1 adds 7000, 2 adds 10000 and 3 asks for manual input, so the order must not change.
     */
    private ArrayList<String> mileageList = new ArrayList<>();
    /**
     * Replaced by the latest non-empty tire deposit list.
     */
    private ArrayList<MaintenanceTrieDepositObject> depositList = new ArrayList<>();
    /**
     * This decides whether a successful save only confirms a draft (false) or continues to the
     * next screen (true).
     *
     * Both the quotation button (false) and the bottom-right save (true) call saveRepairOrder, so
     * this flag must be assigned before that call.
     */
    private boolean isNext = false;//是否点击右下角保存


    @Override
    protected void initData() {
        // Registration lets setEventMessage receive recommended items on the main thread;
        // onDestroy unregisters only when registered.
        EventBus.getDefault().register(this);
        mSubBuilderList = new ArrayList<>();
        // Rebuilt here in the order the next-mileage dialog expects.
        mileageList = new ArrayList<>();
        mileageList.add("进店里程 +5千");
        mileageList.add("进店里程 +7千");
        mileageList.add("进店里程 +1万");
        mileageList.add("手动输入");

        // 设置输入框输入的样式
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});

        LinearLayoutManager cardLayoutManager = new LinearLayoutManager(context);
        // A horizontal list with a PagerSnapHelper settles on one card per swipe.
        cardLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardRecycler.setLayoutManager(cardLayoutManager);
        selectCardAdapter = new SelectCardAdapter(context);
        cardRecycler.setAdapter(selectCardAdapter);
        new PagerSnapHelper().attachToRecyclerView(cardRecycler);

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters start without data; setOrderDetailsData fills them with setNewData once
        // the order arrives.
        mOperateRepairOrderProjectAdapter = new MaintenanceOrderProjectAdapter(R.layout.item_maintenance_order_project,
                null);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderGoodsAdapter = new MaintenanceOrderGoodsAdapter(R.layout.item_maintenance_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        // Starts the asynchronous order load. The buttons built next are shown before it finishes,
        // and the goods and count-card actions read mBean.
        setOrderDetailsData();

        initButton();
    }

    /**
     * Builds the add-line button grid from the user's permissions and dispatches taps by the
     * button's label rather than its position, because positions shift when a permission leaves a
     * button out.
     */
    private void initButton() {
        ArrayList<BindBankCardInfoItemBean> itemBeans = new ArrayList<>();
        // The project button is added only when getOperatePermission allows "A094".
        if (CheckPermission.getOperatePermission("A094")) {
            itemBeans.add(new BindBankCardInfoItemBean("添加项目", "0"));
        }

        // The scan and goods-selection buttons are both gated by "A098"; the scan entry carries an
        // icon.
        if (CheckPermission.getOperatePermission("A098")) {
            itemBeans.add(new BindBankCardInfoItemBean("商品", "1", R.mipmap.icon_saomiao));
            itemBeans.add(new BindBankCardInfoItemBean("添加商品", "0"));
        }

        // The count-card button is added without any permission check.
        itemBeans.add(new BindBankCardInfoItemBean("添加计次", "0"));

        GridLayoutManager manager = new GridLayoutManager(this, 3);// 用grid布局
        buttonList.setLayoutManager(manager);
        buttonList.setAdapter(adapter);
        adapter.setNewData(itemBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                BindBankCardInfoItemBean bindBankCardInfoItemBean = (BindBankCardInfoItemBean) adapter.getItem(position);
                String name = bindBankCardInfoItemBean.getName();
                // Label-to-action mapping: project selection 0, scan 1, goods selection 2, count
                // cards 3. A label not listed keeps -1 and the tap does nothing.
                int index = -1;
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
                        new PermissionsMangerUtils(context, "scan", iAppPermissionsInterface);

                        break;
                    case 2:
                        //商品
                        List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
                        intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        intent.putExtra("carId", mBean.getCarID());
                        intent.putExtra("cardId", cardId);
                        intent.putExtra("selectData", (Serializable) data);
                        // Selection screens are all started with request code 0; their results are
                        // told apart by result code in activityResultOther.
                        startActivityForResult(intent, 0);

                        break;
                    case 3:
                        //计次
                        String customerID = mCustomerId;
                        String vehicleID = mBean.getCarID();
                        IDialogInterface iDialogInterface = new IDialogInterface() {
                            @Override
                            public void onConfirm(Object obj, String msg) {
                                List<OperateSelectVIPBean.ListBean> list = (List<OperateSelectVIPBean.ListBean>) obj;
                                List<OperateProjectListBean.ItemsBean> serviceList = new ArrayList<>();
                                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    // Flow type 2 marks a project line and any other flow type
                                    // becomes a goods line. Both keep the card detail id, which
                                    // makes setBottomTotal count them as card deductions.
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
                                        // The dialog's discount price is per unit, so the row
                                        // discount is quantity times that price: quantity 2 with a
                                        // per-unit discount of 15 gives "30.00". The per-unit
                                        // value stays in discountPriceOne for the quantity watcher
                                        // of the detail popup.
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


                                // New rows are appended after the existing ones, then the totals
                                // are recomputed.
                                mOperateRepairOrderProjectAdapter.addData(serviceList);
                                mOperateRepairOrderGoodsAdapter.addData(goodsList);

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                    }

                                }, 1000);

                                setBottomTotal();
                            }
                        };

                        new SelectVIPListDialog(MaintenanceUpdateOrderActivity.this, MaintenanceUpdateOrderActivity.this, customerID, vehicleID, "会员卡", 0, iDialogInterface);

                        break;

                }
            }
        });

    }

    /**
     * Project selection needs the car type; without it the user is asked to complete the vehicle
     * data. The current rows go along as "selectData", and the chosen projects return with result
     * code 200.
     */
    private void chooseProject() {
        if (!StringUtils.isEmpty(mCarTypeId)) {
            List<OperateProjectListBean.ItemsBean> data = mOperateRepairOrderProjectAdapter.getData();
            intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateSelectProjectActivity.class);
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            intent.putExtra("cardId", cardId);
            intent.putExtra("selectData", (Serializable) data);
            intent.putExtra("isDiscount", true);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }

    /**
     * Reloads the order on return when a screen opened from here may have changed the car or
     * customer data; the reload replaces both lists, so unsaved line edits are dropped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isDetailsFlag) {
            setOrderDetailsData();
        }
    }

    /**
     * Refreshes the insurance claim list for this order, replacing its contents in place. It
     * assigns the shared map field before setOrderDetailsData builds its own; the claim request is
     * built from the first map object, so reassigning the field afterwards does not change it.
     */
    private void setInsuranceClaimData() {
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mInsuranceClaimObserver = new BaseObserver<ArrayList<InsuranceClaimObject>>(this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> arrayList) {
                insuranceClaimObjects.clear();
                insuranceClaimObjects.addAll(arrayList);
            }
        };
        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mInsuranceClaimObserver);

    }

    private void queryCustomerMoney() {
        // This query builds a local map, leaving the shared map field as it was.
        BaseObserver<OperateCarDetailsBean> observer = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        RetrofitUtil.getInstance().getApiService().queryCustomerMoney(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    // Loads the order details and the customer's cards for a maintenance order
    // and fills the order screen with the loaded data.
    private void setOrderDetailsData() {
        //保险理赔
        setInsuranceClaimData();
        // The shared map is rebuilt holding only the sheet id for the details request.
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mOrderDetailsObserver = new BaseObserver<OperateRepairDetailsOrderBean>(MaintenanceUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                // mBean is assigned first because setCarData, the card query and later actions all
                // read it.
                mBean = bean;
                // setCarData copies the order's card id into cardId before
                // getCardListByPlateNumber runs, which is what lets the card query mark the
                // order's card as selected.
                setCarData();
                //查询会员金额
                queryCustomerMoney();
                getCardListByPlateNumber();
                // Cleared here; the completeness check started from setCarData may set it true
                // again when its answer arrives.
                isDetailsFlag = false;
                List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
                // Each billed project becomes a project row: real money becomes the amount, sale
                // price the unit price and sale quantity the work hours. A missing F2c detail id
                // is stored as an empty string.
                if (bean.getBillItemDtail() != null
                        && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setId(bean.getBillItemDtail().get(i).getItemID());
                        itemsBean.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        itemsBean.setComment(bean.getBillItemDtail().get(i).getComment());
                        itemsBean.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        itemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        itemsBean.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        itemsBean.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        itemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        itemsBean.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        itemsBean.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        itemsBean.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        itemsBean.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        itemsBean.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        itemsBean.setName(bean.getBillItemDtail().get(i).getName());
                        itemsBean.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        itemsBean.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        itemsBean.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        itemsBean.setExternalSupplierID(bean.getBillItemDtail().get(i).getExternalSupplierID());
                        itemsBean.setExternalSupplierName(bean.getBillItemDtail().get(i).getExternalSupplierName());
                        itemsBean.setExternalCostMoney(bean.getBillItemDtail().get(i).getExternalCostMoney());
                        itemsBean.setItemType(bean.getBillItemDtail().get(i).getItemType());
                        itemsBean.setServicePackID(bean.getBillItemDtail().get(i).getServicePackID());
                        itemsBean.setServicePackName(bean.getBillItemDtail().get(i).getServicePackName());
                        itemsBean.setServicePackDetailID(bean.getBillItemDtail().get(i).getServicePackDetailID());
                        itemsBean.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        itemsBean.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());

                        itemsBean.setIsDeposit(bean.getBillItemDtail().get(i).getIsDeposit());
                        itemsBean.setF2cDisountNumber(bean.getBillItemDtail().get(i).getF2cDisountNumber());
                        itemsBean.setF2cAmountMoney(bean.getBillItemDtail().get(i).getF2cAmountMoney());
                        itemsBean.setF2cDiscountType(bean.getBillItemDtail().get(i).getF2cDiscountType());
                        itemsBean.setF2cDetailId(!StringUtils.isEmpty(bean.getBillItemDtail().get(i).getF2cDetailId()) ? bean.getBillItemDtail().get(i).getF2cDetailId() : "");
                        projectList.add(itemsBean);
                    }
                }
                // setNewData replaces rows from any previous load rather than appending to them.
                mOperateRepairOrderProjectAdapter.setNewData(projectList);
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                if (bean.getBillPartDtail() != null
                        && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        // The existing bill part id is kept so saveRepair resubmits this line
                        // under its own id instead of generating a new one.
                        itemsBean.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        itemsBean.setID(bean.getBillPartDtail().get(i).getGoodsID());
                        itemsBean.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        itemsBean.setChangePrice(bean.getBillPartDtail().get(i).getChangePrice());
                        itemsBean.setComment(bean.getBillPartDtail().get(i).getComment());
                        itemsBean.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        itemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        itemsBean.setBuilderId(bean.getBillPartDtail().get(i).getWorkerID());
                        itemsBean.setBuilderName(bean.getBillPartDtail().get(i).getWorkName());
                        itemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        itemsBean.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        itemsBean.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        itemsBean.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());
                        // The loaded discount covers the whole line, so the per-unit value is
                        // recovered by dividing by quantity: a discount of 30 over quantity 2
                        // gives "15.00".
                        double discountPriceOne = Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice()) / Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty());
                        itemsBean.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        itemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(discountPriceOne));
                        itemsBean.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        itemsBean.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        itemsBean.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        itemsBean.setQty(bean.getBillPartDtail().get(i).getQty());
                        itemsBean.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        itemsBean.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        itemsBean.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        itemsBean.setFactoryCode(bean.getBillPartDtail().get(i).getFactoryCode());
                        itemsBean.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        itemsBean.setServicePackID(bean.getBillPartDtail().get(i).getServicePackID());
                        itemsBean.setServicePackName(bean.getBillPartDtail().get(i).getServicePackName());
                        itemsBean.setServicePackDetailID(bean.getBillPartDtail().get(i).getServicePackDetailID());
                        itemsBean.setSaleManID(bean.getBillPartDtail().get(i).getSaleManID());
                        itemsBean.setSaleManName(bean.getBillPartDtail().get(i).getSaleManName());
                        itemsBean.setPickingQty(bean.getBillPartDtail().get(i).getPickingQty());
                        itemsBean.setErpID(bean.getBillPartDtail().get(i).getErpID());
                        // F2c pricing fields are copied only when the server sent them, leaving
                        // the row's own defaults otherwise.
                        if (!TextUtils.isEmpty(bean.getBillPartDtail().get(i).getF2cDisountNumber()))
                            itemsBean.setF2cDisountNumber(bean.getBillPartDtail().get(i).getF2cDisountNumber());
                        if (!TextUtils.isEmpty(bean.getBillPartDtail().get(i).getF2cAmountMoney()))
                            itemsBean.setF2cAmountMoney(bean.getBillPartDtail().get(i).getF2cAmountMoney());
                        if (!TextUtils.isEmpty(bean.getBillPartDtail().get(i).getF2cDiscountType()))
                            itemsBean.setF2cDiscountType(bean.getBillPartDtail().get(i).getF2cDiscountType());
                        if (!TextUtils.isEmpty(bean.getBillPartDtail().get(i).getF2cDetailId()))
                            itemsBean.setF2cDetailId(!StringUtils.isEmpty(bean.getBillPartDtail().get(i).getF2cDetailId()) ? bean.getBillPartDtail().get(i).getF2cDetailId() : "");
                        goodsList.add(itemsBean);
                    }
                }
                mOperateRepairOrderGoodsAdapter.setNewData(goodsList);
                // The builder list is fetched again after each order load, then the totals are
                // computed from the fresh rows.
                setBuilderData();
                setBottomTotal();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }

    /**
     * Requests the customer's cards using the customer and car ids of the loaded order, so it must
     * run after mBean is set.
     */
    private void getCardListByPlateNumber(){
        map = new HashMap<>();
        map.put("customerid",mBean.getCustomerID());
        map.put("carid",mBean.getCarID());
        BaseObserver cardListObserver= new BaseObserver<ArrayList<MaintenanceCardObject>>(MaintenanceUpdateOrderActivity.this, false) {
            @Override
            public void onSuccess(ArrayList<MaintenanceCardObject> listBeans) {
                if (listBeans != null && listBeans.size() > 0) {
                    // With no card chosen the label shows only the count. With a card chosen the
                    // matching card is flagged selected and the label shows the count; when no
                    // card matches, the label keeps its earlier text.
                    if (StringUtils.isEmpty(cardId)) {
                        tvCardNumber.setText(listBeans.size() + "张卡");
                    } else {
                        for (int i = 0; i < listBeans.size(); i++) {
                            if (cardId.equals(listBeans.get(i).getId())) {
                                cardId = listBeans.get(i).getId();
                                tvCardNumber.setText(listBeans.size() + "张卡");
                                listBeans.get(i).setSelect(true);
                            }
                        }
                    }
                    selectCardAdapter.setNewData(listBeans);
                }else {
                    cardRecycler.setVisibility(View.GONE);
                    tvCardNumber.setText("无");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().getCardListByPlateNumber(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardListObserver);
    }
    /**
     * Copies the loaded order into the header views and fields, then starts the car-history and
     * completeness requests for the same car.
     */
    private void setCarData() {
        // The WeChat icon appears only when ShareUtils.getWxMinV2 is true, in colour when the
        // customer has a mini-program open id and grey otherwise.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
        mBean.getCarID();
        // cardId comes from the order's F2c card id, so a card already used on the order starts
        // out selected.
        cardId = mBean.getF2cCardID();
        mCarTypeId = mBean.getCarTypeId();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();
        mReceiverId = StringUtils.getNullOrString(mBean.getPickNameID());
        tvRepairOrderReceiver.setText(mBean.getPickName());
        etRepairOrderRemark.setText(mBean.getComment());
        tvRepairOrderBusinessType.setText(mBean.getBizTag());
        etRepairOrderRepairPropose.setText(StringUtils.getNullOrString(mBean.getRepairDescription()));

        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        // A missing model or VIN shows "暂无", and the copy button appears only when a VIN exists.
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvCarVin.setText(!StringUtils.isEmpty(mBean.getVIN()) ? mBean.getVIN() : "暂无");
        if (!StringUtils.isEmpty(mBean.getVIN())) {
            tvCopy.setVisibility(View.VISIBLE);
        }
        tvRepairOrderName.setText(mBean.getCustomerName());
        tvRepairOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));
        etRepairOrderIntoMileage.setText(StringUtils.getNullOrString(mBean.getMilage()));
        // The order's next-care mileage fills the next mileage field; if it stays empty, a save
        // with goods lines goes through checkCategory.
        mileageNext.setText(mBean.getNextCareMilageBillsheet());
        carCustomerDetailsData(mBean.getCarID());
        customerCartsPerfectState(mBean.getCarID());
    }


    /**
     * 客户车辆信息完整度检查
     */
    private void customerCartsPerfectState(String carId) {
        // Uses a local map so the shared field keeps whatever request it was last built for.
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerId));
        map.put("carId", StringUtils.getNullOrString(carId));
        BaseObserver<CartsPerfectStateObejct> mCartsPerfectStateObserver = new BaseObserver<CartsPerfectStateObejct>(this, false) {
            @Override
            public void onSuccess(CartsPerfectStateObejct obejct) {
                // Either flag reported by the server triggers the prompt. Setting isDetailsFlag
                // first makes the order reload when the user comes back from completing the data.
                if (obejct.isPerfectCar() || obejct.isPerfectCustomer()) {
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(MaintenanceUpdateOrderActivity.this, "客户车辆信息不完整请先完善信息", false, "去完善", carId, mCustomerId);
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCartsPerfectStateObserver);
    }

    /**
     * 获取车辆信息
     */
    private void carCustomerDetailsData(String carId) {
        // Requests the car's last visit and shows it as "上次到店：date（¥amount）" with the currency
        // sign and amount coloured, or "无" when either value is empty.
        map = new HashMap<>();
        map.put("id", carId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                String lastToStoreTime = bean.getLastDate();
                String lastToStoreAmount = bean.getCheckoutMoneyLast();
                if (!StringUtils.isEmpty(lastToStoreTime) && !StringUtils.isEmpty(lastToStoreAmount)) {
                    // A date longer than nine characters is cut to its first ten, such as a
                    // timestamp to its date part.
                    String moneyMsg = "上次到店：" + (lastToStoreTime.length() > 9 ? lastToStoreTime.substring(0, 10) : lastToStoreTime) + "（¥" + lastToStoreAmount + "）";
                    SpannableStringBuilder ss = new SpannableStringBuilder(moneyMsg);
                    // The span offsets assume a ten-character date: 5 prefix characters, 10 date
                    // characters and the full-width bracket put "¥" at index 16, and the span runs
                    // to 16 + amount length + 1. An amount of "120.5" colours index 16 up to 22
                    // exclusive, which is "¥120.5".
                    ss.setSpan(new ForegroundColorSpan(MaintenanceUpdateOrderActivity.this.context.getResources().getColor(R.color.color_FFFF8130)), 5 + 8 + 3, 5 + 8 + 3 + lastToStoreAmount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvHistoryConsumption.setText(ss);
                } else {
                    tvHistoryConsumption.setText("无");
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    private void setBuilderData() {
        // Fetches the builder categories once per order load; the popup reads them from
        // mBuilderListBean and cannot open until this succeeds.
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean bean) {
                mBuilderListBean = bean;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * 提交修改后的维保单
     */
    private void setUpdateRepairOrderData(List<SubmitProjectListBean> projectList, List<SubmitGoodsListBean> goodsList, String enclosurePath) {
        // Builds the update payload in the shared map from the loaded order, the on-screen texts
        // and the string totals of the last setBottomTotal run; the sheet id tells the server
        // which order to update.
        map = new HashMap<>();
        // In this payload the F2c sheet flag is always 1, while the F2c card id is added only when
        // a card is selected.
        map.put("f2cSheet", 1);
        if (!StringUtils.isEmpty(cardId)) {
            map.put("f2cCardID", cardId);
        }
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        // Phone, receiver name, business type and car model are taken from what the views show,
        // not from mBean.
        map.put("mobilePhone", tvRepairOrderPhone.getText().toString());
        map.put("carID", mBean.getCarID());
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeId()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        map.put("carModel", tvCarDetailsCarModel.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));
        // The next-care mileage is left out entirely when its field is empty.
        if (!StringUtils.isEmpty(mileageNext.getText().toString())) {
            map.put("nextCareMilage", mileageNext.getText().toString());
        }
        // A date set on this screen wins; null falls back to the loaded order's value.
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());
        map.put("vIN", StringUtils.getNullOrString(mBean.getVIN()));
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        // These totals are strings from the last setBottomTotal call, so every path that edits
        // rows must call it before a save reads them.
        map.put("cardMoneyT", deductTotal);//扣卡总金额
        map.put("amountMoney", receivableTotal);//应收金额
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));//商品优惠
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal));//项目优惠
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));//办卡优惠
        // The typed mileage is sent both as "milage" and "currentMileage", while "formerMileage"
        // is the value stored on the order.
        map.put("milage", etRepairOrderIntoMileage.getText().toString());//里程
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage()));//里程
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        // Both line lists are sent as JSON strings built by Gson.
        map.put("BillPartDetail", new Gson().toJson(goodsList));
        map.put("BillItemDetail", new Gson().toJson(projectList));
        map.put("color", StringUtils.isEmpty(carColor) ? "" : carColor);//颜色
        map.put("bdimg", enclosurePath);


        // Claims are attached only when at least one exists.
        if (insuranceClaimObjects != null && insuranceClaimObjects.size() > 0)
            map.put("billInsuranceList", new Gson().toJson(insuranceClaimObjects));

        map.put("sheetID", mSheetId);
        //检查是否填写下次保养里程
        if (StringUtils.isEmpty(mileageNext.getText().toString()) && goodsList.size() > 0) {
            checkCategory(goodsList, map);
        } else {
            updateRepair(map);
        }
    }

    /**
     * Asks the server whether the goods on this order call for a next-care mileage, then either
     * prompts the user or submits.
     */
    private void checkCategory(List<SubmitGoodsListBean> goodsList, Map<String, Object> map) {
        Map<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(mSheetId)) {
            params.put("sheetId", mSheetId);
        }
        // Goods ids are comma-joined and the trailing comma cut off: ids a and b give "a,b". The
        // caller only comes here with a non-empty list, so the cut never runs on an empty string.
        String goodsIds = "";
        for (SubmitGoodsListBean goods : goodsList) {
            goodsIds = goodsIds + goods.getGoodsID() + ",";
        }
        params.put("goodsIds", goodsIds.substring(0, goodsIds.length() - 1));

        BaseObserver checkCategoryObserver = new BaseObserver<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                //提示
                if (aBoolean) {
                    final MyMessageDialog myMessageDialog = new MyMessageDialog(MaintenanceUpdateOrderActivity.this.context);
                    myMessageDialog.setTitle("提示");
                    myMessageDialog.setMessage("下次保养里程为空，是否填写？");
                    myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            //点击焦点在下次保养里程
                            mileageNext.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.showSoftInput(mileageNext, InputMethodManager.SHOW_IMPLICIT);
                            }
                        }
                    });
                    myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                            updateRepair(map);
                        }
                    });
                    myMessageDialog.show();
                } else {
                    updateRepair(map);
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().checkCategory(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkCategoryObserver);
    }

    /**
     * Sends the update payload and handles success according to which button started the save.
     */
    private void updateRepair(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                //仅暂存，不进入下一步
                if (!isNext) {
                    Toast.makeText(MaintenanceUpdateOrderActivity.this, "维保单暂存成功", Toast.LENGTH_SHORT).show();
                } else {
                    // The saved order travels as "carMessage"; when the server returns a storage
                    // sheet id, the next screen opens that sheet in edit mode.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("carMessage", bean);
                    if (!StringUtils.isEmpty(bean.getStorageSheetID())) {
                        bundle.putBoolean("isEdit", true);
                        bundle.putString("id", bean.getStorageSheetID());
                    }
                    // Without deposit projects the save ends in a confirmation dialog; with them
                    // the user continues to tire inspection.
                    if (!isDepositDisplay) {
                        Toast.makeText(MaintenanceUpdateOrderActivity.this, "维保单保存成功", Toast.LENGTH_SHORT).show();
                        MessageDialog
                                .show(MaintenanceUpdateOrderActivity.this, "提示", "维保单保存成功", "单据详情", "取消")
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // Opening the order details is gated by "A086". The
                                        // bundle's "id" is overwritten with the saved order's id,
                                        // and this screen finishes so the edit screen leaves the
                                        // back stack.
                                        if (CheckPermission.getOperatePermission("A086")) {
                                            intent = new Intent(MaintenanceUpdateOrderActivity.this, MaintenanceDetailsActivity.class);
                                            bundle.putString("id", bean.getId());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                                            finish();
                                        } else {
                                            Toast.makeText(MaintenanceUpdateOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                        }
                                        return false;
                                    }
                                }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
                    } else {
                        //跳转轮胎检测
                        Intent intent = new Intent(MaintenanceUpdateOrderActivity.this, TireInspectionActivity.class);
                        // When the server reports a storage sheet for the car, the user is asked
                        // whether to collect it before inspection.
                        if (bean.getHasStoragesheet() == 1) {
                            String msg = "查询到" + bean.getPlateNumber() + "的寄存单" + "\n现在去领取？";
                            // "查询到" is three characters, so the plate starts at index 3; a
                            // seven-character plate is coloured from 3 up to 10 exclusive.
                            int startIndex = 3;
                            int endIndex = 3 + bean.getPlateNumber().length();
                            SpannableStringBuilder ss = new SpannableStringBuilder(msg);
                            ss.setSpan(new ForegroundColorSpan(MaintenanceUpdateOrderActivity.this.context.getResources().getColor(R.color.color_FFFF8130)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            MessageDialog
                                    .show(MaintenanceUpdateOrderActivity.this, "提示", ss, "去领取", "不领了")
                                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            // Collecting opens the deposit list dialog instead of
                                            // the inspection screen.
                                            getTireDepositList();
                                            return false;
                                        }

                                    })
                                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            // Declining goes on to tire inspection with the saved
                                            // order bundle, the same as when there is no storage
                                            // sheet.
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            return false;
                                        }
                                    });
                        } else {
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateUpdateRepairOrder(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }


    /**
     * Fetches the business types on each tap and opens a BottomWheelView given the names and the
     * business type TextView; the submit path reads the business type from that TextView's text.
     */
    private void setBusinessTypeData(boolean isShow, TextView tvRepairOrderBusinessType) {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> list) {
                mBusinessTypeList = list;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrBusinessTypeList.add(list.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0)
                    return;
                new BottomWheelView(MaintenanceUpdateOrderActivity.this, "业务类型", tvRepairOrderBusinessType, mStrBusinessTypeList)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String value, int position) {

                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }


    /**
     * Opens a bottom popup to edit one row: type 0 edits the project row and 1 the goods row at
     * position, and isVIP marks rows tied to a card or service pack. Fields are filled before the
     * watchers are attached, so the initial texts trigger no recalculation; changes reach the row
     * only when OK is tapped.
     */
    private void setProjectGoodsDetails(boolean isVIP, int type, int position) {
        bgAlpha(0.5f);
        View view = View.inflate(MaintenanceUpdateOrderActivity.this, R.layout.popup_maintenance_goods_details, null);
        TextView tv_popup_details_title = view.findViewById(R.id.tv_popup_details_title);
        EditText tv_popup_details_name = view.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_details_price = view.findViewById(R.id.tv_popup_details_price);
        EditText et_popup_details_price = view.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_details_count = view.findViewById(R.id.tv_popup_details_count);
        EditText et_popup_details_count = view.findViewById(R.id.et_popup_details_count);
        EditText et_popup_details_discount = view.findViewById(R.id.et_popup_details_discount);
        EditText et_popup_details_rate = view.findViewById(R.id.et_popup_details_rate);
        EditText et_popup_details_amount = view.findViewById(R.id.et_popup_details_amount);
        EditText et_popup_details_remark = view.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_details_cancel = view.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = view.findViewById(R.id.tv_popup_details_ok);
        TextView tv_popup_details_salesman = view.findViewById(R.id.tv_popup_details_salesman);
        LinearLayout layout_popup_details_repair = view.findViewById(R.id.layout_popup_details_repair);
        CheckBox cb_popup_details_repair = view.findViewById(R.id.cb_popup_details_repair);
        LinearLayout layout_popup_details_repair_child = view.findViewById(R.id.layout_popup_details_repair_child);
        tv_popup_supplier = view.findViewById(R.id.tv_popup_details_supplier);
        TextView et_popup_cost = view.findViewById(R.id.et_popup_details_cost);
        // 80% of the screen height; this local popup is separate from the builder popup field.
        PopupWindow mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focus lets the popup's fields take keyboard input.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Restores the dimming from bgAlpha however the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });
        // Card or service pack rows lock price, rate, discount and amount; only a goods row's
        // quantity stays editable.
        if (isVIP) {
            //VIP 0表示项目 1表示商品
            if (type == 0) {
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(false);
            } else {
                et_popup_details_price.setFocusable(false);
                et_popup_details_rate.setFocusable(false);
                et_popup_details_discount.setFocusable(false);
                et_popup_details_amount.setFocusable(false);
                et_popup_details_count.setFocusable(true);
            }
        } else {
            if (type == 0) {
                // For a project row, price and amount follow "A095" when the row has no F2c
                // pricing type or type "1"; any other type locks them.
                if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType())) {//为空
                    if (!isVIP) {
                        if (CheckPermission.getOperatePermission("A095")) {//可以修改单价
                            et_popup_details_amount.setFocusable(true);
                            et_popup_details_price.setFocusable(true);
                        } else {
                            et_popup_details_price.setFocusable(false);
                            et_popup_details_amount.setFocusable(false);
                        }
                    }
                } else if (StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType()).equals("1")) {//等于1
                    if (!isVIP) {
                        if (CheckPermission.getOperatePermission("A095")) {//可以修改单价
                            et_popup_details_amount.setFocusable(true);
                            et_popup_details_price.setFocusable(true);
                        } else {
                            et_popup_details_price.setFocusable(false);
                            et_popup_details_amount.setFocusable(false);
                        }
                    }
                } else {
                    et_popup_details_amount.setFocusable(false);
                    et_popup_details_price.setFocusable(false);
                }
                // The discount field is never editable for these rows; it changes only through the
                // other fields' watchers.
                et_popup_details_discount.setFocusable(false);
                // Rows priced by any F2c type other than "1" also lock price, rate and work hours.
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType()) && !mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType().equals("1")) {//其他的不能修改
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_rate.setFocusable(false);
                    et_popup_details_count.setFocusable(false);
                }
                if (!CheckPermission.getOperatePermission("A095")) {//可以修改单价
                    et_popup_details_price.setFocusable(false);
                }

                // Work hours follow "A096" whatever the pricing type.
                if (!CheckPermission.getOperatePermission("A096")) {//可以修改工时
                    et_popup_details_count.setFocusable(false);
                }
            } else {
                // A goods row's price and amount are editable only with "A099" and a change-price
                // flag of "1"; quantity and rate stay editable unless an F2c type other than "1"
                // locks them.
                if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType())) {//为空
                    if (!isVIP) {
                        if (CheckPermission.getOperatePermission("A099") && !StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice()) && mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice().equals("1")) {//可以修改单价
                            et_popup_details_amount.setFocusable(true);
                            et_popup_details_price.setFocusable(true);
                        } else {
                            et_popup_details_price.setFocusable(false);
                            et_popup_details_amount.setFocusable(false);
                        }
                        et_popup_details_count.setFocusable(true);
                        et_popup_details_rate.setFocusable(true);
                    }
                } else if (StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType()).equals("1")) {//等于1
                    if (!isVIP) {
                        if (CheckPermission.getOperatePermission("A099") && !StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice()) && mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice().equals("1")) {//可以修改单价
                            et_popup_details_amount.setFocusable(true);
                            et_popup_details_price.setFocusable(true);
                        } else {
                            et_popup_details_price.setFocusable(false);
                            et_popup_details_amount.setFocusable(false);
                        }
                        et_popup_details_count.setFocusable(true);
                        et_popup_details_rate.setFocusable(true);
                    }
                } else {
                    et_popup_details_amount.setFocusable(false);
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_count.setFocusable(false);
                    et_popup_details_rate.setFocusable(false);
                }
                et_popup_details_discount.setFocusable(false);
                if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType()) && !mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType().equals("1")) {//其他的不能修改
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_rate.setFocusable(false);
                }

                // This last check decides whether the goods price is editable, overriding the
                // pricing-type checks above.
                if (CheckPermission.getOperatePermission("A099") && !StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice()) && mOperateRepairOrderGoodsAdapter.getData().get(position).getChangePrice().equals("1")) {//可以修改单价
                    et_popup_details_price.setFocusable(true);
                } else {
                    et_popup_details_price.setFocusable(false);
                }
            }
        }
        // Fills the popup from the row; the supplier name, cost and outsourcing checkbox are shown
        // only for projects.
        if (type == 0) {
            tv_popup_details_name.setFocusable(false);
            tv_popup_details_name.setTextColor(getResources().getColor(R.color.color_3C3C3C));
            tv_popup_details_title.setText("项目详情");
            tv_popup_details_name.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getItemName());
            tv_popup_details_price.setText("单价");
            et_popup_details_price.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());
            tv_popup_details_count.setText("工时");
            et_popup_details_count.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
            et_popup_details_discount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
            et_popup_details_rate.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountNumber());
            et_popup_details_amount.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getAmount());
            et_popup_details_remark.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getComment());
            tv_popup_supplier.setText(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName()));
            // supplierId is seeded from the row so that confirming without touching the supplier
            // keeps it.
            supplierId = mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID();
            et_popup_cost.setText(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney()));
            tv_popup_details_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderName());
            layout_popup_details_repair.setVisibility(View.VISIBLE);
            // A row with a non-empty supplier id opens with outsourcing ticked and its supplier
            // section visible.
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() == null || mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals("")) {
                cb_popup_details_repair.setChecked(false);
                layout_popup_details_repair_child.setVisibility(View.GONE);
            } else {
                cb_popup_details_repair.setChecked(true);
                layout_popup_details_repair_child.setVisibility(View.VISIBLE);
            }
            LinearLayout finalLayout_popup_details_details = layout_popup_details_repair_child;
            // Toggling outsourcing only shows or hides the supplier section; the supplier id is
            // cleared when OK is tapped with it unticked.
            cb_popup_details_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        finalLayout_popup_details_details.setVisibility(View.VISIBLE);
                    } else {
                        finalLayout_popup_details_details.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            tv_popup_details_name.setFocusable(false);
            tv_popup_details_name.setTextColor(getResources().getColor(R.color.black999));
            tv_popup_details_title.setText("商品详情");
            tv_popup_details_name.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getGoodsName());
            tv_popup_details_price.setText("单价");
            et_popup_details_price.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
            tv_popup_details_count.setText("数量");
            et_popup_details_count.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
            et_popup_details_discount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
            et_popup_details_rate.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountNumber());
            et_popup_details_amount.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getAmount());
            et_popup_details_remark.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getComment());
            tv_popup_details_salesman.setText(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderName());
        }
        InputFilter[] filters = {new MoneyValueFilter()};
        et_popup_cost.setFilters(filters);
        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The supplier screen returns with result code 4, which sets supplierId and the
                // name shown here.
                Intent intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        tv_popup_details_salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opens the builder popup for this row only; the chosen names are written into the
                // salesman text.
                setBuilderPopup(false, type, position, "选择施工人", tv_popup_details_salesman);
            }
        });
        // Final copies so the anonymous listeners below can use them.
        PopupWindow finalMPopupWindow = mPopupWindow;
        CheckBox finalCb_popup_details_repair = cb_popup_details_repair;
        EditText finalEt_popup_details_remark = et_popup_details_remark;
        // Price changes recompute amount and discount from price, count and rate.
        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String text = s.toString().trim();
                    // A lone "." is skipped because it cannot be parsed yet.
                    if (text.length() == 1 && text.equals(".")) {
                        return;
                    }
                    // A third decimal is deleted, so "12.345" becomes "12.34"; empty fields count
                    // as 0 below.
                    int posDot = text.indexOf(".");
                    if (text.contains(".") && text.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double disCountRate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                    // The rate is the percentage actually charged. For price 50, count 2 and rate
                    // 80: onePercent is 1.00, amount is 80.00 and discount is 20.00.
                    double onePercent = price * count / 100;
                    double amount = onePercent * disCountRate;
                    DecimalFormat df = new DecimalFormat("#0.00");
                    // Writing the amount fires the amount watcher, which sees the flag false and
                    // only sets it back to true.
                    et_popup_details_amount.setText(df.format(amount));
                    // Cleared again so the discount watcher also skips its recalculation when the
                    // discount is written next.
                    detailsFlag = false;
                    // With zero price or count the discount shows "0.00" instead of a computed
                    // value.
                    if (price != 0 && count != 0) {
                        double discount = onePercent * (100 - disCountRate);
                        et_popup_details_discount.setText(df.format(discount));
                    } else {
                        et_popup_details_discount.setText("0.00");
                    }
                } else {
                    detailsFlag = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Count changes recompute the line; for card goods rows the discount follows the per-unit
        // card discount instead of the rate.
        et_popup_details_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String text = s.toString().trim();
                    if (text.length() == 1 && text.equals(".")) {
                        return;
                    }
                    int posDot = text.indexOf(".");
                    if (text.contains(".") && text.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double disCountRate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                    // Card goods row: discount is the per-unit card discount times count and
                    // amount is the rest; price 100, per-unit discount 15 and count 3 give
                    // discount 45.00 and amount 255.00.
                    if (isVIP && type == 1) {
                        double vipDiscount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * count;
                        DecimalFormat df = new DecimalFormat("#0.00");
                        et_popup_details_discount.setText(df.format(vipDiscount));
                        detailsFlag = false;
                        et_popup_details_amount.setText(df.format(price * count - vipDiscount));
                    } else {
                        // Other rows treat the rate as the percentage charged, as the price
                        // watcher does.
                        double onePercent = price * count / 100;
                        double amount = onePercent * disCountRate;
                        DecimalFormat df = new DecimalFormat("#0.00");
                        et_popup_details_amount.setText(df.format(amount));
                        detailsFlag = false;
                        if (price != 0 && count != 0) {
                            double discount = onePercent * (100 - disCountRate);
                            et_popup_details_discount.setText(df.format(discount));
                        } else {
                            et_popup_details_discount.setText("0.00");
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Discount changes clamp the discount to the line total and, for non-card rows, recompute
        // amount and rate.
        et_popup_details_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String text = s.toString().trim();
                    if (text.length() == 1 && text.equals(".")) {
                        return;
                    }
                    int posDot = text.indexOf(".");
                    if (text.contains(".") && text.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    double disCount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                    double lineTotal = price * count;
                    // A discount above price times count is replaced by the line total: with a
                    // line total of 60, typing 80 leaves 60.00.
                    if (Double.compare(lineTotal, disCount) < 0) {
                        DecimalFormat df = new DecimalFormat("#0.00");
                        et_popup_details_discount.setText(df.format(lineTotal));
                        // The clamped value is read back so the rate and amount below use it.
                        disCount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                        detailsFlag = false;
                    }
                    if (!isVIP) {
                        // rate = (lineTotal − discount) / lineTotal × 100. A lineTotal of 60 and
                        // discount 15 give an amount of 45.00 and a rate of 75.00. When lineTotal
                        // is 0 the quotient is NaN or infinite, so "0.00" is written instead.
                        double disCountRate = (lineTotal - disCount) / lineTotal * 100;
                        DecimalFormat df1 = new DecimalFormat("#0.00");
                        // Amount is line total minus discount; the flag is cleared again before
                        // the rate is written.
                        et_popup_details_amount.setText(df1.format(lineTotal - disCount));
                        detailsFlag = false;
                        if (price != 0 && count != 0) {
                            et_popup_details_rate.setText(df1.format(disCountRate));
                        } else {
                            et_popup_details_rate.setText("0.00");
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Rate changes cap the rate at 100 and, for non-card rows, recompute discount and amount.
        et_popup_details_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String text = s.toString().trim();
                    if (text.length() == 1 && text.equals(".")) {
                        return;
                    }
                    int posDot = text.indexOf(".");
                    if (text.contains(".") && text.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    double disCountRate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                    // A rate above 100 is replaced by "100.00"; that write re-enters this watcher
                    // instead of recomputing here.
                    if (Double.compare(disCountRate, Double.parseDouble("100.00")) > 0) {
                        et_popup_details_rate.setText("100.00");
                    } else {
                        double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                        double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                        double disCount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                        double disCountRates = 0;
                        // Rate text written earlier as "NaN", or containing "∞", is treated as 0.
                        if (!et_popup_details_rate.getText().toString().equals("NaN") && !et_popup_details_rate.getText().toString().contains("∞")) {
                            disCountRates = Double.parseDouble(!StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? et_popup_details_rate.getText().toString() : "0.00");
                        }
                        if (!isVIP) {
                            double lineTotal = price * count;
                            // discount = lineTotal − rate × lineTotal / 100. A lineTotal of 60 and
                            // rate 75 give a discount of 15.00 and an amount of 45.00.
                            disCount = lineTotal - disCountRates * lineTotal / 100;
                            DecimalFormat df = new DecimalFormat("#0.00");
                            // The discount and amount writes are each preceded by a cleared flag,
                            // so neither watcher recalculates.
                            et_popup_details_discount.setText(df.format(disCount));
                            detailsFlag = false;
                            et_popup_details_amount.setText(df.format(lineTotal - disCount));
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Amount changes recompute discount and rate from price and count; this watcher applies to
        // card rows too.
        et_popup_details_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (detailsFlag) {
                    detailsFlag = false;
                    String text = s.toString().trim();
                    if (text.length() == 1 && text.equals(".")) {
                        return;
                    }
                    int posDot = text.indexOf(".");
                    if (text.contains(".") && text.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                    // The amount is parsed from the edited text itself after any decimal trimming.
                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ? "0.00" : s.toString());
                    double lineTotal = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString()) * Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                    // The amount may not exceed price × count. It is reset to lineTotal via string
                    // concatenation, giving Double.toString text such as "60.0" rather than two
                    // decimals. Discount becomes "0" and rate "100".
                    if (amount > lineTotal) {
                        if (type == 0) {
                            Toast.makeText(MaintenanceUpdateOrderActivity.this, "金额不能大于工时单价*工时", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MaintenanceUpdateOrderActivity.this, "金额不能大于销售单价*数量", Toast.LENGTH_SHORT).show();
                        }
                        et_popup_details_amount.setText(lineTotal + "");
                        et_popup_details_discount.setText("0");
                        et_popup_details_rate.setText("100");
                    } else {
                        // Amount 45 against lineTotal 60 gives a discount of 15.00 and a rate of
                        // 75.00. With lineTotal at 0 and amount at 0, the rate quotient is NaN.
                        double disCount = lineTotal - amount;
                        DecimalFormat df1 = new DecimalFormat("#0.00");
                        et_popup_details_discount.setText(df1.format(disCount));
                        detailsFlag = false;
                        double disCountRate = amount / lineTotal * 100;
                        et_popup_details_rate.setText(df1.format(disCountRate));
                    }
                } else {
                    detailsFlag = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Cancel discards every edit because the row is written only on OK.
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                finalMPopupWindow.dismiss();
            }
        });
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // With outsourcing ticked both supplier and cost are required; unticked, supplier
                // id and name are cleared and the cost reset to "0.00", so the row is stored as
                // in-house.
                if (finalCb_popup_details_repair.isChecked()) {
                    if (tv_popup_supplier.getText().toString().trim().isEmpty()) {
                        showTextDialog("请选择托外供应商");
                        return;
                    }
                    if (et_popup_cost.getText().toString().trim().isEmpty()) {
                        showTextDialog("请输入托外成本");
                        return;
                    }
                } else {
                    supplierId = null;
                    tv_popup_supplier.setText("");
                    et_popup_cost.setText("0.00");
                }
                // All five numbers are read back from the fields, empty counting as 0, and stored
                // as "0.00"-formatted strings, the form setBottomTotal and saveRepair parse.
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ? "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ? "0.00" : et_popup_details_count.getText().toString());
                double disCount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ? "0.00" : et_popup_details_discount.getText().toString());
                double disCountRate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ? "0.00" : et_popup_details_rate.getText().toString());
                double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_amount.getText().toString()) ? "0.00" : et_popup_details_amount.getText().toString());
                if (type == 0) {
                    // The name field is not focusable here, so this rejects a project row whose
                    // name arrived empty.
                    if (StringUtils.isEmpty(tv_popup_details_name.getText().toString())) {
                        Toast.makeText(MaintenanceUpdateOrderActivity.this, "请输入项目名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemName(tv_popup_details_name.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(disCount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(disCountRate));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setComment(finalEt_popup_details_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);
                    // Item type "1" marks an outsourced project and "0" an in-house one, following
                    // the checkbox.
                    if (finalCb_popup_details_repair.isChecked()) {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(et_popup_cost.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemType(finalCb_popup_details_repair.isChecked() ? "1" : "0");
                    // setNewData with the same list refreshes the row views.
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                } else {
                    // Goods rows take only the numbers and remark; supplier fields are written
                    // only for projects.
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(disCount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(disCountRate));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setComment(finalEt_popup_details_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // Resets the guard so the next popup's watchers start active.
                detailsFlag = true;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);//1000毫秒后执行Runnable中的run方法
                //计算合计
                setBottomTotal();
                finalMPopupWindow.dismiss();
            }
        });
    }


    /**
     * 作业人弹窗
     *
     * @param isAll      所有工单
     * @param selectType 0:选择项目 1：选择商品
     */
    private void setBuilderPopup(final boolean isAll, final int selectType, final int position, String title, final TextView txt) {
        // Builder categories fill the left list and the first category's builders the right grid.
        // mSubBuilderList collects choices across categories, so the grid's ticks are recomputed
        // against it whenever a category is shown. The popup needs mBuilderListBean loaded with at
        // least one category.
        bgAlpha(0.5f);
        View popup = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView tvTitle = popup.findViewById(R.id.tv_popup_title);
        TextView tvOk = popup.findViewById(R.id.tv_popup_ok);
        final RecyclerView recyclerView_popup_left = popup.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView recyclerView_popup_right = popup.findViewById(R.id.recyclerView_popup_right);

        //初始化左右选中状态集合
        mBuilderLeftCheckedMap = new HashMap<>();
        mBuilderRightCheckedMap = new HashMap<>();
        // Only the first category starts selected, matching the grid's initial content.
        for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
            //默认选中第一条
            if (i == 0) {
                mBuilderLeftCheckedMap.put(i, true);
            } else {
                mBuilderLeftCheckedMap.put(i, false);
            }
        }

        tvTitle.setText(title);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        final OperateRepairOrderBuilderLeftAdapter leftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, mBuilderListBean.getList());
        leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(leftAdapter);
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10), ConvertUtils.dp2px(15)));
        final OperateRepairOrderBuilderRightAdapter rightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(rightAdapter);

        //根据已选作业人数据是否相同处理右侧是否选中
        if (!isAll && selectType == 0) {
            //单个项目
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
                // In single-row mode the row's current builders seed the selection so they appear
                // ticked; bulk mode starts from the empty selection left by the last dismiss.
                for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); i++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                    subBean.setName(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        } else if (!isAll && selectType == 1) {
            //单个商品
            if (mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); i++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderId());
                    subBean.setName(mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i).getBuilderName());
                    mSubBuilderList.add(subBean);
                }
            }
        }

        // A grid cell is ticked when its builder id appears in the selection.
        for (int i = 0; i < mBuilderListBean.getList().get(0).getSub().size(); i++) {
            mBuilderRightCheckedMap.put(i, false);
            if (mSubBuilderList.size() > 0) {
                for (int j = 0; j < mSubBuilderList.size(); j++) {
                    if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(0).getSub().get(i).getId())) {
                        mBuilderRightCheckedMap.put(i, true);
                    }
                }
            }
        }
        rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
        rightAdapter.setNewData(rightAdapter.getData());

        //左侧分类切换，刷新右侧作业人及选中状态
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int index) {
                // A category tap clears every category flag, then keeps the tapped one if its view
                // reports checked.
                for (int i = 0; i < mBuilderListBean.getList().size(); i++) {
                    mBuilderLeftCheckedMap.put(i, false);
                }
                if (((CheckableLinearLayout) leftAdapter.getViewByPosition(recyclerView_popup_left, index, R.id.item_layout_operate_builder_left)).isChecked()) {
                    mBuilderLeftCheckedMap.put(index, true);
                } else {
                    mBuilderLeftCheckedMap.put(index, false);
                }
                leftAdapter.setCheckedMap(mBuilderLeftCheckedMap);
                leftAdapter.setNewData(mBuilderListBean.getList());

                // A fresh map is built for the tapped category's builders, ticking those already
                // selected, so picks made in other categories survive the switch.
                mBuilderRightCheckedMap = new HashMap<>();
                for (int i = 0; i < mBuilderListBean.getList().get(index).getSub().size(); i++) {
                    mBuilderRightCheckedMap.put(i, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int j = 0; j < mSubBuilderList.size(); j++) {
                            Log.e("onItemChildClick: ", mSubBuilderList.get(j).getName());
                            if (mSubBuilderList.get(j).getId().equals(mBuilderListBean.getList().get(index).getSub().get(i).getId())) {
                                mBuilderRightCheckedMap.put(i, true);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(mBuilderListBean.getList().get(index).getSub());
            }
        });

        //右侧作业人勾选/取消
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int index) {
                // A ticked cell adds its builder to the selection; an unticked one removes the
                // entries with the same id.
                if (((CheckableLinearLayout) rightAdapter.getViewByPosition(recyclerView_popup_right, index, R.id.item_layout_operate_builder_right)).isChecked()) {
                    mBuilderRightCheckedMap.put(index, true);
                    mSubBuilderList.add(rightAdapter.getItem(index));
                } else {
                    mBuilderRightCheckedMap.put(index, false);
                    if (mSubBuilderList.size() > 0) {
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            if (mSubBuilderList.get(i).getId().equals(rightAdapter.getItem(index).getId())) {
                                mSubBuilderList.remove(i);
                            }
                        }
                    }
                }
                rightAdapter.setBuilderRightCheckedMap(mBuilderRightCheckedMap);
                rightAdapter.setNewData(rightAdapter.getData());
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                // The selection becomes a builder list plus comma-joined ids and names: builders A
                // (id 1) and B (id 2) give "1,2" and "A,B". Bulk mode gives the same list to every
                // row of the chosen type; single mode gives it to the row at position.
                String names = "";
                if (isAll) {
                    //前选作业人提交给项目列表
                    if (selectType == 0) {
                        String ids = "";
                        String joinedNames = "";
                        List<OperateProjectListBean.ItemsBean.Builder> operateSelectProjectBuilderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            operateSelectProjectBuilderList.add(builder);
                            ids = ids + mSubBuilderList.get(i).getId() + ",";
                            joinedNames = joinedNames + mSubBuilderList.get(i).getName() + ",";
                        }

                        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderList(operateSelectProjectBuilderList);
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderId(StringUtils.isEmpty(ids) ? "" : ids.substring(0, ids.length() - 1));
                            mOperateRepairOrderProjectAdapter.getData().get(i).setBuilderName(StringUtils.isEmpty(joinedNames) ? "" : joinedNames.substring(0, joinedNames.length() - 1));
                        }
                        names = joinedNames;
                        mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());

                    } else {
                        //前选作业人提交给商品列表
                        String ids = "";
                        String joinedNames = "";
                        List<OperateSelectGoodsBean.ItemsBean.Builder> operateSelectGoodsBuilderList = new ArrayList<>();
                        for (int i = 0; i < mSubBuilderList.size(); i++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(mSubBuilderList.get(i).getId());
                            builder.setBuilderName(mSubBuilderList.get(i).getName());
                            operateSelectGoodsBuilderList.add(builder);
                            ids = ids + mSubBuilderList.get(i).getId() + ",";
                            joinedNames = joinedNames + mSubBuilderList.get(i).getName() + ",";
                        }

                        List<OperateSelectGoodsBean.ItemsBean> itemsBeans = mOperateRepairOrderGoodsAdapter.getData();
                        for (int i = 0; i < itemsBeans.size(); i++) {
                            itemsBeans.get(i).setBuilderList(operateSelectGoodsBuilderList);
                            itemsBeans.get(i).setBuilderId(StringUtils.isEmpty(ids) ? "" : ids.substring(0, ids.length() - 1));
                            itemsBeans.get(i).setBuilderName(StringUtils.isEmpty(joinedNames) ? "" : joinedNames.substring(0, joinedNames.length() - 1));
                        }
                        names = joinedNames;

                        mOperateRepairOrderGoodsAdapter.setNewData(itemsBeans);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                    }

                } else if (selectType == 0) {
                    //单个项目弹窗修改
                    String builderIds = "";
                    String builderNames = "";
                    List<OperateProjectListBean.ItemsBean.Builder> operateSelectProjectBuilderList = new ArrayList<>();
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        operateSelectProjectBuilderList.add(builder);
                        builderIds = builderIds + mSubBuilderList.get(i).getId() + ",";
                        builderNames = builderNames + mSubBuilderList.get(i).getName() + ",";
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(operateSelectProjectBuilderList);
                    builderIds = StringUtils.isEmpty(builderIds) ? "" : builderIds.substring(0, builderIds.length() - 1);
                    builderNames = StringUtils.isEmpty(builderNames) ? "" : builderNames.substring(0, builderNames.length() - 1);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(builderIds);
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(builderNames);
                    names = builderNames;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());

                } else {
                    //单个商品弹窗修改
                    String builderIds = "";
                    String builderNames = "";
                    List<OperateSelectGoodsBean.ItemsBean.Builder> operateSelectGoodsBuilderList = new ArrayList<>();
                    for (int i = 0; i < mSubBuilderList.size(); i++) {
                        OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                        builder.setBuilderId(mSubBuilderList.get(i).getId());
                        builder.setBuilderName(mSubBuilderList.get(i).getName());
                        operateSelectGoodsBuilderList.add(builder);
                        builderIds = builderIds + mSubBuilderList.get(i).getId() + ",";
                        builderNames = builderNames + mSubBuilderList.get(i).getName() + ",";
                    }
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(operateSelectGoodsBuilderList);
                    builderIds = StringUtils.isEmpty(builderIds) ? "" : builderIds.substring(0, builderIds.length() - 1);
                    builderNames = StringUtils.isEmpty(builderNames) ? "" : builderNames.substring(0, builderNames.length() - 1);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(builderIds);
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(builderNames);
                    names = builderNames;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }
                // Bulk calls pass null here, so only single-row edits write names back into the
                // detail popup.
                if (txt != null) {
                    txt.setText(names);
                }
                // Refers to the field assigned below, which is set before the popup is shown and
                // its OK can be tapped.
                mPopupWindow.dismiss();
            }
        });

        // Half the screen height.
        mPopupWindow = new PopupWindow(popup, FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popup, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //恢复图片方向
                imgOrderImage.setRotation(0);
                // Clearing the selection on dismiss lets the next popup start from the row's own
                // builders.
                mSubBuilderList.clear();
                Log.e("onDismiss: ", mSubBuilderList.size() + "");
                // Only bulk mode restores full brightness; single-row mode is opened from the
                // detail popup, which stays open and restores brightness when it closes.
                if (isAll) {
                    //恢复背景
                    bgAlpha(1f);
                }
            }
        });
    }

    /*****************************************底部*****************************************/

    private void bgAlpha(float alpha) {
        // 0.5 dims the window behind a popup and 1.0 restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }


    /**
     * 计算整单信息
     */
    public void setBottomTotal() {
        //初始化参数
        receivableTotal = "0.00";//应收总计
        // Recomputes every total from the current rows, shows the outstanding amount and toggles
        // the deposit section. A project at 100 × 2 hours with discount 20 and no card, plus a
        // card goods line at 50 × 1 with discount 10 and amount 40, give receivable 250.00,
        // discount 30.00, deduct 40.00 and outstanding 180.00.
        projectReceivableTotal = 0;//工时应收总额
        goodsReceivableTotal = 0;//服务应收总额
        surchargeReceivableTotal = 0;//附加费应收总额(整单优惠)
        surchargeReceivableCostTotal = 0;//附加费应收成本总额(整单优惠)
        discountTotal = "0.00";//优惠总计
        projectDiscountTotal = 0;//工时优惠总额
        goodsDiscountTotal = 0;//服务优惠总额
        vipDiscountTotal = 0;//VIP折扣总额

        deductTotal = "0.00";//抵扣总计
        vipDeductTotal = 0;//VIP抵扣总额

        // Recomputed from the project rows on every call, so deleting the last deposit project
        // hides the deposit section and changes where a save leads.
        isDepositDisplay = false;//是否调用定金

        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
            if (mOperateRepairOrderProjectAdapter.getData().get(i).getIsDeposit() == 1) {//含有定金或抵扣定金项目
                isDepositDisplay = true;
            }
            // A row with a card detail id counts its discount as card discount and its amount as a
            // card deduction; other rows count only their discount toward the project or goods
            // discount.
            if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
            } else {
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }
            // Receivable uses unit price times hours before discount, so both strings must parse
            // as numbers.
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) *
                    Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());

        }
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            } else {
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            // An empty goods sale quantity counts as 0.
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) *
                    Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());

        }


        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        // Outstanding equals receivable minus discount minus deduct, computed from the already
        // rounded strings.
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);

        //是否调用定金
        if (isDepositDisplay) {
            layoutSelectDeposit.setVisibility(View.VISIBLE);
        } else {
            layoutSelectDeposit.setVisibility(View.GONE);
        }
    }
    /*****************************************底部*****************************************/

    @Override
    protected void setListener() {
        // Back closes the screen without saving.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCodeV2(mCustomerId, wechat2Img);
            }
        });

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                CommonUtils.copyMsg(context,tvCarVin.getText().toString());
            }
        });


        // The entry mileage shows a unit label from its digit count and is cut to seven
        // characters.
        etRepairOrderIntoMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // A leading zero only triggers a toast; the text is kept.
                    if (s.length() > 1 && s.toString().startsWith("0")) {
                        Toast.makeText(context, "公里数不以0开始", Toast.LENGTH_SHORT).show();
                    }
                    // ".00" and ".0" are stripped before counting digits: "12345.00" counts as
                    // five digits and shows "万". Four to seven digits get a label, shorter entries
                    // hide it.
                    String mileage = s.toString().replace(".00","").replace(".0","");
                    if (mileage.length() > 3){
                        view_line.setVisibility(View.VISIBLE);
                        mileageNowCapital.setVisibility(View.VISIBLE);
                        mileageNowCapital.setText(getCapital(mileage.trim().length()));
                    }else {
                        mileageNowCapital.setVisibility(View.GONE);
                    }
                    if (mileage.trim().length() > 7) {
                        // setText runs this watcher again with the shortened text, which then
                        // passes the length check.
                        etRepairOrderIntoMileage.setText(s.toString().substring(0, 7));
                        etRepairOrderIntoMileage.setSelection(7);
                        Toast.makeText(context, "最多填写7为数字", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    view_line.setVisibility(View.GONE);
                    mileageNowCapital.setText("");
                }
            }
        });

        mileageNext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    if (s.length() > 1 && s.toString().startsWith("0")) {
                        Toast.makeText(context, "公里数不以0开始", Toast.LENGTH_SHORT).show();
                    }

                    String nextMile = s.toString().replace(".00","").replace(".0","");
                    // Here the raw text length decides whether the label shows, while the label
                    // itself comes from the stripped length.
                    if (s.length() > 3){
                        view_line1.setVisibility(View.VISIBLE);
                        mileageNextCapital.setVisibility(View.VISIBLE);
                        mileageNextCapital.setText(getCapital(nextMile.trim().length()));
                    }else {
                        mileageNextCapital.setVisibility(View.GONE);
                    }
                    if (nextMile.trim().length() > 7) {
                        mileageNext.setText(s.toString().substring(0, 7));
                        mileageNext.setSelection(7);
                        Toast.makeText(context, "最多填写7为数字", Toast.LENGTH_SHORT).show();

                    }
                }else {
                    view_line1.setVisibility(View.GONE);
                    mileageNextCapital.setText("");
                }
            }
        });

        // 客户车辆信息
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opening the car details is gated by "B001"; setting isDetailsFlag makes the
                // order reload on return.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                isDetailsFlag = true;
                intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mBean.getCarID());
                // Request code 12 is not checked on return; whatever comes back goes through
                // activityResultOther by result code.
                startActivityForResult(intent, 12);
            }
        });

        //接待人
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new ReceptionUserListDialog(context, MaintenanceUpdateOrderActivity.this, true, "接待人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String day) {
                        // The dialog's choice replaces both the shown name and mReceiverId.
                        IndexAbleLayoutUserBean receiver = (IndexAbleLayoutUserBean) o;
                        tvRepairOrderReceiver.setText(receiver.getName());
                        mReceiverId = receiver.getId();
                    }
                });
            }
        });

        //业务类型
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setBusinessTypeData(false, tvRepairOrderBusinessType);
            }
        });

        //关联项目施工人批量选择
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Bulk assignment needs at least one project row.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                setBuilderPopup(true, 0, 0, "批量选择施工人", null);
            }
        });

        //关联商品施工人批量选择
        tvRepairOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Bulk assignment needs at least one goods row.
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                setBuilderPopup(true, 1, 0, "批量选择施工人", null);
            }
        });


        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows tied to a card detail or a service pack open in the locked card mode of the
                // detail popup.
                switch (view.getId()) {
                    case R.id.item_layout_repair_order_project_details:
                        // 项目详情
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_project_del:
                        // 项目删除
                        if (!CheckPermission.getOperatePermission("A097")) {
                            Toast.makeText(MaintenanceUpdateOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Deletion is gated by "A097"; for a deposit project the prompt warns that
                        // its linked storage sheet will be voided.
                        OperateProjectListBean.ItemsBean itemsBean = (OperateProjectListBean.ItemsBean) adapter.getItem(position);
                        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                        myMessageDialog.setTitle("提示");
                        if (itemsBean.getIsDeposit() == 1) {
                            myMessageDialog.setMessage("此项目删除后，关联的寄存单会作废，确定删除吗？");
                        } else {
                            myMessageDialog.setMessage("确定删除？");
                        }
                        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                // Removing and recomputing totals also recomputes
                                // isDepositDisplay.
                                mOperateRepairOrderProjectAdapter.remove(position);
                                setBottomTotal();
                                myMessageDialog.dismiss();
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
                }
            }
        });


        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout_repair_order_goods_details:
                        // 商品详情
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_ll_repair_order_goods_change:
                        // 商品替换
                        mRepairGoodsIndex = position;
                        // The replacement returns with result code 400 and is written into the row
                        // remembered in mRepairGoodsIndex.
                        intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.item_tv_repair_order_goods_del:
                        // 商品删除
                        if (!CheckPermission.getOperatePermission("A100")) {
                            Toast.makeText(MaintenanceUpdateOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Deletion is gated by "A100".
                        MyMessageDialog deleteDialog = new MyMessageDialog(context);
                        deleteDialog.setTitle("提示");
                        deleteDialog.setMessage("确定删除？");
                        deleteDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                mOperateRepairOrderGoodsAdapter.remove(position);
                                setBottomTotal();
                                deleteDialog.dismiss();
                            }
                        });
                        deleteDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                deleteDialog.dismiss();
                            }
                        });
                        deleteDialog.show();
                        break;
                    case R.id.item_tv_operate_goods_stock:
                        //跳转库存售价
                        OperateSelectGoodsBean.ItemsBean goodsBean = mOperateRepairOrderGoodsAdapter.getData().get(position);
                        // The stock screen receives the car, goods and ERP ids plus a two-line
                        // name of code and name, then brand, spec and factory code.
                        Intent goodsStockIntent = new Intent(MaintenanceUpdateOrderActivity.this, OperateGoodsStockPriceActivity.class);
                        goodsStockIntent.putExtra("carId", mBean.getCarID());//车辆id
                        goodsStockIntent.putExtra("id", goodsBean.getID());
                        goodsStockIntent.putExtra("erpId", goodsBean.getErpID());
                        goodsStockIntent.putExtra("name", goodsBean.getGoodsCode() + " " + goodsBean.getGoodsName() + "\n"
                                + goodsBean.getBrandName() + " " + goodsBean.getSpec() + " " + goodsBean.getFactoryCode());
                        MaintenanceUpdateOrderActivity.this.startActivity(goodsStockIntent);
                        break;
                }
            }
        });

        //会员列表子条目点击
        selectCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected card asks before deselecting it; tapping another card makes
                // it the only selected one.
                ArrayList<MaintenanceCardObject> data = (ArrayList<MaintenanceCardObject>) selectCardAdapter.getData();
                if (data.get(position).isSelect()){
                    MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setMessage("确定取消会员卡吗？");
                    myMessageDialog.setTitle("提示");
                    myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Deselecting clears cardId and resets both lists to list price
                            // locally through the isAdd path, without a pricing request.
                            data.get(position).setSelect(false);
                            cardId = "";
                            selectCardAdapter.setNewData(data);
                            myMessageDialog.dismiss();
                            //重新计算价格
                            getGoodsAutoPrice(true);
                            getProjectAutoPrice(true);
                        }
                    });
                    myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.show();
                }else {
                    // Only one card stays selected; non-empty lists are then repriced by the
                    // server against the new card.
                    for (MaintenanceCardObject object:data){
                        object.setSelect(false);
                    }
                    data.get(position).setSelect(true);
                    cardId = data.get(position).getId();
                    //重新计算价格
                    getProjectAutoPrice(false);
                    getGoodsAutoPrice(false);
                }
                selectCardAdapter.notifyDataSetChanged();

            }
        });
        //会员卡筛选
        layoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<MaintenanceCardObject> data = (ArrayList<MaintenanceCardObject>) selectCardAdapter.getData();
                // The dialog returns the chosen position. TextUtils.equals treats two nulls as
                // equal, so lines are repriced only when the card id actually changes; the strip
                // then scrolls to that card.
                new CardListDialog(context, MaintenanceUpdateOrderActivity.this, data, "", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String typeName) {
                        int position = (int) o;
                        for (MaintenanceCardObject object:data){
                            object.setSelect(false);
                        }
                        data.get(position).setSelect(true);
                        if (!TextUtils.equals(cardId, data.get(position).getId())){
                            cardId = data.get(position).getId();
                            //重新计算价格
                            getProjectAutoPrice(false);
                            getGoodsAutoPrice(false);
                        }
                        selectCardAdapter.notifyDataSetChanged();
                        cardRecycler.smoothScrollToPosition(position);
                    }
                });
            }
        });

        //下次里程推荐
        mileageNextSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MileageListDialog(context, MaintenanceUpdateOrderActivity.this, mileageList, "下次里程", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String v) {
                        int position = (int)o;
                        // The entry mileage is stripped the same way as in its watcher. Empty text
                        // counts as 0. Anything else is parsed as a number and its fraction dropped.
                        String intoMileageText = etRepairOrderIntoMileage.getText().toString().replace(".00", "").replace(".0", "");
                        // Options 0 to 2 add a fixed distance to the entry mileage: with "12000"
                        // entered, option 1 writes "19000". Option 3 focuses the field and opens
                        // the keyboard after 100 ms.
                        int intoMileage = 0;
                        if (!StringUtils.isEmpty(intoMileageText)){
                            intoMileage = (int) Double.parseDouble(intoMileageText);
                        }
                        switch (position){
                            case 0:
                                mileageNext.setText(""+(intoMileage+5000));
                                break;
                            case 1:
                                mileageNext.setText(""+(intoMileage+7000));
                                break;
                            case 2:
                                mileageNext.setText(""+(intoMileage+10000));
                                break;
                            case 3:
                                new Handler().postDelayed(() -> {
                                    mileageNext.requestFocus();
                                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.showSoftInput(mileageNext,InputMethodManager.SHOW_IMPLICIT);
                                },100);
                                break;
                        }
                    }
                });
            }
        });

        //轮胎寄存单
        layoutSelectDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists the car's tire deposit slips, the same dialog a deposit save can lead to.
                getTireDepositList();
            }
        });

        //报价
        quotationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The quotation button saves without moving on, only confirming the draft.
                isNext = false;
                saveRepairOrder();
            }
        });

        //右下角保存按钮
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                isNext = true;
                saveRepairOrder();
            }
        });
        //历史消费记录
        layoutHistoryConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The history screen gets the car id and an empty customer id.
                intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mBean.getCarID());
                intent.putExtra("customerId","");
                startActivity(intent);
            }
        });

        //监听软件盘显示隐藏
        setSoftKeyBoardListener();
    }


    /**
     * Reprices project rows for the selected card. With isAdd true no request is made: each row
     * returns to rate 100, no discount, no F2c type and an amount of unit price times hours
     * rounded half up, so 88.5 × 1.5 gives 132.75. With isAdd false, rows without a card detail id
     * go to the auto price service. An empty list does nothing.
     */
    private void getProjectAutoPrice(boolean isAdd) {
        ArrayList<MaintenanceAutoPriceObject> list = new ArrayList<>();
        Map<String, Object> map;
        List<OperateProjectListBean.ItemsBean> data = mOperateRepairOrderProjectAdapter.getData();
        if (data != null && data.size() >= 1) {
            if (isAdd) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setDiscountNumber_copy("100");
                    data.get(i).setDiscountNumber("100");
                    data.get(i).setF2cDiscountType("");
                    data.get(i).setDiscountPrice("0");
                    data.get(i).setDiscountPrice(new DecimalFormat("0.00").format(0.0));
                    BigDecimal unitPrice = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getUnitPrice()));
                    BigDecimal workHours = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getWorkHours()));
                    BigDecimal discountPrice = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getDiscountPrice()));
                    // BigDecimal with HALF_UP keeps the amount at two decimals before its string
                    // form becomes the row amount.
                    BigDecimal amount = unitPrice.multiply(workHours).subtract(discountPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                    data.get(i).setAmount("" + amount);
                    data.get(i).setComment("");
                }
                mOperateRepairOrderProjectAdapter.setNewData(data);
                setBottomTotal();
                return;
            }
            map = new HashMap<>();
            for (OperateProjectListBean.ItemsBean item : data) {
                if (StringUtils.isEmpty(item.getCardDetailID())) {//已关联卡明细的项目不参与自动定价
                    // Each request entry carries the card id, item id, unit price and "2" for
                    // projects.
                    list.add(new MaintenanceAutoPriceObject(cardId, item.getId(), item.getUnitPrice(), "2"));//2为项目
                }
            }

            map.put("list", new Gson().toJson(list));
            BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>> observer = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(MaintenanceUpdateOrderActivity.this, true) {
                @Override
                public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> resultObject) {
                    DecimalFormat df = new DecimalFormat("#0.00");
                    for (OperateProjectListBean.ItemsBean bean : data) {
                        for (MaintenanceAutoPriceResultObject object : resultObject) {
                            // Answers are matched to rows by item id, so rows sharing an id all
                            // take the same answer.
                            if (bean.getId().equals(object.getBizid())) {
                                bean.setF2cAmountMoney(object.getAmountMoney());
                                bean.setF2cDiscountType(object.getType());
                                bean.setF2cDetailId(object.getDetailid());
                                bean.setF2cDisountNumber(object.getDisount());
                                // Types 1, 2, 4, 6 and 7 carry a ratio: 0.8 on a line of 200 gives
                                // rate 80.0, amount 160.00 and discount "40.0". Types 3, 5 and 8
                                // carry the charged amount: 150 on 200 gives rate 75.0, amount
                                // 150.00 and discount "50.0". Other types only record the F2c
                                // fields.
                                double amount = Double.parseDouble(bean.getUnitPrice()) * Double.parseDouble(bean.getWorkHours());
                                switch (object.getType()) {
                                    case "1":
                                    case "2":
                                    case "4":
                                    case "6":
                                    case "7":
                                        double discountRate = Double.parseDouble(object.getDisount()) * 100;
                                        bean.setDiscountNumber("" + discountRate);
                                        double discountedAmount = discountRate / 100 * amount;
                                        bean.setAmount(df.format(discountedAmount));
                                        bean.setDiscountPrice("" + (amount - discountedAmount));
                                        break;
                                    case "3":
                                    case "5":
                                    case "8":
                                        double fixedAmount = Double.parseDouble(object.getDisount());
                                        bean.setDiscountNumber("" + fixedAmount / amount * 100);
                                        bean.setAmount(df.format(fixedAmount));
                                        bean.setDiscountPrice("" + (amount - fixedAmount));
                                        break;
                                    default:

                                        break;
                                }

                            }
                        }
                    }
                    mOperateRepairOrderProjectAdapter.setNewData(data);
                    setBottomTotal();
                }

            };
            RetrofitUtil.getInstance().getApiService().getAutoPrice(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * Works like getProjectAutoPrice for goods, except that the local reset turns quantity 0 into
     * 1 and copies quantity into purchase quantity, every goods row is sent including card rows,
     * and an unknown type resets rate to 100 and discount to "0.00" while leaving the amount.
     */
    private void getGoodsAutoPrice(boolean isAdd) {
        ArrayList<MaintenanceAutoPriceObject> list = new ArrayList<>();
        Map<String, Object> map;
        List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
        if (data != null && data.size() >= 1) {
            if (isAdd) {
                for (int i = 0; i < data.size(); i++) {
                    double saleQty = Double.parseDouble(data.get(i).getSaleQty());
                    // A zero quantity becomes 1 before the amount is computed, so unit 30 with
                    // quantity 0 resets to an amount of 30.00.
                    if (saleQty == 0) {
                        data.get(i).setSaleQty("1");
                    }
                    data.get(i).setDiscountPrice(new DecimalFormat("0.00").format(0.0));
                    data.get(i).setPurchaseQty(data.get(i).getSaleQty());
                    data.get(i).setDiscountNumber_copy("100");
                    data.get(i).setDiscountNumber("100");
                    data.get(i).setF2cDiscountType("");
                    data.get(i).setDiscountPrice("0");

                    BigDecimal unitPrice = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getUnitPrice()));
                    BigDecimal quantity = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getSaleQty()));
                    BigDecimal discountPrice = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getDiscountPrice()));
                    // The unit price is rewritten in BigDecimal's string form.
                    data.get(i).setUnitPrice("" + unitPrice);
                    BigDecimal amount = unitPrice.multiply(quantity).subtract(discountPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                    data.get(i).setAmount("" + amount);
                    data.get(i).setComment("");

                    // The adapter is refreshed on each pass of the loop, and totals run once after
                    // it.
                    mOperateRepairOrderGoodsAdapter.setNewData(data);
                }

                setBottomTotal();

                return;
            }
            map = new HashMap<>();
            for (OperateSelectGoodsBean.ItemsBean item : data) {
                // "1" marks goods in the request.
                list.add(new MaintenanceAutoPriceObject(cardId, item.getID(), item.getUnitPrice(), "1"));//1为商品
            }

            map.put("list", new Gson().toJson(list));
            BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>> observer = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(MaintenanceUpdateOrderActivity.this, true) {
                @Override
                public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> resultObject) {
                    ArrayList<String> goodsIds = new ArrayList<>();
                    DecimalFormat df = new DecimalFormat("#0.00");
                    for (OperateSelectGoodsBean.ItemsBean bean : data) {
                        goodsIds.add(bean.getID());
                        // Purchase quantity is copied from sale quantity for every row, whether or
                        // not the server priced it.
                        bean.setPurchaseQty(bean.getSaleQty());
                        for (MaintenanceAutoPriceResultObject object : resultObject) {
                            if (bean.getID().equals(object.getBizid())) {
                                bean.setF2cAmountMoney(object.getAmountMoney());
                                bean.setF2cDiscountType(object.getType());
                                bean.setF2cDetailId(object.getDetailid());
                                bean.setF2cDisountNumber(object.getDisount());
                                // A zero quantity is priced as one: unit 30 with quantity 0 gives
                                // a line of 30.
                                double amount = Double.parseDouble(bean.getUnitPrice()) * (Double.parseDouble(bean.getSaleQty()) == 0 ? 1 : Double.parseDouble(bean.getSaleQty()));
                                switch (object.getType()) {
                                    case "1":
                                    case "2":
                                    case "4":
                                    case "6":
                                    case "7":
                                        double discountRate = Double.parseDouble(object.getDisount()) * 100;
                                        bean.setDiscountNumber("" + discountRate);
                                        double discountedAmount = discountRate / 100 * amount;
                                        bean.setAmount(df.format(discountedAmount));
                                        bean.setDiscountPrice("" + (amount - discountedAmount));
                                        break;
                                    case "3":
                                    case "5":
                                    case "8":
                                        double fixedAmount = Double.parseDouble(object.getDisount());
                                        bean.setDiscountNumber("" + fixedAmount / amount * 100);
                                        bean.setAmount(df.format(fixedAmount));
                                        bean.setDiscountPrice("" + (amount - fixedAmount));
                                        break;
                                    default:
                                        bean.setDiscountNumber("100");
                                        bean.setDiscountPrice("0.00");
                                        break;
                                }

                            }
                        }
                    }
                    mOperateRepairOrderGoodsAdapter.setNewData(data);
                    setBottomTotal();
                }

            };
            RetrofitUtil.getInstance().getApiService().getAutoPrice(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * 获取轮胎寄存列表
     */
    private void getTireDepositList() {

        // Loads the car's deposit slips and opens a dialog whose tag picks the action: "yuYue"
        // reserves, "details" shows the slip and "lingQu" marks it collected after a confirmation.
        BaseObserver<ArrayList<MaintenanceTrieDepositObject>> observer = new BaseObserver<ArrayList<MaintenanceTrieDepositObject>>(MaintenanceUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceTrieDepositObject> resultObject) {
                if (resultObject == null || resultObject.size() == 0) {
                    Toast.makeText(MaintenanceUpdateOrderActivity.this, "暂无寄存列表", Toast.LENGTH_SHORT).show();
                } else {
                    depositList = resultObject;
                    new DepositOrderListDialog(context, MaintenanceUpdateOrderActivity.this, resultObject, "寄存单领取", new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String tag) {
                            MaintenanceTrieDepositObject bean = (MaintenanceTrieDepositObject) object;
                            // The chosen slip's id is kept so a new reservation can carry it.
                            f2cStorageSheetID = bean.getId();
                            if (tag.equals("yuYue")) { //预约
                                // Without an existing reservation sheet the customer is looked up
                                // by plate to start a new one; with one, its details open.
                                if (StringUtils.isEmpty(bean.getOrderSheetID())) {
                                    map.put("plateNumber", bean.getPlateNumber());//携带车牌号参数
                                    queryOperateOldCustomerBean(bean.getPlateNumber());
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("sheetId", bean.getOrderSheetID());
                                    intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateReservationOrderDetailsActivity.class);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 0);
                                }
                            }
                            if (tag.equals("details")) { //查看详情
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bean.getId());
                                bundle.putString("days", bean.getDays());
                                intent = new Intent(MaintenanceUpdateOrderActivity.this, DepositSlipDetailsActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            if (tag.equals("lingQu")) {//领取
                                MyMessageDialog pickupDialog = new MyMessageDialog(context);
                                pickupDialog.setTitle("提示");
                                pickupDialog.setMessage("确定客户已领取？");
                                pickupDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        pickupDialog.dismiss();
                                        // The collection request is sent only after the user
                                        // confirms.
                                        getTrieDepositPull(bean.getId());
                                    }
                                });
                                pickupDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        pickupDialog.dismiss();
                                    }
                                });
                                pickupDialog.show();
                            }
                        }
                    });
                }
            }

        };
        // The car id comes from mBean, so the order must have loaded.
        RetrofitUtil.getInstance().getApiService().getTireDepositList(StringUtils.getNullOrString(mBean.getCarID()))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 按车牌号查询老客户
     */
    private void queryOperateOldCustomerBean(String plateNumber) {
        // Looks up the customer by plate and opens a new reservation prefilled with customer and
        // car, carrying the chosen deposit slip id; nothing opens when the answer has no customer
        // id.
        Map<String, Object> map = new HashMap<>();
        map.put("plateNumber", plateNumber);
        BaseObserver<OperateOldCustomerBean> observer = new BaseObserver<OperateOldCustomerBean>(MaintenanceUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean resultObject) {
                if (resultObject.getID() != null) {
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setBrandLogo(resultObject.getBrandLogo());
                    bean.setCardCode(resultObject.getCardCode());
                    bean.setCarID(resultObject.getCarId());
                    bean.setNLevelID(resultObject.getNLevelID());
                    bean.setCardID(resultObject.getCardID());
                    bean.setCarModel(resultObject.getCarModel());
                    bean.setCarTypeID(resultObject.getCarTypeID());
                    bean.setCommercialInsuranceDate(resultObject.getCommercialInsuranceDate());
                    bean.setCompulsoryInsuranceDate(resultObject.getCompulsoryInsuranceDate());
                    bean.setCustomerID(resultObject.getID());
                    bean.setCustomerName(resultObject.getCustomerName());
                    bean.setInsuranceCompanyID(resultObject.getInsuranceCompanyID());
                    bean.setInsuranceCompanyName(resultObject.getInsuranceCompany());
                    bean.setVIN(resultObject.getVIN());
                    bean.setInsuranceExpireDate(resultObject.getInsuranceExpireDate());
                    bean.setNextCareDate(resultObject.getNextCareDate());
                    bean.setLevelID(resultObject.getLevelID());
                    bean.setLevelName(resultObject.getLevelName());
                    bean.setMobilePhone(resultObject.getMobilePhone());
                    bean.setPlateNumber(resultObject.getPlateNumber());
                    bean.setName(resultObject.getUserName());
                    bean.setLastTime(resultObject.getLastTime());
                    bean.setCheckoutMoneyLast(resultObject.getCheckoutMoneyLast());
                    bean.setNextCareMilage(resultObject.getNextCareMilage());
                    bean.setNextAuditDate(resultObject.getNextAuditDate());
                    bean.setMilage(resultObject.getMilage());
                    bean.setManagerID(resultObject.getManagerID());
                    bean.setSongCarRen(resultObject.getSongCarRen());
                    bean.setSongCarRenPhone(resultObject.getSongCarRenPhone());
                    bean.setShopID(resultObject.getShopID());
                    bean.setWxMiniV2OpenID(resultObject.getWxMiniV2OpenID());
                    bean.setWxOpenID(resultObject.getWxOpenID());
                    bean.setWxNickName(resultObject.getWxNickName());

                    intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateReservationAddOrderActivity.class);
                    intent.putExtra("id", resultObject.getCarId());
                    intent.putExtra("bean", bean);
                    intent.putExtra("f2cStorageSheetID", f2cStorageSheetID);
                    startActivity(intent);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 轮胎寄存领取
     */
    private void getTrieDepositPull(String id) {
        // Marks the slip collected and only shows a toast; the list dialog is not reloaded.
        BaseObserver<Object> observer = new BaseObserver<Object>(MaintenanceUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(Object resultObject) {
                Toast.makeText(MaintenanceUpdateOrderActivity.this, "领取成功", Toast.LENGTH_SHORT).show();
            }

        };
        RetrofitUtil.getInstance().getApiService().tireDepositPull(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    private void saveRepairOrder() {
        // A receiver is required before saving; the save then runs with an empty attachment path.
        if (StringUtils.isEmpty(tvRepairOrderReceiver.getText().toString())) {
            showTextDialog("请选择接待人");
            return;
        } else {
            saveRepair("");
        }
    }

    public void readyCheckActivity() {
        // Builds the inputs for a new check order from receiver, business type, entry mileage and
        // next-care data, falling back to the loaded order when nothing was set on this screen.
        OperateRepairObject operateRepairObject = new OperateRepairObject();
        operateRepairObject.setServiceName(tvRepairOrderReceiver.getText().toString());
        operateRepairObject.setServiceId(mReceiverId);
        operateRepairObject.setType(tvRepairOrderBusinessType.getText().toString());
        operateRepairObject.setNewMliige(etRepairOrderIntoMileage.getText().toString());
        operateRepairObject.setMillge(StringUtils.getNullOrString(nextMidld == null ? mBean.getNextCareMilage() : nextMidld));
        operateRepairObject.setDate(StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        Intent intent = new Intent(this, OperateCheckOrderAddActivity.class);
        intent.putExtra("work", operateRepairObject);
        intent.putExtra("id", mBean.getCarID());
        intent.putExtra("repairId", mSheetId);
        startActivity(intent);
    }

    private void saveRepair(String type) {
        // Converts both row lists into submit beans in display order, sortID being the row index,
        // then hands them to setUpdateRepairOrderData.
        List<SubmitProjectListBean> projectListBeans = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int j = 0; j < mOperateRepairOrderProjectAdapter.getData().size(); j++) {
                SubmitProjectListBean submitBean = new SubmitProjectListBean();
                submitBean.setSortID(j);
                submitBean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(j).getUnitPrice());
                submitBean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(j).getWorkHours());
                // amountMoney is the gross line, unit price times hours, while realMoney is the
                // row amount after discount: 35.5 × 2 gives "71.00".
                double amountMoney = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(j).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(j).getWorkHours());
                submitBean.setAmountMoney(new DecimalFormat("0.00").format(amountMoney));
                submitBean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(j).getCardDetailID());
                submitBean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(j).getId());
                submitBean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(j).getItemCode());
                submitBean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(j).getItemName());
                submitBean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountPrice());
                // A rate that StringUtils.isInfinite flags is sent as "100.00".
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountNumber())) {
                    submitBean.setDiscountNumber("100.00");
                } else {
                    submitBean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(j).getDiscountNumber());
                }
                submitBean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(j).getBizTag());
                submitBean.setComment(mOperateRepairOrderProjectAdapter.getData().get(j).getComment());
                submitBean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(j).getAmount());
                submitBean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(j).getBuilderId());
                submitBean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(j).getBuilderName());
                submitBean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(j).getSaleManID());
                submitBean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(j).getSaleManName());
                submitBean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackDetailID());
                submitBean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackID());
                submitBean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(j).getServicePackName());
                submitBean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalSupplierID());
                submitBean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalSupplierName());
                submitBean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(j).getExternalCostMoney());
                submitBean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(j).getItemType());
                // F2c fields are sent only for rows that carry an F2c pricing type.
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(j).getF2cDiscountType())) {
                    String f2cDiscountType = mOperateRepairOrderProjectAdapter.getData().get(j).getF2cDiscountType();
                    submitBean.setF2cAmountMoney(mOperateRepairOrderProjectAdapter.getData().get(j).getF2cAmountMoney());
                    submitBean.setF2cDetailId(mOperateRepairOrderProjectAdapter.getData().get(j).getF2cDetailId());
                    submitBean.setF2cDisountNumber(mOperateRepairOrderProjectAdapter.getData().get(j).getF2cDisountNumber());
                    submitBean.setF2cDiscountType(f2cDiscountType);
                }
                projectListBeans.add(submitBean);
            }
        }

        List<SubmitGoodsListBean> goodsListBeans = new ArrayList<>();
        for (int j = 0; j < mOperateRepairOrderGoodsAdapter.getData().size(); j++) {
            SubmitGoodsListBean submitBean = new SubmitGoodsListBean();
            // Lines loaded with the order keep their bill part id; new or replaced lines get a
            // random UUID.
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(j).getBillPartDetailID())) {
                submitBean.setBillPartDetailID(mOperateRepairOrderGoodsAdapter.getData().get(j).getBillPartDetailID());
            } else {
                submitBean.setBillPartDetailID(UUID.randomUUID().toString());
            }
            submitBean.setSortID(j);
            submitBean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnitPrice());
            submitBean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleQty());
            double amountMoney = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleQty());
            submitBean.setAmountMoney(new DecimalFormat("0.00").format(amountMoney));
            submitBean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(j).getCardDetailID());
            submitBean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(j).getID());
            submitBean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(j).getGoodsCode());
            submitBean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(j).getGoodsName());
            submitBean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountPrice());
            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountNumber())) {
                submitBean.setDiscountNumber("100.00");
            } else {
                submitBean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(j).getDiscountNumber());
            }
            submitBean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(j).getBizTag());
            submitBean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(j).getComment());
            submitBean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(j).getAmount());
            submitBean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(j).getBuilderId());
            submitBean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(j).getBuilderName());
            submitBean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(j).getCostPrice());
            // Picking quantity is sent as 0 for every goods line, not the loaded value.
            submitBean.setPickingQty(0);
            submitBean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(j).getBrandName());
            submitBean.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(j).getFactoryCode());
            submitBean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(j).getSpec());
            submitBean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(j).getUnit());
            submitBean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleManID());
            submitBean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(j).getSaleManName());
            submitBean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackDetailID());
            submitBean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackID());
            submitBean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(j).getServicePackName());
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(j).getF2cDiscountType())) {
                String f2cDiscountType = mOperateRepairOrderGoodsAdapter.getData().get(j).getF2cDiscountType();
                submitBean.setF2cAmountMoney(mOperateRepairOrderGoodsAdapter.getData().get(j).getF2cAmountMoney());
                submitBean.setF2cDetailId(mOperateRepairOrderGoodsAdapter.getData().get(j).getF2cDetailId());
                submitBean.setF2cDisountNumber(mOperateRepairOrderGoodsAdapter.getData().get(j).getF2cDisountNumber());
                submitBean.setF2cDiscountType(f2cDiscountType);
            }
            goodsListBeans.add(submitBean);
        }
        setUpdateRepairOrderData(projectListBeans, goodsListBeans, type);
    }


    private void setSoftKeyBoardListener() {
        // Hides the bottom total bar while the keyboard is up and shows it again when the keyboard
        // closes.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Results with request code 8721 are scan results; every other result goes to
     * activityResultOther, which routes by result code only.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8721) {
            switch (resultCode) {
                // 当返回码为 RESULT_OK 的时候，直接从 Intent 中取到 code 数据即可。
                case RESULT_OK:
                    if (data != null) {
                        // 获取扫描的条形码返回结果
                        String barCodeStr = data.getExtras().getString("extra_string");
                        // 按条形码查询商品
                        Map<String, Object> queryParams = new HashMap<>();
                        // The scanned code is sent as "name" with car type and level, and the hits
                        // are added through queryGoodsByCode.
                        queryParams.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        queryParams.put("name", barCodeStr);
                        queryParams.put("levelID", StringUtils.getNullOrString(LevelID));
                        queryGoodsByCode(queryParams);
                    }
                    break;
                // 当返回码为 RESULT_CANCELED 的时候
                case RESULT_CANCELED:
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else {
            activityResultOther(resultCode, data, requestCode);
        }
    }

    /**
     * Routes each returned screen result by resultCode and ignores codes it does not list. Every
     * listed case reads extras from data, so data must be non-null here.
     */
    private void activityResultOther(int resultCode, Intent data, int requestCode) {
        switch (resultCode) {
            case 4:
                // Result code 4 comes from the supplier screen opened inside the detail popup;
                // tv_popup_supplier is set only once that popup has been opened.
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;
            case 6:
                // Result code 6 replaces the colour sent with the next save.
                carColor = data.getStringExtra("color");
                break;
            case 100:
                //添加会员或者卡券
                List<OperateSelectVIPBean.ListBean> vipData = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                // Result code 100 converts card lines the same way the count dialog does; goods
                // get an empty bill part id, so saveRepair gives them a new UUID.
                List<OperateProjectListBean.ItemsBean> vipProjectData = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipGoodsData = new ArrayList<>();
                for (int i = 0; i < vipData.size(); i++) {
                    if (vipData.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setCardDetailID(vipData.get(i).getCardDetailID());
                        itemsBean.setAmount(vipData.get(i).getAmount());
                        itemsBean.setUnitPrice(vipData.get(i).getUnitPrice());
                        itemsBean.setWorkHours(vipData.get(i).getWorkHours());
                        itemsBean.setDiscountNumber(vipData.get(i).getDiscountNumber());
                        itemsBean.setDiscountPrice(vipData.get(i).getDiscountPrice());
                        itemsBean.setId(vipData.get(i).getItemID());
                        itemsBean.setItemName(vipData.get(i).getFlowName());
                        itemsBean.setName(vipData.get(i).getFlowName());
                        itemsBean.setBizTag(vipData.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(vipData.get(i).getFlowCode());
                        vipProjectData.add(itemsBean);
                    } else {
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setCardDetailID(vipData.get(i).getCardDetailID());
                        itemsBean.setAmount(vipData.get(i).getAmount());
                        itemsBean.setUnitPrice(vipData.get(i).getUnitPrice());
                        itemsBean.setSaleQty(vipData.get(i).getSaleQty());
                        itemsBean.setDiscountNumber(vipData.get(i).getDiscountNumber());
                        double discountedGoodsTotal = Double.parseDouble(vipData.get(i).getSaleQty()) * Double.parseDouble(vipData.get(i).getDiscountPrice());
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(discountedGoodsTotal));
                        itemsBean.setDiscountPriceOne(vipData.get(i).getDiscountPrice());
                        itemsBean.setID(vipData.get(i).getGoodsID());
                        itemsBean.setBillPartDetailID("");
                        itemsBean.setBrandName(vipData.get(i).getBrandName());
                        itemsBean.setGoodsName(vipData.get(i).getFlowName());
                        itemsBean.setBizTag(vipData.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(vipData.get(i).getAmountQty());
                        itemsBean.setGoodsCode(vipData.get(i).getFlowCode());
                        itemsBean.setErpID(vipData.get(i).getErpID());
                        itemsBean.setFactoryCode(vipData.get(i).getFactoryCode());
                        itemsBean.setSpec(vipData.get(i).getSpec());
                        vipGoodsData.add(itemsBean);
                    }
                }
                mOperateRepairOrderProjectAdapter.addData(vipProjectData);
                mOperateRepairOrderGoodsAdapter.addData(vipGoodsData);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
                setBottomTotal();
                break;
            case 200: //添加项目
                List<OperateProjectListBean.ItemsBean> operateProjectListBeans = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < operateProjectListBeans.size(); i++) {
                    // Result code 200 appends the chosen projects; a deposit project sets the
                    // flag, which setBottomTotal then recomputes from all rows.
                    if (operateProjectListBeans.get(i).getIsDeposit() == 1) {
                        isDepositDisplay = true;
                    }
                    // Rows without an F2c type get amount = unit price × hours − discount, so 120
                    // × 1.5 − 30 gives "150.00"; priced rows keep their amount.
                    if (StringUtils.isEmpty(operateProjectListBeans.get(i).getF2cDiscountType())) {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(operateProjectListBeans.get(i).getUnitPrice()) ? "0.00" : operateProjectListBeans.get(i).getUnitPrice());
                        double workHours = Double.parseDouble(StringUtils.isEmpty(operateProjectListBeans.get(i).getWorkHours()) ? "0.00" : operateProjectListBeans.get(i).getWorkHours());
                        double discount = Double.parseDouble(StringUtils.isEmpty(operateProjectListBeans.get(i).getDiscountPrice()) ? "0.00" : operateProjectListBeans.get(i).getDiscountPrice());
                        double amount = unitPrice * workHours - discount;
                        operateProjectListBeans.get(i).setAmount(new DecimalFormat("0.00").format(amount));
                        operateProjectListBeans.get(i).setComment("");
                    } else {
                        operateProjectListBeans.get(i).setComment("");
                    }
                }
                mOperateRepairOrderProjectAdapter.addData(operateProjectListBeans);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
                setBottomTotal();
                break;
            case 300: //添加商品
                List<OperateSelectGoodsBean.ItemsBean> data_goods = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                // Result code 300 appends goods through loadGoodsData.
                loadGoodsData(data_goods);
                break;
            case 400: //商品替换
                Log.e("onActivityResult: ", mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                OperateSelectGoodsBean.ItemsBean replaceData = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");

                // Result code 400 overwrites the identity fields of the remembered row while
                // keeping its price, quantity and discount; the bill part id is emptied so the
                // line is saved as new.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(replaceData.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(replaceData.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(replaceData.getID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setQty(replaceData.getQty());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBillPartDetailID("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(replaceData.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replaceData.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(replaceData.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(replaceData.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(replaceData.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(replaceData.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(replaceData.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(replaceData.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
                setBottomTotal();
                break;
            case 500: //智能推荐商品
                List<OperateGoodsIntellectRecommendBean> goodsBeans = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                // Result code 500 appends recommended goods with their numbers as given, without
                // recomputing amounts.
                List<OperateSelectGoodsBean.ItemsBean> operateSelectGoodsBeans = new ArrayList<>();
                for (int i = 0; i < goodsBeans.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                    itemsBean.setCardDetailID(goodsBeans.get(i).getCardDetailID());
                    itemsBean.setAmount(goodsBeans.get(i).getAmount());
                    itemsBean.setUnitPrice(goodsBeans.get(i).getUnitPrice());
                    itemsBean.setSaleQty(goodsBeans.get(i).getSaleQty());
                    itemsBean.setDiscountNumber(goodsBeans.get(i).getDiscountNumber());
                    itemsBean.setDiscountPrice(goodsBeans.get(i).getDiscountPrice());
                    itemsBean.setID(goodsBeans.get(i).getID());
                    itemsBean.setBrandName(goodsBeans.get(i).getBrandName());
                    itemsBean.setGoodsName(goodsBeans.get(i).getGoodsName());
                    itemsBean.setBizTag(goodsBeans.get(i).getBizTag());
                    itemsBean.setComment("");
                    itemsBean.setQty(goodsBeans.get(i).getQty());
                    itemsBean.setGoodsCode(goodsBeans.get(i).getGoodsCode());
                    itemsBean.setErpID(goodsBeans.get(i).getErpID());
                    itemsBean.setFactoryCode(goodsBeans.get(i).getFactoryCode());
                    operateSelectGoodsBeans.add(itemsBean);
                }
                mOperateRepairOrderGoodsAdapter.addData(operateSelectGoodsBeans);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
                setBottomTotal();
                break;
            case 800:
                //添加服务品
                List<OperateServicePackageConvertBean> servicePackData = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> servicesData = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> servicesGoodsData = new ArrayList<>();
                for (OperateServicePackageConvertBean packItem : servicePackData) {
                    // Result code 800 adds service pack lines. For projects, amount = unit × hours
                    // − discount and rate = amount ÷ gross × 100, so 200 × 1 with discount 50
                    // gives 150.00 and 75.00; zero price or hours give rate "0".
                    if (packItem.getFlowType().equals("2")) {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(packItem.getUnitPrice()) ? "0.00" : packItem.getUnitPrice());
                        double workHours = Double.parseDouble(StringUtils.isEmpty(packItem.getWorkHours()) ? "0.00" : packItem.getWorkHours());
                        double discount = Double.parseDouble(StringUtils.isEmpty(packItem.getDiscountPrice()) ? "0.00" : packItem.getDiscountPrice());
                        double total = unitPrice * workHours;
                        double amount = unitPrice * workHours - discount;
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(packItem.getUnitPrice());
                        itemsBean.setWorkHours(packItem.getWorkHours());
                        if (unitPrice != 0 && workHours != 0) {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / total) * 100));
                        } else {
                            itemsBean.setDiscountNumber("0");
                        }

                        itemsBean.setDiscountPrice(packItem.getDiscountPrice());
                        itemsBean.setId(packItem.getItemID());
                        itemsBean.setItemName(packItem.getFlowName());
                        itemsBean.setName(packItem.getFlowName());
                        itemsBean.setBizTag(packItem.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(packItem.getFlowCode());
                        itemsBean.setServicePackID(packItem.getServicePackID());
                        itemsBean.setServicePackDetailID(packItem.getServicePackDetailID());
                        itemsBean.setServicePackName(packItem.getServicePackName());
                        servicesData.add(itemsBean);
                    } else {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(packItem.getUnitPrice()) ? "0.00" : packItem.getUnitPrice());
                        double saleQty = Double.parseDouble(StringUtils.isEmpty(packItem.getFlowQty()) ? "0.00" : packItem.getFlowQty());
                        double discount = Double.parseDouble(StringUtils.isEmpty(packItem.getDiscountPrice()) ? "0.00" : packItem.getDiscountPrice());
                        double total = unitPrice * saleQty;
                        // For goods the pack discount is per unit: 40 × 3 with 5 off each gives
                        // amount 105.00, rate 87.50 and a line discount of 15.00.
                        double amount = unitPrice * saleQty - discount * saleQty;
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));
                        itemsBean.setUnitPrice(packItem.getUnitPrice());
                        itemsBean.setSaleQty(packItem.getFlowQty());
                        if (unitPrice != 0 && saleQty != 0) {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / total) * 100));
                        } else {
                            itemsBean.setDiscountNumber("0");
                        }
                        double lineDiscount = saleQty * discount;
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(lineDiscount));
                        itemsBean.setDiscountPriceOne(packItem.getDiscountPrice());
                        itemsBean.setID(packItem.getGoodsID());
                        itemsBean.setBrandName(packItem.getBrandName());
                        itemsBean.setGoodsName(packItem.getFlowName());
                        itemsBean.setBizTag(packItem.getBizTag());
                        itemsBean.setComment("");
                        // Sale quantity comes from the flow quantity, while Qty is filled from
                        // work hours.
                        itemsBean.setQty(packItem.getWorkHours());
                        itemsBean.setGoodsCode(packItem.getFlowCode());
                        itemsBean.setServicePackID(packItem.getServicePackID());
                        itemsBean.setServicePackDetailID(packItem.getServicePackDetailID());
                        itemsBean.setServicePackName(packItem.getServicePackName());
                        itemsBean.setFactoryCode(packItem.getFactoryCode());
                        itemsBean.setErpID(packItem.getErpID());
                        itemsBean.setSpec(packItem.getSpec());
                        servicesGoodsData.add(itemsBean);
                    }
                }
                mOperateRepairOrderProjectAdapter.addData(servicesData);
                mOperateRepairOrderGoodsAdapter.addData(servicesGoodsData);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
                setBottomTotal();
                break;
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * 根据条码查询商品列表
     */
    public void queryGoodsByCode(Map map) {
        // Looks up goods by barcode, gives each hit quantity 1 and a discount from its rate, then
        // appends them directly, or after card pricing when a card is selected.
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> queryGoodsObserver = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> list) {
                if (list == null || list.size() == 0) {
                    Toast.makeText(MaintenanceUpdateOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setDiscountNumber_copy(list.get(i).getDiscountNumber());
                    list.get(i).setSaleQty("1");
                    //计算优惠后金额
                    double lineTotal = Double.parseDouble((StringUtils.isEmpty((list.get(i).getUnitPrice())+"") ? "0.00" : list.get(i).getUnitPrice())) * Integer.parseInt(list.get(i).getSaleQty());
                    // The discount is the uncharged share of the line: unit 80 with rate 90 gives
                    // "8.00".
                    double discountedPrice = lineTotal - Double.parseDouble(list.get(i).getDiscountNumber()) / 100 * lineTotal;
                    list.get(i).setDiscountPrice(new DecimalFormat("0.00").format(discountedPrice));
                    list.get(i).setPurchaseQty(list.get(i).getSaleQty());
                }

                //会员卡为空，直接加入获取到的商品集合
                if (StringUtils.isEmpty(cardId)){
                    loadGoodsData(list);
                }else {
                    getAutoPrice(list);
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        RetrofitUtil.getInstance().getApiService().operateGoodByCode(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(queryGoodsObserver);
    }

    /**
     * 得到车主卡项信息
     */
    private void getAutoPrice(List<OperateSelectGoodsBean.ItemsBean> objects){
        // Prices newly scanned goods against the selected card, then passes them to loadGoodsData.
        // It works on the given list rather than the adapter rows and formats discounts to two
        // decimals.
        List<MaintenanceAutoPriceObject> maintenanceAutoPriceObjects = new ArrayList<>();
        Map<String,Object> map = new HashMap<>();
        for (OperateSelectGoodsBean.ItemsBean object:objects){
            maintenanceAutoPriceObjects.add(new MaintenanceAutoPriceObject(cardId, object.getID(),
                    object.getUnitPrice(), "1"));
        }

        map.put("list", new Gson().toJson(maintenanceAutoPriceObjects));
        BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>> autoPriceObserver = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(MaintenanceUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> objects1) {
                List<String> ids = new ArrayList<>();
                for (OperateSelectGoodsBean.ItemsBean object:objects){
                    ids.add(object.getID());
                    object.setPurchaseQty(object.getSaleQty());
                    for (MaintenanceAutoPriceResultObject objectResult:objects1){
                        if (object.getID().equals(objectResult.getBizid())){
                            object.setF2cAmountMoney(objectResult.getAmountMoney());
                            object.setF2cDiscountType(objectResult.getType());
                            object.setF2cDetailId(objectResult.getDetailid());
                            object.setF2cDisountNumber(objectResult.getDisount());
                            //计算优惠后金额
                            double lineTotal = Double.parseDouble(object.getUnitPrice())*(Double.parseDouble(object.getSaleQty()) == 0?1:Double.parseDouble(object.getSaleQty()));
                            // Same type rules as getGoodsAutoPrice: ratio 0.9 on 80 gives rate
                            // 90.0, amount 72.00 and discount 8.00; a fixed 70 gives rate 87.5,
                            // amount 70.00 and discount 10.00.
                            switch (objectResult.getType()){
                                case "1":
                                case "2":
                                case "4":
                                case "6":
                                case "7":
                                    double discountRate = Double.parseDouble(objectResult.getDisount())*100;
                                    object.setDiscountNumber(discountRate+"");
                                    double discountedAmount = discountRate/100*lineTotal;
                                    object.setAmount(new DecimalFormat("0.00").format(discountedAmount));
                                    object.setDiscountPrice(new DecimalFormat("0.00").format(lineTotal - discountedAmount));
                                    break;
                                case "3":
                                case "5":
                                case "8":
                                    double fixedAmount = Double.parseDouble(objectResult.getDisount());
                                    object.setDiscountNumber((fixedAmount/lineTotal)*100+"");
                                    object.setAmount(new DecimalFormat("0.00").format(Double.parseDouble(objectResult.getDisount())));
                                    object.setDiscountPrice(new DecimalFormat("0.00").format(lineTotal - fixedAmount));
                                    break;
                                default:
                                    object.setDiscountNumber("100");
                                    object.setDiscountPrice("0.00");
                                    break;
                            }
                        }
                    }
                }

                loadGoodsData(objects);
            }
        };
        RetrofitUtil.getInstance().getApiService().getAutoPrice(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(autoPriceObserver);
    }

    /**
     * Appends goods rows and recomputes totals. Every row's rate is set to 100; rows without an
     * F2c type get quantity 1 when it is 0, a unit price rewritten as a double string such as
     * "80.0", and amount = unit × quantity − discount, so 80 × 1 − 8 gives "72.00".
     */
    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> list){
        for (int i = 0; i < list.size(); i++) {
            //默认折扣比率 100%
            list.get(i).setDiscountNumber_copy("100");
            list.get(i).setDiscountNumber("100");
            if (StringUtils.isEmpty(list.get(i).getF2cDiscountType())){
                if (Double.parseDouble(list.get(i).getSaleQty()) == 0){
                    list.get(i).setSaleQty("1");
                }
                //计算优惠后金额
                double unitPrice = Double.parseDouble((StringUtils.isEmpty((list.get(i).getUnitPrice())) ? "0.00" : list.get(i).getUnitPrice()));
                double amount = unitPrice * Double.parseDouble(list.get(i).getSaleQty()) - Double.parseDouble((StringUtils.isEmpty((list.get(i).getDiscountPrice())) ? "0.00" : list.get(i).getDiscountPrice()));
                list.get(i).setUnitPrice(unitPrice + "");
                list.get(i).setAmount(new DecimalFormat("0.00").format(amount));
            }
            list.get(i).setComment("");

        }

        mOperateRepairOrderGoodsAdapter.addData(list);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 500);

        setBottomTotal();
    }

    /**
     * 接收智能推荐的项目与配件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean recommendEvent) {

        // Appends the recommended projects and goods carried by the EventBus event; both lists in
        // the event must be non-null.
        List<OperateProjectIntellectListBean> intellectProjectLists = recommendEvent.getProject_intellect_data();
        //项目列表数据刷新
        List<OperateProjectListBean.ItemsBean> projectLists = new ArrayList<>();

        for (int i = 0; i < intellectProjectLists.size(); i++) {
            OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
            itemsBean.setCardDetailID(intellectProjectLists.get(i).getCardDetailID());
            itemsBean.setAmount(intellectProjectLists.get(i).getAmount());
            itemsBean.setUnitPrice(intellectProjectLists.get(i).getUnitPrice());
            itemsBean.setWorkHours(intellectProjectLists.get(i).getWorkHours());
            itemsBean.setDiscountNumber(intellectProjectLists.get(i).getDiscountNumber());
            itemsBean.setDiscountPrice(intellectProjectLists.get(i).getDiscountPrice());
            itemsBean.setId(intellectProjectLists.get(i).getItemID());
            itemsBean.setItemName(intellectProjectLists.get(i).getItemName());
            itemsBean.setName(intellectProjectLists.get(i).getName());
            itemsBean.setBizTag(intellectProjectLists.get(i).getBizTag());
            itemsBean.setComment("");
            itemsBean.setItemCode(intellectProjectLists.get(i).getItemCode());

            projectLists.add(itemsBean);
        }

        List<OperateGoodsIntellectRecommendBean> intellectGoodsLists = recommendEvent.getGoods_intellect_data();
        //配件数据集合数据刷新
        List<OperateSelectGoodsBean.ItemsBean> goodsLists = new ArrayList<>();

        for (int i = 0; i < intellectGoodsLists.size(); i++) {
            OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
            itemsBean.setCardDetailID(intellectGoodsLists.get(i).getCardDetailID());
            itemsBean.setAmount(intellectGoodsLists.get(i).getAmount());
            itemsBean.setUnitPrice(intellectGoodsLists.get(i).getUnitPrice());
            itemsBean.setSaleQty(intellectGoodsLists.get(i).getSaleQty());
            itemsBean.setDiscountNumber(intellectGoodsLists.get(i).getDiscountNumber());
            itemsBean.setDiscountPrice(intellectGoodsLists.get(i).getDiscountPrice());
            itemsBean.setID(intellectGoodsLists.get(i).getID());
            itemsBean.setBrandName(intellectGoodsLists.get(i).getBrandName());
            itemsBean.setGoodsName(intellectGoodsLists.get(i).getGoodsName());
            itemsBean.setBizTag(intellectGoodsLists.get(i).getBizTag());
            itemsBean.setComment("");
            itemsBean.setQty(intellectGoodsLists.get(i).getQty());
            itemsBean.setGoodsCode(intellectGoodsLists.get(i).getGoodsCode());
            itemsBean.setFactoryCode(intellectGoodsLists.get(i).getFactoryCode());
            itemsBean.setErpID(intellectGoodsLists.get(i).getErpID());

            goodsLists.add(itemsBean);
        }

        mOperateRepairOrderProjectAdapter.addData(projectLists);
        mOperateRepairOrderGoodsAdapter.addData(goodsLists);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 500);

        setBottomTotal();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, mirroring initData, and calls destroy on the builder
        // observer.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }
    }

    /**
     * RxBus的传递数据
     */
    @Override
    protected void dealRxbus(Notice notice) {
        // Handles RxBus notices by type: 23 appends goods, 25 replaces the claim list, 32 inserts
        // one project at the top and 33 appends one goods row.
        super.dealRxbus(notice);
        switch (notice.type) {
            case 23:// 添加配件数据
                List<OperateSelectGoodsBean.ItemsBean> goods = (List<OperateSelectGoodsBean.ItemsBean>) notice.content;
                loadGoodsData(goods);
                break;
            case 25:// 理赔项目集合
                // The replaced list is what the next save sends as "billInsuranceList" when it is
                // non-empty.
                insuranceClaimObjects = (ArrayList<InsuranceClaimObject>) notice.content;
                break;
            case 32:// 添加项目数据
                OperateProjectListBean.ItemsBean projects = (OperateProjectListBean.ItemsBean) notice.content;
                // The project is inserted as received, without recomputing its amount, before
                // totals run.
                mOperateRepairOrderProjectAdapter.addData(0, projects);

                setBottomTotal();
                break;
            case 33:// 添加单个配件
                OperateSelectGoodsBean.ItemsBean goodsScan = (OperateSelectGoodsBean.ItemsBean) notice.content;
                List<OperateSelectGoodsBean.ItemsBean> goodsScans = new ArrayList<>();
                goodsScans.add(goodsScan);
                // A single row goes through loadGoodsData wrapped in a one-element list.
                loadGoodsData(goodsScans);
                break;
        }

    }

    private String getCapital(int level) {
        // Maps a digit count to the unit of its leading digit: 4 gives "千", 5 "万", 6 "十万" and 7
        // "百万"; any other count gives an empty label.
        String s = "";
        switch (level) {
            case 4:
                s = "千";
                break;
            case 5:
                s = "万";
                break;
            case 6:
                s = "十万";
                break;
            case 7:
                s = "百万";
                break;
        }
        return s;
    }

}

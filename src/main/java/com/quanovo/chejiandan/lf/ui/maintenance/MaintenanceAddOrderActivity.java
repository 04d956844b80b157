/*
 * Builds a new vehicle maintenance order, or edits a saved one, around two row lists: projects
 * (labour items) and goods. Rows come from picker screens, barcode scans, card entries, service
 * packages, EventBus events and Rx notices. Car and customer data are fetched by car id into
 * mBean, and each row change ends in setBottomTotal, which rebuilds the receivable, discount,
 * deduction and outstanding totals that are shown and then submitted. Picking a card stores its id
 * in cardId and has the server reprice the rows. A popup edits one row, keeping its numbers in
 * step through guarded text watchers. Saving posts an add until mSheetId is known, and an update
 * after that.
 */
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

import com.google.gson.Gson;
import com.quanovo.chejiandan.activitys.operate.repair.OperateRepairOrderServicePackageActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectProjectActivity;
import com.quanovo.chejiandan.bean.CartsPerfectStateObejct;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceResultObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCardObject;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import com.quanovo.chejiandan.bean.OperateRepairDetailsOrderBean;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;
import com.blankj.utilcode.util.TimeUtils;
import com.quanovo.chejiandan.bean.SubmitGoodsListBean;
import com.quanovo.chejiandan.bean.SubmitProjectListBean;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import java.text.SimpleDateFormat;
import android.widget.Toast;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.TireInspectionActivity;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import android.app.ActionBar;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import com.blankj.utilcode.util.ScreenUtils;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectSupplierActivity;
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
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceTrieDepositObject;
import com.quanovo.chejiandan.lf.dialog.maintenance.DepositOrderListDialog;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.DepositSlipDetailsActivity;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import io.reactivex.Observable;
import java.util.UUID;
import com.quanovo.chejiandan.bean.OperateGoodsIntellectRecommendBean;
import com.quanovo.chejiandan.bean.OperateServicePackageConvertBean;
import com.quanovo.chejiandan.bean.EventIntellectRecommendProjectBean;
import com.quanovo.chejiandan.bean.OperateProjectIntellectListBean;
import com.quanovo.chejiandan.qwj.rx.Notice;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Network callbacks, popups, dialogs and text watchers all read and write the same instance
 * fields, so a value changed in one callback is what the next request or total calculation sees.
 * Every request here subscribes on the io scheduler and delivers on AndroidSchedulers.mainThread,
 * so the callbacks that touch views and fields run on the main thread.
 */
public class MaintenanceAddOrderActivity extends BaseActivity {
    /**
     * Static, so one flag is shared by every instance of this activity and by any other code that
     * reads it. It is held false for one second after VIP card items are added, then set back to
     * true.
     *
     * Static, so one value is shared by every instance of this activity.
     *
     * Because it is static, one flag is shared by all instances of this activity. This method sets
     * it to false around bulk row changes, which the case comments mark as pausing the total
     * recalculation.
     *
     * Cleared while recommended rows are bulk-added and set back to true 500 ms later on the main
     * looper; loadGoodsData restores it the same way but never clears it itself.
     */
    public static boolean isChange = true;
    /**
     * Divider next to the current mileage field. Its watcher shows it once the text is longer than
     * three characters and hides it only when the field becomes empty, so it stays visible while
     * the user deletes down to one to three characters.
     */
    View view_line;
    /**
     * Divider for mileageNext, shown and hidden by that field's watcher under the same rules as
     * view_line.
     */
    View view_line1;
    /**
     * Taken from the launching intent. setAddRepairOrderData sends it as checkSheetID only when it
     * is non-empty, and the update request never includes it.
     */
    private String checkSheetId;
    LinearLayout layoutOrderRight;
    /**
     * setAddRepairOrderData sends this as orderSheetID only when it is non-empty. Update requests
     * leave it out.
     */
    private String orderSheetID;                                //预约ID
    /**
     * Intent extra "type", -1 when the extra is absent. With -1, and with neither sheetId nor a
     * work order bean, initData fills the header from the passed bean at once. Any other value
     * makes onResume request car details again each time the screen comes back. The parameters
     * named type in setProjectGoodsDetails and setBuilderPopup hide this field inside those
     * methods.
     */
    private int type;
    /**
     * Sent as offerSheetId, together with offerSheetCode, only when it is non-empty and only by
     * the add request.
     */
    private String offerSheetId;                                //派单报价ID
    /**
     * Car and customer snapshot that feeds the header and the submit maps. It starts as the intent
     * extra "bean". Each successful carCustomerDetailsData replaces it with a brand-new object
     * filled from the response, so values that call does not set, such as card code, card id and
     * NLevelID, are not kept from the intent bean.
     */
    private OperateRepairOrderCarListBean mBean;
    private String offerSheetCode;                              //报价Code
    MyTitleBar titleBar;
    LinearLayout layoutOrderLeft;
    LinearLayout layoutRepairOrderCarInfo;
    TextView tvCopy;
    TextView tvCarDetailsCarModel;
    TextView tvCarVin;
    /**
     * Shows the number of cards found, e.g. "3张卡" for three cards, or "无" when the card lookup
     * returns none.
     */
    TextView tvCardNumber;
    /**
     * Shows unCollectedTotal, the outstanding amount that setBottomTotal computes last.
     */
    TextView tvOrderAmount;
    /**
     * Dismissing the builder popup resets this image's rotation to zero.
     */
    ImageView imgOrderImage;
    TextView tvRepairOrderName;
    /**
     * Shown only when isClick is true and ShareUtils.getWxMinV2() is true. Its image depends on
     * whether the car record has a WxMiniV2OpenID. Tapping it passes mCustomerId and this view to
     * WechatBindUtils.wechatCodeV2.
     */
    ImageView wechat2Img;
    TextView tvRepairOrderNumber;
    TextView tvRepairOrderPhone;
    ImageView imgRepairOrderReceiver;
    /**
     * Its text is both what the user sees and the pickName that is submitted. saveRepairOrder will
     * not save while it is empty. mReceiverId holds the matching id and has to change together
     * with this text.
     */
    TextView tvRepairOrderReceiver;

    /**
     * Current mileage. saveRepair requires it. It is submitted as both milage and currentMileage.
     * Its watcher cuts it to seven characters, and the next-mileage presets parse it with
     * Integer.parseInt.
     */
    EditText etRepairOrderIntoMileage;
    //业务类型
    TextView tvRepairOrderBusinessType;
    /**
     * Holds the business type icon next to tvRepairOrderBusinessType. The text of
     * tvRepairOrderBusinessType is what goes out as bizTag in both the add and update requests.
     */
    ImageView imgRepairOrderBusinessType;

    /**
     * Tapping it opens the builder popup in batch mode, which applies one builder choice to every
     * project row.
     */
    TextView tvRepairOrderProjectBuilder;
    RecyclerView recyclerViewProject;

    /**
     * Tapping it opens the builder popup in batch mode for every goods row.
     */
    TextView tvRepairOrderGoodsBuilder;
    RecyclerView recyclerViewGoods;

    /**
     * Trimmed and sent as comment in both the add and update requests.
     */
    EditText etRepairOrderRemark;
    /**
     * Trimmed and sent as repairDescription in both the add and update requests.
     */
    EditText etRepairOrderRepairPropose;

    /**
     * Bottom action bar. The keyboard listener hides it while the soft keyboard is showing and
     * brings it back when the keyboard closes.
     */
    LinearLayout layoutBottomOrder;
    /**
     * Opens CardListDialog over the cards already loaded into selectCardAdapter. If no cards are
     * loaded, tapping it only shows a toast.
     */
    LinearLayout layoutCard;
    LinearLayout layoutRepairOrderMore;
    /**
     * Horizontal card strip. A PagerSnapHelper makes each fling settle on one card. It is hidden
     * when the card lookup returns nothing.
     */
    RecyclerView cardRecycler;
    /**
     * Next service mileage. When it is empty and the order has goods, saving asks checkCategory
     * first. The update request also leaves nextCareMilage out while it is empty.
     */
    EditText mileageNext;
    /**
     * Place-value label for mileageNext. getCapital fills it from the text length, e.g. "万" for
     * five digits.
     */
    TextView mileageNextCapital;
    /**
     * Opens MileageListDialog over mileageList. The chosen index sets mileageNext relative to the
     * current mileage.
     */
    LinearLayout mileageNextSelect;
    /**
     * Place-value label for the current mileage. It is hidden while the text has one to three
     * characters and cleared when the field is empty.
     */
    TextView mileageNowCapital;

    //项目
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;//项目适配器
    //配件
    // 商品
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;//商品适配器
    /**
     * Card strip adapter. The isSelect flags of its items are kept in step with cardId: at most
     * one item is selected, and cardId holds that item's id, or is empty when no item is selected.
     */
    private SelectCardAdapter selectCardAdapter;
    /**
     * Car record id from the intent extra "id". It is the key of the car details request, and the
     * add request sends it as both cardID and carID.
     */
    private String mCarId = "";
    /**
     * Project rows passed in with the intent extra "sheet". initData builds the project adapter
     * over this very list, so an order started with projects shows them at once.
     */
    private List<OperateProjectListBean.ItemsBean> sheetItemsBeans = new ArrayList<>();
    /**
     * Id of an existing order, passed in the intent. When it is non-empty, initData copies it into
     * mSheetId and loads the order, so saving updates that order instead of adding one.
     * checkCategory also sends it.
     */
    private String sheetId;                                     //接待记录 id
    /**
     * Car type id, set from the car details. chooseProject will not open the project picker while
     * it is empty. It is also passed to the goods, replacement and barcode lookups.
     */
    private String mCarTypeId = "";
    /**
     * Level id taken from mBean by setCarData. It is passed to the project and goods pickers and
     * to the barcode lookup.
     */
    private String LevelID = "";
    private String orderId;
    /**
     * Optional date overrides read by the submit maps. While one is null, the map uses the
     * matching mBean date instead. gankDate feeds compulsoryInsuranceDate, compEndDate feeds
     * commercialInsuranceDate, yearPassDay feeds nextAuditDate, nextMidldDate feeds nextCareDate
     * and nextInsuranDate feeds insuranceExpireDate.
     */
    private String gankDate;
    private String nextMidldDate;
    private String compEndDate;
    private String safetyComp;
    private String yearPassDay;
    private String nextMidld;
    private String nextInsuranDate;
    /**
     * Customer id that setCarData copies from mBean. It is used by the completeness check, the
     * card-count dialog and the binding icon.
     */
    private String mCustomerId = "";
    /**
     * Receiver id, submitted as pickNameID. setCarData sets it from the car's manager id, or from
     * the logged-in user when ShareUtils.getManager() is 1. The receiver dialog overrides it.
     */
    private String mReceiverId = "";
    /**
     * Id of the deposit sheet the user last acted on in the deposit dialog. It is passed on to the
     * reservation screen that the dialog can open.
     */
    private String f2cStorageSheetID = "";
    /**
     * Each addRepair or updateRepair call replaces this observer, so it refers only to the latest
     * save request.
     */
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    /**
     * Shared intent field. getExtras reads the incoming extras from it. After that, many click
     * handlers overwrite it with the intent they are about to start, so it no longer holds the
     * launching intent.
     */
    private Intent intent;

    /**
     * Observer of the builder list request; onDestroy calls destroy on it.
     */
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    /**
     * Checked state of the builder grid, keyed by position within the group shown on the right. It
     * is rebuilt when the popup opens and each time a group is chosen.
     */
    private Map<Integer, Boolean> mBuilderRightCheckedMap;
    /**
     * Checked state of the builder group list, keyed by group position. The first group starts
     * checked when the popup opens.
     */
    private Map<Integer, Boolean> mBuilderLeftCheckedMap;
    /**
     * Request parameter map shared by several requests. Each of them assigns a new HashMap before
     * filling it, so the field holds only the parameters of the request built most recently.
     */
    private Map<String, Object> map;
    /**
     * Builder groups stored by setBuilderData. setBuilderPopup reads this without a null check and
     * indexes group 0, so the popup needs it loaded with at least one group before it opens.
     */
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    /**
     * Builders ticked in the open builder popup. For a single row it is preloaded with that row's
     * current builders. Grid taps edit it, OK reads it, and dismissing the popup clears it.
     */
    private List<OperateRepairOrderBuilderListBean.ListBean.SubBean> mSubBuilderList;
    /**
     * Distinct service pack ids already on the order. servicePackage rebuilds it before opening
     * the package screen.
     */
    private ArrayList<String> mPackIdList;
    /**
     * Builder popup window. The row editor popup uses its own local window that has the same name.
     */
    private PopupWindow mPopupWindow;
    /**
     * Supplier text view of the row editor popup opened most recently. It is a field so that a
     * supplier result (result code 4) can write into that popup.
     */
    private TextView tv_popup_supplier;
    /**
     * Keeps the keyboard listener that shows and hides layoutBottomOrder.
     */
    private SoftKeyBoardListener softKeyBoardListener;

    //配件优惠合计
    private double goodsDiscountTotal;              //配件折扣
    /**
     * Sum of unit price × sale quantity over all goods rows, card rows included, before any
     * discount. setBottomTotal rebuilds it.
     */
    private double goodsReceivableTotal; //配件应收合计
    //项目优惠合计
    private double projectDiscountTotal;            //工时折扣
    /**
     * Sum of unit price × work hours over all project rows, card rows included, before any
     * discount.
     */
    private double projectReceivableTotal; //项目应收合计
    //收费项目成本合计
    private double surchargeReceivableCostTotal;   //附加费用金额
    //收费项目应收合计
    private double surchargeReceivableTotal;       //附加费用应收金额
    /**
     * Sum of the amounts of rows that have a cardDetailID. setBottomTotal counts those amounts as
     * paid by card and formats the sum into deductTotal, which is sent as cardMoneyT.
     */
    double vipDeductTotal; //VIP抵扣金额
    //VIP优惠合计
    private double vipDiscountTotal;                //会员折扣

    /**
     * Business types from the server. Each successful load replaces the whole list.
     */
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    /**
     * Labels for the business type wheel: "请选择" first, then each type name in order, so wheel
     * entry i + 1 matches mBusinessTypeList entry i.
     */
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    //选择的销售
    private String mSaleId = "";
    /**
     * Holds the supplier of the project line open in the details popup. A supplier result
     * (result code 4) replaces it.
     */
    private String supplierId = null;
    /**
     * Re-entry guard shared by the five text watchers of the row editor. A watcher does its work
     * only while the guard is true, and sets it false before writing other fields. Each of those
     * writes fires the target field's watcher, which finds false and only sets the guard back to
     * true. So code inside a watcher must set it false again before every further setText.
     * Example: a price edit sets false, writes amount (whose watcher restores true), sets false
     * again, writes discount (whose watcher restores true), and ends with true.
     */
    private boolean detailsFlag = true;

    /**
     * Grid of action buttons that initButton fills.
     */
    RecyclerView buttonList;
    /**
     * Opens the consumption history screen for this car.
     */
    LinearLayout layoutHistoryConsumption;
    /**
     * Shows the last visit date and amount, with the amount highlighted, or "无" when either value
     * is missing.
     */
    TextView tvHistoryConsumption;

    /**
     * Deposit entry. It is visible only while setBottomTotal finds a project row with isDeposit 1,
     * and tapping it opens the tire deposit list.
     */
    LinearLayout layoutSelectDeposit;
    /**
     * Temporary save button. It sets isNext to false before saving, so a successful save only
     * shows a toast.
     */
    TextView quotationTxt;

    /**
     * setBottomTotal recomputes this from the project rows. When it is true, a forward save opens
     * the tire inspection screen instead of the saved-order dialog.
     */
    public boolean isDepositDisplay = false; //是否显示定金(true存在定金，false不存在定金)
    /**
     * Goods row waiting for a replacement. It is set before the replacement screen opens and read
     * when result code 400 arrives.
     */
    private int mRepairGoodsIndex = 0;
    /**
     * String totals with two decimals, rebuilt by setBottomTotal. receivableTotal goes out as
     * amountMoney and deductTotal as cardMoneyT. unCollectedTotal is the value shown on the bottom
     * bar.
     */
    private String receivableTotal = "0.00"; //应收总计
    private String discountTotal = "0.00";  //优惠总计
    String deductTotal = "0.00"; //抵扣总计
    private String unCollectedTotal = "0.00"; //未收总计
    /**
     * Insurance company override. While it is null, the add request sends mBean's insurance
     * company id.
     */
    private String safetyGroupId = null;
    private int safetyGroupIndex = 0;
    private boolean isFirstPop = true;
    /**
     * When true, onResume requests car details again. It is set before the car details screen
     * opens and when the completeness prompt is shown. It is cleared once car details or a saved
     * order have loaded.
     */
    private boolean isDetailsFlag = false;
    //保险理赔列表
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    //接口返回数据
    private OperateWorkOrderDetailsBean workOrderDetailsBean = null;
    /**
     * Intent extra, true by default. When false, the car info screen cannot be opened and the
     * binding icon stays hidden.
     */
    private boolean isClick = true;
    /**
     * Adapter behind the action button grid.
     */
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();
    /**
     * Set by the button that starts a save: true for layoutOrderRight, false for quotationTxt. On
     * success, addRepair and updateRepair read it to choose between a short toast and the
     * follow-up dialogs or screens.
     */
    private boolean isNext = false;
    /**
     * Labels for MileageListDialog. Their order must match the index switch in setListener: 0, 1
     * and 2 add 5000, 7000 and 10000 to the current mileage, and 3 means manual entry.
     */
    private ArrayList<String> mileageList = new ArrayList<>();
    /**
     * An empty card id turns off auto-pricing of scanned goods.
     *
     * An empty cardId makes project results reset their discount rate to "100".
     */
    private String cardId = "";                                 //安心卡ID
    /**
     * The order opened by sheetId, else empty until the first addRepair succeeds. saveRepair uses
     * it to choose between add and update.
     */
    private String mSheetId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds before super.onCreate runs, so the views exist
        // by the time the base class's onCreate code runs.
        setContentView(R.layout.activity_maintenance_add_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // Keeps the launching intent in the shared field. Later launches overwrite it.
        intent =  getIntent();
        orderSheetID = intent.getStringExtra("orderSheetID");
        checkSheetId = intent.getStringExtra("checkSheetId");
        offerSheetId = intent.getStringExtra("offerSheetId");
        offerSheetCode = intent.getStringExtra("offerSheetCode");
        sheetId = intent.getStringExtra("sheetId");
        mCarId = intent.getStringExtra("id");
        isClick = intent.getBooleanExtra("isClick",true);
        // -1 when the extra is missing. See the type field for what that value changes.
        type = intent.getIntExtra("type",-1);
        // Unchecked casts: each extra must hold the declared type or be absent, and an absent
        // extra gives null.
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
        sheetItemsBeans = (List<OperateProjectListBean.ItemsBean>)intent.getSerializableExtra("sheet");
        // Non-null only when the screen starts from a work order. initData then fills the rows
        // from it without any request.
        workOrderDetailsBean = (OperateWorkOrderDetailsBean) intent.getSerializableExtra("detailsBean");
    }

    @Override
    protected void initData() {
        mPackIdList = new ArrayList<>();
        // Rebuilt here, in the fixed order that the index switch of the mileage dialog relies on.
        mileageList = new ArrayList<>();
        mileageList.add("进店里程 +5千");
        mileageList.add("进店里程 +7千");
        mileageList.add("进店里程 +1万");
        mileageList.add("手动输入");
        // Registers this activity for the setEventMessage subscription. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mSubBuilderList = new ArrayList<>();
        // The current mileage field uses the same MoneyValueFilter as the cost field in the row
        // editor.
        etRepairOrderIntoMileage.setFilters(new InputFilter[]{new MoneyValueFilter()});
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        cardRecycler.setLayoutManager(manager);
        selectCardAdapter = new SelectCardAdapter(context);
        cardRecycler.setAdapter(selectCardAdapter);
        // The PagerSnapHelper makes each fling of the card strip stop on one card.
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(cardRecycler);
        // 施工项目列表
        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // The project adapter is built directly over sheetItemsBeans from the intent, so projects
        // handed in at launch appear without any request.
        mOperateRepairOrderProjectAdapter = new MaintenanceOrderProjectAdapter(R.layout.item_maintenance_order_project, sheetItemsBeans);
        recyclerViewProject.setAdapter(mOperateRepairOrderProjectAdapter);
        // 商品列表
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // Goods start empty. They are filled by loadData, by the order details load, by the
        // pickers or by scans.
        mOperateRepairOrderGoodsAdapter = new MaintenanceOrderGoodsAdapter(R.layout.item_maintenance_order_goods, null);
        recyclerViewGoods.setAdapter(mOperateRepairOrderGoodsAdapter);

        // Car details are requested in every start mode. On success they replace mBean and refresh
        // the header, the card strip and the completeness check.
        carCustomerDetailsData();
        // Three start modes. With an existing order id, the order is loaded from the server. With
        // a work order bean, rows are filled locally and totals computed at once. Otherwise, with
        // type -1, the header is filled from the intent bean.
        if (!StringUtils.isEmpty(sheetId)) {
            // A non-empty mSheetId makes saveRepair send an update instead of an add.
            mSheetId = sheetId;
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
            // In the existing-order branch the builder list is not requested here.
            // setOrderDetailsData requests it only after the order has arrived.
            setBuilderData();
        }
        // Business types fill the wheel labels, and initButton builds the action grid. Both run in
        // every start mode.
        setBusinessTypeData();
        initButton();
    }

    private void initButton() {
        // Which buttons appear depends on permissions: the project button needs A094, the scan and
        // goods buttons need A098, and the card-count button is always added.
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
                // Taps that NoDoubleClickUtils reports as a double click on this view id are
                // dropped.
                if (NoDoubleClickUtils.isDoubleClick(Integer.valueOf(view.getId()))) {
                    return;
                }
                BindBankCardInfoItemBean item = (BindBankCardInfoItemBean) adapter.getItem(position);

                // Dispatch is on the label text, so each label added above must match its case
                // string exactly, or the button does nothing.
                switch (item.getName()) {
                    case "商品":
                        // The scanner launch is wrapped in the callback handed to
                        // PermissionsMangerUtils for "scan". The scan result comes back through
                        // the scan branch of onActivityResult.
                        PermissionsMangerUtils.IAppPermissionsInterface scanCallback = () -> {
                            ScanConfig scanConfig = new ScanConfig()
                                    .setShowFlashlight(true)
                                    .setShowGalary(false)
                                    .setNeedRing(true);
                            ZBarCaptureActivity.launch(MaintenanceAddOrderActivity.this, scanConfig);
                        };
                        new PermissionsMangerUtils(context, "scan", scanCallback);
                        break;
                    case "添加商品":
                        // The goods already on the order go to the picker as selectData. The
                        // picker's result comes back through onActivityResult and
                        // activityResultOther.
                        List<OperateSelectGoodsBean.ItemsBean> selectedGoods = mOperateRepairOrderGoodsAdapter.getData();
                        intent = new Intent(MaintenanceAddOrderActivity.this, OperateSelectGoodsActivity.class);
                        intent.putExtra("levelID", LevelID);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        intent.putExtra("carId", mCarId);
                        intent.putExtra("cardId",cardId);
                        intent.putExtra("selectData", (Serializable) selectedGoods);
                        // All pickers here are started with request code 0, so onActivityResult
                        // tells their results apart by result code, not by request code.
                        startActivityForResult(intent, 0);
                        break;
                    case "添加项目":
                        chooseProject();
                        break;
                    case "添加计次":
                        // Customer and car ids are captured for the card entry dialog, which
                        // queries by them.
                        String memberId = mCustomerId;
                        String carId = mCarId;
                        //选择vip
                        IDialogInterface vipDialogCallback = new IDialogInterface() {
                            @Override
                            public void onConfirm(Object obj, String message) {
                                // The dialog returns the chosen card entries. Flow type 2 becomes
                                // a project row, and any other flow type becomes a goods row.
                                List<OperateSelectVIPBean.ListBean> vipBeans = (List<OperateSelectVIPBean.ListBean>)obj;


                                List<OperateProjectListBean.ItemsBean> selectItems = new ArrayList<>();
                                List<OperateSelectGoodsBean.ItemsBean> goodsItems = new ArrayList<>();
                                for (int i=0; i<vipBeans.size();i++){
                                    if (vipBeans.get(i).getFlowType() == 2){
                                        OperateProjectListBean.ItemsBean selectBean = new OperateProjectListBean.ItemsBean();
                                        // Project rows keep the card's own amount and discount
                                        // price. Setting cardDetailID makes setBottomTotal count
                                        // the row amount as a card deduction instead of a
                                        // receivable discount.
                                        selectBean.setCardDetailID(vipBeans.get(i).getCardDetailID());
                                        selectBean.setAmount(vipBeans.get(i).getAmount());
                                        selectBean.setUnitPrice(vipBeans.get(i).getUnitPrice());
                                        selectBean.setWorkHours(vipBeans.get(i).getWorkHours());
                                        selectBean.setDiscountNumber(vipBeans.get(i).getDiscountNumber());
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
                                        // The card gives the goods discount per unit, so the row
                                        // discount is quantity × unit discount. Example: saleQty
                                        // "2" and discountPrice "15.5" give "31.00", while
                                        // discountPriceOne keeps "15.5" for the editor's count
                                        // watcher. Both strings must parse as numbers, or
                                        // parseDouble throws.
                                        double saleQty = Double.parseDouble(vipBeans.get(i).getSaleQty());
                                        double unitDiscountPrice = Double.parseDouble(vipBeans.get(i).getDiscountPrice());
                                        double lineDiscountPrice = saleQty * unitDiscountPrice;
                                        DecimalFormat decimalFormat=new DecimalFormat("0.00");
                                        String formattedDiscountPrice = decimalFormat.format(lineDiscountPrice);

                                        goodsBean.setDiscountPrice(formattedDiscountPrice);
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


                                // Paused while the new rows go in. The handler below sets it back
                                // to true one second later.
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


                                // Totals are recomputed at once, without waiting for isChange to
                                // come back.
                                setBottomTotal();
                            }
                        };
                        new SelectVIPListDialog(MaintenanceAddOrderActivity.this,MaintenanceAddOrderActivity.this, memberId,carId,"会员卡",0,vipDialogCallback);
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

    /**
     * Asks the server whether the car and customer records are complete.
     */
    private void customerCartsPerfectState() {

        Map<String, Object> params = new HashMap<>();
        params.put("customerId", StringUtils.getNullOrString(mCustomerId));
        params.put("carId", StringUtils.getNullOrString(mCarId));

        BaseObserver mBaseObserver = new BaseObserver<CartsPerfectStateObejct>(this, false) {
            @Override
            public void onSuccess(CartsPerfectStateObejct obejct) {
                // If either returned flag is true, the user is prompted to complete the records.
                // isDetailsFlag then makes onResume reload car details once the user returns.
                if (obejct.isPerfectCar() || obejct.isPerfectCustomer()) {
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(MaintenanceAddOrderActivity.this, "客户车辆信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);
                }
            }
        };

        // Subscribes on io and observes on the main thread, like every request in this screen.
        RetrofitUtil.getInstance().getApiService()
                .customerCartsPerfectState(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    /**
     * 根据车牌获取卡
     */
    private void getCardListByPlateNumber() {
        // The request is keyed by the customer and car ids held in mBean, not by a plate number.
        // The shared map field is replaced for it.
        map = new HashMap<>();
        map.put("customerid", mBean.getCustomerID());
        map.put("carid", mBean.getCarID());

        BaseObserver baseObserver = new BaseObserver<ArrayList<MaintenanceCardObject>>(this, false) {
            @Override
            public void onSuccess(ArrayList<MaintenanceCardObject> listBeans) {
                // The first card is selected and its id becomes cardId. Existing rows are not
                // repriced here. Every successful details reload calls this method, so each reload
                // selects the first card again and resets cardId to it.
                if (listBeans != null && listBeans.size() > 0) {
                    cardId = listBeans.get(0).getId();
                    tvCardNumber.setText(listBeans.size() + "张卡");
                    listBeans.get(0).setSelect(true);
                    selectCardAdapter.setNewData(listBeans);
                } else {
                    // With no cards, the strip is hidden and the count label shows "无".
                    cardRecycler.setVisibility(View.GONE);
                    tvCardNumber.setText("无");
                }

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .getCardListByPlateNumber(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 项目自动定价
     */
    private void getProjectAutoPrice(boolean clear) {
        ArrayList<MaintenanceAutoPriceObject> bizidList = new ArrayList<>();
        List<OperateProjectListBean.ItemsBean> data = mOperateRepairOrderProjectAdapter.getData();
        // Does nothing when there are no project rows.
        if (data == null || data.size() < 1) return;

        // Clear mode, used when a card is cancelled: every row goes back to full price locally,
        // and no request is sent.
        if (clear) {
            for (int i = 0; i < data.size(); i++) {
                // After these setters, each row has discount "0", rate "100" and an empty discount
                // type.
                data.get(i).setDiscountPrice(new DecimalFormat("0.00").format(0));
                data.get(i).setDiscountPrice("0");//优惠金额
                data.get(i).setF2cDiscountType("");//优惠类型
                data.get(i).setDiscountNumber("100");//折扣率
                data.get(i).setDiscountNumber_copy("100");//折扣率
                data.get(i).setDiscountPrice("0");//优惠金额
                // Empty price or hours count as zero. The discount was just set to "0", so the
                // amount becomes price × hours, e.g. 80 × 1.5 gives "120.00".
                double price;
                if (StringUtils.isEmpty(data.get(i).getUnitPrice())) {
                    price = Double.parseDouble("0.00");
                } else {
                    price = Double.parseDouble(data.get(i).getUnitPrice());
                }
                double hour;
                if (StringUtils.isEmpty(data.get(i).getWorkHours())) {
                    hour = Double.parseDouble("0.00");
                } else {
                    hour = Double.parseDouble(data.get(i).getWorkHours());
                }
                double discount;
                if (StringUtils.isEmpty(data.get(i).getDiscountPrice())) {
                    discount = Double.parseDouble("0.00");
                } else {
                    discount = Double.parseDouble(data.get(i).getDiscountPrice());
                }
                data.get(i).setAmount(new DecimalFormat("0.00").format(price * hour - discount));
            }
            // Rows are changed in place and then set on the adapter again so the list redraws, and
            // after that totals are rebuilt.
            mOperateRepairOrderProjectAdapter.setNewData(data);
            setBottomTotal();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        // Rows tied to a card entry (cardDetailID set) keep their card price and are not sent.
        // Every other row is sent with cardId, its id, its unit price and kind "2".
        for (OperateProjectListBean.ItemsBean bean : data) {
            if (StringUtils.isEmpty(bean.getCardDetailID())) {
                bizidList.add(new MaintenanceAutoPriceObject(cardId, bean.getId(), bean.getUnitPrice(), "2"));
            }
        }
        // The request body is the list serialized to a JSON string under "list".
        param.put("list", new Gson().toJson(bizidList));
        BaseObserver baseObserver = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> listBeans) {

                // Results are matched to rows by id. Every matching result is applied in turn, so
                // if one id appears twice in the results, the later one wins.
                for (OperateProjectListBean.ItemsBean project : data) {
                    for (MaintenanceAutoPriceResultObject object : listBeans) {
                        if (project.getId().equals(object.getBizid())) {
                            // The raw pricing result is kept on the row, and saveRepair sends it
                            // back with the order.
                            project.setF2cAmountMoney(object.getAmountMoney());
                            project.setF2cDiscountType(object.getType());//优惠类型
                            project.setF2cDetailId(object.getDetailid());
                            project.setF2cDisountNumber(object.getDisount());

                            // Line total before any discount. For matched rows, unit price and
                            // hours must be numeric strings here.
                            double projectTotal = Double.parseDouble(project.getUnitPrice()) * Double.parseDouble(project.getWorkHours());
                            // Kinds 1, 2, 4, 6 and 7 carry a fraction. Kinds 3, 5 and 8 carry a
                            // fixed row price. Any other kind leaves the row's price numbers as
                            // they were.
                            switch (object.getType()) {
                                case "1":
                                case "4":
                                case "7":
                                case "2":
                                case "6":
                                    // Example: unit price 100, 2 hours and fraction "0.85" give
                                    // rate 85.0, amount "170.00" and discount "30.00".
                                    double disountNumber = Double.parseDouble(object.getDisount()) * 100;
                                    project.setDiscountNumber(disountNumber + "");
                                    double projectAmount = projectTotal * (disountNumber / 100);//减后金额
                                    project.setAmount(new DecimalFormat("0.00").format(projectAmount));
                                    project.setDiscountPrice(new DecimalFormat("0.00").format(projectTotal - projectAmount));
                                    break;
                                case "3":
                                case "5":
                                case "8":
                                    // Example: a line total of 200 with fixed "150" gives rate
                                    // 75.0, amount "150.00" and discount "50.00".
                                    double fixedAmount = Double.parseDouble(object.getDisount());//项目固定金额
                                    project.setDiscountNumber((fixedAmount / projectTotal) * 100 + "");//折扣率
                                    project.setAmount(new DecimalFormat("0.00").format(Double.parseDouble(object.getDisount())));
                                    project.setDiscountPrice(new DecimalFormat("0.00").format(projectTotal - fixedAmount));
                                    break;
                            }
                        }
                    }
                }
                mOperateRepairOrderProjectAdapter.setNewData(data);
                setBottomTotal();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .getAutoPrice(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    /**
     * 商品自动定价
     */
    private void getGoodsAutoPrice(boolean clear) {

        ArrayList<MaintenanceAutoPriceObject> bizidList = new ArrayList<>();
        List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
        // Does nothing when there are no goods rows.
        if (data == null || data.size() < 1) return;

        // Clear mode: every goods row returns to list price locally, and no request is sent.
        if (clear) {
            for (int i = 0; i < data.size(); i++) {
                // A zero quantity is raised to 1 so that the row has a price. The quantity must
                // parse as a number.
                if (Double.parseDouble(data.get(i).getSaleQty()) == 0.0) {
                    data.get(i).setSaleQty("1");
                }
                data.get(i).setDiscountPrice(new DecimalFormat("0.00").format(0));
                // purchaseQty is kept equal to the sale quantity.
                data.get(i).setPurchaseQty(data.get(i).getSaleQty());
                data.get(i).setDiscountNumber_copy("100");
                data.get(i).setDiscountNumber("100");
                data.get(i).setF2cDiscountType("");
                data.get(i).setDiscountPrice("0");
                double price;//单价
                if (StringUtils.isEmpty(data.get(i).getUnitPrice())) {
                    price = Double.parseDouble("0.00");
                } else {
                    price = Double.parseDouble(data.get(i).getUnitPrice());
                }
                double saleQty = Double.parseDouble(data.get(i).getSaleQty());
                double discount;
                if (StringUtils.isEmpty(data.get(i).getDiscountPrice())) {
                    discount = Double.parseDouble("0.00");
                } else {
                    discount = Double.parseDouble(data.get(i).getDiscountPrice());
                }
                // The price is written back through string concatenation of a double, so "45"
                // becomes "45.0". The amount ignores the discount, which is zero at this point
                // anyway: price 45 × quantity 2 gives "90.00".
                data.get(i).setUnitPrice(price + "");
                data.get(i).setAmount(new DecimalFormat("0.00").format(price * saleQty));
            }
            mOperateRepairOrderGoodsAdapter.setNewData(data);
            setBottomTotal();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        // Unlike projects, every goods row is sent, card rows included, with kind "1".
        for (OperateSelectGoodsBean.ItemsBean bean : data) {
            bizidList.add(new MaintenanceAutoPriceObject(cardId, bean.getID(), bean.getUnitPrice(), "1"));
        }

        param.put("list", new Gson().toJson(bizidList));
        BaseObserver baseObserver = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> listBeans) {

                ArrayList<String> bizidList = new ArrayList<>();

                // Each row's purchaseQty is synced to its sale quantity before results are
                // matched.
                for (OperateSelectGoodsBean.ItemsBean goods : data) {
                    bizidList.add(goods.getID());
                    goods.setPurchaseQty(goods.getSaleQty());
                    for (MaintenanceAutoPriceResultObject object : listBeans) {
                        if (goods.getID().equals(object.getBizid())) {
                            goods.setF2cAmountMoney(object.getAmountMoney());
                            goods.setF2cDiscountType(object.getType());//优惠类型
                            goods.setF2cDetailId(object.getDetailid());
                            goods.setF2cDisountNumber(object.getDisount());
                            // Line total before discount, with a zero quantity counted as 1.
                            // Example: unit price 30 and quantity 0 give 30.
                            double lineTotal = Double.parseDouble(goods.getUnitPrice()) * (Double.parseDouble(goods.getSaleQty()) == 0 ? 1 : Double.parseDouble(goods.getSaleQty()));
                            switch (object.getType()) {
                                case "1":
                                case "4":
                                case "7":
                                case "2":
                                case "6":
                                    // Example: unit price 30, quantity 2 and fraction "0.9" give
                                    // rate 90.0, amount "54.00" and discount "6.00".
                                    double disountNumber = Double.parseDouble(object.getDisount()) * 100;//折扣需要必服务端传过来的值*100
                                    goods.setDiscountNumber(disountNumber + "");
                                    double lineAmount = lineTotal * (disountNumber / 100);//减后金额
                                    goods.setAmount(new DecimalFormat("0.00").format(lineAmount));
                                    goods.setDiscountPrice(new DecimalFormat("0.00").format(lineTotal - lineAmount));
                                    break;
                                case "3":
                                case "5":
                                case "8":
                                    // Example: a line total of 60 with fixed "45" gives rate 75.0,
                                    // amount "45.00" and discount "15.00".
                                    double fixedAmount = Double.parseDouble(object.getDisount());
                                    goods.setDiscountNumber((fixedAmount / lineTotal) * 100 + "");//折扣率
                                    goods.setAmount(new DecimalFormat("0.00").format(Double.parseDouble(object.getDisount())));
                                    goods.setDiscountPrice(new DecimalFormat("0.00").format(lineTotal - fixedAmount));
                                    break;
                                // Kind 0 and unknown kinds reset rate to 100 and discount to zero,
                                // but leave the amount as it was.
                                case "0":
                                default:
                                    goods.setDiscountNumber("100");
                                    goods.setDiscountPrice("0.00");
                                    break;
                            }
                        }
                    }
                }
                mOperateRepairOrderGoodsAdapter.setNewData(data);
                setBottomTotal();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .getAutoPrice(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    // 选择服务包
    private void servicePackage() {

        // The id list is rebuilt from scratch on each call.
        mPackIdList.clear();

        List<OperateSelectGoodsBean.ItemsBean> goodsList = mOperateRepairOrderGoodsAdapter.getData();
        // Goods pack ids are collected first, then project pack ids.
        for (OperateSelectGoodsBean.ItemsBean goods : goodsList) {
            if (goods.getServicePackID() != null && !goods.getServicePackID().equals("")) {
                mPackIdList.add(goods.getServicePackID());
            }
        }
        List<OperateProjectListBean.ItemsBean> projectList = mOperateRepairOrderProjectAdapter.getData();
        for (OperateProjectListBean.ItemsBean project : projectList) {
            if (project.getServicePackID() != null && !project.getServicePackID().equals("")) {
                mPackIdList.add(project.getServicePackID());
            }
        }
        // Duplicates are removed while keeping the order in which ids were first seen, e.g. [A, B,
        // A] becomes [A, B].
        if (!mPackIdList.isEmpty()) {
            ArrayList<String> newPackList = new ArrayList<>(mPackIdList.size());
            for (String packId : mPackIdList) {
                if (!newPackList.contains(packId)) {
                    newPackList.add(packId);
                }
            }
            mPackIdList.clear();
            mPackIdList.addAll(newPackList);
        }
        // The package screen gets the distinct ids of packs already on the order. Its result comes
        // back through onActivityResult.
        intent = new Intent(this, OperateRepairOrderServicePackageActivity.class);
        intent.putStringArrayListExtra("packIdList", mPackIdList);
        startActivityForResult(intent, 0);
    }

    private void chooseProject() {
        // Needs a car type id. Without one, the user is told to complete the car record and no
        // picker opens.
        if (!StringUtils.isEmpty(mCarTypeId)) {
            List<OperateProjectListBean.ItemsBean> projectData = mOperateRepairOrderProjectAdapter.getData();

            intent = new Intent(this, OperateSelectProjectActivity.class);
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            // cardId and the current project rows go to the picker, and "isDiscount" is always
            // true here.
            intent.putExtra("cardId", cardId);
            intent.putExtra("selectData", (Serializable) projectData);
            intent.putExtra("isDiscount", true);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }

    /**
     * Fills the project and goods lists of the maintenance order screen from loaded
     * order data, and fetches order details and insurance claim objects from the server.
     */

    private void loadData() {
        // Both lists are built only from workOrderDetailsBean and replace the adapters' data
        // through setNewData. No request is made here.
        List<OperateProjectListBean.ItemsBean> mList = new ArrayList<>();
        List<OperateWorkOrderDetailsBean.BillItemDetailListBean> billItemDetailList = workOrderDetailsBean.getBillItemDetailList();
        if (billItemDetailList != null && workOrderDetailsBean.getBillItemDetailList().size() > 0) {
            List<OperateWorkOrderDetailsBean.BillItemDetailListBean> itemDetails = workOrderDetailsBean.getBillItemDetailList();
            for (int i = 0; i < itemDetails.size(); i++) {
                OperateProjectListBean.ItemsBean mItemsBean = new OperateProjectListBean.ItemsBean();
                // Project mapping: salePrice becomes the unit price, saleQty the work hours and
                // realMoney the row amount. The worker becomes the row's builder.
                mItemsBean.setId(itemDetails.get(i).getItemID());
                mItemsBean.setItemCode(itemDetails.get(i).getItemCode());
                mItemsBean.setComment(itemDetails.get(i).getComment());
                mItemsBean.setAmount(itemDetails.get(i).getRealMoney());
                mItemsBean.setBizTag(itemDetails.get(i).getBizTag());
                mItemsBean.setBuilderId(itemDetails.get(i).getWorkerID());
                mItemsBean.setBuilderName(itemDetails.get(i).getWorkerName());
                mItemsBean.setBizTag(itemDetails.get(i).getBizTag());
                mItemsBean.setCardDetailID(itemDetails.get(i).getCardDetailID());
                mItemsBean.setDiscountNumber(itemDetails.get(i).getDiscountNumber());
                mItemsBean.setDiscountPrice(itemDetails.get(i).getDiscountPrice());
                mItemsBean.setItemName(itemDetails.get(i).getItemName());
                mItemsBean.setName(itemDetails.get(i).getItemName());
                mItemsBean.setSortID(itemDetails.get(i).getSortID());
                mItemsBean.setUnitPrice(itemDetails.get(i).getSalePrice());
                mItemsBean.setWorkHours(itemDetails.get(i).getSaleQty());
                mItemsBean.setExternalSupplierID(itemDetails.get(i).getExternalSupplierID());
                mItemsBean.setExternalSupplierName(itemDetails.get(i).getExternalSupplierName());
                mItemsBean.setExternalCostMoney(itemDetails.get(i).getExternalCostMoney());
                mItemsBean.setItemType(itemDetails.get(i).getItemType());
                mItemsBean.setServicePackID(itemDetails.get(i).getServicePackID());
                mItemsBean.setServicePackName(itemDetails.get(i).getServicePackName());
                mItemsBean.setServicePackDetailID(itemDetails.get(i).getServicePackDetailID());
                mItemsBean.setSaleManID(itemDetails.get(i).getSaleManID());
                mItemsBean.setSaleManName(itemDetails.get(i).getSaleManName());
                mList.add(mItemsBean);
            }
        }
        mOperateRepairOrderProjectAdapter.setNewData(mList);

        List<OperateSelectGoodsBean.ItemsBean> mGoodsList = new ArrayList<>();
        if (workOrderDetailsBean.getBillPartDetailList() != null
                && workOrderDetailsBean.getBillPartDetailList().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillPartDetailList().size(); i++) {
                OperateWorkOrderDetailsBean.BillPartDetailListBean partBean = workOrderDetailsBean.getBillPartDetailList().get(i);
                OperateSelectGoodsBean.ItemsBean mItemsBean = new OperateSelectGoodsBean.ItemsBean();
                // Goods keep the bill line id as billPartDetailID. The worker name is copied as
                // the builder name, but no builder id is set.
                mItemsBean.setBillPartDetailID(partBean.getId());
                mItemsBean.setID(partBean.getGoodsID());
                mItemsBean.setGoodsCode(partBean.getGoodsCode());
                mItemsBean.setComment(partBean.getComment());
                mItemsBean.setAmount(partBean.getRealMoney());
                mItemsBean.setBizTag(partBean.getBizTag());
                mItemsBean.setBuilderName(partBean.getWorkName());
                mItemsBean.setBizTag(partBean.getBizTag());
                mItemsBean.setCardDetailID(partBean.getCardDetailID());
                mItemsBean.setDiscountNumber(partBean.getDiscountNumber());
                //获取单价
                double discountPriceOne = Double.parseDouble(partBean.getDiscountPrice()) / Double.parseDouble(partBean.getSaleQty());
                mItemsBean.setDiscountPrice(partBean.getDiscountPrice());
                mItemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(discountPriceOne));
                //品牌名称
                mItemsBean.setBrandName(partBean.getBrand());
                mItemsBean.setGoodsName(partBean.getGoodsName());
                mItemsBean.setCostPrice(partBean.getCostPrice());
                mItemsBean.setQty(partBean.getQty());
                mItemsBean.setSaleQty(partBean.getSaleQty());
                mItemsBean.setUnitPrice(partBean.getSalePrice());
                mItemsBean.setSpec(partBean.getSpec());
                mItemsBean.setUnit(partBean.getUnit());
                mItemsBean.setServicePackID(partBean.getServicePackID());
                mItemsBean.setServicePackName(partBean.getServicePackName());
                mItemsBean.setServicePackDetailID(partBean.getServicePackDetailID());
                mItemsBean.setSaleManID(partBean.getSaleManID());
                mItemsBean.setSaleManName(partBean.getSaleManName());
                mItemsBean.setPickingQty(partBean.getPickingQty());
                mItemsBean.setErpID(partBean.getErpID());
                mGoodsList.add(mItemsBean);
            }
        }
        mOperateRepairOrderGoodsAdapter.setNewData(mGoodsList);
    }

    private void setOrderDetailsData() {
        // Insurance claims are requested next to the order details. The two answers can arrive in
        // either order.
        setInsuranceClaimData();
        map = new HashMap<>();
        map.put("sheetID", sheetId);
        BaseObserver mBaseObserver = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                //业务类型
                tvRepairOrderBusinessType.setText(bean.getBizTag());

                // The order has loaded, so onResume will not reload car details again unless type
                // or a later action asks for it.
                isDetailsFlag = false;
                List<OperateProjectListBean.ItemsBean> mList = new ArrayList<>();
                if (bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        OperateProjectListBean.ItemsBean mItemsBean = new OperateProjectListBean.ItemsBean();
                        // Same project mapping as loadData, plus the category id, with the row
                        // name taken from the line's own name field.
                        mItemsBean.setId(bean.getBillItemDtail().get(i).getItemID());
                        mItemsBean.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        mItemsBean.setComment(bean.getBillItemDtail().get(i).getComment());
                        mItemsBean.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        mItemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mItemsBean.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        mItemsBean.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        mItemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mItemsBean.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        mItemsBean.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        mItemsBean.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        mItemsBean.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        mItemsBean.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        mItemsBean.setName(bean.getBillItemDtail().get(i).getName());
                        mItemsBean.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        mItemsBean.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        mItemsBean.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        mItemsBean.setExternalSupplierID(bean.getBillItemDtail().get(i).getExternalSupplierID());
                        mItemsBean.setExternalSupplierName(bean.getBillItemDtail().get(i).getExternalSupplierName());
                        mItemsBean.setExternalCostMoney(bean.getBillItemDtail().get(i).getExternalCostMoney());
                        mItemsBean.setItemType(bean.getBillItemDtail().get(i).getItemType());
                        mItemsBean.setServicePackID(bean.getBillItemDtail().get(i).getServicePackID());
                        mItemsBean.setServicePackName(bean.getBillItemDtail().get(i).getServicePackName());
                        mItemsBean.setServicePackDetailID(bean.getBillItemDtail().get(i).getServicePackDetailID());
                        mItemsBean.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        mItemsBean.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());
                        mList.add(mItemsBean);
                    }
                }
                mOperateRepairOrderProjectAdapter.setNewData(mList);

                List<OperateSelectGoodsBean.ItemsBean> mGoodsList = new ArrayList<>();
                if (bean.getBillPartDtail() != null && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean mItemsBean = new OperateSelectGoodsBean.ItemsBean();
                        // Goods lines from a saved order also carry changePrice, which the editor
                        // checks before allowing price edits, and the worker id.
                        mItemsBean.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        mItemsBean.setID(bean.getBillPartDtail().get(i).getGoodsID());
                        mItemsBean.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        mItemsBean.setChangePrice(bean.getBillPartDtail().get(i).getChangePrice());
                        mItemsBean.setComment(bean.getBillPartDtail().get(i).getComment());
                        mItemsBean.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        mItemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mItemsBean.setBuilderId(bean.getBillPartDtail().get(i).getWorkerID());
                        mItemsBean.setBuilderName(bean.getBillPartDtail().get(i).getWorkerName());
                        mItemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mItemsBean.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        mItemsBean.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        mItemsBean.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());
                        //获取单价
                        double discountPriceOne = (Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice())) / (Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty()));
                        mItemsBean.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        mItemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(discountPriceOne));
                        //品牌名称
                        mItemsBean.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        mItemsBean.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        mItemsBean.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        mItemsBean.setQty(bean.getBillPartDtail().get(i).getQty());
                        mItemsBean.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        mItemsBean.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        mItemsBean.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        mItemsBean.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        mItemsBean.setServicePackID(bean.getBillPartDtail().get(i).getServicePackID());
                        mItemsBean.setServicePackName(bean.getBillPartDtail().get(i).getServicePackName());
                        mItemsBean.setServicePackDetailID(bean.getBillPartDtail().get(i).getServicePackDetailID());
                        mItemsBean.setSaleManID(bean.getBillPartDtail().get(i).getSaleManID());
                        mItemsBean.setSaleManName(bean.getBillPartDtail().get(i).getSaleManName());
                        mItemsBean.setErpID(bean.getBillPartDtail().get(i).getErpID());
                        mGoodsList.add(mItemsBean);
                    }
                }
                mOperateRepairOrderGoodsAdapter.setNewData(mGoodsList);

                //设置人员
                setBuilderData();

                // Totals are rebuilt after both lists have been replaced. In this start mode the
                // builder list was requested only just above, so the builder popup depends on this
                // load finishing first.
                setBottomTotal();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    private void setInsuranceClaimData() {
        map = new HashMap<>();
        map.put("sheetID", sheetId);
        BaseObserver mBaseObserver = new BaseObserver<ArrayList<InsuranceClaimObject>>(MaintenanceAddOrderActivity.this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> insuranceClaimObjects) {
                // The list field is cleared and refilled in place, so the same list object is
                // kept.
                MaintenanceAddOrderActivity.this.insuranceClaimObjects.clear();
                MaintenanceAddOrderActivity.this.insuranceClaimObjects.addAll(insuranceClaimObjects);
            }
        };

        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads car details when isDetailsFlag marks them stale, and whenever type is not -1.
        if (isDetailsFlag || type != -1) {
            carCustomerDetailsData();
        }
    }

    private void carCustomerDetailsData() {
        // The shared map field is replaced with the car id query.
        map = new HashMap<>();
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean data) {
                // A fresh bean is built from the response. See the mBean field for which values
                // are not carried over.
                mBean = new OperateRepairOrderCarListBean();
                String lastDate = data.getLastDate();
                String checkoutMoneyLast = data.getCheckoutMoneyLast();
                // The history line needs both a last date and a last amount. If either is empty,
                // it shows "无".
                if (StringUtils.isEmpty(lastDate) || StringUtils.isEmpty(checkoutMoneyLast)) {
                    tvHistoryConsumption.setText("无");
                } else {
                    // Dates longer than nine characters are cut to their first ten characters, the
                    // date part.
                    if (lastDate.length() > 9) {
                        lastDate = lastDate.substring(0, 10);
                    }
                    String lastVisitText = "上次到店：" + lastDate + "（¥" + checkoutMoneyLast + "）";
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(lastVisitText);
                    ForegroundColorSpan styleSpan = new ForegroundColorSpan(MaintenanceAddOrderActivity.this.context.getResources().getColor(R.color.color_FFFF8130));
                    // The highlight assumes a ten-character date. "上次到店：" is 5 characters, so the
                    // date ends at 15, "（" sits at 15 and "¥" at 16. The span therefore starts at
                    // the yen sign and ends after the amount. Example: amount "128.00" colours
                    // positions 16 to 22, which is "¥128.00".
                    spannableString.setSpan(styleSpan, 5 + 11, checkoutMoneyLast.length() + 16 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvHistoryConsumption.setText(spannableString);
                }
                // mCarTypeId is set here directly, and setCarData sets it again from mBean.
                mCarTypeId = StringUtils.getNullOrString(data.getCarTypeID());
                mBean.setCarTypeID(StringUtils.getNullOrString(data.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(data.getLevelID()));
                mBean.setCustomerID(StringUtils.getNullOrString(data.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(data.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(data.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(data.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(data.getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(data.getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(data.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(data.getMilage()));
                mBean.setVIN(StringUtils.getNullOrString(data.getVIN()));
                mBean.setCarID(StringUtils.getNullOrString(data.getId()));
                mBean.setWxNickName(data.getWxNickName());
                mBean.setWxOpenID(data.getWxOpenID());
                mBean.setWxMiniV2OpenID(data.getWxMiniV2OpenID());
                mBean.setNextCareMilage(data.getNextCareMilage());
                mBean.setNextCareDate(data.getNextCareDate());
                mBean.setInsuranceCompanyID(data.getInscId());
                mBean.setInsuranceCompanyName(data.getInscName());
                mBean.setCompulsoryInsuranceDate(data.getCompulsoryInsuranceDate());
                mBean.setNextAuditDate(data.getNextAuditDate());
                mBean.setCommercialInsuranceDate(data.getCommercialInsuranceDate());
                mBean.setInsuranceExpireDate(data.getInsuranceExpireDate());
                mBean.setManagerID(data.getManagerID());
                mBean.setName(data.getUsersName());

                // The header is refreshed first, then cards are looked up and the completeness
                // check starts. The card lookup reads the new mBean.
                setCarData();
                getCardListByPlateNumber();
                customerCartsPerfectState();
                // Cleared here. The completeness answer arrives later and may set it to true
                // again.
                isDetailsFlag = false;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }
    private void setCarData() {
        // Copies ids from mBean. This runs on first show and again after each successful details
        // reload.
        mCarTypeId = mBean.getCarTypeID();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();
        // Receiver priority: the car's manager, else the logged-in user when
        // ShareUtils.getManager() is 1, else blank. This runs on every reload, so the receiver
        // text is set again each time, replacing a receiver picked in the dialog.
        if (!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()) {
            mReceiverId = StringUtils.getNullOrString(mBean.getManagerID());
            tvRepairOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
        } else {
            if (ShareUtils.getManager() == 1) {
                tvRepairOrderReceiver.setText(ShareUtils.getUserName());
                mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
            } else {
                tvRepairOrderReceiver.setText("");
            }
        }

        // With a work order bean, the business type, mileage and remark are taken from it again on
        // every call, which overwrites edits made in those fields.
        if (workOrderDetailsBean != null) {
            OperateWorkOrderDetailsBean.BillSheetBean billSheet = workOrderDetailsBean.getBillSheet();
            tvRepairOrderBusinessType.setText(billSheet.getBizTag());
            etRepairOrderIntoMileage.setText(billSheet.getCurrentMileage());
            etRepairOrderRemark.setText(billSheet.getComment());
        }
        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvCarVin.setText(!StringUtils.isEmpty(mBean.getVIN()) ? mBean.getVIN() : "暂无");
        // The copy button appears only when there is a VIN. Nothing in this method hides it again.
        if (!StringUtils.isEmpty(mBean.getVIN())) {
            tvCopy.setVisibility(View.VISIBLE);
        }
        tvRepairOrderName.setText(mBean.getCustomerName());
        tvRepairOrderPhone.setText(mBean.getMobilePhone());
        // The icon appears only when isClick and ShareUtils.getWxMinV2() both hold. It is coloured
        // when the car has a WxMiniV2OpenID and grey otherwise.
        if (isClick && ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
        // Replaces the raw phone number set a few lines above with what CommonUtils.getPhone makes
        // of it.
        tvRepairOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));
        if (!StringUtils.isEmpty(mBean.getMilage())) {
            String mMis = mBean.getMilage();
        }
    }
    private void setBuilderData() {
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean mSuccessBean) {
                // Only stored for setBuilderPopup. No view changes here.
                mBuilderListBean = mSuccessBean;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * Asks the server whether these goods call for a next-service mileage. isUpdate true submits
     * through updateRepair, and false submits through addRepair.
     */
    private void checkCategory(List<SubmitGoodsListBean> goodsList, Map<String, Object> map, boolean isUpdate) {
        Map<String, Object> checkParams = new HashMap<>();
        // The order id is sent only for an order that already exists.
        if (!StringUtils.isEmpty(sheetId)) {
            checkParams.put("sheetId", sheetId);
        }
        String goodsStr = "";
        // Goods ids are joined with commas and the trailing comma is cut, e.g. "g1,g2". An empty
        // list would make substring(0, -1) throw, so both callers only call this when there is at
        // least one goods line.
        for (SubmitGoodsListBean bean : goodsList) {
            goodsStr += bean.getGoodsID() + ",";
        }
        checkParams.put("goodsIds", goodsStr.substring(0, goodsStr.length() - 1));

        BaseObserver<Boolean> observer = new BaseObserver<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean bool) {
                // True means the server wants a next service mileage. "是" focuses mileageNext and
                // shows the keyboard without saving, so the user has to press save again. "否"
                // saves without the mileage.
                if (bool) {
                    MyMessageDialog myMessageDialog = new MyMessageDialog(MaintenanceAddOrderActivity.this.context);
                    myMessageDialog.setTitle("提示");
                    myMessageDialog.setMessage("下次保养里程为空，是否填写？");
                    myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            mileageNext.requestFocus();
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputManager != null) {
                                inputManager.showSoftInput(mileageNext, InputMethodManager.SHOW_IMPLICIT);
                            }
                        }
                    });
                    myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                            if (isUpdate) {
                                updateRepair(map);
                            } else {
                                addRepair(map);
                            }
                        }
                    });
                    myMessageDialog.show();
                } else {
                    // False saves at once, through update or add depending on isUpdate.
                    if (isUpdate) {
                        updateRepair(map);
                    } else {
                        addRepair(map);
                    }
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().checkCategory(checkParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setAddRepairOrderData(List<SubmitProjectListBean> projectList, List<SubmitGoodsListBean> goodsList, String bdImg) {
        map = new HashMap<>();
        // Add request. The card id is included only when a card is selected.
        map.put("f2cSheet", 1);
        if (!StringUtils.isEmpty(cardId)) {
            map.put("f2cCardID", cardId); //安心卡编号
        }
        // The bill date is the current time, formatted as yyyy-MM-dd HH:mm:ss.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))); //单据日期
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode())); //卡号
        // Both cardID and carID carry the car id here. The update request sends mBean's card id as
        // cardID instead.
        map.put("cardID", mCarId); //汽车档案ID
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID())); //客户编号
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName())); //客户名称
        map.put("carID", mCarId); //汽车档案ID
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber())); //车牌号
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeID())); //车辆类型ID
        // The receiver name is read from the view text, and its id from mReceiverId.
        map.put("pickName", tvRepairOrderReceiver.getText().toString()); //接车人
        map.put("pickNameID", mReceiverId); //接车人ID
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString()); //业务标签
        map.put("carModel", tvCarDetailsCarModel.getText().toString()); //车型
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID())); //客户来源
        map.put("nextCareMilage", mileageNext.getText().toString()); //下次保养里程
        // Each date uses its override field when that field is non-null, and mBean's value
        // otherwise.
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate==null?mBean.getNextCareDate():nextMidldDate)); //下次保养日期
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate==null?mBean.getInsuranceExpireDate():nextInsuranDate)); //保险到期日期
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay==null?mBean.getNextAuditDate():yearPassDay)); //下次年检日期
        map.put("insuranceCompanyID", safetyGroupId==null?StringUtils.getNullOrString(mBean.getInsuranceCompanyID()):safetyGroupId); //保险公司ID
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate==null?mBean.getCompulsoryInsuranceDate():gankDate)); //交强险到期时间
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate==null?mBean.getCommercialInsuranceDate():compEndDate)); //商业险到期时间
        map.put("vIN", StringUtils.getNullOrString(mBean.getVIN())); //车架号
        map.put("comment", etRepairOrderRemark.getText().toString().trim()); //备注
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim()); //维修建议
        // Money totals come from the last setBottomTotal run, so every row change has to call it
        // before a save reads these fields.
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal)); //附加费用金额
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal)); //附加费用应收金额
        map.put("cardMoneyT", deductTotal); //会员卡扣金额
        map.put("amountMoney", receivableTotal); //工单应收金额
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal)); //配件折扣
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal)); //工时折扣
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal)); //会员折扣
        // The same current mileage goes out as milage and as currentMileage.
        String nowInMiles = etRepairOrderIntoMileage.getText().toString();
        map.put("milage", nowInMiles); //当前里程
        map.put("currentMileage", nowInMiles); //进店里程
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage())); //上次里程
        map.put("BillPartDetail", new Gson().toJson(goodsList)); //商品列表
        map.put("BillItemDetail", new Gson().toJson(projectList)); //工时项目列表
        map.put("bdimg", bdImg); //报单
        // Reservation, dispatch quote and check sheet ids are added only when present.
        if (!StringUtils.isEmpty(orderSheetID)) {
            map.put("orderSheetID", orderSheetID); //预约编号
        }
        if (!StringUtils.isEmpty(offerSheetId)) {
            map.put("offerSheetId", offerSheetId); //派单报价编号
            map.put("offerSheetCode", offerSheetCode); //派单编号
        }
        if (!StringUtils.isEmpty(checkSheetId)) {
            map.put("checkSheetID", checkSheetId);
        }
        // Claims are added as JSON only when there is at least one.
        if (insuranceClaimObjects != null && insuranceClaimObjects.size() > 0) {
            map.put("billInsuranceList", new Gson().toJson(insuranceClaimObjects));
        }
        // If next mileage is empty and there are goods, the server is asked first. Otherwise the
        // add is sent straight away.
        if (StringUtils.isEmpty(mileageNext.getText().toString()) && goodsList.size() > 0) {
            checkCategory(goodsList, map, false);
        } else {
            addRepair(map);
        }
    }

    private void addRepair(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(final OperateAddRepairOrderBean carMessage) {
                // The new id makes every later save on this screen an update.
                mSheetId = carMessage.getId();
                // isNext false, the temporary save, ends with a toast. True leads on to the next
                // step.
                if (isNext) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("carMessage", carMessage);
                    // With a deposit project, the tire inspection screen follows. It gets the
                    // saved order and, when the server returns a storage sheet id, that id
                    // together with isEdit.
                    if (isDepositDisplay) {
                        if(!StringUtils.isEmpty(carMessage.getStorageSheetID())){
                            bundle.putBoolean("isEdit",true);
                            bundle.putString("id",carMessage.getStorageSheetID());
                        }
                        final Intent intent = new Intent(MaintenanceAddOrderActivity.this, TireInspectionActivity.class);
                        // When the server reports an existing storage sheet, the user can first
                        // collect the deposit from the tire deposit list, or skip straight to the
                        // inspection screen.
                        if (carMessage.getHasStoragesheet() == 1 ) {
                            String depositPrompt = "查询到" + carMessage.getPlateNumber() + "的寄存单" + "\n" + "现在去领取？";
                            // The plate is highlighted from position 3, right after "查询到". A
                            // seven-character plate spans positions 3 to 10.
                            int plateLength = carMessage.getPlateNumber().length();
                            SpannableStringBuilder spannedString = new SpannableStringBuilder(depositPrompt);
                            // 设置指定位置文字的颜色
                            spannedString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFFF8130)), 3, plateLength + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            MessageDialog.show(MaintenanceAddOrderActivity.this, "提示", spannedString, "去领取", "不领了")
                                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            getTireDepositList();
                                            return false;
                                        }
                                    })
                                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            return false;
                                        }
                                    });
                        } else {
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        // Without a deposit, a dialog offers the order details. Opening them needs
                        // permission A086, and doing so closes this screen.
                        MessageDialog.show(MaintenanceAddOrderActivity.this, "提示", "维保单保存成功", "单据详情", "取消")
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        if (CheckPermission.getOperatePermission("A086")) {
                                            Intent detailsIntent = new Intent(MaintenanceAddOrderActivity.this, MaintenanceDetailsActivity.class);
                                            bundle.putString("id", carMessage.getId());
                                            detailsIntent.putExtras(bundle);
                                            startActivity(detailsIntent);
                                            finish();
                                        } else {
                                            Toast.makeText(MaintenanceAddOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                        }
                                        return false;
                                    }
                                }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
                    }
                } else {
                    Toast.makeText(MaintenanceAddOrderActivity.this, "维保单暂存成功", Toast.LENGTH_SHORT).show();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    private void setUpdateRepairOrderData(List<SubmitProjectListBean> submitProjectListBeans, List<SubmitGoodsListBean> submitGoodsListBeans) {
        map = new HashMap<>();
        // Update request. It is built like the add request, with these differences: cardID comes
        // from mBean, carID from mBean's car id, mobilePhone from the displayed phone text,
        // sheetID is added, and the bill date, VIN, insurance company, bdimg and source sheet ids
        // are left out.
        map.put("f2cSheet", 1);
        if (!StringUtils.isEmpty(cardId))
            map.put("f2cCardID", cardId);
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        map.put("mobilePhone", tvRepairOrderPhone.getText().toString());
        map.put("carID", mBean.getCarID());
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeID()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        map.put("carModel", tvCarDetailsCarModel.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));
        // nextCareMilage is sent only when the field is filled in.
        if (!StringUtils.isEmpty(mileageNext.getText().toString()))
            map.put("nextCareMilage", mileageNext.getText().toString());
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        map.put("cardMoneyT", deductTotal);
        map.put("amountMoney", receivableTotal);
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal));
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        map.put("milage", etRepairOrderIntoMileage.getText().toString());
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage()));
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        map.put("BillPartDetail", new Gson().toJson(submitGoodsListBeans));
        map.put("BillItemDetail", new Gson().toJson(submitProjectListBeans));
        if (insuranceClaimObjects != null && insuranceClaimObjects.size() > 0)
            map.put("billInsuranceList", new Gson().toJson(insuranceClaimObjects));
        // mSheetId names the order being updated.
        map.put("sheetID", mSheetId);
        // Same checkCategory gate as the add path, with isUpdate set to true.
        if (StringUtils.isEmpty(mileageNext.getText().toString()) && submitGoodsListBeans.size() > 0)
            checkCategory(submitGoodsListBeans, map,true);
        else
            updateRepair(map);
    }

    private void updateRepair(final Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(final OperateAddRepairOrderBean carMessage) {
                // Same flow as addRepair, with three differences: mSheetId is not touched, the
                // storage sheet id is bundled before the deposit check, and opening the details
                // does not finish this screen.
                if (isNext) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("carMessage", carMessage);
                    if(!StringUtils.isEmpty(carMessage.getStorageSheetID())){
                        bundle.putBoolean("isEdit",true);
                        bundle.putString("id",carMessage.getStorageSheetID());
                    }
                    if (isDepositDisplay) {
                        final Intent intent = new Intent(MaintenanceAddOrderActivity.this, TireInspectionActivity.class);
                        if (carMessage.getHasStoragesheet() == 1) {
                            String depositPrompt = "查询到" + carMessage.getPlateNumber() + "的寄存单" + "\n" + "现在去领取？";
                            int plateLength = carMessage.getPlateNumber().length();
                            SpannableStringBuilder spannedString = new SpannableStringBuilder(depositPrompt);
                            // 设置指定位置文字的颜色
                            spannedString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFFF8130)), 3, plateLength + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            MessageDialog.show(MaintenanceAddOrderActivity.this, "提示", spannedString, "去领取", "不领了").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    getTireDepositList();
                                    return false;
                                }
                            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    return false;
                                }
                            });
                        } else {
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        // Without a deposit, both a toast and a dialog confirm the save.
                        Toast.makeText(MaintenanceAddOrderActivity.this, "维保单保存成功", Toast.LENGTH_SHORT).show();
                        MessageDialog.show(MaintenanceAddOrderActivity.this, "提示", "维保单保存成功", "单据详情", "取消")
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        if (CheckPermission.getOperatePermission("A086")) {
                                            // The details launch reuses the shared intent field.
                                            intent = new Intent(MaintenanceAddOrderActivity.this, MaintenanceDetailsActivity.class);
                                            bundle.putString("id", carMessage.getId());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(MaintenanceAddOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                        }
                                        return false;
                                    }
                                }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
                    }
                } else {
                    Toast.makeText(MaintenanceAddOrderActivity.this, "维保单暂存成功", Toast.LENGTH_SHORT).show();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateUpdateRepairOrder(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    private void setBusinessTypeData() {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(final List<OperateRepairOrderBusinessTypeBean> carMessage) {
            // The server list replaces mBusinessTypeList, and the label list is rebuilt with its
            // placeholder in first place.
            mBusinessTypeList=carMessage;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if(mBusinessTypeList.size()>0){
                    for (int i=0;i<mBusinessTypeList.size();i++){
                        mStrBusinessTypeList.add(mBusinessTypeList.get(i).getName());
                    }
                }
                if(mStrBusinessTypeList.size()==0){
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    private void showBusinessDialog(boolean b, final TextView targetView) {
        // The wheel shows the labels, with the placeholder first, and is given targetView.
        BottomWheelView bottomWheelView=new BottomWheelView(MaintenanceAddOrderActivity.this, "业务类型", targetView, mStrBusinessTypeList);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int position) {
            }
        });
    }


    // Popup that edits a project (type 0) or goods line; its watchers keep price, count,
    // discount, rate and amount in step, and confirming writes the values back to the order.
    private void setProjectGoodsDetails(boolean isVip, final int type, final int position) {
        // Dims the window behind the popup. The popup's dismiss listener restores full opacity.
        bgAlpha(0.5f);

        View popupView = View.inflate(this, R.layout.popup_maintenance_goods_details, null);
        TextView tv_popup_details_title = popupView.findViewById(R.id.tv_popup_details_title);
        EditText tv_popup_details_name = popupView.findViewById(R.id.tv_popup_details_name);
        TextView tv_popup_details_price = popupView.findViewById(R.id.tv_popup_details_price);
        final EditText et_popup_details_price = popupView.findViewById(R.id.et_popup_details_price);
        TextView tv_popup_details_count = popupView.findViewById(R.id.tv_popup_details_count);
        final EditText et_popup_details_count = popupView.findViewById(R.id.et_popup_details_count);
        final EditText et_popup_details_discount = popupView.findViewById(R.id.et_popup_details_discount);
        final EditText et_popup_details_rate = popupView.findViewById(R.id.et_popup_details_rate);
        final EditText et_popup_details_amount = popupView.findViewById(R.id.et_popup_details_amount);
        EditText et_popup_details_remark = popupView.findViewById(R.id.et_popup_details_remark);
        TextView tv_popup_details_cancel = popupView.findViewById(R.id.tv_popup_details_cancel);
        TextView tv_popup_details_ok = popupView.findViewById(R.id.tv_popup_details_ok);
        TextView tv_popup_details_salesman = popupView.findViewById(R.id.tv_popup_details_salesman);

        LinearLayout layout_popup_repair = popupView.findViewById(R.id.layout_popup_details_repair);
        CheckBox cb_popup_repair = popupView.findViewById(R.id.cb_popup_details_repair);
        LinearLayout layout_popup_repair_child = popupView.findViewById(R.id.layout_popup_details_repair_child);
        tv_popup_supplier = popupView.findViewById(R.id.tv_popup_details_supplier);
        TextView et_popup_cost = popupView.findViewById(R.id.et_popup_details_cost);

        // The name field starts read-only. Only project rows make it editable further down.
        tv_popup_details_name.setFocusable(false);

        // The popup spans the full width and 80% of the screen height. setFocusable(true) lets its
        // fields take keyboard input.
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.8));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });

        // Field locking. Callers pass isVip true for rows from a card entry or a service pack.
        // Price, rate, discount and amount are then locked, the count is locked for projects, and
        // goods keep an editable count.
        if (isVip) {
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
            // Project rows: with no discount kind or kind "1", price and amount follow permission
            // A095. Any other kind locks amount, price and count. The discount field is never
            // editable for projects.
            if (type == 0) {
                if ((StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType()) && isVip == false)) {
                    if (!CheckPermission.getOperatePermission("A095")) {//项目调改权限
                        et_popup_details_price.setFocusable(false);
                        et_popup_details_amount.setFocusable(false);
                    } else {
                        et_popup_details_amount.setFocusable(true);
                        et_popup_details_price.setFocusable(true);
                    }
                } else if (StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getF2cDiscountType()).equals("1") && isVip == false) {//手动折
                    if (!CheckPermission.getOperatePermission("A095")) {//项目调改权限
                        et_popup_details_price.setFocusable(false);
                        et_popup_details_amount.setFocusable(false);
                    } else {
                        et_popup_details_amount.setFocusable(true);
                        et_popup_details_price.setFocusable(true);
                    }
                } else {
                    et_popup_details_amount.setFocusable(false);
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_count.setFocusable(false);
                }
                et_popup_details_discount.setFocusable(false);

                OperateProjectListBean.ItemsBean mItemRepairBean = mOperateRepairOrderProjectAdapter.getData().get(position);
                // A non-empty kind other than "1" also locks price, rate and count.
                if (!StringUtils.isEmpty(mItemRepairBean.getF2cDiscountType()) && !mItemRepairBean.getF2cDiscountType().equals("1")) {//一口价
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_rate.setFocusable(false);
                    et_popup_details_count.setFocusable(false);
                }

                // These permission checks only ever lock fields, so A095 and A096 can take away
                // editing but never grant it.
                if (!CheckPermission.getOperatePermission("A095")) { // 单价调改权限
                    et_popup_details_price.setFocusable(false);
                }

                if (!CheckPermission.getOperatePermission("A096")) {// 数量调改权限
                    et_popup_details_count.setFocusable(false);
                }
            } else {
                // Goods rows: price and amount need A099 and a changePrice of "1". Count and rate
                // are editable only with no kind or kind "1".
                OperateSelectGoodsBean.ItemsBean mItemGoodsBean = mOperateRepairOrderGoodsAdapter.getData().get(position);

                if ((StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType()) && isVip == false)) {
                    if (!CheckPermission.getOperatePermission("A099") || StringUtils.isEmpty(mItemGoodsBean.getChangePrice())
                            || !mItemGoodsBean.getChangePrice().equals("1")) {
                        et_popup_details_amount.setFocusable(false);
                        et_popup_details_price.setFocusable(false);
                    } else {
                        et_popup_details_amount.setFocusable(true);
                        et_popup_details_price.setFocusable(true);
                    }
                    et_popup_details_count.setFocusable(true);
                    et_popup_details_rate.setFocusable(true);
                } else if (StringUtils.getNullOrString(mOperateRepairOrderGoodsAdapter.getData().get(position).getF2cDiscountType()).equals("1") && isVip == false) {//手动折
                    if (!CheckPermission.getOperatePermission("A099") || StringUtils.isEmpty(mItemGoodsBean.getChangePrice())
                            || !mItemGoodsBean.getChangePrice().equals("1")) {
                        et_popup_details_amount.setFocusable(false);
                        et_popup_details_price.setFocusable(false);
                    } else {
                        et_popup_details_amount.setFocusable(true);
                        et_popup_details_price.setFocusable(true);
                    }
                    et_popup_details_count.setFocusable(true);
                    et_popup_details_rate.setFocusable(true);
                } else {
                    et_popup_details_amount.setFocusable(false);
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_count.setFocusable(false);
                    et_popup_details_rate.setFocusable(true);
                }
                OperateSelectGoodsBean.ItemsBean goodsItem = mOperateRepairOrderGoodsAdapter.getData().get(position);
                // A non-empty kind other than "1" locks price and rate.
                if (!StringUtils.isEmpty(goodsItem.getF2cDiscountType()) && !goodsItem.getF2cDiscountType().equals("1")) {//一口价
                    et_popup_details_price.setFocusable(false);
                    et_popup_details_rate.setFocusable(false);
                }

                // This check has the last word on price: with A099 and changePrice "1", price
                // becomes editable again even after the kind lock above.
                if (!CheckPermission.getOperatePermission("A099") || StringUtils.isEmpty(mItemGoodsBean.getChangePrice())
                        || !mItemGoodsBean.getChangePrice().equals("1")) { // 单价调改权限
                    et_popup_details_price.setFocusable(false);
                } else {
                    et_popup_details_price.setFocusable(true);
                }
            }
        }

        // Project rows: the name is editable, the labels read unit price and hours, and the
        // outsourcing section is shown. The row's supplier id is copied into the supplierId field.
        if (type == 0) {
            tv_popup_details_name.setFocusable(true);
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
            tv_popup_details_salesman.setText(mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderName());
            tv_popup_supplier.setText(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierName()));
            et_popup_cost.setText(StringUtils.getNullOrString(mOperateRepairOrderProjectAdapter.getData().get(position).getExternalCostMoney()));
            supplierId = mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID();

            layout_popup_repair.setVisibility(View.VISIBLE);
            // An existing supplier id ticks the outsourcing box and opens its detail section.
            if (mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID() != null && !mOperateRepairOrderProjectAdapter.getData().get(position).getExternalSupplierID().equals("")) {
                cb_popup_repair.setChecked(true);
                layout_popup_repair_child.setVisibility(View.VISIBLE);
            } else {
                cb_popup_repair.setChecked(false);
                layout_popup_repair_child.setVisibility(View.GONE);
            }

            cb_popup_repair.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        layout_popup_repair_child.setVisibility(View.VISIBLE);
                    } else {
                        layout_popup_repair_child.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Goods rows: the name stays read-only and grey, and the labels read unit price and
            // quantity.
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

        // The outsourcing cost field gets the same money filter as the current mileage field.
        InputFilter[] filters = {new MoneyValueFilter()};
        et_popup_cost.setFilters(filters);

        tv_popup_details_salesman.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Single-row builder choice. The chosen names are written straight into this
                // salesman view, and OK later copies that text into the row.
                setBuilderPopup(false,type, position, "选择施工人",tv_popup_details_salesman );
            }
        });

        tv_popup_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Supplier picker. Its result, code 4, fills supplierId and tv_popup_supplier.
                Intent intent = new Intent(MaintenanceAddOrderActivity.this, OperateSelectSupplierActivity.class);
                startActivityForResult(intent, 0);
            }
        });

        et_popup_details_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Price changed: amount and discount are recomputed from price, count and rate.
                if (detailsFlag == true) {
                    detailsFlag = false;

                    //删除多余输入的字（不会显示出来）
                    String text = s.toString().trim();
                    // A lone "." is left for the user to finish, and nothing is computed.
                    if (text.length() == 1 && text.equals(".")) {
                        return;
                    }
                    // Keeps two decimals by deleting the third digit after the point, e.g.
                    // "12.345" loses the "5". Only one character is removed per change, which is
                    // enough when typing one key at a time.
                    int posDot = text.indexOf(".");//小数点位置
                    if (text.contains(".")) {
                        if (text.length() - posDot - 1 > 2) {
                            s.delete(posDot + 1 + 2, posDot + 2 + 2);
                        }
                    }

                    // Empty fields count as zero.
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ?  "0.00" : et_popup_details_rate.getText().toString());

                    //设置折扣后的总金额
                    et_popup_details_amount.setText(new DecimalFormat("#0.00").format(price * count / 100 * rate));


                    // The amount is price × count × rate / 100, e.g. 50 × 2 at rate 90 gives
                    // 90.00, and the discount is the rest, 10.00. The guard is cleared again here
                    // because the amount watcher has just set it back to true.
                    detailsFlag = false;
                    // 设置折扣
                    if (price == 0 || count == 0) {
                        // A zero price or count shows a discount of 0.00.
                        et_popup_details_discount.setText("0.00");
                    } else {
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(price * count / 100 * (100-rate)));
                    }
                } else {
                    // A call that finds the guard cleared comes from another watcher's write, so
                    // it only re-arms the guard.
                    detailsFlag = true;
                }

            }
        });

        et_popup_details_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Count changed: same guard and decimal trimming as the price watcher.
                if (detailsFlag == true) {
                    detailsFlag = false;
                    //删除多余输入的字（不会显示出来）
                    String text = s.toString().trim();
                    if (text.length() == 1 && text.equals(".")) {
                        return;
                    }
                    int posDot = text.indexOf(".");//小数点位置
                    if (text.contains(".")) {
                        if (text.length() - posDot - 1 > 2) {
                            s.delete(posDot + 1 + 2, posDot + 2 + 2);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());
                    double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ?  "0.00" : et_popup_details_rate.getText().toString());
                    // Card goods keep their per-unit card discount: discount = discountPriceOne ×
                    // count and amount = price × count − discount. Example: unit discount 5, count
                    // 3 and price 20 give 15.00 and 45.00. discountPriceOne must be numeric.
                    if (isVip && type == 1) {
                        double discountPrice = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * count;
                        //设置优惠金额
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(discountPrice));
                        double lineTotal = price * count;
                        detailsFlag = false;
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(lineTotal - discountPrice));
                    } else {
                        //设置折扣后的总金额
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(price * count / 100 * rate));
                        // Other rows are priced from the rate, as in the price watcher.
                        detailsFlag = false;
                        if (price == 0 || count == 0) {
                            et_popup_details_discount.setText("0.00");
                        } else {
                            et_popup_details_discount.setText(new DecimalFormat("#0.00").format(price * count / 100 * (100-rate)));
                        }
                    }

                } else {
                    detailsFlag = true;
                }
            }
        });

        et_popup_details_discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Discount changed: same guard and decimal trimming as the other watchers.
                if (detailsFlag == true) {
                    detailsFlag = false;
                    //删除多余输入的字（不会显示出来）
                    String text = s.toString().trim();
                    if (text.length() == 1 && text.equals(".")) {
                        return;
                    }
                    int posDot = text.indexOf(".");//小数点位置
                    if (text.contains(".")) {
                        if (text.length() - posDot - 1 > 2) {
                            s.delete(posDot + 1 + 2, posDot + 2 + 2);
                        }
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ?  "0.00" : et_popup_details_discount.getText().toString());
                    // A discount above price × count is cut down to that total. That write sets
                    // the guard back to true, so it is cleared again.
                    if (Double.compare(price * count, discount) < 0) {
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(price * count));
                        discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ?  "0.00" : et_popup_details_discount.getText().toString());
                        detailsFlag = false;
                    }

                    // Card rows stop here. Other rows get amount = total − discount and rate =
                    // amount / total × 100. Example: price 40, count 2 and discount 20 give 60.00
                    // and 75.00. A zero price or count shows rate 0.00.
                    if (!isVip) {
                        //设置折扣后的总金额
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(price * count - discount));
                        detailsFlag = false;

                        // 设置折扣
                        if (price == 0 || count == 0) {
                            et_popup_details_rate.setText("0.00");
                        } else {
                            et_popup_details_rate.setText(new DecimalFormat("#0.00").format((price * count - discount) / (price * count) * 100));
                        }
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        et_popup_details_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rate changed: same guard and decimal trimming as the other watchers.
                if (detailsFlag == true) {
                    detailsFlag = false;
                    //删除多余输入的字（不会显示出来）
                    String text = s.toString().trim();
                    if (text.length() == 1 && text.equals(".")) {
                        return;
                    }
                    int posDot = text.indexOf(".");//小数点位置
                    if (text.contains(".")) {
                        if (text.length() - posDot - 1 > 2) {
                            s.delete(posDot + 1 + 2, posDot + 2 + 2);
                        }
                    }

                    // A rate above 100 is reset to 100.00 and the method returns. That write
                    // re-enters this watcher while the guard is cleared.
                    if (Double.compare(Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ?  "0.00" : et_popup_details_rate.getText().toString()),Double.parseDouble("100.00")) > 0){
                        et_popup_details_rate.setText("100.00");
                        return;
                    }

                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());
                    double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ?  "0.00" : et_popup_details_discount.getText().toString());
                    // Text "NaN", or text containing "∞", counts as rate 0.
                    double rate = et_popup_details_rate.getText().toString().equals("NaN") || et_popup_details_rate.getText().toString().contains("∞")
                                ? 0 : Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ?  "0.00" : et_popup_details_rate.getText().toString());

                    // Non-card rows: discount = total − rate × total / 100 and amount = total −
                    // discount. Example: a total of 200 at rate 85 gives 30.00 and 170.00.
                    if (!isVip) {
                        // 设置折扣金额
                        discount = price * count - rate * (price * count) / 100;
                        et_popup_details_discount.setText(new DecimalFormat("#0.00").format(discount));
                        detailsFlag = false;

                        //设置折扣后的总金额
                        et_popup_details_amount.setText(new DecimalFormat("#0.00").format(price * count - discount));
                    }
                } else {
                    detailsFlag = true;
                }
            }
        });

        et_popup_details_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Amount changed: same guard and decimal trimming as the other watchers.
                if (detailsFlag == true) {
                    detailsFlag = false;
                    //删除多余输入的字（不会显示出来）
                    String text = s.toString().trim();
                    if (text.length() == 1 && text.equals(".")) {
                        return;
                    }
                    int posDot = text.indexOf(".");//小数点位置
                    if (text.contains(".")) {
                        if (text.length() - posDot - 1 > 2) {
                            s.delete(posDot + 1 + 2, posDot + 2 + 2);
                        }
                    }

                    // The entered amount must not exceed price × count.
                    double amount = Double.parseDouble(StringUtils.isEmpty(s.toString()) ?  "0.00" : s.toString());
                    double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());

                    double lineTotal = price * count;
                    // Too high: a toast, then amount back to the full total (written as a plain
                    // double, such as "100.0"), discount "0" and rate "100".
                    if (amount > lineTotal) {
                        if (type == 0) {
                            Toast.makeText(MaintenanceAddOrderActivity.this, "金额不能大于工时单价*工时", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MaintenanceAddOrderActivity.this, "金额不能大于销售单价*数量", Toast.LENGTH_SHORT).show();
                        }

                        et_popup_details_amount.setText(lineTotal + "");
                        et_popup_details_discount.setText("0");
                        et_popup_details_rate.setText("100");
                        return;
                    }

                    // Otherwise rate = amount / total × 100 and discount = total − amount.
                    // Example: a total of 120 and an amount of 90 give discount 30.00 and rate
                    // 75.00.
                    double rate = amount / lineTotal * 100;
                    // 设置折扣金额
                    et_popup_details_discount.setText(new DecimalFormat("#0.00").format(lineTotal - amount));
                    detailsFlag = false;

                    // 设置折扣
                    et_popup_details_rate.setText(new DecimalFormat("#0.00").format(rate));
                } else {
                    detailsFlag = true;
                }
            }
        });

        //取消
        tv_popup_details_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                // Cancel discards all edits. The row itself is only written on OK.
                mPopupWindow.dismiss();
            }
        });
        //确定
        tv_popup_details_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;

                // With outsourcing ticked, both supplier and cost must be filled in. With it
                // unticked, supplierId is cleared, the supplier text emptied and the cost set to
                // 0.00, so those values are saved to the row below.
                if (cb_popup_repair.isChecked()) {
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

                // Values are read back from the fields, with empty fields as zero, and written to
                // the row as two-decimal strings.
                double price = Double.parseDouble(StringUtils.isEmpty(et_popup_details_price.getText().toString()) ?  "0.00" : et_popup_details_price.getText().toString());
                double count = Double.parseDouble(StringUtils.isEmpty(et_popup_details_count.getText().toString()) ?  "0.00" : et_popup_details_count.getText().toString());
                double discount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_discount.getText().toString()) ?  "0.00" : et_popup_details_discount.getText().toString());
                double rate = Double.parseDouble(StringUtils.isEmpty(et_popup_details_rate.getText().toString()) ?  "0.00" : et_popup_details_rate.getText().toString());
                double amount = Double.parseDouble(StringUtils.isEmpty(et_popup_details_amount.getText().toString()) ?  "0.00" : et_popup_details_amount.getText().toString());

                if (type == 0) {// 项目
                    // A project name may not be empty.
                    if (StringUtils.isEmpty(tv_popup_details_name.getText().toString())) {
                        Toast.makeText(MaintenanceAddOrderActivity.this, "请输入项目名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemName(tv_popup_details_name.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderProjectAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(tv_popup_details_salesman.getText().toString());

                    // itemType is "1" for outsourced work and "0" otherwise. Supplier id, name and
                    // cost are written in both cases.
                    mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierID(supplierId);
                    if (cb_popup_repair.isChecked()) {// 已选托外维修
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("1");
                    } else {
                        mOperateRepairOrderProjectAdapter.getData().get(position).setItemType("0");
                    }
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalSupplierName(tv_popup_supplier.getText().toString());
                    mOperateRepairOrderProjectAdapter.getData().get(position).setExternalCostMoney(et_popup_cost.getText().toString());

                    // Paused while the list redraws. The handler below brings it back after one
                    // second.
                    isChange = false;
                    mOperateRepairOrderProjectAdapter.setNewData(mOperateRepairOrderProjectAdapter.getData());
                } else { // 商品
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(new DecimalFormat("0.00").format(price));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(new DecimalFormat("0.00").format(count));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountNumber(new DecimalFormat("0.00").format(rate));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setAmount(new DecimalFormat("0.00").format(amount));
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setComment(et_popup_details_remark.getText().toString());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(tv_popup_details_salesman.getText().toString());

                    isChange = false;
                    mOperateRepairOrderGoodsAdapter.setNewData(mOperateRepairOrderGoodsAdapter.getData());
                }

                // Re-arms the watcher guard before the next popup opens.
                detailsFlag = true;

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", isChange + "");
                    }
                }, 1000);

                // Totals are rebuilt from the edited row before the popup closes.
                setBottomTotal();
                mPopupWindow.dismiss();
            }
        });
    }


    // Shows the builder selection popup for one project or goods row, or for all rows when isAll is set.
    private void setBuilderPopup(final boolean isAll, final int type, final int position, final String text, final TextView textView) {
        // Dims the window. Only a batch popup restores opacity on dismiss. A single-row popup is
        // opened from the row editor, and that editor's own dismiss restores opacity.
        bgAlpha(0.5f);
        final View popupView = View.inflate(this, R.layout.popup_operate_repair_builder, null);
        TextView title = popupView.findViewById(R.id.tv_popup_title);
        TextView ok = popupView.findViewById(R.id.tv_popup_ok);
        final RecyclerView recyclerView_popup_left =  popupView.findViewById(R.id.recyclerView_popup_left);
        final RecyclerView recyclerView_popup_right =  popupView.findViewById(R.id.recyclerView_popup_right);
        // Both checked maps are new for this popup. The first group starts selected, and its
        // builders fill the grid.
        this.mBuilderLeftCheckedMap = new HashMap();
        this.mBuilderRightCheckedMap = new HashMap();
        Boolean unchecked = false;
        for (int i = 0; i < this.mBuilderListBean.getList().size(); i++) {
            if (i == 0) {
                this.mBuilderLeftCheckedMap.put(Integer.valueOf(i), true);
            } else {
                this.mBuilderLeftCheckedMap.put(Integer.valueOf(i), false);
            }
        }
        title.setText(text);
        recyclerView_popup_left.setLayoutManager(new LinearLayoutManager(this));
        final OperateRepairOrderBuilderLeftAdapter operateRepairOrderBuilderLeftAdapter = new OperateRepairOrderBuilderLeftAdapter(R.layout.item_operate_builder_left, this.mBuilderListBean.getList());
        operateRepairOrderBuilderLeftAdapter.setCheckedMap(this.mBuilderLeftCheckedMap);
        recyclerView_popup_left.setAdapter(operateRepairOrderBuilderLeftAdapter);
        recyclerView_popup_right.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView_popup_right.addItemDecoration(new SpacesGildItemDecoration(ConvertUtils.dp2px(10.0f), ConvertUtils.dp2px(15.0f)));
        final OperateRepairOrderBuilderRightAdapter operateRepairOrderBuilderRightAdapter = new OperateRepairOrderBuilderRightAdapter(R.layout.item_operate_builder_right, this.mBuilderListBean.getList().get(0).getSub());
        recyclerView_popup_right.setAdapter(operateRepairOrderBuilderRightAdapter);
        // A single row preloads its current builders into mSubBuilderList so they appear ticked. A
        // batch popup starts with nothing ticked.
        if (isAll || type != 0) {
            if (!isAll && type == 1 && this.mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList() != null && this.mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size() > 0) {
                for (int i2 = 0; i2 < this.mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().size(); i2++) {
                    OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                    subBean.setId(this.mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i2).getBuilderId());
                    subBean.setName(this.mOperateRepairOrderGoodsAdapter.getData().get(position).getBuilderList().get(i2).getBuilderName());
                    this.mSubBuilderList.add(subBean);
                }
            }
        } else if (this.mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList() != null && this.mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size() > 0) {
            for (int i3 = 0; i3 < this.mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().size(); i3++) {
                OperateRepairOrderBuilderListBean.ListBean.SubBean subBean = new OperateRepairOrderBuilderListBean.ListBean.SubBean();
                subBean.setId(this.mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i3).getBuilderId());
                subBean.setName(this.mOperateRepairOrderProjectAdapter.getData().get(position).getBuilderList().get(i3).getBuilderName());
                this.mSubBuilderList.add(subBean);
            }
        }
        // Grid positions whose builder id is already chosen are ticked.
        for (int i4 = 0; i4 < this.mBuilderListBean.getList().get(0).getSub().size(); i4++) {
            this.mBuilderRightCheckedMap.put(Integer.valueOf(i4), unchecked);
            if (this.mSubBuilderList.size() > 0) {
                for (int i5 = 0; i5 < this.mSubBuilderList.size(); i5++) {
                    if (this.mSubBuilderList.get(i5).getId().equals(this.mBuilderListBean.getList().get(0).getSub().get(i4).getId())) {
                        this.mBuilderRightCheckedMap.put(Integer.valueOf(i4), true);
                    }
                }
            }
        }
        operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(this.mBuilderRightCheckedMap);
        operateRepairOrderBuilderRightAdapter.setNewData(operateRepairOrderBuilderRightAdapter.getData());
        operateRepairOrderBuilderLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Choosing a group: all groups are unticked, then the tapped one is ticked if its
                // view reports checked. The grid then switches to that group, with chosen builders
                // ticked by id.
                Boolean notChecked = false;
                for (int i2 = 0; i2 < MaintenanceAddOrderActivity.this.mBuilderListBean.getList().size(); i2++) {
                    MaintenanceAddOrderActivity.this.mBuilderLeftCheckedMap.put(Integer.valueOf(i2), notChecked);
                }
                if (((CheckableLinearLayout) operateRepairOrderBuilderLeftAdapter.getViewByPosition(recyclerView_popup_left, i, R.id.item_layout_operate_builder_left)).isChecked()) {
                    MaintenanceAddOrderActivity.this.mBuilderLeftCheckedMap.put(Integer.valueOf(i), true);
                } else {
                    MaintenanceAddOrderActivity.this.mBuilderLeftCheckedMap.put(Integer.valueOf(i), notChecked);
                }
                operateRepairOrderBuilderLeftAdapter.setCheckedMap(MaintenanceAddOrderActivity.this.mBuilderLeftCheckedMap);
                operateRepairOrderBuilderLeftAdapter.setNewData(MaintenanceAddOrderActivity.this.mBuilderListBean.getList());
                MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap = new HashMap();
                for (int i3 = 0; i3 < MaintenanceAddOrderActivity.this.mBuilderListBean.getList().get(i).getSub().size(); i3++) {
                    MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap.put(Integer.valueOf(i3), notChecked);
                    if (MaintenanceAddOrderActivity.this.mSubBuilderList.size() > 0) {
                        for (int i4 = 0; i4 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i4++) {
                            Log.e("onItemChildClick: ", MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4).getName());
                            if (MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4).getId().equals(MaintenanceAddOrderActivity.this.mBuilderListBean.getList().get(i).getSub().get(i3).getId())) {
                                MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap.put(Integer.valueOf(i3), true);
                            }
                        }
                    }
                }
                operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap);
                operateRepairOrderBuilderRightAdapter.setNewData(MaintenanceAddOrderActivity.this.mBuilderListBean.getList().get(i).getSub());
            }
        });
        operateRepairOrderBuilderRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Grid tap: a checked view adds the builder to the chosen list, and an unchecked
                // one removes that builder's id from it.
                if (((CheckableLinearLayout) operateRepairOrderBuilderRightAdapter.getViewByPosition(recyclerView_popup_right, i, R.id.item_layout_operate_builder_right)).isChecked()) {
                    MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap.put(Integer.valueOf(i), true);
                    MaintenanceAddOrderActivity.this.mSubBuilderList.add(operateRepairOrderBuilderRightAdapter.getItem(i));
                } else {
                    MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap.put(Integer.valueOf(i), false);
                    if (MaintenanceAddOrderActivity.this.mSubBuilderList.size() > 0) {
                        for (int i2 = 0; i2 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i2++) {
                            if (MaintenanceAddOrderActivity.this.mSubBuilderList.get(i2).getId().equals(operateRepairOrderBuilderRightAdapter.getItem(i).getId())) {
                                MaintenanceAddOrderActivity.this.mSubBuilderList.remove(i2);
                            }
                        }
                    }
                }
                operateRepairOrderBuilderRightAdapter.setBuilderRightCheckedMap(MaintenanceAddOrderActivity.this.mBuilderRightCheckedMap);
                operateRepairOrderBuilderRightAdapter.setNewData(operateRepairOrderBuilderRightAdapter.getData());
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int goodsRow;
                int projectRow;
                // Taps judged a double click are ignored.
                if (!NoDoubleClickUtils.isDoubleClick(Integer.valueOf(view.getId()))) {
                    int nextRow = 0;
                    // Text shown in the passed TextView after the selection is applied
                    String builderNames;
                    // Batch: one builder list object is assigned to every row of the chosen kind,
                    // so all those rows share it. Ids and names are joined with commas, e.g.
                    // builders 1 (A) and 2 (B) give builderId "1,2" and builderName "A,B". No
                    // selection gives empty strings.
                    if (isAll) {
                        if (type == 0) {
                            List<OperateProjectListBean.ItemsBean.Builder> projectBuilders = new ArrayList<>();
                            String joinedIds = "";
                            builderNames = "";
                            for (int i4 = 0; i4 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i4++) {
                                OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                                builder.setBuilderId(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4).getId());
                                builder.setBuilderName(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4).getName());
                                projectBuilders.add(builder);
                                joinedIds = joinedIds + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4).getId() + ",";
                                builderNames = builderNames + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i4).getName() + ",";
                            }
                            while (true) {
                                projectRow = nextRow;
                                if (nextRow >= MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().size()) {
                                    break;
                                }
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(projectRow).setBuilderList(projectBuilders);
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(projectRow).setBuilderId(StringUtils.isEmpty(joinedIds) ? "" : joinedIds.substring(0, joinedIds.length() - 1));
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(projectRow).setBuilderName(StringUtils.isEmpty(builderNames) ? "" : builderNames.substring(0, builderNames.length() - 1));
                                nextRow = projectRow + 1;
                            }
                            MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.setNewData(MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData());
                        } else {
                            List<OperateSelectGoodsBean.ItemsBean.Builder> goodsBuilders = new ArrayList<>();
                            String joinedIds = "";
                            builderNames = "";
                            for (int i5 = 0; i5 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i5++) {
                                OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                                builder.setBuilderId(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i5).getId());
                                builder.setBuilderName(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i5).getName());
                                goodsBuilders.add(builder);
                                joinedIds = joinedIds + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i5).getId() + ",";
                                builderNames = builderNames + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i5).getName() + ",";
                            }
                            while (true) {
                                goodsRow = nextRow;
                                if (nextRow >= MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().size()) {
                                    break;
                                }
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(goodsRow).setBuilderList(goodsBuilders);
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(goodsRow).setBuilderId(StringUtils.isEmpty(joinedIds) ? "" : joinedIds.substring(0, joinedIds.length() - 1));
                                MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(goodsRow).setBuilderName(StringUtils.isEmpty(builderNames) ? "" : builderNames.substring(0, builderNames.length() - 1));
                                nextRow = goodsRow + 1;
                            }
                            MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.setNewData(MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData());
                        }
                    } else if (type == 0) {
                        List<OperateProjectListBean.ItemsBean.Builder> projectBuilders = new ArrayList<>();
                        String joinedIds = "";
                        String joinedNames = joinedIds;
                        for (int i6 = 0; i6 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i6++) {
                            OperateProjectListBean.ItemsBean.Builder builder = new OperateProjectListBean.ItemsBean.Builder();
                            builder.setBuilderId(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i6).getId());
                            builder.setBuilderName(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i6).getName());
                            projectBuilders.add(builder);
                            joinedIds = joinedIds + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i6).getId() + ",";
                            joinedNames = joinedNames + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i6).getName() + ",";
                        }
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderList(projectBuilders);
                        String builderIds = StringUtils.isEmpty(joinedIds) ? "" : joinedIds.substring(0, joinedIds.length() - 1);
                        builderNames = StringUtils.isEmpty(joinedNames) ? "" : joinedNames.substring(0, joinedNames.length() - 1);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderId(builderIds);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData().get(position).setBuilderName(builderNames);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.setNewData(MaintenanceAddOrderActivity.this.mOperateRepairOrderProjectAdapter.getData());
                    } else {
                        List<OperateSelectGoodsBean.ItemsBean.Builder> goodsBuilders = new ArrayList<>();
                        String joinedIds = "";
                        String joinedNames = joinedIds;
                        for (int i7 = 0; i7 < MaintenanceAddOrderActivity.this.mSubBuilderList.size(); i7++) {
                            OperateSelectGoodsBean.ItemsBean.Builder builder = new OperateSelectGoodsBean.ItemsBean.Builder();
                            builder.setBuilderId(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i7).getId());
                            builder.setBuilderName(MaintenanceAddOrderActivity.this.mSubBuilderList.get(i7).getName());
                            goodsBuilders.add(builder);
                            joinedIds = joinedIds + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i7).getId() + ",";
                            joinedNames = joinedNames + MaintenanceAddOrderActivity.this.mSubBuilderList.get(i7).getName() + ",";
                        }
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderList(goodsBuilders);
                        String builderIds = StringUtils.isEmpty(joinedIds) ? "" : joinedIds.substring(0, joinedIds.length() - 1);
                        builderNames = StringUtils.isEmpty(joinedNames) ? "" : joinedNames.substring(0, joinedNames.length() - 1);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderId(builderIds);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData().get(position).setBuilderName(builderNames);
                        MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.setNewData(MaintenanceAddOrderActivity.this.mOperateRepairOrderGoodsAdapter.getData());
                    }
                    // Batch calls pass no view, so only a single-row choice updates the editor's
                    // salesman text.
                    if (textView != null) {
                        textView.setText(builderNames);
                    }
                    // Dismissing clears the chosen list and resets imgOrderImage's rotation.
                    MaintenanceAddOrderActivity.this.mPopupWindow.dismiss();
                }
            }
        });
        // The popup matches the parent's width, and the height is half the screen.
        this.mPopupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() / 2);
        this.mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.mPopupWindow.setFocusable(true);
        this.mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // The popup slides up from the bottom edge.
        this.mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        this.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MaintenanceAddOrderActivity.this.imgOrderImage.setRotation(0.0f);
                MaintenanceAddOrderActivity.this.mSubBuilderList.clear();
                Log.e("onDismiss: ", "" + MaintenanceAddOrderActivity.this.mSubBuilderList.size());
                // Opacity is restored only for batch popups.
                if (isAll) {
                    MaintenanceAddOrderActivity.this.bgAlpha(1.0f);
                }
            }
        });
    }

    private void bgAlpha(float alpha) {
        // Sets the alpha of the whole activity window: 0.5 dims it behind a popup, and 1 restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private void setBottomTotal() {
        //清除数据
        receivableTotal = "0.00";
        // Every total starts again from zero, so the result depends only on the rows as they are
        // now.
        projectReceivableTotal = 0.00;
        goodsReceivableTotal = 0.00;
        surchargeReceivableTotal = 0.00;
        surchargeReceivableCostTotal = 0.00;

        discountTotal = "0.00";
        projectDiscountTotal = 0.00;
        goodsDiscountTotal = 0.00;
        vipDiscountTotal = 0.00;

        deductTotal = "0.00";
        vipDeductTotal = 0.00;

        // The deposit flag is recomputed as well. Only project rows can set it.
        isDepositDisplay = false;


        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                if (mOperateRepairOrderProjectAdapter.getData().get(i).getIsDeposit() == 1) {
                    isDepositDisplay = true;
                }
                //判断是否为VIP优惠
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {
                    // Rows with a cardDetailID count as card rows: their discount goes into
                    // vipDiscountTotal and their amount into vipDeductTotal. Other rows add their
                    // discount to the project discount.
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                } else {
                    projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                }
                // Every project row adds unit price × hours to the receivable, card rows included.
                // Price, hours and discount must be numeric strings, or parseDouble throws.
                projectReceivableTotal += (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice())) *
                        (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours()));
            }
        }

        if (mOperateRepairOrderGoodsAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                //判断是否为VIP优惠
                if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {
                    // Goods use the same split between card rows and other rows.
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
                } else {
                    goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                }
                // An empty sale quantity counts as zero.
                goodsReceivableTotal += (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice())) *
                        (Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" :
                                mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()));
            }
        }
        //应收总计 = 项目应收合计 + 配件应收合计 + 收费项目应收合计
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        //优惠总计 = 项目优惠合计 + 配件优惠合计 + vip优惠
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        //抵扣总计 = VIP抵扣金额
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        //未收总计 = 应收总计 - 优惠总计 - 抵扣总计
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        // Example: a project of 100 × 1 with discount 10, plus a card goods row of 20 × 2 with
        // discount 0 and amount 40, gives receivable 140.00, discount 10.00, deduction 40.00 and
        // outstanding 90.00. Each total is rounded to two decimals before the outstanding value is
        // computed.
        tvOrderAmount.setText(unCollectedTotal);

        // The deposit entry follows the recomputed flag.
        if (isDepositDisplay) {
            layoutSelectDeposit.setVisibility(View.VISIBLE);
        } else {
            layoutSelectDeposit.setVisibility(View.GONE);
        }
    }

    /**
     * Screen for a new maintenance order. It covers mileage entry, card selection that reprices items,
     * project and goods rows, and a temporary save (暂存) or moving on.
     */

    @Override
    protected void setListener() {
        // The back arrow closes the screen without saving.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Binding uses the customer id and updates the icon that is passed in.
                new WechatBindUtils(context).wechatCodeV2(mCustomerId, wechat2Img);
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Copies the VIN as displayed. The button is only visible when a VIN exists.
                CommonUtils.copyMsg(context, tvCarVin.getText().toString());
            }
        });

        etRepairOrderIntoMileage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A leading zero only triggers a warning toast. The text is kept.
                if (editable.length() > 0) {
                    if (editable.length() > 1){
                        if (editable.toString().startsWith("0")){
                            Toast.makeText(MaintenanceAddOrderActivity.this.context,"公里数不以0开始",Toast.LENGTH_SHORT).show();
                        }

                    }
                    // Past three characters the place-value label appears, e.g. five digits show
                    // "万".
                    if(editable.length()>3){
                        view_line.setVisibility(View.VISIBLE);
                        mileageNowCapital.setVisibility(View.VISIBLE);
                        mileageNowCapital.setText(getCapital(editable.length()));
                    }else{
                        mileageNowCapital.setVisibility(View.GONE);
                    }
                    // Text longer than seven characters is cut to seven, and the cursor moves to
                    // the end. That setText re-enters this watcher with seven characters, which
                    // are left alone, e.g. "12345678" becomes "1234567".
                    if (editable.length() > 7) {
                        etRepairOrderIntoMileage.setText(editable.toString().substring(0, 7));
                        etRepairOrderIntoMileage.setSelection(7);
                        Toast.makeText(MaintenanceAddOrderActivity.this.context,"最多填写7为数字",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Only an empty field hides the divider and clears the label.
                    view_line.setVisibility(View.GONE);
                    mileageNowCapital.setText("");
                }
            }
        });

        mileageNext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rules for the next mileage, using view_line1 and mileageNextCapital.
                if (editable.length() > 0) {
                    if (editable.length() > 1){
                        if (editable.toString().startsWith("0")){
                            Toast.makeText(MaintenanceAddOrderActivity.this.context,"公里数不以0开始",Toast.LENGTH_SHORT).show();
                        }

                    }
                    if(editable.length()>3){
                        view_line1.setVisibility(View.VISIBLE);
                        mileageNextCapital.setVisibility(View.VISIBLE);
                        mileageNextCapital.setText(getCapital(editable.length()));
                    }else{
                        mileageNextCapital.setVisibility(View.GONE);
                    }
                    if (editable.length() > 7) {
                        mileageNext.setText(editable.toString().substring(0, 7));
                        mileageNext.setSelection(7);
                        Toast.makeText(MaintenanceAddOrderActivity.this.context,"最多填写7为数字",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    view_line1.setVisibility(View.GONE);
                    mileageNextCapital.setText("");
                }
            }
        });

        mileageNextSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MileageListDialog(context,MaintenanceAddOrderActivity.this, mileageList,"下次里程",new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String remark) {
                        // The dialog returns the chosen index into mileageList.
                        int index = (int) object;
                        String currentMileageText = etRepairOrderIntoMileage.getText().toString();
                        // An empty current mileage counts as 0, and Integer.parseInt needs plain
                        // digits. Example: current 12000 with index 1 sets "19000".
                        int  currentMileage = StringUtils.isEmpty(currentMileageText) ? 0:Integer.parseInt(currentMileageText);
                        switch (index){
                            case 0:
                                mileageNext.setText(currentMileage+5000+"");
                                break;
                            case 1:
                                mileageNext.setText(currentMileage+7000+"");
                                break;
                            case 2:
                                mileageNext.setText(currentMileage+10000+"");
                                break;
                            case 3:
                                // Manual entry: focus and keyboard are requested 100 ms later
                                // through a posted runnable.
                                new Handler().postDelayed(()->{
                                    mileageNext.requestFocus();
                                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(mileageNext,InputMethodManager.SHOW_IMPLICIT);
                                }, 100);
                                break;
                        }
                    }
                });
            }
        });
        //车辆信息
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // With isClick false, the car screen never opens.
                if (!isClick){
                    return;
                }

                // Opening the car screen needs permission B001.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Marks car details as stale so that onResume reloads them when the user comes
                // back.
                isDetailsFlag = true;
                intent = new Intent(MaintenanceAddOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });

        //接待人
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                new ReceptionUserListDialog(MaintenanceAddOrderActivity.this, MaintenanceAddOrderActivity.this, true, "接待人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String remark) {
                        // The chosen user replaces both the receiver name and mReceiverId.
                        IndexAbleLayoutUserBean receiver = (IndexAbleLayoutUserBean) object;
                        tvRepairOrderReceiver.setText(receiver.getName());
                        mReceiverId = receiver.getId();
                    }
                });
            }
        });

        //业务类型
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                showBusinessDialog(false, tvRepairOrderBusinessType);
            }
        });

        //点击查看历史消费
        layoutHistoryConsumption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                intent = new Intent(MaintenanceAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mCarId);
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });

        //项目批量选择施工人
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // Batch builder choice needs at least one project row.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                } else {
                    // Position 0 is passed, but a batch popup does not preload any row's builders.
                    setBuilderPopup(true, 0, 0, "批量选择施工人", null);
                }
            }
        });

        //商品批量选择施工人
        tvRepairOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                } else {
                    setBuilderPopup(true, 1, 0, "批量选择施工人", null);
                }
            }
        });

        //项目修改
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_repair_order_project_del://项目删除
                        // Deleting a project needs permission A097 and a confirmation. Totals are
                        // rebuilt after the removal.
                        if (!CheckPermission.getOperatePermission("A097")) {
                            Toast.makeText(MaintenanceAddOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                        myMessageDialog.setTitle("提示");
                        myMessageDialog.setMessage("确定删除？");
                        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                //删除项目
                                mOperateRepairOrderProjectAdapter.remove(position);
                                //计算合计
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
                    case R.id.item_layout_repair_order_project_details://项目详情
                        // Rows with neither a card entry nor a service pack detail open fully
                        // editable. Any other row opens with the locked card rules (isVip true).
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())){
                            setProjectGoodsDetails(false, 0, position);
                        }else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                }
            }
        });

        //商品修改
        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.item_tv_repair_order_goods_del://商品删除

                        // Deleting goods needs permission A100 and a confirmation.
                        if (!CheckPermission.getOperatePermission("A100")) {
                            Toast.makeText(MaintenanceAddOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                        myMessageDialog.setTitle("提示");
                        myMessageDialog.setMessage("确定删除？");
                        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                //删除商品
                                mOperateRepairOrderGoodsAdapter.remove(position);
                                //计算合计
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
                    case R.id.item_ll_repair_order_goods_change://商品更换
                        // The position is remembered for result code 400, which edits this row in
                        // place.
                        mRepairGoodsIndex = position;
                        intent = new Intent(MaintenanceAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.item_tv_operate_goods_stock:  //查库存+价格
                        // The stock and price lookup gets the car, goods and ERP ids, plus a
                        // two-line label of code, name, brand, spec and factory code.
                        OperateSelectGoodsBean.ItemsBean bean = mOperateRepairOrderGoodsAdapter.getData().get(position);
                        Intent stockIntent = new Intent(MaintenanceAddOrderActivity.this, OperateGoodsStockPriceActivity.class);
                        stockIntent.putExtra("carId", mBean.getCarID());
                        stockIntent.putExtra("id", bean.getID());
                        stockIntent.putExtra("erpId", bean.getErpID());
                        stockIntent.putExtra("name", bean.getGoodsCode() + " " + bean.getGoodsName() + "\n" + bean.getBrandName() + " " + bean.getSpec() + " " + bean.getFactoryCode());
                        startActivity(stockIntent);
                        break;
                    case R.id.item_layout_repair_order_goods_details://商品详情
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())){
                            setProjectGoodsDetails(false, 1, position);
                        }else {
                            setProjectGoodsDetails(true, 1, position);
                        }

                        break;
                }
            }
        });


        quotationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Temporary save: success ends with a toast.
                isNext = false;
                saveRepairOrder();
            }
        });
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Forward save: success leads to the deposit or details flow.
                isNext = true;
                saveRepairOrder();
            }
        });


        layoutSelectDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the tire deposit list for the car in mBean.
                getTireDepositList();
            }
        });

        selectCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<MaintenanceCardObject> data = (ArrayList)selectCardAdapter.getData();
                // Tapping the selected card asks whether to cancel it. Tapping any other card
                // selects it.
                if (data.get(position).isSelect()){
                    MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setMessage("确定取消会员卡吗？");
                    myMessageDialog.setTitle("提示");
                    myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Cancelling empties cardId and reprices all rows locally at full
                            // price, goods first and then projects.
                            data.get(position).setSelect(false);
                            cardId = "";
                            selectCardAdapter.setNewData(data);
                            myMessageDialog.dismiss();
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
                    // Selecting another card makes it the only selected one and asks the server to
                    // reprice projects, then goods, for the new cardId.
                    for (MaintenanceCardObject bean:data) {
                        bean.setSelect(false);
                    }
                    data.get(position).setSelect(true);
                    cardId = data.get(position).getId();
                    getProjectAutoPrice(false);
                    getGoodsAutoPrice(false);
                }
                // Redraws the strip. For a cancel, the change happens later in the dialog, where
                // setNewData redraws the strip again.
                selectCardAdapter.notifyDataSetChanged();
            }
        });

        layoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<MaintenanceCardObject> data = (ArrayList)selectCardAdapter.getData();
                // The dialog needs loaded cards.
                if (data.size() < 1) {
                    Toast.makeText(MaintenanceAddOrderActivity.this.context, "暂无卡列表", Toast.LENGTH_SHORT).show();
                    return;
                }
                new CardListDialog(MaintenanceAddOrderActivity.this.context, MaintenanceAddOrderActivity.this, data, "", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String remark) {
                        int position = (int) object;
                        for (MaintenanceCardObject bean:data) {
                            bean.setSelect(false);
                        }
                        data.get(position).setSelect(true);
                        // Picking the card already in use skips repricing.
                        if (!cardId.equals(data.get(position).getId())){
                            cardId = data.get(position).getId();
                            getProjectAutoPrice(false);
                            getGoodsAutoPrice(false);
                        }
                        selectCardAdapter.notifyDataSetChanged();
                        // The strip scrolls to the chosen card.
                        cardRecycler.smoothScrollToPosition(position);
                    }
                });
            }
        });

        // The keyboard listener is installed last.
        setSoftKeyBoardListener();
    }

    /**
     * 查询轮胎寄存列表
     */
    private void getTireDepositList() {
        BaseObserver<ArrayList<MaintenanceTrieDepositObject>> observer = new BaseObserver<ArrayList<MaintenanceTrieDepositObject>>(MaintenanceAddOrderActivity.this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceTrieDepositObject> object) {

                // Deposit sheets for the car. An empty answer shows a toast.
                if (object != null && object.size() != 0) {
                 DepositOrderListDialog depositOrderListDialog = new DepositOrderListDialog(context, MaintenanceAddOrderActivity.this, object, "寄存单领取", new IDialogInterface() {

                        @Override
                        public void onConfirm(Object object1, String confirm) {
                            MaintenanceTrieDepositObject item = (MaintenanceTrieDepositObject) object1;
                            // Every action records this sheet id first, for the reservation
                            // screen.
                            f2cStorageSheetID = item.getId();
                            //寄存列表 预约
                            if (confirm.equals("yuYue")) {
                                // "yuYue": without a reservation, the customer is looked up by
                                // plate to start one. Otherwise the reservation details open.
                                if (StringUtils.isEmpty(item.getOrderSheetID())) {
                                    //添加预约单
                                    map.put("plateNumber", item.getPlateNumber());
                                    queryOperateOldCustomerBean(item.getPlateNumber());
                                } else {
                                    //预约单详情
                                    Bundle bundle = new Bundle();
                                    bundle.putString("sheetId", item.getOrderSheetID());
                                    intent = new Intent(MaintenanceAddOrderActivity.this, OperateReservationOrderDetailsActivity.class);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 0);
                                }
                            }
                            // "details": opens the deposit slip with its id and days.
                            if (confirm.equals("details")) {
                                //寄存单详情
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getId());
                                bundle.putString("days",item.getDays());
                                Intent depositIntent = new Intent(MaintenanceAddOrderActivity.this, DepositSlipDetailsActivity.class);
                                depositIntent.putExtras(bundle);
                                startActivity(depositIntent);
                            }
                            // "lingQu": after confirmation, the deposit is marked as collected on
                            // the server.
                            if (confirm.equals("lingQu")) {
                                //领取
                                MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                                myMessageDialog.setTitle("提示");
                                myMessageDialog.setMessage("确定客户已领取？");
                                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        myMessageDialog.dismiss();
                                        getTrieDepositPull(item.getId());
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
                } else {
                    Toast.makeText(MaintenanceAddOrderActivity.this, "暂无寄存列表", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        // Queried by the car id held in mBean.
        RetrofitUtil.getInstance().getApiService().getTireDepositList(StringUtils.getNullOrString(mBean.getCarID()))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 预约单根据车牌号搜索客户
     *
     * @param plateNumber
     */
    private void queryOperateOldCustomerBean(String plateNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("plateNumber", plateNumber);
        BaseObserver<OperateOldCustomerBean> observer = new BaseObserver<OperateOldCustomerBean>(MaintenanceAddOrderActivity.this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean bean) {
                // A null customer ID means no match, and nothing opens.
                if (bean.getID() != null) {
                    // The reservation gets a fresh bean filled from the customer lookup, so the
                    // mBean field used for the deposit list query is left untouched.
                    OperateRepairOrderCarListBean reservationCar = new OperateRepairOrderCarListBean();
                    reservationCar.setBrandLogo(bean.getBrandLogo());
                    reservationCar.setCardCode(bean.getCardCode());
                    reservationCar.setCarID(bean.getCarId());
                    reservationCar.setNLevelID(bean.getNLevelID());
                    reservationCar.setCardID(bean.getCardID());
                    reservationCar.setCarModel(bean.getCarModel());
                    reservationCar.setCarTypeID(bean.getCarTypeID());
                    reservationCar.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    reservationCar.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    reservationCar.setCustomerID(bean.getID());
                    reservationCar.setCustomerName(bean.getCustomerName());
                    reservationCar.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    reservationCar.setInsuranceCompanyName(bean.getInsuranceCompany());
                    reservationCar.setVIN(bean.getVIN());
                    reservationCar.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    reservationCar.setNextCareDate(bean.getNextCareDate());
                    reservationCar.setLevelID(bean.getLevelID());
                    reservationCar.setLevelName(bean.getLevelName());
                    reservationCar.setMobilePhone(bean.getMobilePhone());
                    reservationCar.setPlateNumber(bean.getPlateNumber());
                    reservationCar.setName(bean.getUserName());
                    reservationCar.setLastTime(bean.getLastTime());
                    reservationCar.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    reservationCar.setNextCareMilage(bean.getNextCareMilage());
                    reservationCar.setNextAuditDate(bean.getNextAuditDate());
                    reservationCar.setMilage(bean.getMilage());
                    reservationCar.setManagerID(bean.getManagerID());
                    reservationCar.setSongCarRen(bean.getSongCarRen());
                    reservationCar.setSongCarRenPhone(bean.getSongCarRenPhone());
                    reservationCar.setShopID(bean.getShopID());
                    reservationCar.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
                    reservationCar.setWxOpenID(bean.getWxOpenID());
                    reservationCar.setWxNickName(bean.getWxNickName());
                    // The reservation screen gets the car id, the bean built above and the deposit
                    // sheet id.
                    intent = new Intent(MaintenanceAddOrderActivity.this, OperateReservationAddOrderActivity.class);
                    intent.putExtra("id", bean.getCarId());
                    intent.putExtra("bean", reservationCar);
                    intent.putExtra("f2cStorageSheetID",f2cStorageSheetID);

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
     * 轮胎领取
     *
     * @param id
     */
    private void getTrieDepositPull(String id) {
        BaseObserver<Object> observer = new BaseObserver<Object>(MaintenanceAddOrderActivity.this, true) {
            @Override
            public void onSuccess(Object object) {
                // Success only shows a toast. The deposit list is not refreshed.
                Toast.makeText(MaintenanceAddOrderActivity.this, "领取成功", Toast.LENGTH_SHORT).show();
            }
        };
        RetrofitUtil.getInstance().getApiService().tireDepositPull(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 点击保存按钮
     */
    private void saveRepairOrder() {
        String strRepairOrderReceiver = tvRepairOrderReceiver.getText().toString();
        // A receiver is required before anything is built.
        if (StringUtils.isEmpty(strRepairOrderReceiver)) {
            showTextDialog("请选择接待人");
            return;
        }
	        // An empty bill type, which the add request sends as bdimg.
	        saveRepair("");
        
    }

    private void saveRepair(String billType) {

        // The current mileage is required.
        if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString())) {
            Toast.makeText(context, "请输入当前里程", Toast.LENGTH_SHORT).show();
            return;
        }

        List<SubmitProjectListBean> projectList = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean bean = new SubmitProjectListBean();
                // The sort order is the row's position in the list.
                bean.setSortID(i);
                bean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                bean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());

                // amountMoney is the line total before discount, e.g. 80 × 1.5 gives "120.00".
                // realMoney further down carries the discounted amount. Price and hours must be
                // numeric.
                double amountMoney = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                bean.setAmountMoney(decimalFormat.format(amountMoney));

                bean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());
                bean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());
                bean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());
                bean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());

                bean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());

                // A rate that StringUtils.isInfinite reports is sent as "100.00".
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    bean.setDiscountNumber("100.00");
                } else {
                    bean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());
                }

                bean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());
                bean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());
                bean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                bean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());
                bean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());
                bean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());
                bean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());
                bean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                bean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                bean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());
                bean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                bean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                bean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                bean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());

                // Auto-pricing values are sent only for rows that have a discount type.
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getF2cDiscountType())) {
                    String f2cDiscountType = mOperateRepairOrderProjectAdapter.getData().get(i).getF2cDiscountType();
                    bean.setF2cAmountMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getF2cAmountMoney());
                    bean.setF2cDetailId(mOperateRepairOrderProjectAdapter.getData().get(i).getF2cDetailId());
                    bean.setF2cDisountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getF2cDisountNumber());
                    bean.setF2cDiscountType(f2cDiscountType);
                }

                projectList.add(bean);
            }
        }

        List<SubmitGoodsListBean> goodsList = new ArrayList<>();
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean bean = new SubmitGoodsListBean();
            // Each save gives every goods line a new random id instead of reusing the
            // billPartDetailID the row was loaded with.
            bean.setBillPartDetailID(UUID.randomUUID().toString());
            bean.setSortID(i);
            bean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            bean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());

            double amountMoney = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            bean.setAmountMoney(decimalFormat.format(amountMoney));

            bean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());
            bean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());
            bean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());
            bean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());

            bean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());

            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                bean.setDiscountNumber("100.00");
            } else {
                bean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());
            }

            bean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());
            bean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());
            bean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            bean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());
            bean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());
            bean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());
            // The picking quantity is always sent as 0.
            bean.setPickingQty(0);

            bean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());
            bean.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getFactoryCode());
            bean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());
            bean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());

            bean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());
            bean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());
            bean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            bean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            bean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());


            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getF2cDiscountType())) {
                String f2cDiscountType = mOperateRepairOrderGoodsAdapter.getData().get(i).getF2cDiscountType();
                bean.setF2cAmountMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getF2cAmountMoney());
                bean.setF2cDetailId(mOperateRepairOrderGoodsAdapter.getData().get(i).getF2cDetailId());
                bean.setF2cDisountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getF2cDisountNumber());
                bean.setF2cDiscountType(f2cDiscountType);
            }

            goodsList.add(bean);
        }

        // With no order id yet, the order is added. Otherwise it is updated.
        if (StringUtils.isEmpty(mSheetId)) {
            // 1.新增保存
            setAddRepairOrderData(projectList, goodsList, billType);

        } else {
            // 2.修改保存
            setUpdateRepairOrderData(projectList, goodsList);
        }
    }

    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The bottom bar is hidden while the keyboard is up.
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resulteCode, Intent data) {
        super.onActivityResult(requestCode, resulteCode, data);

        // camera barcode scan result
        if (requestCode == 8721) {
            switch (resulteCode) {
                case RESULT_OK:
                    if (data != null) { //取出字符串
                        // The scanned text is looked up as a goods name, together with the car
                        // type and level.
                        String code = data.getExtras().getString("extra_string");

                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        hashMap.put("name", code);
                        hashMap.put("levelID", StringUtils.getNullOrString(LevelID));

                        queryGoodsByCode(hashMap);
                    }
                    break;
                case RESULT_CANCELED: //扫描结束
                    // A cancelled scan only shows a toast.
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }

        } else if (requestCode != 12) {

            // Results with request code 12 are ignored. All others, including the pickers' code 0,
            // are sorted by result code.
            activityResultOther(resulteCode, data, requestCode);

        }

    }

    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
            }

            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> listBean) {
                // No match shows a toast.
                if (listBean == null || listBean.size() == 0) {
                    Toast.makeText(MaintenanceAddOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < listBean.size(); i++) {
                        // Each match starts at quantity 1, with its original rate copied.
                        listBean.get(i).setDiscountNumber_copy(listBean.get(i).getDiscountNumber());
                        listBean.get(i).setSaleQty("1");

                        double countPrice = Double.parseDouble(StringUtils.isEmpty("" + listBean.get(i).getUnitPrice()) ? "0.00" : listBean.get(i).getUnitPrice()) * Integer.parseInt(listBean.get(i).getSaleQty());
                        // Discount from the rate: price × (1 − rate / 100). Example: price 200 at
                        // rate 90 gives "20.00".
                        countPrice = countPrice - Double.parseDouble(listBean.get(i).getDiscountNumber()) / 100.00 * countPrice;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        listBean.get(i).setDiscountPrice(decimalFormat.format(countPrice));
                        listBean.get(i).setPurchaseQty(listBean.get(i).getSaleQty());
                    }

                    // Without a card, the rows go straight in, and loadGoodsData resets their rate
                    // and discount. With a card, they are auto-priced first.
                    if (StringUtils.isEmpty(cardId)) {
                        loadGoodsData(listBean);
                    } else {
                        getAutoPrice(listBean);
                    }
                }
            }
        };
        Observable<List<OperateSelectGoodsBean.ItemsBean>> observable = RetrofitUtil.getInstance().getApiService().operateGoodByCode(map);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void getAutoPrice(List<OperateSelectGoodsBean.ItemsBean> listBean) {
        ArrayList<MaintenanceAutoPriceObject> priceRequests = new ArrayList<>();
        Map<String, Object> autoPriceMap = new HashMap<>();
        for (OperateSelectGoodsBean.ItemsBean goods : listBean) {
            // One entry per scanned item, kind "1", with the current cardId.
            priceRequests.add(new MaintenanceAutoPriceObject(cardId, goods.getID(), goods.getUnitPrice(), "1"));
        }
        autoPriceMap.put("list", new Gson().toJson(priceRequests));


        BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>> autoPriceObserver =
                new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(this, true) {
                    @Override
                    public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> list) {
                        ArrayList<String> detailIds = new ArrayList<>();
                        for (OperateSelectGoodsBean.ItemsBean goods : listBean) {
                            detailIds.add(goods.getID());
                            goods.setPurchaseQty(goods.getSaleQty());
                            for (MaintenanceAutoPriceResultObject autoPriceObject : list) {
                                // Matching results set the discount kind and prices. Rows without
                                // a match keep the values from queryGoodsByCode.
                                if (goods.getID().equals(autoPriceObject.getBizid())) {
                                    goods.setF2cAmountMoney(autoPriceObject.getAmountMoney());
                                    goods.setF2cDiscountType(autoPriceObject.getType());
                                    goods.setF2cDetailId(autoPriceObject.getDetailid());
                                    goods.setF2cDisountNumber(autoPriceObject.getDisount());
                                    // Line total, with a zero quantity counted as 1.
                                    double price = Double.parseDouble(goods.getUnitPrice())
                                            * (Double.parseDouble(goods.getSaleQty()) == 0 ? 1 :
                                            Double.parseDouble(goods.getSaleQty()));
                                    switch (autoPriceObject.getType()) {
                                        case "1":
                                        case "2":
                                        case "4":
                                        case "6":
                                        case "7":
                                            //折后金额
                                            double discountedAmount = (Double.parseDouble(autoPriceObject.getDisount()) * 100) / 100 * price;
                                            goods.setDiscountNumber((Double.parseDouble(autoPriceObject.getDisount()) * 100) + "");
                                            goods.setAmount(new DecimalFormat("0.00").format(discountedAmount));
                                            goods.setDiscountPrice(new DecimalFormat("0.00").format(price - discountedAmount));
                                            break;
                                        case "3":
                                        case "5":
                                        case "8":
                                            // Fixed kinds: the amount is the fixed value and the
                                            // rate its share of the total, e.g. 40 out of 50 gives
                                            // rate 80.0 and discount 10.00.
                                            double fixedAmount = Double.parseDouble(autoPriceObject.getDisount());
                                            goods.setDiscountNumber(
                                                    (fixedAmount / price) * 100 + "");
                                            goods.setAmount(new DecimalFormat("0.00").format(Double.parseDouble(autoPriceObject.getDisount())));
                                            goods.setDiscountPrice(new DecimalFormat("0.00").format(price - fixedAmount));
                                            break;
                                        // Other kinds reset rate and discount and set no amount
                                        // here.
                                        default:
                                            goods.setDiscountNumber("100");
                                            goods.setDiscountPrice("0.00");

                                            break;
                                    }
                                }
                            }
                        }
                        // Priced rows then go through loadGoodsData, which recomputes only rows
                        // without a discount kind.
                        loadGoodsData(listBean);

                    }
                };

        Observable<ArrayList<MaintenanceAutoPriceResultObject>> autoPriceObservable = RetrofitUtil
                .getInstance().getApiService().getAutoPrice(autoPriceMap);
        autoPriceObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(autoPriceObserver);
    }


    /**
     * Merges the result of another screen into the order, chosen by resultCode. For every handled
     * code, data must be non-null, and each list extra must be present.
     */
    private void activityResultOther(int resultCode,Intent data,int requestCode){
        switch (resultCode) {
            case 4://供应商
                // Writes into the row editor that is open. tv_popup_supplier must have been set by
                // that editor.
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;
            case 100://VIP优惠卡
                // Card entries: same mapping as the card-count dialog in initButton, except the
                // goods qty comes from getAmountQty. The goods discount is quantity × unit
                // discount, e.g. 3 × 4.5 gives "13.50".
                double discountedGoodsTotal = 0.00;
                List<OperateSelectVIPBean.ListBean> vipData = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> vipProjects = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipGoods = new ArrayList<>();
                for (int i = 0; i < vipData.size(); i++) {
                    if (vipData.get(i).getFlowType() == 2) {//所选项目
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setCardDetailID(vipData.get(i).getCardDetailID());
                        itemsBean.setAmount(vipData.get(i).getAmount());
                        itemsBean.setUnitPrice(vipData.get(i).getUnitPrice());
                        itemsBean.setWorkHours(vipData.get(i).getWorkHours());
                        itemsBean.setDiscountNumber(vipData.get(i).getDiscountNumber());//折扣率
                        itemsBean.setDiscountPrice(vipData.get(i).getDiscountPrice());
                        itemsBean.setId(vipData.get(i).getItemID());
                        itemsBean.setItemName(vipData.get(i).getFlowName());
                        itemsBean.setName(vipData.get(i).getFlowName());
                        itemsBean.setBizTag(vipData.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(vipData.get(i).getFlowCode());
                        vipProjects.add(itemsBean);
                    } else {//所选商品
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setCardDetailID(vipData.get(i).getCardDetailID());
                        itemsBean.setAmount(vipData.get(i).getAmount());
                        itemsBean.setUnitPrice(vipData.get(i).getUnitPrice());
                        itemsBean.setSaleQty(vipData.get(i).getSaleQty());
                        itemsBean.setDiscountNumber(vipData.get(i).getDiscountNumber());//折扣率
                        discountedGoodsTotal = Double.parseDouble(vipData.get(i).getSaleQty()) * Double.parseDouble(vipData.get(i).getDiscountPrice());
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(discountedGoodsTotal));//优惠后
                        itemsBean.setDiscountPriceOne(vipData.get(i).getDiscountPrice());
                        itemsBean.setID(vipData.get(i).getGoodsID());
                        itemsBean.setBrandName(vipData.get(i).getBrandName());
                        itemsBean.setGoodsName(vipData.get(i).getFlowName());
                        itemsBean.setFactoryCode(vipData.get(i).getFactoryCode());
                        itemsBean.setSpec(vipData.get(i).getSpec());
                        itemsBean.setBizTag(vipData.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(vipData.get(i).getAmountQty());
                        itemsBean.setGoodsCode(vipData.get(i).getFlowCode());
                        itemsBean.setErpID(vipData.get(i).getErpID());
                        vipGoods.add(itemsBean);
                    }
                }
                isChange = false;//暂停监听计算合计
                mOperateRepairOrderProjectAdapter.addData(vipProjects);
                mOperateRepairOrderGoodsAdapter.addData(vipGoods);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 1000);
                setBottomTotal();//计算合计
                break;
            case 200://项目
                List<OperateProjectListBean.ItemsBean> project = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                // Project picks: any row with isDeposit 1 makes the deposit entry appear.
                for (int i = 0; i < project.size(); i++) {//判断所选项目是否含有“定金”
                    if (project.get(i).getIsDeposit() == 1) {
                        isDepositDisplay = true;
                    }
                    // Without a card, the rate is set to 100.
                    if (StringUtils.isEmpty(cardId)) {
                        project.get(i).setDiscountNumber_copy("100");//复制一份折扣率
                        project.get(i).setDiscountNumber("100");//折扣率
                    }
                    // Rows without a discount kind get amount = price × hours − discount, with
                    // empty values as zero, e.g. 60 × 2 − 20 gives "100.00". Rows with a kind keep
                    // their amount.
                    if (StringUtils.isEmpty(project.get(i).getF2cDiscountType())) {
                        double lineTotal = Double.parseDouble(StringUtils.isEmpty(project.get(i).getUnitPrice()) ? "0.00" : project.get(i).getUnitPrice()) *
                                Double.parseDouble(StringUtils.isEmpty(project.get(i).getWorkHours()) ? "0.00" : project.get(i).getWorkHours());
                        double amount = lineTotal - Double.parseDouble(StringUtils.isEmpty(project.get(i).getDiscountPrice()) ? "0.00" : project.get(i).getDiscountPrice());
                        project.get(i).setAmount(new DecimalFormat("0.00").format(amount));//合计
                        project.get(i).setComment("");//备注
                    } else {
                        project.get(i).setComment("");//备注
                    }
                }
                isChange = false;//暂停监听计算合计
                mOperateRepairOrderProjectAdapter.addData(project);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 500);
                setBottomTotal();//计算合计
                break;
            case 300://商品
                // Goods picks go through loadGoodsData.
                List<OperateSelectGoodsBean.ItemsBean> goods = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(goods);
                break;
            case 400://产品替换
                // Replacement: the row keeps its price, quantity and discounts. Only identity and
                // descriptive fields change to those of the new goods.
                Log.e("onActivityResult: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateSelectGoodsBean.ItemsBean replace = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(replace.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(replace.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setQty(replace.getQty());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(replace.getID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(replace.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replace.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(replace.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(replace.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(replace.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(replace.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(replace.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(replace.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replace.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                // The sale quantity is written back unchanged.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                isChange = false;//暂停监听计算合计
                // Only the changed row is redrawn.
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 500);
                setBottomTotal();//计算合计
                break;
            case 500://智能推荐
                // Recommended goods keep the amounts, rates and discounts they came with, and
                // their sale quantity is also used as qty.
                List<OperateGoodsIntellectRecommendBean> intellect = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                for (int i = 0; i < intellect.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                    goodsBean.setCardDetailID(intellect.get(i).getCardDetailID());
                    goodsBean.setAmount(intellect.get(i).getAmount());
                    goodsBean.setUnitPrice(intellect.get(i).getUnitPrice());
                    goodsBean.setSaleQty(intellect.get(i).getSaleQty());
                    goodsBean.setDiscountNumber(intellect.get(i).getDiscountNumber());//折扣率
                    goodsBean.setDiscountPrice(intellect.get(i).getDiscountPrice());
                    goodsBean.setID(intellect.get(i).getID());
                    goodsBean.setBrandName(intellect.get(i).getBrandName());
                    goodsBean.setGoodsName(intellect.get(i).getGoodsName());
                    goodsBean.setBizTag(intellect.get(i).getBizTag());
                    goodsBean.setComment("");
                    goodsBean.setQty(intellect.get(i).getSaleQty());
                    goodsBean.setGoodsCode(intellect.get(i).getGoodsCode());
                    goodsBean.setFactoryCode(intellect.get(i).getFactoryCode());
                    goodsBean.setErpID(intellect.get(i).getErpID());
                    goodsList.add(goodsBean);
                }
                isChange = false;//暂停监听计算合计
                mOperateRepairOrderGoodsAdapter.addData(goodsList);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 500);
                setBottomTotal();//计算合计
                break;
            case 800:
                // Service pack lines: flow type "2" becomes a project and any other type a goods
                // row. getFlowType must not be null.
                List<OperateServicePackageConvertBean> servicePackData = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> projectData = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> goodsData = new ArrayList<>();
                for (OperateServicePackageConvertBean item : servicePackData) {
                    if (item.getFlowType().equals("2")) {//所选项目
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice());
                        double workHours = Double.parseDouble(StringUtils.isEmpty(item.getWorkHours()) ? "0.00" : item.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(item.getDiscountPrice()) ? "0.00" : item.getDiscountPrice());
                        // Example: price 100, hours 2 and discount 50 give amount "150.00" and
                        // rate "75.00". A zero price or zero hours gives rate "0".
                        double amountHours = unitPrice * workHours;
                        double amount = amountHours - discountPrice;
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));//合计
                        itemsBean.setUnitPrice(item.getUnitPrice());
                        itemsBean.setWorkHours(item.getWorkHours());
                        if (unitPrice != 0 && workHours != 0.0) {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / amountHours) * 100));//折扣率
                        } else {
                            itemsBean.setDiscountNumber("0");//折扣率
                        }
                        itemsBean.setDiscountPrice(item.getDiscountPrice());
                        itemsBean.setId(item.getItemID());
                        itemsBean.setItemName(item.getFlowName());
                        itemsBean.setName(item.getFlowName());
                        itemsBean.setBizTag(item.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(item.getFlowCode());

                        itemsBean.setServicePackID(item.getServicePackID());
                        itemsBean.setServicePackDetailID(item.getServicePackDetailID());
                        itemsBean.setServicePackName(item.getServicePackName());
                        projectData.add(itemsBean);
                    } else {//所选商品
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice());
                        double saleQty = Double.parseDouble(StringUtils.isEmpty(item.getFlowQty()) ? "0.00" : item.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(item.getDiscountPrice()) ? "0.00" : item.getDiscountPrice());
                        // The goods discount is per unit: amount = price × qty − discount × qty.
                        // Example: price 30, qty 2 and unit discount 5 give amount "50.00", rate
                        // "83.33", row discount "10.00" and discountPriceOne "5".
                        double lineTotal = unitPrice * saleQty;
                        double amount = lineTotal - (discountPrice * saleQty);
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));//合计
                        itemsBean.setUnitPrice(item.getUnitPrice());
                        itemsBean.setSaleQty(item.getFlowQty());
                        if (unitPrice != 0 && saleQty != 0.0) {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / lineTotal) * 100));//折扣率
                        } else {
                            itemsBean.setDiscountNumber("0");//折扣率
                        }
                        // There is no empty check here, so the flow quantity and discount price
                        // must parse as numbers.
                        double amountDiscount = Double.parseDouble(item.getFlowQty()) * Double.parseDouble(item.getDiscountPrice());
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(amountDiscount));//数量乘以优惠后价格
                        itemsBean.setDiscountPriceOne(item.getDiscountPrice());
                        itemsBean.setID(item.getGoodsID());
                        itemsBean.setBrandName(item.getBrandName());
                        itemsBean.setGoodsName(item.getFlowName());
                        itemsBean.setBizTag(item.getBizTag());
                        itemsBean.setComment("");
                        // The goods qty is taken from the line's work hours.
                        itemsBean.setQty(item.getWorkHours());
                        itemsBean.setGoodsCode(item.getFlowCode());

                        itemsBean.setServicePackID(item.getServicePackID());
                        itemsBean.setServicePackDetailID(item.getServicePackDetailID());
                        itemsBean.setServicePackName(item.getServicePackName());

                        itemsBean.setFactoryCode(item.getFactoryCode());
                        itemsBean.setSpec(item.getSpec());
                        itemsBean.setErpID(item.getErpID());

                        goodsData.add(itemsBean);
                    }
                }
                isChange = false;//暂停监听计算合计
                mOperateRepairOrderProjectAdapter.addData(projectData);
                mOperateRepairOrderGoodsAdapter.addData(goodsData);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 1000);
                setBottomTotal();//计算合计
                break;
            default:
                break;
        }
    }

    private void loadGoodsData(List<OperateSelectGoodsBean.ItemsBean> itemsBeans) {
        for (int i = 0; i < itemsBeans.size(); i++) {
            // Without a card, every row goes back to rate 100 and no discount.
            if (StringUtils.isEmpty(cardId)) {
                itemsBeans.get(i).setDiscountNumber_copy("100");
                itemsBeans.get(i).setDiscountNumber("100");
                itemsBeans.get(i).setDiscountPrice("0");
            }
            // Rows without a discount kind get a quantity of at least 1 and amount = quantity ×
            // price − discount. Example with no card: price 45 and quantity 2 give "90.00". The
            // price is turned back into a string through a double, so "45" becomes "45.0".
            if (StringUtils.isEmpty(itemsBeans.get(i).getF2cDiscountType())) {
                if (Double.parseDouble(itemsBeans.get(i).getSaleQty()) == 0){
                    itemsBeans.get(i).setSaleQty("1");
                }
                double unitPrice = Double.parseDouble(StringUtils.isEmpty(itemsBeans.get(i).getUnitPrice()) ? "0.00" : itemsBeans.get(i).getUnitPrice());
                double amount = Double.parseDouble(itemsBeans.get(i).getSaleQty()) * unitPrice - Double.parseDouble(StringUtils.isEmpty(itemsBeans.get(i).getDiscountPrice()) ? "0.00" : itemsBeans.get(i).getDiscountPrice());
                itemsBeans.get(i).setUnitPrice(unitPrice + "");
                itemsBeans.get(i).setAmount(new DecimalFormat("0.00").format(amount));
            }
            // Remarks are always cleared.
            itemsBeans.get(i).setComment("");
        }
        // Rows are appended, not merged, so picking the same goods twice gives two rows.
        mOperateRepairOrderGoodsAdapter.addData(itemsBeans);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", "" + isChange);
            }
        }, 500);
        setBottomTotal();
    }

    /**
     * 根据项目和配件查询推荐项目推荐配件修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventMessage(EventIntellectRecommendProjectBean recommendEvent) {
        // EventBus calls this on the main thread. Both lists in the event must be non-null.
        List<OperateProjectIntellectListBean> project_intellect_data = recommendEvent.getProject_intellect_data();
        List<OperateProjectListBean.ItemsBean> itemsBeans = new ArrayList<>();
        for (int i = 0; i < project_intellect_data.size(); i++) {
            OperateProjectListBean.ItemsBean mItemsBean = new OperateProjectListBean.ItemsBean();
            mItemsBean.setCardDetailID(project_intellect_data.get(i).getCardDetailID());
            mItemsBean.setAmount(project_intellect_data.get(i).getAmount());
            mItemsBean.setUnitPrice(project_intellect_data.get(i).getUnitPrice());
            mItemsBean.setWorkHours(project_intellect_data.get(i).getWorkHours());
            mItemsBean.setDiscountNumber(project_intellect_data.get(i).getDiscountNumber());
            mItemsBean.setDiscountPrice(project_intellect_data.get(i).getDiscountPrice());
            // Recommended projects keep the amounts, rates and discounts they came with.
            mItemsBean.setId(project_intellect_data.get(i).getItemID());
            mItemsBean.setItemName(project_intellect_data.get(i).getItemName());
            mItemsBean.setName(project_intellect_data.get(i).getName());
            mItemsBean.setBizTag(project_intellect_data.get(i).getBizTag());
            mItemsBean.setComment("");
            mItemsBean.setItemCode(project_intellect_data.get(i).getItemCode());
            itemsBeans.add(mItemsBean);
        }
        List<OperateGoodsIntellectRecommendBean> goods_intellect_data = recommendEvent.getGoods_intellect_data();
        List<OperateSelectGoodsBean.ItemsBean> items = new ArrayList<>();
        for (int i = 0; i < goods_intellect_data.size(); i++) {
            OperateSelectGoodsBean.ItemsBean mItemsBean = new OperateSelectGoodsBean.ItemsBean();
            mItemsBean.setCardDetailID(goods_intellect_data.get(i).getCardDetailID());
            mItemsBean.setAmount(goods_intellect_data.get(i).getAmount());
            mItemsBean.setUnitPrice(goods_intellect_data.get(i).getUnitPrice());
            mItemsBean.setSaleQty(goods_intellect_data.get(i).getSaleQty());
            mItemsBean.setDiscountNumber(goods_intellect_data.get(i).getDiscountNumber());
            mItemsBean.setDiscountPrice(goods_intellect_data.get(i).getDiscountPrice());
            mItemsBean.setID(goods_intellect_data.get(i).getID());
            mItemsBean.setBrandName(goods_intellect_data.get(i).getBrandName());
            mItemsBean.setGoodsName(goods_intellect_data.get(i).getGoodsName());
            mItemsBean.setBizTag(goods_intellect_data.get(i).getBizTag());
            mItemsBean.setComment("");
            mItemsBean.setQty(goods_intellect_data.get(i).getSaleQty());
            mItemsBean.setGoodsCode(goods_intellect_data.get(i).getGoodsCode());
            mItemsBean.setErpID(goods_intellect_data.get(i).getErpID());

            items.add(mItemsBean);
        }
        // Projects and goods are appended together while isChange is paused.
        isChange = false;
        mOperateRepairOrderProjectAdapter.addData(itemsBeans);
        mOperateRepairOrderGoodsAdapter.addData(items);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange = true;
                Log.e("run2: ", "" + isChange);
            }
        }, 500);
        setBottomTotal();
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Only the builder observer is destroyed here.
        if (mOperateRepairOrderBuilderObserver != null) {
            mOperateRepairOrderBuilderObserver.destroy();
        }

    }


    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            case 32:
                // a single project was added
                OperateProjectListBean.ItemsBean itemsBean = (OperateProjectListBean.ItemsBean) notice.content;
                // Inserted at the top, and isChange is not paused.
                mOperateRepairOrderProjectAdapter.addData(0, itemsBean);

                setBottomTotal();
                break;
            case 33:
                // a single goods item was added
                OperateSelectGoodsBean.ItemsBean itemsBeanGoods = (OperateSelectGoodsBean.ItemsBean) notice.content;
                List<OperateSelectGoodsBean.ItemsBean> items = new ArrayList<>();
                items.add(itemsBeanGoods);
                // Goes through loadGoodsData, so its price and amount rules apply.
                loadGoodsData(items);
                break;
            case 23:
                // a list of goods was added
                loadGoodsData((List<OperateSelectGoodsBean.ItemsBean>) notice.content);
                break;
            case 25:
                // insurance claim objects were sent
                insuranceClaimObjects = (ArrayList<InsuranceClaimObject>) notice.content;
                break;
        }
    }


    private String getCapital(int digitCount) {
        // Place-value label by digit count: 4 gives 千, 5 gives 万, 6 gives 十万, 7 gives 百万, and
        // anything else gives an empty string. Callers use it only past three characters, and
        // their watchers cap the length at seven.
        String capital = "";
        if (digitCount == 4) {
            capital = "千";
        } else if (digitCount == 5) {
            capital = "万";
        } else if (digitCount == 6) {
            capital = "十万";
        } else if (digitCount == 7) {
            capital = "百万";
        }
        return capital;
    }

}

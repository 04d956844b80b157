/*
 * Runs the checkout of a service order. It loads the order's amounts, lets the operator split the
 * amount due across pay methods, stored-value cards, deposits, personal or unit credit and share
 * capital, and posts the result. totalTxt holds the amount to settle and differTxt what is still
 * unallocated. Most listeners that change an allocation or a discount rewrite the labels involved
 * and then call receivableBalance, and money is read back from '¥'-prefixed labels with
 * substring(1). getCacheData is started from the init-data callback because it reads fields that
 * callback sets. Submission chains save, deposit-sheet lookup, coupon offer and the success
 * screen.
 */
package com.quanovo.chejiandan.lf.ui.settlement;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.repair.OperateOrderSettleSucActivity;
import com.quanovo.chejiandan.adapters.OperateCreditUnitAdapter;
import com.quanovo.chejiandan.adapters.OperateSettleCardMoneyAdapter;
import com.quanovo.chejiandan.adapters.OperateSettleDepositAdapter;
import com.quanovo.chejiandan.adapters.OperateSettlePayMethodAdapter;
import com.quanovo.chejiandan.bean.OperateCardMoneyBean;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderSettleInitDataBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderRepairListBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderSaleListBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderWashCarListBean;
import com.quanovo.chejiandan.bean.PayIntentObject;
import com.quanovo.chejiandan.bean.SettleChooseUnitObject;
import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;
import com.quanovo.chejiandan.bean.operate.OperateSettleCouponObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.settlement.CouponNumberObject;
import com.quanovo.chejiandan.lf.bean.settlement.LeSuaObject;
import com.quanovo.chejiandan.lf.bean.settlement.SettlementCacheCardPreObject;
import com.quanovo.chejiandan.lf.bean.settlement.SettlementCacheDataDetailObject;
import com.quanovo.chejiandan.lf.bean.settlement.SettlementCacheDepositObject;
import com.quanovo.chejiandan.lf.bean.settlement.SettlementCacheObject;
import com.quanovo.chejiandan.lf.bean.settlement.SettlementCacheStayInObject;
import com.quanovo.chejiandan.lf.dialog.settlement.DepositDialog;
import com.quanovo.chejiandan.lf.dialog.settlement.SettleChooseUnitDialog;
import com.quanovo.chejiandan.lf.dialog.settlement.StoredValueCardDialog;
import com.quanovo.chejiandan.qwj.adapter.operate.OperateSettleCouponActivity;
import com.quanovo.chejiandan.qwj.dialog.BottomChooselDialog;
import com.quanovo.chejiandan.qwj.dialog.OperateSettleCouponDialog;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.pay.OperateSettlePayActivity;
import com.quanovo.chejiandan.qwj.ui.pay.PayScanActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.TimerDialogUtil;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.AmountDialog;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyBottomPopup;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SaveFinishDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结算
 */
public class MaintenanceSettlementActivity extends BaseActivity {

    /**
     * Shows whether a signature exists; switched to the signed text when the sign screen returns
     * RESULT_SIGNED.
     */
    TextView tvSign;
    LinearLayout layoutSign;
    TextView countTxt;
    RecyclerView recyclerViewCardPre;
    RecyclerView recyclerViewPayMethod;
    MyTitleBar titleBar;
    CheckBox wechatView;
    CheckBox smsView;
    /**
     * Draft restored by getCacheData from the cache JSON; its notices, text fields and coupons are
     * copied into the views there, while checkoutCache builds its own local instance when saving.
     */
    private SettlementCacheObject cacheObject;
    //定金抵扣列表集合
    private List<SettlementCacheDepositObject> depositObjects;

    /**
     * Cached card pre-pay entries; getCacheDataDetail matches each one by card money detail ID
     * against the fetched cards and copies its cached amount across.
     */
    List<SettlementCacheCardPreObject> cacheDepositObjects;

    /**
     * Cached credit entries; getCacheData splits them into the personal entry (unit ID equal to
     * the customer ID) and unit IDs, and getCacheDataDetail copies each unit's cached amount onto
     * the fetched unit.
     */
    List<SettlementCacheStayInObject> cacheStayInUnitObjects;
    TextView tvOrderAvailableIntegral;
    /**
     * 结算金额
     */
    TextView totalTxt;
    /**
     * Text is '¥' plus the integral deduction; the figure after the first character is subtracted
     * by every total calculation, so the prefix must stay a single character.
     */
    TextView etOrderIntegralMoney; // 积分抵扣金额
    EditText etOrderDiscountsMoney;//优惠

    EditText etOrderIntegral; // 抵扣积分

    /**
     * Written only by receivableBalance, as '¥' plus settlement total minus allocated sum; a
     * negative value means more has been allocated than is due.
     */
    TextView differTxt;//应收差额
    TextView timeTxt;
    TextView etCardCode;
    EditText etCardPwd;
    /**
     * Holds '¥' plus settleCardMoney(); checkoutCache strips the prefix to cache the card total.
     */
    TextView czdkPriceTxt;//储值卡抵款金额

    TextView couponCountTxt;

    TextView codeTxt;
    LinearLayout layoutPayMethodBtn;
    LinearLayout layoutCardPreBtn;
    TextView depositTxt;
    RecyclerView depositList;
    LinearLayout depositLayout;
    LinearLayout layoutCardCode;
    LinearLayout layoutCardPwd;
    TextView cacheSaveTxt;
    EditText creditPersonEdt;
    EditText capitalEdt;
    TextView payTxt;
    TextView scanPayTxt;
    ImageView creditPersonImg;
    RecyclerView creditUnitList;
    TextView detailTxt;
    LinearLayout moneyLayout;
    LinearLayout creditUnitLayout;//单位记账
    LinearLayout captitalLayout;
    TextView capitalTxt;
    EditText etOrderComment;//备注
    EditText etTheIntegral;//本单积分
    LinearLayout creditPersonLayout;
    TextView creditPersonTxt;
    TextView creditPersonDateTxt;
    TextView tvBottomSave;
    /**
     * Holds '¥' plus creditMoney(); getSumMoney and createSubmitMap read credit from this label,
     * so it must be refreshed after a credit change before receivableBalance runs.
     */
    TextView creditPriceTxt;
    EditText discountReasonEdt;//优惠原因
    LinearLayout creditLayout;
    TextView creditTxt;
    private Intent mIntent;
    private OperateRepairOrderSettleInitDataBean initDataBean;
    private BaseObserver<OperateRepairOrderSettleInitDataBean> mSettleInitDataBeanObserver;
    private BaseObserver<List<OperatePayMethodBean>> mOperatePayMethodObserver;
    private OperateSettlePayMethodAdapter mOperatePayMethodAdapter;
    private BaseObserver<Object> mOperateSubmitDataObserver;
    private String sheetId;
    /**
     * Cache-sheet ID from the intent, handed to the sign screen and the success screen;
     * queryDepositSheetId sets it to empty when the server returns no deposit sheet ID.
     */
    private String storageSheetID="";
    /**
     * Order type from the 'type' extra, 0 when absent, sent as 'type' in the submit map.
     */
    private int sheetType;
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();
    /**
     * Start position for the pay-method wheel; nothing in this class changes it from 0.
     */
    private int mPayMethodIndex = 0;
    private String cardCode;
    private String cardId;
    /**
     * amountMoney and the three discount strings below come from init data and feed orderMoney,
     * the detail popup and the cached total discount.
     */
    private String amountMoney;
    private String itemDiscountMoney;
    private String goodsDiscountMoney;
    private String cardTimeDiscountMoney;
    private String integral;

    private OperateSettleCardMoneyAdapter mSettleCardMoneyAdapter;
    /**
     * Card-time money from init data; subtracted when orderMoney is formed and added to the
     * card-time discount in the detail popup.
     */
    private String cardTimeMoney;
    /**
     * Multiplied with a money amount before setTheIntegral to get points to award, e.g. 400.00 × 1
     * = 400.00, shown as 400.
     */
    private String integralAddScale;//积分赠送比例
    /**
     * Set in getInitData as amountMoney minus item, goods and card-time discounts and card-time
     * money, e.g. 500 − 20 − 30 − 0 − 50 = 400. Each recomputation of totalTxt starts from it.
     */
    private String orderMoney;//订单金额
    /**
     * Money value per point: points entered × this value gives the integral deduction, e.g. 500 ×
     * 0.01 = 5.00.
     */
    private String integralLevel;
    /**
     * allmoney and allmoneyrate come from init data's goodsitemmoney; setTheIntegral scales the
     * award by allmoneyrate / allmoney when allmoney is positive.
     */
    private String allmoney;
    private String allmoneyrate;
    private OperateSettleDepositAdapter depositAdapter = new OperateSettleDepositAdapter();
    /**
     * Card rows shown by mSettleCardMoneyAdapter; both the card dialog and result code 521 refuse
     * a card whose ID is already here.
     */
    private ArrayList<OperateCardMoneyBean> beans = new ArrayList<>();
    /**
     * Row index last tapped in the unit list; the unit chosen afterwards replaces the entry at
     * this index.
     */
    private int creditClickPos;
    private String carId;
    /**
     * Unit credit rows; a row with ID '-1' is the empty slot showCreditDialog adds, kept until a
     * unit is picked for it.
     */
    private ArrayList<SettleChooseUnitObject> chooseUnitObjects = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private OperateCreditUnitAdapter creditUnitAdapter;
    private OperateWorkOrderRepairListBean.ItemsBean data;
    private OperateWorkOrderWashCarListBean.ItemsBean dataWash;
    private OperateWorkOrderSaleListBean.ItemsBean dataSale;
    /**
     * Credit kinds for the picker; index 0 is personal and 1 is unit, matching the switch in
     * showCreditDialog, so the order must stay.
     */
    private ArrayList<String> creditTypes = new ArrayList<>();
    LinearLayout couponLayout;
    /**
     * Selected coupon detail IDs; when non-empty, coupon money and the joined IDs are sent and
     * cached.
     */
    private ArrayList<String> checkIds = new ArrayList<>();
    /**
     * Coupon amount as a bare number without '¥', capped in places to the gap it fills. It starts
     * at '0' so the subtractions work before any coupon is chosen.
     */
    private String conponTotal="0";//优惠券金额
    /**
     * Coupon count response from getCouponData; its use number drives the 'available' label and
     * the no-coupon check.
     */
    private CouponNumberObject couponObjects;
    /**
     * The two QR collection options; positions 0 and 1 match the switch in showPopupWindow.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Set by the two payment buttons before checkIsLsPay; submitSettlement reads it to choose the
     * payChannel value sent with an auth code.
     */
    private boolean isLeshua=false;
    /**
     * From the intent; adds isFinished=1 to the requests and skips the visibility update of
     * codeTxt and payTxt in getInitData.
     */
    private boolean isSettlementAndOut=false;

    /**
     * Signature image URL; empty marks the order unsigned. Replaced by the 'url' extra when the
     * sign screen returns.
     */
    private String signPic="";
    private OperateWorkOrderRepairListBean.ItemsBean dataMaintenance;
    /**
     * IDs gathered from the cached draft in getCacheData and sent to getCacheDataDetail to fetch
     * full deposit, card and unit objects.
     */
    private ArrayList<String> depositIds=new ArrayList<>();
    private ArrayList<String> cardPreIds=new ArrayList<>();
    private ArrayList<String> stayInUnitIds=new ArrayList<>();
    /**
     * Personal credit deadline from init data; the personal credit watcher checks limits only when
     * it is blank or not before today.
     */
    private String stayInTime;
    /**
     * Personal credit limit string from init data; not to be confused with the method
     * creditMoney(), which sums the credit already allocated.
     */
    private String creditMoney;
    /**
     * Created by showCouponDialog; result code 28 pushes the coupons chosen on the coupon screen
     * into it.
     */
    private OperateSettleCouponDialog couponDialog;

    /**
     * Sets the layout before super.onCreate, then makes the status bar transparent and lets
     * content draw under it; the title bar's top margin is set to the status bar height so it sits
     * just below it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_order_settlement);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar() //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true) //设置沉浸状态栏字体的颜色
                .autoDarkModeEnable(true) //自动状态栏字体变色，必须指定状态栏颜色才可以自动变色该属性才生效
                .init();
        LinearLayout.LayoutParams titleBarParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleBarParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleBarParams);
        layoutSign.setVisibility(View.VISIBLE);
        creditTypes.add("个人");
        creditTypes.add("单位");
        list.add("微信收款码");
        list.add("支付宝收款码");
    }

    /**
     * Reads the launch extras. Which of data, dataWash, dataSale and dataMaintenance is non-null
     * shapes later behaviour: the detail popup hides project or goods rows, and the deposit dialog
     * takes its car ID from the first non-null one in the order dataMaintenance, dataSale,
     * dataWash, data.
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        sheetId = mIntent.getStringExtra("sheetId");//服务单
        storageSheetID = mIntent.getStringExtra("storageSheetID");//缓存单id
        carId = mIntent.getStringExtra("carId");
        sheetType=mIntent.getIntExtra("type",0);
        data = (OperateWorkOrderRepairListBean.ItemsBean) mIntent.getSerializableExtra("data");
        dataWash = (OperateWorkOrderWashCarListBean.ItemsBean) mIntent.getSerializableExtra("dataWash");
        dataSale = (OperateWorkOrderSaleListBean.ItemsBean) mIntent.getSerializableExtra("dataSale");
        dataMaintenance = (OperateWorkOrderRepairListBean.ItemsBean) mIntent.getSerializableExtra("dataMaintenance");
        signPic=mIntent.getStringExtra("signPic");
        isSettlementAndOut=mIntent.getBooleanExtra("isSettlementAndOut",false);
    }

    /**
     * Wires the four lists to their adapters, masks the card password, defaults the pay time to
     * now and starts the coupon count, init data and coupon clear requests. These run
     * independently, so their callbacks may arrive in any order.
     */
    @Override
    protected void initData() {
        // Points to award are written only by setTheIntegral, never typed.
        etTheIntegral.setEnabled(false);
        // 收款方式
        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        mOperatePayMethodAdapter = new OperateSettlePayMethodAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);
        // 储值抵款
        recyclerViewCardPre.setLayoutManager(new LinearLayoutManager(this));
        mSettleCardMoneyAdapter = new OperateSettleCardMoneyAdapter(R.layout.item_operate_card_money, null);
        recyclerViewCardPre.setAdapter(mSettleCardMoneyAdapter);
        //定金抵扣
        depositList.setLayoutManager(new LinearLayoutManager(this));
        depositList.setAdapter(depositAdapter);
        creditUnitList.setLayoutManager(new LinearLayoutManager(this));
        //单位记账
        creditUnitAdapter = new OperateCreditUnitAdapter(R.layout.item_operate_credit_unit, null);
        creditUnitList.setAdapter(creditUnitAdapter);
        //卡密码加密
        etCardPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // With no signature URL the label reads unsigned; otherwise the layout's text stays.
        if (StringUtils.isEmpty(signPic)){
            tvSign.setText("未签字");
        }
        timeTxt.setText(DateUtil.now());
        // Without this operate permission the pay time view is disabled and keeps the current
        // time.
        if(!CheckPermission.getOperatePermission("BB003"))
        {
            timeTxt.setEnabled(false);
        }
        getCouponData();
        getInitData();
        getCouponClear();
    }

    /**
     * Dispatches on resultCode, not requestCode, so each returning screen is told apart by its
     * result code. When a case finishes normally, receivableBalance refreshes the remainder at the
     * end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 520://单位
                SettleChooseUnitObject unitObject = (SettleChooseUnitObject) data.getSerializableExtra("unitData");
                // Unit credit result: the unit takes the smaller of the remainder and its free
                // credit. Example: total 300.00, allocated 100.00 → remainder 200.00; limit 500
                // and used 400 → free 100.00, so realMoney is 100.00.
                BigDecimal settleTotal = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP);
                BigDecimal differRealMoney = settleTotal.subtract(getSumMoney());
                BigDecimal creditMoney = new BigDecimal(StringUtils.getNullOrStringNum(unitObject.getCreditMoney()));
                BigDecimal stayInMoney = new BigDecimal(StringUtils.getNullOrStringNum(unitObject.getStayInMoney()));
                BigDecimal creditStayMoney = creditMoney.subtract(stayInMoney);
                BigDecimal creditStayRealMoney = creditStayMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                // compareTo > -1 means free credit ≥ remainder, in which case the whole remainder
                // is taken.
                if (creditStayRealMoney.compareTo(differRealMoney)>-1)
                {
                    unitObject.setRealMoney(differRealMoney.toString());
                }else
                {
                    unitObject.setRealMoney(creditStayRealMoney.toString());
                }
                // A unit already in the list is refused with a toast and the list keeps its rows.
                boolean alreadyChosen = false;
                if (chooseUnitObjects.size() > 0) {
                    for (SettleChooseUnitObject chosenUnit : chooseUnitObjects) {
                        if (chosenUnit.getID().equals(unitObject.getID())) {
                            alreadyChosen = true;
                            break;
                        }
                    }
                }
                if (!alreadyChosen) {
                    // The entry at the tapped index is removed and the chosen unit put at the same
                    // index; when removal empties the list, add makes it the only row.
                    chooseUnitObjects.remove(creditClickPos);
                    if (chooseUnitObjects.size() == 0) {
                        chooseUnitObjects.add(unitObject);
                    } else {
                        chooseUnitObjects.add(creditClickPos, unitObject);
                    }

                } else {
                    showToast("已存在该记账单位");
                }
                creditUnitAdapter.setNewData(chooseUnitObjects);
                creditPriceTxt.setText("¥" + creditMoney());
                break;
            case 521://储值抵款
                OperateCardMoneyBean cardMoneyBean = (OperateCardMoneyBean) data.getSerializableExtra("cardMoneyBeans");
                // Card result, same rule as the card dialog: realMoney = min(unallocated, balance,
                // single-use cap when set). Example: total 300, allocated 100 → 200 unallocated;
                // balance 500 with cap 150 → 150; with no cap → 200.
                BigDecimal orderMoney = new BigDecimal(totalTxt.getText().toString().substring(1)).subtract(totalMoney());
                BigDecimal cardMoney = new BigDecimal(cardMoneyBean.getMoney());
                if (StringUtils.isEmpty(cardMoneyBean.getOneMaxUseMoney())) {//无最高使用额
                    if (orderMoney.compareTo(cardMoney)>=0) {
                        cardMoneyBean.setRealMoney(cardMoney.toString());
                    } else
                        cardMoneyBean.setRealMoney(orderMoney.toString());
                } else {
                    BigDecimal maxUseMoney = new BigDecimal(StringUtils.isEmpty(cardMoneyBean.getOneMaxUseMoney()) ? "0" : cardMoneyBean.getOneMaxUseMoney());
                    if (maxUseMoney.compareTo(cardMoney)<=0) {//最高使用额<=储值卡余额
                        if (orderMoney.compareTo(maxUseMoney)>=0) {//订单金额大于等于最高使用额
                            cardMoneyBean.setRealMoney(maxUseMoney.toString());
                        } else//订单金额小于最高使用额
                            cardMoneyBean.setRealMoney(orderMoney.toString());
                    } else//最高使用额>储值卡余额
                    {
                        if (orderMoney.compareTo(cardMoney)>=0) {//订单金额大于储蓄卡余额
                            cardMoneyBean.setRealMoney(cardMoney.toString());
                        } else
                            cardMoneyBean.setRealMoney(orderMoney.toString());
                    }
                }
                // A card whose ID is already listed returns from onActivityResult at once, so
                // nothing below, including receivableBalance, runs for it.
                if (beans != null && beans.size() != 0) {
                    for (OperateCardMoneyBean bean : beans) {
                        if (bean.getID().equals(cardMoneyBean.getID())) {
                            return;
                        }
                    }
                    beans.add(cardMoneyBean);
                } else
                    beans.add(cardMoneyBean);
                beans.size();
                mSettleCardMoneyAdapter.setNewData(beans);
                czdkPriceTxt.setText("¥" + settleCardMoney());
                // Card code and password rows show while any card is listed, the code prefilled
                // from init data.
                if (mSettleCardMoneyAdapter.getData().size()>0) {
                    layoutCardPwd.setVisibility(View.VISIBLE);
                    layoutCardCode.setVisibility(View.VISIBLE);
                    etCardCode.setText(cardCode);
                }
                else {
                    layoutCardPwd.setVisibility(View.GONE);
                    layoutCardCode.setVisibility(View.GONE);
                }
                break;
            case 522://定金抵扣
                OperateDepositListObject depositItemsBean = (OperateDepositListObject) data.getSerializableExtra("depositData");
                // Deposit result: the deposit covers min(unallocated, its balance). Example: 200
                // unallocated and deposit 50 → 50; deposit 300 → 200.
                ArrayList<OperateDepositListObject> depositObjects = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
                BigDecimal unallocatedMoney = new BigDecimal(totalTxt.getText().toString().substring(1)).subtract(totalMoney());
                BigDecimal depositMoney = new BigDecimal(depositItemsBean.getMoney());
                if (unallocatedMoney.compareTo(depositMoney)>=0) {
                    depositItemsBean.setDepositMoney(depositItemsBean.getMoney());
                } else {
                    depositItemsBean.setDepositMoney(unallocatedMoney.toString());
                }
                // New deposits go to the front of the adapter's own list, which is then set again
                // as its data.
                depositObjects.add(0, depositItemsBean);
                depositAdapter.setNewData(depositObjects);
                depositTxt.setText("¥" + depositMoney());
                break;
            case MaintenanceCustomerSignActivity.RESULT_SIGNED://签字
                signPic = data.getStringExtra("url");
                tvSign.setText("已签字");
                break;
            // Result code 11 carries an auth code and amount; submitSettlement adds them to the
            // request with the channel chosen by isLeshua.
            case 11:
                String code = data.getStringExtra("code");
                String money = data.getStringExtra("money");
                submitSettlement(code,money);
                break;
            case 28://优惠券
            {
                // Coupon choices from the coupon screen are handed to couponDialog, which
                // showCouponDialog must already have created.
                Bundle bundle = data.getExtras();
                ArrayList checkObjects = (ArrayList) bundle.getSerializable("checks");
                couponDialog.setNewData(checkObjects);
            }
                break;
            case 4://优惠券
                // differ is computed before conponTotal is replaced, so it is the gap the previous
                // coupon covered plus the current remainder. Example: old coupon 0, remainder 80,
                // new coupons 100 → conponTotal is capped to 80.
                BigDecimal differ=new BigDecimal(conponTotal).add(new BigDecimal(differTxt.getText().toString().substring(1)));
                conponTotal= data.getStringExtra("total");
                checkIds = data.getStringArrayListExtra("checkIds");
                if (checkIds != null && checkIds.size() != 0) {
                    if(differ.compareTo(new BigDecimal(conponTotal))<0)
                    {
                        conponTotal= ""+differ;
                    }
                    couponCountTxt.setText("-¥" + conponTotal);
                }else
                {
                    // With no coupon chosen the label goes back to the available count.
                    couponCountTxt.setText(couponObjects.getUseNum()+"张可用");
                }
                // totalTxt is rebuilt from orderMoney; points to award are then based on what
                // remains unallocated, or 0 when nothing does.
                totalTxt.setText("¥"+getOrderMoney());
                BigDecimal newTotal = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP);
                BigDecimal differReal = newTotal.subtract(getSumMoney());
                if (differReal.compareTo(new BigDecimal("0")) > 0) {
                    setTheIntegral(differReal.multiply(new BigDecimal(integralAddScale)).toString());
                } else {
                    setTheIntegral("0.00");
                }
                break;
            default:
                break;
        }
        receivableBalance();
    }
    /**
     * Amount to settle: orderMoney minus coupon, integral deduction and the manual discount when
     * typed, floored at 0.00. Example: 400 − 50 − 5.00 − 10 = 335.00.
     */
    public String getOrderMoney()
    {
        BigDecimal settleMoney;
        if(etOrderDiscountsMoney.getText().toString().equals(""))
        {
            settleMoney=new BigDecimal(orderMoney).subtract(new BigDecimal(conponTotal)).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1)));
        }
        else
        {
            settleMoney=new BigDecimal(orderMoney).subtract(new BigDecimal(conponTotal)).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1))).subtract(new BigDecimal(etOrderDiscountsMoney.getText().toString()));
        }
        if(settleMoney.compareTo(BigDecimal.ZERO)<0)
            return "0.00";
        else
            return ""+settleMoney;
    }
    /**
     * Same as getOrderMoney without the coupon, e.g. 400 − 5.00 − 10 = 385.00; sent to the coupon
     * screen as 'money'.
     */
    public String getOrderMoneyUnDiscount()
    {
        BigDecimal settleMoney;
        if(etOrderDiscountsMoney.getText().toString().equals(""))
        {
            settleMoney = new BigDecimal(orderMoney).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1)));
        }
        else
        {
            settleMoney = new BigDecimal(orderMoney).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1))).subtract(new BigDecimal(etOrderDiscountsMoney.getText().toString()));
        }
        if(settleMoney.compareTo(BigDecimal.ZERO)<0)
            return "0.00";
        else
            return ""+settleMoney;
    }


    /**
     * Attaches all view and adapter listeners. Most money listeners store the new value, check it
     * against the amount due, write back a capped or cleared value with a toast when it is too
     * large, update their own total label and then call receivableBalance.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the sign screen with request code 0; its RESULT_SIGNED result sets
                // signPic.
                Intent intent = new Intent(MaintenanceSettlementActivity.this, MaintenanceCustomerSignActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", sheetId);
                bundle.putString("storageSheetID", storageSheetID);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        });
        //优惠劵
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps filtered out by NoDoubleClickUtils are ignored here and in the other click
                // handlers.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Without coupon info, or with zero usable coupons, the coupon screen is not
                // opened.
                if(couponObjects==null || couponObjects.getUseNum().equals("0"))
                {
                    Toast.makeText(context, "无可用优惠券", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Remainder plus current coupon is the gap before coupons; it is sent as 'differ'
                // together with the current selection in checkIds.
                BigDecimal differ=new BigDecimal(StringUtils.getNullOrStringNum(differTxt.getText().toString().substring(1)));
                BigDecimal coupon=new BigDecimal(StringUtils.getNullOrStringNum(conponTotal));
                Intent intent = new Intent(MaintenanceSettlementActivity.this, CouponListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", sheetId);
                bundle.putString("differ", coupon.add(differ).toString());
                bundle.putString("money", getOrderMoneyUnDiscount());
                bundle.putString("couponTotal", StringUtils.getNullOrStringNum(conponTotal));
                bundle.putStringArrayList("checkIds", checkIds);
                intent.putExtras(bundle);
                startActivityForResult(intent, 9);
            }
        });
        countTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the current remainder to the manual discount so the discount absorbs it,
                // e.g. discount 10 and remainder 15 give 25. Setting the text runs the discount
                // watcher.
                String money=StringUtils.isEmpty(etOrderDiscountsMoney.getText().toString())?"0":etOrderDiscountsMoney.getText().toString();
                String differ = differTxt.getText().toString().substring(1);
                BigDecimal moneyValue=new BigDecimal(differ).add(new BigDecimal(money));
                etOrderDiscountsMoney.setText(""+moneyValue);
            }
        });

        // 充值卡抵款
        layoutCardPreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Cards can be added only while the settlement total is positive.
                double settleTotal = Double.parseDouble(totalTxt.getText().toString().substring(1));
                if (settleTotal > 0) {
                    // The dialog gets the customer ID from init data and the car ID from
                    // dataMaintenance.
                    new StoredValueCardDialog(context, MaintenanceSettlementActivity.this, initDataBean.getCustomerID(),dataMaintenance.getCarID(),"储值卡", new IDialogInterface() {
                        @Override
                        public void onConfirm(Object obj, String number) {

                            OperateCardMoneyBean cardMoneyBean = (OperateCardMoneyBean) obj;

                            // Allocation = min(unallocated, balance, single-use cap when given),
                            // the same rule as result code 521.
                            BigDecimal unallocatedMoney = new BigDecimal(totalTxt.getText().toString().substring(1)).subtract(totalMoney());
                            BigDecimal cardMoney = new BigDecimal(cardMoneyBean.getMoney());
                            if (StringUtils.isEmpty(cardMoneyBean.getOneMaxUseMoney())) {//无最高使用额
                                if (unallocatedMoney.compareTo(cardMoney)>=0) {
                                    cardMoneyBean.setRealMoney(cardMoney.toString());
                                } else
                                    cardMoneyBean.setRealMoney(unallocatedMoney.toString());
                            } else {
                                BigDecimal maxUseMoney = new BigDecimal(StringUtils.isEmpty(cardMoneyBean.getOneMaxUseMoney()) ? "0" : cardMoneyBean.getOneMaxUseMoney());
                                if (maxUseMoney.compareTo(cardMoney)<=0) {//最高使用额<=储值卡余额
                                    if (unallocatedMoney.compareTo(maxUseMoney)>=0) {//订单金额大于等于最高使用额
                                        cardMoneyBean.setRealMoney(maxUseMoney.toString());
                                    } else//订单金额小于最高使用额
                                        cardMoneyBean.setRealMoney(unallocatedMoney.toString());
                                } else//最高使用额>储值卡余额
                                {
                                    if (unallocatedMoney.compareTo(cardMoney)>=0) {//订单金额大于储蓄卡余额
                                        cardMoneyBean.setRealMoney(cardMoney.toString());
                                    } else
                                        cardMoneyBean.setRealMoney(unallocatedMoney.toString());
                                }
                            }

                            // A card already in beans returns from the callback without being
                            // added again.
                            if (beans != null && beans.size() != 0) {
                                for (OperateCardMoneyBean bean : beans) {
                                    if (bean.getID().equals(cardMoneyBean.getID())) {
                                        return;
                                    }
                                }
                                beans.add(cardMoneyBean);
                            } else
                                beans.add(cardMoneyBean);
                            beans.size();
                            mSettleCardMoneyAdapter.setNewData(beans);
                            czdkPriceTxt.setText("¥" + settleCardMoney());
                            if (mSettleCardMoneyAdapter.getData().size()>0) {
                                layoutCardPwd.setVisibility(View.VISIBLE);
                                layoutCardCode.setVisibility(View.VISIBLE);
                                etCardCode.setText(cardCode);
                            }
                            else {
                                layoutCardPwd.setVisibility(View.GONE);
                                layoutCardCode.setVisibility(View.GONE);
                            }
                            receivableBalance();
                        }
                    });
                } else {
                    showToast("实收金额为0不能选择储值卡");
                }

            }
        });
        //定金抵扣
        depositLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Deposits already listed are passed to the dialog.
                ArrayList<OperateDepositListObject> listedDeposits = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
                double settleTotal = Double.parseDouble(totalTxt.getText().toString().substring(1));
                if (settleTotal > 0)
                {
                    // Car ID resolution: each later non-null order object overrides the earlier
                    // one, so dataMaintenance wins, then dataSale, dataWash, data. Example: only
                    // dataWash set → its car ID is used.
                    String carIdFromData="";
                    if(data!=null)
                        carIdFromData=data.getCarID();
                    String carIdUpToWash="";
                    if(dataWash!=null)
                        carIdUpToWash=dataWash.getCarID();
                    else
                        carIdUpToWash=carIdFromData;
                    String carIdUpToSale="";
                    if(dataSale!=null)
                        carIdUpToSale=dataSale.getCarID();
                    else
                        carIdUpToSale=carIdUpToWash;
                    String depositCarId="";
                    if(dataMaintenance!=null)
                        depositCarId=dataMaintenance.getCarID();
                    else
                        depositCarId=carIdUpToSale;
                    new DepositDialog(context, MaintenanceSettlementActivity.this, initDataBean.getCustomerID(),depositCarId,listedDeposits,"定金抵扣", new IDialogInterface() {
                        @Override
                        public void onConfirm(Object obj, String number) {
                            OperateDepositListObject bean = (OperateDepositListObject) obj;
                            ArrayList<OperateDepositListObject> depositObjects = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
                            // Deposit covers min(unallocated, its balance) and is put first, as in
                            // result code 522.
                            BigDecimal unallocatedMoney = new BigDecimal(totalTxt.getText().toString().substring(1)).subtract(totalMoney());
                            BigDecimal depositMoney = new BigDecimal(bean.getMoney());
                            if (unallocatedMoney.compareTo(depositMoney)>=0) {
                                bean.setDepositMoney(bean.getMoney());
                            } else {
                                bean.setDepositMoney(unallocatedMoney.toString());
                            }
                            depositObjects.add(0, bean);
                            depositAdapter.setNewData(depositObjects);
                            depositTxt.setText("¥" + depositMoney());
                            receivableBalance();
                        }
                    });
                } else {
                    showToast("实收金额为0不能选择定金抵扣");
                }
            }
        });
        // 收款方式
        layoutPayMethodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Pay methods are offered only while the settlement total is positive.
                double settleTotal = Double.parseDouble(totalTxt.getText().toString().substring(1));
                if (settleTotal > 0) {
                    addPayMethodData();
                } else {
                    showToast("实收金额为0不能选择收款方式");
                }

            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Deleting a pay method row removes it from the adapter data and refreshes the
                    // remainder.
                    case R.id.img_pay_method_del:
                        List<OperatePayMethodBean> data = mOperatePayMethodAdapter.getData();
                        data.remove(position);
                        mOperatePayMethodAdapter.setNewData(data);
                        receivableBalance();
                        break;
                    default:
                        break;
                }
            }
        });
        //积分
        etOrderIntegral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Rebuilds the total from the points typed: deduction = integralLevel × points,
                // capped at the points available. Example: level 0.01, 500 points,
                // orderMoneySubDiscounts 300 → deduction 5.00, total 295.00.
                BigDecimal integralDeduction = new BigDecimal(0);
                if (!etOrderIntegral.getText().toString().equals("")) {
                    // Points typed are compared as integers against the available integral.
                    if (Integer.valueOf(etOrderIntegral.getText().toString()) <= Integer.valueOf(integral)) {
                        integralDeduction = new BigDecimal(integralLevel).multiply(new BigDecimal(etOrderIntegral.getText().toString()));

                    } else {
                        // setText inside afterTextChanged runs this watcher again with the capped
                        // value before the code below continues.
                        etOrderIntegral.setText(integral);
                        integralDeduction = new BigDecimal(integralLevel).multiply(new BigDecimal(integral));
                        showToast("剩余积分不足");
                    }
                    // A deduction larger than the amount after discounts clears the points and
                    // restores the total without integral.
                    if (orderMoneySubDiscounts().compareTo(integralDeduction)<0) {
                        etOrderIntegral.setText("");
                        totalTxt.setText("¥" + orderMoneySubDiscounts());
                        setTheIntegral(orderMoneySubDiscounts().multiply(new BigDecimal(integralAddScale)).toString());
                        showToast("抵扣金额不可大于结算金额");
                        return;
                    }else if (orderMoneySubDiscounts().compareTo(integralDeduction)==0) {
                        // An exact match brings the total to zero and awards no points.
                        totalTxt.setText("¥0.00");
                        setTheIntegral("0.00");
                    } else {
                        totalTxt.setText("¥" + orderMoneySubDiscounts().subtract(integralDeduction));
                        setTheIntegral(orderMoneySubDiscounts().subtract(integralDeduction).multiply(new BigDecimal(integralAddScale)).toString());

                    }
                    etOrderIntegralMoney.setText("¥" + integralDeduction);

                } else {
                    // Empty input means no deduction.
                    etOrderIntegralMoney.setText("¥0.00");
                    totalTxt.setText("¥" + orderMoneySubDiscounts().toString());
                    setTheIntegral(orderMoneySubDiscounts().multiply(new BigDecimal(integralAddScale)).toString());
                }
                receivableBalance();
            }
        });
        //系统优惠金额
        etOrderDiscountsMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the total from the manual discount. discountPercent is the user's
                // allowance in percent, receivable is the amount after integral and coupon, and
                // actual is what is left of it after allocations.
                BigDecimal discountPercent = new BigDecimal(initDataBean.getUserDiscountsSheet());//用户优惠额度

                BigDecimal receivable=orderMoneySubIntegral();
                BigDecimal actual=receivable.subtract(getSumMoney());
                // Below 100 percent the cap is receivable × percent / 100, the division kept at 4
                // places with rounding mode 4 (half up), e.g. receivable 400 and 10 → 40.00. At
                // 100 or more the cap is the whole receivable.
                BigDecimal discountCap = discountPercent.compareTo(new BigDecimal(100))<0 ? receivable.divide(new BigDecimal(100), 4, 4).multiply(discountPercent).setScale(2, BigDecimal.ROUND_HALF_UP) : receivable;
                if (!etOrderDiscountsMoney.getText().toString().equals("")) {
                    BigDecimal value = new BigDecimal(etOrderDiscountsMoney.getText().toString());
                    // Above the cap, or above receivable, the discount is cleared and the total
                    // reset to receivable.
                    if (discountCap.compareTo(value)<0) {//优惠金额超过用户优惠额度
                        etOrderDiscountsMoney.setText("");
                        totalTxt.setText("¥" + receivable);
                        setTheIntegral(receivable.multiply(new BigDecimal(integralAddScale)).toString());
                        showToast("优惠金额不可大于应收的" + initDataBean.getUserDiscountsSheet() + "%");
                    } else if(receivable.compareTo(value)<0)
                    {
                        etOrderDiscountsMoney.setText("");
                        totalTxt.setText("¥" + receivable);
                        setTheIntegral(receivable.multiply(new BigDecimal(integralAddScale)).toString());
                        showToast("优惠金额不可大于结算金额");
                    }
                    else {
                        // A discount larger than what is still unallocated is cut to that amount,
                        // e.g. actual 20 and value 30 → text 20, which runs this watcher again.
                        if (actual.compareTo(value)<0) {//应收差额<优惠金额
                            etOrderDiscountsMoney.setText("" + actual);
                            setTheIntegral(receivable.multiply(new BigDecimal(integralAddScale)).toString());
                            showToast("优惠金额不可大于应收差额");
                        }else
                        {
                            // Otherwise total = receivable − discount, e.g. 400 − 30 = 370.
                            totalTxt.setText("¥" + receivable.subtract(value));
                            setTheIntegral(receivable.subtract(value).multiply(new BigDecimal(integralAddScale)).toString());
                        }
                    }
                } else {
                    totalTxt.setText("¥" + receivable.toString());
                    setTheIntegral(receivable.multiply(new BigDecimal(integralAddScale)).toString());
                }
                receivableBalance();
            }
        });
        //储值卡抵款
        mSettleCardMoneyAdapter.setCardMoneyChanged(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int layoutPosition, Object value) {
                showAmountDialog(layoutPosition, value.toString());
            }

            @Override
            public void onItemClick(int layoutPosition) {

                czdkPriceTxt.setText("¥" + settleCardMoney());
                layoutCardPwd.setVisibility(View.GONE);
                layoutCardCode.setVisibility(View.GONE);
            }
        });
        //定金抵扣
        depositAdapter.setCardMoneyChanged(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int layoutPosition, Object value) {
                // Deposit amount edit: when the total does not exceed the deposit balance, the
                // entry is cleared if allocations would exceed the total; otherwise an entry above
                // the balance is reset to the balance.
                new AmountDialog(context, value.toString(), 1).setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String s) {
                        OperateDepositListObject bean = depositAdapter.getItem(layoutPosition);
                        bean.setDepositMoney(s);
                        BigDecimal orderMoney = new BigDecimal(totalTxt.getText().toString().substring(1));
                        BigDecimal cardMoney = new BigDecimal(bean.getMoney());
                        if (orderMoney.compareTo(cardMoney)<=0) {
                            if (new BigDecimal(totalTxt.getText().toString().substring(1)).compareTo(totalMoney())<0) {
                                showToast("定金抵扣金额不能大于实收金额");
                                bean.setDepositMoney("");
                            }
                        } else if (cardMoney.compareTo(new BigDecimal(s))<0) {
                            showToast("定金抵扣金额不能大于余额");
                            bean.setDepositMoney(bean.getMoney());
                        }

                        depositAdapter.notifyItemChanged(layoutPosition);
                        depositTxt.setText("¥" + depositMoney());
                        receivableBalance();
                    }
                });
            }

            @Override
            public void onItemClick(int position) {

                depositTxt.setText("¥" + depositMoney());
                receivableBalance();
            }
        });
        mOperatePayMethodAdapter.setPayMoneyChanged(new OperateSettlePayMethodAdapter.PayMoneyInterface() {
            @Override
            public void position(int position, String str) {
                // The new payment is stored first so totalMoney() includes it; if allocations then
                // exceed the total the entry is cleared and the list redrawn.
                mOperatePayMethodAdapter.getData().get(position).setPayMoney(str);
                BigDecimal totalMoney = totalMoney();
                if (new BigDecimal(totalTxt.getText().toString().substring(1)).compareTo(totalMoney)<0) {
                    showToast("输入总金额不能大于实收金额");
                    mOperatePayMethodAdapter.getData().get(position).setPayMoney("");
                    try {
                        mOperatePayMethodAdapter.setNewData(mOperatePayMethodAdapter.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                receivableBalance();
            }
        });
        //股本输入
        capitalEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Share capital entry: when the total fits within the remaining capital, the entry
                // is cleared if allocations exceed the total; otherwise an entry above the
                // remaining capital is set to it. Example: capital 100, total 300, entry 150 →
                // 100.
                if (!StringUtils.isEmpty(capitalEdt.getText().toString())) {
                    BigDecimal capital = new BigDecimal(initDataBean.getpRemaindMoney());
                    BigDecimal enterCapital = new BigDecimal(capitalEdt.getText().toString());
                    BigDecimal order = new BigDecimal(totalTxt.getText().toString().substring(1));
                    if (order.compareTo(capital)<=0) {
                        if (order.compareTo(totalMoney())<0) {
                            capitalEdt.setText("");
                            showToast("输入总金额不可大于结算金额");
                        }
                    } else if (capital.compareTo(enterCapital)<0) {
                        capitalEdt.setText("" + capital);
                        showToast("输入金额不可大于剩余股本金额");
                    }
                }
                receivableBalance();
            }
        });
        //记账
        creditTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                double settleTotal = Double.parseDouble(totalTxt.getText().toString().substring(1));
                if (settleTotal > 0)
                    showCreditDialog();
                else
                    showToast("实收金额为0不能选择记账方式");
            }
        });
        //记账个人
        creditPersonImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Removing personal credit hides its row, so creditMoney() and createSubmitMap
                // stop counting it.
                creditPersonLayout.setVisibility(View.GONE);
                creditPriceTxt.setText("¥" + creditMoney());
                receivableBalance();
            }
        });
        creditPersonEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Personal credit entry, checked against the limit in the creditMoney field. When
                // the total fits within the limit, the entry is cleared if allocations exceed the
                // total; otherwise an entry over the limit is set to it, e.g. limit 200, total
                // 300, entry 250 → 200. A blank or non-numeric limit clears the entry.
                if (!StringUtils.isEmpty(creditPersonEdt.getText().toString())) {
                    // MaintenanceSettlementActivity.this.creditMoney is the available credit limit
                    // from init data.
                    BigDecimal enteredCredit = new BigDecimal(creditPersonEdt.getText().toString());
                    BigDecimal order = new BigDecimal(totalTxt.getText().toString().substring(1));
                    // With a deadline set, the checks run only if it is today or later; a deadline
                    // in the past leaves the entry as typed.
                    if (!StrUtil.isBlank(stayInTime)) {
                        // Today's date formatted and parsed again is midnight today, so a deadline
                        // falling on today still passes.
                        if ((DateUtil.parse(MaintenanceSettlementActivity.this.stayInTime).compareTo(DateUtil.parse(DateUtil.format(new Date(), "yyyy-MM-dd"))) >= 0)) {
                            if (!StrUtil.isBlank(MaintenanceSettlementActivity.this.creditMoney) && NumberUtil.isNumber(MaintenanceSettlementActivity.this.creditMoney)) {
                                if (order.compareTo(new BigDecimal(MaintenanceSettlementActivity.this.creditMoney))<=0) {
                                    if (order.compareTo(totalMoney())<0) {
                                        creditPersonEdt.setText("");
                                        showToast("输入总金额不可大于结算金额");
                                    }
                                } else if (new BigDecimal(MaintenanceSettlementActivity.this.creditMoney).compareTo(enteredCredit)<0) {
                                    creditPersonEdt.setText("" + MaintenanceSettlementActivity.this.creditMoney);
                                    showToast("输入金额不可大于可用额度");
                                }
                            } else {
                                creditPersonEdt.setText("");
                                showToast("可用额度为空，无法记账");
                            }
                        }
                    } else {
                        if (!StrUtil.isBlank(MaintenanceSettlementActivity.this.creditMoney) && NumberUtil.isNumber(MaintenanceSettlementActivity.this.creditMoney)) {
                            if (order.compareTo(new BigDecimal(MaintenanceSettlementActivity.this.creditMoney))<=0) {
                                if (order.compareTo(totalMoney())<0) {
                                    creditPersonEdt.setText("");
                                    showToast("输入总金额不可大于结算金额");
                                }
                            } else if (new BigDecimal(MaintenanceSettlementActivity.this.creditMoney).compareTo(enteredCredit)<0) {
                                creditPersonEdt.setText("" + MaintenanceSettlementActivity.this.creditMoney);
                                showToast("输入金额不可大于可用额度");
                            }
                        } else {
                            creditPersonEdt.setText("");
                            showToast("可用额度为空，无法记账");
                        }
                    }

                }
                // The credit label and remainder are refreshed whatever the outcome above.
                creditPriceTxt.setText("¥" + creditMoney());
                receivableBalance();
            }
        });
        //单位
        creditUnitAdapter.setCardMoneyChanged(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int layoutPosition, Object value) {
                // An amount can be typed only after a unit has been chosen for the row.
                if (StringUtils.isEmpty(creditUnitAdapter.getData().get(layoutPosition).getUnitName())) {
                    showToast("请先选择记账单位");
                    return;
                }
                showCreditAmountDialog(layoutPosition, value.toString());
            }

            @Override
            public void onItemClick(int position) {
                creditClickPos = position;
                // Position -1 only refreshes the credit total; any other position opens the unit
                // picker for that row, with the same allocation and placement rules as result code
                // 520.
                if (position == -1) {
                    creditPriceTxt.setText("¥" + creditMoney());
                } else {
                    new SettleChooseUnitDialog(context, MaintenanceSettlementActivity.this, "选择单位", new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String paymeny) {
                            SettleChooseUnitObject unitObject = (SettleChooseUnitObject) object;
                            BigDecimal settleTotal = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP);
                            BigDecimal differRealMoney = settleTotal.subtract(getSumMoney());
                            BigDecimal creditMoney = new BigDecimal(StringUtils.getNullOrStringNum(unitObject.getCreditMoney()));
                            BigDecimal stayInMoney = new BigDecimal(StringUtils.getNullOrStringNum(unitObject.getStayInMoney()));
                            BigDecimal creditStayMoney = creditMoney.subtract(stayInMoney);
                            BigDecimal creditStayRealMoney = creditStayMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
                            if (creditStayRealMoney.compareTo(differRealMoney)>-1)
                            {
                                unitObject.setRealMoney(differRealMoney.toString());
                            }else
                            {
                                unitObject.setRealMoney(creditStayRealMoney.toString());
                            }
                            boolean alreadyChosen = false;
                            if (chooseUnitObjects.size() > 0) {
                                for (SettleChooseUnitObject bean : chooseUnitObjects) {
                                    if (bean.getID().equals(unitObject.getID())) {
                                        alreadyChosen = true;
                                        break;
                                    }
                                }
                            }
                            if (!alreadyChosen) {
                                chooseUnitObjects.remove(creditClickPos);
                                if (chooseUnitObjects.size() == 0) {
                                    chooseUnitObjects.add(unitObject);
                                } else {
                                    chooseUnitObjects.add(creditClickPos, unitObject);
                                }

                            } else {
                                showToast("已存在该记账单位");
                            }
                            creditUnitAdapter.setNewData(chooseUnitObjects);
                            creditPriceTxt.setText("¥" + creditMoney());
                            receivableBalance();
                        }
                    });
                }
            }
        });
        //通联收款
        codeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // QR collection opens only while something is unallocated, and for exactly the
                // remainder, e.g. total 300, allocated 250 → 50.00.
                BigDecimal settleTotal = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP);
                if (getSumMoney().compareTo(settleTotal)<0) {
                    showPopupWindow("" + settleTotal.subtract(getSumMoney()));
                } else
                    Toast.makeText(context, "收款金额必须大于0", Toast.LENGTH_SHORT).show();

            }
        });
        payTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                BigDecimal settleTotal = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP);

                // Card payment starts only while something is unallocated; the map sent to
                // checkIsLsPay carries the total, discount, integral and coupon money, the order
                // ID and this button's channel.
                if (getSumMoney().compareTo(settleTotal)<0) {
                    isLeshua=false;
                    Map<String, Object> map = new HashMap<>();
                    if(isSettlementAndOut)
                    {
                        // isFinished=1 goes with settle-and-leave mode here as in every request
                        // built in this class.
                        map.put("isFinished", "1");
                    }
                    map.put("checkoutMoney", totalTxt.getText().toString().substring(1));
                    if (etOrderDiscountsMoney.getText().toString().equals(""))
                        map.put("discountMoney", 0);
                    else
                        map.put("discountMoney", etOrderDiscountsMoney.getText().toString());
                    map.put("integralMoney", etOrderIntegralMoney.getText().toString().substring(1));
                    if (checkIds.size() > 0)
                        map.put("couponMoney", conponTotal);
                    map.put("bizID", sheetId);
                    map.put("payChannel", "allinpay");
                    map.put("discountDescription", discountReasonEdt.getText().toString());

                    checkIsLsPay(map,settleTotal);
                } else
                    Toast.makeText(context, "收款金额必须大于0", Toast.LENGTH_SHORT).show();
            }
        });
        scanPayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                BigDecimal settleTotal = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP);
                if (getSumMoney().compareTo(settleTotal)<0) {
                    // Same as payTxt with the other channel; isLeshua = true makes a later
                    // auth-code submission use that channel too.
                    isLeshua=true;
                    Map<String, Object> map = new HashMap<>();
                    if(isSettlementAndOut)
                    {
                        map.put("isFinished", "1");
                    }
                    map.put("checkoutMoney", totalTxt.getText().toString().substring(1));
                    if (etOrderDiscountsMoney.getText().toString().equals(""))
                        map.put("discountMoney", 0);
                    else
                        map.put("discountMoney", etOrderDiscountsMoney.getText().toString());
                    map.put("integralMoney", etOrderIntegralMoney.getText().toString().substring(1));
                    if (checkIds.size() > 0)
                        map.put("couponMoney", conponTotal);
                    map.put("bizID", sheetId);
                    map.put("payChannel", "leshua");
                    map.put("discountDescription", discountReasonEdt.getText().toString());

                    checkIsLsPay(map,settleTotal);
                } else
                    Toast.makeText(context, "收款金额必须大于0", Toast.LENGTH_SHORT).show();
            }
        });

        tvBottomSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Saving needs allocations to match the total exactly; compareTo ignores scale, so
                // 300 and 300.00 match.
                BigDecimal settleTotal = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP);
                if (getSumMoney().compareTo(settleTotal)!=0) {
                    showToast("应收差额不为0，无法继续，请您核对后再试 ");
                    return;
                }
                submitSettlement("","");
            }
        });
        detailTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBottomPopup();
            }
        });
        cacheSaveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the current state as a draft without settling.
                checkoutCache();

            }
        });
        timeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the operator pick the pay time down to seconds, written into timeTxt.
                TimerDialogUtil.showDateAccurateSecondsNow(context, timeTxt);
            }
        });
    }

    /**
     * 底部弹出
     */
    private void setBottomPopup() {
        // Dims the window to 0.5 alpha and shows a 400dp-high popup with the amount breakdown,
        // centred horizontally on moneyLayout with its bottom at moneyLayout's top; dismissing
        // restores full alpha.
        CommonUtils.bgAlpha(this, 0.5f); //设置屏幕透明度
        View popupView = View.inflate(this, R.layout.popup_operate_order_settle, null);
        int height = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        mPopupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, height);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(popupView);
        // measure(0, 0) asks for unspecified size so the natural width and height are known before
        // showing. Example: moneyLayout at x 0, width 1080, popup width 1080 → x = 0 + 540 − 540 =
        // 0.
        popupView.measure(0, 0);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        int[] location = new int[2];
        moneyLayout.getLocationOnScreen(location);
        mPopupWindow.showAtLocation(moneyLayout, Gravity.NO_GRAVITY, location[0] + moneyLayout.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.bgAlpha(MaintenanceSettlementActivity.this, 1.0f); //设置屏幕透明度
            }
        });
    }

    /**
     * Fills the breakdown: card line = card-time discount + card-time money; total discount = item
     * + goods + integral + manual + coupon, e.g. 20 + 30 + 5 + 10 + 50 = 115. The project row is
     * hidden for sale orders and the goods row for wash orders.
     */
    private void setBottomDetails(View popupView) {
        TextView tvTotal = popupView.findViewById(R.id.txt_total);
        tvTotal.setText("¥"+amountMoney);
        TextView tvCard = popupView.findViewById(R.id.txt_card);
        tvCard.setText("¥" + (new BigDecimal(cardTimeDiscountMoney).add(new BigDecimal(cardTimeMoney))));
        TextView tvDiscountTotal = popupView.findViewById(R.id.txt_discount_total);
        String money=StringUtils.isEmpty(etOrderDiscountsMoney.getText().toString())?"0":etOrderDiscountsMoney.getText().toString();
        tvDiscountTotal.setText("¥" + (new BigDecimal(itemDiscountMoney).add(new BigDecimal(goodsDiscountMoney))
                .add(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1))).add(new BigDecimal(money)).add(new BigDecimal(conponTotal))));
        LinearLayout layoutProject = popupView.findViewById(R.id.layout_project);
        layoutProject.setVisibility((dataSale!=null)?View.GONE:View.VISIBLE);
        TextView txtProject = popupView.findViewById(R.id.txt_project);
        txtProject.setText("¥" + itemDiscountMoney);
        LinearLayout layoutGood = popupView.findViewById(R.id.layout_good);
        layoutGood.setVisibility((dataWash==null)?View.VISIBLE:View.GONE);
        TextView txtGood = popupView.findViewById(R.id.txt_good);
        txtGood.setText("¥" + goodsDiscountMoney);
        TextView txtIntergral = popupView.findViewById(R.id.txt_intergral);
        txtIntergral.setText(etOrderIntegralMoney.getText().toString());
        TextView txtCoupon = popupView.findViewById(R.id.txt_coupon);
        txtCoupon.setText("¥" + conponTotal);
        TextView txtDiscount = popupView.findViewById(R.id.txt_discount);
        txtDiscount.setText("¥" + money);
        TextView txtReceive = popupView.findViewById(R.id.txt_receive);
        txtReceive.setText(totalTxt.getText().toString());
        TextView txtDiffer = popupView.findViewById(R.id.txt_differ);
        txtDiffer.setText(differTxt.getText().toString());

    }

    /**
     * Sums the real amounts on card rows, skipping null or empty ones.
     */
    private BigDecimal getCardMoneySumMoney() {
        BigDecimal cardMoneySum = new BigDecimal(0);
        for (OperateCardMoneyBean bean : mSettleCardMoneyAdapter.getData()) {
            if (bean.getRealMoney() != null && !bean.getRealMoney().equals(""))
                cardMoneySum = cardMoneySum.add(new BigDecimal(bean.getRealMoney()));
        }
        return cardMoneySum;
    }

    private BigDecimal getPayMethodSumMoney() {
        BigDecimal payMethodSum = new BigDecimal(0);
        for (OperatePayMethodBean bean : mOperatePayMethodAdapter.getData()) {
            if (bean.getPayMoney() != null && !bean.getPayMoney().equals(""))
                payMethodSum = payMethodSum.add(new BigDecimal(bean.getPayMoney()));
        }
        return payMethodSum;
    }

    /**
     * Allocated sum: cards, pay methods, deposits and the credit label, rounded to 2 places, plus
     * capital when its row is visible and filled. receivableBalance and the payment buttons
     * compare it with the total.
     */
    public BigDecimal getSumMoney()
    {
        BigDecimal sumMoney = new BigDecimal(0).add(getCardMoneySumMoney()).add(getPayMethodSumMoney())
                .add(depositMoney()).add(new BigDecimal(creditPriceTxt.getText().toString().substring(1))).setScale(2, RoundingMode.HALF_UP);
        // Single & evaluates both sides; with these side-effect-free checks the result equals &&.
        if (captitalLayout.getVisibility() == View.VISIBLE & !StringUtils.isEmpty(capitalEdt.getText().toString())) {
            BigDecimal capitalMoney = new BigDecimal(capitalEdt.getText().toString());
            sumMoney = sumMoney.add(capitalMoney);
        }
        return sumMoney;
    }
    /**
     * Offers the two QR collection options for the given amount. The whole submit map is stored as
     * JSON in the PayIntentObject's param info, and the order objects and sheet ID travel with it
     * to OperateSettlePayActivity.
     */
    public void showPopupWindow(String money) {//微信支付宝
        MyBottomPopup myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        PayIntentObject object = new PayIntentObject();
        object.setBizID(sheetId);
        object.setAmount(money);
        Map mapQuery = createSubmitMap();
        object.setParamInfo(new Gson().toJson(mapQuery));
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (position) {
                    case 0:
                        object.setPayType("微信");
                        break;
                    case 1:
                        object.setPayType("支付宝");
                        break;
                }
                myBottomPopup.dismissPop();
                Intent intent = new Intent(MaintenanceSettlementActivity.this, OperateSettlePayActivity.class);
                intent.putExtra("data",data);
                intent.putExtra("dataWash",dataWash);
                intent.putExtra("dataSale",dataSale);
                intent.putExtra("dataMaintenance",dataMaintenance);
                intent.putExtra("id",sheetId);
                intent.putExtra("pay", object);
                intent.putExtra("sheetId",sheetId);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the settlement request from the current views and adapters. Lists go as JSON strings:
     * pay details, card pre-pay details, deposits and credit entries. Pay and card rows without an
     * amount are left out, and so are unit rows lacking an amount or deadline.
     */
    private Map createSubmitMap() {
        Map<String, Object> mapQuery = new HashMap<>();
        if(isSettlementAndOut)
        {
            mapQuery.put("isFinished", "1");
        }
        mapQuery.put("wxNotice", wechatView.isChecked()?"1":"0");
        mapQuery.put("smsNotice", smsView.isChecked()?"1":"0");
        mapQuery.put("payTime", timeTxt.getText().toString().trim());
        mapQuery.put("sheetID", sheetId);
        mapQuery.put("bizID", sheetId);
        mapQuery.put("type", sheetType);
        mapQuery.put("integralMoney", etOrderIntegralMoney.getText().toString().substring(1));
        if (etOrderIntegral.getText().toString().equals(""))
            mapQuery.put("integralConsume", 0);
        else
            mapQuery.put("integralConsume", etOrderIntegral.getText().toString());
        mapQuery.put("integral", etTheIntegral.getText().toString());
        mapQuery.put("cardID", cardId);
        mapQuery.put("comment", etOrderComment.getText().toString());
        if (checkIds.size() > 0) {
            mapQuery.put("couponMoney", conponTotal);
            mapQuery.put("couponCustomerDetailID",CommonUtils.listToString(checkIds));
        }
        BigDecimal payMethodSumMoney = new BigDecimal(0);
        List<Map<String, String>> payMethodList = new ArrayList<>();
        if (mOperatePayMethodAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperatePayMethodAdapter.getData().size(); i++) {
                Map<String, String> map = new HashMap<>();
                // Pay rows with null, empty or 0.00 amounts are not sent.
                if (mOperatePayMethodAdapter.getData().get(i).getPayMoney() != null && !mOperatePayMethodAdapter.getData().get(i).getPayMoney().equals("0.00") && !mOperatePayMethodAdapter.getData().get(i).getPayMoney().equals("")) {
                    String payMoney = mOperatePayMethodAdapter.getData().get(i).getPayMoney().toString();
                    payMethodSumMoney = payMethodSumMoney.add(new BigDecimal(payMoney));
                    map.put("payMoney", payMoney);
                    map.put("payMethod", mOperatePayMethodAdapter.getData().get(i).getPayName());
                    payMethodList.add(map);
                }
            }
            payMethodSumMoney.setScale(2, RoundingMode.HALF_UP);
        }

        mapQuery.put("payDetailList", new Gson().toJson(payMethodList));

        // 储值卡抵款
        List<Map<String, String>> cardPreList = new ArrayList<>();
        BigDecimal cardPremoney = new BigDecimal(0);
        if (mSettleCardMoneyAdapter.getData().size() > 0) {
            for (int i = 0; i < mSettleCardMoneyAdapter.getData().size(); i++) {
                Map<String, String> map = new HashMap<>();
                if (mSettleCardMoneyAdapter.getData().get(i).getRealMoney() != null && !mSettleCardMoneyAdapter.getData().get(i).getRealMoney().equals("") && !mSettleCardMoneyAdapter.getData().get(i).getRealMoney().equals("0.00")) {
                    cardPremoney = cardPremoney.add(new BigDecimal(mSettleCardMoneyAdapter.getData().get(i).getRealMoney()));
                    map.put("cardMoney", mSettleCardMoneyAdapter.getData().get(i).getRealMoney());//实抵
                    map.put("cardMoneyDetailID", mSettleCardMoneyAdapter.getData().get(i).getID());
                    cardPreList.add(map);
                }
            }
            cardPremoney.setScale(2, RoundingMode.HALF_UP);
        }
        mapQuery.put("cardPrePayDetailList", new Gson().toJson(cardPreList));
        // stayInMoney is the credit total read from its label.
        mapQuery.put("stayInMoney", creditPriceTxt.getText().toString().substring(1));
        //定金抵扣
        ArrayList<OperateDepositListObject> checkDepositObjects = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
        if (checkDepositObjects.size() > 0) {
            for(OperateDepositListObject object:checkDepositObjects)
            {
                // Each deposit's ID is copied into depositID on the adapter's own objects before
                // serialization.
                object.setDepositID(object.getId());
            }
            mapQuery.put("depositList", new Gson().toJson(checkDepositObjects));
            mapQuery.put("depositSum",  depositTxt.getText().toString().substring(1));
        }
        //记账
        List<Map<String, String>> stayInList = new ArrayList<>();
        // The personal entry uses the customer ID as its unit ID; getCacheData recognises the
        // personal entry by that ID when a draft is restored.
        if ((creditPersonLayout.getVisibility() == View.VISIBLE) & !StringUtils.isEmpty(creditPersonEdt.getText().toString())) {
            Map<String, String> map = new HashMap<>();
            map.put("stayInMoney", StringUtils.isEmpty(creditPersonEdt.getText().toString()) ? "0" : creditPersonEdt.getText().toString());
            map.put("stayInUnitId", initDataBean.getCustomerID());
            stayInList.add(map);
        }
        if (creditUnitLayout.getVisibility() == View.VISIBLE && creditUnitAdapter.getData().size() > 0) {
            for (int i = 0; i < creditUnitAdapter.getData().size(); i++) {
                Map<String, String> map = new HashMap<>();
                // Unit rows are sent only with both an amount and a deadline.
                if (!StringUtils.isEmpty(creditUnitAdapter.getData().get(i).getRealMoney()) && !StringUtils.isEmpty(creditUnitAdapter.getData().get(i).getStayInTime())) {
                    map.put("stayInMoney", creditUnitAdapter.getData().get(i).getRealMoney());
                    map.put("stayInUnitId", creditUnitAdapter.getData().get(i).getID());
                    stayInList.add(map);

                }
            }
        }
        mapQuery.put("stayInList", new Gson().toJson(stayInList));
        if (captitalLayout.getVisibility() == View.VISIBLE & !StringUtils.isEmpty(capitalEdt.getText().toString())) {
            mapQuery.put("pMoney", capitalEdt.getText().toString());
        }
        mapQuery.put("checkoutMoney", totalTxt.getText().toString().substring(1));
        mapQuery.put("discountDescription", discountReasonEdt.getText().toString());
        mapQuery.put("integralDeductionScale", integralLevel);
        mapQuery.put("integralAddScale", integralAddScale);
        if (etOrderDiscountsMoney.getText().toString().equals(""))
            mapQuery.put("discountMoney", 0);
        else
            mapQuery.put("discountMoney", etOrderDiscountsMoney.getText().toString());
        return mapQuery;

    }

    /**
     * Without an auth code the settlement is sent directly, or after a confirmation dialog when
     * some amount is on credit. With one, the amount, code and channel are added first.
     */
    private void submitSettlement(String code,String money) {
        Map<String, Object> mapQuery =createSubmitMap();

        if (StringUtils.isEmpty(code)) {
            BigDecimal creditMoney = new BigDecimal(creditPriceTxt.getText().toString().substring(1));
            if (creditMoney.compareTo(BigDecimal.ZERO)!=0) {
                setSaveDialog("记账金额为" + creditMoney + "，是否确认收款", mapQuery);
            } else {
                submitData(mapQuery);
            }
        } else {
            if(isLeshua)
            {
                mapQuery.put("authMoney", money);
                mapQuery.put("authCode", code);
                mapQuery.put("payChannel", "leshua");
            }else
            {
                mapQuery.put("authMoney", money);
                mapQuery.put("authCode", code);
                mapQuery.put("payChannel", "allinpay");
            }
            submitData(mapQuery);
        }


    }

    /**
     * Unit credit amount edit. Free credit = limit − used when positive, else 0. When the total
     * fits within free credit the entry is cleared if allocations exceed the total; otherwise an
     * entry above free credit is capped, e.g. limit 500, used 400, total 300, entry 150 → 100. The
     * '-1' row is not checked.
     */
    private void showCreditAmountDialog(final int layoutPosition, String money) {
        new AmountDialog(this, money, 1).setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String s) {
                SettleChooseUnitObject bean = creditUnitAdapter.getData().get(layoutPosition);
                bean.setRealMoney(s);
                if (!StringUtils.isEmpty(bean.getRealMoney()) & !bean.getID().equals("-1")) {
                    BigDecimal enteredMoney = new BigDecimal(bean.getRealMoney());
                    BigDecimal unusedCredit = new BigDecimal(0);
                    bean.getStayInTime();
                    if ((!StringUtils.isEmpty(bean.getCreditMoney()) ? Double.parseDouble(bean.getCreditMoney()) : 0) - (!StringUtils.isEmpty(bean.getStayInMoney()) ? Double.parseDouble(bean.getStayInMoney()) : 0) > 0) {
                        unusedCredit = new BigDecimal((!StringUtils.isEmpty(bean.getCreditMoney()) ? bean.getCreditMoney() : "0")).subtract(new BigDecimal((!StringUtils.isEmpty(bean.getStayInMoney()) ? bean.getStayInMoney() : "0")));
                    }
                    if (new BigDecimal(totalTxt.getText().toString().substring(1)).compareTo(unusedCredit)<=0) {
                        if (new BigDecimal(totalTxt.getText().toString().substring(1)).compareTo(totalMoney())<0) {
                            creditUnitAdapter.getData().get(layoutPosition).setRealMoney("");
                            showToast("输入总金额不可大于结算金额");
                        }
                    } else if (unusedCredit.compareTo(enteredMoney)<0) {
                        creditUnitAdapter.getData().get(layoutPosition).setRealMoney("" + unusedCredit);
                        showToast("输入金额不可大于可用额度");
                    }
                }
                creditUnitAdapter.notifyItemChanged(layoutPosition);
                creditPriceTxt.setText("¥" + creditMoney());
                receivableBalance();
            }
        });

    }

    private void receivableBalance() {
        // Remainder = total rounded to 2 places − getSumMoney(), e.g. 300.00 − 250.00 = 50.00.
        BigDecimal differRealMoneys = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP).subtract(getSumMoney());
        differTxt.setText("¥" + differRealMoneys);
    }

    /**
     * Card amount edit with three cases: no cap, cap ≤ balance, cap > balance. In each, when the
     * total fits within the limit the entry is cleared if allocations exceed the total; otherwise
     * an entry over the limit (balance or cap) is set to it. Example: cap 150, balance 500, total
     * 300, entry 200 → 150 with a toast.
     */
    private void showAmountDialog(int layoutPosition, String money) {
        new AmountDialog(this, money, 1).setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String s) {
                OperateCardMoneyBean bean = mSettleCardMoneyAdapter.getData().get(layoutPosition);
                bean.setRealMoney(s);
                BigDecimal orderMoney = new BigDecimal(totalTxt.getText().toString().substring(1));
                BigDecimal cardMoney = new BigDecimal(bean.getMoney());
                if (StringUtils.isEmpty(bean.getOneMaxUseMoney())) {
                    if (orderMoney.compareTo(cardMoney)<=0) {
                        if (new BigDecimal(totalTxt.getText().toString().substring(1)).compareTo(totalMoney())<0) {
                            showToast("输入总金额不能大于实收金额");
                            mSettleCardMoneyAdapter.getData().get(layoutPosition).setRealMoney("");
                        }
                    } else if (cardMoney.compareTo(new BigDecimal(s))<0) {
                        showToast("储值抵款金额不能大于余额");
                        mSettleCardMoneyAdapter.getData().get(layoutPosition).setRealMoney(bean.getMoney());

                    }
                } else {
                    BigDecimal maxUseMoney = new BigDecimal(bean.getOneMaxUseMoney());
                    if (maxUseMoney.compareTo(cardMoney)<=0) {
                        if (orderMoney.compareTo(maxUseMoney)<=0) {
                            if (new BigDecimal(totalTxt.getText().toString().substring(1)).compareTo(totalMoney())<0) {
                                showToast("输入总金额不能大于实收金额");
                                mSettleCardMoneyAdapter.getData().get(layoutPosition).setRealMoney("");
                            }
                        } else if (maxUseMoney.compareTo(new BigDecimal(s))<0) {
                            showToast("单次最高使用" + maxUseMoney + "元");
                            mSettleCardMoneyAdapter.getData().get(layoutPosition).setRealMoney(bean.getOneMaxUseMoney());

                        }
                    } else {
                        if (orderMoney.compareTo(cardMoney)<=0) {
                            if (new BigDecimal(totalTxt.getText().toString().substring(1)).compareTo(totalMoney())<0) {
                                showToast("输入总金额不能大于实收金额");
                                mSettleCardMoneyAdapter.getData().get(layoutPosition).setRealMoney("");
                            }
                        } else if (cardMoney.compareTo(new BigDecimal(s))<0) {
                            showToast("储值抵款金额不能大于余额");
                            mSettleCardMoneyAdapter.getData().get(layoutPosition).setRealMoney(bean.getMoney());

                        }
                    }
                }
                mSettleCardMoneyAdapter.notifyItemChanged(layoutPosition);
                czdkPriceTxt.setText("¥" + settleCardMoney());
                receivableBalance();
            }
        });

    }

    /**
     * Allocated sum like getSumMoney, but built from creditMoney() instead of the credit label and
     * without rounding; the allocation paths subtract it from the total to find what is still
     * unallocated.
     */
    private BigDecimal totalMoney() {
        BigDecimal moneys = creditMoney().add(payMethodMoney()).add(settleCardMoney()).add(depositMoney());
        etOrderDiscountsMoney.getText().toString();
        if (captitalLayout.getVisibility() == View.VISIBLE) {
            String capitalText = capitalEdt.getText().toString();
            if (!StringUtils.isEmpty(capitalText)) {
                moneys = moneys.add(new BigDecimal(capitalText));
            }
        }
        return moneys;
    }

    /**
     * Sums the depositMoney of deposit rows, skipping empty ones.
     */
    private BigDecimal depositMoney() {
        BigDecimal depositMoney = new BigDecimal(0);
        ArrayList<OperateDepositListObject> checkDepositObjects = (ArrayList<OperateDepositListObject>) depositAdapter.getData();
        if (checkDepositObjects.size() > 0) {
            for (OperateDepositListObject bean : checkDepositObjects) {
                if (!StringUtils.isEmpty(bean.getDepositMoney()))
                    depositMoney = depositMoney.add(new BigDecimal(bean.getDepositMoney()));

            }
        }
        return depositMoney;
    }

    //记账金额
    private BigDecimal creditMoney() {
        // Credit sum: unit rows count only while the unit list is visible, with '-1' rows and
        // empty amounts as 0; the personal entry counts when its row is visible and filled.
        BigDecimal creditSum = new BigDecimal(0);
        if (creditUnitLayout.getVisibility() == View.VISIBLE) {
            for (SettleChooseUnitObject bean : creditUnitAdapter.getData()) {
                if (!StringUtils.isEmpty(bean.getRealMoney()) && !bean.getID().equals("-1"))
                    creditSum = creditSum.add(new BigDecimal(bean.getRealMoney()));
                else
                    creditSum = creditSum.add(new BigDecimal(0));
            }
        }
        if ((creditPersonLayout.getVisibility() == View.VISIBLE) & !StringUtils.isEmpty(creditPersonEdt.getText().toString()))
            creditSum = creditSum.add(new BigDecimal(creditPersonEdt.getText().toString()));
        return creditSum;
    }

    /**
     * Pay method sum with null or empty amounts as 0; same result as getPayMethodSumMoney.
     */
    private BigDecimal payMethodMoney() {
        BigDecimal payMethodSum = new BigDecimal(0);
        for (OperatePayMethodBean bean : mOperatePayMethodAdapter.getData()) {
            if (bean.getPayMoney() != null && !bean.getPayMoney().equals(""))
                payMethodSum = payMethodSum.add(new BigDecimal(bean.getPayMoney()));
            else
                payMethodSum = payMethodSum.add(new BigDecimal(0));
        }
        return payMethodSum;
    }

    /**
     * Card sum with null or empty amounts as 0; same result as getCardMoneySumMoney.
     */
    private BigDecimal settleCardMoney() {
        BigDecimal cardMoneySum = new BigDecimal(0);
        for (OperateCardMoneyBean bean : mSettleCardMoneyAdapter.getData()) {
            if (bean.getRealMoney() != null && !bean.getRealMoney().equals(""))
                cardMoneySum = cardMoneySum.add(new BigDecimal(bean.getRealMoney()));
            else
                cardMoneySum = cardMoneySum.add(new BigDecimal(0));
        }
        return cardMoneySum;
    }

    /**
     * needPay is the unallocated amount. Personal is set up once: prefilled with min(needPay,
     * limit), or 0 with no limit, e.g. needPay 300 and limit 200 → 200, and the deadline label
     * uses its first 11 characters. Unit appends another '-1' row on each pick.
     */
    private void showCreditDialog() {
        new BottomChooselDialog(this, creditTypes, new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String number) {
                int position = (int) obj;
                BigDecimal settleTotal = new BigDecimal(totalTxt.getText().toString().substring(1));
                BigDecimal needPay = settleTotal.subtract(totalMoney());
                switch (position) {
                    case 0://个人
                        if (creditPersonLayout.getVisibility() != View.VISIBLE) {
                            creditPersonLayout.setVisibility(View.VISIBLE);
                            BigDecimal personalCredit=needPay;
                            if (StringUtils.isEmpty(MaintenanceSettlementActivity.this.creditMoney))
                            {
                                personalCredit=new BigDecimal(0);
                            }else
                            {
                                if(personalCredit.compareTo(new BigDecimal(MaintenanceSettlementActivity.this.creditMoney))>=0)
                                {
                                    personalCredit=new BigDecimal(MaintenanceSettlementActivity.this.creditMoney);
                                }
                            }
                            creditPersonEdt.setText(personalCredit.toString());
                            creditPersonTxt.setText("可用额度："+(StringUtils.isEmpty(MaintenanceSettlementActivity.this.creditMoney)?"0":MaintenanceSettlementActivity.this.creditMoney));
                            String stayInTime=initDataBean.getStayInTime();
                            if(!StringUtils.isEmpty(stayInTime))
                                stayInTime=stayInTime.substring(0,11);
                            creditPersonDateTxt.setText("记账截止日期:"+stayInTime);
                        }
                        break;
                    case 1://单位
                        if (creditUnitLayout.getVisibility() != View.VISIBLE) {
                            creditUnitLayout.setVisibility(View.VISIBLE);
                        }
                        SettleChooseUnitObject chooseUnitObject = new SettleChooseUnitObject();
                        chooseUnitObject.setID("-1");
                        chooseUnitObjects.add(chooseUnitObject);
                        creditUnitAdapter.setNewData(chooseUnitObjects);
                        break;

                }


                receivableBalance();
            }
        });
    }

    /**
     * Asks the server whether the payment is already made. If so, settles with the returned auth
     * code and the remainder; if not, opens the scan screen with request 100 for the remainder,
     * e.g. 300 − 250 = 50.
     */
    private void checkIsLsPay(Map<String, Object> map,final BigDecimal settleTotal) {
        BaseObserver<LeSuaObject> baseObserver = new BaseObserver<LeSuaObject>(MaintenanceSettlementActivity.this, true) {
            @Override
            public void onSuccess(LeSuaObject leSuaObject) {
                if (leSuaObject.getIsPay()) {
                    submitSettlement(leSuaObject.getData().getAuthCode(),""+settleTotal.subtract(getSumMoney()));
                } else {
                    Intent intent = new Intent(MaintenanceSettlementActivity.this, PayScanActivity.class);
                    intent.putExtra("money", "" + settleTotal.subtract(getSumMoney()));
                    startActivityForResult(intent, 100);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().checkIsLsPay(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * 查询维修单结算初始化数据
     */
    private void getInitData() {
        // Replaces any earlier init observer, then on success stores amounts and scales, starts
        // getCacheData, toggles the payment buttons by their open flags, computes orderMoney and
        // the award, and shows the capital row only when capital may be used and a remainder
        // exists.
        Map<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("sheetID", sheetId);
        if (mSettleInitDataBeanObserver != null) {
            mSettleInitDataBeanObserver.destroy();
        }
        mSettleInitDataBeanObserver = new BaseObserver<OperateRepairOrderSettleInitDataBean>(MaintenanceSettlementActivity.this, true) {
            @Override
            public void onSuccess(OperateRepairOrderSettleInitDataBean bean) {
                initDataBean = bean;
                // Started before the fields below are set; its response is delivered on the main
                // thread after this callback returns, by which time they are in place.
                getCacheData();
                if(!isSettlementAndOut)
                    codeTxt.setVisibility(initDataBean.getIsOpenAllInPay().equals("1")?View.VISIBLE:View.GONE);
                if(!isSettlementAndOut)
                    payTxt.setVisibility(initDataBean.getIsOpenAllInPay().equals("1")?View.VISIBLE:View.GONE);
                scanPayTxt.setVisibility(initDataBean.getIsLeshuaPay().equals("1")?View.VISIBLE:View.GONE);
                amountMoney=bean.getAmountMoney();
                itemDiscountMoney=bean.getItemDiscountMoney();
                goodsDiscountMoney=bean.getGoodsDiscountMoney();
                cardTimeDiscountMoney=bean.getCardTimeDiscountMoney();
                integralAddScale = bean.getIntegralAddScale();
                stayInTime=bean.getStayInTime();
                creditMoney=bean.getCreditMoney();
                cardCode = bean.getCardCode();
                cardId = bean.getCardID();
                cardTimeMoney = bean.getCardTimeMoney();
                if (bean.getHasCardTimes()) {
                    etCardCode.setText(cardCode);
                } else {
                    layoutCardPwd.setVisibility(View.GONE);
                    layoutCardCode.setVisibility(View.GONE);
                }
                integral = bean.getIntegral();
                integralLevel = bean.getIntegralDeductionScale();
                orderMoney = new BigDecimal(amountMoney).subtract(new BigDecimal(itemDiscountMoney)).subtract(new BigDecimal(goodsDiscountMoney)).subtract(new BigDecimal(cardTimeDiscountMoney)).subtract(new BigDecimal(cardTimeMoney)).toString();
                // Money the points can cover: integral × level as a double, e.g. 500 × 0.01 = 5.0.
                String integralCanDeducs = new BigDecimal(integral).multiply(new BigDecimal(integralLevel)).doubleValue()+"";
                tvOrderAvailableIntegral.setText("本单可用积分：" + integral+ "，可抵" + integralCanDeducs+"元");
                totalTxt.setText("¥" + orderMoney);
                if (bean.getGoodsitemmoney() != null) {
                    allmoneyrate = bean.getGoodsitemmoney().getAllmoneyrate();
                    allmoney = bean.getGoodsitemmoney().getAllmoney();
                }
                setTheIntegral(new BigDecimal(orderMoney).multiply(new BigDecimal(integralAddScale)).toString());

                String pRemaindMoneys = bean.getpRemaindMoney();
                // Hidden first, so the row shows only when the flag is set and a remaining amount
                // exists.
                captitalLayout.setVisibility(View.GONE);
                if (bean.getCanUsePRemaindMoney() & !StringUtils.isEmpty(pRemaindMoneys)) {
                    captitalLayout.setVisibility(View.VISIBLE);
                    capitalTxt.setText("可用股本："+pRemaindMoneys);
                }
                receivableBalance();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOrderSettleInitData(mapQuery)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSettleInitDataBeanObserver);
    }
    private void getCouponData()
    {
        // Fetches the usable coupon count; the response is kept in couponObjects for the labels
        // and the coupon click check.
        Map<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("sheetId", sheetId);
        BaseObserver<CouponNumberObject> baseObserver = new BaseObserver<CouponNumberObject>(MaintenanceSettlementActivity.this, true) {
            @Override
            public void onSuccess(CouponNumberObject couponObject) {
                couponObjects = couponObject;
                couponCountTxt.setText(couponObject.getUseNum()+"张可用");

            }
        };
        RetrofitUtil.getInstance().getApiService().getCouponCount(mapQuery)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    private void getCouponClear()
    {
        // Calls the clear endpoint for this sheet when the screen opens; the response body is
        // ignored.
        BaseObserver<Object> baseObserver = new BaseObserver<Object>(MaintenanceSettlementActivity.this, true) {
            @Override
            public void onSuccess(Object obj) {
            }
        };
        RetrofitUtil.getInstance().getApiService().getCouponClear(sheetId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * Restores a saved draft: pay methods directly; deposits, cards and units by ID via
     * getCacheDataDetail; the personal credit entry with its amount capped by the limit; then
     * notices, text fields, integral, coupons and total. Setting the discount and integral texts
     * runs their watchers.
     */
    private void getCacheData() {
        BaseObserver<Object> baseObserver = new BaseObserver<Object>(MaintenanceSettlementActivity.this, true) {
            @Override
            public void onSuccess(Object obj) {
                // The deposit and card ID lists are emptied before being refilled from this
                // response.
                depositIds.clear();
                cardPreIds.clear();
                Gson mGson = new Gson();
                // The response body is a JSON string of the draft.
                cacheObject = mGson.fromJson((String) obj, SettlementCacheObject.class);
                Log.i("json1", new Gson().toJson(cacheObject));

                String payDetailList = cacheObject.getPayDetailList();//收款方式
                if (!StringUtils.isEmpty(payDetailList))
                {
                    List<OperatePayMethodBean> payListData;
                    Type type = new TypeToken<ArrayList<OperatePayMethodBean>>(){}.getType();
                    payListData = mGson.fromJson(payDetailList,type);
                    for (OperatePayMethodBean bean:payListData)
                    {
                        if(!StringUtils.isEmpty(bean.getPayMethod()))
                        {
                            // createSubmitMap sends payName as payMethod, so the cached payMethod
                            // is copied back into payName.
                            bean.setPayName(bean.getPayMethod());
                        }
                    }
                    mOperatePayMethodAdapter.setNewData(payListData);
                }
                String depositList = cacheObject.getDepositList() ;
                if (!StringUtils.isEmpty(depositList))
                {
                    Type type = new TypeToken<ArrayList<SettlementCacheDepositObject>>(){}.getType();
                    depositObjects  = mGson.fromJson(depositList,type);
                    for (SettlementCacheDepositObject bean:depositObjects)
                    {
                        if(!StringUtils.isEmpty(bean.getDepositID()))
                        {
                            depositIds.add(bean.getDepositID());
                        }
                    }
                }
                String cardPrePayDetailList= cacheObject.getCardPrePayDetailList() ;
                if (!StringUtils.isEmpty(cardPrePayDetailList))
                {
                    Type type = new TypeToken<ArrayList<SettlementCacheCardPreObject>>(){}.getType();
                    cacheDepositObjects  = mGson.fromJson(cardPrePayDetailList,type);
                    for (SettlementCacheCardPreObject bean:cacheDepositObjects)
                    {
                        if(!StringUtils.isEmpty(bean.getCardMoneyDetailID()))
                        {
                            cardPreIds.add(bean.getCardMoneyDetailID());
                        }
                    }
                }
                String stayInList= cacheObject.getStayInList() ;
                if (!StringUtils.isEmpty(stayInList))
                {
                    Type type = new TypeToken<ArrayList<SettlementCacheStayInObject>>(){}.getType();
                    cacheStayInUnitObjects  = mGson.fromJson(stayInList,type);
                    for (SettlementCacheStayInObject bean:cacheStayInUnitObjects)
                    {
                        // The entry whose unit ID equals the customer ID is the personal credit;
                        // its amount is capped by the limit, e.g. cached 250 and limit 200 → 200.
                        if(initDataBean.getCustomerID().equals(bean.getStayInUnitId()))//客户id
                        {
                            BigDecimal personalCredit= new BigDecimal(StringUtils.getNullOrStringNum(bean.getStayInMoney()));
                            creditPersonLayout.setVisibility(View.VISIBLE);
                            if (StringUtils.isEmpty(creditMoney))
                            {
                                personalCredit=new BigDecimal(0);
                            }else
                            {
                                if(personalCredit.compareTo(new BigDecimal(creditMoney))>=0)
                                {
                                    personalCredit=new BigDecimal(creditMoney);
                                }
                            }
                            creditPersonEdt.setText(personalCredit.toString());
                            creditPersonTxt.setText("可用额度："+(StringUtils.isEmpty(creditMoney)?"0":creditMoney));
                            String stayInTime=initDataBean.getStayInTime();
                            if(!StringUtils.isEmpty(stayInTime))
                                stayInTime=stayInTime.substring(0,11);
                            creditPersonDateTxt.setText("记账截止日期:"+stayInTime);
                        }else
                        {
                            stayInUnitIds.add(bean.getStayInUnitId());
                        }
                    }
                }
                if(depositIds.size()>0||cardPreIds.size()>0||stayInUnitIds.size()>0)
                {
                    getCacheDataDetail(depositIds,cardPreIds,stayInUnitIds);
                }
                if(cacheObject.getWxNotice().equals("1"))
                {
                    wechatView.setChecked(true);
                }
                if(cacheObject.getSmsNotice().equals("1"))
                {
                    smsView.setChecked(true);
                }
                capitalEdt.setText(StringUtils.getNullOrString(cacheObject.getpMoney()));//股本金额
                etOrderComment.setText(StringUtils.getNullOrString(cacheObject.getComment()));//备注
                etOrderDiscountsMoney.setText(StringUtils.getNullOrString(cacheObject.getDiscountMoney()));//系统优惠金额
                discountReasonEdt.setText(StringUtils.getNullOrString(cacheObject.getDiscountDescription()));//优惠原因
                etOrderIntegral.setText(StringUtils.getNullOrString(cacheObject.getIntegralConsume()));//积分
                etOrderIntegralMoney.setText("¥"+StringUtils.getNullOrStringNum(cacheObject.getIntegralMoney()));
                // As in result code 4, differ is taken before conponTotal is overwritten and then
                // caps it.
                BigDecimal differ=new BigDecimal(conponTotal).add(new BigDecimal(differTxt.getText().toString().substring(1)));
                conponTotal= StringUtils.getNullOrStringNum(cacheObject.getCouponMoney());//优惠券
                String couponCustomerDetailID=StringUtils.getNullOrString(cacheObject.getCouponCustomerDetailID());
                if(!StringUtils.isEmpty(couponCustomerDetailID))
                {
                    if(couponCustomerDetailID.contains(","))
                    {
                        String[] couponCustomerDetailIDs=couponCustomerDetailID.split(",");
                        for(int i=0;i<couponCustomerDetailIDs.length;i++)
                        {
                            checkIds.add(couponCustomerDetailIDs[i]);
                        }
                    }else
                    {
                        checkIds.add(couponCustomerDetailID);
                    }

                }
                if (checkIds != null && checkIds.size() != 0) {
                    if(differ.compareTo(new BigDecimal(conponTotal))<0)
                    {
                        conponTotal= ""+differ;
                    }
                    couponCountTxt.setText("-¥" + conponTotal);
                }else
                {
                    // Reads couponObjects, set by the getCouponData response.
                    couponCountTxt.setText(couponObjects.getUseNum()+"张可用");
                }
                totalTxt.setText("¥"+getOrderMoney());
                BigDecimal newTotal = new BigDecimal(totalTxt.getText().toString().substring(1)).setScale(2, RoundingMode.HALF_UP);
                BigDecimal differReal = newTotal.subtract(getSumMoney());
                if (differReal.compareTo(new BigDecimal("0")) > 0) {
                    setTheIntegral(differReal.multiply(new BigDecimal(integralAddScale)).toString());
                } else {
                    setTheIntegral("0.00");
                }
                receivableBalance();
            }
        };
        Map<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("sheetID", sheetId);
        RetrofitUtil.getInstance().getApiService().getCacheData(mapQuery)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * Saves the current state as a draft: fields are copied into a SettlementCacheObject, lists go
     * as JSON strings, labels are stored without their '¥' prefix, and the object is sent as
     * 'data'. On success a dialog offers going home, leaving, or staying.
     */
    private void checkoutCache() {//缓存
        BaseObserver<Object> baseObserver = new BaseObserver<Object>(MaintenanceSettlementActivity.this, true) {
            @Override
            public void onSuccess(Object obj) {
                final SaveFinishDialog dialog = new SaveFinishDialog(context);
                dialog.setMessage("保存成功");
                dialog.setOnTypeOneClickListener("返回首页", new SaveFinishDialog.OnTypeOneClickListener() {
                    @Override
                    public void OnTypeOneClick() {
                        CommonUtils.readyGoMain();
                        finish();
                    }
                });
                dialog.setOnTypeTwoClickListener("单据详情", new SaveFinishDialog.OnTypeTwoClickListener() {
                    @Override
                    public void OnTypeTwoClick() {
                        finish();
                    }
                });
                dialog.setOnTypeThreeClickListener("留在当前页", new SaveFinishDialog.OnTypeThreeClickListener() {
                    @Override
                    public void OnTypeThreeClick() {
                    }
                });
            }

        };
        Map<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("sheetID", sheetId);
        SettlementCacheObject cacheObject=new SettlementCacheObject();
        cacheObject.setIsApp(1);
        cacheObject.setWxNotice(wechatView.isChecked()?"1":"0");
        cacheObject.setSmsNotice(smsView.isChecked()?"1":"0");
        if(StringUtils.isEmpty(capitalEdt.getText().toString().trim()))
            cacheObject.setpMoney("");
        else
            cacheObject.setpMoney(capitalEdt.getText().toString().trim());
        if(StringUtils.isEmpty(etTheIntegral.getText().toString().trim()))
            cacheObject.setIntegral("");
        else
            cacheObject.setIntegral(etTheIntegral.getText().toString().trim());
        if(StringUtils.isEmpty(etOrderComment.getText().toString().trim()))
            cacheObject.setComment("");
        else
            cacheObject.setComment(etOrderComment.getText().toString().trim());
        if(StringUtils.isEmpty(etOrderDiscountsMoney.getText().toString().trim()))
            cacheObject.setDiscountMoney("");
        else
            cacheObject.setDiscountMoney(etOrderDiscountsMoney.getText().toString().trim());
        if(StringUtils.isEmpty(discountReasonEdt.getText().toString().trim()))
            cacheObject.setDiscountDescription("");
        else
            cacheObject.setDiscountDescription(discountReasonEdt.getText().toString().trim());
        if(StringUtils.isEmpty(etOrderIntegral.getText().toString().trim()))
            cacheObject.setIntegralConsume("");
        else
            cacheObject.setIntegralConsume(etOrderIntegral.getText().toString().trim());
        if(StringUtils.isEmpty(etOrderIntegralMoney.getText().toString().trim()))
            cacheObject.setIntegralMoney("");
        else
            cacheObject.setIntegralMoney(etOrderIntegralMoney.getText().toString().trim().replace("¥",""));

        if(checkIds!=null && checkIds.size()>0)
        {
            // Coupon money is taken from the label with '-¥' removed.
            cacheObject.setCouponMoney(couponCountTxt.getText().toString().trim().replace("-¥",""));//优惠券
            cacheObject.setCouponCount(checkIds.size());
            cacheObject.setCouponCustomerDetailID(CommonUtils.listToString(checkIds));
        }
        List<OperatePayMethodBean> payMethodList=mOperatePayMethodAdapter.getData();
        if(payMethodList.size()>0)
        {
            for(OperatePayMethodBean payMethodBean:payMethodList)
            {
                // payMethod is filled from payName so getCacheData can restore the name.
                payMethodBean.setPayMethod(payMethodBean.getPayName());
            }
            cacheObject.setPayDetailList(new Gson().toJson(payMethodList));
        }else
        {
            cacheObject.setPayDetailList(new Gson().toJson(payMethodList));
        }
        //定金抵扣
        List<OperateDepositListObject> checkDepositObjects = depositAdapter.getData();
        Log.i("json1", new Gson().toJson(checkDepositObjects));
        List<SettlementCacheDepositObject> depositListData=new ArrayList<>();
        if (checkDepositObjects.size() > 0) {
            for (OperateDepositListObject bean : checkDepositObjects) {
                SettlementCacheDepositObject object=new SettlementCacheDepositObject();
                object.setDepositMoney(bean.getDepositMoney());
                object.setDepositID(bean.getId());
                depositListData.add(object);
            }
            cacheObject.setDepositList(new Gson().toJson(depositListData));
        }else
        {
            cacheObject.setDepositList(new Gson().toJson(depositListData));
        }
        cacheObject.setDepositSum(StringUtils.getNullOrStringNum(depositTxt.getText().toString().trim().replace("¥","")));
        List<OperateCardMoneyBean> cardPreListData = mSettleCardMoneyAdapter.getData();
        List<SettlementCacheCardPreObject> cardPreList=new ArrayList<>();
        if (cardPreListData.size() > 0) {
            for (OperateCardMoneyBean bean : cardPreListData) {
                SettlementCacheCardPreObject object=new SettlementCacheCardPreObject();
                object.setCardMoney(bean.getRealMoney());
                object.setCardMoneyDetailID(bean.getID());
                cardPreList.add(object);
            }
            cacheObject.setCardPrePayDetailList(new Gson().toJson(cardPreList));
        }else
        {
            cacheObject.setCardPrePayDetailList(new Gson().toJson(cardPreList));
        }
        cacheObject.setCardMoneySum(StringUtils.getNullOrStringNum(czdkPriceTxt.getText().toString().trim().replace("¥","")));
        List<SettlementCacheStayInObject> stayInList=new ArrayList<>();
        if ((creditPersonLayout.getVisibility() == View.VISIBLE) & !StringUtils.isEmpty(creditPersonEdt.getText().toString())) {
            SettlementCacheStayInObject object=new SettlementCacheStayInObject();
            object.setStayInMoney(StringUtils.isEmpty(creditPersonEdt.getText().toString()) ? "0" : creditPersonEdt.getText().toString());
            object.setStayInUnitId(initDataBean.getCustomerID());
            object.setStayInName("");
            stayInList.add(object);
        }
        if (creditUnitLayout.getVisibility() == View.VISIBLE && creditUnitAdapter.getData().size() > 0) {
            for (int i = 0; i < creditUnitAdapter.getData().size(); i++) {
                if (!StringUtils.isEmpty(creditUnitAdapter.getData().get(i).getRealMoney()) && !StringUtils.isEmpty(creditUnitAdapter.getData().get(i).getStayInTime())) {
                    SettlementCacheStayInObject object=new SettlementCacheStayInObject();
                    object.setStayInMoney(StringUtils.getNullOrStringNum(creditUnitAdapter.getData().get(i).getRealMoney()));
                    object.setStayInUnitId(creditUnitAdapter.getData().get(i).getID());
                    object.setStayInName(creditUnitAdapter.getData().get(i).getUnitName());
                    stayInList.add(object);
                }
            }
        }
        cacheObject.setStayInList(new Gson().toJson(stayInList));
        cacheObject.setStayInMoney(StringUtils.getNullOrStringNum(creditPriceTxt.getText().toString().trim().replace("¥","")));
        cacheObject.setCheckoutMoney(StringUtils.getNullOrStringNum(totalTxt.getText().toString().trim().replace("¥","")));//结算金额
        cacheObject.setDifferenceMoney(StringUtils.getNullOrStringNum(differTxt.getText().toString().trim().replace("¥","")));//应收差额
        String manualDiscount=StringUtils.isEmpty(etOrderDiscountsMoney.getText().toString())?"0":etOrderDiscountsMoney.getText().toString();
        // Total discount = item + goods + integral + manual + coupon, as in the detail popup.
        cacheObject.setTotalDiscountMoney(StringUtils.getNullOrStringNum(""+(new BigDecimal(itemDiscountMoney).add(new BigDecimal(goodsDiscountMoney))
                .add(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1))).add(new BigDecimal(manualDiscount)).add(new BigDecimal(conponTotal)))));
        mapQuery.put("data",new Gson().toJson(cacheObject));
        Log.i("json1", new Gson().toJson(mapQuery));
        RetrofitUtil.getInstance().getApiService().checkoutCache(mapQuery)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * Fetches full objects for the cached IDs and merges cached amounts by ID: deposits get their
     * amount and are marked checked, cards are appended to beans, units appended to
     * chooseUnitObjects with their list shown. Only non-empty ID lists are put in the request.
     */
    private void getCacheDataDetail(ArrayList<String> depositIdList,ArrayList<String> cardPreIdList,ArrayList<String> stayInUnitIdList) {//缓存
        BaseObserver<SettlementCacheDataDetailObject> baseObserver = new BaseObserver<SettlementCacheDataDetailObject>(MaintenanceSettlementActivity.this, true) {
            @Override
            public void onSuccess(SettlementCacheDataDetailObject dataDetailObject) {
                List<OperateDepositListObject> depositList=dataDetailObject.getDepositList();
                List<OperateCardMoneyBean> cardPreList=dataDetailObject.getCardPreList();
                List<SettleChooseUnitObject> stayInUnitList=dataDetailObject.getStayUnitList();
                if(depositList!=null&&depositList.size()>0)
                {
                    // Relies on depositObjects filled by getCacheData from the same draft.
                    for (SettlementCacheDepositObject bean:depositObjects)
                    {
                        for (OperateDepositListObject deposit:depositList)
                        {
                            if(bean.getDepositID().equals(deposit.getId()))
                            {
                                deposit.setDepositMoney(bean.getDepositMoney());
                                deposit.setCheck(true);
                            }
                        }
                    }
                    depositAdapter.setNewData(depositList);
                    depositTxt.setText("¥"+String.valueOf(depositMoney()));
                }
                if(cardPreList!=null&&cardPreList.size()>0)
                {
                    for (SettlementCacheCardPreObject bean:cacheDepositObjects)
                    {
                        for (OperateCardMoneyBean card:cardPreList)
                        {
                            if(bean.getCardMoneyDetailID().equals(card.getID()))
                            {
                                card.setRealMoney(bean.getCardMoney());
                                beans.add(card);
                            }
                        }
                    }
                    mSettleCardMoneyAdapter.setNewData(beans);
                    czdkPriceTxt.setText("¥"+String.valueOf(settleCardMoney()));
                    if (mSettleCardMoneyAdapter.getData().size()>0) {
                        layoutCardPwd.setVisibility(View.VISIBLE);
                        layoutCardCode.setVisibility(View.VISIBLE);
                        etCardCode.setText(cardCode);
                    }
                    else {
                        layoutCardPwd.setVisibility(View.GONE);
                        layoutCardCode.setVisibility(View.GONE);
                    }
                }
                if(stayInUnitList!=null&&stayInUnitList.size()>0)
                {
                    for (SettlementCacheStayInObject bean:cacheStayInUnitObjects)
                    {
                        for (SettleChooseUnitObject unit:stayInUnitList)
                        {
                            if(bean.getStayInUnitId().equals(unit.getID()))
                            {
                                unit.setRealMoney(bean.getStayInMoney());
                                chooseUnitObjects.add(unit);
                            }
                        }
                    }
                    creditUnitLayout.setVisibility(View.VISIBLE);
                    creditUnitAdapter.setNewData(chooseUnitObjects);
                    creditPriceTxt.setText("¥" + creditMoney());
                }
                receivableBalance();
            }
        };
        Map<String, Object> mapQuery = new HashMap<>();
        if(depositIdList.size()>0)
            mapQuery.put("depositIds", CommonUtils.listToString(depositIdList));
        if(cardPreIdList.size()>0)
            mapQuery.put("cardPreIds", CommonUtils.listToString(cardPreIdList));
        if(stayInUnitIdList.size()>0)
            mapQuery.put("stayInUnitIds", CommonUtils.listToString(stayInUnitIdList));
        RetrofitUtil.getInstance().getApiService().getCacheDataDetail(mapQuery)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Posts the settlement; success continues with queryDepositSheetId, then
     * operateSettleCouponList and the success screen.
     */
    private void submitData(Map<String, Object> map) {
        mOperateSubmitDataObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                queryDepositSheetId();
            }
        };
        RetrofitUtil.getInstance().getApiService().saveOperateOrderSettle(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSubmitDataObserver);
    }
    /**
     * 结算后查询可发放的优惠券
     */
    private void operateSettleCouponList() {
        // After settling, fetches coupons that may be issued; none leads straight to the success
        // screen, otherwise only the first coupon is offered.
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetId);
        BaseObserver<ArrayList<OperateSettleCouponObject>> baseObserver = new BaseObserver<ArrayList<OperateSettleCouponObject>>(this,true) {
            @Override
            public void onSuccess(ArrayList<OperateSettleCouponObject> couponObjects) {
                if (couponObjects == null || couponObjects.size() == 0) {
                    readySuccessActivity();
                } else {
                    ArrayList<OperateSettleCouponObject> couponObjectList = new ArrayList<>();
                    couponObjectList.add(couponObjects.get(0));
                    showCouponDialog(couponObjectList);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().operateSettleCouponList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * Only an empty reply changes storageSheetID, to empty; a non-empty reply leaves the value
     * from the intent. The coupon step follows either way.
     */
    private void queryDepositSheetId() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", sheetId);
        BaseObserver<String> baseObserver = new BaseObserver<String>(MaintenanceSettlementActivity.this, true) {
            @Override
            public void onSuccess(String depositSheetID) {
                if (StringUtils.isEmpty(depositSheetID))
                    storageSheetID = "";
                operateSettleCouponList();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryDepositSheetId(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * Issues the chosen coupons for this sheet and then opens the success screen.
     */
    private void operateSettleGiveCoupon(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetId);
        map.put("ids", id);
        BaseObserver<Object> baseObserver = new BaseObserver<Object>(this,true) {
            @Override
            public void onSuccess(Object o) {
                readySuccessActivity();
            }
        };
        RetrofitUtil.getInstance().getApiService().operateSettleGiveCoupon(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Dialog result: an empty string means issue the coupons passed as object; 'cancel' goes to
     * the success screen; any other string opens the coupon screen for the first coupon with
     * request 0.
     */
    private void showCouponDialog(final ArrayList<OperateSettleCouponObject> objects) {
        couponDialog = new OperateSettleCouponDialog(this, objects, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String string) {
                if (StringUtils.isEmpty(string)) {
                    operateSettleGiveCoupon(object.toString());
                } else {
                    if (string.equals("cancel")) {
                        readySuccessActivity();
                    } else {
                        mIntent = new Intent(context, OperateSettleCouponActivity.class);
                        mIntent.putExtra("sheetId", sheetId);
                        mIntent.putExtra("couponId", objects.get(0).getId());
                        startActivityForResult(mIntent, 0);
                    }

                }

            }

        });
    }
    /**
     * Opens the success screen with the order objects, sheet ID and storage sheet ID, then closes
     * this screen.
     */
    public void readySuccessActivity() {
        mIntent = new Intent(this, OperateOrderSettleSucActivity.class);
        mIntent.putExtra("data",data);
        mIntent.putExtra("dataWash",dataWash);
        mIntent.putExtra("dataSale",dataSale);
        mIntent.putExtra("dataMaintenance",dataMaintenance);
        mIntent.putExtra("id",sheetId);
        mIntent.putExtra("isMaintenance",true);
        mIntent.putExtra("storageSheetID",storageSheetID);
        startActivity(mIntent);
        finish();
    }
    /**
     * Confirmation shown before submitting when credit is used; cancelling only closes the dialog.
     */
    private void setSaveDialog(String title, Map<String, Object> mapQuery) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle(title);
        myMessageDialog.setLogoGone(false);
        myMessageDialog.setMessageGone(false);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                submitData(mapQuery);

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
    /**
     * orderMoney less integral deduction and coupon; the receivable used by the discount watcher,
     * e.g. 400 − 5.00 − 50 = 345.00.
     */
    private BigDecimal orderMoneySubIntegral(){
        return new BigDecimal(orderMoney).subtract(new BigDecimal(etOrderIntegralMoney.getText().toString().substring(1))).subtract(new BigDecimal(conponTotal));
    }
    /**
     * orderMoney less manual discount and coupon; the base the integral watcher subtracts points
     * from, e.g. 400 − 10 − 50 = 340.
     */
    private BigDecimal orderMoneySubDiscounts(){
        if (etOrderDiscountsMoney.getText().toString().equals("")) {
            return new BigDecimal(orderMoney).subtract(new BigDecimal(conponTotal));
        }else
            return new BigDecimal(orderMoney).subtract(new BigDecimal(etOrderDiscountsMoney.getText().toString())).subtract(new BigDecimal(conponTotal));
    }

    /**
     * Turns an amount into the points shown: when allmoney is positive it is scaled by
     * allmoneyrate / allmoney to 2 places, then cut at the decimal point without rounding.
     * Example: 400.00 with 300 / 400 → 300.00 → 300. The text is cut at the first '.', so amounts
     * passed in carry a decimal point.
     */
    private void setTheIntegral(String amount) {
        BigDecimal thisMoney=new BigDecimal(amount);
        if(!amount.equals("0.00"))
        {
            BigDecimal scaledMoney=thisMoney;
            String allMoneys=StringUtils.getNullOrStringNum(allmoney);
            if(Double.parseDouble(allMoneys)>0)
                scaledMoney=thisMoney.multiply(new BigDecimal(allmoneyrate)).divide(new BigDecimal(allmoney),2,RoundingMode.HALF_UP);
            String scaledText=scaledMoney.toString();
            etTheIntegral.setText(scaledText.substring(0,scaledText.indexOf(".")));
        }else
        {
            etTheIntegral.setText(amount.substring(0,amount.indexOf(".")));
        }
    }
    /**
     * 获取收款方式可选列表
     */
    private void addPayMethodData() {

        // Fetches pay methods, copies each payName into payMethod, and opens BottomWheelView with
        // the names, the unallocated amount and the adapter to add to; its OK callback refreshes
        // the remainder. An empty reply only shows a toast.
        mOperatePayMethodObserver = new BaseObserver<List<OperatePayMethodBean>>(this,true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> payMethodBeans) {
                mStrPayMethodList.clear();
                if (payMethodBeans == null || payMethodBeans.size() == 0) {
                    showToast("暂无收款方式");
                } else {
                    if (payMethodBeans != null && payMethodBeans.size() > 0) {
                        for (int i = 0; i < payMethodBeans.size(); i++) {
                            payMethodBeans.get(i).setPayMethod(payMethodBeans.get(i).getPayName());
                            mStrPayMethodList.add(payMethodBeans.get(i).getPayName());
                        }
                    }
                    mPayMethodList = payMethodBeans;
                    BigDecimal unallocatedMoney = new BigDecimal(totalTxt.getText().toString().substring(1)).subtract(totalMoney());
                    BottomWheelView bottomWheelView = new BottomWheelView(MaintenanceSettlementActivity.this, mOperatePayMethodAdapter, mPayMethodList, mStrPayMethodList, mPayMethodIndex,unallocatedMoney.toString());
                    bottomWheelView.setSettleWheelViewOKListener(new BottomWheelView.SettleWheelViewOk() {
                        @Override
                        public void ok() {
                            receivableBalance();
                        }
                    });
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperatePayMethod()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperatePayMethodObserver);
    }


    public void showToast(String msg) {
        // Short toast on the activity context, used for every validation message in this class.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

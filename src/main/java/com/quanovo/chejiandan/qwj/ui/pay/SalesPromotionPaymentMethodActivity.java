/*
 * Lets the user split an order's total across account balance, credit and a bank share, submits
 * that split, then starts the payment flow that matches the chosen receiving account. On resume it
 * fetches the shop state if it is missing, then loads the balance, credit and account data and the
 * clearing options. The presenter's replies come back through loadData, and the flag on each reply
 * selects the next step. The pay button checks that the three amounts add up to the total and
 * posts the split as JSON. The apply reply either ends the flow or starts a mini program, a scan
 * or web payment, or a scanned-code payment with result polling. Fields such as _type,
 * paymentMethod, isWechatPay, isAliPay and isScanPay hold the current choice for later steps, and
 * dms_new_shop_state "1" switches the balance, apply and cancel requests to their quotation
 * variants.
 */
package com.quanovo.chejiandan.qwj.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.Config;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.order.PartsMallConfirmOrderFinishActivity;
import com.quanovo.chejiandan.activitys.parts_mall.order.PartsMallOrderMainActivity;
import com.quanovo.chejiandan.bean.PartsMallNewShopState;
import com.quanovo.chejiandan.bean.PartsMallPayBean;
import com.quanovo.chejiandan.bean.PartsMallPayObject;
import com.quanovo.chejiandan.bean.PaymentResultObject;
import com.quanovo.chejiandan.bean.mall.CollectMoneyAccountObject;
import com.quanovo.chejiandan.bean.promotion.WechatAppPayObject;
import com.quanovo.chejiandan.httputils.ErpBaseObserver;
import com.quanovo.chejiandan.httputils.ErpRetrofitUtil;
import com.quanovo.chejiandan.qwj.base.BaseMvpActivity;
import com.quanovo.chejiandan.qwj.base.ILoadView;
import com.quanovo.chejiandan.qwj.dialog.PartsMallSuccessDialog;
import com.quanovo.chejiandan.qwj.dialog.SignSuccessDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.persenter.PayPresenter;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionActivity;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionOrderActivity;
import com.quanovo.chejiandan.qwj.ui.promotion.SalesPromotionOrderWebActivity;
import com.quanovo.chejiandan.qwj.utils.AutoRightEditText;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.DictionaryOrderUtil;
import com.quanovo.chejiandan.utils.MD5Util;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyBottomPopup;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements ILoadView, so the PayPresenter built in createPresenter reports back to loadData and
 * loadFail. loadFail is empty, so a failed presenter request changes nothing on this page.
 */
public class SalesPromotionPaymentMethodActivity extends BaseMvpActivity<PayPresenter> implements ILoadView {
    /**
     * Order id, sent as "id" in the balance, apply and cancel requests and passed on as mallId. A
     * payObject extra overwrites it.
     */
    private String id;
    /**
     * Order total as text. initData replaces it with CommonUtils.getDecimalFormat's result before
     * parsing it into moneyDou. txt_pay compares the split sum against it as a BigDecimal, so it
     * must stay a plain decimal string.
     */
    private String money;
    /**
     * Used only to fill created_at when wechatappPay has to build its own WechatAppPayObject.
     */
    private String createAt;
    /**
     * When true, the success and leave paths go through readyGo instead of finishing or showing a
     * dialog. It is also forwarded in every payment bundle.
     */
    private boolean readyDetail = false;
    /**
     * Set when the activity was opened with a payObject extra, or once wechatappPay has built one.
     * Later wechatappPay calls reuse it and overwrite its signing and amount fields.
     */
    private WechatAppPayObject wechatAppPayObject = null;
    /**
     * Order number sent as bz_order. It starts from the extras, then the "payApply" reply replaces
     * it with the number from the apply response. Later payment requests and a newly built
     * mini-program object therefore use the server's number.
     */
    private String orderSn;
    /**
     * Compared against "mall" in readyGo to pick the destination, so it must be set before readyGo
     * runs.
     */
    private String intentType;
    private String warehouseId;
    /**
     * Account names for the picker. loadAccounts builds them in the same order as
     * payMethodObjects, so one picker position indexes both lists.
     */
    private ArrayList<String> accounts;
    /**
     * Set when a payObject extra arrived. The leave paths then call showPointDialog instead of
     * finishing directly.
     */
    private boolean isWechatApp = false;

    /**
     * Last balance reply. loadBalanceCredit, loadAccounts, the focus listeners, txt_pay and the
     * reset text all read it, so they depend on the "balance" reply having arrived.
     */
    private PartsMallPayObject balanceObject;
    /**
     * Receiving accounts taken from bank_way. When null or empty, no bank account can be chosen
     * and txt_account only shows a toast.
     */
    private ArrayList<PartsMallPayObject.PartsMallMoneyItemObject> payMethodObjects;
    /**
     * Id of the selected receiving account. It is sent as reciever_id, as the bank part's
     * pay_method and as biz_user_id for scanned codes. It stays null when no account was loaded,
     * which blocks txt_pay whenever a bank amount is entered.
     */
    private String paymentMethod;
    /**
     * biz_user_id from the balance reply, sent as payer_id in every bank payment request.
     */
    private String payerId;
    /**
     * Channel type of the selected account. Values 0 and 1 show layoutTongLian, 2 shows
     * layoutLeSua and any other value shows layoutXingYe. In payApply, 0 and 1 go through
     * advancePay or the mini program, 3 is sent as UNITE_CODE, and the rest use the layoutLeSua
     * choices.
     */
    private int _type = 0;
    /**
     * Choice between the two buttons inside layoutTongLian, ll_wx and ll_zfb. It picks SCAN_WEIXIN
     * or SCAN_ALIPAY in payApply, and WechatPaySaveActivity or AlipayPaySaveActivity after "pay".
     */
    private boolean isWechatPay = true;
    private boolean isAliPay = false;//支付宝支付
    /**
     * isScanPay takes precedence over isAliPay when payApply picks the pay_way. ll_scan sets it
     * without touching isAliPay, and either layoutLeSua wallet button clears it.
     */
    private boolean isScanPay = false;//扫码支付
    /**
     * Defaults to true when the extra is absent. An explicit false only leaves layoutPaymentMethod
     * at its layout default in initData.
     */
    private boolean isDmsNewShop = true;
    /**
     * Shop state. "1" selects the quotation endpoints, and together with a
     * payment_order_details_id of at least 1 it marks an unfinished earlier payment that locks the
     * form. While empty, onResume fetches it first.
     */
    private String dms_new_shop_state;
    /**
     * The order total.
     */
    private double moneyDou;
    /**
     * Split last submitted by txt_pay. wechatappPay serialises it and reads its balance and credit
     * amounts, so it holds data only after a pay click.
     */
    private PartsMallPayObject partsMallPayObject;

    /**
     * layoutTongLian, layoutLeSua and layoutXingYe are the three bank option boxes switched by
     * _type. layoutWX and layoutZFB are the two choices inside layoutTongLian.
     */
    LinearLayout layoutWX, layoutZFB,
            layoutTongLian, layoutLeSua, layoutXingYe;
    /**
     * Choices inside layoutLeSua, each paired with a check image. The selected choice gets the
     * bank stroke background and a visible image, while the others get the plain background and a
     * hidden image.
     */
    LinearLayout layoutLeSuaWX, layoutLeSuaZFB, layoutScan;
    ImageView imageWX, imageZFB;
    ImageView imageLeSuaWX, imageLeSuaZFB, imageScan;

    AutoRightEditText amountTxt;
    AutoRightEditText edTxt;
    AutoRightEditText yeTxt;
    TextView accountTxt;
    TextView moneyTxt;
    /**
     * Holds the balance and credit rows. It is not the same view as payMethodLayout, which holds
     * the bank account section despite the near-identical name.
     */
    LinearLayout paymethodLayout;
    CheckBox alipayCheckView;
    CheckBox checkWechatappView;
    CheckBox checkWechatView;
    LinearLayout wechatappLayout;
    TextView kyyeTxt;
    TextView kyedTxt;
    LinearLayout balanceLayout;
    LinearLayout creditLayout;
    MyTitleBar titleView;
    TextView payResetTxt;
    LinearLayout payAmountLayout;
    LinearLayout layoutPaymentMethod;
    /**
     * Bank account section, shown when the bank share is above zero or, under online clearing,
     * when _type is 0.
     */
    LinearLayout payMethodLayout;
    TextView payTxt;
    /**
     * Clearing options filled by queryPartsMallClearMethed. Choosing cashView skips the bank step,
     * and in state "1" it sends clearing_method 2; lineView keeps the online flow.
     */
    RadioButton lineView;
    RadioButton cashView;

    /**
     * Polling subscription for a scanned-code payment result. It is disposed by the "result"
     * reply, readyGo, a new startTimer and onDestroy.
     */
    private Disposable disposable;

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this, this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so it already exists while the base
        // class's onCreate runs.
        setContentView(R.layout.activity_parts_mall_payment);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
        if (extras.containsKey("money")) {
            money = extras.getString("money");
        }
        if (extras.containsKey("createAt")) {
            createAt = extras.getString("createAt");
        }
        if (extras.containsKey("orderSn")) {
            orderSn = extras.getString("orderSn");
        }
        if (extras.containsKey("intentType")) {
            intentType = extras.getString("intentType");
        }
        if (extras.containsKey("warehouseId")) {
            warehouseId = extras.getString("warehouseId");
        }
        if (extras.containsKey("readyDetail")) {
            readyDetail = extras.getBoolean("readyDetail");
        }
        if (extras.containsKey("isDmsNewShop")) {
            // A present key holding a non-boolean value gives false here, not the field's default
            // of true.
            isDmsNewShop = extras.getBoolean("isDmsNewShop", false);
        }
        if (extras.containsKey("dms_new_shop_state")) {
            dms_new_shop_state = extras.getString("dms_new_shop_state");
        }
        // Handled last, so a payObject extra overrides the id, money and orderSn read above.
        if (extras.containsKey("payObject")) {
            wechatAppPayObject = (WechatAppPayObject) extras.getSerializable("payObject");
            isWechatApp = true;
            id = wechatAppPayObject.getId();
            money = wechatAppPayObject.getTotal_amount();
            orderSn = wechatAppPayObject.getOrder_sn();
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();
        // money must have arrived as a numeric string; it is normalised for display and then
        // parsed into moneyDou, which the amount split and the focus caps use.
        money = CommonUtils.getDecimalFormat(money);
        moneyTxt.setText(money);
        moneyDou = Double.parseDouble(money);
        String baseUrlType = ShareUtils.getBaseUrlType();
        if (isDmsNewShop) {
            layoutPaymentMethod.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a payment screen reloads the balance, the
        // input filters and the clearing options. The state request happens only while
        // dms_new_shop_state is still empty.
        if (StringUtils.isEmpty(dms_new_shop_state)) {//未传入商城状态时需要先请求
            getCustomerNewShopState();
        } else {
            balance();
            edtFiler();
            queryPartsMallClearMethed();
        }
    }

    //获取商城状态
    private void getCustomerNewShopState() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("customer_id", ShareUtils.getErpId());
        ErpBaseObserver<PartsMallNewShopState> observer = new ErpBaseObserver<PartsMallNewShopState>(this, true) {

            @Override
            public void onSuccess(PartsMallNewShopState partsMallNewShopState) {
                // The three loads depend on the state, so they start only after it has been
                // stored.
                dms_new_shop_state = partsMallNewShopState.getDms_new_shop_state();
                balance();
                edtFiler();
                queryPartsMallClearMethed();
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService().getCustomerNewShopState(maps)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void edtFiler() {
        MoneyValueFilter moneyValueFilter = new MoneyValueFilter();
        moneyValueFilter.setDigits(2);
        yeTxt.setFilters(new InputFilter[]{moneyValueFilter});
        edTxt.setFilters(new InputFilter[]{moneyValueFilter});
        amountTxt.setFilters(new InputFilter[]{moneyValueFilter});
    }

    private void queryPartsMallClearMethed() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("org_id", ShareUtils.getShopId());
        // advanceMark is added only in state "1".
        if (!StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")) {
            maps.put("advanceMark", 1);
        }
        ErpBaseObserver<List<CollectMoneyAccountObject>> observer = new ErpBaseObserver<List<CollectMoneyAccountObject>>(this, true) {

            @Override
            public void onSuccess(List<CollectMoneyAccountObject> collectMoneyAccountObjectList) {
                // Both options are hidden first. One account shows only lineView, two show both
                // with lineView preselected, and a null, empty or longer list leaves both hidden.
                cashView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                if (!(collectMoneyAccountObjectList == null || collectMoneyAccountObjectList.size() == 0)) {
                    {
                        if (collectMoneyAccountObjectList.size() == 1) {
                            lineView.setVisibility(View.VISIBLE);
                            lineView.setChecked(true);
                            lineView.setText(collectMoneyAccountObjectList.get(0).getName());
                        }
                        if (collectMoneyAccountObjectList.size() == 2) {
                            lineView.setVisibility(View.VISIBLE);
                            lineView.setChecked(true);
                            lineView.setText(collectMoneyAccountObjectList.get(0).getName());
                            cashView.setVisibility(View.VISIBLE);
                            cashView.setChecked(false);
                            cashView.setText(collectMoneyAccountObjectList.get(1).getName());
                        }
                    }
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                .queryPartsMallClearMethod(maps)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void balance() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", id);
        // In state "1" only the order id goes to the quotation balance call. Otherwise the
        // customer id and expired_mark 1 are added for the regular call.
        if (!StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")) {
            mvpPresenter.quotationPartsMallBalance(maps);
        } else {
            maps.put("customer_id", ShareUtils.getErpId());
            maps.put("expired_mark", 1);//筛选未过期的支付方式
            mvpPresenter.partsMallPayObject(maps);
        }
    }

    @Override
    public void loadData(Object object, String flag) {
        Bundle bundle = new Bundle();
        // Each flag is one step of the payment flow reported by the presenter. The bundle is
        // filled only by the branches that navigate.
        switch (flag) {
            case "result"://支付结果查询成功
                // A confirmed result ends polling before the page navigates or closes.
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                if (readyDetail) {
                    readyGo();
                } else {
                    if (isWechatApp) {
                        showPointDialog();
                    } else {
                        finish();
                    }
                }
                break;
            case "balance":
                balanceObject = (PartsMallPayObject) object;
                // The condition holds when the detail id is at least 1 and the state is "1"; the
                // empty check short-circuits before equals is called. In that case an earlier
                // payment is still open, so every input is frozen and only the reset text is
                // offered until "pay_cancel".
                if (!(balanceObject.getPayment_order_details_id() < 1 || StringUtils.isEmpty(dms_new_shop_state)) && dms_new_shop_state.equals("1")) {
                    payResetTxt.setVisibility(View.VISIBLE);
                    amountTxt.setEnabled(false);
                    yeTxt.setEnabled(false);
                    edTxt.setEnabled(false);
                    accountTxt.setEnabled(false);
                    layoutWX.setEnabled(false);
                    layoutZFB.setEnabled(false);
                    layoutLeSuaWX.setEnabled(false);
                    layoutLeSuaZFB.setEnabled(false);
                    lineView.setEnabled(false);
                    cashView.setEnabled(false);
                    layoutScan.setEnabled(false);
                }
                // Amounts are filled before the accounts are loaded; both read the balanceObject
                // stored above.
                loadBalanceCredit();
                loadAccounts();
                break;
            case "pay_cancel":
                // Undoes the freeze from "balance" and then reloads, so the amounts and the
                // default account are recomputed from the fresh reply.
                payResetTxt.setVisibility(View.GONE);
                amountTxt.setEnabled(true);
                yeTxt.setEnabled(true);
                edTxt.setEnabled(true);
                accountTxt.setEnabled(true);
                layoutWX.setEnabled(true);
                layoutZFB.setEnabled(true);
                layoutLeSuaWX.setEnabled(true);
                layoutLeSuaZFB.setEnabled(true);
                lineView.setEnabled(true);
                cashView.setEnabled(true);
                layoutScan.setEnabled(true);
                balance();
                break;
            case "pay": {
                PaymentResultObject payResultObject = (PaymentResultObject) object;
                // The save screen gets the typed bank amount and the account label, not server
                // values.
                bundle.putString("money", "" + amountTxt.getText().toString());
                bundle.putString("account", accountTxt.getText().toString());
                bundle.putString("orderSn", payResultObject.getBizOrderNo());
                bundle.putString("payinfo", payResultObject.getPayInfo());
                bundle.putString("mallId", id);
                bundle.putString("warehouseId", warehouseId);
                bundle.putString("intentType", intentType);
                bundle.putBoolean("readyDetail", readyDetail);
                bundle.putString("dms_new_shop_state", dms_new_shop_state);
                // isWechatPay reflects the ll_wx or ll_zfb choice at the time the reply arrives.
                if (isWechatPay) {
                    readyGo(WechatPaySaveActivity.class, bundle);
                } else {
                    readyGo(AlipayPaySaveActivity.class, bundle);
                }
                break;
            }
            case "payApply":
                PaymentResultObject paymentResultObject = (PaymentResultObject) object;
                // In-store cashier needs no payment step, so the apply reply alone completes it.
                if (cashView.isChecked()) {//收银完成，直接返回
                    if (readyDetail) {
                        readyGo();
                    } else {
                        if (isWechatApp) {
                            showPointDialog();
                        } else {
                            finish();
                        }
                    }
                    return;
                }
                // In state "1" the order number for payment comes from the payment detail record
                // instead of the order.
                if (StringUtils.isEmpty(dms_new_shop_state) || !dms_new_shop_state.equals("1")) {
                    orderSn = paymentResultObject.getOrder_sn();
                } else {
                    orderSn = paymentResultObject.getPayment_order_details_order_sn();
                }
                // An empty bank field counts as 0.
                String bankText = StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString();
                double bankMoney = Double.parseDouble(bankText);
                // Pay status "2" or clearing method "2" means the server has already settled the
                // order, so no channel call is made.
                if (paymentResultObject.getPay_status().equals("2") || (!StringUtils.isEmpty(paymentResultObject.getClearing_method()) && paymentResultObject.getClearing_method().equals("2"))) {//支付完成,返回
                    Toast.makeText(context, "付款成功", Toast.LENGTH_SHORT).show();
                    if (readyDetail) {
                        readyGo();
                    } else {
                        showPaySuccessDialog();
                    }
                } else {
                    if (bankMoney > 0) {
                        Map<String, Object> map = new HashMap<>();
                        if (_type == 1 || _type == 0) {
                            // The amount is bankMoney times 100 as a double; for example, 12.5
                            // becomes 1250.0.
                            map.put("amount", bankMoney * 100);
                            map.put("payer_id", payerId);
                            map.put("reciever_id", paymentMethod);
                            map.put("bz_order", orderSn);
                            // A checked mini-program box takes priority over the ll_wx and ll_zfb
                            // choice.
                            if (checkWechatappView.isChecked()) {//小程序支付
                                if (CommonUtils.isWeixinAvilible(this)) {//如果微信客户端没安装，则无法拉起微信。会跳转失败。
                                    wechatappPay();
                                } else {
                                    Toast.makeText(context, "您的手机未安装微信客户端", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                //付款申请
                                if (isWechatPay) {
                                    map.put("pay_way", "SCAN_WEIXIN");
                                } else {
                                    map.put("pay_way", "SCAN_ALIPAY");
                                }
                                // The ll_wx or ll_zfb choice is sent through advancePay.
                                mvpPresenter.advancePay(map);
                            }
                        } else {//使用乐刷支付,或者兴业银行
                            map.put("amount", bankMoney * 100);
                            map.put("payer_id", payerId);
                            map.put("reciever_id", paymentMethod);
                            map.put("bz_order", orderSn);
                            // _type 3 sends UNITE_CODE. Any other type outside 0 and 1 takes the
                            // layoutLeSua path.
                            if (_type == 3) {
                                map.put("pay_way", "UNITE_CODE");
                                mvpPresenter.dmsCashOutCib(map, "dmsPay");
                            } else {//乐刷
                                // isScanPay true gives CODEPAY. Otherwise isAliPay true gives
                                // SCAN_ALIPAY, and anything else gives SCAN_WEIXIN.
                                map.put("pay_way", isScanPay ? "CODEPAY" : isAliPay ? "SCAN_ALIPAY" : "SCAN_WEIXIN");
                                // For scanning, nothing is sent yet. After the permission callback
                                // the scanner opens with request code 22, and onActivityResult
                                // builds and sends the CODEPAY request with the scanned code.
                                if (isScanPay) {//乐刷扫码
                                    new PermissionsMangerUtils(context, "scan", () -> {
                                        Intent intent = new Intent(SalesPromotionPaymentMethodActivity.this, CaptureActivity.class);
                                        ZxingConfig config = new ZxingConfig();
                                        config.setORCode(true);
                                        intent.putExtra("zxingConfig", config);
                                        startActivityForResult(intent, 22);
                                    });
                                } else {
                                    mvpPresenter.dmsCashOutCib(map, "dmsPay");
                                }
                            }
                        }
                    } else {//付款金额为0，可以直接返回
                        // A bank share of zero or less means balance and credit covered the order.
                        Toast.makeText(context, "付款成功", Toast.LENGTH_SHORT).show();
                        if (readyDetail) {
                            readyGo();
                        } else {
                            showPaySuccessDialog();
                        }
                    }
                }
                break;
            case "dmsPay":
                PartsMallPayBean partsMallPayBean = (PartsMallPayBean) object;
                String url = partsMallPayBean.getUrl();
                // A URL containing this marker opens IndustrialBankPayActivity with a title. Any
                // other URL goes to a save screen chosen by isAliPay, and only that bundle also
                // carries mall_id.
                if (url.contains("bizId=ecoBill-scanCode")) {//兴业银行支付
                    bundle.putString("url", url);
                    bundle.putString("title", "兴业银行");
                    bundle.putBoolean("isShowTitle", true);
                    bundle.putString("money", "" + amountTxt.getText().toString());
                    bundle.putString("account", accountTxt.getText().toString());
                    bundle.putString("orderSn", partsMallPayBean.getBizOrderNo());
                    bundle.putString("payinfo", partsMallPayBean.getUrl());
                    bundle.putString("mallId", id);
                    bundle.putString("warehouseId", warehouseId);
                    bundle.putString("intentType", intentType);
                    bundle.putBoolean("readyDetail", readyDetail);
                    bundle.putString("dms_new_shop_state", dms_new_shop_state);
                    readyGo(IndustrialBankPayActivity.class, bundle);
                } else {
                    bundle.putString("money", "" + amountTxt.getText().toString());
                    bundle.putString("account", accountTxt.getText().toString());
                    bundle.putString("orderSn", partsMallPayBean.getBizOrderNo());
                    bundle.putString("payinfo", partsMallPayBean.getUrl());
                    bundle.putString("mallId", id);
                    bundle.putString("mall_id", id);
                    bundle.putString("warehouseId", warehouseId);
                    bundle.putString("intentType", intentType);
                    bundle.putBoolean("readyDetail", readyDetail);
                    bundle.putString("dms_new_shop_state", dms_new_shop_state);
                    if (isAliPay) {//支付宝结果
                        readyGo(AlipayPaySaveActivity.class, bundle);
                    } else {
                        readyGo(WechatPaySaveActivity.class, bundle);
                    }
                }
                break;
            case "dmsPayScan":
                PartsMallPayBean scanPayBean = (PartsMallPayBean) object;
                // Scanned-code payments are confirmed by polling with the returned business order
                // number.
                startTimer(scanPayBean.getBizOrderNo());
                break;
        }
    }

    @Override
    public void loadFail(String msg, String tag) {

    }

    private void startTimer(String bizOrderNo) {
        // The first query runs after 2 seconds, then every 5 seconds, with no limit. It stops when
        // a result arrives, a new poll starts, or readyGo or onDestroy disposes it. The mapped
        // counter is not used by the query.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.interval(2, 5, TimeUnit.SECONDS)
                .map(aLong -> aLong + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("bz_order", bizOrderNo);
                    mvpPresenter.paymentResult(map, false);//支付结果查询
                });
    }

    private void wechatappPay() {
        HashMap<String, Object> map = new HashMap<>();
        // Seconds since the epoch; the same value is signed and sent.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        map.put("appId", ErpRetrofitUtil.app_id);
        map.put("appKey", ErpRetrofitUtil.app_key);
        map.put("timeStamp", timeStamp);
        map.put("method", "sales-order-pay-apply");
        // The sign is MD5Util.Md5 of the string DictionaryOrderErpUtil builds from appId, appKey,
        // timeStamp and method. All whitespace is removed first and the result is uppercased.
        String sourceString = DictionaryOrderUtil.DictionaryOrderErpUtil(map).replaceAll("\\s", "");
        // Built from this activity's fields only when no object exists yet. An existing object
        // keeps its own id, created_at, total and order number.
        if (wechatAppPayObject == null) {
            wechatAppPayObject = new WechatAppPayObject();
            wechatAppPayObject.setId(id);
            wechatAppPayObject.setCreated_at(createAt);
            wechatAppPayObject.setTotal_amount(money);
            wechatAppPayObject.setOrder_sn(orderSn);
        }
        wechatAppPayObject.setAppId(ErpRetrofitUtil.app_id);
        wechatAppPayObject.setSign(MD5Util.Md5(sourceString).toUpperCase());
        wechatAppPayObject.setTimeStamp(timeStamp);
        wechatAppPayObject.setMethod("sales-order-pay-apply");
        // partsMallPayObject comes from the last txt_pay click. This method is reached only
        // through the "payApply" branch, which follows that click.
        wechatAppPayObject.setPayArr(new Gson().toJson(partsMallPayObject));
        wechatAppPayObject.setBalance(partsMallPayObject.getBalance().getPay_money());
        wechatAppPayObject.setCredit(partsMallPayObject.getCredit().getPay_money());
        // pay_money is the typed bank share, trimmed.
        wechatAppPayObject.setPay_money(amountTxt.getText().toString().trim());
        wechatAppPayObject.setNew_type("1");
        wechatAppPayObject.setBiz_user_id(balanceObject.getBiz_user_id());
        wechatAppPayObject.setPayment_type("1");
        // 通过WXAPIFactory工厂，初始化IWXAPI接口
        IWXAPI api = WXAPIFactory
                .createWXAPI(this, StringUtils.isEmpty(ShareUtils.getWXAppKey()) ? "YOUR_WECHAT_APP_ID" : ShareUtils.getWXAppKey());

        // 构造一个Req
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/pay/payAuth?param=" + new Gson().toJson(wechatAppPayObject);//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = Config.IS_DEBUG ? 2 : 0;// 调试时打开体验版，否则正式版
        api.sendReq(req);
        // The confirmation dialog is posted for 4 seconds later unconditionally, since this method
        // handles no payment callback. The user then reports whether the payment finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showWechatAppReturnDialog();
            }
        }, 4000);
    }

    public void readyGo() {
        // Stops any result polling before leaving.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // equals is called on intentType directly. "mall" opens the order-finish page with the ids
        // and state; any other value opens the promotion order list at index 0.
        if (intentType.equals("mall")) {
            Intent intent = new Intent(context, PartsMallConfirmOrderFinishActivity.class);
            intent.putExtra("mall_id", id);
            intent.putExtra("dms_new_shop_state", dms_new_shop_state);
            intent.putExtra("warehouse_id", warehouseId);
            startActivity(intent);
            finish();
        } else {
            Intent intent;
            intent = new Intent(context, SalesPromotionOrderActivity.class);
            intent.putExtra("currentIndex", 0);//未支付
            startActivity(intent);
            finish();
        }
    }

    private void loadAccounts() {
        // bank_way supplies the server's default account id, amount and type.
        PartsMallPayObject.PartsMallMoneyObject bank_way = balanceObject.getBank_way();
        payMethodObjects = balanceObject.getBank_way().getPay_methodArr();
        String pay_method = bank_way.getPay_method();//银行支付方式的默认支付方式
        String pay_money = bank_way.getPay_money();
        String pay_type = bank_way.getPay_type();
        accounts = new ArrayList<>();
        // When the list is null or empty, nothing is selected or shown, so paymentMethod and _type
        // keep their earlier values.
        if (!(payMethodObjects == null || payMethodObjects.size() == 0)) {
            // With an open payment, the account whose id matches bank_way's pay_method is
            // selected; if none matches, paymentMethod, the label and _type keep their previous
            // values. Otherwise the first account is selected.
            if (!(balanceObject.getPayment_order_details_id() < 1 || StringUtils.isEmpty(dms_new_shop_state)) && dms_new_shop_state.equals("1")) {
                for (PartsMallPayObject.PartsMallMoneyItemObject payMethodObject : payMethodObjects) {
                    accounts.add(payMethodObject.getName());
                    if (pay_method.equals(payMethodObject.getId())) {
                        paymentMethod = payMethodObject.getId();
                        accountTxt.setText(payMethodObject.getName());
                        _type = payMethodObject.get_type();
                    }
                }
            } else {
                for (PartsMallPayObject.PartsMallMoneyItemObject payMethodObject : payMethodObjects) {
                    accounts.add(payMethodObject.getName());
                }
                paymentMethod = payMethodObjects.get(0).getId();
                accountTxt.setText(payMethodObjects.get(0).getName());
                _type = payMethodObjects.get(0).get_type();
            }
            payMethodLayout.setVisibility(View.VISIBLE);
            // Type 0 starts on the ll_wx choice and sets isWechatPay to match.
            if (_type == 0) {
                layoutTongLian.setVisibility(View.VISIBLE);
                layoutLeSua.setVisibility(View.GONE);
                layoutXingYe.setVisibility(View.GONE);
                isWechatPay = true;
                layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageWX.setVisibility(View.VISIBLE);

                layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageZFB.setVisibility(View.GONE);
            } else if (_type == 1) {
                layoutTongLian.setVisibility(View.VISIBLE);
                layoutLeSua.setVisibility(View.GONE);
                layoutXingYe.setVisibility(View.GONE);
                // With an open payment, pay_type "1" restores ll_wx and any other value restores
                // ll_zfb. Otherwise ll_wx is highlighted, but isWechatPay keeps its current value.
                if (!(balanceObject.getPayment_order_details_id() < 1 || StringUtils.isEmpty(dms_new_shop_state)) && dms_new_shop_state.equals("1")) {
                    if (pay_type.equals("1")) {//微信
                        isWechatPay = true;
                        layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                        imageWX.setVisibility(View.VISIBLE);

                        layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                        imageZFB.setVisibility(View.GONE);
                    } else {
                        isWechatPay = false;
                        layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                        imageZFB.setVisibility(View.VISIBLE);

                        layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                        imageWX.setVisibility(View.GONE);
                    }
                } else {
                    layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageWX.setVisibility(View.VISIBLE);

                    layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageZFB.setVisibility(View.GONE);
                }
            } else if (_type == 2) {//乐刷
                layoutTongLian.setVisibility(View.GONE);
                layoutLeSua.setVisibility(View.VISIBLE);
                layoutXingYe.setVisibility(View.GONE);
                if (!(balanceObject.getPayment_order_details_id() < 1 || StringUtils.isEmpty(dms_new_shop_state)) && dms_new_shop_state.equals("1")) {
                    isAliPay = false;
                    layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageLeSuaWX.setVisibility(View.VISIBLE);

                    layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFB.setVisibility(View.GONE);
                } else {
                    isAliPay = false;
                    layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageLeSuaWX.setVisibility(View.VISIBLE);

                    layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFB.setVisibility(View.GONE);
                }

                layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageScan.setVisibility(View.GONE);
            } else {//兴业银行
                layoutTongLian.setVisibility(View.GONE);
                layoutLeSua.setVisibility(View.GONE);
                layoutXingYe.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadBalanceCredit() {
        PartsMallPayObject.PartsMallMoneyObject balanceMoneyObject = balanceObject.getBalance();
        PartsMallPayObject.PartsMallMoneyObject creditMoneyObject = balanceObject.getCredit();
        // payerId is taken here, so bank payments need the balance reply first.
        payerId = balanceObject.getBiz_user_id();
        String formatted;
        double moneyBalance = 0, moneyCredit = 0;
        String baseUrlType = ShareUtils.getBaseUrlType();
        // When these three flags match, balance and credit stay 0 and the whole total lands in the
        // bank field.
        if (baseUrlType.equals("1") && balanceObject.getIs_promotion().equals("2") && balanceObject.getIs_intergral().equals("1")) {
            //积分商品，不显示余额、额度支付
            paymethodLayout.setVisibility(View.GONE);
        } else {
            // Available amounts are normalised before parsing, and a row is shown only when its
            // amount is above 0.
            double dMoneyBalance = Double.parseDouble(CommonUtils.getDecimalFormat(balanceMoneyObject.getAvailable_money()));
            double dMoneyCredit = Double.parseDouble(CommonUtils.getDecimalFormat(creditMoneyObject.getAvailable_money()));
            balanceLayout.setVisibility(View.GONE);
            creditLayout.setVisibility(View.GONE);
            if (dMoneyBalance > 0) {
                paymethodLayout.setVisibility(View.VISIBLE);
                balanceLayout.setVisibility(View.VISIBLE);
                kyyeTxt.setText("可用余额：" + balanceMoneyObject.getAvailable_money());
            }
            if (dMoneyCredit > 0) {
                paymethodLayout.setVisibility(View.VISIBLE);
                creditLayout.setVisibility(View.VISIBLE);
                kyedTxt.setText("可用额度：" + creditMoneyObject.getAvailable_money());
            }
            moneyBalance = dMoneyBalance;
            moneyCredit = dMoneyCredit;
        }
        // Negative availability is treated as 0.
        if (moneyCredit < 0) {//默认0
            moneyCredit = 0;
        }
        if (moneyBalance < 0) {
            moneyBalance = 0;
        }
        // Balance is used first, then credit, then the bank. With a total of 100: balance 120
        // gives 100.0/0/0; balance 30 and credit 80 give 30.0/70.00/0; balance 30 and credit 50
        // give 30.0/50.0/20.00.
        if (moneyBalance > moneyDou) {
            yeTxt.setText(moneyDou + "");
            edTxt.setText("0");
            amountTxt.setText("0");
        } else {
            yeTxt.setText(moneyBalance + "");
            // Strict less-than: when the remainder equals the credit, the else branch runs and the
            // bank gets 0.00.
            if (moneyDou - moneyBalance < moneyCredit) {
                formatted = new DecimalFormat("##0.00").format(moneyDou - moneyBalance);
                edTxt.setText(formatted);
                amountTxt.setText("0");
            } else {
                edTxt.setText(moneyCredit + "");
                formatted = new DecimalFormat("##0.00").format(moneyDou - moneyBalance - moneyCredit);
                amountTxt.setText(formatted);
            }
        }
        // With an open payment, the server's stored split replaces the computed one.
        if (!(balanceObject.getPayment_order_details_id() < 1 || StringUtils.isEmpty(dms_new_shop_state)) && dms_new_shop_state.equals("1")) {
            amountTxt.setText(balanceObject.getBank_way().getPay_money());
            yeTxt.setText(balanceObject.getBalance().getPay_money());
            edTxt.setText(balanceObject.getCredit().getPay_money());
        }
    }

    public void onTextChange() {
        // Reveals the bank section once the bank field holds a positive amount; a zero or empty
        // field leaves the section as it is.
        String bankText = StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString();
        double bankMoney = Double.parseDouble(bankText);
        if (bankMoney > 0) {
            payMethodLayout.setVisibility(View.VISIBLE);
            showPayView();
        }
    }

    //显示支付方式
    private void showPayView() {
        // Also reveals the balance and credit rows.
        paymethodLayout.setVisibility(View.VISIBLE);
        if (_type == 1) {
            layoutTongLian.setVisibility(View.VISIBLE);
            layoutLeSua.setVisibility(View.GONE);
            layoutXingYe.setVisibility(View.GONE);
        } else if (_type == 2) {//乐刷
            // For type 2 the highlights are redrawn from isScanPay and isAliPay, so the chosen
            // option survives an account change.
            if (isScanPay) {
                isScanPay = true;
                layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWX.setVisibility(View.GONE);

                layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaZFB.setVisibility(View.GONE);

                layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageScan.setVisibility(View.VISIBLE);
            } else {
                if (isAliPay) {
                    isAliPay = true;
                    layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaWX.setVisibility(View.GONE);

                    layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageLeSuaZFB.setVisibility(View.VISIBLE);
                } else {
                    isAliPay = false;
                    layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                    imageLeSuaWX.setVisibility(View.VISIBLE);

                    layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                    imageLeSuaZFB.setVisibility(View.GONE);
                }
                layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageScan.setVisibility(View.GONE);
            }
            layoutTongLian.setVisibility(View.GONE);
            layoutLeSua.setVisibility(View.VISIBLE);
            layoutXingYe.setVisibility(View.GONE);
        } else {//微信，支付宝
            // Reached for type 0 and for any type other than 1 or 2: 0 shows layoutTongLian and
            // the rest show layoutXingYe.
            layoutTongLian.setVisibility(_type == 0 ? View.VISIBLE : View.GONE);
            layoutLeSua.setVisibility(View.GONE);
            layoutXingYe.setVisibility(_type == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public void onClick(View v) {
        // Repeated clicks on the same view id are dropped by NoDoubleClickUtils.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        Map<String, Object> maps;
        switch (v.getId()) {
            // The three checkboxes act as one group: the clicked one is checked and the other two
            // are cleared.
            case R.id.layout_alipay:
                if (!alipayCheckView.isChecked()) {
                    alipayCheckView.setChecked(true);
                }
                checkWechatView.setChecked(false);
                checkWechatappView.setChecked(false);
                break;
            case R.id.layout_wechat:
                if (!checkWechatView.isChecked()) {
                    checkWechatView.setChecked(true);
                }
                alipayCheckView.setChecked(false);
                checkWechatappView.setChecked(false);
                break;
            case R.id.layout_wechatapp:
                if (!checkWechatappView.isChecked()) {
                    checkWechatappView.setChecked(true);
                }
                checkWechatView.setChecked(false);
                alipayCheckView.setChecked(false);
                break;
            // isAliPay is left as it was, because isScanPay decides the pay_way first.
            case R.id.ll_scan://乐刷扫码支付
                isScanPay = true;
                layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWX.setVisibility(View.GONE);

                layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaZFB.setVisibility(View.GONE);

                layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageScan.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_lesua_wx://乐刷--微信支付
                isAliPay = false;
                isScanPay = false;
                layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageLeSuaWX.setVisibility(View.VISIBLE);

                layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaZFB.setVisibility(View.GONE);

                layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageScan.setVisibility(View.GONE);
                break;
            case R.id.ll_lesua_zfb://乐刷--支付宝支付
                isAliPay = true;
                isScanPay = false;
                layoutLeSuaZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageLeSuaZFB.setVisibility(View.VISIBLE);

                layoutLeSuaWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageLeSuaWX.setVisibility(View.GONE);

                layoutScan.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageScan.setVisibility(View.GONE);
                break;
            // Only isWechatPay changes here; payApply and the "pay" reply read it later.
            case R.id.ll_wx://微信支付
                isWechatPay = true;
                layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageWX.setVisibility(View.VISIBLE);

                layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageZFB.setVisibility(View.GONE);
                break;
            case R.id.ll_zfb://支付宝支付
                isWechatPay = false;
                layoutWX.setBackground(context.getResources().getDrawable(R.drawable.shape_stork_white_ddd_05_10_bg));
                imageWX.setVisibility(View.GONE);

                layoutZFB.setBackground(context.getResources().getDrawable(R.drawable.shape_3dp_stroke_bank_bg));
                imageZFB.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_account:
                // Without accounts the picker cannot open.
                if (payMethodObjects == null || payMethodObjects.size() == 0) {
                    Toast.makeText(context, "收款账户为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                showAccountDialog();
                break;
            case R.id.txt_pay:
                // Empty fields count as 0. BigDecimal compareTo ignores scale, so "30.0" + "50.0"
                // + "20.00" matches a total of "100.00", while any difference, even 0.01, blocks
                // payment. The focus listeners cap each field on its own and do not rebalance the
                // others, so this check keeps the split equal to the total.
                String balanceText = StringUtils.isEmpty(yeTxt.getText().toString()) ? "0" : yeTxt.getText().toString();
                BigDecimal balanceAmount = new BigDecimal(balanceText);
                String creditText = com.blankj.utilcode.util.StringUtils.isEmpty(edTxt.getText().toString()) ? "0" : edTxt.getText().toString();
                BigDecimal creditAmount = new BigDecimal(creditText);
                String bankText = com.blankj.utilcode.util.StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString();
                BigDecimal bankAmount = new BigDecimal(bankText);
                BigDecimal orderTotal = new BigDecimal(money);
                BigDecimal splitTotal = balanceAmount.add(creditAmount).add(bankAmount);
                if (splitTotal.compareTo(orderTotal) != 0) {
                    Toast.makeText(context, "支付金额与订单金额不相等", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A positive bank share needs a selected receiving account.
                if (Double.parseDouble(StringUtils.getNullOrStringNum(amountTxt.getText().toString())) > 0 && StringUtils.isEmpty(paymentMethod)) {//大于0，且收款账号为空
                    Toast.makeText(context, "收款账户为空，无法支付", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each part copies pay_type and pay_method from the last balance reply, except the
                // bank part, whose pay_method is the account chosen on this page.
                partsMallPayObject = new PartsMallPayObject();
                PartsMallPayObject.PartsMallMoneyObject partsMallMoneyObjectBalance = new PartsMallPayObject.PartsMallMoneyObject();
                // The balance amount is sent as the typed text, while credit and bank use the
                // BigDecimal string, which keeps the typed scale.
                partsMallMoneyObjectBalance.setPay_money(balanceText);
                partsMallMoneyObjectBalance.setPay_type(balanceObject.getBalance().getPay_type());
                partsMallMoneyObjectBalance.setPay_method(balanceObject.getBalance().getPay_method());
                partsMallPayObject.setBalance(partsMallMoneyObjectBalance);
                PartsMallPayObject.PartsMallMoneyObject partsMallMoneyObjectCredit = new PartsMallPayObject.PartsMallMoneyObject();
                partsMallMoneyObjectCredit.setPay_money(creditAmount + "");
                partsMallMoneyObjectCredit.setPay_type(balanceObject.getCredit().getPay_type());
                partsMallMoneyObjectCredit.setPay_method(balanceObject.getCredit().getPay_method());
                partsMallPayObject.setCredit(partsMallMoneyObjectCredit);
                PartsMallPayObject.PartsMallMoneyObject partsMallMoneyObjectBank = new PartsMallPayObject.PartsMallMoneyObject();
                partsMallMoneyObjectBank.setPay_money(bankAmount + "");
                partsMallMoneyObjectBank.setPay_type(balanceObject.getBank_way().getPay_type());
                partsMallMoneyObjectBank.setPay_method(paymentMethod);
                partsMallPayObject.setBank_way(partsMallMoneyObjectBank);
                maps = new HashMap<>();
                maps.put("id", id);
                maps.put("payArr", new Gson().toJson(partsMallPayObject));
                // State "1" adds the clearing method (2 when cashView is checked, otherwise 1) and
                // the open detail id, and uses the quotation apply call.
                if (!StringUtils.isEmpty(dms_new_shop_state) && dms_new_shop_state.equals("1")) {
                    maps.put("clearing_method", cashView.isChecked() ? 2 : 1);//收银方式：1-在线支付，2-门店收银
                    maps.put("payment_order_details_id", balanceObject.getPayment_order_details_id());
                    mvpPresenter.quotationOrderPayApply(maps);
                } else {
                    mvpPresenter.orderPayApply(maps);
                }
                break;
        }
    }


    private void showAccountDialog() {
        // The popup lists the names in accounts. The same position is used on payMethodObjects,
        // which relies on both lists being built in one loop.
        MyBottomPopup myBottomPopup = new MyBottomPopup(this, accounts);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                accountTxt.setText(accounts.get(position));
                // Switching account changes _type, so the bank options are redrawn when the bank
                // share is positive; the wallet flags are kept.
                paymentMethod = payMethodObjects.get(position).getId();
                _type = payMethodObjects.get(position).get_type();
                myBottomPopup.dismissPop();
                String bankText = StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString();
                double bankMoney = Double.parseDouble(bankText);
                if (bankMoney > 0) {
                    payMethodLayout.setVisibility(View.VISIBLE);
                    showPayView();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Title-bar back follows the same leave rules as the back key.
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readyDetail) {
                    readyGo();
                } else {
                    if (isWechatApp) {
                        showPointDialog();
                    } else {
                        finish();
                    }
                }
            }
        });
        // Cancels the open payment by its detail id.
        payResetTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> maps = new HashMap<>();
                maps.put("id", id);
                maps.put("payment_order_details_id", balanceObject.getPayment_order_details_id());
                mvpPresenter.quotationOrderPayCancel(maps);
            }
        });
        // Online clearing restores the amount rows and shows the bank section for a positive bank
        // share. For type 0 it shows the section even at zero, then shows the option box that
        // matches _type.
        lineView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//在线支付
                    payTxt.setText("立即支付");
                    payAmountLayout.setVisibility(View.VISIBLE);
                    paymethodLayout.setVisibility(View.VISIBLE);
                    String bankText = StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString();
                    double bankMoney = Double.parseDouble(bankText);
                    if (bankMoney > 0) {
                        payMethodLayout.setVisibility(View.VISIBLE);
                    } else {
                        payMethodLayout.setVisibility(View.GONE);
                    }
                    if (_type == 0) {
                        payMethodLayout.setVisibility(View.VISIBLE);
                        layoutTongLian.setVisibility(View.VISIBLE);
                        layoutLeSua.setVisibility(View.GONE);
                        layoutXingYe.setVisibility(View.GONE);
                    } else if (_type == 1) {
                        layoutTongLian.setVisibility(View.VISIBLE);
                        layoutLeSua.setVisibility(View.GONE);
                        layoutXingYe.setVisibility(View.GONE);
                    } else if (_type == 2) {//乐刷
                        layoutTongLian.setVisibility(View.GONE);
                        layoutLeSua.setVisibility(View.VISIBLE);
                        layoutXingYe.setVisibility(View.GONE);
                    } else {//兴业银行
                        layoutTongLian.setVisibility(View.GONE);
                        layoutLeSua.setVisibility(View.GONE);
                        layoutXingYe.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // In-store cashier hides every amount and bank control and turns the button into a
        // confirmation. Unchecking does nothing here; the layout comes back only when lineView
        // becomes checked.
        cashView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//门店收银
                    payTxt.setText("确定");
                    payAmountLayout.setVisibility(View.GONE);
                    paymethodLayout.setVisibility(View.GONE);
                    layoutTongLian.setVisibility(View.GONE);
                    layoutLeSua.setVisibility(View.GONE);
                    layoutXingYe.setVisibility(View.GONE);
                }
            }
        });

        // When the balance field loses focus, its value is capped by the available balance if the
        // total exceeds it, otherwise by the total. With a total of 100, available 30 and 45
        // typed, it becomes 30.0; with available 150 and 120 typed, it becomes 100.0. Empty input
        // is left alone.
        yeTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    yeTxt.isFirstOnClick = true;
                    String text = yeTxt.getText().toString().trim();
                    if (StringUtils.isEmpty(text)) return;
                    double numS = Double.parseDouble(text);
                    double numB = Double.parseDouble(CommonUtils.getDecimalFormat(balanceObject.getBalance().getAvailable_money()));
                    if (numB < 0) {
                        numB = 0;
                    }
                    if (moneyDou > numB) {//支付金额大于可用余额
                        if (numS > numB) {
                            Toast.makeText(context, "输入金额不能大于可用余额", Toast.LENGTH_SHORT).show();
                            yeTxt.setText(numB + "");
                        }
                    } else {//支付金额小于可用余额
                        if (numS > moneyDou) {
                            Toast.makeText(context, "输入金额不能大于订单金额", Toast.LENGTH_SHORT).show();
                            yeTxt.setText(moneyDou + "");
                        }
                    }
                }
            }
        });
        // The credit field is capped the same way against the available credit; with a total of
        // 100, available 60 and 80 typed, it becomes 60.0.
        edTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    edTxt.isFirstOnClick = true;
                    String text = edTxt.getText().toString().trim();
                    if (StringUtils.isEmpty(text)) return;
                    double numS = Double.parseDouble(text);
                    double numC = Double.parseDouble(CommonUtils.getDecimalFormat(balanceObject.getCredit().getAvailable_money()));
                    if (numC < 0) {
                        numC = 0;
                    }
                    if (moneyDou > numC) {//支付金额大于可用额度
                        if (numS > numC) {
                            Toast.makeText(context, "输入金额不能大于可用额度", Toast.LENGTH_SHORT).show();
                            edTxt.setText(numC + "");
                        }
                    } else {//支付金额不大于可用额度
                        if (numS > moneyDou) {
                            Toast.makeText(context, "输入金额不能大于订单金额", Toast.LENGTH_SHORT).show();
                            edTxt.setText(moneyDou + "");
                        }
                    }
                }
            }
        });
        // The bank field is capped only at the order total; with a total of 100 and 130 typed, it
        // becomes 100.0.
        amountTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    amountTxt.isFirstOnClick = true;
                    String text = amountTxt.getText().toString().trim();
                    if (StringUtils.isEmpty(text)) return;
                    double numA = Double.parseDouble(text);
                    if (numA > moneyDou) {//支付金额大于订单金额
                        Toast.makeText(context, "输入金额不能大于订单金额", Toast.LENGTH_SHORT).show();
                        amountTxt.setText(moneyDou + "");
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 22 is the scanner started from payApply. The scanned text becomes authcode in a
        // CODEPAY request flagged "dmsPayScan", whose reply starts result polling.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            Toast.makeText(this, "二维码扫描成功", Toast.LENGTH_SHORT).show();
            //返回的文本内容
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                String bankText = StringUtils.isEmpty(amountTxt.getText().toString()) ? "0" : amountTxt.getText().toString();
                double bankMoney = Double.parseDouble(bankText);
                Map<String, Object> map = new HashMap<>();
                map.put("authcode", content);//二维码字符串
                map.put("biz_user_id", paymentMethod);//收款方账号
                // The bank share is read again from the field and multiplied by 100.
                map.put("amount", bankMoney * 100);
                map.put("payer_id", payerId);
                map.put("reciever_id", paymentMethod);
                map.put("bz_order", orderSn);
                map.put("pay_way", "CODEPAY");
                mvpPresenter.dmsCashOutCib(map, "dmsPayScan");
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "二维码扫描已取消", Toast.LENGTH_SHORT).show();
        } else {
            // Any other outcome, including RESULT_OK for a request code other than 22, shows the
            // scan-failed toast.
            Toast.makeText(this, "二维码扫描失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//返回键
        // Back is consumed and routed the same way as the title bar.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (readyDetail) {
                readyGo();
            } else {
                if (isWechatApp) {
                    showPointDialog();
                } else {
                    finish();
                }
            }
            return true;
        }
        // Only back is reported as handled here; other keys use the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On "order" it checks permission B023, closes SalesPromotionOrderWebActivity and opens the
     * order list. "main" calls CommonUtils.readyGoMain without finishing this page, and
     * "promotion" reopens SalesPromotionActivity.
     */
    private void showPaySuccessDialog() {
        PartsMallSuccessDialog dialog = new PartsMallSuccessDialog(this, "支付完成", false, new IDialogInterface() {
            @Override
            public void onConfirm(Object param, String tag) {
                switch (tag) {
                    case "order"://查看订单
                        if (!CheckPermission.getZncPermission("B023")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ActivityUtils.finishActivity(SalesPromotionOrderWebActivity.class);
                        Intent intent = new Intent(SalesPromotionPaymentMethodActivity.this, PartsMallOrderMainActivity.class);
                        intent.putExtra("orderType", 0);//渠道订单
                        intent.putExtra("index", 1);//订单分类
                        intent.putExtra("orderIndex", 0);//订单列表索引
                        intent.putExtra("isShow", true);//是否显示左上角
                        startActivity(intent);
                        finish();
                        break;
                    case "main"://返回首页
                        CommonUtils.readyGoMain();
                        break;
                    case "promotion":
                        ActivityUtils.finishActivity(SalesPromotionOrderWebActivity.class);
                        startActivity(new Intent(SalesPromotionPaymentMethodActivity.this, SalesPromotionActivity.class));
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Same actions as showPaySuccessDialog, with a leave warning and the flag set to true. It is
     * used when leaving a mini-program payment that may not be finished.
     */
    private void showPointDialog() {
        PartsMallSuccessDialog dialog = new PartsMallSuccessDialog(this, "支付尚未完成，是否确认离开？", true, new IDialogInterface() {
            @Override
            public void onConfirm(Object param, String tag) {
                switch (tag) {
                    case "order"://查看订单
                        if (!CheckPermission.getZncPermission("B023")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ActivityUtils.finishActivity(SalesPromotionOrderWebActivity.class);
                        Intent intent = new Intent(SalesPromotionPaymentMethodActivity.this, PartsMallOrderMainActivity.class);
                        intent.putExtra("orderType", 0);//渠道订单
                        intent.putExtra("index", 1);//订单分类
                        intent.putExtra("orderIndex", 0);//订单列表索引
                        intent.putExtra("isShow", true);//是否显示左上角
                        startActivity(intent);
                        finish();
                        break;
                    case "main"://返回首页
                        CommonUtils.readyGoMain();
                        break;
                    case "promotion":
                        ActivityUtils.finishActivity(SalesPromotionOrderWebActivity.class);
                        startActivity(new Intent(SalesPromotionPaymentMethodActivity.this, SalesPromotionActivity.class));
                        finish();
                        break;
                }

            }
        });
    }

    /**
     * Only the "look" tag is handled; it opens the order list without the isShow extra. Any other
     * tag does nothing in this handler.
     */
    private void showWechatAppReturnDialog() {
        SignSuccessDialog dialog = new SignSuccessDialog(this, "请确认支付是否完成", "已完成支付", "支付遇到问题，重新支付", new IDialogInterface() {
            @Override
            public void onConfirm(Object param, String tag) {
                switch (tag) {
                    case "look"://查看订单
                        if (!CheckPermission.getZncPermission("B023")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ActivityUtils.finishActivity(SalesPromotionOrderWebActivity.class);
                        Intent intent = new Intent(SalesPromotionPaymentMethodActivity.this, PartsMallOrderMainActivity.class);
                        intent.putExtra("orderType", 0);//渠道订单
                        intent.putExtra("index", 1);//订单分类
                        intent.putExtra("orderIndex", 0);//订单列表索引
                        startActivity(intent);
                        finish();
                        break;
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops polling ticks from calling the presenter after the page is gone.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}

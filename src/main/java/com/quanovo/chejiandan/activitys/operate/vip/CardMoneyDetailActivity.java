/*
 * Shows one stored-value card sale sheet, identified by the "sheetID" intent extra. It fetches the
 * sheet detail over Retrofit and RxJava, fills the text views, and shows settle, void or
 * reverse-settle buttons according to the sheet state and permission codes. Each successful load
 * stores the customer id and the card money, card id and sheet id in submitSucBean, which the
 * settle button later passes on. Void and reverse-settle call callFresh on success, and
 * pull-to-refresh and onRestart both re-query. At most one detail observer is held; the previous
 * one is destroyed before it is replaced and again in onDestroy.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.bean.OperateCardTimeSubmitSucBean;
import com.quanovo.chejiandan.bean.OperateRepairCardPrePaidBuyDetailBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.dialog.AntiSettleDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.HintDialogUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardMoneyDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.txt_state)
    TextView stateTxt;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;

    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.layout_bill)
    LinearLayout layoutBill;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_mobile_phone)
    TextView tvMobilePhone;
    @BindView(R.id.tv_card_code)
    TextView tvCardCode;//会员卡编码
    @BindView(R.id.tv_bill_code)
    TextView tvBillCode;
    @BindView(R.id.tv_sales_time)
    TextView tvSalesTime;//销售时间
    @BindView(R.id.layout_bill_detail)
    LinearLayout layoutBillDetail;

    @BindView(R.id.tv_card_time)
    TextView tvCardTime;
    @BindView(R.id.layout_card_time)
    LinearLayout layoutCardTime;
    @BindView(R.id.tv_card_time_name)
    TextView tvCardTimeName;
    @BindView(R.id.tv_card_time_price)
    TextView tvCardTimePrice;//金额之和
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;//充值金额
    @BindView(R.id.tv_giving)
    TextView tvGiving;//赠送金额
    @BindView(R.id.txt_date)
    TextView dateTxt;
    @BindView(R.id.layout_card_time_detail)
    LinearLayout layoutCardTimeDetail;

    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.layout_other_info)
    LinearLayout layoutOtherInfo;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;//销售顾问
    @BindView(R.id.tv_practical_money)
    TextView tvPracticalMoney;//实收金额
    @BindView(R.id.tv_payee_name)
    TextView tvPayeeName;//收款人
    @BindView(R.id.tv_settlement_time)
    TextView tvSettlementTime;//结算时间
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;//付款方式
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.layout_other)
    LinearLayout layoutOther;

    @BindView(R.id.txt_click1)
    TextView click1Txt;
    @BindView(R.id.txt_click2)
    TextView click2Txt;
    @BindView(R.id.txt_click3)
    TextView click3Txt;
    @BindView(R.id.layout_settle)
            LinearLayout settleLayout;

    private Intent mIntent;
    private String sheetId;
    private String customerId;

    private BaseObserver<OperateRepairCardPrePaidBuyDetailBean> mCardPreBeanObserver;
    /**
     * Filled on each successful detail load; if settle is tapped before any load succeeds, it is
     * sent with its fields unset and customerId is null.
     */
    private OperateCardTimeSubmitSucBean submitSucBean = new OperateCardTimeSubmitSucBean();

    /**
     * The layout is set and ButterKnife bound before super.onCreate, so the bound view fields are
     * already filled when the base class runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vip_cardmondy_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .autoDarkModeEnable(true)
                .init();

        // The cast requires the title bar's parent to be a LinearLayout, otherwise it throws
        // ClassCastException. The top margin equals the status bar height because the bar is
        // transparent and fitsSystemWindows is false, so content would otherwise draw under it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // If the extra is missing, sheetId stays null and every request below sends a null id.
        sheetId = mIntent.getStringExtra("sheetID");
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer is off because onLoadmore below does nothing.
        refreshLayout.setEnableFooter(false);
        queryOperateRepairCardPreDetail(true);
    }

    /**
     * isShowDialog is passed to BaseObserver: it is true for the first load and after onRestart,
     * and false for pull-to-refresh, where the SpringView header already shows progress. The
     * previous observer is destroyed before a new one is created, so only the latest request's
     * observer is kept.
     */
    public void queryOperateRepairCardPreDetail(boolean isShowDialog) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", sheetId);

        if (mCardPreBeanObserver != null) {
            mCardPreBeanObserver.destroy();
        }
        mCardPreBeanObserver = new BaseObserver<OperateRepairCardPrePaidBuyDetailBean>(this, isShowDialog) {
            @Override
            public void onSuccess(OperateRepairCardPrePaidBuyDetailBean bean) {
                // The refresh animation is finished in onSuccess, onError and onFailure alike, so
                // the header never stays spinning, even when the bean is null.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                if (bean != null) {
                    stateTxt.setText(bean.getSheetStateStr());
                    // The raw state code drives the button visibility and the settlement-time rule
                    // below, while the display string goes to stateTxt.
                    String state = bean.getSheetState();
                    loadState(state);
                    submitSucBean.setCardMoney(bean.getRecvedMoney());
                    submitSucBean.setCardID(bean.getCardID());
                    submitSucBean.setSheetID(bean.getId());
                    customerId = bean.getCustomerID();
                    tvCardTimeName.setText(bean.getPackName());
                    tvCustomerName.setText(bean.getCustomerName());
                    tvMobilePhone.setText(bean.getCustomerPhone());
                    tvCardCode.setText(bean.getCardCode());
                    tvBillCode.setText(bean.getCode());
                    tvSalesTime.setText(bean.getSaleTime());
                    tvSaleName.setText(bean.getSaleName());
                    tvPracticalMoney.setText(bean.getRecvedMoney());
                    tvPayeeName.setText(bean.getPayeeName());
                    // In state "3" the settlement time is left blank; every other state shows the
                    // payee time.
                    tvSettlementTime.setText("3".equals(state) ? "" : bean.getPayeeTime());

                    // The card total is the charge plus the gift, and an empty string counts as
                    // zero. For example, "100" and "20.5" give 120.50, shown as "¥120.50"; both
                    // empty give "¥0.00". A non-numeric string makes BigDecimal throw
                    // NumberFormatException.
                    BigDecimal decimal = new BigDecimal(0);
                    if (!StringUtils.isEmpty(bean.getChargeMoney())) {
                        decimal = decimal.add(new BigDecimal(bean.getChargeMoney()));
                    }
                    if (!StringUtils.isEmpty(bean.getGiftMoney())) {
                        decimal = decimal.add(new BigDecimal(bean.getGiftMoney()));
                    }
                    // HALF_UP at scale 2 rounds 0.005 to 0.01 and 0.004 to 0.00.
                    decimal = decimal.setScale(2, RoundingMode.HALF_UP);
                    tvCardTimePrice.setText("¥" + decimal.toString());

                    tvRecharge.setText(bean.getChargeMoney());
                    tvGiving.setText(bean.getGiftMoney());
                    String expiredDate = bean.getExpireDate();
                    // An empty expiry date is shown as the permanent label rather than as a blank.
                    if (StringUtils.isEmpty(expiredDate)) {
                        expiredDate = "永久";
                    }
                    dateTxt.setText("有效期：" + expiredDate);
                    List<OperateRepairCardPrePaidBuyDetailBean.PayMethodListBean> methodListBeans =
                            bean.getPayMethodList();
                    // Each method name is followed directly by its amount, with "+" between
                    // entries. For example, cash 50 and card 30 give "cash50+card30". A null or
                    // empty list leaves the text empty.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (methodListBeans != null) {
                        for (int i = 0; i < methodListBeans.size(); i++) {
                            OperateRepairCardPrePaidBuyDetailBean.PayMethodListBean methodListBean = methodListBeans.get(i);
                            stringBuilder.append(methodListBean.getPayMethod())
                                    .append(methodListBean.getPayMoney())
                                    .append("+");
                        }
                        // drop the trailing "+"
                        if (stringBuilder.length() > 0) {
                            stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
                        }
                    }
                    tvPayMethod.setText(stringBuilder.toString());
                    tvComment.setText(bean.getComment());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String text) {
                super.onFailure(text);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairCardPreDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCardPreBeanObserver);
    }

    /**
     * 加载状态
     */
    private void loadState(String state) {
        // All three buttons are hidden first, so after a refresh that changes the state no button
        // from the old state stays visible.
        click1Txt.setVisibility(View.GONE);
        click2Txt.setVisibility(View.GONE);
        click3Txt.setVisibility(View.GONE);
        // State "1" shows settle if the user has B074 and void if the user has B075. State "2"
        // shows reverse-settle if the user has B017. Any other state shows no button.
        if ("1".equals(state)) {//待结算
            if (CheckPermission.getOperatePermission("B074")) {
                click1Txt.setVisibility(View.VISIBLE);
            }
            if (CheckPermission.getOperatePermission("B075")) {
                click2Txt.setVisibility(View.VISIBLE);
            }
        } else if ("2".equals(state)) {
            if (CheckPermission.getOperatePermission("B017")) {
                click3Txt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Settle passes customerId, submitSucBean and type "card" to CardMoneySettleActivity. Void
     * first asks for confirmation.
     */
    @OnClick({R.id.txt_click1, R.id.txt_click2, R.id.txt_click3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_click1:// 结算
                Intent intent = new Intent(this, CardMoneySettleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("customerId", customerId);
                bundle.putSerializable("data", submitSucBean);
                bundle.putString("type", "card");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.txt_click2:// 作废
                HintDialogUtils.showHintDialog(this, "是否作废该储值单？", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String remark) {
                        voidCardPrePaidBuy();//作废
                    }
                });
                break;
            case R.id.txt_click3:// 反结算
                // The dialog gets the sheet id and type "card"; on confirm, the toString of the
                // object it returns is sent as the pay time type.
                new AntiSettleDialog(this, sheetId, "card", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String remark) {
                        String payTimType = object.toString();
                        revokeCardPrePaidBuy(payTimType);
                    }
                });
                break;
        }
    }

    /**
     * Sends bizID and payTimeType. On success, callFresh asks the SpringView to refresh, which
     * re-queries the detail, and with it the state and buttons, through onRefresh.
     */
    private void revokeCardPrePaidBuy(String payTimType) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("bizID", sheetId);
        map.put("payTimeType", payTimType);

        // This observer is local and is not kept in a field, so onDestroy does not destroy it.
        BaseObserver<Object> mObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object response) {
                refreshLayout.callFresh();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .revokeCardPrePaidBuy(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    /**
     * Sends the sheet id and refreshes on success in the same way as reverse-settle.
     */
    private void voidCardPrePaidBuy() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", sheetId);

        BaseObserver<Object> mObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object response) {
                refreshLayout.callFresh();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .voidCardPrePaidBuy(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Finishes every activity in the app and then opens OperateMainActivity as the only
        // screen.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(CardMoneyDetailActivity.this, OperateMainActivity.class));
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryOperateRepairCardPreDetail(false);
            }

            // Does nothing, matching the footer that initData disables.
            @Override
            public void onLoadmore() {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // The detail observer is destroyed before super.onDestroy.
        if (mCardPreBeanObserver != null) {
            mCardPreBeanObserver.destroy();
        }
        super.onDestroy();
    }

    /**
     * Reloads with a dialog when the user returns, for example from the settle screen, so the
     * state and buttons match the server.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        queryOperateRepairCardPreDetail(true);
    }
}

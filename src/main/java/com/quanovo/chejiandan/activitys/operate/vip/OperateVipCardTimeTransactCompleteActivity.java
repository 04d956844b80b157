/*
 * Shows one count-card purchase sheet, whose id comes from the "sheetId" extra:
 * queryOperateRepairCardTimeDetail fetches it and fills the header, the content list and three
 * collapsible sections. The sheet state in each response decides, together with operation
 * permissions, which of the three action buttons appear. The settle action opens
 * CardMoneySettleActivity with the customer id and submitSucBean, both filled in by the last
 * successful query. The void and reverse-settle actions call the server and then start a
 * pull-to-refresh, which queries the detail again. The detail is also reloaded on pull-down and on
 * onRestart, and each new query destroys the previous detail observer before replacing it.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.adapters.OperateVipCardTimeCompleteContentListAdapter;
import com.quanovo.chejiandan.bean.OperateCardTimeSubmitSucBean;
import com.quanovo.chejiandan.bean.OperateCustomerCarListBean;
import com.quanovo.chejiandan.bean.OperateRepairCardTimeDetailBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.dialog.AntiSettleDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.HintDialogUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateVipCardTimeTransactCompleteActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.state_txt)
    TextView stateTxt;
    @BindView(R.id.txt_click1)
    TextView click1Txt;
    @BindView(R.id.txt_click2)
    TextView click2Txt;
    @BindView(R.id.txt_click3)
    TextView click3Txt;
    @BindView(R.id.spring_view)
    SpringView refreshLayout;
    @BindView(R.id.tv_cardTimeName)
    TextView tvCardTimeName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_customerName)
    TextView tvCustomerName;
    @BindView(R.id.tv_mobilePhone)
    TextView tvMobilePhone;
    @BindView(R.id.tv_carNumber)
    TextView tvCarNumber;
    @BindView(R.id.tv_cardCode)
    TextView tvCardCode;
    @BindView(R.id.tv_billCode)
    TextView tvBillCode;
    @BindView(R.id.tv_salesTime)
    TextView tvSalesTime;
    @BindView(R.id.tv_saleName)
    TextView tvSaleName;
    @BindView(R.id.tv_cardPrice)
    TextView tvCardPrice;
    @BindView(R.id.tv_cardoriginalPrice)
    TextView tvCardOriginalPrice;
    @BindView(R.id.tv_practicalMoney)
    TextView tvPracticalMoney;
    @BindView(R.id.tv_payee_name)
    TextView tvPayeeName;
    @BindView(R.id.tv_settlementTime)
    TextView tvSettlementTime;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_payMethod)
    TextView tvPayMethod;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.layout_bill)
    LinearLayout layoutBill;
    @BindView(R.id.layout_bill_detail)
    LinearLayout layoutBillDetail;
    @BindView(R.id.layout_card_time)
    LinearLayout layoutCardTime;
    @BindView(R.id.layout_card_time_detail)
    LinearLayout layoutCardTimeDetail;
    @BindView(R.id.layout_other_info)
    LinearLayout layoutOtherInfo;
    @BindView(R.id.layout_other)
    LinearLayout layoutOther;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_card_time)
    TextView tvCardTime;
    @BindView(R.id.tv_other)
    TextView tvOther;
    /**
     * Observer of the latest detail query; queryOperateRepairCardTimeDetail calls destroy() on the
     * previous one before creating a new one, so one field holds every detail request in turn.
     */
    private BaseObserver<OperateRepairCardTimeDetailBean> mCardTimeDetailBeanObserver;
    /**
     * Set only from a successful detail response, so it stays null until the first load succeeds;
     * the settle button passes it on as "customerId".
     */
    private String customerId;
    /**
     * Sent as "id" to the detail and void requests, as "bizID" to the revoke request, and handed
     * to AntiSettleDialog.
     */
    private String sheetId;
    private Intent mIntent;
    /**
     * Read from the "isTime" extra, with true when the extra is absent.
     */
    private boolean isTime = true;
    private OperateVipCardTimeCompleteContentListAdapter mContentListAdapter;
    /**
     * Created once and overwritten field by field on each successful query (received money, card
     * id, sheet id); passed as a Serializable to the settle screen.
     */
    private OperateCardTimeSubmitSucBean submitSucBean = new OperateCardTimeSubmitSucBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the @BindView fields are already set if the
        // base class works with them during its own onCreate.
        setContentView(R.layout.activity_operate_vip_card_time_transact_succeed);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // A transparent status bar with fitsSystemWindows(false) lets the layout draw under the
        // status bar, which is why the title bar is pushed down by the status bar height below.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The cast only works while the title bar's parent is a LinearLayout; any other parent
        // type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        sheetId = mIntent.getStringExtra("sheetId");
        // When the caller gives no "isTime" extra, the default of true is kept.
        isTime = mIntent.getBooleanExtra("isTime", true);
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        // Only pull-down refresh is handled; the footer is switched off, so onLoadmore is never
        // reached from the UI.
        refreshLayout.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; each successful detail query replaces its list through
        // setNewData.
        mContentListAdapter = new OperateVipCardTimeCompleteContentListAdapter(R.layout.item_operate_vip_card_content_complete, null);
        recyclerView.setAdapter(mContentListAdapter);
        // The first load passes true so the observer shows its loading dialog; pull-to-refresh
        // passes false because the SpringView header already shows progress.
        queryOperateRepairCardTimeDetail(true);
    }

    /**
     * 查询记次卡详情
     */
    public void queryOperateRepairCardTimeDetail(boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        // The request body carries the sheet id under the key "id".
        map.put("id", sheetId);
        if (mCardTimeDetailBeanObserver != null) {
            mCardTimeDetailBeanObserver.destroy();
        }

        mCardTimeDetailBeanObserver = new BaseObserver<OperateRepairCardTimeDetailBean>(this, showDialog) {
            @Override
            public void onSuccess(OperateRepairCardTimeDetailBean operateRepairCardTimeDetailBean) {
                // The refresh animation is ended on success, error and failure alike, so a
                // pull-down never leaves the header spinning.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                if (operateRepairCardTimeDetailBean != null) {
                    stateTxt.setText(operateRepairCardTimeDetailBean.getSheetStateStr());
                    String status = operateRepairCardTimeDetailBean.getSheetState();
                    // Buttons are recomputed from the returned state on every load, so a void or
                    // revoke followed by a refresh changes which actions are offered.
                    loadState(status);
                    // The settle screen receives the received money as the card money, along with
                    // the card id and the sheet id.
                    submitSucBean.setCardMoney(operateRepairCardTimeDetailBean.getRecvedMoney());
                    submitSucBean.setCardID(operateRepairCardTimeDetailBean.getCardID());
                    submitSucBean.setSheetID(operateRepairCardTimeDetailBean.getId());
                    customerId = operateRepairCardTimeDetailBean.getCustomerID();
                    tvCardTimeName.setText(operateRepairCardTimeDetailBean.getPackName());
                    mContentListAdapter.setNewData(operateRepairCardTimeDetailBean.getCardTimesBuyDetailList());
                    tvCustomerName.setText(operateRepairCardTimeDetailBean.getCustomerName());
                    tvMobilePhone.setText(operateRepairCardTimeDetailBean.getCustomerPhone());
                    tvCardCode.setText(operateRepairCardTimeDetailBean.getCardCode());
                    tvBillCode.setText(operateRepairCardTimeDetailBean.getCode());
                    tvSalesTime.setText(operateRepairCardTimeDetailBean.getSaleTime());
                    tvSaleName.setText(operateRepairCardTimeDetailBean.getSaleName());
                    tvCardPrice.setText(operateRepairCardTimeDetailBean.getPackPrice());
                    tvCardOriginalPrice.setText(operateRepairCardTimeDetailBean.getPackMoney());
                    tvPracticalMoney.setText(operateRepairCardTimeDetailBean.getRecvedMoney());
                    tvPayeeName.setText(operateRepairCardTimeDetailBean.getPayeeName());
                    // For state "3" the settlement time is blanked even if the server sends one;
                    // every other state shows payeeTime as given.
                    tvSettlementTime.setText("3".equals(status) ? "" : operateRepairCardTimeDetailBean.getPayeeTime());
                    tvShopName.setText(operateRepairCardTimeDetailBean.getShopName());

                    List<OperateRepairCardTimeDetailBean.PayMethodListBean> payMethodList = operateRepairCardTimeDetailBean.getPayMethodList();
                    StringBuilder builder = new StringBuilder();
                    // Each pay method is written as its name followed directly by its amount, then
                    // a "+"; a null list leaves the builder empty.
                    if (payMethodList != null) {
                        for (int i = 0; i < payMethodList.size(); i++) {
                            OperateRepairCardTimeDetailBean.PayMethodListBean payMethodListBean = payMethodList.get(i);
                            builder.append(payMethodListBean.getPayMethod());
                            builder.append(payMethodListBean.getPayMoney());
                            builder.append("+");
                        }
                    }
                    // Drops the trailing "+": methods A/100 and B/50 build "A100+B50+", which
                    // becomes "A100+B50". An empty builder gives "" rather than calling substring
                    // with length -1.
                    StringBuilder other = new StringBuilder(StringUtils.isEmpty(builder) ? "" : builder.substring(0, builder.length() - 1));
                    tvPayMethod.setText(other.toString());


                    tvComment.setText(operateRepairCardTimeDetailBean.getComment());
                    // listCar arrives as a loosely typed object, so it is serialised back to JSON
                    // and parsed into car beans. A null value, or one whose toString is empty,
                    // shows the "暂无" placeholder.
                    if (operateRepairCardTimeDetailBean.getListCar() != null && !operateRepairCardTimeDetailBean.getListCar().toString().equals("")) {
                        Gson gson = new Gson();
                        List<OperateCustomerCarListBean> carListBeans = gson.fromJson(gson.toJson(operateRepairCardTimeDetailBean.getListCar()), new TypeToken<List<OperateCustomerCarListBean>>() {
                        }.getType());
                        List<String> list = new ArrayList<>();
                        for (OperateCustomerCarListBean listBean : carListBeans) {
                            list.add(listBean.getPlateNumber());
                        }
                        // Plates are joined with commas, for example two cars give "P1,P2"; an
                        // empty car list joins to "" and falls back to "暂无".
                        tvCarNumber.setText(StringUtils.isEmpty(TextUtils.join(",", list)) ? "暂无" : TextUtils.join(",", list));
                    } else {
                        tvCarNumber.setText("暂无");
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base error handling runs first, then the refresh header is stopped.
                super.onError(throwable);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // As with onError, the base failure handling runs before the refresh header is
                // stopped.
                super.onFailure(errorMsg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };

        // The request runs on an IO thread and the result is delivered on the main thread, which
        // the view updates in onSuccess need.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateRepairCardTimeDetail(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCardTimeDetailBeanObserver);

    }

    private void loadState(String status) {
        // All three buttons are hidden first, so a refresh never leaves a button from an earlier
        // state visible.
        click1Txt.setVisibility(View.GONE);
        click2Txt.setVisibility(View.GONE);
        click3Txt.setVisibility(View.GONE);
        // In state "1", settle needs B076 and void needs B077, each checked on its own; for
        // example, holding only B076 shows just the settle button.
        if ("1".equals(status)) {
            if (CheckPermission.getOperatePermission("B076")) {
                click1Txt.setVisibility(View.VISIBLE);
            }
            if (CheckPermission.getOperatePermission("B077")) {
                click2Txt.setVisibility(View.VISIBLE);
            }
        } else if ("2".equals(status)) {
            if (CheckPermission.getOperatePermission("B020")) {
                click3Txt.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.txt_click1, R.id.txt_click2, R.id.txt_click3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_click1:
                // Opens settlement with the values saved by the last successful query; this screen
                // refreshes in onRestart when the user comes back.
                Intent intent = new Intent(this, CardMoneySettleActivity.class);
                Bundle b = new Bundle();
                b.putString("customerId", customerId);
                b.putSerializable("data", submitSucBean);
                intent.putExtras(b);
                startActivity(intent);
                break;
            case R.id.txt_click2:
                // The void request is sent only from the dialog's confirm callback; cancelling
                // does nothing.
                HintDialogUtils.showHintDialog(this, "是否作废该计次单？", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String code) {
                        voidCardPrePaidBuy();
                    }
                });
                break;
            case R.id.txt_click3:
                // Whatever the dialog hands to onConfirm is turned into a string and sent as the
                // payTimeType for the reverse settlement.
                new AntiSettleDialog(this, sheetId, "vip", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String code) {
                        String payTimeType = object.toString();
                        revokeCardPrePaidBuy(payTimeType);
                    }
                });
                break;
        }
    }

    //反结算
    private void revokeCardPrePaidBuy(String payTimeType) {
        // The reverse-settle request names the sheet under "bizID", unlike the detail and void
        // requests, which use "id".
        Map<String, Object> map = new HashMap<>();
        map.put("bizID", sheetId);
        map.put("payTimeType", payTimeType);
        BaseObserver cardObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                // callFresh starts the SpringView refresh, whose listener reloads the detail
                // without a dialog so the new state and buttons appear.
                refreshLayout.callFresh();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .revokeCardTimesBuy(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardObserver);

    }

    //作废
    private void voidCardPrePaidBuy() {
        Map<String, Object> map = new HashMap<>();
        // The void request sends only the sheet id; the new state is picked up by the refresh that
        // follows success.
        map.put("id", sheetId);
        BaseObserver cardObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                // Same follow-up as reverse settlement: a pull-to-refresh reloads the sheet so the
                // void result is shown.
                refreshLayout.callFresh();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .voidCardTimesBuy(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardObserver);

    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left title-bar action just closes this screen and returns to whatever
                // started it.
                finish();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A user pull-down reloads the detail with showDialog false, since the header is
                // already visible.
                queryOperateRepairCardTimeDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right title-bar action finishes every activity in the app, then starts
                // OperateMainActivity as a fresh entry point.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateVipCardTimeTransactCompleteActivity.this, OperateMainActivity.class));
            }
        });

        layoutBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are ignored so the section does not open and close again at
                // once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The arrow follows the section state: collapsing shows the down arrow and
                // expanding shows the up arrow.
                if (layoutBillDetail.getVisibility() == View.VISIBLE) {
                    layoutBillDetail.setVisibility(View.GONE);
                    Drawable down = getResources().getDrawable(R.mipmap.icon_arrow_graydown);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; without this the arrow would have zero size.
                    down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                    tvBill.setCompoundDrawables(null, null, down, null);
                } else {
                    layoutBillDetail.setVisibility(View.VISIBLE);
                    Drawable up = getResources().getDrawable(R.mipmap.icon_arrow_grayup);
                    up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                    tvBill.setCompoundDrawables(null, null, up, null);
                }
            }
        });
        // Same toggle as the bill section, applied to the card-time content list and its header
        // arrow.
        layoutCardTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutCardTimeDetail.getVisibility() == View.VISIBLE) {
                    layoutCardTimeDetail.setVisibility(View.GONE);
                    Drawable down = getResources().getDrawable(R.mipmap.icon_arrow_graydown);
                    down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                    tvCardTime.setCompoundDrawables(null, null, down, null);
                } else {
                    layoutCardTimeDetail.setVisibility(View.VISIBLE);
                    Drawable up = getResources().getDrawable(R.mipmap.icon_arrow_grayup);
                    up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                    tvCardTime.setCompoundDrawables(null, null, up, null);
                }
            }
        });
        // Same toggle again, for the other-info section and its arrow.
        layoutOtherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutOther.getVisibility() == View.VISIBLE) {
                    layoutOther.setVisibility(View.GONE);
                    Drawable down = getResources().getDrawable(R.mipmap.icon_arrow_graydown);
                    down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                    tvOther.setCompoundDrawables(null, null, down, null);
                } else {
                    layoutOther.setVisibility(View.VISIBLE);
                    Drawable up = getResources().getDrawable(R.mipmap.icon_arrow_grayup);
                    up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                    tvOther.setCompoundDrawables(null, null, up, null);
                }
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        queryOperateRepairCardTimeDetail(true);
    }
}

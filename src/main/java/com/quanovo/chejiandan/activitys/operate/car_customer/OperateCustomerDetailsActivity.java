/*
 * Shows one customer's profile, cars, visit and spending figures, credit account, stored-value
 * cards and counted-service cards, with links to the screens that edit or add to them. The
 * customer id arrives in the launching intent. Each onResume or pull-to-refresh fetches the
 * customer details first, and only when that succeeds does it fire the stored-value and
 * counted-card requests. The response fills two car lists, the full list and a copy trimmed to
 * three, and a toggle switches the adapter between them. Most actions first check an
 * operate-permission code or the customer's shop through CommonUtils.customerRoleType, then start
 * another activity with ids from the loaded data.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.activitys.operate.vip.CardMoneyBuyActivity;
import com.quanovo.chejiandan.activitys.operate.vip.OperateVipMeteringTransactActivity;
import com.quanovo.chejiandan.adapters.OperateCarDetailsStoredAdapter;
import com.quanovo.chejiandan.adapters.OperateCarDetailsTimesCountAdapter;
import com.quanovo.chejiandan.adapters.OperateCustomerCarListAdapter;
import com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.OperateStoredListBean;
import com.quanovo.chejiandan.bean.OperateTimesCountDetailsBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.dialog.CustomerChangeCreditDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.WechatBindUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SupportPopupWindow;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects all screen state in one activity: ButterKnife-bound views, the last loaded customer
 * info, the two car lists and the three request observers that onDestroy releases.
 */
public class OperateCustomerDetailsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.wechat_txt)
    TextView wechatTxt;
    @BindView(R.id.wechat2_img)
    ImageView wechat2Img;
    @BindView(R.id.tv_car_details_customer_name)
    TextView tvCarDetailsCustomerName;
    @BindView(R.id.tv_car_details_customer_rank)
    TextView tvCarDetailsCustomerRank;
    @BindView(R.id.tv_car_details_customer_advisor)
    TextView tvCarDetailsCustomerAdvisor; // 接待顾问
    @BindView(R.id.tv_car_details_customer_phone)
    TextView tvCarDetailsCustomerPhone;
    @BindView(R.id.car_detail_add_txt)
    TextView carDetailAddTxt;
    @BindView(R.id.layout_customer_details_car)
    LinearLayout layoutCustomerDetailsCar;
    @BindView(R.id.recycler_view_car)
    RecyclerView recyclerViewCar;
    @BindView(R.id.img_car_more_show)
    ImageView imgCarMoreShow;
    @BindView(R.id.tv_car_more_show)
    TextView tvCarMoreShow;
    @BindView(R.id.layout_car_more_show)
    LinearLayout layoutCarMoreShow;
    @BindView(R.id.tv_cat_details_last_in_shop)
    TextView tvCatDetailsLastInShop;
    @BindView(R.id.tv_cat_details_last_consume)
    TextView tvCatDetailsLastConsume;
    @BindView(R.id.tv_cat_details_cumulative_inShop)
    TextView tvCatDetailsCumulativeInShop;
    @BindView(R.id.tv_cat_details_cumulative_consume)
    TextView tvCatDetailsCumulativeConsume;
    @BindView(R.id.tv_car_details_customer_update)
    LinearLayout tvCarDetailsCustomerUpdate;
    @BindView(R.id.layout_car_details_customer)
    LinearLayout layoutCarDetailsCustomer;
    @BindView(R.id.layout_car_details_customer_advisor)
    LinearLayout layoutCarDetailsCustomerAdvisor;
    @BindView(R.id.layout_car_details_add)
    LinearLayout layoutCarDetailsAdd;
    @BindView(R.id.layout_historical_consume)
    LinearLayout layoutHistoricalConsume;// 历史消费
    @BindView(R.id.tv_car_details_historical_consume)
    TextView tvCarDetailsHistoricalConsume;
    @BindView(R.id.credit_txt)
    TextView creditTxt;
    @BindView(R.id.change_credit_txt)
    TextView changeCreditTxt;
    @BindView(R.id.stayin_txt)
    TextView stayinTxt;
    @BindView(R.id.amtdue_txt)
    TextView amtdueTxt;
    @BindView(R.id.stayinmoney_txt)
    TextView stayinmoneyTxt;
    @BindView(R.id.credit2_txt)
    TextView credit2Txt;
    @BindView(R.id.overdue_txt)
    TextView overdueTxt;
    @BindView(R.id.due_txt)
    TextView dueTxt;
    @BindView(R.id.recycler_view_stored)
    RecyclerView recyclerViewStored;
    @BindView(R.id.layout_stored)
    LinearLayout layoutStored;
    @BindView(R.id.tv_car_details_stored_show)
    TextView tvCarDetailsStoredShow;
    @BindView(R.id.recycler_view_times_count)
    RecyclerView recyclerViewTimesCount;
    @BindView(R.id.layout_times_count)
    LinearLayout layoutTimesCount;
    @BindView(R.id.tv_car_details_times_count_show)
    TextView tvCarDetailsTimesCountShow;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;

    /**
     * Reused by several click handlers, each of which overwrites it before starting the next
     * screen, so it holds only the most recently built intent.
     */
    private Intent intent;
    /**
     * Kept so that opening the add popup again can dismiss a window that is still showing before a
     * new one is created.
     */
    private SupportPopupWindow mPopupWindow;
    private String mCarId = "";
    /**
     * Filled from the customer info on each successful load and passed to
     * CommonUtils.customerRoleType, which gates edits by the customer's shop. It stays empty until
     * the first load succeeds.
     */
    private String shopId = ""; // 当前顾客对应的门店

    private String mCustomerId = "";

    /**
     * The complete car list from the last response, shown when the car list is expanded.
     */
    private List<OperateCarCustomerDetailsBean.MapBean> mapBeanList; // 保存原始数据
    /**
     * Starts as a copy of the full list and is cut to the first three cars when there are more
     * than three, so the collapsed view never shows more than three rows.
     */
    private List<OperateCarCustomerDetailsBean.MapBean> mChangeMapBeanList; // 收起时显示的数据
    private OperateCustomerCarListAdapter mOperateCustomerCarListAdapter;

    private BaseObserver<OperateCarCustomerDetailsBean> mOperateCarDetailsObserver;
    /**
     * Request parameters. The details, stored-value and counted-card requests each replace this
     * field with a fresh map holding only the customer id.
     */
    private HashMap<String, Object> map;
    /**
     * Null until the first details response arrives. Click handlers that build child-screen extras
     * from it either guard against null or are reached only after a load has succeeded.
     */
    private OperateCarCustomerDetailsBean.CustomerInfoBean mCustomerInfoBean; // 顾客信息： 方便跳转使用

    private BaseObserver<List<OperateStoredListBean>> mOperateStoredListObserver;
    private OperateCarDetailsStoredAdapter mOperateCarDetailsStoredAdapter;

    private BaseObserver<List<OperateTimesCountDetailsBean>> mOperateTimesCountListObserver;
    private OperateCarDetailsTimesCountAdapter mOperateCarDetailsTimesCountAdapter;


    /**
     * The layout is set and views are bound before super.onCreate, so any setup the base class
     * performs can already use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_customer_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The status bar is made transparent and content is not fitted to system windows, so the
        // layout draws underneath the status bar.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar down by the status bar height so that it does not sit under the
        // transparent status bar.
        linearLayout.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(linearLayout);
    }

    /**
     * Reads the customer id that every request and child screen relies on, and starts the car
     * toggle in its collapsed, hidden state until the data shows whether more than three cars
     * exist.
     */
    @Override
    protected void getExtras() {
        intent = getIntent();
        mCustomerId = intent.getStringExtra("id");
        imgCarMoreShow.setRotation(180);
        layoutCarMoreShow.setVisibility(View.GONE);
    }

    /**
     * Sets up the refresh header with load-more disabled, creates the two car lists the response
     * handler clears and refills, and attaches empty adapters. Permission codes decide whether the
     * add-car and change-credit entries are visible at all.
     */
    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        mapBeanList=new ArrayList<>();
        mChangeMapBeanList = new ArrayList<>();

        carDetailAddTxt.setVisibility(CheckPermission.getOperatePermission("B002") ? View.VISIBLE : View.GONE);

        recyclerViewCar.setLayoutManager(new LinearLayoutManager(this)); // 设置线性布局管理器
        mOperateCustomerCarListAdapter = new OperateCustomerCarListAdapter(R.layout.item_operate_customer_details_car_list, null);
        recyclerViewCar.setAdapter(mOperateCustomerCarListAdapter);

        recyclerViewStored.setLayoutManager(new LinearLayoutManager(this));
        mOperateCarDetailsStoredAdapter = new OperateCarDetailsStoredAdapter(R.layout.item_operate_car_details_store, null);
        recyclerViewStored.setAdapter(mOperateCarDetailsStoredAdapter);

        recyclerViewTimesCount.setLayoutManager(new LinearLayoutManager(this));
        mOperateCarDetailsTimesCountAdapter = new OperateCarDetailsTimesCountAdapter(R.layout.item_operate_car_details_times_count, null);
        recyclerViewTimesCount.setAdapter(mOperateCarDetailsTimesCountAdapter);

        changeCreditTxt.setVisibility(CheckPermission.getOperatePermission("B007") ? View.VISIBLE : View.GONE);
    }


    /**
     * Reloads with the loading indicator on every return to the screen, so changes made in the
     * edit screens it launches are visible when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        carCustomerDetailsData(true);
    }

    /**
     * Fetches the customer details, off the main thread on io and delivered on the main thread.
     * isShow is passed to BaseObserver and is true from onResume and false from pull-to-refresh.
     * The observer is kept in a field so that onDestroy can release it.
     */
    private void carCustomerDetailsData(boolean isShow) {
        map = new HashMap<>();
        map.put("id", mCustomerId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarCustomerDetailsBean>(this, isShow) {
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean operateCarCustomerDetailsBean) {
                // Stops the pull-to-refresh animation, if the view still exists, before any fields
                // are read. The failure path does the same so the header never stays spinning.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                mCustomerInfoBean = operateCarCustomerDetailsBean.getCustomerInfo();

                shopId = mCustomerInfoBean.getShopID();
                // Both lists are cleared and refilled rather than replaced. This keeps the same
                // list objects that the toggle handler hands to the adapter.
                mapBeanList.clear();
                mChangeMapBeanList.clear();
                mapBeanList.addAll(operateCarCustomerDetailsBean.getMap());
                mChangeMapBeanList.addAll(operateCarCustomerDetailsBean.getMap());

                // Example with five cars: i starts at 4 and stops after 3, removing indices 4 and
                // then 3 and leaving cars 0, 1 and 2. Removing from the end avoids shifting the
                // indices still to be visited. Each reload also resets the toggle to the collapsed
                // "所有车辆" state.
                if (mChangeMapBeanList.size() > 3) {
                    layoutCarMoreShow.setVisibility(View.VISIBLE);
                    tvCarMoreShow.setText("所有车辆");
                    imgCarMoreShow.setRotation(180);
                    // 只保留前三辆车
                    for (int i = mChangeMapBeanList.size() - 1; i > 2; i--) {
                        mChangeMapBeanList.remove(i);
                    }
                } else {
                    layoutCarMoreShow.setVisibility(View.GONE);
                }
                // The adapter always shows the trimmed list after a load, even if the user had
                // expanded it before refreshing.
                mOperateCustomerCarListAdapter.setNewData(mChangeMapBeanList);


                tvCarDetailsCustomerName.setText(operateCarCustomerDetailsBean.getCustomerInfo().getCustomerName());
                tvCarDetailsCustomerRank.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getLevelName()) ? "暂无" : operateCarCustomerDetailsBean.getCustomerInfo().getLevelName());
                tvCarDetailsCustomerAdvisor.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getUsersName()) ? "暂无" : operateCarCustomerDetailsBean.getCustomerInfo().getUsersName());
                tvCarDetailsCustomerPhone.setText(operateCarCustomerDetailsBean.getCustomerInfo().getMobilePhone());
                // The WeChat row appears only when ShareUtils.getWeixinDisabled() returns true. An
                // empty open id shows "绑定" with the grey icon; otherwise the nickname is shown
                // with the normal icon.
                if (ShareUtils.getWeixinDisabled()) {
                    wechatLayout.setVisibility(View.VISIBLE);
                    wechatTxt.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getWxOpenID()) ? "绑定" : operateCarCustomerDetailsBean.getCustomerInfo().getWxNickName());
                    Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
                    wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                // Second WeChat binding indicator: the coloured icon when a mini-program open id
                // is present, the grey one when it is empty.
                if (ShareUtils.getWxMinV2()) {
                    wechat2Img.setVisibility(View.VISIBLE);
                    String wxMiniV2OpenID = operateCarCustomerDetailsBean.getCustomerInfo().getWxMiniV2OpenID();
                    wechat2Img.setImageResource(!StringUtils.isEmpty(wxMiniV2OpenID) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
                }
                // Keeps only the first ten characters of the last visit time. Each figure in this
                // block falls back to "暂无" when its value is empty.
                tvCatDetailsLastInShop.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getLastTime()) ? "暂无" : operateCarCustomerDetailsBean.getCustomerInfo().getLastTime().substring(0, 10));
                tvCatDetailsLastConsume.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getCheckoutMoneyLast()) ? "暂无" : operateCarCustomerDetailsBean.getCustomerInfo().getCheckoutMoneyLast());
                tvCatDetailsCumulativeConsume.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getCheckoutMoneySum()) ? "暂无" : CommonUtils.getDecimalFormat(operateCarCustomerDetailsBean.getCustomerInfo().getCheckoutMoneySum()));
                tvCatDetailsCumulativeInShop.setText(StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getBillSheetCount()) ? "暂无" : operateCarCustomerDetailsBean.getCustomerInfo().getBillSheetCount());

                creditTxt.setText(StringUtils.isEmpty(mCustomerInfoBean.getCreditMoney()) ? "暂无" : "¥" + mCustomerInfoBean.getCreditMoney());
                stayinTxt.setText(StringUtils.isEmpty(mCustomerInfoBean.getStayInTime()) ? "暂无" : mCustomerInfoBean.getStayInTime());
                String arAmtDueDateType = mCustomerInfoBean.getArAmtDueDateType();
                String arAmtDueDate = StringUtils.isEmpty(mCustomerInfoBean.getArAmtDueDate()) ? "暂无" : mCustomerInfoBean.getArAmtDueDate();
                // A due-date type of "0" shows "不限" whatever date is stored. Any other type shows
                // the date, or "暂无" if it is empty.
                amtdueTxt.setText("0".equals(arAmtDueDateType) ? "不限" : arAmtDueDate);
                stayinmoneyTxt.setText(StringUtils.isEmpty(mCustomerInfoBean.getStayInMoney()) ? "暂无" : "¥" + mCustomerInfoBean.getStayInMoney());

                // Available credit is the credit limit minus the stayed-in amount, computed in
                // BigDecimal to avoid binary rounding. Example: "1000.00" minus "250.5" gives
                // 749.50, because the result keeps the larger scale of the two values. Empty or
                // null inputs go through StringUtils.getNullOrStringNum before parsing.
                BigDecimal decimal = new BigDecimal(StringUtils.getNullOrStringNum(mCustomerInfoBean.getCreditMoney())).subtract(new BigDecimal(StringUtils.getNullOrStringNum(mCustomerInfoBean.getStayInMoney())));
                credit2Txt.setText("¥" + decimal);

                overdueTxt.setText(StringUtils.isEmpty(mCustomerInfoBean.getOverdueMoney()) ? "暂无" : "¥" + mCustomerInfoBean.getOverdueMoney());
                dueTxt.setText(StringUtils.isEmpty(mCustomerInfoBean.getDueDate()) ? "暂无" : mCustomerInfoBean.getDueDate());

                // A non-zero bill count turns the historical-consumption text into a blue "查看更多"
                // link with an arrow, and a zero count hides the row. When the count is empty
                // neither branch runs, so the row keeps whatever state it already had. The click
                // handler below compares this exact text to decide whether to navigate.
                if (!StringUtils.isEmpty(operateCarCustomerDetailsBean.getCustomerInfo().getBillSheetCount())) {
                    if (Double.parseDouble(operateCarCustomerDetailsBean.getCustomerInfo().getBillSheetCount()) != 0) {
                        layoutHistoricalConsume.setVisibility(View.VISIBLE);
                        tvCarDetailsHistoricalConsume.setText("查看更多");
                        tvCarDetailsHistoricalConsume.setTextColor(getResources().getColor(R.color.blue));
                        tvCarDetailsHistoricalConsume.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_edit_arrow);
                        tvCarDetailsHistoricalConsume.setCompoundDrawablePadding(8);
                        tvCarDetailsHistoricalConsume.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    } else {
                        layoutHistoricalConsume.setVisibility(View.GONE);
                        tvCarDetailsHistoricalConsume.setText("暂无");
                    }
                }


                // The card requests run only after the details request succeeds, so a failed
                // details load leaves the card sections as they were.
                setStoredData();
                setTimesCountData();


            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarCustomerDetails(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateCarDetailsObserver);
    }

    /**
     * 储值
     */
    private void setStoredData() {
        // Overwrites the shared map field and the stored observer field. An earlier request still
        // running is no longer referenced by the field that onDestroy releases.
        map = new HashMap<>();
        map.put("id", mCustomerId);

        mOperateStoredListObserver = new BaseObserver<List<OperateStoredListBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateStoredListBean> operateStoredListBeanList) {
                if (operateStoredListBeanList.size() > 0) {
                    mOperateCarDetailsStoredAdapter.setNewData(operateStoredListBeanList);
                    layoutStored.setVisibility(View.VISIBLE);
                    tvCarDetailsStoredShow.setVisibility(View.GONE);
                } else {
                    layoutStored.setVisibility(View.GONE);
                    tvCarDetailsStoredShow.setVisibility(View.VISIBLE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateStoredList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateStoredListObserver);

    }

    /**
     * 计次
     */
    private void setTimesCountData() {
        map = new HashMap<>();
        map.put("id", mCustomerId);


        mOperateTimesCountListObserver = new BaseObserver<List<OperateTimesCountDetailsBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateTimesCountDetailsBean> operateTimesCountDetailsBeanList) {
                if (operateTimesCountDetailsBeanList.size() > 0) {
                    mOperateCarDetailsTimesCountAdapter.setNewData(operateTimesCountDetailsBeanList);
                    layoutTimesCount.setVisibility(View.VISIBLE);
                    tvCarDetailsTimesCountShow.setVisibility(View.GONE);
                } else {
                    layoutTimesCount.setVisibility(View.GONE);
                    tvCarDetailsTimesCountShow.setVisibility(View.VISIBLE);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateTimesCountDetails(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mOperateTimesCountListObserver);

    }


    /**
     * Attaches all click handlers. Most of them first drop rapid repeat taps through
     * NoDoubleClickUtils, then check a permission code before starting another screen.
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes every activity before starting the main screen, so the back stack holds
                // only the main screen afterwards.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateCustomerDetailsActivity.this, OperateMainActivity.class));
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull reload passes false for isShow, since the pull header already shows that
                // a refresh is in progress.
                carCustomerDetailsData(false);
            }

            @Override
            public void onLoadmore() {

            }
        });


        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Hands the customer id and the label to WechatBindUtils, which works with the
                // binding for that customer and receives the view to update.
                new WechatBindUtils(context).wechatCode(mCustomerInfoBean.getId(), wechatTxt);
            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same as the first binding, but through the V2 entry and with the image view as
                // the target.
                new WechatBindUtils(context).wechatCodeV2(mCustomerInfoBean.getId(), wechat2Img);
            }
        });



        // 添加车辆
        carDetailAddTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The whole customer info object goes to the add-car screen, so this works only
                // after a successful load has set it.
                Intent intent = new Intent(OperateCustomerDetailsActivity.this, OperateAddCarActivity.class);
                intent.putExtra("customer", mCustomerInfoBean);
                startActivity(intent);
            }
        });

        // 修改车辆
        mOperateCustomerCarListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Editing a car needs both the shop check and B003; either failing stops the flow
                // with a message. getItem reads the adapter's current list, so the position
                // matches whichever list is showing, collapsed or expanded.
                if (view.getId() == R.id.item_layout_car_details_update) {
                    if (!CommonUtils.customerRoleType(OperateCustomerDetailsActivity.this, shopId, "当前账号无权限修改当前选中车辆，请联系管理员")){
                        return;
                    }

                    if (!CheckPermission.getOperatePermission("B003")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }

                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateUpdateCarActivity.class);
                    intent.putExtra("id", mOperateCustomerCarListAdapter.getItem(position).getID());
                    intent.putExtra("customerId", mCustomerId);
                    startActivity(intent);

                } else if (view.getId() == R.id.layout_item_car_details_carModel || view.getId() == R.id.layout_car_details) {
                    if (!CheckPermission.getOperatePermission("B001")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateCarInfoActivity.class);
                    intent.putExtra("id", mOperateCustomerCarListAdapter.getItem(position).getID());
                    startActivity(intent);
                }
            }
        });


        // 修改顾客
        tvCarDetailsCustomerUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CommonUtils.customerRoleType(OperateCustomerDetailsActivity.this, shopId, "当前账号无权限修改当前客户，请联系管理员")){
                    return;
                }
                if (!CheckPermission.getOperatePermission("B003")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateUpdateCustomerActivity.class);
                    intent.putExtra("id", mCustomerId);
                    startActivity(intent);
                }
            }
        });

        // 历史消费
        tvCarDetailsHistoricalConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The first row of the list currently showing supplies the car id, or an empty id
                // when the customer has no cars. The consumption screen also receives the customer
                // id.
                List<OperateCarCustomerDetailsBean.MapBean> data = mOperateCustomerCarListAdapter.getData();
                String carId = "";
                if (data.size() > 0) {
                    carId = data.get(0).getID();
                } else {
                    carId = "";
                }
                // The link text is used as state. Navigation happens only while the text reads
                // "查看更多", which the load sets when the bill count is non-zero.
                if (StringUtils.isEquals("查看更多", tvCarDetailsHistoricalConsume.getText().toString())) {
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateHistoryConsumeActivity.class);
                    intent.putExtra("id", carId);
                    intent.putExtra("isShow", false);
                    intent.putExtra("customerId", mCustomerId);
                    startActivity(intent);
                }
            }
        });


        // Always opens the credit dialog when tapped. Whether the entry is visible at all is set
        // in initData from permission B007.
        changeCreditTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeCreditDialog();
            }
        });


        // Both card sections open the same VIP screen for this customer. The index extra is 0 for
        // counted cards and 1 for stored-value cards; the position tapped is not passed.
        mOperateCarDetailsTimesCountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateVIPActivity.class);
                    intent.putExtra("id", mCustomerId);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            }
        });


        mOperateCarDetailsStoredAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!StringUtils.isEmpty(mCustomerId)) {
                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateVIPActivity.class);
                    intent.putExtra("id", mCustomerId);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }
            }
        });


        // 展开更多
        layoutCarMoreShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (mChangeMapBeanList.size() ==0){
                    return;
                }
                if (StringUtils.isEquals("所有车辆", tvCarMoreShow.getText().toString())) {
                    tvCarMoreShow.setText("收起");
                    mOperateCustomerCarListAdapter.setNewData(mapBeanList);
                    imgCarMoreShow.setRotation(0);
                } else {
                    tvCarMoreShow.setText("所有车辆");
                    mOperateCustomerCarListAdapter.setNewData(mChangeMapBeanList);
                    imgCarMoreShow.setRotation(180);
                }
            }
        });

        // Tapping the customer block and tapping the advisor block both open the same customer
        // info screen, and both require B001.
        layoutCarDetailsCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(OperateCustomerDetailsActivity.this, OperateCustomerInfoActivity.class);
                intent.putExtra("customerId", mCustomerId);
                startActivity(intent);
            }
        });

        layoutCarDetailsCustomerAdvisor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B001")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                intent = new Intent(OperateCustomerDetailsActivity.this, OperateCustomerInfoActivity.class);
                intent.putExtra("customerId", mCustomerId);
                startActivity(intent);
            }
        });

        // Adding a card needs only the shop check here. The popup's two options then check their
        // own permission codes.
        layoutCarDetailsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (!CommonUtils.customerRoleType(OperateCustomerDetailsActivity.this, shopId, "当前账号无权限，请联系管理员")){
                    return;
                }
                setBottomPopup();
            }
        });

    }

    /**
     * Shows a message instead of the dialog when no customer has loaded yet. When the dialog
     * confirms, the Map it returns has the customer id added under "idData" and is sent as the
     * update request.
     */
    private void showChangeCreditDialog() {
        if (mCustomerInfoBean == null) {
            showTextDialog("数据异常");
            return;
        }
        new CustomerChangeCreditDialog(this, mCustomerInfoBean, new IDialogInterface() {
            @Override
            public void onConfirm(Object data, String text) {
                Map map = (Map) data;
                map.put("idData", mCustomerInfoBean.getId());
                updateBatchStayInMoney(map);
            }
        });
    }

    // 挂账金额修改
    private void updateBatchStayInMoney(Map map) {
        BaseObserver observer = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                refreshLayout.callFresh();
            }

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
                refreshLayout.callFresh();
            }
        };
        RetrofitUtil.getInstance().getApiService().updateBatchStayInMoney(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    /**
     * Builds a full-screen popup offering a stored-value card or a counted card for this customer.
     * Any popup already open is dismissed first. The background tap, the cancel icon and
     * completing either option all close it.
     */
    private void setBottomPopup() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_scan_result_old_customer_banka, null);
        mPopupWindow = new SupportPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View viewPopupBg = contentView.findViewById(R.id.view_popup_bg);
        LinearLayout layoutChuzhi = contentView.findViewById(R.id.layout_popup_chuzhi);
        LinearLayout layoutJici = contentView.findViewById(R.id.layout_popup_jici);
        ImageView imgPopupCancel = contentView.findViewById(R.id.img_popup_cancel);

        // A non-null background drawable is what lets a PopupWindow react to outside touches on
        // older Android versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAsDropDown(contentView);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
            }
        });
        // 储值
        layoutChuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Without loaded customer info the option shows a message and still closes the
                // popup. If permission B016 is missing it returns before the dismiss, so the popup
                // stays open.
                if (mCustomerInfoBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("B016")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    // Copies the customer's name, advisor, phones, card and level into the bean
                    // that the purchase screen receives, along with the car id field and the
                    // customer id.
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setCustomerName(mCustomerInfoBean.getCustomerName());
                    bean.setName(mCustomerInfoBean.getUsersName());
                    bean.setMobilePhone(mCustomerInfoBean.getMobilePhone());
                    bean.setMobilePhoneReal(mCustomerInfoBean.getMobilePhoneReal());
                    bean.setCardID(mCustomerInfoBean.getCardID());
                    bean.setCardCode(mCustomerInfoBean.getCardCode());
                    bean.setCustomerID(mCustomerInfoBean.getId());
                    bean.setLevelName(mCustomerInfoBean.getLevelName());
                    intent = new Intent(OperateCustomerDetailsActivity.this, CardMoneyBuyActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customer_id", mCustomerId);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });

        // 计次
        layoutJici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Mirrors the stored-value option: permission B019 instead of B016, with the same
                // bean sent to the counted-card screen.
                if (mCustomerInfoBean == null) {
                    showTextDialog("数据异常");
                } else {
                    if (!CheckPermission.getOperatePermission("B019")) {
                        ToastUtils.showShort("权限不足");
                        return;
                    }
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setCustomerName(mCustomerInfoBean.getCustomerName());
                    bean.setName(mCustomerInfoBean.getUsersName());
                    bean.setMobilePhone(mCustomerInfoBean.getMobilePhone());
                    bean.setMobilePhoneReal(mCustomerInfoBean.getMobilePhoneReal());
                    bean.setCardID(mCustomerInfoBean.getCardID());
                    bean.setCardCode(mCustomerInfoBean.getCardCode());
                    bean.setCustomerID(mCustomerInfoBean.getId());
                    bean.setLevelName(mCustomerInfoBean.getLevelName());

                    intent = new Intent(OperateCustomerDetailsActivity.this, OperateVipMeteringTransactActivity.class);
                    intent.putExtra("id", mCarId);
                    intent.putExtra("customer_id", mCustomerId);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
            }
        });

        // A tap on the dimmed background outside the panel closes the popup.
        viewPopupBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });

        imgPopupCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * Releases the three request observers held in fields. Each one is checked for null because
     * its request may never have started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOperateCarDetailsObserver != null) {
            mOperateCarDetailsObserver.destroy();
        }
        if (mOperateStoredListObserver != null) {
            mOperateStoredListObserver.destroy();
        }
        if (mOperateTimesCountListObserver != null) {
            mOperateTimesCountListObserver.destroy();
        }
    }

}

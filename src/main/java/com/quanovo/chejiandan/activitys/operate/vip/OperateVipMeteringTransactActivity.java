/*
 * Lets staff sell a count-based service package to a customer and then either save it or go on to
 * payment. Each onResume first checks on the server whether customer and car details are complete.
 * It then loads the customer either from a car id or from a customer id, rebuilds mBean from that
 * response and refreshes the header and card fields. The user picks a package in
 * OperateVipCardTimeListActivity, a salesperson and any of the customer's cars. submitData
 * validates the form, makes sure the package's item list is loaded, and posts everything to
 * saveCardTimesBuySheet. The enabled state of the save and pay buttons is shared state: it blocks
 * a second submit and stops a user-triggered details request from cancelling one that a submit is
 * waiting on.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.adapters.OperateCardTimeCarAdapter;
import com.quanovo.chejiandan.adapters.OperatePayMethodAdapter;
import com.quanovo.chejiandan.adapters.OperateVipCardTimeContentListAdapter;
import com.quanovo.chejiandan.bean.CartsPerfectStateObejct;
import com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateCarDetailsBean;
import com.quanovo.chejiandan.bean.OperateCardTimeContentListBean;
import com.quanovo.chejiandan.bean.OperateCardTimeSubmitSucBean;
import com.quanovo.chejiandan.bean.OperateCustomerCarListBean;
import com.quanovo.chejiandan.bean.OperatePayMethodBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.OperateSaleUsersBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.WechatBindUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ================================================
 * 描    述：计次办理
 * ================================================
 */

public class OperateVipMeteringTransactActivity extends BaseActivity {
    /**
     * Its top margin is set to the status bar height in onCreate, because the status bar is made
     * transparent and the layout does not fit system windows.
     */
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.img_wechat_2)
    ImageView wechat2Img;
    @BindView(R.id.tv_repair_customer_name)
    TextView tvRepairCustomerName;
    @BindView(R.id.img_wechat)
    LinearLayout wechatLayout;
    @BindView(R.id.customer_level_txt)
    TextView customerLevelTxt;
    @BindView(R.id.wechat_txt)
    TextView wechatTxt;
    @BindView(R.id.tv_repair_manager_name)
    TextView tvRepairManagerName;
    @BindView(R.id.tv_repair_customer_phone)
    TextView tvRepairCustomerPhone;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewCar)
    RecyclerView recyclerViewCar;
    @BindView(R.id.tv_add_car_customer_shift_show)
    TextView tvAddCarCustomerShiftShow;
    @BindView(R.id.img_add_car_customer_shift_show)
    ImageView imgAddCarCustomerShiftShow;
    @BindView(R.id.layout_add_car_customer_shift_show)
    LinearLayout layoutAddCardCustomerShiftShow;
    @BindView(R.id.tv_add_card_time)
    TextView tvAddCardTime;
    @BindView(R.id.et_card_price)
    EditText etCardPrice;
    @BindView(R.id.et_card_original_price)
    EditText etCardOriginalPrice;
    @BindView(R.id.et_practical_money)
    EditText etPracticalMoney;
    @BindView(R.id.tv_repair_sale_name)
    TextView tvRepairSaleName;
    @BindView(R.id.et_repair_card_comment)
    EditText etRepairCardComment;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.layout_password_checkbox)
    LinearLayout layoutPasswordCheckbox;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_01)
    EditText etPassword01;
    @BindView(R.id.layout_password_01)
    LinearLayout layoutPassword01;
    @BindView(R.id.layout_password_02)
    LinearLayout layoutPassword02;
    @BindView(R.id.layout_add_card)
    LinearLayout layoutCardNumber;
    @BindView(R.id.layout_project_top)
    LinearLayout layoutProjectTop;
    @BindView(R.id.et_add_card_number)
    EditText etAddCardNumber;
    @BindView(R.id.layout_repair_order_car_info)
    LinearLayout layoutRepairOrderCarInfo;
    @BindView(R.id.tv_save)
    TextView saveTxt;
    @BindView(R.id.tv_pay)
    TextView payTxt;

    /**
     * Reused for every navigation Intent this screen builds: first holds the launching Intent,
     * later the Intents to the settlement and completion screens.
     */
    private Intent intent;
    private int type;
    /**
     * Car id from the "id" extra; it keys the car-details lookup and is also sent to the
     * completeness check.
     */
    private String Id;
    /**
     * Customer id from the "customer_id" extra; when it is null onResume loads data through the
     * car id instead, and it is forwarded to the settlement screen on pay.
     */
    private String customer_id;

    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<OperateCarCustomerDetailsBean> mOperateCustomerDetailsObserver;
    private BaseObserver<List<OperateCustomerCarListBean>> mOperateCustomerCarObserver;
    private BaseObserver<List<OperateCardTimeContentListBean>> mOperateCardTimeContentListObserver;
    private BaseObserver<OperateCardTimeSubmitSucBean> mOperateCardTimeObserver;
    /**
     * Shared request-parameter map that carCustomerDetailsData, CustomerDetailsData and
     * CustomerCarList each replace with a fresh instance before filling it; other requests use
     * local maps.
     */
    private Map<String, Object> map;
    /**
     * Customer and card data that every form decision reads; it starts as the "bean" extra and is
     * replaced wholesale by whichever details response arrives.
     */
    private OperateRepairOrderCarListBean mBean;
    /**
     * Item list of the currently chosen package; null means not yet loaded for that package, which
     * makes submit fetch it before posting.
     */
    private List<OperateCardTimeContentListBean> mOperateCardTimeContentListBeans;
    private OperateVipCardTimeContentListAdapter mOperateVipCardTimeContentListAdapter;
    private OperateCardTimeCarAdapter mOperateCardTimeCarAdapter;

    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    /**
     * Salesperson beans and their display names, kept at matching indexes so a wheel index picks
     * both the shown name and the id.
     */
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    /**
     * Last chosen wheel position, used to preselect the same row the next time the salesperson
     * picker opens.
     */
    private int mSaleIndex = 0;
    /**
     * Salesperson id starts empty so submit sends "" when a name exists without a pick; packID and
     * applyShopID come only from the package-picker result.
     */
    private String mSaleId = "", packID, applyShopID;

    //付款
    private BaseObserver<List<OperatePayMethodBean>> mOperatePayMethodObserver;
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();
    private int mPayMethodIndex = 0;
    private OperatePayMethodAdapter mOperatePayMethodAdapter;
    /**
     * Comma-joined ids of the checked cars, rebuilt from mCheckMap on each submit.
     */
    private String mCarList = "";
    /**
     * Car id to checked flag; it is the same map instance handed to the car adapter, so toggling
     * here is what the adapter reads when redrawing.
     */
    private Map<String, Boolean> mCheckMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout inflation and ButterKnife binding happen before calling through to the base
        // class, so the bound view fields are populated by the time super.onCreate runs.
        setContentView(R.layout.activity_operate_vip_metering_transact);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // Push the title bar down by the status bar height so it is not drawn under the
        // transparent status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        // The pay button only appears when the B076 permission check passes; without it only the
        // save path is reachable.
        payTxt.setVisibility(CheckPermission.getOperatePermission("B076") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        // Everything below reruns on every resume, so returning from another screen (for example
        // one opened from the completeness dialog) reloads fresh customer data.
        super.onResume();
        customerCartsPerfectState();
        // Choose the lookup: no customer id means the screen was opened for a car, so car details
        // (which include the customer) are fetched by Id; otherwise the customer is fetched
        // directly.
        if (customer_id == null) {
            carCustomerDetailsData();
        } else {
            CustomerDetailsData();
        }
    }

    /**
     * Sets up the card section from mBean; both details responses call it before setCustomerData.
     * With an existing card the number and password rows are hidden; otherwise the password
     * checkbox is reset and its two rows hidden until checked. The three price fields are made
     * non-focusable so only the package-picker result fills them.
     */
    private void setInitViewStatus() {
        if (!StringUtils.isEmpty(mBean.getCardID())) {
            layoutCardNumber.setVisibility(View.GONE);
            layoutPasswordCheckbox.setVisibility(View.GONE);
            layoutPassword01.setVisibility(View.GONE);
            layoutPassword02.setVisibility(View.GONE);
        } else {
            checkbox.setChecked(false);
            layoutPassword01.setVisibility(View.GONE);
            layoutPassword02.setVisibility(View.GONE);
        }
        etCardPrice.setFocusable(false);
        etCardPrice.setFocusableInTouchMode(false);
        etCardOriginalPrice.setFocusable(false);
        etCardOriginalPrice.setFocusableInTouchMode(false);
        etPracticalMoney.setFocusable(false);
        etPracticalMoney.setFocusableInTouchMode(false);
        long nowTime = TimeUtils.getNowMills();  //获取系统时间
        // Both password fields mask their input; submit compares the two for equality.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance()); //设置为密文显示
        etPassword01.setTransformationMethod(PasswordTransformationMethod.getInstance()); //设置为密文显示
    }

    @Override
    protected void getExtras() {
        // Extras read here: "type", "id", "customer_id" and the serialized "bean".
        intent = getIntent();
        type = intent.getIntExtra("type", -1);
        Id = intent.getStringExtra("id");
        customer_id = intent.getStringExtra("customer_id");
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initData() {
        // The content and car adapters start with null data and are filled by later responses; the
        // pay-method adapter is created but not attached to a RecyclerView here.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mOperateVipCardTimeContentListAdapter = new OperateVipCardTimeContentListAdapter(R.layout.item_operate_vip_card_content, null);
        recyclerView.setAdapter(mOperateVipCardTimeContentListAdapter);

        mOperatePayMethodAdapter = new OperatePayMethodAdapter(R.layout.item_operate_pay_method, null);

        recyclerViewCar.setLayoutManager(new LinearLayoutManager(this));
        mOperateCardTimeCarAdapter = new OperateCardTimeCarAdapter(R.layout.item_operate_card_time_car, null);
        recyclerViewCar.setAdapter(mOperateCardTimeCarAdapter);
        // The package details toggle stays hidden until a package is picked in onActivityResult.
        layoutAddCardCustomerShiftShow.setVisibility(View.GONE);

        // Reads mBean's customer id, so mBean must already be set (from the "bean" extra) when
        // this runs.
        CustomerCarList();
    }

    /**
     * 检查添加车信息接口
     */
    private void customerCartsPerfectState() {
        // Asks the server whether the customer and car records are complete, sending both ids
        // through StringUtils.getNullOrString.
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(customer_id));
        map.put("carId", StringUtils.getNullOrString(Id));
        BaseObserver<CartsPerfectStateObejct> observer = new BaseObserver<CartsPerfectStateObejct>(this, true) {

            @Override
            public void onSuccess(CartsPerfectStateObejct object) {
                // The prompt to complete the customer's details is shown when isPerfectCustomer()
                // returns true; the dialog gets both ids so it can open the right records.
                if (object.isPerfectCustomer() == true) {
                    CommonUtils.showPointDialogUpdateCar(OperateVipMeteringTransactActivity.this, "客户信息不完整请先完善信息", false, "去完善", StringUtils.getNullOrString(Id), StringUtils.getNullOrString(customer_id));
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Loads details by car Id and converts them into a fresh mBean, copying each string through
     * StringUtils.getNullOrString; the three WeChat fields are copied unchanged so an empty check
     * on them still sees the server value. It then refreshes the card section and the header, in
     * that order.
     */
    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", Id);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                // A new bean replaces the one passed in the extras, so any field not copied below
                // is lost from mBean.
                mBean = new OperateRepairOrderCarListBean();
                mBean.setCarTypeID(StringUtils.getNullOrString(bean.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(bean.getLevelID()));
                mBean.setLevelName(StringUtils.getNullOrString(bean.getLevelName()));
                mBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(bean.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(bean.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(bean.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(bean.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(bean.getMilage()));
                mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerName()));
                mBean.setVIN(StringUtils.getNullOrString(bean.getVIN()));
                mBean.setCardID(StringUtils.getNullOrString(bean.getCardID()));
                mBean.setCardCode(StringUtils.getNullOrString(bean.getCardCode()));
                mBean.setName(StringUtils.getNullOrString(bean.getUsersName()));
                mBean.setWxOpenID(bean.getWxOpenID());
                mBean.setWxNickName(bean.getWxNickName());
                mBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
                // Card rows depend on the card id just copied, so this must follow the field copy.
                setInitViewStatus();
                setCustomerData();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * 获取客户信息
     */
    private void CustomerDetailsData() {
        // Customer-only variant: car-specific fields are set to empty strings because no car is
        // involved, while customer, level, card and WeChat fields come from getCustomerInfo().
        map = new HashMap<>();
        map.put("id", customer_id);
        mOperateCustomerDetailsObserver = new BaseObserver<OperateCarCustomerDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean bean) {
                mBean = new OperateRepairOrderCarListBean();
                mBean.setCarTypeID("");
                mBean.setLevelID(StringUtils.getNullOrString(bean.getCustomerInfo().getLevelID()));
                mBean.setLevelName(StringUtils.getNullOrString(bean.getCustomerInfo().getLevelName()));
                mBean.setCustomerID(StringUtils.getNullOrString(bean.getCustomerInfo().getId()));
                mBean.setBrandLogo("");
                mBean.setPlateNumber("");
                mBean.setCarModel("");
                mBean.setCustomerName(StringUtils.getNullOrString(bean.getCustomerInfo().getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(bean.getCustomerInfo().getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(bean.getCustomerInfo().getMobilePhone()));
                mBean.setMilage("");
                mBean.setName(StringUtils.getNullOrString(bean.getCustomerInfo().getUsersName()));
                mBean.setVIN("");
                mBean.setCardID(StringUtils.getNullOrString(bean.getCustomerInfo().getCardID()));
                mBean.setCardCode(StringUtils.getNullOrString(bean.getCustomerInfo().getCardCode()));
                // WeChat ids are left unconverted so setCustomerData can tell bound from unbound.
                mBean.setWxOpenID(bean.getCustomerInfo().getWxOpenID());
                mBean.setWxNickName(bean.getCustomerInfo().getWxNickName());
                mBean.setWxMiniV2OpenID(bean.getCustomerInfo().getWxMiniV2OpenID());
                setInitViewStatus();
                setCustomerData();
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateCarCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerDetailsObserver);
    }

    /**
     * 获取车辆列表
     */
    private void CustomerCarList() {
        // Lists the customer's cars for the selectable car list, keyed by mBean's customer id.
        map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mBean.getCustomerID()));
        mOperateCustomerCarObserver = new BaseObserver<List<OperateCustomerCarListBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCustomerCarListBean> list) {
                // Clearing first drops ids from any earlier list; every car then starts unchecked,
                // so the map always has an entry for each row the item click reads.
                mCheckMap.clear();
                for (OperateCustomerCarListBean bean : list) {
                    mCheckMap.put(bean.getId(), false);
                }
                // The map is set before the data so rows bind against the fresh flags.
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                mOperateCardTimeCarAdapter.setNewData(list);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryCustomerCarList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerCarObserver);
    }

    /**
     * Passed as the second BaseObserver argument of both package-detail requests; it stays true in
     * the code here.
     */
    private boolean isFirst = true;

    /**
     * Fills the customer header from mBean. The level label is hidden unless a level name exists,
     * the manager name falls back to "暂无", and the phone goes through CommonUtils.getPhone. The
     * WeChat label and mini-program icon are only touched when their ShareUtils flags are on.
     */
    private void setCustomerData() {
        tvRepairCustomerName.setText(mBean.getCustomerName());
        String levelName = mBean.getLevelName();
        customerLevelTxt.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(levelName)) {
            customerLevelTxt.setVisibility(View.VISIBLE);
            customerLevelTxt.setText(mBean.getLevelName());
        }
        tvRepairManagerName.setText(StringUtils.isEmpty(mBean.getName()) ? "暂无" : mBean.getName());
        tvRepairCustomerPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            // An empty WeChat open id shows the "绑定" label with the grey icon; a bound one shows
            // the nickname with the coloured icon.
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            // Same bound/unbound rule for the mini-program icon, keyed on its own open id.
            wechat2Img.setImageResource(StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
        }
    }


    @Override
    protected void setListener() {
        // Each click handler below starts with the NoDoubleClickUtils guard, so a rapid second tap
        // is ignored.
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The binding helper gets the customer id and the label view it updates.
                WechatBindUtils wechatUtil = new WechatBindUtils(context);
                wechatUtil.wechatCode(mBean.getCustomerID(), wechatTxt);

            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                WechatBindUtils wechatUtil = new WechatBindUtils(context);
                wechatUtil.wechatCodeV2(mBean.getCustomerID(), wechat2Img);

            }
        });
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Password rows follow the checkbox: checked shows both, unchecked hides both;
                // submit only reads the passwords while it is checked.
                if (checkbox.isChecked()) {
                    layoutPassword01.setVisibility(View.VISIBLE);
                    layoutPassword02.setVisibility(View.VISIBLE);
                } else {
                    layoutPassword01.setVisibility(View.GONE);
                    layoutPassword02.setVisibility(View.GONE);
                }
            }
        });
        tvAddCardTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens the package list with request code 0; the choice comes back through
                // onActivityResult, which matches on result code 521.
                startActivityForResult(new Intent(OperateVipMeteringTransactActivity.this, OperateVipCardTimeListActivity.class), 0);
                // The details list is collapsed while picking, since it may belong to the previous
                // package.
                recyclerView.setVisibility(View.GONE);
                tvAddCarCustomerShiftShow.setText("查看套餐详情");
                imgAddCarCustomerShiftShow.setRotation(180);
            }
        });
        layoutAddCardCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The label text is the expanded/collapsed state: "收起" means expanded, so tapping
                // collapses; otherwise it expands.
                if (tvAddCarCustomerShiftShow.getText().toString().equals("收起")) {
                    recyclerView.setVisibility(View.GONE);
                    tvAddCarCustomerShiftShow.setText("查看套餐详情");
                    imgAddCarCustomerShiftShow.setRotation(180);
                } else {
                    // Expanding needs a picked package; each expansion refetches its item list
                    // rather than reusing the cached one.
                    if (!StringUtils.isEmpty(packID)) {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvAddCarCustomerShiftShow.setText("收起");
                        imgAddCarCustomerShiftShow.setRotation(0);
                        getCardTimeContentData();
                    } else {
                        showTextDialog("请选择计次套餐");
                    }
                }
            }
        });
        tvRepairSaleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The salesperson list is fetched anew on each tap before the picker opens.
                setSaleUsersData();
            }
        });

        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.img_pay_method_del:
                        List<OperatePayMethodBean> list = mOperatePayMethodAdapter.getData();
                        list.remove(position);
                        mOperatePayMethodAdapter.setNewData(list);
                        break;
                }
            }
        });
        saveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Save and pay share one submit path; the flag only decides where the success
                // response leads.
                submitData(false);
            }
        });
        payTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                submitData(true);
            }
        });
        // Tapping a car flips its flag. For example, a row whose id maps to false becomes true and
        // is redrawn as checked; tapping again sets it back to false. Only that row is refreshed.
        mOperateCardTimeCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The lookup relies on CustomerCarList having put an entry for every car id in the
                // adapter's data.
                if (mCheckMap.get(mOperateCardTimeCarAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(), true);
                }
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                mOperateCardTimeCarAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 521 is handled, whatever the request code; any other result leaves the
        // form unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 521:
                // Stores the chosen package: its name becomes the picker label, which submit
                // checks, and its id is what details requests and the submit use.
                tvAddCardTime.setText(data.getStringExtra("packName"));
                packID = data.getStringExtra("packId");
                // details of a previously chosen package no longer apply
                mOperateCardTimeContentListBeans = null;
                // packPrice fills both the price and the received-money fields and packMoney fills
                // the original price; for example packPrice "80" and packMoney "100" show 80, 100
                // and 80.
                etCardPrice.setText(data.getStringExtra("packPrice"));
                etCardOriginalPrice.setText(data.getStringExtra("packMoney"));
                etPracticalMoney.setText(data.getStringExtra("packPrice"));
                // The shop id is stored as returned and sent with the submit.
                applyShopID = data.getStringExtra("applyShopID");
                // A picked package makes the details toggle visible, starting collapsed (arrow
                // rotated 180).
                layoutAddCardCustomerShiftShow.setVisibility(View.VISIBLE);
                imgAddCarCustomerShiftShow.setRotation(180);
                break;
        }
    }


    /**
     * 计次套餐详情
     */
    private void getCardTimeContentData() {
        // Fetches the chosen package's items for the expandable list. A non-empty result is also
        // cached for submit; an empty one only clears the list, leaving the cache as it was (null
        // right after a new pick), so submit will try to load it again.
        Map<String, Object> map = new HashMap<>();
        map.put("PackID", packID);
        // An earlier details request is destroyed before a new one starts, unless a submit is
        // waiting on it. This field is shared with the submit path.
        if (mOperateCardTimeContentListObserver != null && saveTxt.isEnabled()) {
            mOperateCardTimeContentListObserver.destroy();
        }
        // Created as a field, not a local, so the next request or the submit path can destroy it.
        mOperateCardTimeContentListObserver = new BaseObserver<List<OperateCardTimeContentListBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateCardTimeContentListBean> list) {
                if (list.size() > 0) {
                    mOperateVipCardTimeContentListAdapter.setNewData(list);
                    mOperateCardTimeContentListBeans = list;
                } else {
                    mOperateVipCardTimeContentListAdapter.setNewData(list);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCardTimeContentList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardTimeContentListObserver);
    }

    /**
     * 获取销售人员列表
     */
    private void setSaleUsersData() {
        // Loads salespeople, rebuilds the name list in the same order as the beans, and opens a
        // wheel picker preselected at the last index. An empty result only shows a toast.
        // Confirming sets the visible name, the remembered index and the id sent on submit.
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> list) {
                mSaleList = list;
                mStrSaleList.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrSaleList.add(list.get(i).getName());
                    }
                }
                if (mStrSaleList.size() == 0) {
                    ToastUtils.showShort("暂无销售人员");
                    return;
                }
                new BottomWheelView(OperateVipMeteringTransactActivity.this, tvRepairSaleName, null, mStrSaleList, mSaleIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int index) {
                        tvRepairSaleName.setText(text);
                        mSaleIndex = index;
                        // Index and id come from the same fetched list, so the id matches the name
                        // the wheel showed.
                        mSaleId = mSaleList.get(index).getId();
                    }
                });
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * 时间选择器
     */
    private void setTime(TextView textView, String title) {
        TimePickerView pvTime = new TimePickerBuilder(OperateVipMeteringTransactActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = sdf.format(date);
                textView.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText(title)
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * 获取付款方式列表
     */
    private void addPayMethodData() {
        mOperatePayMethodObserver = new BaseObserver<List<OperatePayMethodBean>>(this, true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> list) {
                mPayMethodList = list;
                mStrPayMethodList.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrPayMethodList.add(list.get(i).getPayName());
                    }
                }
                if (mStrPayMethodList.size() == 0) {
                    ToastUtils.showShort("暂无销售人员");
                    return;
                }
                new BottomWheelView(OperateVipMeteringTransactActivity.this, mOperatePayMethodAdapter, mPayMethodList, mStrPayMethodList, mPayMethodIndex, etPracticalMoney.getText().toString());
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperatePayMethod()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperatePayMethodObserver);
    }


    /**
     * 提交
     */
    private void submitData(boolean isPay) {
        // Validates the form and builds the submit parameters. Checks run in order and stop at the
        // first failure: card number (only when the customer has no card), the password pair (only
        // when the box is checked), package, then salesperson. A failing check shows a dialog and
        // leaves the buttons enabled.
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isEmpty(mBean.getCardID())) {
            if (StringUtils.isEmpty(etAddCardNumber.getText().toString())) {
                showTextDialog("请输入会员卡号");
                return;
            }
            // A new card sends an empty cardID, with the entered number trimmed as both newcardID
            // and cardCode.
            map.put("cardID", "");
            map.put("newcardID", etAddCardNumber.getText().toString().trim());
            map.put("cardCode", etAddCardNumber.getText().toString().trim());
            if (checkbox.isChecked()) {
                String password = etPassword.getText().toString().trim();
                String password_01 = etPassword01.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    showTextDialog("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(password_01)) {
                    showTextDialog("请确认密码");
                    return;
                }
                // Both fields must be non-empty and equal after trimming before the password is
                // sent; an unchecked box sends an empty password.
                if (!password.equals(password_01)) {
                    showTextDialog("两次输入的密码不一致");
                    return;
                }
                map.put("password", password);
            } else {
                map.put("password", "");
            }
        } else {
            // An existing card sends its id and code, with empty newcardID and password.
            map.put("cardID", mBean.getCardID());
            map.put("newcardID", "");
            map.put("password", "");
            map.put("cardCode", mBean.getCardCode());
        }
        // Package and salesperson presence is judged from their label texts, which only the
        // pickers set.
        if (StringUtils.isEmpty(tvAddCardTime.getText().toString())) {
            showTextDialog("请选择计次套餐");
            return;
        }
        if (StringUtils.isEmpty(tvRepairSaleName.getText().toString())) {
            showTextDialog("请选择销售人员");
            return;
        }

        // Prices are sent as the displayed text, so they match what the package pick filled in.
        map.put("customerID", mBean.getCustomerID());
        map.put("packID", packID);
        // If no salesperson was ever picked from the wheel, the id goes out as "" alongside the
        // name.
        map.put("saleManID", StringUtils.getNullOrString(mSaleId));
        map.put("saleName", tvRepairSaleName.getText().toString());
        map.put("comment", etRepairCardComment.getText().toString().trim());
        map.put("packMoney", etCardOriginalPrice.getText().toString());
        map.put("recvedMoney", etPracticalMoney.getText().toString());
        map.put("customerName", mBean.getCustomerName());
        map.put("customerPhone", mBean.getMobilePhone());
        map.put("packName", tvAddCardTime.getText().toString());
        map.put("packPrice", etCardPrice.getText().toString());
        map.put("applyShopID", StringUtils.getNullOrString(applyShopID));

        // Joins the ids of checked cars. For example, with cars a and b checked and c unchecked
        // the loop builds "a,b," (order follows the HashMap) and the trailing comma is cut, giving
        // "a,b"; with none checked "" is sent.
        mCarList = "";
        if (!mCheckMap.isEmpty()) {
            for (String key : mCheckMap.keySet()) {
                if (mCheckMap.get(key)) {
                    mCarList += key + ",";
                }
            }
        }
        if (!StringUtils.isEmpty(mCarList)) {
            mCarList = mCarList.substring(0, mCarList.length() - 1);
        }
        map.put("carList", mCarList);

        // Both buttons are disabled while the request chain runs; every success, failure and error
        // callback further down re-enables them, and getCardTimeContentData checks this state
        // before destroying its observer.
        saveTxt.setEnabled(false);
        payTxt.setEnabled(false);
        // The package item list must go with the sheet as JSON, so when it is not loaded yet it is
        // fetched first and the submit continues in that callback.
        if (mOperateCardTimeContentListBeans == null) {
            getCardTimeContentDataAndSubmitData(map, isPay);
        } else {
            map.put("cardTimesDetail", new Gson().toJson(mOperateCardTimeContentListBeans));
            submitData(map, isPay);
        }
    }

    /**
     * Posts the purchase sheet. The buttons are re-enabled on every outcome. On success with pay,
     * the settlement screen opens and this screen stays open; on success with save, the completion
     * screen opens with the sheet id and this screen finishes.
     */
    private void submitData(final Map<String, Object> map, final boolean isPay) {
        mOperateCardTimeObserver = new BaseObserver<OperateCardTimeSubmitSucBean>(this, true) {

            @Override
            public void onSuccess(OperateCardTimeSubmitSucBean operateCardTimeSubmitSucBean) {
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
                if (isPay) {
                    intent = new Intent(OperateVipMeteringTransactActivity.this, CardMoneySettleActivity.class);
                    // The settlement screen gets the received-money field as the card amount,
                    // along with the response bean and the customer id.
                    operateCardTimeSubmitSucBean.setCardMoney(etPracticalMoney.getText().toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("customerId", customer_id);
                    bundle.putSerializable("data",operateCardTimeSubmitSucBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    intent = new Intent(OperateVipMeteringTransactActivity.this, OperateVipCardTimeTransactCompleteActivity.class);
                    intent.putExtra("sheetId", operateCardTimeSubmitSucBean.getSheetID());
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .saveCardTimesBuySheet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardTimeObserver);
    }

    /**
     * 计次套餐详情
     */
    private void getCardTimeContentDataAndSubmitData(final Map<String, Object> mapQuery, final boolean isPay) {
        // Submit-time variant of the details fetch. It destroys any earlier details observer
        // unconditionally, since the buttons are already disabled and no submit can be relying on
        // it. A non-empty list is cached, serialized into the submit map and submitted; an empty
        // list or an error only re-enables the buttons, so nothing is posted.
        Map<String, Object> map = new HashMap<>();
        map.put("PackID", packID);
        if (mOperateCardTimeContentListObserver != null) {
            mOperateCardTimeContentListObserver.destroy();
        }
        mOperateCardTimeContentListObserver = new BaseObserver<List<OperateCardTimeContentListBean>>(this, isFirst) {
            @Override
            public void onSuccess(List<OperateCardTimeContentListBean> list) {
                if (list.size() > 0) {
                    mOperateVipCardTimeContentListAdapter.setNewData(list);
                    mOperateCardTimeContentListBeans = list;
                    mapQuery.put("cardTimesDetail", new Gson().toJson(mOperateCardTimeContentListBeans));
                    submitData(mapQuery, isPay);
                } else {
                    // With no package items the submit is dropped silently: the list is cleared
                    // and the buttons come back, with no message of its own.
                    mOperateVipCardTimeContentListAdapter.setNewData(list);
                    saveTxt.setEnabled(true);
                    payTxt.setEnabled(true);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                saveTxt.setEnabled(true);
                payTxt.setEnabled(true);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCardTimeContentList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardTimeContentListObserver);
    }

    /**
     * 提示是否去查看详细信息
     *
     * @param sheetID
     */
    private void setSaveDialog(final String sheetID) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(OperateVipMeteringTransactActivity.this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("办理成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                intent = new Intent(OperateVipMeteringTransactActivity.this, OperateVipCardTimeTransactCompleteActivity.class);
                intent.putExtra("sheetId", sheetID);
                startActivity(intent);
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(OperateVipMeteringTransactActivity.this, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }
}

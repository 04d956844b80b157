/*
 * Sells a stored-value card package to a customer and records it as a prepaid sheet on the server,
 * then either opens that sheet's detail screen or moves on to settlement. Each resume runs a
 * customer-completeness check and reloads the customer, by car id when no customer id was passed,
 * by customer id otherwise; each reload replaces mBean and then refreshes the form and the
 * customer header. initData loads the customer's cars into a checkable list whose selections live
 * in mCheckMap. The package, salesperson, expiry and payment methods are picked through a result
 * screen, wheel pickers and date pickers, which store their choices in packID, mSaleId,
 * applyShopID and the form views. submitData reads all of that shared state, checks it, and posts
 * a single map to the server.
 */
package com.quanovo.chejiandan.activitys.operate.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectCardMoneyActivity;
import com.quanovo.chejiandan.adapters.OperateCardTimeCarAdapter;
import com.quanovo.chejiandan.adapters.OperatePayMethodAdapter;
import com.quanovo.chejiandan.bean.CartsPerfectStateObejct;
import com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateCarDetailsBean;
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
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardMoneyBuyActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.tv_repair_customer_name)
    TextView tvRepairCustomerName;
    @BindView(R.id.tv_repair_customer_phone)
    TextView tvRepairCustomerPhone;
    @BindView(R.id.tv_repair_manager_name)
    TextView tvRepairManagerName;
    @BindView(R.id.wechat_txt)
    TextView wechatTxt;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.layout_card_number)
    LinearLayout layoutCardNumber;
    @BindView(R.id.checkView)
    CheckBox checkView;
    @BindView(R.id.tv_add_cardmoney_package)
    TextView tvAddCardmoneyPackage;
    @BindView(R.id.et_payee_name)
    EditText etPayeeName;
    @BindView(R.id.recyclerView_car)
    RecyclerView recyclerViewCar;
    @BindView(R.id.et_checkout_money)
    EditText etCheckoutMoney;
    @BindView(R.id.et_chargemoney)
    EditText etChargeMoney;
    @BindView(R.id.et_giftmoney)
    EditText etGiftmoney;
    @BindView(R.id.tv_add_car_end_date)
    TextView tvAddCarEndDate;
    @BindView(R.id.tv_repair_sale_name)
    TextView tvRepairSaleName;
    @BindView(R.id.et_repair_card_comment)
    EditText etRepairCardComment;
    @BindView(R.id.save_txt)
    TextView saveTxt;
    @BindView(R.id.pay_txt)
    TextView payTxt;
    @BindView(R.id.layout_password_checkbox)
    LinearLayout layoutPasswordCheckbox;
    @BindView(R.id.layout_password01)
    LinearLayout layoutPassword01;
    @BindView(R.id.layout_password02)
    LinearLayout layoutPassword02;
    @BindView(R.id.customer_level_txt)
    TextView customerLevelTxt;
    @BindView(R.id.reprirTime_txt)
    TextView reprirTimeTxt;
    @BindView(R.id.et_add_card_number)
    EditText etAddCardNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password01)
    EditText etPassword01;
    @BindView(R.id.layout_pay_method_btn)
    LinearLayout layoutPayMethodBtn;
    @BindView(R.id.recyclerView_pay_method)
    RecyclerView recyclerViewPayMethod;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.wechat_img)
    ImageView wechat2Img;
    /**
     * Taken from the "type" extra, or -1 when the extra is absent.
     */
    private int type;
    /**
     * May be null when the screen is opened for a car; onResume then looks the customer up through
     * mCarId instead.
     */
    private String mCustomerID;
    /**
     * Shared request map that CustomerCarList and both detail loaders replace with a new map
     * before each call; customerCartsPerfectState and submitData build local maps instead.
     */
    private Map<String, Object> map;
    private BaseObserver<List<OperateSaleUsersBean>> mOperateSaleUsersObserver;
    /**
     * Replaced by every salesperson response, so mSaleIndex and mSaleId always refer to the most
     * recent list.
     */
    List<OperateSaleUsersBean> mSaleList = new ArrayList<>();
    List<String> mStrSaleList = new ArrayList<>();
    /**
     * Index of the last salesperson picked, used to preselect that row when the wheel opens again.
     */
    private int mSaleIndex = 0;
    /**
     * Stays "" until a salesperson is picked; submitData sends it as saleManID.
     */
    private String mSaleId = "";
    /**
     * Holds the incoming intent first and is later reassigned to each outgoing navigation intent.
     */
    private Intent intent;
    private BaseObserver<OperateCardTimeSubmitSucBean> mOperateCardMoneyObserver;
    /**
     * Starts as the "bean" extra and is replaced by a new object on every details response; every
     * customer and card field on the form and in the request is read from it.
     */
    private OperateRepairOrderCarListBean mBean;
    /**
     * Null until the package screen returns result code 100; it is sent unchanged as packID.
     */
    private String packID;
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private BaseObserver<OperateCarCustomerDetailsBean> mOperateCustomerDetailsObserver;
    List<OperatePayMethodBean> mPayMethodList = new ArrayList<>();
    List<String> mStrPayMethodList = new ArrayList<>();
    private int mPayMethodIndex = 0;
    private OperatePayMethodAdapter mOperatePayMethodAdapter;
    private BaseObserver<List<OperatePayMethodBean>> mOperatePayMethodObserver;
    /**
     * Taken from the package result and true by default; when false, the charge and gift amounts
     * of that package cannot be edited.
     */
    private boolean isChange = true;
    private OperateCardTimeCarAdapter mOperateCardTimeCarAdapter;
    private BaseObserver<List<OperateCustomerCarListBean>> mOperateCustomerCarObserver;
    private String mCarList = "";
    /**
     * Maps each listed car id to whether it is selected; the adapter is given this same instance,
     * so toggles show up in the rows, and submitData sends only the ids set to true.
     */
    private Map<String, Boolean> mCheckMap = new HashMap<>();
    /**
     * Shop id returned along with the package; it is sent as "" when no package has been picked.
     */
    private String applyShopID;
    /**
     * Car id from the "id" extra; used both by the completeness check and by the car-based details
     * lookup.
     */
    private String mCarId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the views already exist if
        // base-class setup touches them.
        setContentView(R.layout.activity_vip_cardmondy_buy);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The status bar is transparent and the window does not fit system windows, so content
        // would sit under the bar; the lines that follow push the title bar down by the bar's
        // height.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
        // Only the pay button depends on this permission code; the save button is always shown.
        payTxt.setVisibility(CheckPermission.getOperatePermission("B074") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mCarId = intent.getStringExtra("id");
        // Left null when the extra is missing, which sends onResume down the car-based lookup.
        mCustomerID = intent.getStringExtra("customer_id");
        type = intent.getIntExtra("type", -1);
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back from the info-completion prompt
        // or the settle screen re-checks the customer and rebuilds mBean from the server.
        // setInitViewStatus then resets the end date and, for a customer without a card, shows
        // the password rows only while the password box is ticked.
        customerCartsPerfectState();
        // A null customer id loads the car record, which carries both car and customer fields;
        // otherwise the customer record is loaded and every car field is left blank.
        if (mCustomerID == null) {
            carCustomerDetailsData();
        } else {
            CustomerDetailsData();
        }
    }

    @Override
    protected void initData() {
        // Adapters start with no data; rows arrive through setNewData, or through the adapter
        // handed to the pay-method wheel and the delete handler.
        recyclerViewPayMethod.setLayoutManager(new LinearLayoutManager(this));
        mOperatePayMethodAdapter = new OperatePayMethodAdapter(R.layout.item_operate_pay_method, null);
        recyclerViewPayMethod.setAdapter(mOperatePayMethodAdapter);

        recyclerViewCar.setLayoutManager(new LinearLayoutManager(this));
        mOperateCardTimeCarAdapter = new OperateCardTimeCarAdapter(R.layout.item_operate_card_time_car, null);
        recyclerViewCar.setAdapter(mOperateCardTimeCarAdapter);
        // Needs a non-null mBean at this point, so the screen must be opened with a "bean" extra
        // or a details response must already have replaced it.
        CustomerCarList();
    }

    /**
     * 客户车辆列表
     */
    private void CustomerCarList() {
        // Keys off the customer id held in mBean, not mCustomerID, so it also works when the
        // screen was opened for a car.
        map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mBean.getCustomerID()));
        mOperateCustomerCarObserver = new BaseObserver<List<OperateCustomerCarListBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCustomerCarListBean> mDate) {
                // Clearing first drops ids from an earlier load, then every returned car starts
                // unselected; this also guarantees that every id shown in the list is a key in the
                // map.
                mCheckMap.clear();
                for (OperateCustomerCarListBean mBean : mDate) {
                    mCheckMap.put(mBean.getId(), false);
                }
                // The map is passed before the data so that rows are drawn with their checked
                // state already known.
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                mOperateCardTimeCarAdapter.setNewData(mDate);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryCustomerCarList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerCarObserver);
    }


    private void customerCartsPerfectState() {
        // A local map, so this check never overwrites the shared map that the details loaders use.
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerID));
        map.put("carId", StringUtils.getNullOrString(mCarId));
        BaseObserver mDataObserver = new BaseObserver<CartsPerfectStateObejct>(this, true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct obejct) {
                // When the server flag is true, a blocking prompt asks the user to complete the
                // customer's information, passing the car and customer ids, with null turned into
                // "".
                if (obejct.isPerfectCustomer()) {
                    CommonUtils.showPointDialogUpdateCar(CardMoneyBuyActivity.this, "客户信息不完整请先完善信息", false, "去完善",
                            StringUtils.getNullOrString(mCarId), StringUtils.getNullOrString(mCustomerID));
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .customerCartsPerfectState(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mDataObserver);
    }

    private void carCustomerDetailsData() {
        map = new HashMap<>();
        // The car id is the only input; the customer is resolved from the car record.
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(CardMoneyBuyActivity.this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean mBean) {
                // A fresh object on every response, so no field from an earlier load survives;
                // strings are normalised from null to "" through getNullOrString.
                CardMoneyBuyActivity.this.mBean = new OperateRepairOrderCarListBean();
                CardMoneyBuyActivity.this.mBean.setCarTypeID(StringUtils.getNullOrString(mBean.getCarTypeID()));
                CardMoneyBuyActivity.this.mBean.setLevelID(StringUtils.getNullOrString(mBean.getLevelID()));
                CardMoneyBuyActivity.this.mBean.setLevelName(StringUtils.getNullOrString(mBean.getLevelName()));
                CardMoneyBuyActivity.this.mBean.setCustomerID(StringUtils.getNullOrString(mBean.getCustomerID()));
                CardMoneyBuyActivity.this.mBean.setBrandLogo(StringUtils.getNullOrString(mBean.getBrandLogo()));
                CardMoneyBuyActivity.this.mBean.setPlateNumber(StringUtils.getNullOrString(mBean.getPlateNumber()));
                CardMoneyBuyActivity.this.mBean.setCarModel(StringUtils.getNullOrString(mBean.getCarModel()));
                CardMoneyBuyActivity.this.mBean.setCustomerName(StringUtils.getNullOrString(mBean.getCustomerName()));
                CardMoneyBuyActivity.this.mBean.setMobilePhoneReal(StringUtils.getNullOrString(mBean.getMobilePhoneReal()));
                CardMoneyBuyActivity.this.mBean.setMobilePhone(StringUtils.getNullOrString(mBean.getMobilePhone()));
                CardMoneyBuyActivity.this.mBean.setMilage(StringUtils.getNullOrString(mBean.getMilage()));
                CardMoneyBuyActivity.this.mBean.setCustomerName(StringUtils.getNullOrString(mBean.getCustomerName()));
                CardMoneyBuyActivity.this.mBean.setVIN(StringUtils.getNullOrString(mBean.getVIN()));
                CardMoneyBuyActivity.this.mBean.setCardID(StringUtils.getNullOrString(mBean.getCardID()));
                CardMoneyBuyActivity.this.mBean.setCardCode(StringUtils.getNullOrString(mBean.getCardCode()));
                CardMoneyBuyActivity.this.mBean.setName(StringUtils.getNullOrString(mBean.getUsersName()));

                // The WeChat fields are copied as-is, possibly null; setCustomerData tests them
                // with StringUtils.isEmpty.
                CardMoneyBuyActivity.this.mBean.setWxOpenID(mBean.getWxOpenID());
                CardMoneyBuyActivity.this.mBean.setWxNickName(mBean.getWxNickName());
                CardMoneyBuyActivity.this.mBean.setWxMiniV2OpenID(mBean.getWxMiniV2OpenID());

                // The form state is reset first, then the header is filled from the new mBean.
                setInitViewStatus();
                setCustomerData();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    private void CustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mCustomerID);
        mOperateCustomerDetailsObserver = new BaseObserver<OperateCarCustomerDetailsBean>(CardMoneyBuyActivity.this, true) {
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean mBean) {
                // The customer record has no car, so the car-type, logo, plate, model, mileage and
                // VIN fields are set to "" instead of being read.
                CardMoneyBuyActivity.this.mBean = new OperateRepairOrderCarListBean();
                CardMoneyBuyActivity.this.mBean.setCarTypeID("");
                // Every customer field comes from getCustomerInfo(), so the response must include
                // that block.
                CardMoneyBuyActivity.this.mBean.setLevelID(StringUtils.getNullOrString(mBean.getCustomerInfo().getLevelID()));
                CardMoneyBuyActivity.this.mBean.setLevelName(StringUtils.getNullOrString(mBean.getCustomerInfo().getLevelName()));
                CardMoneyBuyActivity.this.mBean.setCustomerID(StringUtils.getNullOrString(mBean.getCustomerInfo().getId()));
                CardMoneyBuyActivity.this.mBean.setBrandLogo("");
                CardMoneyBuyActivity.this.mBean.setPlateNumber("");
                CardMoneyBuyActivity.this.mBean.setCarModel("");
                CardMoneyBuyActivity.this.mBean.setCustomerName(StringUtils.getNullOrString(mBean.getCustomerInfo().getCustomerName()));
                CardMoneyBuyActivity.this.mBean.setMobilePhoneReal(StringUtils.getNullOrString(mBean.getCustomerInfo().getMobilePhoneReal()));
                CardMoneyBuyActivity.this.mBean.setMobilePhone(StringUtils.getNullOrString(mBean.getCustomerInfo().getMobilePhone()));
                CardMoneyBuyActivity.this.mBean.setMilage("");
                CardMoneyBuyActivity.this.mBean.setVIN("");
                CardMoneyBuyActivity.this.mBean.setCardID(StringUtils.getNullOrString(mBean.getCustomerInfo().getCardID()));
                CardMoneyBuyActivity.this.mBean.setCardCode(StringUtils.getNullOrString(mBean.getCustomerInfo().getCardCode()));
                CardMoneyBuyActivity.this.mBean.setName(StringUtils.getNullOrString(mBean.getCustomerInfo().getUsersName()));

                CardMoneyBuyActivity.this.mBean.setWxOpenID(mBean.getCustomerInfo().getWxOpenID());
                CardMoneyBuyActivity.this.mBean.setWxNickName(mBean.getCustomerInfo().getWxNickName());
                CardMoneyBuyActivity.this.mBean.setWxMiniV2OpenID(mBean.getCustomerInfo().getWxMiniV2OpenID());

                setInitViewStatus();
                setCustomerData();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerDetailsObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The helper receives the customer id and the label, so it can refresh the label
                // once binding succeeds.
                new WechatBindUtils(context).wechatCode(mBean.getCustomerID(), wechatTxt);
            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Same flow as the label above, but through the v2 binding call and driving the
                // icon image.
                new WechatBindUtils(context).wechatCodeV2(mBean.getCustomerID(), wechat2Img);

            }
        });
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Only the visibility of the two password rows follows the box; submitData reads
                // the box again to decide whether a password is required.
                if (checkbox.isChecked()) {
                    layoutPassword01.setVisibility(View.VISIBLE);
                    layoutPassword02.setVisibility(View.VISIBLE);
                } else {
                    layoutPassword01.setVisibility(View.GONE);
                    layoutPassword02.setVisibility(View.GONE);
                }
            }
        });
        tvAddCardmoneyPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Request code 0; onActivityResult checks only the result code, 100, and ignores
                // this code.
                startActivityForResult(new Intent(CardMoneyBuyActivity.this, OperateSelectCardMoneyActivity.class), 0);
            }
        });
        tvRepairSaleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setSaleUsersData();
            }
        });
        //选择时间
        reprirTimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Expiry picker with year, month and day only; the "yyyy-MM-dd" text it writes is
                // sent directly as expireTime.
                TimePickerView pvCustomLunar = new TimePickerBuilder(CardMoneyBuyActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String formatTime = format.format(date);
                        reprirTimeTxt.setText(formatTime);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("选择有效期")
                        .setTitleColor(getResources().getColor(R.color.blue))
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(false)
                        .build();
                pvCustomLunar.show();
            }
        });
        tvAddCarEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // setTime gives a full date-time picker, formatted to the second.
                setTime(tvAddCarEndDate, "选择结算时间");
            }
        });
        //添加收款方式
        layoutPayMethodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                addPayMethodData();
            }
        });
        //删除收款方式
        mOperatePayMethodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Removes the row from the adapter's own list, then hands that same list back
                    // so the RecyclerView redraws.
                    case R.id.img_pay_method_del:
                        List<OperatePayMethodBean> data = mOperatePayMethodAdapter.getData();
                        data.remove(position);
                        mOperatePayMethodAdapter.setNewData(data);
                        break;
                    default:
                        break;
                }
            }
        });
        //保存按钮
        saveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                submitData(false);
            }
        });
        //下一步按钮
        payTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                submitData(true);
            }
        });
        etChargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the read-only checkout amount equal to the typed charge; typing 500 makes
                // checkout show 500, and submitData sends that value as recvedMoney.
                etCheckoutMoney.setText(etChargeMoney.getText());
            }
        });
        //车辆列表
        mOperateCardTimeCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the car's flag; the unboxed get cannot return null here, because the car
                // list load puts every listed id into the map.
                if (mCheckMap.get(mOperateCardTimeCarAdapter.getData().get(position).getId())) {
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(), false);
                } else {
                    mCheckMap.put(mOperateCardTimeCarAdapter.getData().get(position).getId(), true);
                }
                mOperateCardTimeCarAdapter.setCheckMap(mCheckMap);
                // Only the tapped row is redrawn, since only its flag changed.
                mOperateCardTimeCarAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //客户信息
    private void setCustomerData() {
        tvRepairCustomerName.setText(mBean.getCustomerName());
        String levelName = mBean.getLevelName();
        // Hidden first, so a reload for a customer without a level clears a badge left by an
        // earlier customer.
        customerLevelTxt.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(levelName)) {
            customerLevelTxt.setVisibility(View.VISIBLE);
            customerLevelTxt.setText(mBean.getLevelName());
        }

        // Shows "暂无" when no name came back.
        tvRepairManagerName.setText(StringUtils.isEmpty(mBean.getName()) ? "暂无" : mBean.getName());
        tvRepairCustomerPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));

        // The WeChat label appears only when this setting is on: an unbound customer gets "绑定"
        // with the grey icon, and a bound one gets the nickname with the coloured icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            // An empty v2 open id shows the grey icon; any other value shows the coloured one.
            wechat2Img.setImageResource(StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
        }
    }

    private void setInitViewStatus() {
        // A customer who already has a card skips the card-number field and the password rows;
        // submitData then reuses the existing card id and code.
        if (!StringUtils.isEmpty(mBean.getCardID())) {
            layoutCardNumber.setVisibility(View.GONE);
            layoutPasswordCheckbox.setVisibility(View.GONE);
            layoutPassword01.setVisibility(View.GONE);
            layoutPassword02.setVisibility(View.GONE);
        } else {
            // Without a card the password rows follow the password box, so they open only when
            // the user ticks it.
            int passwordVisibility = checkbox.isChecked() ? View.VISIBLE : View.GONE;
            layoutPassword01.setVisibility(passwordVisibility);
            layoutPassword02.setVisibility(passwordVisibility);
        }
        // The payee is the current user and is shown read-only.
        etPayeeName.setText(ShareUtils.getUserName());
        etPayeeName.setFocusable(false);
        etPayeeName.setFocusableInTouchMode(false);
        // Checkout is not focusable; the charge-amount watcher is its only source of text.
        etCheckoutMoney.setFocusable(false);
        etCheckoutMoney.setFocusableInTouchMode(false);
        // MoneyValueFilter is applied to the two editable amount fields.
        etChargeMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etGiftmoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Reset to the current time on every call, and onResume triggers a call, so a settle time
        // picked earlier is overwritten when the screen returns.
        long mills = TimeUtils.getNowMills();
        tvAddCarEndDate.setText(TimeUtils.date2String(new Date(mills), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // Both password fields are masked.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPassword01.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled, and data is read without a null check, so the package
        // screen must return an intent with that code.
        if (resultCode == 100) {
            packID = data.getStringExtra("packID");
            tvAddCardmoneyPackage.setText(data.getStringExtra("packName"));
            // Setting the charge also fires the watcher, which copies the same value into
            // checkout, so the next setText on checkout writes that same value again.
            etChargeMoney.setText(data.getStringExtra("chargeMoney"));
            etGiftmoney.setText(data.getStringExtra("giftMoney"));
            etCheckoutMoney.setText(data.getStringExtra("chargeMoney"));
            applyShopID = data.getStringExtra("applyShopId");
            // A missing extra counts as editable.
            isChange = data.getBooleanExtra("isChange", true);
            if (!isChange) {
                etGiftmoney.setEnabled(false);
                etChargeMoney.setEnabled(false);
            } else {
                etGiftmoney.setEnabled(true);
                etChargeMoney.setEnabled(true);
            }
            String expireNumber = data.getStringExtra("expireNumber");
            // An empty or "0" expiry means the package has no expiry: the no-expiry box is ticked
            // and the date is cleared, so submitData sends expireTime as "".
            if (StringUtils.isEmpty(expireNumber) || expireNumber.equals("0")) {
                checkView.setChecked(true);
                reprirTimeTxt.setText("");
            } else {
                checkView.setChecked(false);
                // The expiry is counted as months of 30 days; for example "12" gives 360 days,
                // passed to DateUtils.getDateStr. A value that is not a whole number makes
                // Integer.parseInt throw NumberFormatException.
                String dateStr = DateUtils.getDateStr(Integer.parseInt(expireNumber) * 30);
                reprirTimeTxt.setText(dateStr);
            }
        }
    }

    /**
     * 销售人员
     */
    private void setSaleUsersData() {
        mOperateSaleUsersObserver = new BaseObserver<List<OperateSaleUsersBean>>(CardMoneyBuyActivity.this, true) {
            @Override
            public void onSuccess(List<OperateSaleUsersBean> mDate) {
                // The list is fetched again every time the field is tapped, so the wheel always
                // shows current staff.
                mSaleList = mDate;
                mStrSaleList.clear();
                if (mDate.size() > 0) {
                    for (int i = 0; i < mDate.size(); i++) {
                        mStrSaleList.add(mDate.get(i).getName());
                    }
                }
                // An empty response shows a toast and opens no picker.
                if (mStrSaleList.size() == 0) {
                    ToastUtils.showShort("暂无销售人员");
                    return;
                }
                // Opens preselected on the last pick; mSaleIndex starts at 0.
                BottomWheelView mBottomWheelView = new BottomWheelView(CardMoneyBuyActivity.this, tvRepairSaleName, null, mStrSaleList, mSaleIndex);
                mBottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String date, int position) {
                        // Text, index and id are kept in step; the id comes from the same response
                        // list that filled the wheel.
                        tvRepairSaleName.setText(date);
                        mSaleIndex = position;
                        mSaleId = mSaleList.get(position).getId();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateSaleUsers()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSaleUsersObserver);
    }

    /**
     * The second parameter is used only as the picker title.
     */
    private void setTime(final TextView mView, String type) {
        TimePickerView pvCustomLunar = new TimePickerBuilder(CardMoneyBuyActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A full date-time format; for example, picking 3:05 pm shows as "… 15:05:00".
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String formatTime = format.format(date);
                mView.setText(formatTime);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setTitleText(type)
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        pvCustomLunar.show();
    }

    //添加收款方式
    private void addPayMethodData() {
        mOperatePayMethodObserver = new BaseObserver<List<OperatePayMethodBean>>(CardMoneyBuyActivity.this, true) {
            @Override
            public void onSuccess(List<OperatePayMethodBean> mDate) {
                // The name list is rebuilt from the same response, so positions in the two lists
                // match.
                mPayMethodList = mDate;
                mStrPayMethodList.clear();
                if (mDate.size() > 0) {
                    for (int i = 0; i < mDate.size(); i++) {
                        mStrPayMethodList.add(mDate.get(i).getPayName());
                    }
                }
                // An empty response shows a toast and opens no picker.
                if (mStrPayMethodList.size() == 0) {
                    ToastUtils.showShort("暂无收款方式");
                    return;
                }
                // The picker is given the pay-method adapter, the full method list, the starting
                // index and the current checkout amount text; the object is not kept, since the
                // constructor call is all that is needed.
                BottomWheelView mBottomWheelView = new BottomWheelView(CardMoneyBuyActivity.this, mOperatePayMethodAdapter, mPayMethodList, mStrPayMethodList, mPayMethodIndex, etCheckoutMoney.getText().toString());
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperatePayMethod()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperatePayMethodObserver);
    }

    //提交
    private void submitData(boolean isPay) {
        Map<String, Object> map = new HashMap<>();
        // With no card on file a new card number is required; it is sent as both newcardID and
        // cardCode, and cardID goes out as "".
        if (StringUtils.isEmpty(mBean.getCardID())) {
            if (StringUtils.isEmpty(etAddCardNumber.getText().toString())) {
                ToastUtils.showShort("请输入会员卡号");
                return;
            }
            map.put("cardID", "");
            map.put("newcardID", etAddCardNumber.getText().toString().trim());
            map.put("cardCode", etAddCardNumber.getText().toString().trim());
            // A password is collected only when the box is ticked; both entries must be non-empty
            // and equal after trimming, so "1234 " and "1234" match.
            if (checkbox.isChecked()) {
                String password = etPassword.getText().toString().trim();
                String surePassword = etPassword01.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(surePassword)) {
                    ToastUtils.showShort("请确认密码");
                    return;
                }
                if (!password.equals(surePassword)) {
                    ToastUtils.showShort("两次输入的密码不一致");
                    return;
                }
                map.put("password", password);
            } else {
                map.put("password", "");
            }
        } else {
            // An existing card keeps its id and code, and no password is sent.
            map.put("cardID", mBean.getCardID());
            map.put("newcardID", "");
            map.put("password", "");
            map.put("cardCode", mBean.getCardCode());
        }
        // Checks the label text, which onActivityResult fills with the chosen package name.
        if (StringUtils.isEmpty(tvAddCardmoneyPackage.getText().toString())) {
            ToastUtils.showShort("请选择储值套餐");
            return;
        }
        // Checks the label that the salesperson wheel writes into.
        if (StringUtils.isEmpty(tvRepairSaleName.getText().toString())) {
            ToastUtils.showShort("请选择销售人员");
            return;
        }
        // A ticked no-expiry box sends "" and skips the date check.
        if (checkView.isChecked()) {
            map.put("expireTime", "");
        } else {
            String date = reprirTimeTxt.getText().toString();
            if (StringUtils.isEmpty(date)) {
                ToastUtils.showShort("请选择有效期");
                return;
            }
            map.put("expireTime", date);
        }
        StringBuilder mStringBuilder = new StringBuilder();
        BigDecimal mBig = new BigDecimal(0);
        map.put("customerID", mBean.getCustomerID());
        map.put("packID", packID);
        map.put("saleManID", StringUtils.getNullOrString(mSaleId));
        map.put("saleName", tvRepairSaleName.getText().toString());
        map.put("comment", etRepairCardComment.getText().toString().trim());
        map.put("customerName", mBean.getCustomerName());
        map.put("customerPhone", mBean.getMobilePhone());
        map.put("packName", tvAddCardmoneyPackage.getText().toString());
        // recvedMoney is the checkout field, which mirrors the charge amount.
        map.put("recvedMoney", etCheckoutMoney.getText().toString());
        map.put("chargeMoney", etChargeMoney.getText().toString());
        map.put("giftMoney", etGiftmoney.getText().toString());
        map.put("applyShopID", StringUtils.getNullOrString(applyShopID));
        List<Map> carlist = new ArrayList<>();
        // Only selected cars are sent, as a JSON array of id objects; with A selected and B not,
        // this gives [{"id":"A"}]. The order follows HashMap iteration, so it is not fixed.
        if (!mCheckMap.isEmpty()) {
            for (String key : mCheckMap.keySet()) {
                if (mCheckMap.get(key)) {
                    Map<String, String> mapCar = new HashMap<>();
                    mapCar.put("id", key);
                    carlist.add(mapCar);
                }
            }
        }
        map.put("carList", new Gson().toJson(carlist));
        // Both buttons stay disabled until the request ends; each of the three callbacks below
        // turns them back on.
        payTxt.setEnabled(false);
        saveTxt.setEnabled(false);
        mOperateCardMoneyObserver = new BaseObserver<OperateCardTimeSubmitSucBean>(CardMoneyBuyActivity.this, true) {
            @Override
            public void onSuccess(OperateCardTimeSubmitSucBean mBean) {
                payTxt.setEnabled(true);
                saveTxt.setEnabled(true);

                // Save path: opens the new sheet's detail screen by its sheet id and closes this
                // screen.
                if (!isPay) {
                    intent = new Intent(CardMoneyBuyActivity.this, CardMoneyDetailActivity.class);
                    intent.putExtra("sheetID", mBean.getSheetID());
                    startActivity(intent);
                    finish();
                } else {
                    intent = new Intent(CardMoneyBuyActivity.this, CardMoneySettleActivity.class);
                    // Pay path: the response is forwarded with the checkout amount attached, along
                    // with mCustomerID, which can be null when the screen was opened by car. This
                    // screen stays open, so coming back triggers onResume again.
                    mBean.setCardMoney(etCheckoutMoney.getText().toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("customerId", mCustomerID);
                    bundle.putSerializable("data", mBean);
                    bundle.putString("type", "card");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the buttons are turned back on so the user
                // can retry.
                super.onError(e);
                payTxt.setEnabled(true);
                saveTxt.setEnabled(true);
            }

            @Override
            public void onFailure(String message) {
                // Same as the error path: the base handling runs, then both buttons are turned
                // back on.
                super.onFailure(message);
                payTxt.setEnabled(true);
                saveTxt.setEnabled(true);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .saveCardPrePaidSheet(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCardMoneyObserver);
    }

    /**
     * Success dialog that cannot be dismissed by back: one button opens the sheet's detail screen
     * and closes this one, and the other closes every activity and starts the operate main screen.
     */
    private void setSaveDialog(final String sheetID) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(CardMoneyBuyActivity.this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("办理成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                intent = new Intent(CardMoneyBuyActivity.this, CardMoneyDetailActivity.class);
                intent.putExtra("sheetID", sheetID);
                startActivity(intent);
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // All activities are finished before the main screen starts, so the back stack
                // holds only that screen.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(CardMoneyBuyActivity.this, OperateMainActivity.class));
            }
        });
        myMessageDialog.show();
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

/*
 * Lets a staff user sell a membership level to a vehicle owner, or edit an existing level sheet,
 * and then either save it or go on to checkout. Every resume re-checks whether the customer and
 * car record is complete and reloads customer details, by car id when no customer id was passed
 * and by customer id otherwise. That load rebuilds mBean, which feeds the header fields, the
 * WeChat bind indicators and the lookup of the current level's end time. Picking a level fills the
 * price and an end date. submitData posts the sheet once a sale person and a level are set, then
 * opens the settle screen for pay-now or a save dialog for pay-later.
 */
package com.quanovo.chejiandan.lf.ui.member;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.OperateMainActivity;
import com.quanovo.chejiandan.bean.CartsPerfectStateObejct;
import com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateCarDetailsBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.member.CustomerLevelBean;
import com.quanovo.chejiandan.lf.bean.member.MemberDetailBean;
import com.quanovo.chejiandan.lf.bean.member.MemberLevelItemBean;
import com.quanovo.chejiandan.lf.bean.member.MemberSaveBean;
import com.quanovo.chejiandan.lf.bean.member.MemberSettleBean;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.SaleUserListDialog;
import com.quanovo.chejiandan.lf.dialog.member.MemberLevelListDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.WechatBindUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyAppUpdateDialog;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * ButterKnife binds the views from activity_create_member. The plain fields below hold ids and the
 * loaded customer snapshot that the network callbacks and click handlers share.
 */
public class CreateMemberActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_repair_customer_name)
    TextView tvRepairCustomerName;
    @BindView(R.id.customer_level_txt)
    TextView customerLevelTxt;
    @BindView(R.id.tv_repair_customer_phone)
    TextView tvRepairCustomerPhone;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_repair_manager_name)
    TextView tvRepairManagerName;
    @BindView(R.id.payTxt)
    TextView payTxt;
    @BindView(R.id.layout_by)
    LinearLayout layoutBy;
    @BindView(R.id.tv_level_date)
    TextView tvLevelDate;
    @BindView(R.id.tv_level1)
    TextView tvLevel1;
    @BindView(R.id.chTime)
    CheckBox chTime;
    @BindView(R.id.repairTimeTxt)
    TextView repairTimeTxt;
    @BindView(R.id.tv_repair_sale_name)
    TextView tvRepairSaleName;
    @BindView(R.id.et_card_comment)
    EditText etRepairCardComment;
    @BindView(R.id.et_checkout_money)
    EditText etCheckoutMoney;
    @BindView(R.id.wechat_layout)
    LinearLayout wechatLayout;
    @BindView(R.id.wechat_txt)
    TextView wechatTxt;
    @BindView(R.id.wechat2_img)
    ImageView wechat2Img;
    @BindView(R.id.saveTxt)
    TextView saveTxt;
    /**
     * Holds the launching intent in getExtras, and setSaveDialog later reuses it for the
     * detail-screen intent.
     */
    private Intent intent;
    /**
     * Read from the "id" extra. It is the lookup key when no customer id is given, and it is also
     * sent with the completeness check.
     */
    private String mCarId = "";  // 车辆ID
    /**
     * Only CustomerDetailsData assigns this observer; the other requests use local observers.
     */
    private BaseObserver<OperateCarCustomerDetailsBean> mOperateCustomerDetailsObserver;
    /**
     * Shared request map that each details call replaces. The other requests build their own local
     * maps.
     */
    private Map<String, Object> map;
    /**
     * When null, onResume loads details by car id. setCustomerData then copies the loaded customer
     * id here, so later resumes take the customer-id path.
     */
    private String mCustomerID;
    /**
     * Customer snapshot that may first come from the "bean" extra. Each successful details load
     * rebuilds it, and submitData and the WeChat handlers read it.
     */
    private OperateRepairOrderCarListBean mBean;
    /**
     * Stays empty until a sale person is picked or loaded from an existing sheet; submitData
     * refuses to send while it is empty.
     */
    private String mSaleId = "";
    private String buyLevelID =  "";  // 当前选中的等级ID
    /**
     * A non-empty value means edit mode: initData loads that sheet and submitData sends it as
     * "id".
     */
    private String sheetID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already populated when the base class's onCreate runs.
        setContentView(R.layout.activity_create_member);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The status bar is made transparent and content is not fitted to system windows, so the
        // layout draws underneath it. The next lines push the title bar down by the status bar
        // height to compensate.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        linearParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(linearParams);

        // The pay-now button is visible only with permission B083; initData makes the same check
        // again.
        payTxt.setVisibility(CheckPermission.getOperatePermission("B083") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void getExtras() {
        // Any of these extras may be absent. A missing "sheetID" means a new sheet is being
        // created.
        intent = getIntent();
        mCarId = intent.getStringExtra("id");
        mCustomerID = intent.getStringExtra("customer_id");
        sheetID = intent.getStringExtra("sheetID");
        // The WeChat click handlers use this bean until a details load in onResume replaces it.
        mBean = (OperateRepairOrderCarListBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the complete-info screen checks completeness
        // again and refreshes the customer data.
        customerCartsPerfectState();
        // Picks the lookup source. The car-based path is used only while no customer id is known.
        if (mCustomerID == null) {
            carCustomerDetailsData();
        } else {
            CustomerDetailsData();
        }
    }

    @Override
    protected void initData() {
        // Permission B109 decides whether the end date can be picked by hand and whether the
        // permanent box can be toggled.
        if (CheckPermission.getOperatePermission("B109")) {
            repairTimeTxt.setEnabled(true);
            chTime.setEnabled(true);
        } else {
            repairTimeTxt.setEnabled(false);
            chTime.setEnabled(false);
        }

        if (CheckPermission.getOperatePermission("B083")) {
            payTxt.setVisibility(View.VISIBLE);
        }

        // The unit price is never typed; it is filled from the chosen level or from the loaded
        // sheet.
        etMoney.setEnabled(false);

        // Edit mode: prefill the form from the saved sheet.
        if (!StringUtils.isEmpty(sheetID)) {
            // 编辑

            levelSheetDetail();
        }
    }

    // 会员单据详情
    private void levelSheetDetail() {
        // Fetches the saved sheet by sheetID and writes its level, price, sale person, comment and
        // end date back into the form. A later save resends these values together with the same
        // id.
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetID);
        BaseObserver<MemberDetailBean> observer = new BaseObserver<MemberDetailBean>(context, true) {
            @Override
            public void onSuccess(MemberDetailBean bean) {
                tvLevel.setText(bean.getLevelName());
                buyLevelID = bean.getLevelID();
                // The price and the checkout amount both show the sheet's amount.
                etMoney.setText(bean.getAmountMoney());
                etCheckoutMoney.setText(bean.getAmountMoney());
                tvRepairSaleName.setText(bean.getSalesName());
                mSaleId = bean.getSalesID();
                etRepairCardComment.setText(bean.getComment());

                // The "永久" value checks the box. The checkbox listener then also writes "永久" into
                // the date text.
                if (!StringUtils.isEmpty(bean.getLevelTime()) && bean.getLevelTime().equals("永久")) {
                    chTime.setChecked(true);
                }

                // Drops the time-of-day part, so "yyyy-MM-dd 23:59:59" becomes "yyyy-MM-dd". "永久"
                // passes through unchanged, and an empty value clears the text.
                repairTimeTxt.setText(!StringUtils.isEmpty(bean.getLevelTime()) ? bean.getLevelTime().replace("23:59:59", "").replace("00:00:00", "").trim() : "");

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        Observable<MemberDetailBean> observable = RetrofitUtil.getInstance().getApiService().levelSheetDetail(map);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 获取指定车主当前等级
    private void queryCustomerLevelByCusID() {
        // Looks up the customer's current level end time by mCustomerID. setCustomerData calls it,
        // which runs after mCustomerID has been set from the loaded bean.
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerID);
        BaseObserver<CustomerLevelBean> observer = new BaseObserver<CustomerLevelBean>(context, false) {
            @Override
            public void onSuccess(CustomerLevelBean bean) {
                // submitData sends this text verbatim as "levelDate".
                tvLevelDate.setText(bean.getEndTime());// 更新会员等级剩余时间
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        Observable<CustomerLevelBean> observable = RetrofitUtil.getInstance().getApiService().queryCustomerLevelByCusID(map);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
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
            public void onClick(View view) {

                // Ignores a repeated click on the same view id, as judged by NoDoubleClickUtils.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // Uses the customer id of the current mBean and passes wechatTxt so the helper can
                // work with that label.
                new WechatBindUtils(context).wechatCode(mBean.getCustomerID(), wechatTxt);
            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // The V2 variant is given the image view instead of the text label.
                new WechatBindUtils(context).wechatCodeV2(mBean.getCustomerID(), wechat2Img);
            }
        });

        // Shows an info-only dialog that explains how the validity period of the bought level is
        // counted. Dismissing it changes nothing.
        layoutBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyAppUpdateDialog myMessageDialog = new MyAppUpdateDialog(context);
                myMessageDialog.setMessage("注：如果购买等级与当前等级相同，等级有效期从当前等级有效期开始计算，如果购买等级与当前等级不同，购买等级有效期从购买当天（制单日期）开始计算，一个车主只支持一个等级，以最新销售的等级为准。");
                myMessageDialog.setTitle("购买等级");
                myMessageDialog.setBtnNoGone(true);
                myMessageDialog.setYesOnclickListener("我知道了", new MyMessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        myMessageDialog.cancel();
                    }
                });
                myMessageDialog.show();
            }
        });

        // 永久
        chTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checking writes "永久" and unchecking clears the text. A programmatic setChecked
                // fires this too, so code that writes a date unchecks the box first; otherwise
                // this listener would wipe the date.
                if (b) {
                    repairTimeTxt.setText("永久");
                } else {
                    repairTimeTxt.setText("");
                }
            }
        });

        tvLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The level picker returns the chosen MemberLevelItemBean and its duration string
                // in time.
                new MemberLevelListDialog(context, CreateMemberActivity.this, "会员等级", new IDialogInterface() {

                    @Override
                    public void onConfirm(Object object, String time) {
                        MemberLevelItemBean bean = (MemberLevelItemBean) object;
                        // This id is what submitData requires before it will send anything.
                        buyLevelID = bean.getId();
                        tvLevel.setText(bean.getLevelName());
                        etMoney.setText(bean.getMoney());
                        etCheckoutMoney.setText(bean.getMoney());

                        if (!StringUtils.isEmpty(time)) {
                            // The duration counts months, because it is added with Calendar.MONTH
                            // below.
                            int timeInt = Integer.parseInt(StringUtils.getNullOrStringNum(time));

                            // A positive month count sets the end date to today plus that many
                            // months. For example, time "12" gives today's date one year ahead,
                            // formatted yyyy-MM-dd. Calendar clamps the day to the target month's
                            // length.
                            if (timeInt > 0) {
                                Calendar c = Calendar.getInstance();
                                c.add(Calendar.MONTH, timeInt);
                                String endTime = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                                // Unchecking before setText matters: the checkbox listener clears
                                // the text when the box is unchecked.
                                chTime.setChecked(false);
                                repairTimeTxt.setText(endTime);

                                // Each branch reapplies the B109 rule so that editability of the
                                // date stays tied to the permission.
                                if (CheckPermission.getOperatePermission("B109")) {
                                    repairTimeTxt.setEnabled(true);
                                } else {
                                    repairTimeTxt.setEnabled(false);
                                }
                            } else {
                                // A count of zero or less means permanent. The text is set first,
                                // and checking the box then writes the same "永久" again.
                                repairTimeTxt.setText("永久");
                                chTime.setChecked(true);

                                if (CheckPermission.getOperatePermission("B109")) {
                                    repairTimeTxt.setEnabled(true);
                                } else {
                                    repairTimeTxt.setEnabled(false);
                                }
                            }
                        } else {
                            // When the level has no duration, the end date defaults to today.
                            Calendar c = Calendar.getInstance();
                            String endTime = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                            chTime.setChecked(false);
                            repairTimeTxt.setText(endTime);

                            if (CheckPermission.getOperatePermission("B109")) {
                                repairTimeTxt.setEnabled(true);
                            } else {
                                repairTimeTxt.setEnabled(false);
                            }
                        }
                    }
                });
            }
        });

        repairTimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Used only to parse the current text so the picker can open on that date.
                SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

                TimePickerView pvTime = new TimePickerBuilder(CreateMemberActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Unchecks first so the listener's clear runs before the picked date is
                        // written.
                        chTime.setChecked(false);
                        repairTimeTxt.setText( new SimpleDateFormat("yyyy-MM-dd").format(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false,false})
                        .setTitleText("选择有效期")
                        .setTitleColor(getResources().getColor(R.color.blue))
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isDialog(false)
                        .build();
                // The picker is preset only when the text holds a date. Empty or "永久" opens at the
                // picker's default, and a text that fails to parse is logged and also falls back
                // to the default.
                if (!StringUtils.isEmpty(repairTimeTxt.getText().toString()) && !repairTimeTxt.getText().toString().equals("永久")) {
                    Date date;

                    try {
                        date = dateFormater.parse(repairTimeTxt.getText().toString());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        pvTime.setDate(calendar);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                pvTime.show();

            }
        });

        tvRepairSaleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Opens the sale-person picker; its confirm callback fills the name and mSaleId.
                setSaleUsersData();
            }
        });

        saveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Pay later: save, then show the save dialog.
                submitData(false);
            }
        });

        payTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Pay now: save, then go to the settle screen.
                submitData(true);
            }
        });
    }

    private void customerCartsPerfectState() {
        // Asks the server whether the customer and car record is complete. A null id is passed
        // through StringUtils.getNullOrString first.
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerID));
        map.put("carId", StringUtils.getNullOrString(mCarId));
        BaseObserver<CartsPerfectStateObejct> observer = new BaseObserver<CartsPerfectStateObejct>(this, true) {
            @Override
            public void onSuccess(CartsPerfectStateObejct perfectState) {
                // When isPerfectCustomer() returns true, this shows the prompt to complete the
                // customer info, and hands it both ids.
                if (perfectState.isPerfectCustomer()){
                    CommonUtils.showPointDialogUpdateCar(CreateMemberActivity.this, "客户信息不完整请先完善信息", false, "去完善", StringUtils.getNullOrString(mCarId), StringUtils.getNullOrString(mCustomerID));
                }
            }
        };
        io.reactivex.Observable<CartsPerfectStateObejct> observable = RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void carCustomerDetailsData() {
        // Loads car details by mCarId and copies them into a fresh mBean, running most string
        // fields through getNullOrString. The three WeChat fields are copied as they come.
        map = new HashMap<>();
        map.put("id", mCarId);
        BaseObserver<OperateCarDetailsBean> observer = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {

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

                // The view setup runs before setCustomerData, which fills the header and chains
                // the current-level lookup.
                setInitViewStatus();
                setCustomerData();

            }
        };
        Observable<OperateCarDetailsBean> observable = RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    private void CustomerDetailsData() {
        // Same flow as the car-based load, but it reads the customer info object by mCustomerID.
        map = new HashMap<>();
        map.put("id", mCustomerID);
        mOperateCustomerDetailsObserver = new BaseObserver<OperateCarCustomerDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarCustomerDetailsBean bean) {

                mBean = new OperateRepairOrderCarListBean();
                // There is no car on this path, so the car-specific fields are set to empty
                // strings.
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
                mBean.setVIN("");
                mBean.setCardID(StringUtils.getNullOrString(bean.getCustomerInfo().getCardID()));
                mBean.setCardCode(StringUtils.getNullOrString(bean.getCustomerInfo().getCardCode()));
                mBean.setName(StringUtils.getNullOrString(bean.getCustomerInfo().getUsersName()));
                mBean.setWxOpenID(bean.getCustomerInfo().getWxOpenID());
                mBean.setWxNickName(bean.getCustomerInfo().getWxNickName());
                mBean.setWxMiniV2OpenID(bean.getCustomerInfo().getWxMiniV2OpenID());

                // Same order as the car path: view setup first, then the header and the level
                // lookup.
                setInitViewStatus();
                setCustomerData();

            }
        };
        Observable<OperateCarCustomerDetailsBean> observable = RetrofitUtil.getInstance().getApiService().queryOperateCarCustomerDetails(map);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerDetailsObserver);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setCustomerData() {
        // Fills the header from mBean. The current-level badge stays hidden unless a level name
        // exists.
        tvRepairCustomerName.setText(mBean.getCustomerName());
        String customerLevelName = mBean.getLevelName();
        tvLevel1.setText(mBean != null ? StringUtils.getNullOrString(mBean.getLevelName()) : "");
        customerLevelTxt.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(customerLevelName)) {
            customerLevelTxt.setVisibility(View.VISIBLE);
            customerLevelTxt.setText(mBean.getLevelName());
        }
        // Falls back to "暂无" when no manager name is present.
        tvRepairManagerName.setText(StringUtils.isEmpty(mBean.getName()) ? "暂无" : mBean.getName());
        tvRepairCustomerPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));
        // Adopts the loaded customer id. submitData, the level lookup and later resumes all read
        // it.
        mCustomerID = mBean.getCustomerID();

        // The bind label appears only when ShareUtils.getWeixinDisabled() returns true. With an
        // empty open id it shows "绑定" with the grey icon; otherwise it shows the nickname with the
        // coloured icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(mBean.getWxOpenID()) ? "绑定" : mBean.getWxNickName());

            Drawable drawable = getResources().getDrawable(StringUtils.isEmpty(mBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The V2 icon appears only when getWxMinV2() is true, and it is coloured when a V2 open id
        // exists.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
        // Needs mCustomerID, which is set just above.
        queryCustomerLevelByCusID();
    }

    private void setInitViewStatus() {
        // The checkout amount is display-only. The money input filter is attached to the price
        // field.
        etCheckoutMoney.setFocusable(false);
        etCheckoutMoney.setFocusableInTouchMode(false);
        etMoney.setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

    // 销售人员下拉框
    private void setSaleUsersData() {
        // On confirm, shows the picked person's name and stores their id for submitData.
        new SaleUserListDialog(this, this, true, "销售人", new IDialogInterface() {

            @Override
            public void onConfirm(Object object, String time) {
                IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) object;
                tvRepairSaleName.setText(bean.getName());
                mSaleId = bean.getId();
            }
        });
    }

    // 提交数据
    // payNow=true是现在支付，false是以后支付
    private void submitData(boolean payNow) {

        // Checks run in order: sale person first, then level. The first missing value shows a
        // toast and stops the save.
        if (StringUtils.isEmpty(mSaleId)) {
            Toast.makeText(context, "请选择销售人员", Toast.LENGTH_SHORT).show();
            return;
        }

        // 购买等级
        if (StringUtils.isEmpty(buyLevelID)) {
            Toast.makeText(context, "请选择购买等级", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // The fields below come from mBean, the form views and the level and sale selections.
        map.put("customerID", mCustomerID); // 车主ID
        map.put("customerPhone", mBean.getMobilePhone()); // 车主电话
        map.put("currentLevelName", mBean.getLevelName()); // 当前等级名称
        map.put("saleID", mSaleId); // 销售人ID
        map.put("saleName", tvRepairSaleName.getText().toString()); // 销售人名称
        map.put("buyLevelID", buyLevelID); // 购买等级ID
        map.put("buyLevelName", tvLevel.getText().toString()); // 购买等级名称
        map.put("buyLevelPrice", etMoney.getText().toString()); // 购买等级单价
        // An empty date stays empty, and "永久" is sent unchanged. Any other date gets " 23:59:59"
        // appended so it covers the whole day; "yyyy-MM-dd" is sent as "yyyy-MM-dd 23:59:59".
        String endTime = StringUtils.isEmpty(repairTimeTxt.getText().toString()) ? "" :
                !repairTimeTxt.getText().toString().equals("永久")
                        ? repairTimeTxt.getText().toString() +" 23:59:59" :
                        repairTimeTxt.getText().toString();
        map.put("buyLevelDate", endTime); // 购买有效期限
        // The received amount is read from the price field, so it matches buyLevelPrice.
        map.put("recvedMoney", etMoney.getText().toString()); // 实收金额
        map.put("comment", etRepairCardComment.getText().toString()); // 备注
        map.put("customerLevelID", mBean.getLevelID()); // 车主当前等级ID
        map.put("currentLevelName", mBean.getLevelName()); // 车主当前等级名称
        map.put("levelDate", tvLevelDate.getText().toString()); // 车主当前等级剩余的到期时间
        map.put("customerName", mBean.getCustomerName()); // 车主名称

        // The existing sheet id is sent only in edit mode.
        if (!StringUtils.isEmpty(sheetID)) {
            map.put("id", sheetID);
        }

        // Logs the request body as JSON under the tag "json1".
        Log.i("json1", new Gson().toJson(map));

        BaseObserver<MemberSaveBean> observer = new BaseObserver<MemberSaveBean>(context, true) {
            @Override
            public void onSuccess(MemberSaveBean bean) {
                // The payNow flag given to submitData chooses the next step once the save
                // succeeds.
                if (payNow) {
                    queryCustomerLevelSheet(bean.getSheetID());
                } else {
                    setSaveDialog(bean);
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        };
        Observable<MemberSaveBean> observable = RetrofitUtil.getInstance().getApiService().saveCustomerLevelSheet(map);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    // 会员单据编辑(结账需要显示这个单据的信息)
    private void queryCustomerLevelSheet(String sheetID) {
        // Loads the settle data for the saved sheet. The response body is not read; on success it
        // opens MemberSettleActivity with the sheet id and closes this screen.
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetID);
        BaseObserver<MemberSettleBean> observer = new BaseObserver<MemberSettleBean>(context, true) {
            @Override
            public void onSuccess(MemberSettleBean bean) {

                Intent intent = new Intent(CreateMemberActivity.this, MemberSettleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sheetID", sheetID);
                intent.putExtras(bundle);
                startActivity(intent);

                // Closing here means Back from the settle screen does not return to this form.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        Observable<MemberSettleBean> observable = RetrofitUtil.getInstance().getApiService().queryCustomerLevelSheet(map);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 保存成功dialog
    private void setSaveDialog(MemberSaveBean bean) {
        // The dialog cannot be cancelled, so the user has to choose either the detail screen or
        // the home screen.
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                // Reuses the intent field to open the saved sheet's details and then closes this
                // form.
                intent = new Intent(CreateMemberActivity.this, MemberDetailActivity.class);
                intent.putExtra("id", bean.getSheetID());
                startActivity(intent);
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // Finishes every activity in the app and then starts the main operate screen.
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(CreateMemberActivity.this, OperateMainActivity.class));

            }
        });
        myMessageDialog.show();
    }

}

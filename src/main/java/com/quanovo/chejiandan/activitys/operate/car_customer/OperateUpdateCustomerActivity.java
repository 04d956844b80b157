/*
 * Edits an existing customer record whose id arrives in the launching intent. A detail request
 * fills every form field and the shared selection state: ids for level, source, adviser, store and
 * promoters, region codes and names, and the image list. Each picker field fetches its options
 * when tapped, shows them in a bottom wheel and writes the chosen id back into a field. The region
 * picker walks three levels of address data in a full-screen popup, building name and code strings
 * that loadArea splits into province, city and area. Images come from the camera or the album, are
 * uploaded, and are appended as URLs. Saving checks phone, name and level, gathers all the state
 * into one map and posts it, closing the screen on success.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.adapters.MyImageDialog;
import com.quanovo.chejiandan.adapters.PartsMallGridViewImageMax6Adapter;
import com.quanovo.chejiandan.adapters.ShopPopupAdapter;
import com.quanovo.chejiandan.bean.OperateAdviserBean;
import com.quanovo.chejiandan.bean.OperateCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateCustomerRankBean;
import com.quanovo.chejiandan.bean.OperateCustomerSourceBean;
import com.quanovo.chejiandan.bean.OperateCustomerUnitBean;
import com.quanovo.chejiandan.bean.ShopSettingAddressBean;
import com.quanovo.chejiandan.bean.StoreBean;
import com.quanovo.chejiandan.bean.operate.OperateCustomerSaleUsersObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IUpdateImageInterface;
import com.quanovo.chejiandan.qwj.ui.operate.customer.OperateSelectCustomerActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.PictureUtils;
import com.quanovo.chejiandan.qwj.utils.UploadImageUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.utils.TextViewChangeUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyBottomPopup;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Work is driven through BaseActivity's overridden hooks getExtras, initData and setListener. The
 * context used in several callbacks is inherited rather than declared here.
 */
public class OperateUpdateCustomerActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_update_customer_shift_show)
    LinearLayout layoutUpdateCustomerShiftShow;
    @BindView(R.id.img_update_customer_shift_show)
    ImageView imgUpdateCustomerShiftShow;
    @BindView(R.id.tv_update_customer_shift_show)
    TextView tvUpdateCustomerShiftShow;
    @BindView(R.id.layout_update_customer_show)
    LinearLayout layoutUpdateCustomerShow;
    @BindView(R.id.et_update_customer_phone)
    EditText etUpdateCustomerPhone;
    @BindView(R.id.et_update_customer_name)
    EditText etUpdateCustomerName;
    @BindView(R.id.tv_update_customer_adviser)
    TextView tvUpdateCustomerAdviser;
    @BindView(R.id.rb_update_customer_personal)
    RadioButton rbUpdateCustomerPersonal;
    @BindView(R.id.rb_update_customer_company)
    RadioButton rbUpdateCustomerCompany;
    @BindView(R.id.layout_update_company_name)
    LinearLayout layoutUpdateCompanyName;
    @BindView(R.id.tv_update_customer_company_name)
    TextView tvUpdateCustomerCompanyName;
    @BindView(R.id.tv_update_customer_rank)
    TextView tvUpdateCustomerRank;
    @BindView(R.id.tv_update_customer_source)
    TextView tvUpdateCustomerSource;
    @BindView(R.id.et_update_customer_credit)
    TextView etUpdateCustomerCredit;
    @BindView(R.id.tv_update_customer_end_date)
    TextView tvUpdateCustomerEndDate;
    @BindView(R.id.tv_update_customer_birthday)
    TextView tvUpdateCustomerBirthday;
    @BindView(R.id.et_update_customer_remark)
    EditText etUpdateCustomerRemark;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.rg_update_customer_type)
    RadioGroup rgUpdateCustomerType;
    @BindView(R.id.img_clear_content_end_date)
    ImageView imgClearContentEndDate;
    @BindView(R.id.img_clear_content_birthday)
    ImageView imgClearContentBirthday;
    @BindView(R.id.customer_imgs_view)
    MyGridView customerimgsView;
    @BindView(R.id.area_txt)
    TextView areaTxt;
    @BindView(R.id.address_edt)
    EditText addressEdt;

    private Intent intent;
    private BaseObserver<List<OperateCustomerRankBean>> mOperateRankObserver;
    /**
     * mRankList keeps the beans from the last rank response and mStrRankList their names in the
     * same order, so a wheel position indexes both. mRankIndex is the wheel's starting position;
     * it changes on each pick and is 0 until the first one. The source, unit and adviser groups
     * below use the same pairing.
     */
    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();
    private String mRankId = "";
    private int mRankIndex = 0;

    private BaseObserver<List<OperateCustomerSourceBean>> mOperateSourceObserver;
    List<OperateCustomerSourceBean> mSourceList = new ArrayList<>();
    List<String> mStrSourceList = new ArrayList<>();
    private String mSourceId = "";
    private int mSourceIndex = 0;

    private BaseObserver<List<OperateCustomerUnitBean>> mOperateUnitObserver;
    List<OperateCustomerUnitBean> mUnitList = new ArrayList<>();
    List<String> mStrUnitList = new ArrayList<>();
    private String mUnitId = "";
    private int mUnitIndex = 0;

    private BaseObserver<List<OperateAdviserBean>> mOperateAdviserObserver;
    List<OperateAdviserBean> mAdviserList = new ArrayList<>();
    List<String> mStrAdviserList = new ArrayList<>();
    private String mAdviserId = "";
    /**
     * Store id sent on save. It is set from the detail response and replaced when a store is
     * picked in storeList.
     */
    private String storeId = "";
    private int mAdviserIndex = 0;

    @BindView(R.id.add_customer_store_txt)
    TextView addCustomerStoreTxt;
    @BindView(R.id.certificate_txt)
    TextView certificateTxt;
    @BindView(R.id.certificate_edt)
    EditText certificateEdt;
    @BindView(R.id.staff_txt)
    TextView staffTxt;
    @BindView(R.id.customer_txt)
    TextView customerTxt;
    /**
     * 1 for personal and 2 for company, set by the radio group listener. Only type 2 sends mUnitId
     * on save.
     */
    private int mCustomerType = 1;
    private String mCustomerId = "";
    /**
     * Used for the detail request, then replaced by a fresh map when saving.
     */
    private Map<String, Object> map;
    private BaseObserver<OperateCustomerDetailsBean> mOperateCustomerDetailsObserver;
    private BaseObserver<Object> mOperateUpdateCustomerObserver;
    /**
     * Labels for the image source popup. Position 0 opens the camera and position 1 the album in
     * showPopupWindow.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Image URLs, either parsed from the detail or added after upload, serialized with
     * CommonUtils.listToString on save. The detail response replaces the whole list, so every
     * callback reads this field at call time instead of holding on to the list.
     */
    private List<Object> customerfiles = new ArrayList<>();
    private PartsMallGridViewImageMax6Adapter customerimageAdapter;
    private MyBottomPopup myBottomPopup;
    private ArrayList<String> certificateList = new ArrayList<>();
    private PopupWindow popupWindow;
    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();
    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    private String province = "0"; // 默认传0加载所有省份
    private ShopPopupAdapter shopAdapter;
    /**
     * Space-separated names of the picked region levels. Each item click appends a name and a
     * trailing space, which loadArea removes.
     */
    private String title;
    private int areaClickCount = 0; // 记录选择地址的点击次数
    /**
     * Space-separated region ids built in step with title, in the same order, so index i of each
     * split refers to the same level.
     */
    private String area;
    /**
     * Kept so the promoter click handlers act only after the detail has loaded, and only while its
     * promoter ids are empty.
     */
    private OperateCustomerDetailsBean customerDetailsBean;
    private String proCustomerID;
    private String proUserID;
    private String mProvince = ""; // 省代码
    private String provinceName = ""; // 省名
    private String mCity = ""; // 市代码
    private String cityName = ""; // 市名
    private String mArea = ""; // 地区代码
    private String areaName = ""; // 地区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds views before super.onCreate, so the bound fields
        // are already set if the base class runs the overridden hooks from its onCreate.
        setContentView(R.layout.activity_operate_update_customer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // May be null or empty, in which case initData stops before loading anything.
        mCustomerId = intent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        // MoneyValueFilter restricts what can be typed into the credit field.
        etUpdateCustomerCredit.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Without permission B007 the field is disabled. Its loaded value is still shown, and it
        // is still sent on save when not empty.
        if (!CheckPermission.getOperatePermission("B007")) etUpdateCustomerCredit.setEnabled(false);
        // Start collapsed, in the same state the toggle in setListener treats as hidden.
        isHide();
        // With no customer id, the detail request, image grid and certificate list are all
        // skipped, so customerimageAdapter stays null. setImageViewListener checks for that.
        if (StringUtils.isEmpty(mCustomerId)) return;
        setCustomerDetailsData();
        initImageView();
        initCertificate();
    }

    // 证件类型
    private void initCertificate() {
        // Seven fixed document types. The loop appends on each call, and initData calls this once.
        String[] certificates = {"身份证", "军官证", "警官证", "士兵证", "护照", "台胞证", "回乡证"};
        for (int i = 0; i < certificates.length; i++) {
            certificateList.add(certificates[i]);
        }
    }

    private void initImageView() {
        list.add("拍照");
        list.add("从相册选择");
        // The same 10 is the total from which showPopupWindow subtracts the current image count to
        // limit album picks.
        customerimageAdapter = new PartsMallGridViewImageMax6Adapter(this, customerfiles, 10);
        customerimgsView.setAdapter(customerimageAdapter);
    }

    // 是否展开
    private void isHide() {
        // Collapsed state: the section is gone, the arrow is rotated 180 degrees and the expand
        // label is shown. The toggle listener switches between this and rotation 0.
        layoutUpdateCustomerShow.setVisibility(View.GONE);
        imgUpdateCustomerShiftShow.setRotation(180);
        tvUpdateCustomerShiftShow.setText("展开更多");
    }

    // 获取客户信息
    private void setCustomerDetailsData() {
        map = new HashMap<>();
        // The detail request is keyed only by the customer id.
        map.put("id", mCustomerId);
        mOperateCustomerDetailsObserver = new BaseObserver<OperateCustomerDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCustomerDetailsBean customerDetailsBean) {
                // Stored on the activity, not only used locally, because the staff and customer
                // click handlers read its promoter ids later.
                OperateUpdateCustomerActivity.this.customerDetailsBean = customerDetailsBean;
                etUpdateCustomerPhone.setText(customerDetailsBean.getMobilePhone());
                etUpdateCustomerName.setText(customerDetailsBean.getCustomerName());
                // Adviser, store, level and source ids are copied into the fields that
                // setUpdateCustomerData sends, so a form saved without changes sends the same ids
                // back.
                mAdviserId = customerDetailsBean.getManagerID();
                tvUpdateCustomerAdviser.setText(customerDetailsBean.getUserName());
                storeId = customerDetailsBean.getShopID();
                addCustomerStoreTxt.setText(customerDetailsBean.getShopName());
                mRankId = customerDetailsBean.getLevelID();
                tvUpdateCustomerRank.setText(customerDetailsBean.getLevelName());
                // No level on record: fall back to the stored default level id and name, so the
                // level check on save passes without a pick.
                if (StringUtils.getNullOrString(mRankId).isEmpty()) {
                    mRankId = ShareUtils.getCustomerLevelId();
                    tvUpdateCustomerRank.setText(ShareUtils.getCustomerLevelName());
                }
                mSourceId = customerDetailsBean.getCustomerTagID();
                tvUpdateCustomerSource.setText(customerDetailsBean.getName());
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_arrow_right);
                staffTxt.setText(customerDetailsBean.getProUserName());
                proUserID = customerDetailsBean.getProUserID();
                // The arrow icon is shown only when no promoter staff is assigned, which matches
                // the click handler that opens the picker only in that case. The customer row
                // below follows the same rule.
                staffTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, StringUtils.isEmpty(proUserID) ? rightDrawable : null, null);
                customerTxt.setText(customerDetailsBean.getProCustomerName());
                proCustomerID = customerDetailsBean.getProCustomerID();
                customerTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, StringUtils.isEmpty(proCustomerID) ? rightDrawable : null, null);
                // Type 2 checks company and any other value checks personal. mCustomerType and the
                // company row's visibility are not set here; they follow from the RadioGroup's
                // checked-change listener when that listener is registered.
                if (customerDetailsBean.getCusromerType() == 2) { // 客户类型判断
                    rgUpdateCustomerType.check(R.id.rb_update_customer_company);
                } else {
                    rgUpdateCustomerType.check(R.id.rb_update_customer_personal);
                }
                tvUpdateCustomerCompanyName.setText(customerDetailsBean.getUnitName());
                etUpdateCustomerCredit.setText(customerDetailsBean.getCreditMoney());
                // Only the first ten characters are kept, the yyyy-MM-dd part that setTime also
                // writes. Empty values show as empty text.
                tvUpdateCustomerEndDate.setText(StringUtils.isEmpty(customerDetailsBean.getStayInTime()) ? "" : customerDetailsBean.getStayInTime().substring(0, 10));
                tvUpdateCustomerBirthday.setText(StringUtils.isEmpty(customerDetailsBean.getBirthday()) ? "" : customerDetailsBean.getBirthday().substring(0, 10));
                etUpdateCustomerRemark.setText(customerDetailsBean.getComment());
                // The image list is replaced with the list parsed from the server string, and the
                // adapter is pointed at the new list.
                customerfiles = CommonUtils.stringToList(customerDetailsBean.getImgs());
                customerimageAdapter.update(customerfiles);
                mProvince = customerDetailsBean.getProvince();
                provinceName = customerDetailsBean.getProvinceName();
                mCity = customerDetailsBean.getCity();
                cityName = customerDetailsBean.getCityName();
                mArea = customerDetailsBean.getArea();
                areaName = customerDetailsBean.getAreaName();
                // Rebuilt in the same shape loadArea produces, with no trailing space. For
                // example, names P, C, D give the title "P C D".
                title = provinceName + " " + cityName + " " + areaName;
                area = mProvince + " " + mCity + " " + mArea;
                areaTxt.setText(title);
                addressEdt.setText(customerDetailsBean.getAddress());
                certificateTxt.setText(customerDetailsBean.getIdType());
                certificateEdt.setText(customerDetailsBean.getIdCode());
            }
        };
        // Runs on the io scheduler and delivers onSuccess on the main thread. Every request in
        // this screen follows this pattern.
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerDetailsObserver);
    }

    // 获取客户来源数据
    private void setCustomerSourceData() {
        mOperateSourceObserver = new BaseObserver<List<OperateCustomerSourceBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSourceBean> sourceBeans) {
                // The response list is stored so that a wheel position can be mapped back to a
                // bean id.
                mSourceList = sourceBeans;
                mStrSourceList.clear();
                if (sourceBeans.size() > 0) {
                    for (int i = 0; i < sourceBeans.size(); i++) {
                        mStrSourceList.add(sourceBeans.get(i).getName());
                    }
                }
                // An empty response shows a toast and opens no wheel.
                if (mStrSourceList.size() == 0) {
                    ToastUtils.showShort("暂无客户来源");
                    return;
                }
                // The wheel opens at the last picked position. mSourceIndex starts at 0 whatever
                // source the detail loaded.
                new BottomWheelView(OperateUpdateCustomerActivity.this, tvUpdateCustomerSource, null, mStrSourceList, mSourceIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String content, int position) {
                                tvUpdateCustomerSource.setText(content);
                                // position indexes mSourceList because mStrSourceList was built
                                // from it in the same order.
                                mSourceId = mSourceList.get(position).getId();
                                mSourceIndex = position;
                                Log.e("ok: ", mSourceId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerSource()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSourceObserver);
    }

    // 查询推广员工
    private void querySaleUsers() {
        BaseObserver<List<OperateCustomerSaleUsersObject>> saleUsersObserver = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> bean) {
                if (bean == null || bean.size() == 0) {
                    ToastUtils.showShort("暂无推广员工");
                    return;
                }
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                // The response is a list of groups, and each group's inner list is flattened.
                // Entries with an empty id are skipped, and names and ids are added together so
                // they stay parallel. Example: groups [[A id1, B no id], [C id3]] give names [A,
                // C] and ids [id1, id3], and picking position 1 sets proUserID to id3.
                for (OperateCustomerSaleUsersObject saleUsersObject : bean) {
                    for (OperateCustomerSaleUsersObject object : saleUsersObject.getList()) {
                        if (!StringUtils.isEmpty(object.getId())) {
                            names.add(object.getName());
                            ids.add(object.getId());
                        }
                    }
                }
                new BottomWheelView(context, "推广员工", staffTxt, names).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int position) {
                        // Only the id is stored here. It is sent as proUserID on save.
                        proUserID = ids.get(position);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().querySaleUsers(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saleUsersObserver);
    }

    // 查询推广客户
    private void queryCustomerInfoSearch() {
        BaseObserver<List<OperateCustomerSaleUsersObject>> customerSearchObserver = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> bean) {
                if (bean == null || bean.size() == 0) {
                    ToastUtils.showShort("暂无推广客户");
                    return;
                }
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                // Flat list. An entry is kept when its customer name is non-empty, and its id is
                // taken as it is, so names and ids stay the same length.
                for (OperateCustomerSaleUsersObject object : bean) {
                    if (!StringUtils.isEmpty(object.getCustomerName())) {
                        names.add(object.getCustomerName());
                        ids.add(object.getId());
                    }
                }
                new BottomWheelView(context, "推广客户", customerTxt, names).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int position) {
                        proCustomerID = ids.get(position);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCustomerInfoSearch(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerSearchObserver);
    }

    // 获取客户等级数据
    private void setCustomerRankData() {
        // Permission B006 is checked here as well as in the click handler, so this method refuses
        // even when called from another path.
        if (!CheckPermission.getOperatePermission("B006")) {
            ToastUtils.showShort("权限不足");
            return;
        }
        mOperateRankObserver = new BaseObserver<List<OperateCustomerRankBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerRankBean> rankBeans) {
                mRankList = rankBeans;
                mStrRankList.clear();
                if (rankBeans.size() > 0) {
                    for (int i = 0; i < rankBeans.size(); i++) {
                        mStrRankList.add(rankBeans.get(i).getLevelName());
                    }
                }
                if (mStrRankList.size() == 0) {
                    ToastUtils.showShort("暂无客户等级");
                    return;
                }
                new BottomWheelView(OperateUpdateCustomerActivity.this, tvUpdateCustomerRank, null, mStrRankList, mRankIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String content, int position) {
                                tvUpdateCustomerRank.setText(content);
                                // The picked level id replaces the one from the detail or from the
                                // stored default.
                                mRankId = mRankList.get(position).getId();
                                mRankIndex = position;
                                Log.e("ok: ", mRankId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerRank()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRankObserver);
    }

    // 获取客户单位数据
    private void setCustomerUnitData() {
        mOperateUnitObserver = new BaseObserver<List<OperateCustomerUnitBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerUnitBean> unitBeans) {
                mUnitList = unitBeans;
                mStrUnitList.clear();
                if (unitBeans.size() > 0) {
                    for (int i = 0; i < unitBeans.size(); i++) {
                        mStrUnitList.add(unitBeans.get(i).getName());
                    }
                }
                if (mStrUnitList.size() == 0) {
                    ToastUtils.showShort("暂无客户单位");
                    return;
                }
                // Company name wheel. The picked unit id is sent only while the customer type is
                // company.
                new BottomWheelView(OperateUpdateCustomerActivity.this, tvUpdateCustomerCompanyName, null, mStrUnitList, mUnitIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String content, int position) {
                                tvUpdateCustomerCompanyName.setText(content);
                                mUnitId = mUnitList.get(position).getId();
                                mUnitIndex = position;
                                Log.e("ok: ", mUnitId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerUnit()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUnitObserver);
    }

    // 获取服务顾问数据
    private void setCustomerAdviserData() {
        mOperateAdviserObserver = new BaseObserver<List<OperateAdviserBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateAdviserBean> adviserBeans) {
                mAdviserList = adviserBeans;
                mStrAdviserList.clear();
                if (adviserBeans.size() > 0) {
                    for (int i = 0; i < adviserBeans.size(); i++) {
                        mStrAdviserList.add(adviserBeans.get(i).getName());
                    }
                }
                if (mStrAdviserList.size() == 0) {
                    ToastUtils.showShort("暂无服务顾问");
                    return;
                }
                new BottomWheelView(OperateUpdateCustomerActivity.this, tvUpdateCustomerAdviser, null, mStrAdviserList, mAdviserIndex)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String content, int position) {
                                tvUpdateCustomerAdviser.setText(content);
                                // Adviser beans expose their id through getID rather than getId as
                                // the other beans do.
                                mAdviserId = mAdviserList.get(position).getID();
                                mAdviserIndex = position;
                                Log.e("ok: ", mAdviserId);
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAdviser()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAdviserObserver);
    }

    // 修改客户
    private void setUpdateCustomerData() {
        // Checks run in this order, and the first failure shows a dialog and stops: empty phone,
        // phone shorter than 11 characters, empty name, then no level id.
        if (StringUtils.isEmpty(etUpdateCustomerPhone.getText().toString())) {
            showTextDialog("请输入手机号");
            return;
        }
        if (etUpdateCustomerPhone.getText().toString().length() < 11) {
            showTextDialog("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(etUpdateCustomerName.getText().toString())) {
            showTextDialog("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(mRankId)) {
            showTextDialog("请选择客户等级");
            return;
        }
        // A new map is built on each save, so the id-only map from the detail request does not
        // carry over.
        map = new HashMap<>();
        map.put("mobilePhone", etUpdateCustomerPhone.getText().toString());
        map.put("customerName", etUpdateCustomerName.getText().toString());
        // Credit is left out of the map when empty rather than sent as an empty string.
        if (!StringUtils.isEmpty(etUpdateCustomerCredit.getText().toString())) {
            map.put("creditMoney", etUpdateCustomerCredit.getText().toString());
        }
        map.put("levelID", StringUtils.getNullOrString(mRankId));
        map.put("customerTagID", StringUtils.getNullOrString(mSourceId));
        // The key is spelled cusromerType, the same spelling as the detail bean's getCusromerType.
        map.put("cusromerType", mCustomerType);
        map.put("birthday", StringUtils.getNullOrString(tvUpdateCustomerBirthday.getText().toString()));
        map.put("comment", etUpdateCustomerRemark.getText().toString());
        map.put("managerID", StringUtils.getNullOrString(mAdviserId));
        // The store id is sent under the shopName key.
        map.put("shopName", storeId);
        map.put("id", StringUtils.getNullOrString(mCustomerId));
        // Dates are sent as shown: yyyy-MM-dd from setTime or the trimmed detail value, or empty
        // after the clear icon is tapped.
        map.put("stayInTime", tvUpdateCustomerEndDate.getText().toString());
        map.put("imgs", CommonUtils.listToString(customerfiles));
        // Personal customers send an empty unit id even if a unit was picked earlier, so switching
        // back to personal drops it.
        if (mCustomerType == 2) {
            map.put("customerUnitID", mUnitId);
        } else {
            map.put("customerUnitID", "");
        }
        map.put("idType", certificateTxt.getText().toString());
        map.put("idCode", certificateEdt.getText().toString());
        map.put("address", addressEdt.getText().toString());
        // Region codes and names come from the detail or from the last completed loadArea.
        // Cancelling the picker leaves them unchanged.
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("area", mArea);
        map.put("provinceName", provinceName);
        map.put("cityName", cityName);
        map.put("areaName", areaName);
        map.put("proCustomerID", StringUtils.getNullOrString(proCustomerID));
        map.put("proUserID", StringUtils.getNullOrString(proUserID));
        // Success shows a toast and closes the screen. No result is set for the caller.
        mOperateUpdateCustomerObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object object) {
                ToastUtils.showShort("修改成功");
                finish();
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAddCustomer(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUpdateCustomerObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutUpdateCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils drops a repeated tap. The toggle changes visibility, arrow
                // rotation and label together so the three stay in step.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (layoutUpdateCustomerShow.getVisibility() == View.VISIBLE) {
                    layoutUpdateCustomerShow.setVisibility(View.GONE);
                    imgUpdateCustomerShiftShow.setRotation(180);
                    tvUpdateCustomerShiftShow.setText("展开更多");
                } else {
                    layoutUpdateCustomerShow.setVisibility(View.VISIBLE);
                    imgUpdateCustomerShiftShow.setRotation(0);
                    tvUpdateCustomerShiftShow.setText("收起");
                }
            }
        });
        tvUpdateCustomerAdviser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Picking an adviser needs permission B005.
                if (!CheckPermission.getOperatePermission("B005")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCustomerAdviserData();
            }
        });
        rgUpdateCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Personal hides the company row and sets type 1; company shows it and sets type
                // 2. Any other id leaves both unchanged.
                switch (checkedId) {
                    case R.id.rb_update_customer_personal:
                        layoutUpdateCompanyName.setVisibility(View.GONE);
                        mCustomerType = 1;
                        break;
                    case R.id.rb_update_customer_company:
                        layoutUpdateCompanyName.setVisibility(View.VISIBLE);
                        mCustomerType = 2;
                        break;
                }
            }
        });
        staffTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Promoter staff can be picked only while the loaded customer has none. Before the
                // detail arrives the tap does nothing. The check reads the detail bean, not
                // proUserID, so after a pick the picker can still be reopened.
                if (customerDetailsBean != null && StringUtils.isEmpty(customerDetailsBean.getProUserID())) {
                    querySaleUsers();
                }
            }
        });
        customerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customerDetailsBean != null && StringUtils.isEmpty(customerDetailsBean.getProCustomerID())) {
                    // The promoter customer is chosen in OperateSelectCustomerActivity with
                    // request code 0. onActivityResult reads the answer under result code 999.
                    startActivityForResult(new Intent(context, OperateSelectCustomerActivity.class), 0);
                }
            }
        });
        tvUpdateCustomerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!CheckPermission.getOperatePermission("B006")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCustomerRankData();
            }
        });
        tvUpdateCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setCustomerSourceData();
            }
        });
        tvUpdateCustomerCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setCustomerUnitData();
            }
        });
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) ;
            }
        });
        tvUpdateCustomerEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setTime(tvUpdateCustomerEndDate);
            }
        });
        certificateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The wheel is given certificateTxt, and save reads the document type from that
                // view's text, not from a field.
                new BottomWheelView(OperateUpdateCustomerActivity.this, "证件类型", certificateTxt, certificateList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int position) {

                    }
                });
            }
        });
        areaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setAddress();
            }
        });
        tvUpdateCustomerBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                setTime(tvUpdateCustomerBirthday);
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike most handlers here, save has no double-tap guard. setUpdateCustomerData
                // checks the input before sending.
                setUpdateCustomerData();
            }
        });
        // Each date field gets a clear icon whose visibility follows its text.
        textChange(imgClearContentEndDate, tvUpdateCustomerEndDate);
        textChange(imgClearContentBirthday, tvUpdateCustomerBirthday);
        addCustomerStoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                storeList();
            }
        });
        // Attached last. If initData returned early, the delete hook is skipped because the
        // adapter is null.
        setImageViewListener();
    }

    private void setProvinceData(String parentId) {
        if (mAddressObserver != null) {
            // The previous address observer is destroyed before a new one is created, so only one
            // address observer is held at a time.
            mAddressObserver.destroy();
        }
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> list) {
                // Replaces the popup list with the children of parentId.
                provinceItems = list;
                shopAdapter.setNewData(provinceItems);
                // An empty child list ends the selection early through loadArea. Example: picking
                // a province and then a city whose districts come back empty leaves title "P C "
                // and area "p c ", which loadArea turns into two levels. If the top-level list is
                // empty, title is still empty and loadArea only dismisses the popup.
                if (areaClickCount == 3 || shopAdapter.getData().size() == 0) {
                    loadArea();
                }
                Log.i("qwj", "area     " + area + "\n" + "title       " + title);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryShopAddress(parentId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }

    public void loadArea() {
        // Acts only once the popup exists. It is always dismissed, but codes and names change only
        // when at least one level was picked, that is, when title is not empty.
        if (popupWindow != null) {
            popupWindow.dismiss();
            if (!StringUtils.isEmpty(title)) {
                // Drops the trailing space left by the click handler, so "P C D " becomes "P C D".
                title = title.substring(0, title.length() - 1);
                areaTxt.setText(title);
                area = area.substring(0, area.length() - 1);
                String[] result = area.split(" ");
                String[] strings = title.split(" ");
                // All six values are cleared before the split results are copied in, so a pick
                // with fewer levels does not keep an earlier city or area.
                mProvince = "";
                provinceName = "";
                mCity = "";
                cityName = "";
                mArea = "";
                areaName = "";

                // Fewer than three parts fill only the leading levels. The remaining codes and
                // names stay empty.
                for (int i = 0; i < result.length; i++) {
                    switch (i) {
                        case 0:
                            mProvince = result[0];
                            provinceName = strings[i];
                            break;
                        case 1:
                            mCity = result[1];
                            cityName = strings[i];
                            break;
                        case 2:
                            mArea = result[2];
                            areaName = strings[i];
                            break;
                    }
                }
            }
        }
    }

    // 地址选择弹窗
    private void setAddress() {
        // Starts the top-level request before the popup exists. The response arrives later on the
        // main thread, by which time shopAdapter below has been created.
        setProvinceData(province);
        // Opening the picker clears the title and id strings that item clicks build up. The codes
        // change only when a selection completes.
        areaClickCount = 0;
        title = "";
        area = "";

        View view = View.inflate(this, R.layout.item_popup_shop_address, null);
        final TextView address = view.findViewById(R.id.tv_popup_address);
        TextView cancel = view.findViewById(R.id.tv_popup_cancel);
        View bg = view.findViewById(R.id.view_popup_bg);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        //    设置弹窗属性,(弹窗布局view, width, height)
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //    布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with whatever provinceItems holds from the previous opening, and that
        // data is replaced when the new response arrives.
        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);
        recyclerView.setAdapter(shopAdapter);
        //子项点击事件
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click appends the picked name and id with a trailing space. The first two
                // clicks load the next level, and the third finishes through loadArea. Example:
                // clicks on P, C, D with ids p, c, d end with title "P C D " and area "p c d ".
                areaClickCount++;
                title += shopAdapter.getItem(position).getName() + " ";
                area += shopAdapter.getItem(position).getId() + " ";
                address.setText(title);
                if (areaClickCount != 3) {
                    setProvinceData(shopAdapter.getItem(position).getId());
                } else {
                    loadArea();
                }
            }
        });
        // Focusable so the popup receives key events, including back.
        popupWindow.setFocusable(true);
        popupWindow.getAnimationStyle();
        popupWindow.showAtLocation(cancel, Gravity.BOTTOM, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The id and title strings are cleared; the codes are left as they were.
                area = "";
                title = "";
                popupWindow.dismiss();
            }
        });
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // A tap on the dimmed background acts like cancel.
                area = "";
                title = "";
                popupWindow.dismiss();
            }
        });
    }

    private void setImageViewListener() {
        customerimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the image count is the cell after the last image, and it
                // opens the source popup; lower positions preview that image. With 3 images,
                // positions 0 to 2 preview and 3 opens the popup.
                if (position == customerfiles.size()) {
                    showPopupWindow();
                } else {
                    new MyImageDialog(OperateUpdateCustomerActivity.this, customerfiles.get(position)).show();
                }
                // The keyboard is hidden after either action.
                KeyboardUtils.hideSoftInput(OperateUpdateCustomerActivity.this);
            }
        });
        if (customerimageAdapter == null) return;
        customerimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removes the item from the current customerfiles list, which may be the list
                // parsed from the detail, and refreshes the grid with it.
                customerfiles.remove(position);
                customerimageAdapter.update(customerfiles);
            }
        });
    }

    public void showPopupWindow() {
        myBottomPopup = new MyBottomPopup(this, list);
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Camera and album both use request code 17, which onActivityResult checks
                        // together with result code 1004.
                        PictureUtils.openCamera(OperateUpdateCustomerActivity.this, OperateUpdateCustomerActivity.this, 17);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        // Album picking is limited to 10 minus the current count; for example, 4
                        // images allow 6 more.
                        PictureUtils.openPicture(OperateUpdateCustomerActivity.this, OperateUpdateCustomerActivity.this, (10 - customerfiles.size()), 17, false);
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }

    // 门店列表
    public void storeList() {
        BaseObserver shopListObserver = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(final List<StoreBean> bean) {
                if (bean == null || bean.size() == 0) {
                    ToastUtils.showShort("暂无所属门店");
                    return;
                }
                ArrayList<String> l = new ArrayList<>();
                for (int i = 0; i < bean.size(); i++) {
                    l.add(bean.get(i).getShopName());
                }
                // This wheel always opens at index 0. A pick replaces storeId with that store's
                // id, which save sends under shopName.
                new BottomWheelView(OperateUpdateCustomerActivity.this, addCustomerStoreTxt, null, l, 0)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String content, int index) {
                                storeId = bean.get(index).getShopID();
                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().storeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopListObserver);
    }

    private void textChange(ImageView img, TextView tv) {
        // The initial icon visibility follows the current text. A TextViewChangeUtils watcher
        // built with the icon is then attached for later changes.
        if (!tv.getText().toString().isEmpty()) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        tv.addTextChangedListener(new TextViewChangeUtils(img));
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Clearing leaves empty text, which setUpdateCustomerData then sends as an empty
                // date.
                tv.setText("");
            }
        });
    }

    private void setTime(final TextView tv) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is written as yyyy-MM-dd, the same ten-character form that
                // detail dates are trimmed to.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                tv.setText(time);
            }
        });
        TimePickerView timePickerView = timePickerBuilder
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，只显示年月日
                .setTitleText("选择时间")//标题文字
                .setTitleColor(getResources().getColor(R.color.blue))//标题文字颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)//是否显示为对话框样式
                .build();
        timePickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on the result code first. 1004 with request 17 carries picked images under
        // extra_result_items, and an empty list is ignored. 999 carries the chosen promoter
        // customer under item; its id and name replace the current ones.
        switch (resultCode) {
            case 1004:
                if (requestCode == 17) {
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (images.size() == 0) return;
                        loadImages(images);
                    }
                }
                break;
            case 999:
                OperateCustomerSaleUsersObject saleUsersObject = (OperateCustomerSaleUsersObject) data.getSerializableExtra("item");
                proCustomerID = saleUsersObject.getId();
                customerTxt.setText(saleUsersObject.getCustomerName());
                break;
        }
    }

    private void loadImages(ArrayList<ImageItem> images) {
        // Local paths are collected and uploaded together. The returned URLs are appended after
        // any existing images in customerfiles, and then the grid is refreshed.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            strings.add(images.get(i).path);
        }
        UploadImageUtils uploadImageUtils = new UploadImageUtils(this);
        uploadImageUtils.uploadImages(strings, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> imgUrlList) {
                customerfiles.addAll(imgUrlList);
                customerimageAdapter.update(customerfiles);
            }
        });
    }
}

/*
 * Runs the screen for adding a new customer. initData fills in defaults from ShareUtils: the
 * default level, the current shop, the current user as adviser when their role qualifies, and the
 * shop's province, city and area. Each picker field fetches its list from the API when tapped and
 * opens a BottomWheelView, and the chosen id is kept in a field next to the shown text. Photos
 * from the camera or gallery are uploaded and collected in customerfiles. On submit the form is
 * checked and posted; on success the new customer ID may open a follow-up screen chosen by the
 * "type" extra, and the activity then finishes.
 */
package com.quanovo.chejiandan.activitys.operate.car_customer;

import android.content.Intent;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.vip.CardMoneyBuyActivity;
import com.quanovo.chejiandan.activitys.operate.vip.OperateVipMeteringTransactActivity;
import com.quanovo.chejiandan.adapters.MyImageDialog;
import com.quanovo.chejiandan.adapters.PartsMallGridViewImageMax6Adapter;
import com.quanovo.chejiandan.adapters.ShopPopupAdapter;
import com.quanovo.chejiandan.bean.LoginBean;
import com.quanovo.chejiandan.bean.OperateAdviserBean;
import com.quanovo.chejiandan.bean.OperateCustomerRankBean;
import com.quanovo.chejiandan.bean.OperateCustomerSourceBean;
import com.quanovo.chejiandan.bean.OperateCustomerUnitBean;
import com.quanovo.chejiandan.bean.ShopSettingAddressBean;
import com.quanovo.chejiandan.bean.StoreBean;
import com.quanovo.chejiandan.bean.operate.OperateCustomerSaleUsersObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.interfaces.IUpdateImageInterface;
import com.quanovo.chejiandan.qwj.ui.operate.customer.DepositAddActivity;
import com.quanovo.chejiandan.qwj.ui.operate.customer.OperateSelectCustomerActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.GsonTools;
import com.quanovo.chejiandan.qwj.utils.PictureUtils;
import com.quanovo.chejiandan.qwj.utils.UploadImageUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.SoftKeyBoardListener;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.utils.TextViewChangeUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyBottomPopup;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.lzy.imagepicker.ImagePicker;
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
 * @describe:新增客户信息
 */
public class OperateAddCustomerActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.et_add_customer_phone)
    EditText etAddCustomerPhone;
    @BindView(R.id.et_add_customer_name)
    EditText etAddCustomerName;
    @BindView(R.id.rb_add_customer_personal)
    RadioButton rbAddCustomerPersonal;
    @BindView(R.id.rb_add_customer_company)
    RadioButton rbAddCustomerCompany;
    @BindView(R.id.rg_add_customer_type)
    RadioGroup rgAddCustomerType;
    @BindView(R.id.tv_add_customer_company_name)
    TextView tvAddCustomerCompanyName;
    @BindView(R.id.layout_add_company_name)
    LinearLayout layoutAddCompanyName;
    @BindView(R.id.tv_add_customer_rank)
    TextView tvAddCustomerRank;
    /**
     * Credit amount. initData disables it without permission B007 and limits input with
     * MoneyValueFilter; the submit sends it as creditMoney only when it is not empty.
     */
    @BindView(R.id.et_add_customer_credit)
    TextView etAddCustomerCredit;
    @BindView(R.id.layout_add_customer_show)
    LinearLayout layoutAddCustomerShow;
    @BindView(R.id.img_add_customer_shift_show)
    ImageView imgAddCustomerShiftShow;
    @BindView(R.id.tv_add_customer_shift_show)
    TextView tvAddCustomerShiftShow;
    @BindView(R.id.layout_add_customer_shift_show)
    LinearLayout layoutAddCustomerShiftShow;
    @BindView(R.id.tv_add_customer_adviser)
    TextView tvAddCustomerAdviser;
    @BindView(R.id.tv_add_customer_scan_license)
    TextView tvAddCustomerScanLicense;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_add_customer_source)
    TextView tvAddCustomerSource;
    @BindView(R.id.et_add_customer_remark)
    EditText etAddCustomerRemark;
    @BindView(R.id.tv_add_customer_store)
    TextView addCustomerStoreTxt;
    private Intent mIntent;
    /**
     * Read from the "type" extra, with -1 when the extra is absent; after a successful save, 4, 5
     * and 6 choose which follow-up screen opens.
     */
    private int type;

    /**
     * Rank, source, unit and adviser each keep four values: the bean list from the last response,
     * a list of display names in the same order, the selected id sent on submit, and the last
     * chosen index used to preselect the wheel on the next open.
     */
    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();
    /**
     * initData presets this from the stored default level, and setAddCustomerData refuses to
     * submit while it is empty.
     */
    private String mRankId = "";
    private int mRankIndex = 0;
    List<OperateCustomerSourceBean> mSourceList = new ArrayList<>();
    List<String> mStrSourceList = new ArrayList<>();
    private String mSourceId = "";
    private int mSourceIndex = 0;
    List<OperateCustomerUnitBean> mUnitList = new ArrayList<>();
    List<String> mStrUnitList = new ArrayList<>();
    private String mUnitId = "";
    private int mUnitIndex = 0;
    List<OperateAdviserBean> mAdviserList = new ArrayList<>();
    List<String> mStrAdviserList = new ArrayList<>();
    private String mAdviserId = "";
    /**
     * Holds a shop id, taken from ShareUtils or from a storeList pick, and is posted under the key
     * shopName.
     */
    private String storeId = "";
    private int mAdviserIndex = 0;
    /**
     * The radio group listener switches this; only when it is 2 is mUnitId posted as
     * customerUnitID.
     */
    private int mCustomerType = 1;//1:个人；2:企业
    private String mCustomerId = "";
    private BaseObserver<List<OperateCustomerRankBean>> mOperateRankObserver;
    private BaseObserver<List<OperateCustomerSourceBean>> mOperateSourceObserver;
    private BaseObserver<List<OperateCustomerUnitBean>> mOperateUnitObserver;
    private BaseObserver<List<OperateAdviserBean>> mOperateAdviserObserver;
    private BaseObserver<Object> mOperateAddCustomerObserver;
    /**
     * Rebuilt from scratch on every submit attempt that passes validation.
     */
    private Map<String, Object> map;
    private SoftKeyBoardListener softKeyBoardListener;


    /**
     * Labels for the photo popup. showPopupWindow treats position 0 as camera and position 1 as
     * gallery, so the insertion order in initImageView matters.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Holds the upload results returned by UploadImageUtils, not local paths. The grid shows
     * these, and position customerfiles.size() is the add slot.
     */
    private List<Object> customerfiles = new ArrayList<>();//图片集合
    private PartsMallGridViewImageMax6Adapter customerimageAdapter;//图片适配器
    private MyBottomPopup myBottomPopup;//图片选择弹出框

    @BindView(R.id.customer_imgs_view) //客户图片
            MyGridView customerimgsView;
    @BindView(R.id.img_clear_content_end_date)
    ImageView imgClearContentEndDate;//进店时间删除
    @BindView(R.id.tv_add_customer_end_date)
    TextView tvAddCustomerEndDate;//进店时间
    @BindView(R.id.tv_add_customer_birthday)
    TextView tvAddCustomerBirthday;//生日
    @BindView(R.id.img_clear_content_birthday)
    ImageView imgClearContentBirthday;//生日删除
    @BindView(R.id.tx_certificate)
    TextView certificateTxt;//证件类型
    @BindView(R.id.edt_certificate)
    EditText certificateEdt;//证件号码
    @BindView(R.id.edt_address)
    EditText addressEdt;//地址
    @BindView(R.id.tx_area)
    TextView areaTxt;//地址三级
    private ArrayList<String> certificateList = new ArrayList<>();//证件集合

    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;//地址请求
    /**
     * Entries of the address level currently shown in the popup; each address response replaces
     * it.
     */
    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();
    private ShopPopupAdapter shopAdapter;//地址适配器
    private PopupWindow popupWindow;//地址三级弹框
    /**
     * Parent id sent to queryShopAddress to get the top (province) level.
     */
    private String province = "0";
    /**
     * Counts taps in the address popup from 0. The third tap ends selection, and tap counts below
     * three load the next level.
     */
    private int areaClickCount = 0;//第几级城市点击次数
    /**
     * While picking, title collects names and area collects ids, each followed by one space, for
     * example "P C D " and "11 22 33 ". initCertificate sets them without a trailing space.
     */
    private String title, area, mProvince = "", provinceName = "", mCity = "", cityName = "", mArea = "", areaName = "";
    @BindView(R.id.tv_add_customer_staff)
    TextView staffTxt;//推广员工
    @BindView(R.id.tv_add_customer_client)
    TextView customerTxt;//推广客户
    private String proUserID;
    /**
     * Both stay null until a pick is made; the submit passes them through
     * StringUtils.getNullOrString.
     */
    private String proCustomerID;//推广员工，客户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the views before super.onCreate. The overridden
        // hooks below all touch bound views.
        setContentView(R.layout.activity_operate_add_customer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        // Stays -1 when the caller passed no type, and then the success handler only finishes.
        type = mIntent.getIntExtra("type", -1);
    }

    @Override
    protected void initData() {
        // Gives the form a valid level up front, so the rank check on submit passes even if the
        // user never opens the rank picker.
        mRankId = ShareUtils.getCustomerLevelId();
        tvAddCustomerRank.setText(ShareUtils.getCustomerLevelName());
        //<permission permCode="B007" permName="客户信用"/>
        if (!CheckPermission.getOperatePermission("B007")) {
            // Without B007 the credit field cannot be edited, but the submit still posts whatever
            // text it holds.
            etAddCustomerCredit.setEnabled(false);

        }
        etAddCustomerCredit.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // Order matters: initImageView creates customerimageAdapter, and setImageViewListener
        // dereferences it when the listeners are set.
        isHide();
        defaultData();
        initImageView();
        initCertificate();
    }

    /**
     * Fills the fixed ID-type choices for the certificate wheel, then presets the address from the
     * stored shop info.
     */
    private void initCertificate() {
        String[] s = {"身份证", "军官证", "警官证", "士兵证", "护照", "台胞证", "回乡证"};
        for (int i = 0; i < s.length; i++) {
            certificateList.add(s[i]);
        }
        String shopInfo = ShareUtils.getShopInfo();
        if (!StringUtils.isEmpty(shopInfo)) {
            // The shop info is stored as JSON and parsed into LoginBean.ShopInfo. If the stored
            // string is empty, the address ids and names keep their "" defaults and are posted
            // that way.
            LoginBean.ShopInfo info = GsonTools.changeGsonToBean(shopInfo, LoginBean.ShopInfo.class);
            mProvince = info.getProvince();
            provinceName = info.getProvince_name();
            mCity = info.getCity();
            cityName = info.getCity_name();
            mArea = info.getArea();
            areaName = info.getAreaName();
            // The names are joined with single spaces for display and the ids the same way. For a
            // shop in P, C, A with ids 1, 2, 3, this gives "P C A" and "1 2 3".
            title = provinceName + " " + cityName + " " + areaName;
            area = mProvince + " " + mCity + " " + mArea;
            areaTxt.setText(title);
        }

    }


    /**
     * Both labels must be added before showPopupWindow builds MyBottomPopup from this list.
     */
    private void initImageView() {
        list.add("拍照");
        list.add("从相册选择");
        //附件图片适配器
        customerimageAdapter = new PartsMallGridViewImageMax6Adapter(this, customerfiles, 10);
        //设置图片
        customerimgsView.setAdapter(customerimageAdapter);
    }

    /**
     * 所属门店与默认客服顾问
     */
    private void defaultData() {
        //所属门店
        String shopName = ShareUtils.getShopName();
        // storeId is set only together with a non-empty shop name; otherwise it stays "" until
        // storeList is used.
        if (!StringUtils.isEmpty(shopName)) {
            addCustomerStoreTxt.setText(shopName);
            storeId = ShareUtils.getShopId();
        }
        //默认客服顾问
        String roleName = ShareUtils.getRoleName();
        // The current user becomes the adviser only when their role name contains the adviser role
        // text; otherwise mAdviserId stays "" until picked.
        if (!StringUtils.isEmpty(roleName) && roleName.contains("服务顾问")) {
            tvAddCustomerAdviser.setText(ShareUtils.getUserName());
            mAdviserId = ShareUtils.getUserId();
        }
    }

    /**
     * Starts with the extra section collapsed, using the same three settings as the collapse
     * branch of the toggle in setListener.
     */
    private void isHide() {
        layoutAddCustomerShow.setVisibility(View.GONE);
        imgAddCustomerShiftShow.setRotation(180f);
        tvAddCustomerShiftShow.setText("展开更多");
    }

    /**
     * 通过接口获取——客户来源
     */
    private void setCustomerSourceData() {
        // Every tap requests the list again. The bean list is replaced, and the names are rebuilt
        // in the same order, so a wheel position indexes straight into mSourceList.
        mOperateSourceObserver = new BaseObserver<List<OperateCustomerSourceBean>>(OperateAddCustomerActivity.this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSourceBean> list) {
                mSourceList = list;
                mStrSourceList.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrSourceList.add(list.get(i).getName());
                    }
                }
                // An empty response only shows a toast, no wheel opens, and the earlier selection
                // is kept.
                if (mStrSourceList.size() == 0) {
                    ToastUtils.showShort("暂无客户来源");
                    return;
                }
                // The wheel opens on the last chosen index. Picking the third entry gives position
                // 2, which stores mSourceList.get(2).getId() and remembers 2 for the next open.
                new BottomWheelView(OperateAddCustomerActivity.this, tvAddCustomerSource, null, mStrSourceList, mSourceIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        tvAddCustomerSource.setText(text);
                        mSourceId = mSourceList.get(position).getId();
                        mSourceIndex = position;
                        Log.e("ok: ", mSourceId);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerSource()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSourceObserver);
    }

    /**
     * 推广员工查询
     */
    private void querySaleUsers() {
        // The response is a list of groups, and each group holds staff in getList(). The nested
        // loops flatten them into one wheel.
        BaseObserver observer = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> list) {
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("暂无推广员工");
                    return;
                }
                List<String> strings = new ArrayList<>();
                final List<String> ids = new ArrayList<>();
                for (OperateCustomerSaleUsersObject group : list) {
                    for (OperateCustomerSaleUsersObject staff : group.getList()) {
                        // Staff without an id are left out of both lists, so names and ids keep
                        // the same indices. For groups {x id 1, y no id} and {z id 3}, the wheel
                        // shows x and z, and index 1 maps to id 3.
                        if (!StringUtils.isEmpty(staff.getId())) {
                            strings.add(staff.getName());
                            ids.add(staff.getId());
                        }
                    }
                }
                // This wheel gets a title and the target TextView. The listener only records the
                // chosen id in proUserID.
                new BottomWheelView(context, "推广员工", staffTxt, strings).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int index) {
                        proUserID = ids.get(index);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().querySaleUsers(new HashMap<String, Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 推广客户查询
     */
    private void queryCustomerInfoSearch() {
        // Works like querySaleUsers but on a flat list. Entries with a blank customer name are
        // skipped in both lists so the indices stay aligned.
        BaseObserver observer = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> list) {
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("暂无推广客户");
                    return;
                }
                List<String> strings = new ArrayList<>();
                final List<String> saleIds = new ArrayList<>();
                for (OperateCustomerSaleUsersObject bean : list) {
                    if (!StringUtils.isEmpty(bean.getCustomerName())) {
                        strings.add(bean.getCustomerName());
                        saleIds.add(bean.getId());
                    }
                }
                new BottomWheelView(context, "推广客户", customerTxt, strings).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int index) {
                        // Only the id is kept here; customerTxt is handed to the wheel.
                        proCustomerID = saleIds.get(index);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryCustomerInfoSearch(new HashMap<String, Object>())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 通过接口获取——客户等级
     */
    private void setCustomerRankData() {
        // Same fetch-and-wheel pattern as the source picker. The click handler reaches it only
        // with permission B006, and a pick replaces the default level set in initData.
        mOperateRankObserver = new BaseObserver<List<OperateCustomerRankBean>>(OperateAddCustomerActivity.this, true) {
            @Override
            public void onSuccess(List<OperateCustomerRankBean> list) {
                mRankList = list;
                mStrRankList.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrRankList.add(list.get(i).getLevelName());
                    }
                }
                if (mStrRankList.size() == 0) {
                    ToastUtils.showShort("暂无客户等级");
                    return;
                }
                new BottomWheelView(OperateAddCustomerActivity.this, tvAddCustomerRank, null, mStrRankList, mRankIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        tvAddCustomerRank.setText(text);
                        mRankId = mRankList.get(position).getId();
                        mRankIndex = position;
                        Log.e("ok: ", mRankId);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerRank()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRankObserver);
    }

    /**
     * 通过接口获取——客户单位
     */
    private void setCustomerUnitData() {
        // Same pattern for customer units. The result only matters when mCustomerType is 2,
        // because the submit sends "" for personal customers.
        mOperateUnitObserver = new BaseObserver<List<OperateCustomerUnitBean>>(OperateAddCustomerActivity.this, true) {
            @Override
            public void onSuccess(List<OperateCustomerUnitBean> list) {
                mUnitList = list;
                mStrUnitList.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrUnitList.add(list.get(i).getName());
                    }
                }
                if (mStrUnitList.size() == 0) {
                    ToastUtils.showShort("暂无客户单位");
                    return;
                }
                new BottomWheelView(OperateAddCustomerActivity.this, tvAddCustomerCompanyName, null, mStrUnitList, mUnitIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        tvAddCustomerCompanyName.setText(text);
                        mUnitId = mUnitList.get(position).getId();
                        mUnitIndex = position;
                        Log.e("ok: ", mUnitId);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerUnit()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUnitObserver);
    }

    /**
     * 通过接口获取——客户顾问
     */
    private void setCustomerAdviserData() {
        // Same pattern for advisers; the click handler requires permission B005. The adviser bean
        // exposes its id through getID.
        mOperateAdviserObserver = new BaseObserver<List<OperateAdviserBean>>(OperateAddCustomerActivity.this, true) {
            @Override
            public void onSuccess(List<OperateAdviserBean> list) {
                mAdviserList = list;
                mStrAdviserList.clear();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrAdviserList.add(list.get(i).getName());
                    }
                }
                if (mStrAdviserList.size() == 0) {
                    ToastUtils.showShort("暂无服务顾问");
                    return;
                }
                new BottomWheelView(OperateAddCustomerActivity.this, tvAddCustomerAdviser, null, mStrAdviserList, mAdviserIndex).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        tvAddCustomerAdviser.setText(text);
                        // Replaces any default adviser id that defaultData took from the logged-in
                        // user.
                        mAdviserId = mAdviserList.get(position).getID();
                        mAdviserIndex = position;
                        Log.e("ok: ", mAdviserId);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateAdviser()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAdviserObserver);
    }

    /**
     * 通过接口添加客户信息
     */
    private void setAddCustomerData() {
        // Checks run in order: phone present, phone length, name present, then a level id. The
        // first failure shows a dialog and returns before any request is made.
        if (StringUtils.isEmpty(etAddCustomerPhone.getText().toString())) {
            showTextDialog("请输入手机号");
            return;
        }
        // Only the length is checked, so any text of 11 or more characters gets through this step.
        if (etAddCustomerPhone.getText().toString().length() < 11) {
            showTextDialog("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(etAddCustomerName.getText().toString())) {
            showTextDialog("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(mRankId)) {
            showTextDialog("请选择客户等级");
            return;
        }

        map = new HashMap<>();
        map.put("mobilePhone", etAddCustomerPhone.getText().toString());//手机号
        map.put("customerName", etAddCustomerName.getText().toString());//客户姓名
        // creditMoney is left out of the map entirely when the field is empty, rather than sent as
        // "".
        if (!StringUtils.isEmpty(etAddCustomerCredit.getText().toString())) {
            map.put("creditMoney", etAddCustomerCredit.getText().toString());//客户信用
        }
        map.put("levelID", mRankId);//客户等级
        map.put("customerTagID", mSourceId);//客户来源
        map.put("cusromerType", mCustomerType);//客户类型1：个人；2：企业
        // Both date fields are posted as their shown text, either yyyy-MM-dd from setTime or ""
        // after the clear icon is used.
        map.put("birthday", tvAddCustomerBirthday.getText().toString());//生日
        map.put("comment", etAddCustomerRemark.getText().toString());//备注
        map.put("managerID", mAdviserId);//服务顾问
        // The shop id travels under the key shopName, and the server side reads it from there.
        map.put("shopName", storeId);//门店ID
        map.put("stayInTime", tvAddCustomerEndDate.getText().toString());//进店时间
        // Holds the upload results collected in customerfiles, joined into one string by
        // CommonUtils.listToString.
        map.put("imgs", CommonUtils.listToString(customerfiles));//客户图片
        // A unit picked while the company type was selected is dropped if the user switches back
        // to personal before submitting.
        if (mCustomerType == 2) {
            map.put("customerUnitID", mUnitId);//客户单位
        } else {
            map.put("customerUnitID", "");
        }
        // Posts the label shown in certificateTxt, not an index into certificateList.
        map.put("idType", certificateTxt.getText().toString());//证件类型
        map.put("idCode", certificateEdt.getText().toString());//证件号码
        map.put("address", addressEdt.getText().toString());//详细地址
        map.put("province", mProvince);//省
        map.put("city", mCity);//市
        map.put("area", mArea);//县/区
        map.put("provinceName", provinceName);//省
        map.put("cityName", cityName);//市
        map.put("areaName", areaName);//县/区
        //推广员工/客户
        map.put("proCustomerID", StringUtils.getNullOrString(proCustomerID));
        map.put("proUserID", StringUtils.getNullOrString(proUserID));

        // The success body is serialised back to JSON and read as a tree. It must be a JSON array
        // whose first object has a string ID; otherwise the Gson accessors throw before the toast.
        mOperateAddCustomerObserver = new BaseObserver<Object>(OperateAddCustomerActivity.this, true) {
            @Override
            public void onSuccess(Object o) {
                Log.e("onSuccess: ", o.toString());
                Gson gson = new Gson();
                String s = gson.toJson(o);
                JsonElement element = gson.fromJson(s, JsonElement.class);
                JsonArray array = element.getAsJsonArray();
                String ID = array.get(0).getAsJsonObject().getAsJsonPrimitive("ID").getAsString();
                Log.e("ID: ", ID);
                ToastUtils.showShort("添加成功");
                //判断来自哪里,根据不同页面跳转
                if (type != -1) {
                    // Types 4 and 5 need permissions B016 and B019. If the permission is missing,
                    // the handler returns before finish, so the screen stays open after the
                    // customer was already created. Type 6 opens the deposit screen without a
                    // check, and any other value only finishes.
                    switch (type) {
                        case 4:
                            if (!CheckPermission.getOperatePermission("B016")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            Intent timesIntent = new Intent(OperateAddCustomerActivity.this, CardMoneyBuyActivity.class);
                            timesIntent.putExtra("type", type);
                            timesIntent.putExtra("customer_id", ID);
                            startActivity(timesIntent);
                            break;
                        case 5:
                            if (!CheckPermission.getOperatePermission("B019")) {
                                ToastUtils.showShort("权限不足");
                                return;
                            }
                            Intent meteredIntent = new Intent(OperateAddCustomerActivity.this, OperateVipMeteringTransactActivity.class);
                            meteredIntent.putExtra("type", type);
                            meteredIntent.putExtra("customer_id", ID);
                            startActivity(meteredIntent);
                            break;
                        case 6:
                            Intent depositIntent = new Intent(OperateAddCustomerActivity.this, DepositAddActivity.class);
                            depositIntent.putExtra("type", type);
                            depositIntent.putExtra("customer_id", ID);
                            startActivity(depositIntent);
                            break;
                    }
                }
                // Runs after any follow-up screen has been started, so going back from that screen
                // skips this form.
                OperateAddCustomerActivity.this.finish();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateAddCustomer(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAddCustomerObserver);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Toggles the extra section and flips the arrow between 0 and 180 degrees, matching the
        // initial state from isHide.
        layoutAddCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (layoutAddCustomerShow.getVisibility() == View.VISIBLE) {
                    layoutAddCustomerShow.setVisibility(View.GONE);
                    imgAddCustomerShiftShow.setRotation(180f);
                    tvAddCustomerShiftShow.setText("展开更多");
                } else {
                    layoutAddCustomerShow.setVisibility(View.VISIBLE);
                    imgAddCustomerShiftShow.setRotation(0f);
                    tvAddCustomerShiftShow.setText("收起");
                }
            }
        });
        tvAddCustomerAdviser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //<permission permCode="B005" permName="默认客服顾问"/>
                if (!CheckPermission.getOperatePermission("B005")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCustomerAdviserData();
            }
        });
        // The company name row is shown only for the company type, and mCustomerType follows the
        // checked button.
        rgAddCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_add_customer_personal:
                        layoutAddCompanyName.setVisibility(View.GONE);
                        mCustomerType = 1;
                        break;
                    case R.id.rb_add_customer_company:
                        layoutAddCompanyName.setVisibility(View.VISIBLE);
                        mCustomerType = 2;
                        break;
                }
            }
        });
        // Opens the wheel built from querySaleUsers.
        staffTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                querySaleUsers();
            }
        });
        customerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the referring customer in another activity. The pick comes back through
                // onActivityResult under result code 999, whatever the request code.
                startActivityForResult(new Intent(context, OperateSelectCustomerActivity.class), 0);
            }
        });
        tvAddCustomerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //<permission permCode="B006" permName="默认客户等级"/>
                if (!CheckPermission.getOperatePermission("B006")) {
                    ToastUtils.showShort("权限不足");
                    return;
                }
                setCustomerRankData();
            }
        });
        tvAddCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setCustomerSourceData();
            }
        });
        tvAddCustomerCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setCustomerUnitData();
            }
        });
        // The bottom bar is the submit button; setSoftKeyBoardListener hides it while the keyboard
        // is up.
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setAddCustomerData();
            }
        });

        tvAddCustomerEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvAddCustomerEndDate);
            }
        });
        tvAddCustomerBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                setTime(tvAddCustomerBirthday);
            }
        });
        //编辑框删除
        textChange(imgClearContentEndDate, tvAddCustomerEndDate);
        // The clear icons appear only while their date field has text.
        textChange(imgClearContentBirthday, tvAddCustomerBirthday);
        setSoftKeyBoardListener();
        //所属门店
        addCustomerStoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                storeList();
            }
        });
        certificateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Offers the fixed ID types from initCertificate. The listener itself does
                // nothing, and the submit reads certificateTxt's text.
                new BottomWheelView(OperateAddCustomerActivity.this, "证件类型",certificateTxt, certificateList).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String content, int index) {

                    }
                });
            }
        });
        areaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Restarts address selection from the province level each time.
                setAddress();
            }
        });
        setImageViewListener();


    }

    /**
     * Loads the children of one address id into the popup's list. Any earlier address observer is
     * destroyed first, so only one is held at a time.
     */
    private void setProvinceData(String id) {
        if (mAddressObserver != null) {
            mAddressObserver.destroy();
        }
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> list) {
                provinceItems = list;
                // shopAdapter is created in setAddress after the first request is sent; the
                // response arrives later on the main thread, by which point the adapter exists.
                shopAdapter.setNewData(provinceItems);
                // Selection ends at the third level, or earlier when a level has no children. For
                // example, a city with no districts gives an empty list after two taps, and the
                // address is committed with only province and city.
                if (areaClickCount == 3 || shopAdapter.getData().size() == 0) {
                    loadArea();
                }

                Log.i("qwj", "area     " + area + "\ntitle       " + title);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryShopAddress(id)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }

    /**
     * 修改信息三级地址
     */
    public void loadArea() {
        // Does nothing until setAddress has created the popup. It closes the popup and, when
        // something was picked, turns the collected strings into the separate id and name fields.
        if (popupWindow != null) {
            popupWindow.dismiss();
            if (!StringUtils.isEmpty(title)) {
                // Each pick appended a trailing space, so one character is removed before
                // splitting. For example, "P C D " becomes "P C D" and splits into three names,
                // lined up by index with the ids from area.
                title = title.substring(0, title.length() - 1);
                areaTxt.setText(title);
                area = area.substring(0, area.length() - 1);
                String[] areas = area.split(" ");
                String[] textList = title.split(" ");
                mProvince = "";
                provinceName = "";
                mCity = "";
                cityName = "";
                mArea = "";
                areaName = "";
                // The loop follows how many ids were picked. If selection stopped after two
                // levels, only province and city are set, and mArea and areaName stay empty.
                for (int i = 0; i < areas.length; i++) {
                    switch (i) {
                        case 0:
                            mProvince = areas[0];
                            provinceName = textList[0];
                            break;
                        case 1:
                            mCity = areas[1];
                            cityName = textList[1];
                            break;
                        case 2:
                            mArea = areas[2];
                            areaName = textList[2];
                            break;
                    }
                }
            }
        }
    }

    /**
     * Resets the tap count and the collected title and area, requests the top level, then builds
     * the full-screen popup.
     */
    private void setAddress() {
        setProvinceData(province);
        areaClickCount = 0;
        title = "";
        area = "";

        View popView = View.inflate(this, R.layout.item_popup_shop_address, null);
        TextView address = popView.findViewById(R.id.tv_popup_address);
        TextView cancel = popView.findViewById(R.id.tv_popup_cancel);
        View close = popView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = popView.findViewById(R.id.recyclerView);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the previous provinceItems, and setProvinceData swaps in the
        // fresh list when the response arrives.
        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);
        recyclerView.setAdapter(shopAdapter);

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap appends the tapped name and id with a trailing space and shows the path
                // so far. Taps one and two load the tapped entry's children, and the third commits
                // through loadArea.
                areaClickCount++;
                title += shopAdapter.getItem(position).getName() + " ";//地址
                area += shopAdapter.getItem(position).getId() + " ";
                address.setText(title);
                if (areaClickCount != 3) {
                    setProvinceData(shopAdapter.getItem(position).getId());
                } else {
                    loadArea();
                }
            }
        });


        //设置PopupWindow可获取焦点
        popupWindow.setFocusable(true);
        // The popup is shown at the bottom of the window, anchored to its own cancel view.
        int animationStyle = popupWindow.getAnimationStyle();
        //模拟向上弹出
        popupWindow.showAtLocation(cancel, Gravity.BOTTOM, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Dismissing here does not go through loadArea. The ids and names stay as they
                // were, and the area field keeps showing whatever it showed before.
                area = "";
                popupWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tapping the dimmed background acts like the cancel button.
                area = "";
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置图片View单击监听
     */
    private void setImageViewListener() {
        //图片集合点击监听
        customerimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position customerfiles.size() is the add slot, so taps there open the photo source
            // popup and other taps preview that image. The keyboard is hidden either way.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断选中的图片是否为"添加按钮"
                if (position == customerfiles.size()) {
                    // 点击最后一个图片——添加新图（弹出拍照/图库窗）
                    showPopupWindow();
                } else {
                    // 大图显示
                    new MyImageDialog(OperateAddCustomerActivity.this, customerfiles.get(position)).show();
                }
                KeyboardUtils.hideSoftInput(OperateAddCustomerActivity.this);
            }
        });

        //设置附件图片删除
        customerimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            // Removes the image at the adapter's position and pushes the shortened list back to
            // the adapter.
            @Override
            public void del(int position) {
                customerfiles.remove(position);
                customerimageAdapter.update(customerfiles);
            }
        });
    }

    //弹窗
    public void showPopupWindow() {
        // Builds a new popup from the two labels on each call. Both choices use request code 14,
        // which loadImages checks before keeping the results.
        myBottomPopup = new MyBottomPopup(this, list);
        //显示窗口
        myBottomPopup.showPopWindow();
        myBottomPopup.setLvClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //拍照
                        PictureUtils.openCamera(OperateAddCustomerActivity.this, OperateAddCustomerActivity.this, 14);
                        myBottomPopup.dismissPop();
                        break;
                    case 1:
                        //从相册选择
                        PictureUtils.openPicture(OperateAddCustomerActivity.this, OperateAddCustomerActivity.this, 10 - customerfiles.size(), 14, false);
                        myBottomPopup.dismissPop();
                        break;
                }
            }
        });
    }

    //查询门店列表
    public void storeList() {
        // The wheel always opens on index 0. The captured list maps the picked position to a shop
        // id.
        BaseObserver observer = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(final List<StoreBean> list) {
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("暂无所属门店");
                    return;
                }
                ArrayList<String> areaList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    areaList.add(list.get(i).getShopName());
                }
                new BottomWheelView(OperateAddCustomerActivity.this, addCustomerStoreTxt, null, areaList, 0).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        storeId = list.get(position).getShopID();
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService().storeList()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 编辑框内容改变事件 --edit
     */
    private void textChange(ImageView textView, TextView editText) {
        // Sets the clear icon's visibility from the current text first, then TextViewChangeUtils
        // keeps it in step with edits. Tapping the icon empties the field.
        if (!editText.getText().toString().isEmpty()) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        editText.addTextChangedListener(new TextViewChangeUtils(textView));
        //是否显示清空编辑框内容
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                editText.setText("");
            }
        });
    }

    /**
     * Shows a year, month and day picker and writes the pick into the given TextView as
     * yyyy-MM-dd, for example a four-digit year, then a two-digit month and day joined by hyphens.
     */
    private void setTime(final TextView textView) {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(simpleDateFormat.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * 设置软键盘监听
     */
    private void setSoftKeyBoardListener() {
        //先new出来一个监听器，设置好监听
        softKeyBoardListener = new SoftKeyBoardListener(this);
        // The submit bar is hidden while the soft keyboard is shown and restored when it hides.
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Branches on resultCode rather than requestCode. The image picker's item code starts an
     * upload, and 999 carries a customer chosen in OperateSelectCustomerActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理上个Activity返回方法里面携带的数据
        switch (resultCode) {
            case ImagePicker.RESULT_CODE_ITEMS:// 返回多张照片的代码
                if (data != null) {
                    //获取返回的图片列表
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // An empty selection returns without starting an upload.
                    if (images.size() == 0) {
                        return;
                    }
                    //上传图片
                    loadImages(images, requestCode);

                }

                break;
            case 999:
                OperateCustomerSaleUsersObject bean = (OperateCustomerSaleUsersObject) data.getSerializableExtra("item");
                // Stores the chosen customer's id and shows their name, the same fields the wheel
                // in queryCustomerInfoSearch would set.
                proCustomerID = bean.getId();
                customerTxt.setText(bean.getCustomerName());
                break;
            default:

                break;
        }

    }

    /**
     * 上传图片
     *
     * @param images      图片集合
     */
    private void loadImages(ArrayList<ImageItem> images, final int requestCode) {
        // Collects the local paths, uploads them, and on finish appends the returned list to
        // customerfiles. The grid is refreshed only for request code 14.
        List<String> pathList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            pathList.add(images.get(i).path);//添加要上传的图片
        }
        new UploadImageUtils(this).uploadImages(pathList, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> imgList) {
                if (requestCode == 14) {
                    customerfiles.addAll(imgList);
                    customerimageAdapter.update(customerfiles);
                }
            }
        });
    }
}

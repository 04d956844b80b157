/*
 * Collects a new customer's details and submits them in one request, optionally opening a card for
 * that customer in the same request. initData seeds defaults from ShareUtils: level, store, the
 * shop's region, and the adviser when the user's role matches. setListener wires each field to a
 * picker; most pickers fetch their options through Retrofit on the io scheduler and open a
 * BottomWheelView on the main thread, keeping the chosen id in a field next to the text shown. The
 * region picker walks up to three levels in one popup, building space-separated names and ids in
 * title and area, which loadArea splits back into the province, city and area fields. Images
 * return through onActivityResult, go through UploadImageUtils, and collect in customerfiles,
 * which feeds both the grid and the imgs parameter; setAddCustomerData validates, builds the
 * request map and on success opens CardManagementListActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.quanovo.chejiandan.lf.ui.card;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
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
import com.quanovo.chejiandan.lf.BottomPicturePopup;
import com.quanovo.chejiandan.lf.CameraUtil;
import com.quanovo.chejiandan.lf.bean.card.CardNameItemBean;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.ReceptionUserListDialog;
import com.quanovo.chejiandan.lf.dialog.card.SelectCardDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.interfaces.IUpdateImageInterface;
import com.quanovo.chejiandan.qwj.ui.operate.customer.OperateSelectCustomerActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.GsonTools;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 新建客户
 **/
public class CardAddCustomerActivity extends BaseActivity {

    /**
     * View references read and written by initData, setListener and the callbacks, none of which
     * check them for null, so they must be bound before those run.
     */
    MyTitleBar titleBar;
    EditText etAddCustomerPhone;
    EditText etAddCustomerName;
    TextView customerTxt;
    TextView staffTxt;
    TextView addCustomerStoreTxt;
    TextView areaTxt;//城市名称
    TextView certificateTxt;//证件类型
    TextView txtPhoneCopy;
    TextView tvAddCustomerRank;
    TextView tvAddCustomerShiftShow;
    ImageView imgAddCustomerShiftShow;
    LinearLayout layoutAddCustomerShow;
    LinearLayout layoutAddCustomerShiftShow;
    TextView tvAddCustomerSource;
    LinearLayout layoutAddCompanyName;
    TextView tvAddCustomerCompanyName;
    TextView tvAddCustomerAdviser;
    TextView tvAddCustomerBirthday;
    EditText etComment;
    ImageView imgClearContentBirthday;
    TextView tvAddCustomerEndDate;
    ImageView imgClearContentEndDate;
    LinearLayout layoutBottom;
    EditText certificateEdt;
    EditText addressEdt;
    MyGridView customerimgsView;
    EditText etAddCustomerRemark;
    TextView tvAddCustomerScanLicense;
    RadioButton rbAddCustomerPersonal;
    RadioButton rbAddCustomerCompany;
    RadioGroup rgAddCustomerType;
    TextView etAddCustomerCredit;

    /**
     * The rank options from the last fetch: mRankList holds the beans and mStrRankList their names
     * in the same order, so a wheel index picks both; mRankId is sent as levelID and mRankIndex
     * preselects the wheel on the next open.
     */
    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();
    private String mRankId = "";
    private BaseObserver<List<OperateCustomerRankBean>> mOperateRankObserver;
    private int mRankIndex = 0;

    /**
     * The source options use the same pattern as rank: parallel bean and name lists, with the
     * chosen id sent as customerTagID and the index reused as the wheel's start position.
     */
    List<OperateCustomerSourceBean> mSourceList = new ArrayList<>();
    List<String> mStrSourceList = new ArrayList<>();
    private String mSourceId = "";
    private BaseObserver<List<OperateCustomerSourceBean>> mOperateSourceObserver;
    private int mSourceIndex = 0;

    /**
     * The unit options use the same pattern; mUnitId is sent only when the customer type is 2.
     */
    List<OperateCustomerUnitBean> mUnitList = new ArrayList<>();
    List<String> mStrUnitList = new ArrayList<>();
    private String mUnitId = "";
    private BaseObserver<List<OperateCustomerUnitBean>> mOperateUnitObserver;
    private int mUnitIndex = 0;

    List<OperateAdviserBean> mAdviserList = new ArrayList<>();
    List<String> mStrAdviserList = new ArrayList<>();
    /**
     * Filled either by defaultData for users whose role name matches or by the adviser dialog, and
     * sent as managerID.
     */
    private String mAdviserId = "";
    /**
     * The chosen store's id, seeded from ShareUtils and replaced by storeList's wheel; the request
     * sends it under the shopName key.
     */
    private String storeId = "";
    private int mAdviserIndex = 0;

    /**
     * Set to 1 or 2 by the radio group's listener; it decides whether customerUnitID carries
     * mUnitId or "".
     */
    private int mCustomerType = 1;
    private String mCustomerId = "";
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Rebuilt from scratch on each submit, so a value set by an earlier attempt never carries
     * over.
     */
    private Map<String, Object> map;
    private BaseObserver<Object> mOperateAddCustomerObserver;



    private List<String> pictureSourceList = new ArrayList<>();
    private PartsMallGridViewImageMax6Adapter customerimageAdapter;
    /**
     * Uploaded image results shared with customerimageAdapter; uploads append to it, deletes
     * remove by grid position, and submit joins it into imgs.
     */
    private List<Object> customerfiles = new ArrayList<>();

    private int type;
    private Intent intent;

    private ArrayList<String> certificateList = new ArrayList<>();
    //获取地址
    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    private MyBottomPopup myBottomPopup;
    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();
    private String province = "0";
    /**
     * How many levels have been picked in the open region popup, from 0 to 3; a count of 3 ends
     * the pick.
     */
    private int areaClickCount = 0;
    private PopupWindow popupWindow;
    private ShopPopupAdapter shopAdapter;

    private String mProvince = "";
    private String provinceName = "";
    private String mCity = "";
    private String cityName = "";
    private String mArea = "";
    private String areaName = "";
    /**
     * The last camera path handed back by BottomPicturePopup; request 18 falls back to it when the
     * result carries no "result" extra.
     */
    private String img_path = "";

    private String title;            //省市区
    private String area;        //省市区对应id

    TextView txtCardName;
    TextView txtCardTime;
    Switch shView;
    CheckBox chTime;
    LinearLayout layoutCard;
    /**
     * Null until a card is confirmed in SelectCardDialog; submit refuses to send card fields while
     * the switch is on and this is still null.
     */
    private CardNameItemBean selectedCard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate, so the view fields are ready before
        // the base class's onCreate runs.
        setContentView(R.layout.activity_card_add_customer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // Defaults to -1 when the launching intent carries no "type" extra.
        type = intent.getIntExtra("type", -1);
    }

    @Override
    protected void initData() {

        // Seeding the level from stored settings lets submit pass the rank check without the
        // picker being opened, as long as the stored id is not empty.
        mRankId = ShareUtils.getCustomerLevelId();
        tvAddCustomerRank.setText(ShareUtils.getCustomerLevelName());
        //设置控制欠款开关状态
        if(!CheckPermission.getOperatePermission("B007")){
            etAddCustomerCredit.setEnabled(false);
        }
        // MoneyValueFilter limits what can be typed into the credit field.
        etAddCustomerCredit.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // The extra-fields section starts collapsed, matching the collapsed branch of the toggle.
        isHide();

        defaultData();
        initImageView();
        initCertificate();
    }

    private void initCertificate() {

        // The certificate type names fill the wheel that certificateTxt opens; the chosen text is
        // sent as idType.
        String[] certificateTypes = {"身份证", "军官证", "警官证", "士兵证", "护照", "台胞证", "回乡证"};
        for (int i = 0; i < certificateTypes.length; i++) {
            certificateList.add(certificateTypes[i]);
        }
        // Region defaults come from the stored shop info JSON; with no stored info the region
        // fields stay "" and areaTxt keeps its layout text.
        String shopInfo = ShareUtils.getShopInfo();
        if(!StringUtils.isEmpty(shopInfo)){
            LoginBean.ShopInfo infoBean = GsonTools.changeGsonToBean(shopInfo, LoginBean.ShopInfo.class);
            mProvince = infoBean.getProvince();
            provinceName = infoBean.getProvince_name();
            mCity = infoBean.getCity();
            cityName = infoBean.getCity_name();
            mArea = infoBean.getArea();
            areaName = infoBean.getAreaName();

            // Built in the same space-joined order the popup uses, but with no trailing space; for
            // example names Guangdong, Shenzhen and Nanshan give "Guangdong Shenzhen Nanshan".
            title = provinceName + " " + cityName + " " + areaName;
            area = mProvince + " " + mCity + " " + mArea;

            areaTxt.setText(title);
        }

    }

    private void initImageView() {
        pictureSourceList.add("拍照");
        pictureSourceList.add("从相册选择");
        // The adapter is given customerfiles itself, and every change is pushed to it through
        // update.
        customerimageAdapter = new PartsMallGridViewImageMax6Adapter(this, customerfiles, 10);
        customerimgsView.setAdapter(customerimageAdapter);
    }

    private void defaultData() {
        //默认所属门店
        String shopName = ShareUtils.getShopName();
        // The store defaults to the current shop; storeId stays "" when no shop name is stored.
        if (!StringUtils.isEmpty(shopName)) {
            addCustomerStoreTxt.setText(shopName);
            storeId = ShareUtils.getShopId();
        }
        //默认服务顾问
        String roleName = ShareUtils.getRoleName();
        // The adviser defaults to the current user only when the role name contains "服务顾问"
        // (service adviser).
        if (!StringUtils.isEmpty(roleName) && roleName.contains("服务顾问")) {
            tvAddCustomerAdviser.setText(ShareUtils.getUserName());
            mAdviserId = ShareUtils.getUserId();
        }
    }


    /**
     * 是否显示全部
     */
    private void isHide() {
        // Collapsed state: section hidden, arrow turned 180 degrees and the label set to "展开更多"
        // (show more).
        layoutAddCustomerShow.setVisibility(View.GONE);
        imgAddCustomerShiftShow.setRotation(180);
        tvAddCustomerShiftShow.setText("展开更多");
    }

    /**
     * 获取客户来源选择器
     */
    private void setCustomerSourceData() {
        // A new observer and request are made on every click, so the wheel always shows the
        // server's current list.
        mOperateSourceObserver = new BaseObserver<List<OperateCustomerSourceBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSourceBean> sourceBeanList) {
                mSourceList = sourceBeanList;
                mStrSourceList.clear();

                if (sourceBeanList.size() > 0) {
                    for (int i = 0; i < sourceBeanList.size(); i++) {
                        mStrSourceList.add(sourceBeanList.get(i).getName());
                    }
                }

                // An empty list shows a toast and opens no wheel, so mSourceId keeps its earlier
                // value.
                if (mStrSourceList.size() == 0) {
                    Toast.makeText(CardAddCustomerActivity.this, "暂无客户来源", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The wheel opens at the last chosen index; selectPos also indexes mSourceList
                // because both lists were filled in the same loop.
                BottomWheelView wheelView = new BottomWheelView(CardAddCustomerActivity.this, tvAddCustomerSource, null, mStrSourceList, mSourceIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int selectPos) {
                        tvAddCustomerSource.setText(text);
                        mSourceId = mSourceList.get(selectPos).getId();
                        mSourceIndex = selectPos;
                        Log.e("ok: ", mSourceId);
                    }
                });
            }
        };
        // The request runs on the io scheduler and results come back on the main thread, which
        // lets onSuccess update views and open the wheel.
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerSource()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSourceObserver);
    }

    /**
     * 推广客户ID、推广员工ID
     */
    private String proCustomerID;
    private String proUserID;

    /**
     * Asks for the sales staff, flattens the grouped response into one list and lets the user pick
     * one.
     */
    private void querySaleUsers() {
        BaseObserver observer = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> list) {
                if (list == null || list.size() == 0) {
                    Toast.makeText(CardAddCustomerActivity.this, "暂无推广员工", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<String> names = new ArrayList<>();
                List<String> ids = new ArrayList<>();
                // Staff are nested one level inside groups; entries with an empty id are skipped
                // for both names and ids, so a wheel position maps to the right id.
                for (OperateCustomerSaleUsersObject group : list) {
                    for (OperateCustomerSaleUsersObject staff : group.getList()) {
                        if (!StringUtils.isEmpty(staff.getId())) {
                            names.add(staff.getName());
                            ids.add(staff.getId());
                        }
                    }
                }

                BottomWheelView wheelView = new BottomWheelView(context, "推广员工", staffTxt, names);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int selectPos) {
                        // Only the id is stored here. selectPos indexes ids, which matches names
                        // by construction.
                        proUserID = ids.get(selectPos);
                    }
                });
            }
        };
        // The staff query is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        RetrofitUtil.getInstance().getApiService()
                .querySaleUsers(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    /**
     * 获取客户等级选择器
     */
    private void setCustomerRankData() {
        // Same flow as the source picker: a fresh request per click, a name list in bean order,
        // and a toast instead of a wheel when the list is empty.
        mOperateRankObserver = new BaseObserver<List<OperateCustomerRankBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerRankBean> rankBeanList) {
                mRankList = rankBeanList;
                mStrRankList.clear();

                if (rankBeanList.size() > 0) {
                    for (int i = 0; i < rankBeanList.size(); i++) {
                        mStrRankList.add(rankBeanList.get(i).getLevelName());
                    }
                }

                if (mStrRankList.size() == 0) {
                    Toast.makeText(CardAddCustomerActivity.this, "暂无客户等级", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The wheel opens at mRankIndex; a pick replaces the text, mRankId and the index
                // together.
                BottomWheelView wheelView = new BottomWheelView(CardAddCustomerActivity.this, tvAddCustomerRank, null, mStrRankList, mRankIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int selectPos) {
                        tvAddCustomerRank.setText(text);
                        mRankId = mRankList.get(selectPos).getId();
                        mRankIndex = selectPos;
                        Log.e("ok: ", mRankId);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerRank()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRankObserver);
    }

    /**
     * 获取客户单位选择器
     */
    private void setCustomerUnitData() {
        // Same flow as the rank and source pickers, applied to customer units.
        mOperateUnitObserver = new BaseObserver<List<OperateCustomerUnitBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerUnitBean> unitBeanList) {
                mUnitList = unitBeanList;
                mStrUnitList.clear();

                if (unitBeanList.size() > 0) {
                    for (int i = 0; i < unitBeanList.size(); i++) {
                        mStrUnitList.add(unitBeanList.get(i).getName());
                    }
                }

                if (mStrUnitList.size() == 0) {
                    Toast.makeText(CardAddCustomerActivity.this, "暂无客户单位", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Writes to tvAddCustomerCompanyName, which sits inside layoutAddCompanyName, the
                // section shown only for customer type 2.
                BottomWheelView wheelView = new BottomWheelView(CardAddCustomerActivity.this, tvAddCustomerCompanyName, null, mStrUnitList, mUnitIndex);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int selectPos) {
                        tvAddCustomerCompanyName.setText(text);
                        mUnitId = mUnitList.get(selectPos).getId();
                        mUnitIndex = selectPos;
                        Log.e("ok: ", mUnitId);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerUnit()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateUnitObserver);
    }

    /**
     * 获取服务顾问选择器
     */
    private void setCustomerAdviserData() {
        // The dialog hands back the picked user as an IndexAbleLayoutUserBean; its name is shown
        // and its id becomes mAdviserId.
        ReceptionUserListDialog dialog = new ReceptionUserListDialog(
                CardAddCustomerActivity.this,
                this,
                true,
                "服务顾问",
                new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String text) {
                        IndexAbleLayoutUserBean adviser = (IndexAbleLayoutUserBean) o;
                        tvAddCustomerAdviser.setText(adviser.getName());
                        mAdviserId = adviser.getId();
                    }
                }
        );
    }


    /**
     * 新建客户
     */
    private void setAddCustomerData() {
        // The checks run in order and the first failure shows its message and stops, so no request
        // is sent until phone, name, level and card all pass.
        if (StringUtils.isEmpty(etAddCustomerPhone.getText().toString())) {
            showTextDialog("请输入手机号");
            return;
        }
        // Only the length is checked: 10 characters are rejected, while 11 or more are accepted.
        if (etAddCustomerPhone.getText().toString().length() < 11) {
            showTextDialog("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(etAddCustomerName.getText().toString())) {
            showTextDialog("请输入姓名");
            return;
        }
        // The level can still be empty here if the stored default was empty and nothing was
        // picked.
        if (StringUtils.isEmpty(mRankId)) {
            showTextDialog("请选择客户等级");
            return;
        }
        // Past this check, selectedCard is non-null whenever the card switch is on, which the card
        // fields below depend on.
        if (shView.isChecked() && selectedCard == null) {
            showTextDialog("请选择卡");
            return;
        }

        // Keys are sent to the server exactly as written, so they must not be renamed on this side
        // alone.
        map = new HashMap<>();
        map.put("mobilePhone", etAddCustomerPhone.getText().toString());//手机号
        map.put("customerName", etAddCustomerName.getText().toString());//姓名
        map.put("levelID", mRankId);//客户等级ID
        map.put("customerTagID", mSourceId);//客户来源ID
        map.put("cusromerType", mCustomerType);//客户类型 1-个人，2-公司
        // Both dates send their displayed text: "" after the clear icon is tapped, otherwise
        // yyyy-MM-dd from setTime.
        map.put("birthday", tvAddCustomerBirthday.getText().toString());//生日
        map.put("comment", etAddCustomerRemark.getText().toString());//备注
        map.put("managerID", mAdviserId);//服务顾问ID
        map.put("shopName", storeId);
        map.put("stayInTime", tvAddCustomerEndDate.getText().toString());
        // customerfiles holds the upload results, not local paths, and CommonUtils.listToString
        // joins them into one value.
        map.put("imgs", CommonUtils.listToString(customerfiles));//图片

        // For a personal customer the unit is sent as "" even if a unit was picked before
        // switching the type.
        if (mCustomerType == 2) {
            map.put("customerUnitID", mUnitId);//客户单位ID
        } else {
            map.put("customerUnitID", "");
        }
        map.put("idType", certificateTxt.getText().toString());//证件类型
        map.put("idCode", certificateEdt.getText().toString());
        map.put("address", addressEdt.getText().toString());
        // These are the ids and names last set by initCertificate or loadArea, or the earlier ids
        // put back by the popup's dismiss listener.
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("area", mArea);
        map.put("provinceName", provinceName);
        map.put("cityName", cityName);
        map.put("areaName", areaName);

        map.put("proCustomerID", StringUtils.getNullOrString(proCustomerID));//推广客户
        map.put("proUserID", StringUtils.getNullOrString(proUserID));//推广员工

        // Card fields are added only while the switch is on; turning it off leaves selectedCard
        // set but sends none of them.
        if(shView.isChecked()){
            map.put("cardIndex", 0);
            // A checked time box means no expiry: expireTime and validDate are "" and forever is
            // "1". Otherwise the card runs to the end of the shown day, so a day D becomes "D
            // 23:59:59".
            if(chTime.isChecked()){
                map.put("expireTime", "");
                map.put("forever", "1");
                map.put("validDate", "");
            }else {
                map.put("expireTime", txtCardTime.getText().toString()+" 23:59:59");
            }
            // cardIndex 0 and carState "0" are fixed values, while the card id and validMonth come
            // from selectedCard.
            map.put("carState", "0");
            map.put("cardSystemId", selectedCard.getId());
            map.put("validMonth", selectedCard.getValidMonth());
            map.put("cardName", txtCardName.getText().toString());
            map.put("cardComment", etComment.getText().toString());
        }


        // On success a toast is shown and the list screen is started with FLAG_ACTIVITY_CLEAR_TOP;
        // if that screen is already in the task, the activities above it, this one included, are
        // finished.
        mOperateAddCustomerObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(CardAddCustomerActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(CardAddCustomerActivity.this, CardManagementListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateAddCustomer(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateAddCustomerObserver);
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Copying is refused with a toast while the phone field is empty.
        txtPhoneCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(etAddCustomerPhone.getText().toString())){
                    Toast.makeText(context,"请先输入手机号码",Toast.LENGTH_SHORT).show();
                    return;

                }
                CommonUtils.copyMsg(context,etAddCustomerPhone.getText().toString());
            }
        });
        // Each debounced tap flips the section between collapsed and expanded, switching arrow
        // rotation and label together.
        layoutAddCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layoutAddCustomerShow.getVisibility() == View.VISIBLE) {
                    layoutAddCustomerShow.setVisibility(View.GONE);
                    imgAddCustomerShiftShow.setRotation(180);
                    tvAddCustomerShiftShow.setText("展开更多");
                } else {
                    layoutAddCustomerShow.setVisibility(View.VISIBLE);
                    imgAddCustomerShiftShow.setRotation(0);
                    tvAddCustomerShiftShow.setText("收起");
                }
            }
        });

        // Picking an adviser needs the permission for code "B005"; without it only a toast is
        // shown.
        tvAddCustomerAdviser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B005")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCustomerAdviserData();
            }
        });

        // The company name row is shown only for the company option; any other checked id leaves
        // the type unchanged.
        rgAddCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_add_customer_personal://个人
                        layoutAddCompanyName.setVisibility(View.GONE);
                        mCustomerType = 1;
                        break;

                    case R.id.rb_add_customer_company://公司
                        layoutAddCompanyName.setVisibility(View.VISIBLE);
                        mCustomerType = 2;
                        break;
                    default:
                        break;
                }
            }
        });

        staffTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                querySaleUsers();
            }
        });
        // The customer picker is started with request code 0; its pick comes back in
        // onActivityResult under result code 999.
        customerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(context, OperateSelectCustomerActivity.class),0);
            }
        });


        // Changing the level needs the permission for code "B006", so a user without it keeps the
        // stored default.
        tvAddCustomerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("B006")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCustomerRankData();
            }
        });

        tvAddCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setCustomerSourceData();
            }
        });

        tvAddCustomerCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setCustomerUnitData();
            }
        });

        // The bottom bar is the submit button, debounced so a quick second tap does not send the
        // request twice.
        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setAddCustomerData();
            }
        });

        tvAddCustomerEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setTime(tvAddCustomerEndDate);
            }
        });

        tvAddCustomerBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setTime(tvAddCustomerBirthday);
            }
        });

        // Each date field gets a clear icon that is shown only while the field has text.
        textChange(imgClearContentEndDate, tvAddCustomerEndDate);
        textChange(imgClearContentBirthday, tvAddCustomerBirthday);

        // The submit bar is hidden while the soft keyboard is open.
        setSoftKeyBoardListener();

        addCustomerStoreTxt.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            storeList();
        });
        certificateTxt.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            // The OK listener stores nothing; submit reads idType from certificateTxt's text.
            BottomWheelView wheelView = new BottomWheelView(CardAddCustomerActivity.this, "证件类型", certificateTxt, certificateList);
            wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                @Override
                public void ok(String text, int selectPos) {
                }
            });
        });
        areaTxt.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                return;
            }
            setAddress();
        });


        // The card dialog returns a CardNameItemBean, which becomes selectedCard and fills the
        // card name field.
        txtCardName.setOnClickListener(v -> {
            SelectCardDialog dialog = new SelectCardDialog(
                    context,
                    this,
                    true,
                    "选择卡",
                    new IDialogInterface() {
                        @Override
                        public void onConfirm(Object o, String text) {
                            selectedCard = (CardNameItemBean) o;
                            txtCardName.setText(selectedCard.getName());


                            // A positive validMonth gives an expiry of today plus that many
                            // months, e.g. 12 gives the same day next year, and Calendar.add moves
                            // a 31st to the last day of a shorter month. Zero or less checks the
                            // no-expiry box.
                            int month = selectedCard.getValidMonth();
                            if(month > 0){
                                Calendar ca = Calendar.getInstance();
                                ca.add(Calendar.MONTH, month);
                                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
                                String date = sdf.format(ca.getTime());
                                txtCardTime.setText(date);
                                chTime.setChecked(false);
                                chTime.setTextColor(context.getResources().getColor(R.color.color_DBDBDB));
                            }else {
                                chTime.setChecked(true);
                            }

                            // When isUpdateValidity is 0 the expiry and no-expiry controls are
                            // locked to what was just computed; any other value leaves them
                            // editable.
                            if(selectedCard.getIsUpdateValidity() == 0){
                                chTime.setEnabled(false);
                                txtCardTime.setEnabled(false);
                            } else {
                                chTime.setEnabled(true);
                                txtCardTime.setEnabled(true);
                            }

                        }
                    }
            );
        });

        // The switch only shows or hides the card section; the card fields themselves are gated at
        // submit.
        shView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked){
                    layoutCard.setVisibility(View.GONE);
                }else {
                    layoutCard.setVisibility(View.VISIBLE);
                }
            }
        });

        setImageViewListener();
    }

    /**
     * Loads one level of the region tree: "0" for the top level, then the id of each item picked.
     */
    private void setProvinceData(String id) {
        // The previous level's observer is destroyed before a new one replaces it.
        if (mAddressObserver != null) {
            mAddressObserver.destroy();
        }
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> o) {
                // The new level replaces the popup's list. The pick ends on the third level or as
                // soon as a level comes back empty, so a region with two levels finishes after two
                // clicks.
                provinceItems = o;
                shopAdapter.setNewData(provinceItems);
                if (areaClickCount == 3 || shopAdapter.getData().size() == 0) {
                    loadArea();
                }
                Log.i("qwj", "area     " + area + "\ntitle       " + title);
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryShopAddress(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }

    /**
     * Turns the accumulated popup text into the region fields and closes the popup. It does
     * nothing if the popup was never created, and assigns nothing if no level was picked.
     */
    public void loadArea() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            if (!StringUtils.isEmpty(title)) {
                // The popup adds a space after each pick, so the last character is dropped, e.g.
                // "A B C " becomes "A B C" before splitting.
                title = title.substring(0, title.length() - 1);
                areaTxt.setText(title);

                area = area.substring(0, area.length() - 1);
                String[] areaIds = area.split(" ");
                String[] areaNames = title.split(" ");
                // Parts are assigned by position, so a two-level pick sets province and city and
                // leaves mArea at the "" set when the popup opened.
                for (int i = 0; i < areaIds.length; i++) {
                    switch (i) {
                        case 0:
                            mProvince = areaIds[i];
                            provinceName = areaNames[i];
                            break;
                        case 1:
                            mCity = areaIds[i];
                            cityName = areaNames[i];
                            break;
                        case 2:
                            mArea = areaIds[i];
                            areaName = areaNames[i];
                            break;
                    }
                }
            }
        }
    }

    /**
     * 获取省市区地址选择器
     */
    private void setAddress() {
        // The top-level request is issued before shopAdapter is created below; its result is
        // delivered on the main thread after this method returns, when the adapter is already
        // assigned.
        setProvinceData("0");
        // The current ids are saved so the dismiss listener can put them back if the popup closes
        // without a finished pick.
        final String lastProvince = mProvince;
        final String lastCity = mCity;
        final String lastArea = mArea;
        //数据初始化
        areaClickCount = 0;
        title = "";
        area = "";
        mProvince = "";
        mCity = "";
        mArea = "";

        View contentView = View.inflate(this, R.layout.item_popup_shop_address, null);
        TextView address = contentView.findViewById(R.id.tv_popup_address);
        TextView cancelTxt = contentView.findViewById(R.id.tv_popup_cancel);
        View popupBackground = contentView.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(() -> {
            // Closing without a completed pick keeps the ids of the region still shown.
            if (StringUtils.isEmpty(mProvince)) {
                mProvince = lastProvince;
                mCity = lastCity;
                mArea = lastArea;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each click appends the name and the id, each followed by a space. The first and
                // second clicks load the next level from the clicked id; the third finishes
                // through loadArea.
                areaClickCount = areaClickCount + 1;
                title = title + shopAdapter.getItem(position).getName() + " ";
                area = area + shopAdapter.getItem(position).getId() + " ";
                address.setText(title);

                if (areaClickCount != 3) {
                    setProvinceData(shopAdapter.getItem(position).getId());

                } else {
                    loadArea();
                }
            }
        });
        // Focusable lets the popup take touches and key events while it is open.
        popupWindow.setFocusable(true);
        popupWindow.getAnimationStyle();
        popupWindow.showAtLocation(cancelTxt, Gravity.BOTTOM, 0, 0);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Cancel and tapping the background clear area and dismiss. Because mProvince is
                // still "", the dismiss listener then puts back the earlier ids, and areaTxt keeps
                // its old text.
                area = "";
                popupWindow.dismiss();
            }
        });
        popupBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                area = "";
                popupWindow.dismiss();
            }
        });

    }

    /**
     * A position equal to customerfiles.size() is treated as the add slot and opens the picture
     * source popup; a lower position previews that image. The soft keyboard is hidden either way.
     */
    private void setImageViewListener() {
        customerimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == customerfiles.size()) {
                    showPopupWindow();
                } else {
                    new MyImageDialog(CardAddCustomerActivity.this, customerfiles.get(position)).show();
                }
                KeyboardUtils.hideSoftInput(CardAddCustomerActivity.this);

            }
        });

        // A delete removes the item at the adapter's position from customerfiles and pushes the
        // list back to the adapter, keeping the two in step.
        customerimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                customerfiles.remove(position);
                customerimageAdapter.update(customerfiles);
            }
        });
    }

    /**
     * The popup returns a path, which is only kept in img_path; the image is added when the result
     * comes back through onActivityResult.
     */
    public void showPopupWindow() {
        new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String text) {
                img_path = (String) o;
            }
        });

    }


    /**
     * Fetches the stores on each tap and opens a wheel starting at index 0; a pick stores that
     * store's id, and an empty or null list only shows a toast.
     */
    public void storeList() {
        BaseObserver observer = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(List<StoreBean> storeBeans) {
                if(storeBeans == null || storeBeans.size()==0){
                    Toast.makeText(CardAddCustomerActivity.this, "暂无所属门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> shopNames=new ArrayList<>();
                for (int i = 0; i < storeBeans.size(); i++) {
                    shopNames.add(storeBeans.get(i).getShopName());
                }

                BottomWheelView wheelView = new BottomWheelView(CardAddCustomerActivity.this, addCustomerStoreTxt, null, shopNames, 0);
                wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int selectPos) {
                        storeId=storeBeans.get(selectPos).getShopID();
                    }
                });

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .storeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The icon's visibility first matches the current text and is then kept in step by
     * TextViewChangeUtils; tapping it sets the text to "", which submit then sends as is.
     */
    private void textChange(ImageView img, TextView textView) {
        if (!textView.getText().toString().isEmpty()) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        textView.addTextChangedListener(new TextViewChangeUtils(img));

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                textView.setText("");
            }
        });
    }

    /**
     * Opens a picker for year, month and day only and writes the result to the given view as
     * yyyy-MM-dd; the same method serves the birthday and the stay-in date.
     */
    private void setTime(TextView textView) {

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(formatter.format(date));
            }
        });
        // The six flags line up with the six labels, so year, month and day are shown and hour,
        // minute and second are hidden.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间").setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false);
        timePickerBuilder.build().show();
    }

    /**
     * Hiding the submit bar while the keyboard is up keeps it out of the way of the fields; it
     * comes back when the keyboard closes.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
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



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 18 uploads one path: the "result" extra if present, otherwise the saved
        // img_path. Request 19 reads several URIs from clip data or a single URI from getData and
        // turns each into a file path.
        if (resultCode == RESULT_OK) {
            if (requestCode == 18) {
                List<String> pathList = new ArrayList<>();
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                    img_path = data.getStringExtra("result");
                }
                pathList.add(img_path);

                // Upload results are appended rather than replacing, so images from several rounds
                // build up to form the full imgs list.
                new UploadImageUtils(this).uploadImages(pathList, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> data) {
                        customerfiles.addAll(data);
                        customerimageAdapter.update(customerfiles);
                    }
                });
            }
            if (requestCode == 19) {
                List<String> pathList = new ArrayList<>();
                if (data.getClipData() != null) {
                    //多选
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri uri = data.getClipData().getItemAt(i).getUri();
                        pathList.add(CameraUtil.getFileAbsolutePath(context, uri));
                    }
                } else if (data.getData() != null) {
                    //单选
                    pathList.add(CameraUtil.getFileAbsolutePath(context, data.getData()));
                }

                new UploadImageUtils(this).uploadImages(pathList, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> data) {
                        customerfiles.addAll(data);
                        customerimageAdapter.update(customerfiles);
                    }
                });
            }
        }
        // This switch tests only the result code, whatever the request code: 999 carries the
        // picked referring customer under "item", and ImagePicker's code carries the picked
        // images.
        switch (resultCode) {
            case 999:
                OperateCustomerSaleUsersObject customer = (OperateCustomerSaleUsersObject) data.getSerializableExtra("item");
                proCustomerID = customer.getId();
                customerTxt.setText(customer.getCustomerName());
                break;
            case ImagePicker.RESULT_CODE_ITEMS:
                if (data != null) {
                    //添加图片返回
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // An empty selection returns before any upload starts.
                    if (images.size()==0) return;
                    loadImages(images, requestCode);
                }
                break;
        }

    }
    /**
     * Uploads the paths of the picked images; the results are added to customerfiles and the grid
     * only when the request code is 14, so other codes upload but add nothing.
     */
    private void loadImages(ArrayList<ImageItem> images, int requestCode) {
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            stringList.add(images.get(i).path);
        }
        new UploadImageUtils(this).uploadImages(stringList, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> data) {
                if (requestCode == 14) {
                    customerfiles.addAll(data);
                    customerimageAdapter.update(customerfiles);
                }
            }
        });
    }
}

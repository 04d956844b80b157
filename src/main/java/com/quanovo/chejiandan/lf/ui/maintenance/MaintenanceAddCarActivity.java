/*
 * Collects a new car, and for a walk-in customer that customer's details, in one long form, then
 * posts them to the back end. getExtras prefills fields from the launch extras and starts the
 * car-type request. initData loads colours and the card system and applies stored shop and user
 * defaults, and setListener wires every picker, scanner and button. Leaving the phone field runs
 * an existing-customer check that can prefill and lock customer fields, and a VIN of exactly 17
 * characters runs a model lookup that fills the specs and may suggest a car type from the guide
 * price. Picked IDs live in fields beside the text views that show their names, and setAddCarData
 * reads both when it builds the request map.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.carModel.OperateCarBrandActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectInsurerActivity;
import com.quanovo.chejiandan.adapters.MyImageDialog;
import com.quanovo.chejiandan.adapters.PartsMallGridViewImageMax6Adapter;
import com.quanovo.chejiandan.adapters.ShopPopupAdapter;
import com.quanovo.chejiandan.bean.CardScanResultBean;
import com.quanovo.chejiandan.bean.EventCarInfoBean;
import com.quanovo.chejiandan.bean.LoginBean;
import com.quanovo.chejiandan.bean.OperateAddCarBean;
import com.quanovo.chejiandan.bean.OperateAdviserBean;
import com.quanovo.chejiandan.bean.OperateCarColorBean;
import com.quanovo.chejiandan.bean.OperateCarCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateCarDetailsBean;
import com.quanovo.chejiandan.bean.OperateCarTypeBean;
import com.quanovo.chejiandan.bean.OperateCustomerExistBean;
import com.quanovo.chejiandan.bean.OperateCustomerRankBean;
import com.quanovo.chejiandan.bean.OperateCustomerSourceBean;
import com.quanovo.chejiandan.bean.OperateCustomerUnitBean;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.OperateVINMoreCarModelChangeBean;
import com.quanovo.chejiandan.bean.ShopSettingAddressBean;
import com.quanovo.chejiandan.bean.StoreBean;
import com.quanovo.chejiandan.bean.operate.OperateCustomerSaleUsersObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.BottomPicturePopup;
import com.quanovo.chejiandan.lf.CameraUtil;
import com.quanovo.chejiandan.lf.adapter.maintenance.MaintenanceAddCardAdapter;
import com.quanovo.chejiandan.lf.bean.card.CardNameItemBean;
import com.quanovo.chejiandan.lf.bean.card.CardNameListBean;
import com.quanovo.chejiandan.lf.bean.maintenance.CardInfoObject;
import com.quanovo.chejiandan.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.quanovo.chejiandan.lf.dialog.ReceptionUserListDialog;
import com.quanovo.chejiandan.lf.dialog.card.CardCreateDialog;
import com.quanovo.chejiandan.lf.dialog.card.SelectCardDialog;
import com.quanovo.chejiandan.lf.utils.DisplayUtil;
import com.quanovo.chejiandan.qwj.dialog.AddCarTypeDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.interfaces.IUpdateImageInterface;
import com.quanovo.chejiandan.qwj.ui.operate.customer.OperateSelectCustomerActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.qwj.utils.GsonTools;
import com.quanovo.chejiandan.qwj.utils.UploadImageUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.MoneyValueFilter;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.SoftKeyBoardListener;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.utils.TextViewChangeUtils;
import com.quanovo.chejiandan.views.BorderTextView;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.CarInputDialog;
import com.quanovo.chejiandan.views.MyBottomPopup;
import com.quanovo.chejiandan.views.MyGridView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyMoreCarModelPopup;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SpacesItemDecoration;
import com.quanovo.chejiandan.views.VinInputDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The context field and showTextDialog used below come from BaseActivity, as do the hook methods
 * getExtras, initData and setListener that this class overrides. Images are uploaded as soon as
 * they are added, so customerfiles and carfiles already hold upload results when the form is
 * submitted.
 */
public class MaintenanceAddCarActivity extends BaseActivity {


    @BindView(R.id.et_add_car_phone)
    EditText etAddCarPhone;
    @BindView(R.id.txt_phone_copy)
    TextView txtPhoneCopy;
    @BindView(R.id.et_add_car_name)
    EditText etAddCarName;
    @BindView(R.id.tv_add_car_customer_rank)
    TextView tvAddCarCustomerRank;
    @BindView(R.id.et_add_car_number)
    EditText etAddCarNumber;
    @BindView(R.id.layout_add_car_show)
    LinearLayout layoutAddCarShow;
    @BindView(R.id.layout_add_car_insurance_inspection)
    LinearLayout layoutAddCarInsuranceInspection;
    @BindView(R.id.et_add_car_new_mileage)
    EditText etAddCarNewMileage;
    @BindView(R.id.tv_add_car_next_maintain_date)
    TextView tvAddCarNextMaintainDate;
    @BindView(R.id.et_add_car_new_remark)
    EditText etAddCarRemark;
    @BindView(R.id.tv_add_car_customer_source)
    TextView tvAddCarCustomerSource;
    @BindView(R.id.img_clear_content_birthday)
    ImageView imgClearContentBirthday;
    @BindView(R.id.tv_add_car_birthday)
    TextView tvAddCarBirthday;
    @BindView(R.id.et_add_car_customer_remark)
    EditText etAddCarCustomerRemark;

    @BindView(R.id.tv_add_car_insurer)
    TextView tvAddCarInsurer;

    @BindView(R.id.tv_add_car_company_name)
    TextView tvAddCarCompanyName;

    @BindView(R.id.layout_add_car_company_name)
    LinearLayout layoutAddCarCompanyName;
    @BindView(R.id.rb_add_car_personal)
    RadioButton rbAddCarPersonal;
    @BindView(R.id.rb_add_car_company)
    RadioButton rbAddCarCompany;
    @BindView(R.id.rg_add_car_customer_type)
    RadioGroup rgAddCarCustomerType;
    @BindView(R.id.rb_add_car_automatic)
    RadioButton rbAddCarAutomatic;
    @BindView(R.id.rb_add_car_manual)
    RadioButton rbAddCarManual;
    @BindView(R.id.rg_add_car_transmission_type)
    RadioGroup rgAddCarTransmissionType;
    @BindView(R.id.et_add_car_new_permit_name)
    EditText etAddCarPermitName;

    @BindView(R.id.tv_add_car_adviser)
    TextView tvAddCarAdviser; //服务顾问

    @BindView(R.id.et_add_car_guiding_price)
    EditText etAddCarGuidingPrice; //指导价

    @BindView(R.id.et_add_car_new_repair_name)
    EditText etAddCarRepairName; //送修联系人

    @BindView(R.id.et_add_car_new_repair_phone)
    EditText etAddCarRepairPhone; //送修联系电话

    @BindView(R.id.et_add_car_credit)
    EditText etAddCarCredit; //授信额

    @BindView(R.id.tv_add_car_end_date)
    TextView tvAddCarEndDate; //授信额截止日期

    @BindView(R.id.et_add_car_new_compulsory_insurance_number)
    EditText etAddCarCompulsoryInsuranceNumber; //交强险保单号码

    @BindView(R.id.tv_add_car_next_insurance_date)
    TextView tvAddCarNextInsuranceDate; //下次保险日期

    @BindView(R.id.tv_add_car_compulsory_insurance_date)
    TextView tvAddCarCompulsoryInsuranceDate; //交强险保单日期

    @BindView(R.id.et_add_car_new_commercial_insurance_number)
    EditText etAddCarCommercialInsuranceNumber; //商业险保单号码

    @BindView(R.id.tv_add_car_commercial_insurance_date)
    TextView tvAddCarCommercialInsuranceDate; //商业险保单日期

    @BindView(R.id.tv_add_car_color)
    TextView tvAddCarColor; //车身颜色

    @BindView(R.id.tv_add_car_type)
    TextView tvAddCarType; //车辆类型

    @BindView(R.id.tv_add_car_model)
    TextView tvAddCarModel; //车型

    @BindView(R.id.et_add_car_vin)
    EditText etAddCarVIN; //VIN

    @BindView(R.id.et_add_car_cylinders)
    EditText etAddCarCylinders; //汽缸

    @BindView(R.id.tv_add_car_drive_type)
    TextView tvAddCarDriveType; //驱动类型

    @BindView(R.id.et_add_car_chassis)
    EditText etAddCarChassis; //底盘号

    @BindView(R.id.et_add_car_new_engine_number)
    EditText etAddCarEngineNumber; //发动机号

    @BindView(R.id.tv_add_car_registerDate)
    TextView tvAddCarRegisterDate; //初登日期

    @BindView(R.id.et_add_car_engine_model)
    EditText etAddCarEngineModel; //发动机型号

    @BindView(R.id.et_add_car_displacement)
    EditText etAddCarDisplacement; //排气量

    @BindView(R.id.et_add_car_new_next_mileage)
    EditText etAddCarNextMileage; //下次保养里程

    @BindView(R.id.tv_add_car_trialDate)
    TextView tvAddCarTrialDate; //车检日期

    @BindView(R.id.et_add_car_model_year)
    EditText etAddCarModelYear; //年款
    @BindView(R.id.imgAddCarScanCard)
    TextView tvAddCarScanCard;
    @BindView(R.id.layout_add_car_number)
    LinearLayout layoutAddCarNumber;
    @BindView(R.id.layout_add_car_vin)
    LinearLayout layoutAddCarVin;


    @BindView(R.id.img_add_car_customer_shift_show)
    ImageView imgAddCarCustomerShiftShow;
    @BindView(R.id.tv_add_car_customer_shift_show)
    TextView tvAddCarCustomerShiftShow;
    @BindView(R.id.layout_add_car_customer_shift_show)
    LinearLayout layoutAddCarCustomerShiftShow;
    @BindView(R.id.layout_add_car_customer_show)
    LinearLayout layoutAddCarCustomerShow;

    @BindView(R.id.img_add_car_shift_show)
    ImageView imgAddCarShiftShow;
    @BindView(R.id.tv_add_car_shift_show)
    TextView tvAddCarShiftShow;
    @BindView(R.id.layout_add_car_shift_show)
    LinearLayout layoutAddCarShiftShow;

    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;


    @BindView(R.id.img_add_car_insurance_inspection_show)
    ImageView imgAddCarInsuranceInspectionShow;
    @BindView(R.id.layout_add_car_insurance_inspection_show)
    LinearLayout layoutAddCarInsuranceInspectionShow;
    @BindView(R.id.layout_add_card_list)
    LinearLayout layoutAddCardList;
    @BindView(R.id.recycler_card)
    RecyclerView recyclerCard;
    /**
     * Card list shown after an existing customer is prefilled. queryCardListByCustomerId replaces
     * its data with that customer's cards, and each card made through CardCreateDialog is appended
     * to the list the adapter already shows.
     */
    private MaintenanceAddCardAdapter addCardAdapter = new MaintenanceAddCardAdapter();
    @BindView(R.id.img_clear_content_end_date)
    ImageView imgClearContentEndDate;
    @BindView(R.id.img_clear_content_next_maintain_date)
    ImageView imgClearContentNextMaintainDate;
    @BindView(R.id.img_clear_content_registerDate)
    ImageView imgClearContentRegisterDate;
    @BindView(R.id.img_clear_content_compulsory_insurance_date)
    ImageView imgClearContentCompulsoryInsuranceDate;
    @BindView(R.id.img_clear_content_commercial_insurance_date)
    ImageView imgClearContentCommercialInsuranceDate;
    @BindView(R.id.img_clear_content_new_next_insurance_date)
    ImageView imgClearContentNextInsuranceDate;
    @BindView(R.id.img_clear_content_trial_date)
    ImageView imgClearContentTrialDate;

    /**
     * Holds the launch intent while getExtras runs. It is later overwritten by the intents this
     * screen starts for the car-model picker and for the result screen, so it does not keep the
     * launch extras after those clicks.
     */
    private Intent intent;

    /**
     * Scan result passed in as the "data" extra. Its plate, VIN, owner name, engine number, model
     * and registration date prefill the form and overwrite anything the earlier extras set.
     */
    private CardScanResultBean resultBean;

    /**
     * Value of the "type" launch extra, or -1 when the extra is absent. This screen does not act
     * on it and only hands it on to MaintenanceScanResultOldCustomerActivity.
     */
    private int type;

    /**
     * Body of the request being built. Each request method assigns a fresh HashMap before filling
     * it, so a request already sent keeps its own map while the next one is built in a new one.
     */
    private Map<String, Object> map;

    private String carNumber;

    /**
     * False until the user answers "是" in the returning-customer dialog. While true,
     * setCustomerExistData fills and locks the customer fields instead of asking again, the
     * ID-type and region pickers stop responding, and the referral pickers respond only while the
     * existing record has no value for them.
     */
    private boolean isShowCustomerInfo = false;

    private BaseObserver<List<OperateAdviserBean>> mOperateAdviserObserver;
    List<OperateAdviserBean> mAdviserList = new ArrayList<>();
    List<String> mStrAdviserList = new ArrayList<>();
    /**
     * Adviser ID sent as managerID. defaultData sets it when the logged-in user's role is an
     * adviser, the adviser dialog replaces it, and a prefilled customer brings its own manager ID.
     */
    private String mAdviserId = "";
    /**
     * Shop ID, sent under the key shopName. It starts as the stored shop when a shop name is
     * stored, and storeList replaces it with the picked shop's ID.
     */
    private String storeId = "";
    private int mAdviserIndex = 0;

    private BaseObserver<List<OperateCustomerRankBean>> mOperateRankObserver;
    /**
     * Replaced by each rank response. mStrRankList is rebuilt from it in the same order, so a
     * wheel position indexes both lists.
     */
    List<OperateCustomerRankBean> mRankList = new ArrayList<>();
    List<String> mStrRankList = new ArrayList<>();
    /**
     * Preset in initData from the stored default customer level, so the rank check in
     * setAddCarData can pass without the picker being opened. mRankIndex, the wheel's starting
     * position, still starts at 0 in that case.
     */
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

    private BaseObserver<List<OperateCarTypeBean>> mOperateCarTypeObserver;
    /**
     * Filled by setCarTypeData, which getExtras starts. Both the car-type wheel and
     * showCarTypeDialog's price matching read it, and until the response arrives it is empty, so
     * the wheel reports no car types and no type is suggested.
     */
    List<OperateCarTypeBean> mCarTypeList = new ArrayList<>();
    List<String> mStrCarTypeList = new ArrayList<>();
    /**
     * Required at submit. It starts as the ID of the type flagged default, and the car-type wheel
     * or the price-based dialog can replace it later.
     */
    private String mCarTypeId = "";
    /**
     * Wheel start position for car types. Only the wheel and the default-type load set it, so
     * picking through the price dialog leaves it where it was.
     */
    private int mCarTypeIndex = 0;

    /**
     * Rebuilt with the same ten fixed labels on every drive-type click. mDriveTypeIndex keeps the
     * last picked position so the wheel reopens there.
     */
    List<String> mStrDriveTypeList = new ArrayList<>();
    private int mDriveTypeIndex = 0;

    private BaseObserver<OperateCustomerExistBean> mOperateCustomerExistObserver;

    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;

    /**
     * Insurer ID returned with result code 100 from OperateSelectInsurerActivity, sent as
     * insuranceCompany.
     */
    private String insurerId = "";

    /**
     * Colour names loaded by setCarColorData and shown as tags in setCarColor. A tag position
     * indexes this list.
     */
    List<String> goodsUnitList = new ArrayList<>();

    private BaseObserver<List<OperateCarColorBean>> mCarColorBeanObserver;

    /**
     * Colour popup. It is assigned at the end of setCarColor, before any tag can be tapped, and
     * the tag listener dismisses it.
     */
    private PopupWindow mPopupWindow;

    private BaseObserver<List<OperateAddCarBean>> mOperateAddCarObserver;

    /**
     * Model descriptors filled by the VIN lookup or by an EventCarInfoBean, and sent as they are
     * at submit. Result code 200 and scans set only the model text and leave these fields as they
     * were.
     */
    private String manufactor = "";
    private String brand = "";
    private String series = "";
    private String saleName = "";
    private String productionYear = "";
    private String discontinuationYear = "";
    private String model = "";
    private String brandLogo = "";
    private String nLevelID = "";
    /**
     * Guide price of the chosen model, as text. showCarTypeDialog parses it, so it must be a plain
     * decimal, with an optional leading minus sign, before any car type can be suggested.
     */
    private String mGuidingPrice = "";

    private BaseObserver<List<OperateVINMoreCarModelChangeBean>> mVINMoreCarModelObserver;

    /**
     * Set only when an existing customer is prefilled. setAddCarData sends it as customerID, and
     * only when it is non-empty.
     */
    private String mCustomerId = "";
    private String mCarId = "";

    /**
     * 1 for a personal customer, 2 for a company, kept in step with the customer-type radio group.
     * Only type 2 sends mUnitId as customerUnitID; any other type sends an empty string.
     */
    private int mCustomerType = 1;
    /**
     * Starts as "自动" and is sent as transmissionType. The model lookups and the transmission radio
     * listener replace it.
     */
    private String transmissionType = "自动";

    /**
     * Trimmed VIN text. The model lookup runs each time it reaches exactly 17 characters, both
     * from the launch extra and from every change to the VIN field.
     */
    private String vin = "";

    /**
     * Non-null when the screen is launched with a "customer" extra. The customer section is then
     * hidden and its checks skipped, and the car is posted to queryOperateCustomerAddCar under
     * that customer's ID, after which the screen simply closes.
     */
    private OperateCarCustomerDetailsBean.CustomerInfoBean mCustomerInfoBean = null;

    /**
     * Shows the promoting staff member's name picked through querySaleUsers or loaded with an
     * existing customer. The matching ID is kept in proUserID.
     */
    @BindView(R.id.tv_add_car_scheduled_time)
    TextView staffTxt;

    /**
     * Shows the referring customer, picked in OperateSelectCustomerActivity and returned as result
     * code 999, or loaded with an existing customer. The matching ID is kept in proCustomerID.
     */
    @BindView(R.id.tv_add_car_create_name)
    TextView customerTxt;


    /**
     * ID-type text, picked from certificateList or copied from an existing customer, and sent as
     * it is under idType.
     */
    @BindView(R.id.et_add_car_certificate)
    TextView certificateTxt;
    @BindView(R.id.txt_vin_copy)
    TextView txtVinCopy;

    @BindView(R.id.et_add_car_certificate_number)
    EditText certificateEdt;

    @BindView(R.id.customer_layout)
    LinearLayout customerLayout;

    @BindView(R.id.tv_add_car_address)
    EditText addressEdt;

    @BindView(R.id.tv_add_car_arrive_area)
    TextView areaTxt;

    @BindView(R.id.add_customer_store_txt)
    TextView addCustomerStoreTxt;

    @BindView(R.id.customer_img_view)
    MyGridView customerimgsView;

    @BindView(R.id.car_img_view)
    MyGridView carimgsView;

    /**
     * Each adapter is built over its own list below, and every later change calls update with that
     * same list after appending or removing items.
     */
    private PartsMallGridViewImageMax6Adapter customerimageAdapter;
    private PartsMallGridViewImageMax6Adapter carimageAdapter;

    private List<String> list = new ArrayList<>();
    //提交的图片列表
    private List<Object> carfiles = new ArrayList<Object>();
    /**
     * Together with carfiles, holds upload results in display order. A grid position equal to the
     * list size is the add tile, and a delete removes that position from the list.
     */
    private List<Object> customerfiles = new ArrayList<Object>();

    /**
     * Filled by initCertificate with the seven ID-type labels the wheel offers.
     */
    private ArrayList<String> certificateList = new ArrayList<>();

    /**
     * Observer of the region request in flight. setProvinceData destroys the previous one before
     * subscribing again, so only the newest level's response reaches the adapter.
     */
    private BaseObserver<List<ShopSettingAddressBean>> mAddressObserver;
    private List<ShopSettingAddressBean> provinceItems = new ArrayList<>();
    private String province = "0";
    /**
     * Number of levels picked in the current region picker, from 0 to 3. setAddress resets it, and
     * the third pick ends picking.
     */
    private int areaClickCount = 0;

    /**
     * Region picker popup, created anew by each setAddress call and dismissed by loadArea, by
     * cancel or by a tap on the background.
     */
    private PopupWindow popupWindow;
    private ShopPopupAdapter shopAdapter;
    /**
     * Region IDs and names sent with the request. They come from stored shop info, from an
     * existing customer, or from loadArea, and setAddress clears the three IDs but not the names.
     */
    private String mProvince = "";
    private String provinceName = "";
    private String mCity = "";
    private String cityName = "";
    private String mArea = "";
    private String areaName = "";

    /**
     * Latest response of the existing-customer check, or null before any. The referral pickers and
     * CardCreateDialog read it.
     */
    private OperateCustomerExistBean customerExistBean;


    /**
     * Referring customer ID, sent as proCustomerID.
     */
    private String proCustomerID;

    /**
     * Promoting staff user ID, sent as proUserID.
     */
    private String proUserID;

    /**
     * Region path as space-separated names and IDs in province, city, area order. While the picker
     * is open each pick appends one part plus a trailing space, which loadArea strips.
     */
    private String areaNames;
    private String areaIds;

    /**
     * Path of the last camera photo, recorded by BottomPicturePopup. Request code 18 falls back to
     * it when the result has no "result" extra.
     */
    private String img_path = "";
    private MyBottomPopup myBottomPopup;

    /*卡相关*/
    private CardNameItemBean itemBean;
    /**
     * Name of the chosen card system. setAddCarData requires it when a new card is added, and
     * reads itemBean alongside it.
     */
    @BindView(R.id.txtCardName)
    TextView txtCardName;
    /**
     * When checked, the card is sent as never expiring: forever is "1" and expireTime and
     * validDate are empty strings.
     */
    @BindView(R.id.chTime)
    CheckBox chTime;
    @BindView(R.id.txtCardTime)
    TextView txtCardTime;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.layoutCardInfo)
    LinearLayout layoutCardInfo;
    @BindView(R.id.shView)
    Switch shView;
    @BindView(R.id.layoutCard)
    LinearLayout layoutCard;
    @BindView(R.id.layoutAddCard)
    LinearLayout layoutAddCard;


    /**
     * Target of the next camera or gallery upload: true adds to carfiles and false to
     * customerfiles. The add-tile clicks in setImageViewListener set it.
     */
    private boolean isAddCar = false;


    /**
     * Next-mileage shortcut buttons. The lambdas in setListener set the step each one adds.
     */
    @BindView(R.id.tv_add_10_000)
    BorderTextView tvAdd10000;

    @BindView(R.id.tv_add_5_000)
    BorderTextView tvAdd5000;

    @BindView(R.id.tv_add_7_000)
    BorderTextView tvAdd7000;

    @BindView(R.id.tv_add_6_month)
    BorderTextView tvAdd6Month;

    @BindView(R.id.tv_add_3_month)
    BorderTextView tvAdd3Month;

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;


    private SoftKeyBoardListener softKeyBoardListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so all bound fields already
        // exist while super.onCreate runs.
        setContentView(R.layout.activity_maintenance_add_car);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        // The car-type request goes out before the VIN lookup below. If the VIN response comes
        // back first, showCarTypeDialog matches against an empty list and suggests nothing.
        setCarTypeData();
        // A "customer" extra means the car is added to that customer, so the whole customer
        // section is hidden.
        if (intent.getSerializableExtra("customer") != null) {
            mCustomerInfoBean = (OperateCarCustomerDetailsBean.CustomerInfoBean) intent.getSerializableExtra("customer");
            customerLayout.setVisibility(View.GONE);
        }
        if (intent.getStringExtra("vin") != null) {
            vin = intent.getStringExtra("vin");
            etAddCarVIN.setText(vin);
            // The lookup is called directly here and does not depend on the text watcher that
            // setListener adds to the VIN field.
            if (vin.length() == 17) {
                setMoreCarModelData();
            }
        }
        // A missing type becomes -1 and is passed on unchanged to the result screen.
        type = intent.getIntExtra("type", -1);
        if (intent.getStringExtra("carNumber") != null) {
            carNumber = intent.getStringExtra("carNumber");
            etAddCarNumber.setText(carNumber);
        }
        // Applied last, so the scan result replaces the plate from "carNumber" and the VIN from
        // "vin". Setting the VIN here does not call setMoreCarModelData itself.
        if (intent.getSerializableExtra("data") != null) {
            resultBean = (CardScanResultBean) intent.getSerializableExtra("data");
            etAddCarNumber.setText(resultBean.getCarNumber());
            etAddCarVIN.setText(resultBean.getVin());
            etAddCarName.setText(resultBean.getName());
            etAddCarPermitName.setText(resultBean.getName());
            etAddCarEngineNumber.setText(resultBean.getEngineNumber());
            etAddCarEngineNumber.setText(resultBean.getEngineNumber());
            tvAddCarModel.setText(resultBean.getCarBrandModel());
            tvAddCarRegisterDate.setText(resultBean.getRegisterDate());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on every return to the screen, so this check keeps the object from being
        // registered twice; onDestroy unregisters it. onGetMessage receives car-model events only
        // while registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册在指定的类中使用
            Log.e("onResume: ", "EventBus注册");
        }
    }

    @Override
    protected void initData() {
        // Without operate permission B007 the credit field cannot be edited. The existing-customer
        // prefill disables it as well.
        if (!CheckPermission.getOperatePermission("B007")) {
            etAddCarCredit.setEnabled(false);
        }
        // Cards of an existing customer are listed one per row with a gap of one dip.
        recyclerCard.setLayoutManager(new LinearLayoutManager(context));
        recyclerCard.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px2(context, 1f)));
        recyclerCard.setAdapter(addCardAdapter);
        // Both money fields get MoneyValueFilter as their only input filter.
        etAddCarCredit.setFilters(new InputFilter[]{new MoneyValueFilter()});
        etAddCarGuidingPrice.setFilters(new InputFilter[]{new MoneyValueFilter()});
        // All three optional sections start collapsed; the toggles in setListener open them.
        isHide();
        // The stored default level fills both the rank ID and its label, so a new customer passes
        // the rank check unless no level is stored.
        mRankId = ShareUtils.getCustomerLevelId();
        tvAddCarCustomerRank.setText(ShareUtils.getCustomerLevelName());
        setCarColorData();
        getCardSystem();
        defaultData();
        initImageView();
        initCertificate();

    }

    /**
     * Fills the ID-type choices and presets the region from the stored shop info. areaNames holds
     * the names and areaIds the matching IDs, both space-separated in province, city, area order.
     * loadArea splits them in that same order.
     */
    private void initCertificate() {
        // These labels are the ID-type wheel entries in display order, and the picked label is
        // sent as idType.
        String[] strings = new String[]{"身份证", "军官证", "警官证", "士兵证", "护照", "台胞证", "回乡证"};
        for (int i = 0; i < strings.length; i++) {
            certificateList.add(strings[i]);
        }

        String shopinfo = ShareUtils.getShopInfo();
        // Without stored shop info the region fields keep their empty starting values, areaNames
        // and areaIds stay null, and the region text stays as laid out.
        if (!StringUtils.isEmpty(shopinfo)) {
            LoginBean.ShopInfo shopInfo = GsonTools.changeGsonToBean(shopinfo, LoginBean.ShopInfo.class);
            mProvince = shopInfo.getProvince();
            provinceName = shopInfo.getProvince_name();
            mCity = shopInfo.getCity();
            cityName = shopInfo.getCity_name();
            mArea = shopInfo.getArea();
            areaName = shopInfo.getAreaName();
            // Example: province, city and area names P, C and A give "P C A" with no trailing
            // space, the finished form that loadArea also produces.
            areaNames = provinceName + " " + cityName + " " + areaName;
            areaIds = mProvince + " " + mCity + " " + mArea;
            areaTxt.setText(areaNames);


        }

    }


    private void initImageView() {
        list.add("拍照");
        list.add("从相册选择");

        // The customer and car grids are backed by customerfiles and carfiles respectively.
        customerimageAdapter = new PartsMallGridViewImageMax6Adapter(MaintenanceAddCarActivity.this, customerfiles, 10);
        customerimgsView.setAdapter(customerimageAdapter);
        carimageAdapter = new PartsMallGridViewImageMax6Adapter(MaintenanceAddCarActivity.this, carfiles, 10);
        carimgsView.setAdapter(carimageAdapter);
    }


    private void defaultData() {
        // With a stored shop name, the store text and storeId preset to the logged-in shop.
        // Otherwise storeId stays empty until a shop is picked through storeList.
        String shopName = ShareUtils.getShopName();
        if (!StringUtils.isEmpty(shopName)) {
            addCustomerStoreTxt.setText(shopName);
            storeId = ShareUtils.getShopId();
        }
        String roleName = ShareUtils.getRoleName();
        // A user whose role name contains "服务顾问" becomes the default adviser, with the stored user
        // name shown and the user ID kept.
        if (!StringUtils.isEmpty(roleName)&&roleName.contains("服务顾问")) {
            tvAddCarAdviser.setText(ShareUtils.getUserName());
            mAdviserId = ShareUtils.getUserId();
        }


    }


    private void isHide() {
        // Collapses the customer, car and insurance sections. An arrow at 180 degrees marks
        // collapsed and 0 expanded; the toggles decide from the layout visibility, not from the
        // arrow.
        layoutAddCarCustomerShow.setVisibility(View.GONE);
        imgAddCarCustomerShiftShow.setRotation(180);
        tvAddCarCustomerShiftShow.setText("展开更多");
        layoutAddCarShow.setVisibility(View.GONE);
        imgAddCarShiftShow.setRotation(180);
        tvAddCarShiftShow.setText("展开更多");
        layoutAddCarInsuranceInspection.setVisibility(View.GONE);
        imgAddCarInsuranceInspectionShow.setRotation(180);
    }

    /**
     * 获取卡系统
     */
    public void getCardSystem() {
        BaseObserver<CardNameListBean> cardSystemObserver = new BaseObserver<CardNameListBean>(context, true) {
            @Override
            public void onSuccess(CardNameListBean cardNameListBean) {
                // An absent or empty card-system list turns the card switch off and hides the card
                // form. With at least one card system the form stays as laid out.
                if (cardNameListBean.getItems() == null || cardNameListBean.getItems().size() < 1) {
                    shView.setChecked(false);
                    layoutCardInfo.setVisibility(View.GONE);
                }
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .getCardSystem()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardSystemObserver);
    }


    private void setCustomerExistData() {
        // The typed phone number is sent under the key "name".
        map = new HashMap<>();
        map.put("name", etAddCarPhone.getText().toString());

        // The same request is used twice. With isShowCustomerInfo false it only asks, through
        // setCustomerExistDialog, whether to bring in a non-null match; after "是" the flag is true
        // and the second response fills the form.
        mOperateCustomerExistObserver = new BaseObserver<OperateCustomerExistBean>(this, true) {
            @Override
            public void onSuccess(OperateCustomerExistBean bean) {
                customerExistBean = bean;
                if (!isShowCustomerInfo) {
                    if (bean != null) {
                        setCustomerExistDialog();
                    }
                } else {
                    // Referral, ID and region fields are copied first, and the region is rebuilt
                    // into areaNames and areaIds in the same space-separated order that loadArea
                    // splits.
                    staffTxt.setText(bean.getProUserName());
                    proUserID = bean.getProUserID();
                    customerTxt.setText(bean.getProCustomerName());
                    proCustomerID = bean.getProCustomerID();
                    certificateTxt.setText(bean.getiDType());
                    certificateEdt.setText(bean.getiDCode());
                    mProvince = bean.getProvince();
                    provinceName = bean.getProvinceName();
                    mCity = bean.getCity();
                    cityName = bean.getCityName();
                    mArea = bean.getArea();
                    areaName = bean.getAreaName();
                    areaNames = provinceName + " " + cityName + " " + areaName;
                    areaIds = mProvince + " " + mCity + " " + mArea;
                    areaTxt.setText(areaNames);
                    addressEdt.setText(bean.getAddress());
                    // These two edits become unfocusable so the stored ID number and address
                    // cannot be typed over. dispatchTouchEvent does the same to the phone field
                    // while prefill is on.
                    certificateEdt.setFocusable(false);
                    addressEdt.setFocusable(false);

                    // mCustomerId is sent as customerID at submit, so the car is attached to this
                    // existing customer.
                    mCustomerId = bean.getId();
                    etAddCarPhone.setText(bean.getMobilePhone());
                    etAddCarPhone.setEnabled(false);
                    etAddCarName.setText(bean.getCustomerName());
                    mAdviserId = bean.getManagerID();
                    tvAddCarAdviser.setText(bean.getUserName());
                    // Credit amount and its end date belong to the existing record, so both are
                    // shown and locked.
                    etAddCarCredit.setText(bean.getCreditMoney());
                    etAddCarCredit.setEnabled(false);
                    tvAddCarEndDate.setText(bean.getStayInTime1());
                    tvAddCarEndDate.setEnabled(false);

                    mRankId = bean.getLevelId();
                    tvAddCarCustomerRank.setText(bean.getLevelName());
                    mSourceId = bean.getTagsId();
                    tvAddCarCustomerSource.setText(bean.getTagsName());
                    mUnitId = bean.getCustomerUnitID();
                    tvAddCarCompanyName.setText(bean.getUnitName());
                    // Checking a radio button fires the customer-type listener, which also shows
                    // or hides the company row. 2 selects company and any other value selects
                    // personal.
                    mCustomerType = bean.getCusromerType();
                    if (mCustomerType == 2) {
                        rgAddCarCustomerType.check(R.id.rb_add_car_company);
                    } else {
                        rgAddCarCustomerType.check(R.id.rb_add_car_personal);
                    }
                    tvAddCarBirthday.setText(bean.getBirthday1());
                    etAddCarCustomerRemark.setText(bean.getComment());
                    // Loading the customer's cards swaps the add-card form for the card list,
                    // which keeps setAddCarData from sending new-card fields.
                    queryCardListByCustomerId(mCustomerId);
                }
            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .queryOperateCustomerExist(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCustomerExistObserver);
    }

    /**
     * 根据客户ID查询卡列表
     *
     * @param cusId
     */
    private void queryCardListByCustomerId(String cusId) {
        // Any successful response, even an empty list, hides the add-card form and shows the card
        // list instead.
        map = new HashMap<>();
        map.put("cusId", cusId);
        BaseObserver<ArrayList<CardInfoObject>> observer = new BaseObserver<ArrayList<CardInfoObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<CardInfoObject> cardInfoObjects) {
                layoutAddCard.setVisibility(View.GONE);
                layoutCard.setVisibility(View.VISIBLE);
                addCardAdapter.setNewData(cardInfoObjects);
            }
        };
        RetrofitUtil.getInstance()
                .getApiService()
                .queryCardListByCustomerId(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setMoreCarModelData() {
        map = new HashMap<>();
        // The lookup sends the VIN together with a fixed type value of 3.
        map.put("vin", vin);
        map.put("type", 3);
        mVINMoreCarModelObserver = new BaseObserver<List<OperateVINMoreCarModelChangeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateVINMoreCarModelChangeBean> bean) {
                // More than one candidate opens a chooser, exactly one is applied at once, and an
                // empty list changes nothing.
                if (bean.size() > 1) {
                    MyMoreCarModelPopup popup = new MyMoreCarModelPopup(MaintenanceAddCarActivity.this, null, bean);
                    popup.setClickListener(new MyMoreCarModelPopup.PopupCallBack() {
                        @Override
                        public void data(OperateVINMoreCarModelChangeBean bean) {
                            // The chosen candidate fills the visible spec fields and the hidden
                            // model descriptors that setAddCarData sends.
                            tvAddCarModel.setText(bean.getValue());
                            etAddCarGuidingPrice.setText(bean.getCarModelInfo().getGuidePrice());
                            etAddCarModelYear.setText(bean.getCarModelInfo().getModelYear());
                            etAddCarDisplacement.setText(bean.getCarModelInfo().getDisplacement());
                            transmissionType = bean.getCarModelInfo().getTransmissionType();
                            if (transmissionType.equals("自动")) {
                                rbAddCarAutomatic.setChecked(true);
                                rbAddCarManual.setChecked(false);
                            } else {
                                rbAddCarAutomatic.setChecked(false);
                                rbAddCarManual.setChecked(true);
                            }
                            etAddCarCylinders.setText(bean.getCarModelInfo().getCylinderNum());
                            tvAddCarDriveType.setText(bean.getCarModelInfo().getDrivingForm());
                            etAddCarChassis.setText(bean.getCarModelInfo().getChassisNum());
                            etAddCarEngineModel.setText(bean.getCarModelInfo().getEngineModel());
                            nLevelID = bean.getCarModelInfo().getNLevelID();
                            manufactor = bean.getCarModelInfo().getManufactor();
                            model = bean.getCarModelInfo().getCarModel();
                            brand = bean.getCarModelInfo().getBrand();
                            series = bean.getCarModelInfo().getCarSeries();
                            saleName = bean.getCarModelInfo().getSalesName();
                            productionYear = bean.getCarModelInfo().getProductionYear();
                            discontinuationYear = bean.getCarModelInfo().getDiscontinuationYear();
                            brandLogo = bean.getCarModelInfo().getLogo();
                            nLevelID = bean.getCarModelInfo().getNLevelID();
                            mGuidingPrice = bean.getCarModelInfo().getGuidePrice();
                            // Runs after mGuidingPrice is set, because the dialog matches that
                            // price against the car-type ranges.
                            showCarTypeDialog();
                        }
                    });
                    popup.showPopupWindow();
                } else if (bean.size() > 0) {
                    // The single candidate is applied without asking, setting the same fields as
                    // the chooser callback above.
                    tvAddCarModel.setText(bean.get(0).getValue());
                    etAddCarGuidingPrice.setText(bean.get(0).getCarModelInfo().getGuidePrice());
                    etAddCarModelYear.setText(bean.get(0).getCarModelInfo().getModelYear());
                    etAddCarDisplacement.setText(bean.get(0).getCarModelInfo().getDisplacement());
                    transmissionType = bean.get(0).getCarModelInfo().getTransmissionType();
                    if (transmissionType.equals("自动")) {
                        rbAddCarAutomatic.setChecked(true);
                        rbAddCarManual.setChecked(false);
                    } else {
                        rbAddCarAutomatic.setChecked(false);
                        rbAddCarManual.setChecked(true);
                    }
                    etAddCarCylinders.setText(bean.get(0).getCarModelInfo().getCylinderNum());
                    tvAddCarDriveType.setText(bean.get(0).getCarModelInfo().getDrivingForm());
                    etAddCarChassis.setText(bean.get(0).getCarModelInfo().getChassisNum());
                    etAddCarEngineModel.setText(bean.get(0).getCarModelInfo().getEngineModel());
                    nLevelID = bean.get(0).getCarModelInfo().getNLevelID();
                    manufactor = bean.get(0).getCarModelInfo().getManufactor();
                    model = bean.get(0).getCarModelInfo().getCarModel();
                    brand = bean.get(0).getCarModelInfo().getBrand();
                    series = bean.get(0).getCarModelInfo().getCarSeries();
                    saleName = bean.get(0).getCarModelInfo().getSalesName();
                    productionYear = bean.get(0).getCarModelInfo().getProductionYear();
                    discontinuationYear = bean.get(0).getCarModelInfo().getDiscontinuationYear();
                    brandLogo = bean.get(0).getCarModelInfo().getLogo();
                    nLevelID = bean.get(0).getCarModelInfo().getNLevelID();
                    mGuidingPrice = bean.get(0).getCarModelInfo().getGuidePrice();
                    // Same order as the chooser path: price first, then the car-type suggestion.
                    showCarTypeDialog();
                }
            }
        };

        RetrofitUtil.getInstance().getApiService()
                .queryOperateVINMoreCarModelChange(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mVINMoreCarModelObserver);
    }

    private void showCarTypeDialog() {
        // Only a plain decimal with an optional leading minus passes. "158000" and "158000.5"
        // pass; "", "1,580" and "15.8万" do not, and then no type is suggested.
        if (!mGuidingPrice.matches("-?\\d+(\\.\\d+)?")) {
            return;
        }
        // Each type's ceiling and limit must also parse as numbers. A type matches when limit ≤
        // price ≤ ceiling, both ends inclusive.
        double guidingPrice = Double.parseDouble(mGuidingPrice);
        List<OperateCarTypeBean> carTypeBeans = new ArrayList<>();
        for (OperateCarTypeBean carTypeBean : mCarTypeList) {
            double high = Double.parseDouble(carTypeBean.getPriceCeiling());
            double low = Double.parseDouble(carTypeBean.getPriceLimit());
            // Example: price 100000 against types [0, 100000] and [100000, 300000] matches both,
            // so the dialog offers two choices.
            if (guidingPrice >= low && guidingPrice <= high) {
                carTypeBeans.add(carTypeBean);
            }
        }
        // No matching range leaves the current car type unchanged.
        if (carTypeBeans.size() == 0) {
            return;
        }
        // A single match that is already the selected type needs no question. A single different
        // match still opens the dialog.
        if (carTypeBeans.size() == 1 && carTypeBeans.get(0).getId().equals(mCarTypeId)) {
            return;
        }
        new AddCarTypeDialog(this, mGuidingPrice, carTypeBeans, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String s) {
                // The returned position indexes the filtered carTypeBeans, not mCarTypeList.
                int position = (int) object;
                OperateCarTypeBean carTypeBean = carTypeBeans.get(position);
                tvAddCarType.setText(carTypeBean.getName());
                mCarTypeId = carTypeBean.getId();

            }
        });


    }

    private void setCarAdviserData() {
        // The dialog returns an IndexAbleLayoutUserBean whose name and ID replace the current
        // adviser.
        new ReceptionUserListDialog(this, this, true, "服务顾问", new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String s) {
                IndexAbleLayoutUserBean adviser = (IndexAbleLayoutUserBean) object;
                tvAddCarAdviser.setText(adviser.getName());
                mAdviserId = adviser.getId();
            }
        });

    }

    /**
     * 查询招揽人员
     */
    private void querySaleUsers() {
        BaseObserver<List<OperateCustomerSaleUsersObject>> observer = new BaseObserver<List<OperateCustomerSaleUsersObject>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSaleUsersObject> operateCustomerSaleUsersObjects) {
                // An absent or empty response only shows a toast and opens no wheel.
                if (operateCustomerSaleUsersObjects == null || operateCustomerSaleUsersObjects.size() == 0) {
                    Toast.makeText(MaintenanceAddCarActivity.this, "暂无推广员工", Toast.LENGTH_SHORT).show();
                    return;
                }

                List<String> wheelText = new ArrayList<>();
                List<String> values = new ArrayList<>();

                // Staff come grouped. The inner lists are flattened in order and entries with an
                // empty ID are skipped, so wheelText and values stay the same length and a wheel
                // index maps straight into values.
                for (OperateCustomerSaleUsersObject operateCustomerSaleUsersObject : operateCustomerSaleUsersObjects) {
                    for (OperateCustomerSaleUsersObject carUsersObject : operateCustomerSaleUsersObject.getList()) {
                        // Example: groups [A with ID 1, B without ID] and [C with ID 3] give wheel
                        // entries A, C and values 1, 3; picking position 1 sets proUserID to 3.
                        if (!StringUtils.isEmpty(carUsersObject.getId())) {
                            wheelText.add(carUsersObject.getName());
                            values.add(carUsersObject.getId());
                        }
                    }

                }

                BottomWheelView bottomWheelView = new BottomWheelView(MaintenanceAddCarActivity.this.context, "推广员工", staffTxt, wheelText);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int index) {
                        // Only the ID is stored here; the name goes to the staff text view passed
                        // to BottomWheelView.
                        proUserID = values.get(index);
                    }
                });


            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .querySaleUsers(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setCustomerRankData() {
        // The rank list is fetched again on each click, and mRankIndex reopens the wheel at the
        // last pick.
        mOperateRankObserver = new BaseObserver<List<OperateCustomerRankBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerRankBean> bean) {
                mRankList = bean;
                mStrRankList.clear();
                if (mRankList.size() > 0) {
                    for (int i = 0; i < mRankList.size(); i++) {
                        mStrRankList.add(mRankList.get(i).getLevelName());
                    }
                }
                if (mStrRankList.size() == 0) {
                    Toast.makeText(MaintenanceAddCarActivity.this, "暂无客户等级", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(MaintenanceAddCarActivity.this, tvAddCarCustomerRank, null, mStrRankList, mRankIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        tvAddCarCustomerRank.setText(text);
                        // The position indexes mRankList because mStrRankList was built from it in
                        // the same order just before.
                        mRankId = mRankList.get(position).getId();
                        mRankIndex = position;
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

    private void setCustomerSourceData() {
        // Customer sources are fetched on each click. mSourceIndex reopens the wheel at the last
        // pick, and the ID is sent as customerTagID.
        mOperateSourceObserver = new BaseObserver<List<OperateCustomerSourceBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerSourceBean> bean) {
                mSourceList = bean;
                mStrSourceList.clear();
                if (mSourceList.size() > 0) {
                    for (int i = 0; i < mSourceList.size(); i++) {
                        mStrSourceList.add(mSourceList.get(i).getName());
                    }
                }
                if (mStrSourceList.size() == 0) {
                    Toast.makeText(MaintenanceAddCarActivity.this, "暂无客户来源", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(MaintenanceAddCarActivity.this, tvAddCarCustomerSource, null, mStrSourceList, mSourceIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        tvAddCarCustomerSource.setText(text);
                        // Position maps into mSourceList because the names were built from it in
                        // order.
                        mSourceId = mSourceList.get(position).getId();
                        mSourceIndex = position;
                        Log.e("ok: ", mSourceId);
                    }
                });
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCustomerSource()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateSourceObserver);
    }

    private void setCustomerUnitData() {
        // Customer units are fetched on each click. The picked ID is sent only while the customer
        // type is company.
        mOperateUnitObserver = new BaseObserver<List<OperateCustomerUnitBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCustomerUnitBean> bean) {
                mUnitList = bean;
                mStrUnitList.clear();
                if (mUnitList.size() > 0) {
                    for (int i = 0; i < mUnitList.size(); i++) {
                        mStrUnitList.add(mUnitList.get(i).getName());
                    }
                }
                if (mStrUnitList.size() == 0) {
                    Toast.makeText(MaintenanceAddCarActivity.this, "暂无客户单位", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(MaintenanceAddCarActivity.this, tvAddCarCompanyName, null, mStrUnitList, mUnitIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        tvAddCarCompanyName.setText(text);
                        // Position maps into mUnitList because mStrUnitList was built from it in
                        // order.
                        mUnitId = mUnitList.get(position).getId();
                        mUnitIndex = position;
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

    private void setCarTypeData() {
        // Only the default type is applied. The loop does not stop at the first match, so with
        // several types flagged default the last one wins.
        mOperateCarTypeObserver = new BaseObserver<List<OperateCarTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateCarTypeBean> bean) {
                mCarTypeList = bean;
                if (mCarTypeList.size() > 0) {
                    for (int i = 0; i < mCarTypeList.size(); i++) {
                        if (mCarTypeList.get(i).isIsDefault()) {
                            tvAddCarType.setText(mCarTypeList.get(i).getName());
                            mCarTypeId = mCarTypeList.get(i).getId();
                            mCarTypeIndex = i;
                        }
                    }
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarType()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarTypeObserver);
    }

    private void setAddCarData() {
        // Customer checks apply only when adding a new customer. With a customer extra only the
        // plate and car type are required.
        if (mCustomerInfoBean == null) {
            if (StringUtils.isEmpty(etAddCarPhone.getText().toString())) {
                showTextDialog("请输入手机号");
                return;
            }
            // Only the length is checked, so any input of 11 or more characters passes.
            if (etAddCarPhone.getText().toString().length() < 11) {
                showTextDialog("请输入正确的手机号");
                return;
            }
            if (StringUtils.isEmpty(etAddCarName.getText().toString())) {
                showTextDialog("请输入姓名");
                return;
            }


            // Fails only when no default level is stored and none was picked.
            if (StringUtils.isEmpty(mRankId)) {
                showTextDialog("请选择客户等级");
                return;
            }

        }
        if (StringUtils.isEmpty(etAddCarNumber.getText().toString())) {
            showTextDialog("请输入车牌号");
            return;
        }

        // Usually already filled from the default car type once setCarTypeData's response arrives.
        if (StringUtils.isEmpty(mCarTypeId)) {
            showTextDialog("请选择车辆类型");
            return;
        }

        // From here the map is built. An early return in the card block below discards it without
        // sending anything.
        map = new HashMap<>();
        map.put("manufactor", StringUtils.getNullOrString(manufactor));
        map.put("brand", StringUtils.getNullOrString(brand));
        map.put("series", StringUtils.getNullOrString(series));
        map.put("saleName", StringUtils.getNullOrString(saleName));
        map.put("productionYear", StringUtils.getNullOrString(productionYear));
        map.put("discontinuationYear", StringUtils.getNullOrString(discontinuationYear));
        map.put("model", StringUtils.getNullOrString(model));
        map.put("brandLogo", StringUtils.getNullOrString(brandLogo));
        // A new customer's details travel with the car; an existing customer is referenced by ID
        // only.
        if (mCustomerInfoBean == null) {
            map.put("mobilePhone", etAddCarPhone.getText().toString());
            map.put("customerName", etAddCarName.getText().toString());
            map.put("levelID", StringUtils.getNullOrString(mRankId));
            map.put("customerTagID", StringUtils.getNullOrString(mSourceId));
            map.put("cusromerType", mCustomerType);
            map.put("birthday", tvAddCarBirthday.getText().toString());
            map.put("comment", etAddCarCustomerRemark.getText().toString());
        } else {
            map.put("customerId", mCustomerInfoBean.getId());
        }

        // The plate is trimmed and upper-cased, then sent under two keys with the same value.
        // Example: " ab123 " becomes "AB123".
        map.put("plateNumber", etAddCarNumber.getText().toString().trim().toUpperCase());
        map.put("plateNumberInput", etAddCarNumber.getText().toString().trim().toUpperCase());
        map.put("vIN", etAddCarVIN.getText().toString());
        map.put("carModel", tvAddCarModel.getText().toString());
        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
        map.put("color", tvAddCarColor.getText().toString());
        map.put("milage", etAddCarNewMileage.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(nLevelID));
        map.put("guidePrice", etAddCarGuidingPrice.getText().toString());
        map.put("engineCode", etAddCarEngineNumber.getText().toString());
        map.put("engineType", etAddCarEngineModel.getText().toString());
        map.put("nextCareMilage", etAddCarNextMileage.getText().toString());
        map.put("nextCareDate", tvAddCarNextMaintainDate.getText().toString());
        map.put("comment1", etAddCarRemark.getText().toString());
        // Unit only applies to company customers; personal customers send an empty customerUnitID.
        if (mCustomerType == 2) {
            map.put("customerUnitID", StringUtils.getNullOrString(mUnitId));
        } else {
            map.put("customerUnitID", "");
        }
        map.put("nextAuditDate", tvAddCarTrialDate.getText().toString());
        map.put("songCarRen", etAddCarRepairName.getText().toString());
        map.put("songCarRenPhone", etAddCarRepairPhone.getText().toString());
        map.put("compulsoryInsuranceCode", etAddCarCompulsoryInsuranceNumber.getText().toString());
        map.put("compulsoryInsuranceDate", tvAddCarCompulsoryInsuranceDate.getText().toString());
        map.put("commercialInsuranceCode", etAddCarCommercialInsuranceNumber.getText().toString());
        map.put("commercialInsuranceDate", tvAddCarCommercialInsuranceDate.getText().toString());
        map.put("insuranceCompany", StringUtils.getNullOrString(insurerId));
        map.put("managerID", StringUtils.getNullOrString(mAdviserId));
        map.put("shopName", storeId);
        map.put("insuranceExpireDate", tvAddCarNextInsuranceDate.getText().toString());
        map.put("buyDate", tvAddCarRegisterDate.getText().toString());
        // Added only after a prefill; otherwise the key is left out of the map.
        if (!StringUtils.isEmpty(mCustomerId)) {
            map.put("customerID", StringUtils.getNullOrString(mCustomerId));
        }
        map.put("transmissionType", transmissionType);
        map.put("drivingLicense", etAddCarPermitName.getText().toString());
        map.put("displacement", etAddCarDisplacement.getText().toString());
        map.put("cylinderNum", etAddCarCylinders.getText().toString());
        map.put("drivingForm", tvAddCarDriveType.getText().toString());
        map.put("chassisNum", etAddCarChassis.getText().toString());
        map.put("annualmoney", etAddCarModelYear.getText().toString());
        map.put("stayInTime", tvAddCarEndDate.getText().toString());
        // Requests from this screen carry source 0.
        map.put("source", 0);

        // The upload results in each list are joined into one value by CommonUtils.listToString.
        map.put("imgs", CommonUtils.listToString(customerfiles));//用户证件照
        map.put("carImgs", CommonUtils.listToString(carfiles));//车辆图
        map.put("idType", certificateTxt.getText().toString());
        map.put("idCode", certificateEdt.getText().toString());
        map.put("address", addressEdt.getText().toString());
        // IDs and names of the region are sent side by side from the same fields that loadArea or
        // the prefill set.
        map.put("province", mProvince);
        map.put("city", mCity);//行政区域
        map.put("area", mArea);
        map.put("provinceName", provinceName);//行政区域
        map.put("cityName", cityName);
        map.put("areaName", areaName);//行政区域
        map.put("proCustomerID", StringUtils.getNullOrString(proCustomerID));
        map.put("proUserID", StringUtils.getNullOrString(proUserID));

        //添加会员卡
        if (layoutAddCard.getVisibility() == View.VISIBLE) {
            // Card fields go in only while the add-card form is visible, which a prefilled
            // customer's card list prevents, and only with the switch on.
            if (shView.isChecked()) {
                if (StringUtils.isEmpty(txtCardName.getText().toString())) {
                    showTextDialog("请选择卡名称");
                    return;
                }
                if (chTime.isChecked()) {
                    map.put("expireTime", "");
                    map.put("forever", "1");
                    map.put("validDate", "");
                } else {
                    // The picked date gets an end-of-day time: "yyyy-MM-dd" becomes "yyyy-MM-dd
                    // 23:59:59".
                    map.put("expireTime", txtCardTime.getText().toString() + " 23:59:59");//有效期
                }
                map.put("cardIndex", 0);//车辆index
                map.put("carState", "0");
                // Card system ID and valid months come from itemBean, the selection made in
                // SelectCardDialog.
                map.put("cardSystemId", itemBean.getId());
                map.put("validMonth", itemBean.getValidMonth());
                map.put("cardName", txtCardName.getText().toString());
                map.put("cardComment", etComment.getText().toString());//备注
            }
        }

        // A new customer goes to queryOperateAddCar and then on to the result screen; an existing
        // customer goes to queryOperateCustomerAddCar and the screen just closes.
        if (mCustomerInfoBean == null) {


            mOperateAddCarObserver = new BaseObserver<List<OperateAddCarBean>>(this, true) {
                @Override
                public void onSuccess(List<OperateAddCarBean> bean) {
                    // The plate of the first returned car is used to load the full record for the
                    // result screen.
                    setOldCustomerData(bean.get(0).getPlateNumber());
                }
            };
            RetrofitUtil.getInstance().getApiService()
                    .queryOperateAddCar(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mOperateAddCarObserver);
        } else {
            BaseObserver<Object> mOperateCustomerAddCarObserver = new BaseObserver<Object>(this, true) {
                @Override
                public void onSuccess(Object bean) {
                    finish();
                }
            };
            RetrofitUtil.getInstance().getApiService()
                    .queryOperateCustomerAddCar(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mOperateCustomerAddCarObserver);
        }

    }

    private void setOldCustomerData(String plateNumber) {
        map = new HashMap<>();
        // The plate is the only lookup key.
        map.put("plateNumber", plateNumber);
        BaseObserver<OperateOldCustomerBean> mOperateOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean bean) {
                // A null ID leaves the user on this screen with nothing opened.
                if (bean.getID() != null) {
                    OperateRepairOrderCarListBean carListBean = new OperateRepairOrderCarListBean();

                    /*查验是否为当前账号的门店*/
                    if (!CommonUtils.customerRoleType(MaintenanceAddCarActivity.this, bean.getShopID(), "当前账号无权限使用当前选中车辆，请联系管理员")) {
                        // A false result from the shop check stops here and keeps this screen
                        // open.
                        return;
                    }

                    // The response is copied field by field into the bean that the result screen
                    // reads.
                    carListBean.setBrandLogo(bean.getBrandLogo());
                    carListBean.setCardCode(bean.getCardCode());
                    carListBean.setCarID(bean.getCarId());
                    carListBean.setNLevelID(bean.getNLevelID());
                    carListBean.setCardID(bean.getCardID());
                    carListBean.setCarModel(bean.getCarModel());
                    carListBean.setCarTypeID(bean.getCarTypeID());
                    carListBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    carListBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    carListBean.setCustomerID(bean.getID());
                    carListBean.setCustomerName(bean.getCustomerName());
                    carListBean.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    carListBean.setInsuranceCompanyName(bean.getInsuranceCompany());
                    carListBean.setVIN(bean.getVIN());
                    carListBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    carListBean.setNextCareDate(bean.getNextCareDate());
                    carListBean.setLevelID(bean.getLevelID());
                    carListBean.setLevelName(bean.getLevelName());
                    carListBean.setMobilePhone(bean.getMobilePhone());
                    carListBean.setPlateNumber(bean.getPlateNumber());
                    carListBean.setName(bean.getUserName());
                    carListBean.setLastTime(bean.getLastTime());
                    carListBean.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    carListBean.setNextCareMilage(bean.getNextCareMilage());
                    carListBean.setNextAuditDate(bean.getNextAuditDate());
                    carListBean.setMilage(bean.getMilage());
                    carListBean.setManagerID(bean.getManagerID());
                    carListBean.setSongCarRen(bean.getSongCarRen());
                    carListBean.setSongCarRenPhone(bean.getSongCarRenPhone());
                    carListBean.setShopID(bean.getShopID());

                    carListBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
                    carListBean.setWxOpenID(bean.getWxOpenID());
                    carListBean.setWxNickName(bean.getWxNickName());

                    // The lookup result and the launch type go to
                    // MaintenanceScanResultOldCustomerActivity. This screen then finishes, so it
                    // is no longer on the back stack.
                    intent = new Intent(MaintenanceAddCarActivity.this, MaintenanceScanResultOldCustomerActivity.class);
                    intent.putExtra("data", carListBean);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                }
            }
        };


        RetrofitUtil.getInstance().getApiService()
                .queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateOldCustomerObserver);
    }


    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the form without sending anything.
                finish();
            }
        });
        txtVinCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty VIN only shows a toast; otherwise the text is copied through
                // CommonUtils.copyMsg.
                if (StringUtils.isEmpty(etAddCarVIN.getText().toString())) {
                    Toast.makeText(context, "请先输入VIN码", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonUtils.copyMsg(context, etAddCarVIN.getText().toString());
            }
        });
        txtPhoneCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the VIN copy, for the phone number.
                if (StringUtils.isEmpty(etAddCarPhone.getText().toString())) {
                    Toast.makeText(context, "请先输入手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonUtils.copyMsg(context, etAddCarPhone.getText().toString());
            }
        });

        layoutAddCarCustomerShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtils reports as a double click are ignored here and on
                // most controls below.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Visibility decides the direction; the arrow and label follow it.
                if (layoutAddCarCustomerShow.getVisibility() == View.VISIBLE) {
                    layoutAddCarCustomerShow.setVisibility(View.GONE);
                    imgAddCarCustomerShiftShow.setRotation(180);
                    tvAddCarCustomerShiftShow.setText("展开更多");
                } else {
                    layoutAddCarCustomerShow.setVisibility(View.VISIBLE);
                    imgAddCarCustomerShiftShow.setRotation(0);
                    tvAddCarCustomerShiftShow.setText("收起");
                }
            }
        });

        layoutAddCarShiftShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (layoutAddCarShow.getVisibility() == View.VISIBLE) {
                    layoutAddCarShow.setVisibility(View.GONE);
                    imgAddCarShiftShow.setRotation(180);
                    tvAddCarShiftShow.setText("展开更多");
                } else {
                    layoutAddCarShow.setVisibility(View.VISIBLE);
                    imgAddCarShiftShow.setRotation(0);
                    tvAddCarShiftShow.setText("收起");
                }
            }
        });

        layoutAddCarInsuranceInspectionShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The insurance section has no label to swap, only the arrow.
                if (layoutAddCarInsuranceInspection.getVisibility() == View.VISIBLE) {
                    layoutAddCarInsuranceInspection.setVisibility(View.GONE);
                    imgAddCarInsuranceInspectionShow.setRotation(180);
                } else {
                    layoutAddCarInsuranceInspection.setVisibility(View.VISIBLE);
                    imgAddCarInsuranceInspectionShow.setRotation(0);
                }
            }
        });


        rgAddCarCustomerType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Switching to company shows the company row; personal hides it. mCustomerType
                // follows, which decides whether the unit ID is sent.
                switch (i) {
                    case R.id.rb_add_car_company:
                        layoutAddCarCompanyName.setVisibility(View.VISIBLE);
                        mCustomerType = 2;
                        break;
                    case R.id.rb_add_car_personal:
                        layoutAddCarCompanyName.setVisibility(View.GONE);
                        mCustomerType = 1;
                        break;
                    default:
                        break;
                }
            }
        });

        rgAddCarTransmissionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // After any radio change these two strings are the only values transmissionType
                // holds. The value is sent as transmissionType.
                switch (i) {
                    case R.id.rb_add_car_automatic:
                        transmissionType = "自动";
                        break;
                    case R.id.rb_add_car_manual:
                        transmissionType = "手动";
                        break;
                    default:
                        break;
                }
            }
        });

        tvAddCarAdviser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // Picking an adviser needs operate permission B005; without it only a toast is
                // shown.
                if (!CheckPermission.getOperatePermission("B005")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCarAdviserData();
            }
        });

        tvAddCarEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setTime(tvAddCarEndDate);
            }
        });
        certificateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // In prefill mode the ID type belongs to the existing record and cannot be
                // changed.
                if (isShowCustomerInfo)
                    return;
                BottomWheelView bottomWheelView = new BottomWheelView(MaintenanceAddCarActivity.this, "证件类型", certificateTxt, certificateList);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {

                    }
                });
            }
        });
        areaTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // In prefill mode the region belongs to the existing record and the picker does
                // not open.
                if (isShowCustomerInfo)
                    return;
                setAddress();
            }
        });
        staffTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In prefill mode the pick is blocked only when the existing customer already has
                // a promoting staff member.
                if (isShowCustomerInfo && !StringUtils.isEmpty(customerExistBean.getProUserID())) {
                    return;
                }
                querySaleUsers();
            }
        });
        customerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowCustomerInfo && !StringUtils.isEmpty(customerExistBean.getProCustomerID())) {
                    return;
                }
                // Request code 0 is shared with the model and insurer pickers; onActivityResult
                // tells them apart by result code, 999 for this one.
                startActivityForResult(new Intent(context, OperateSelectCustomerActivity.class), 0);
            }
        });


        tvAddCarCustomerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Changing the level needs operate permission B006.
                if (!CheckPermission.getOperatePermission("B006")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setCustomerRankData();
            }
        });

        tvAddCarCustomerSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setCustomerSourceData();
            }
        });

        tvAddCarCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setCustomerUnitData();
            }
        });

        tvAddCarBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setTime(tvAddCarBirthday);
            }
        });

        tvAddCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Result code 200 from this picker sets only the model text. The full model fields
                // are filled by onGetMessage when an EventCarInfoBean arrives.
                intent = new Intent(MaintenanceAddCarActivity.this, OperateCarBrandActivity.class);
                intent.putExtra("modelType", "operate");
                startActivityForResult(intent, 0);
            }
        });

        tvAddCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Names are rebuilt from mCarTypeList on each click, so the wheel reflects the
                // latest response.
                mStrCarTypeList.clear();
                if (mCarTypeList.size() > 0) {
                    for (int i = 0; i < mCarTypeList.size(); i++) {
                        mStrCarTypeList.add(mCarTypeList.get(i).getName());
                    }
                }
                if (mStrCarTypeList.size() == 0) {
                    Toast.makeText(context, "暂无车辆类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                BottomWheelView bottomWheelView = new BottomWheelView(MaintenanceAddCarActivity.this, tvAddCarType, null, mStrCarTypeList, mCarTypeIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        tvAddCarType.setText(text);
                        // Position maps back into mCarTypeList since the names were built from it
                        // just above.
                        mCarTypeId = mCarTypeList.get(position).getId();
                        mCarTypeIndex = position;
                        Log.e("ok: ", mCarTypeId);
                    }
                });
            }
        });

        tvAddCarColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setCarColor();
            }
        });

        tvAddCarRegisterDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setTime(tvAddCarRegisterDate);
            }
        });

        tvAddCarDriveType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Fixed list of ten drive types; the picked text is sent as drivingForm.
                mStrDriveTypeList.clear();
                mStrDriveTypeList.add("后置后驱");
                mStrDriveTypeList.add("后置四驱");
                mStrDriveTypeList.add("前轮驱动");
                mStrDriveTypeList.add("前置后驱");
                mStrDriveTypeList.add("前置前驱");
                mStrDriveTypeList.add("前置四驱");
                mStrDriveTypeList.add("四轮驱动");
                mStrDriveTypeList.add("中置后驱");
                mStrDriveTypeList.add("中置前驱");
                mStrDriveTypeList.add("中置四驱");
                BottomWheelView bottomWheelView = new BottomWheelView(MaintenanceAddCarActivity.this, tvAddCarDriveType, null, mStrDriveTypeList, mDriveTypeIndex);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        tvAddCarDriveType.setText(text);
                        mDriveTypeIndex = position;
                        Log.e("ok: ", text);
                    }
                });
            }
        });

        tvAddCarNextMaintainDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The date picker writes yyyy-MM-dd into the tapped field.
                setTime(tvAddCarNextMaintainDate);
            }
        });

        tvAddCarInsurer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                startActivityForResult(new Intent(MaintenanceAddCarActivity.this, OperateSelectInsurerActivity.class), 0);
            }
        });

        tvAddCarTrialDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setTime(tvAddCarTrialDate);
            }
        });

        tvAddCarNextInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setTime(tvAddCarNextInsuranceDate);
            }
        });

        tvAddCarCompulsoryInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setTime(tvAddCarCompulsoryInsuranceDate);
            }
        });

        tvAddCarCommercialInsuranceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setTime(tvAddCarCommercialInsuranceDate);
            }
        });

        layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Submitting runs the checks and requests in setAddCarData.
                setAddCarData();
            }
        });

        etAddCarPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with a non-blank phone number runs the existing-customer check, and
                // each such focus loss sends a new request.
                if (!hasFocus && !StringUtils.isEmpty(etAddCarPhone.getText().toString().trim())) {
                    setCustomerExistData();
                }
            }
        });
        tvAddCarScanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The scan helper is passed as the callback of the camera-permission request.
                new PermissionsMangerUtils(MaintenanceAddCarActivity.this, "camera", () -> {
                    CommonUtils.vehicle(MaintenanceAddCarActivity.this, MaintenanceAddCarActivity.this);
                });
            }
        });

        layoutAddCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Plate scan; its result returns with result code 666 and request code 0.
                new PermissionsMangerUtils(MaintenanceAddCarActivity.this, "camera", () -> {
                    CommonUtils.plateDialog(MaintenanceAddCarActivity.this, MaintenanceAddCarActivity.this);
                });
            }
        });

        layoutAddCarVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new PermissionsMangerUtils(MaintenanceAddCarActivity.this, "camera", () -> {
                    // VIN scan; its result returns with result code 666 and a request code other
                    // than 0 or 1.
                    CommonUtils.vinDialog(MaintenanceAddCarActivity.this, MaintenanceAddCarActivity.this, "operate");

                });
            }
        });

        etAddCarVIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit that leaves exactly 17 characters after trimming sends a new lookup,
                // including text set by code from scans, prefill and the VIN dialog.
                vin = editable.toString().trim();
                if (vin.length() == 17) {
                    setMoreCarModelData();
                }
            }
        });

        etAddCarNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The system keyboard is hidden and CarInputDialog edits the current plate; its
                // result replaces the field text.
                KeyboardUtils.hideSoftInput(MaintenanceAddCarActivity.this);
                CarInputDialog carInputDialog = new CarInputDialog(etAddCarNumber.getText().toString());
                carInputDialog.setAmount(new CarInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String contentString) {
                        etAddCarNumber.setText(contentString);
                    }
                });
                carInputDialog.show(getSupportFragmentManager());
            }
        });
        etAddCarVIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Any transmission value other than exactly "自动" selects manual. Checking a radio
                // button fires the group listener in setListener, which rewrites transmissionType
                // to "自动" or "手动". Whatever the server sent therefore ends up as one of those two
                // strings.
                KeyboardUtils.hideSoftInput(MaintenanceAddCarActivity.this);
                // The dialog's result is written back into the VIN field, which fires the text
                // watcher above.
                VinInputDialog vinInputDialog = new VinInputDialog(context, etAddCarVIN.getText().toString().trim());
                vinInputDialog.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String contentString) {
                        etAddCarVIN.setText(contentString);
                    }
                });
            }
        });

        // Steps added to the current mileage are 5000, 7500 and 10000. The month buttons move the
        // next maintenance date by 3 or 6 months.
        tvAdd5000.setOnClickListener(view -> setNewMileage(5000));
        tvAdd7000.setOnClickListener(view -> setNewMileage(7500));
        tvAdd10000.setOnClickListener(view -> setNewMileage(10000));
        tvAdd3Month.setOnClickListener(view -> setNewMaintainDate(3));
        tvAdd6Month.setOnClickListener(view -> setNewMaintainDate(6));


        // Each date field gets a clear icon that empties it.
        textChange(imgClearContentEndDate, tvAddCarEndDate);
        textChange(imgClearContentBirthday, tvAddCarBirthday);
        textChange(imgClearContentRegisterDate, tvAddCarRegisterDate);
        textChange(imgClearContentNextMaintainDate, tvAddCarNextMaintainDate);
        textChange(imgClearContentTrialDate, tvAddCarTrialDate);
        textChange(imgClearContentNextInsuranceDate, tvAddCarNextInsuranceDate);
        textChange(imgClearContentCompulsoryInsuranceDate, tvAddCarCompulsoryInsuranceDate);
        textChange(imgClearContentCommercialInsuranceDate, tvAddCarCommercialInsuranceDate);

        addCustomerStoreTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Shops are fetched on each tap and the picked shop's ID replaces storeId.
                storeList();

            }
        });

        /*选择卡*/
        txtCardName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SelectCardDialog returns a CardNameItemBean, which is kept for setAddCarData.
                new SelectCardDialog(context, MaintenanceAddCarActivity.this, true, "选择卡", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object t, String result) {
                        itemBean = (CardNameItemBean) t;
                        txtCardName.setText(itemBean.getName());
                        int validMonth = itemBean.getValidMonth();
                        // A positive validMonth sets the expiry to today plus that many months,
                        // formatted yyyy-MM-dd. Zero or less checks the never-expire box instead.
                        if (validMonth > 0) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, validMonth);
                            String newDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                            txtCardTime.setText(newDate);
                            chTime.setTextColor(context.getResources().getColor(R.color.color_DBDBDB));
                        } else {
                            chTime.setChecked(true);
                        }
                        // When the card system does not allow changing validity, both the
                        // never-expire box and the date are locked.
                        if (itemBean.getIsUpdateValidity() == 0) {
                            chTime.setEnabled(false);
                            txtCardTime.setEnabled(false);
                        }
                    }
                });

            }
        });

        shView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the switch off hides the card form, and setAddCarData then skips all
                // card fields.
                if (!b) {
                    layoutCardInfo.setVisibility(View.GONE);
                } else {
                    layoutCardInfo.setVisibility(View.VISIBLE);
                }
            }
        });

        layoutAddCardList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new card's returned value is added as a card labelled "不限车牌" to the list the
                // adapter shows.
                new CardCreateDialog(context, MaintenanceAddCarActivity.this, customerExistBean.getCustomerName(), customerExistBean.getId(), customerExistBean.getMobilePhone(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object t, String result) {
                        List<CardInfoObject> cardList = addCardAdapter.getData();
                        cardList.add(new CardInfoObject((String) t, "不限车牌"));
                        addCardAdapter.setNewData(cardList);
                    }
                });
            }
        });

        setImageViewListener();

    }

    /**
     * 获取省份数据
     *
     * @param parentId
     */
    private void setProvinceData(String parentId) {
        // Destroying the old observer first keeps a slow response for an earlier level from
        // overwriting the list of a later one.
        if (mAddressObserver != null) {
            mAddressObserver.destroy();
        }
        mAddressObserver = new BaseObserver<List<ShopSettingAddressBean>>(this, true) {
            @Override
            public void onSuccess(List<ShopSettingAddressBean> bean) {
                provinceItems = bean;
                shopAdapter.setNewData(provinceItems);
                // The picker finishes after the third level, or as soon as a level has no
                // children. Example: a province whose child list comes back empty closes the
                // picker with just that province.
                if (areaClickCount == 3 || shopAdapter.getData().size() == 0) {
                    loadArea();
                }

                Log.i("qwj", "area     " + areaIds + "\n" +
                        "title       " + areaNames);

            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .queryShopAddress(parentId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mAddressObserver);
    }

    /**
     * Closes the region picker and commits the picked path. areaNames and areaIds end in a space
     * from the item clicks, and that space is cut before splitting: "P C A " becomes "P C A",
     * which splits into three parts. With fewer parts only the leading fields are assigned.
     */
    public void loadArea() {
        // Reached from the third item pick and from setProvinceData when a level is empty. Without
        // an open popup nothing is committed.
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Empty areaNames means no item was clicked. The IDs then stay as setAddress cleared
            // them.
            if (!StringUtils.isEmpty(areaNames)) {

                areaNames = areaNames.substring(0, areaNames.length() - 1);
                areaTxt.setText(areaNames);
                areaIds = areaIds.substring(0, areaIds.length() - 1);
                String[] idParts = areaIds.split(" ");
                String[] nameParts = areaNames.split(" ");
                // Only as many fields are set as there are ID parts; the others keep the empty
                // values setAddress gave them.
                for (int i = 0; i < idParts.length; i++) {
                    switch (i) {
                        case 0:
                            mProvince = idParts[0];
                            provinceName = nameParts[0];
                            break;
                        case 1:
                            mCity = idParts[1];
                            cityName = nameParts[1];
                            break;
                        case 2:
                            mArea = idParts[2];
                            areaName = nameParts[2];
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    private void setAddress() {

        // The top-level request is sent before shopAdapter is created below; its response is
        // delivered on the main thread after this method returns.
        setProvinceData("0");
        // Resetting the path here means an empty areaNames in loadArea shows that nothing was
        // picked in this opening.
        areaClickCount = 0;
        areaNames = "";
        areaIds = "";
        mProvince = "";
        mCity = "";
        mArea = "";
        View view = View.inflate(MaintenanceAddCarActivity.this, R.layout.item_popup_shop_address, null);
        final TextView address = view.findViewById(R.id.tv_popup_address);
        final TextView cancel = view.findViewById(R.id.tv_popup_cancel);
        final View bg = view.findViewById(R.id.view_popup_bg);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new ShopPopupAdapter(R.layout.item_shop_address, provinceItems);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Trace: picking a province with ID 11 named P gives areaNames "P " and areaIds
                // "11 " with count 1 and loads the cities under 11; a city then makes the count 2,
                // and an area makes it 3.
                areaClickCount++;
                areaNames += shopAdapter.getItem(position).getName() + " ";
                areaIds += shopAdapter.getItem(position).getId() + " ";
                address.setText(areaNames);
                // Picks one and two load the next level; the third pick finishes at once without
                // another request.
                if (areaClickCount != 3) {
                    setProvinceData(shopAdapter.getItem(position).getId());
                } else {
                    loadArea();
                }


            }
        });


        // A focusable popup takes key and touch input while it is shown.
        popupWindow.setFocusable(true);

        popupWindow.getAnimationStyle();
        // 在底部显示
        popupWindow.showAtLocation(cancel, Gravity.BOTTOM, 0,
                0);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Cancelling dismisses without loadArea, so the region IDs cleared at the top of
                // setAddress stay empty while the region text keeps its earlier value.
                areaIds = "";
                popupWindow.dismiss();
            }
        });
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // A tap on the dimmed background behaves exactly like cancel.
                areaIds = "";
                popupWindow.dismiss();
            }
        });


    }


    private void setImageViewListener() {

        customerimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A position equal to the list size is the add tile; any other position opens that
                // image large.
                if (i == customerfiles.size()) {
                    isAddCar = false;
                    // Codes 14 and 15 tag the target grid. loadImages uses them for picker
                    // results, while camera and gallery results rely on isAddCar.
                    showPopupWindow(14, customerfiles);
                } else {

                    showBigImage(customerfiles.get(i));
                }
                KeyboardUtils.hideSoftInput(MaintenanceAddCarActivity.this);

            }
        });
        customerimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // The list is shortened first and then passed to the adapter, so grid positions
                // stay in step with the list.
                customerfiles.remove(position);
                customerimageAdapter.update(customerfiles);
            }
        });

        carimgsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same rule as the customer grid, for car photos.
                if (i == carfiles.size()) {
                    isAddCar = true;
                    showPopupWindow(15, carfiles);
                } else {

                    showBigImage(carfiles.get(i));
                }
                KeyboardUtils.hideSoftInput(MaintenanceAddCarActivity.this);

            }
        });
        carimageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                carfiles.remove(position);
                carimageAdapter.update(carfiles);
            }
        });


    }

    private void showBigImage(Object url) {
        new MyImageDialog(MaintenanceAddCarActivity.this,
                url).show();
    }

    /**
     * 弹出拍照/相册选择，记录拍照图片路径
     */
    public void showPopupWindow(int requestCode, List<Object> files) {
        // Only the camera photo path comes back here; the image itself arrives later through
        // onActivityResult.
        new BottomPicturePopup(this, context, true, new IDialogInterface() {
            @Override
            public void onConfirm(Object t, String result) {
                img_path = (String) t;
            }
        });
    }

    /**
     * 查询门店
     */
    public void storeList() {

        BaseObserver<List<StoreBean>> storeObserver = new BaseObserver<List<StoreBean>>(context, true) {
            @Override
            public void onSuccess(final List<StoreBean> result) {
                // An absent or empty shop list only shows a toast.
                if (result == null || result.size() == 0) {
                    Toast.makeText(MaintenanceAddCarActivity.this, "暂无所属门店", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> shopNames = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    shopNames.add(result.get(i).getShopName());
                }
                // The wheel always opens at position 0, and the picked position indexes result
                // directly.
                BottomWheelView bottomWheelView = new BottomWheelView(MaintenanceAddCarActivity.this, addCustomerStoreTxt, null, shopNames, 0);
                bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String text, int position) {
                        storeId = result.get(position).getShopID();
                    }
                });
            }
        };

        RetrofitUtil.getInstance()
                .getApiService()
                .storeList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storeObserver);
    }

    private void textChange(ImageView imageView, TextView textView) {
        // The icon starts visible only when the field already has text; its later visibility is
        // left to the TextViewChangeUtils watcher.
        if (!textView.getText().toString().isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        textView.addTextChangedListener(new TextViewChangeUtils(imageView));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Clearing the text also fires that watcher.
                textView.setText("");
            }
        });
    }

    private void setNewMileage(int step) {
        // Example: current mileage 12000 with step 5000 gives 17000. An empty current mileage
        // gives just the step.
        String currentMileage = CommonUtils.getNumber(etAddCarNewMileage.getText().toString());
        if (currentMileage.isEmpty()) {
            etAddCarNextMileage.setText("" + step);
        } else {
            int currentMileageValue = Integer.parseInt(currentMileage);
            etAddCarNextMileage.setText("" + (currentMileageValue + step));
        }
    }

    private void setNewMaintainDate(int month) {
        String maintainDate = tvAddCarNextMaintainDate.getText().toString();
        // With a date already shown, the months are added to it through DateUtils.setTimeString;
        // an empty field gets DateUtils.setTime instead.
        if (maintainDate.isEmpty()) {
            tvAddCarNextMaintainDate.setText(DateUtils.setTime(month));
        } else {
            tvAddCarNextMaintainDate.setText(DateUtils.setTimeString(maintainDate, month));
        }
    }

    /**
     * Only the year, month and day columns are shown, and the pick is written as yyyy-MM-dd, the
     * form that setAddCarData sends and that card expiry extends with a time.
     */
    private void setTime(TextView textView) {
        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                textView.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")//标题文字
                .setTitleColor(getResources().getColor(R.color.blue))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)//是否显示为对话框样式
                .build()
                .show();
    }


    /**
     * 软键盘的弹出，关闭状态义务
     */
    private void setSoftKeyBoardListener() {

        //软键盘的弹出，关闭监听事件
        softKeyBoardListener = new SoftKeyBoardListener(this);
        // While the soft keyboard is up the bottom submit bar is hidden, and it returns when the
        // keyboard closes.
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


    private void setCarColorData() {
        mCarColorBeanObserver = new BaseObserver<List<OperateCarColorBean>>(this, false) {
            @Override
            public void onSuccess(List<OperateCarColorBean> bean) {

                // The list is cleared before refilling, so an absent or empty response leaves no
                // colours and the popup shows no tags.
                goodsUnitList.clear();
                if (bean == null || bean.isEmpty()) {
                    return;
                }
                for (OperateCarColorBean carColorBean : bean) {
                    goodsUnitList.add(carColorBean.getColour());
                }
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryOperateCarColor()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCarColorBeanObserver);
    }

    private void setCarColor() {
        // The window is dimmed to half while the popup is open; the dismiss listener restores it.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_goods_unit, null);
        TextView tvTitle = view.findViewById(R.id.tv_popup_title);
        TagFlowLayout tagFlowLayout = view.findViewById(R.id.tagFlowLayout);
        tvTitle.setText("选择车身颜色");

        TagAdapter<String> mTagAdapter = new TagAdapter<String>(goodsUnitList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView mTextView = (TextView) MaintenanceAddCarActivity.this.getLayoutInflater().inflate(R.layout.item_popup_tag_operate_goods_unit, null);
                mTextView.setText(s);
                return mTextView;
            }
        };

        // The current colour is preselected when its text equals a listed name.
        for (int i = 0; i < goodsUnitList.size(); i++) {
            if (StringUtils.isEquals(tvAddCarColor.getText().toString(), goodsUnitList.get(i))) {
                mTagAdapter.setSelectedList(i);
            }
        }

        tagFlowLayout.setAdapter(mTagAdapter);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // A selected tag sets the colour; deselecting every tag clears it. Either way the
                // popup closes.
                if (selectPosSet.size() > 0) {
                    tvAddCarColor.setText(goodsUnitList.get(selectPosSet.iterator().next()));
                } else {
                    tvAddCarColor.setText("");
                }
                mPopupWindow.dismiss();
            }
        });

        // The popup fills the screen width and half the screen height.
        mPopupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.5));
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole window, from 0.0 to 1.0.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程执行，eventBus会帮助把子线程切换到主线程
    public void onGetMessage(EventCarInfoBean carInfoEvent) {
        // The guide price is set before showCarTypeDialog, which reads only that price and the
        // car-type list; the other fields can follow it.
        tvAddCarModel.setText(carInfoEvent.getContent());
        mGuidingPrice = carInfoEvent.getGuidePrice();
        showCarTypeDialog();
        manufactor = carInfoEvent.getManufactor();
        brand = carInfoEvent.getCarBrand();
        series = carInfoEvent.getCarSeries();
        saleName = carInfoEvent.getSaleName();
        productionYear = carInfoEvent.getProductionYear();
        discontinuationYear = carInfoEvent.getDiscontinuationYear();
        model = carInfoEvent.getCarModel();
        brandLogo = carInfoEvent.getBrandLogo();
        nLevelID = carInfoEvent.getLevelID();

        // The field shows the bare price, the same value in mGuidingPrice that showCarTypeDialog
        // parses.
        etAddCarGuidingPrice.setText(mGuidingPrice);
        etAddCarModelYear.setText(carInfoEvent.getModelYear());
        etAddCarDisplacement.setText(carInfoEvent.getDisplacement());
        transmissionType = carInfoEvent.getTransmissionType();
        // Same rule as the VIN lookup: anything but "自动" checks manual. The radio group listener
        // then resets transmissionType to "自动" or "手动".
        if (transmissionType.equals("自动")) {
            rbAddCarAutomatic.setChecked(true);
            rbAddCarManual.setChecked(false);
        } else {
            rbAddCarAutomatic.setChecked(false);
            rbAddCarManual.setChecked(true);
        }
        etAddCarCylinders.setText(carInfoEvent.getCylinderNum());
        tvAddCarDriveType.setText(carInfoEvent.getDrivingForm());
        etAddCarChassis.setText(carInfoEvent.getChassisNum());
        etAddCarEngineModel.setText(carInfoEvent.getEngineModel());
        nLevelID = carInfoEvent.getLevelID();
    }

    private void setCustomerExistDialog() {
        MyMessageDialog myMessageDialog = new MyMessageDialog(MaintenanceAddCarActivity.this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setTitleGone(true);
        myMessageDialog.setMessage("该客户是老客户，是否带入相关信息");
        myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Saying yes turns on prefill mode and reruns the existence check, whose second
                // response fills the form.
                isShowCustomerInfo = true;
                myMessageDialog.dismiss();
                setCustomerExistData();

            }
        });
        myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // Saying no leaves the form as typed; the next focus loss on the phone field asks
                // again.
                isShowCustomerInfo = false;
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1 and the result codes handled in the switch below are positive, so the
        // image block here and that switch never handle the same result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 18) {//拍完照返回图片路径
                List<Object> newList = new ArrayList<>();
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                    img_path = data.getStringExtra("result");
                }
                // Without a path in the result, the path recorded earlier by BottomPicturePopup is
                // used.
                newList.add(img_path);
                new UploadImageUtils(MaintenanceAddCarActivity.this).uploadImages(newList, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> dataList) {
                        if (!isAddCar) {
                            customerfiles.addAll(dataList);
                            customerimageAdapter.update(customerfiles);
                        } else {
                            carfiles.addAll(dataList);
                            carimageAdapter.update(carfiles);
                        }
                    }
                });


            }
            if (requestCode == 19) {//拍完相册返回图片路径
                List<Object> newList = new ArrayList<>();
                // Several picked images arrive as clip data; a single one arrives as
                // data.getData().
                if (data.getClipData() != null) {
                    int listSize = data.getClipData().getItemCount();
                    for (int i = 0; i < listSize; i++) {
                        newList.add(CameraUtil.getFileAbsolutePath(MaintenanceAddCarActivity.this, data.getClipData().getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    String path = CameraUtil.getFileAbsolutePath(this, data.getData());
                    newList.add(path);
                }

                // Each upload's results go to the grid chosen by isAddCar.
                new UploadImageUtils(MaintenanceAddCarActivity.this).uploadImages(newList, new IUpdateImageInterface() {
                    @Override
                    public void onUpdateFinish(List<?> dataList) {
                        if (!isAddCar) {
                            customerfiles.addAll(dataList);
                            customerimageAdapter.update(customerfiles);
                        } else {
                            carfiles.addAll(dataList);
                            carimageAdapter.update(carfiles);
                        }
                    }
                });


            }

        }

        Log.i("json1", requestCode + "   " + resultCode);

        // The result code, not the request code, picks the branch, because several screens are
        // started with request code 0.
        switch (resultCode) {
            case 100:
                insurerId = data.getStringExtra("insurerId");
                tvAddCarInsurer.setText(data.getStringExtra("insurerName"));
                break;
            case 200:
                tvAddCarModel.setText(data.getStringExtra("carModel"));
                break;
            case 666:
                // With result 666, request code 0 is a plate scan, 1 a full licence scan, and any
                // other code a VIN scan.
                if (requestCode == 0) {//扫描车牌
                    if (data.getStringExtra("content") != null) {
                        String content = data.getStringExtra("content");
                        data.getStringExtra("image");
                        data.getBooleanExtra("import", true);
                        etAddCarNumber.setText(content);
                    }
                } else if (requestCode == 1) {//扫描整本行驶证
                    // A null licence result leaves the form unchanged.
                    CardScanResultBean resultBean = CommonUtils.licenseInfo(data);
                    if (resultBean == null) {
                        return;
                    }
                    etAddCarName.setText(resultBean.getName());

                    etAddCarPermitName.setText(resultBean.getName());
                    etAddCarNumber.setText(resultBean.getCarNumber());
                    // Setting the VIN here can trigger the model lookup through the VIN text
                    // watcher.
                    etAddCarVIN.setText(resultBean.getVin());
                    tvAddCarModel.setText(resultBean.getCarBrandModel());
                    tvAddCarRegisterDate.setText(resultBean.getRegisterDate());
                } else {//扫描VIN
                    if (data.getStringExtra("content") != null) {
                        String content = data.getStringExtra("content");
                        data.getStringExtra("image");
                        data.getBooleanExtra("import", true);
                        etAddCarVIN.setText(content);
                    }
                }
                break;
            case 999:
                // The returned customer becomes the referring customer.
                OperateCustomerSaleUsersObject operateCustomerSaleUsersObject = (OperateCustomerSaleUsersObject) data.getSerializableExtra("item");
                proCustomerID = operateCustomerSaleUsersObject.getId();
                customerTxt.setText(operateCustomerSaleUsersObject.getCustomerName());
                break;
            case 1004://选择图片返回
                if (data == null) {
                    break;
                }
                //返回多选图片的地址
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                // An empty selection ends the method without uploading.
                if (images.size() == 0) {
                    return;
                }


                loadImages(images, requestCode);


                break;
            default:

                break;
        }
    }

    private void loadImages(ArrayList<ImageItem> images, int requestCode) {
        List<Object> newList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            newList.add(images.get(i).path);
        }
        new UploadImageUtils(MaintenanceAddCarActivity.this).uploadImages(newList, new IUpdateImageInterface() {
            @Override
            public void onUpdateFinish(List<?> dataList) {

                // Request code 14 adds to the customer grid and 15 to the car grid; any other code
                // drops the upload result.
                if (requestCode == 14) {
                    customerfiles.addAll(dataList);
                    customerimageAdapter.update(customerfiles);
                } else if (requestCode == 15) {
                    carfiles.addAll(dataList);
                    carimageAdapter.update(carfiles);
                }
            }
        });


    }


    /**
     * 点击空白位置 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            // On a touch down outside the focused EditText, prefill mode makes the phone field
            // unfocusable; otherwise the phone field is enabled again. The event is passed on in
            // every case.
            if (isShouldHideKeyboard(v, ev)) {
                if (isShowCustomerInfo) {
                    etAddCarPhone.setFocusable(false);
                } else {
                    etAddCarPhone.setEnabled(true);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when an EditText has focus and the touch falls outside its bounds.
        if ((v != null) && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. Example: a view
            // at left 100 with width 200 treats x 150 as inside and x 100 as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    @Override
    protected void onDestroy() {
        // Each stored observer that was created is destroyed, and EventBus is unregistered to
        // match the registration in onResume.
        super.onDestroy();

        // 调用销毁
        if (mOperateAdviserObserver != null) {
            mOperateAdviserObserver.destroy();
        }
        if (mOperateRankObserver != null) {
            mOperateRankObserver.destroy();
        }
        if (mOperateSourceObserver != null) {
            mOperateSourceObserver.destroy();
        }
        if (mOperateUnitObserver != null) {
            mOperateUnitObserver.destroy();
        }
        if (mOperateCarTypeObserver != null) {
            mOperateCarTypeObserver.destroy();
        }
        if (mOperateCustomerExistObserver != null) {
            mOperateCustomerExistObserver.destroy();
        }


        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }


}

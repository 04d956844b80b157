/*
 * Shows a returning customer's car after a plate, vehicle-licence or VIN lookup, and lets staff
 * open new orders, browse the car's history and scan again. The car bean comes in the launching
 * intent and fills the header. initView then starts a silent lookup by plate, which rebuilds that
 * bean and fills the reservation, deposit and maintenance lists, and it also requests the car's
 * card list. The field data is the single car every action reads; lookups replace it, and the scan
 * path reruns initView with the new bean. A plate typed on the popup keyboard or in the free-text
 * box, or a result from a scanner activity, goes through setOldCustomerData. That method either
 * repaints this page for a known customer or hands off to an import or add-car page and finishes.
 */
package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateAddCarActivity;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateCustomerDetailsActivity;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.quanovo.chejiandan.activitys.operate.car_customer.OperateUpdateCarActivity;
import com.quanovo.chejiandan.activitys.operate.sale.OperateSaleAddOrderActivity;
import com.quanovo.chejiandan.activitys.operate.scan.CarNumberScanResultActivity;
import com.quanovo.chejiandan.activitys.operate.scan.CardScanResultActivity;
import com.quanovo.chejiandan.activitys.operate.scan.VINScanResultActivity;
import com.quanovo.chejiandan.activitys.operate.wash_car.OperateWashCarAddOrderActivity;
import com.quanovo.chejiandan.bean.CardScanResultBean;
import com.quanovo.chejiandan.bean.CustomerLabel;
import com.quanovo.chejiandan.bean.MineDataBean;
import com.quanovo.chejiandan.bean.OperateCustomerDetailsBean;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.operate.InsuranceBillObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.PopupAdapter;
import com.quanovo.chejiandan.lf.adapter.maintenance.CheckAdapter;
import com.quanovo.chejiandan.lf.adapter.maintenance.MaintenanceAdapter;
import com.quanovo.chejiandan.lf.adapter.maintenance.ReservationAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCardObject;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositItemObject;
import com.quanovo.chejiandan.lf.dialog.maintenance.CardListDialog;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.DepositSlipDetailsActivity;
import com.quanovo.chejiandan.lf.utils.AppPackageNameUtil;
import com.quanovo.chejiandan.qwj.dialog.PointDialog;
import com.quanovo.chejiandan.qwj.dialog.ReservationInfoDialog;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.operate.check.OperateCheckOrderAddActivity;
import com.quanovo.chejiandan.qwj.ui.operate.deposit_slip.DepositSlipAddOrderActivity;
import com.quanovo.chejiandan.qwj.ui.operate.insurance.OperateInsuranceAddOrderActivity;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import com.quanovo.chejiandan.qwj.ui.operate.work_order.OperateQuotationAddOrderActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.GridSpacingItemDecoration;
import com.quanovo.chejiandan.utils.LimitInputTextWatcher;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;
import com.quanovo.chejiandan.utils.PermissionsMangerUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.quanovo.chejiandan.views.MyTitleBar;
import com.quanovo.chejiandan.views.SupportPopupWindow;
import com.telnero.activity.VinScanActivity;
import com.telnero.plate.activity.PlateScanActivity;
import com.telnero.vehicle.activity.VehicleScanActivity;
import com.telnero.vehicle.model.VehicleOcrKeyDatas;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.OnInputChangedListener;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lookups, the popup and every click handler share the fields below, above all data, type,
 * list and the shared intent. getExtras must have filled data before initView runs, because
 * initView reads it with no null check.
 */
public class MaintenanceScanResultOldCustomerActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.layout_car_number)
    LinearLayout layoutCarNumber;
    @BindView(R.id.input_view)
    InputView mInputView;
    @BindView(R.id.bt_change_car)
    Button btChangeCar;
    @BindView(R.id.edt_car_number)
    EditText edtCarNumber;
    @BindView(R.id.img_ok)
    Button imgOk;

    @BindView(R.id.layout_old_customer_details)
    LinearLayout layoutOldCustomerDetails;
    @BindView(R.id.tv_old_customer_car_number)
    TextView tvOldCustomerCarNumber;
    @BindView(R.id.tv_old_customer_name)
    TextView tvOldCustomerName;
    @BindView(R.id.tv_old_customer_phone)
    TextView tvOldCustomerPhone;
    @BindView(R.id.tv_old_car_model)
    TextView tvOldCarModel;
    @BindView(R.id.tv_old_car_vin)
    TextView tvOldCarVin;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_old_customer_last_in_time)
    TextView tvOldCustomerLastInTime;
    @BindView(R.id.tv_old_customer_last_consume)
    TextView tvOldCustomerLastConsume;
    @BindView(R.id.tv_old_customer_next_maintain)
    TextView tvOldCustomerNextMaintain;
    @BindView(R.id.tv_old_customer_next_insurance)
    TextView tvOldCustomerNextInsurance;
    @BindView(R.id.tv_old_customer_annual_review)
    TextView tvOldCustomerAnnualReview;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    @BindView(R.id.tv_customer_comment)
    TextView customerCommentTxt; // 客户备注

    @BindView(R.id.popup_label)
    TagFlowLayout customerLabel; // 客户 标签
    @BindView(R.id.layout_old_customer_add)
    LinearLayout layoutOldCustomerAdd;
    @BindView(R.id.layout_old_customer_rescan)
    LinearLayout layoutOldCustomerRescan;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.txt_reservation)
    TextView txt_reservation;
    @BindView(R.id.recycler_reservation)
    RecyclerView recycler_reservation;
    @BindView(R.id.txt_check)
    TextView txt_check;
    @BindView(R.id.recycler_check)
    RecyclerView recycler_check;
    @BindView(R.id.txt_maintenance)
    TextView txt_maintenance;
    @BindView(R.id.recycler_maintenance)
    RecyclerView recycler_maintenance;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.card_reservation)
    CardView card_reservation;
    @BindView(R.id.card_check)
    CardView card_check;
    @BindView(R.id.card_maintenance)
    CardView card_maintenance;

    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.layout_label)
    LinearLayout layout_label;

    @BindView(R.id.txt_card_num)
    TextView txt_card_num;

    /**
     * Only 0, 1 and 2 have a branch in the rescan and scan-icon handlers, so with 9 or any other
     * value those two buttons do nothing.
     */
    private int type = 0; //0-车牌 1-行驶证 2-vin码 9-老客户手动输入
    private String mNumber = "";
    /**
     * Each scanner result overwrites this path. It is forwarded to the import pages as the "image"
     * extra, and onDestroy deletes whatever path it holds at that moment.
     */
    private String mImagePath = "";//扫描图片路径
    /**
     * Set when a deposit row's reservation button is tapped, just before
     * queryOperateOldCustomerBean runs, which sends it to the new-reservation page as the
     * "f2cStorageSheetID" extra.
     */
    private String f2cStorageSheetID = "";
    /**
     * Many handlers reuse this shared intent and each one assigns a new Intent before filling it,
     * so no extras carry over from an earlier navigation. A few handlers build a local Intent that
     * shadows this field.
     */
    private Intent intent;
    /**
     * Holds the observer of the latest old-customer lookup. setOldCustomerData and
     * refreshCustomerByPlate both overwrite it with a new observer on every call.
     */
    private BaseObserver<OperateOldCustomerBean> mOldCustomerObserver;

    private PopupKeyboard mPopupKeyboard;

    /**
     * The current car and customer. It starts as the intent extra and is replaced by the bean
     * rebuilt from each successful lookup. The popup actions null-check it, but the history,
     * label, add-customer and refresh paths read it directly.
     */
    private OperateRepairOrderCarListBean data; //老客户详情信息
    /**
     * Kept so that a second tap on the add button dismisses the previous popup before a new one is
     * built.
     */
    private SupportPopupWindow mPopupWindow;
    /**
     * Each request method assigns a fresh HashMap here before filling it, so a later request never
     * changes the map object already passed to an earlier call.
     */
    private Map<String, Object> map;

    /**
     * Set from a licence scan in onActivityResult and passed on as the "data" extra to the import
     * or add-car page when no customer matches.
     */
    private CardScanResultBean mResultBean = null; //行驶证扫描信息
    /**
     * The three adapters are created once and reused by both lookups through setNewData. Their
     * click listeners are attached once in setListener and stay attached when the adapters are set
     * on the recyclers again.
     */
    private ReservationAdapter reservationAdapter = new ReservationAdapter(context);
    private CheckAdapter checkAdapter = new CheckAdapter(context);
    private MaintenanceAdapter maintenanceAdapter = new MaintenanceAdapter(context);
    /**
     * Card list of the current car. It starts empty, is replaced wholesale by each card response,
     * and is handed to CardListDialog, which marks the chosen card through its select flag.
     */
    private ArrayList<MaintenanceCardObject> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so every @BindView
        // field is already set whatever the base class goes on to call.
        setContentView(R.layout.activity_maintenance_scan_result_old_customer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        // data comes from the serializable "data" extra and must be present. type falls back to 0,
        // the plate scanner, when the "type" extra is missing.
        intent = getIntent();
        data = (OperateRepairOrderCarListBean) intent.getSerializableExtra("data");
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        // All first-time setup lives in initView, which the scan path also calls again after a
        // lookup replaces data.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // The OK button starts disabled. The text watcher in setListener enables it once the
        // free-text plate is longer than six characters.
        imgOk.setEnabled(false);
        edtCarNumber.setFilters(new InputFilter[]{new LimitInputTextWatcher()});
        // The card row and its divider show only when AppPackageNameUtil.isT3AndL3 returns true.
        // The card list is still requested at the end of this method either way.
        if (AppPackageNameUtil.isT3AndL3(context)) {
            view_line.setVisibility(View.VISIBLE);
            ll_card.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
            ll_card.setVisibility(View.GONE);
        }
        tvOldCustomerCarNumber.setText(data.getPlateNumber());
        tvOldCustomerName.setText(data.getCustomerName());
        tvOldCustomerPhone.setText(data.getMobilePhone());
        // Seeds the plate keyboard's input view with the current plate, so the keyboard opens
        // already holding it.
        mInputView.updateNumber(data.getPlateNumber());
        tvOldCarModel.setText(data.getCarModel());
        // An empty VIN shows "暂无" and hides the copy link, so the copy link appears only while a
        // real VIN is displayed.
        tvOldCarVin.setText(StringUtils.isEmpty(data.getVIN()) ? "暂无" : data.getVIN());
        if (!StringUtils.isEmpty(data.getVIN())) {
            tvCopy.setVisibility(View.VISIBLE);
        } else {
            tvCopy.setVisibility(View.GONE);
        }
        // Keeps the first ten characters, the date part of a value such as "yyyy-MM-dd HH:mm:ss".
        // Any non-empty value must therefore be at least ten characters long, or substring throws.
        tvOldCustomerLastInTime.setText(StringUtils.isEmpty(data.getLastTime()) ? "" : data.getLastTime().substring(0, 10));
        // Wraps the last checkout amount in full-width parentheses: 120 shows as "（¥ 120）".
        tvOldCustomerLastConsume.setText("（¥ " + data.getCheckoutMoneyLast() + "）");


        // Builds the next-maintenance line from the mileage and the date. With both, 5000 km and a
        // date give "5000 km | " followed by the date. With mileage only it is "5000 km", with the
        // date only just the date, and with neither an empty line.
        String f2cSheetDate = StringUtils.isEmpty(data.getNextCareDate()) ? "" : data.getNextCareDate().substring(0, 10);
        String f2CSheetMileage = "";
        if (!StringUtils.isEmpty(f2cSheetDate)) {
            if (!StringUtils.isEmpty(data.getNextCareMilage())) {
                f2CSheetMileage = data.getNextCareMilage() + " km | ";
            }
        } else {
            if (!StringUtils.isEmpty(data.getNextCareMilage())) {
                f2CSheetMileage = data.getNextCareMilage() + " km";
            }
        }

        tvOldCustomerNextMaintain.setText(f2CSheetMileage + f2cSheetDate);
        // Insurance expiry and annual review use the same ten-character cut as the last visit
        // time.
        tvOldCustomerNextInsurance.setText(StringUtils.isEmpty(data.getInsuranceExpireDate()) ? "" : data.getInsuranceExpireDate().substring(0, 10));
        tvOldCustomerAnnualReview.setText(StringUtils.isEmpty(data.getNextAuditDate()) ? "" : data.getNextAuditDate().substring(0, 10));
        // Both requests run again every time initView is rerun. The plate refresh can replace
        // data, while the card request reads the customer and car IDs from data as it is at this
        // moment.
        refreshCustomerByPlate(data.getPlateNumber());
        getCardListByPlateNumber();
    }

    // 获取卡列表
    private void getCardListByPlateNumber() {
        // The request is keyed by the current customer ID and car ID from data, not by the plate.
        map = new HashMap<>();
        map.put("customerid", data.getCustomerID());
        map.put("carid", data.getCarID());
        BaseObserver mObserver = new BaseObserver<ArrayList<MaintenanceCardObject>>(MaintenanceScanResultOldCustomerActivity.this, true) {

            @Override
            public void onSuccess(ArrayList<MaintenanceCardObject> list) {
                // A null or empty result clears the list and shows "无", so the card dialog
                // never opens with an empty list.
                if (list != null && list.size() > 0) {
                    // Replaces the field rather than filling it, so a dialog opened later always
                    // sees the newest response.
                    MaintenanceScanResultOldCustomerActivity.this.list = list;
                    // The label shows the count, e.g. three cards give "3张卡".
                    txt_card_num.setText(list.size() + "张卡");
                } else {
                    MaintenanceScanResultOldCustomerActivity.this.list = new ArrayList<>();
                    txt_card_num.setText("无");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().getCardListByPlateNumber(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mObserver);
    }

    // 根据客户id 获取客户资料
    private void queryOperateCustomerDetails(String id) {
        // The id passed in is the customer ID from a successful old-customer lookup. The response
        // fills only the label flow and the comment line.
        map = new HashMap<>();
        map.put("id", id);
        BaseObserver mObserver = new BaseObserver<OperateCustomerDetailsBean>(MaintenanceScanResultOldCustomerActivity.this, false) {

            @Override
            public void onSuccess(OperateCustomerDetailsBean mCustomerDetailsBean) {
                ArrayList<CustomerLabel> tagList = mCustomerDetailsBean.getCustomerLables();
                if (tagList != null && tagList.size() > 0) {
                    customerLabel.setVisibility(View.VISIBLE);
                    // Inflates one item_label_bg TextView per label. The flow layout is passed as
                    // parent only for layout params, with attach set to false, and the
                    // TagFlowLayout adds the returned view itself.
                    TagAdapter adapter = new TagAdapter<CustomerLabel>(tagList) {
                        @Override
                        public View getView(FlowLayout parent, int position, CustomerLabel o) {
                            TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_label_bg, customerLabel, false);
                            tv.setText(o.getName());
                            return tv;
                        }
                    };
                    customerLabel.setAdapter(adapter);
                } else {
                    // With no labels the whole flow is hidden, so no empty tag area is left in the
                    // card.
                    customerLabel.setVisibility(View.GONE);
                }
                // An empty comment shows "-" so the row never looks blank.
                customerCommentTxt.setText(StringUtils.isEmpty(mCustomerDetailsBean.getComment()) ? "-"
                        : mCustomerDetailsBean.getComment());
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCustomerDetails(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mObserver);
    }

    /**
     * @param isImport  是否进入导入页面  true-导入页面  false-添加页面
     * @param isScan    是否跳里扫描详情  true-扫描详情
     * @param scanType 0-车牌 1-行驶证 2-vin码 9-手动输入
     * @param number    车牌号码或vin码
     */
    private void setOldCustomerData(boolean isImport, boolean isScan, int scanType, String number) {
        // scanType 2 looks the customer up by VIN, and every other type by plate. When number is
        // empty after StringUtils.getNullOrString, the fixed string "鲁:" is sent as the plate
        // instead.
        map = new HashMap<>();
        if (scanType == 2) {
            map.put("vin", number);
        } else {
            map.put("plateNumber", StringUtils.isEmpty(StringUtils.getNullOrString(number)) ? "鲁:" : number);
        }
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(MaintenanceScanResultOldCustomerActivity.this, true) {

            @Override
            public void onSuccess(OperateOldCustomerBean mOldCustomerBean) {
                // A null ID means no customer matched. Every caller in this class passes isScan as
                // true, so this branch always ends in a hand-off or, on the add path, in a
                // permission toast.
                if (mOldCustomerBean.getID() == null) {
                    if (isScan) {
                        // Import path: opens the scan-result page for the scan type, closes the
                        // matching scanner activity and then this page. scanType 9 has no case
                        // here, so nothing happens for it on this path; manual entry always passes
                        // isImport as false.
                        if (isImport) {
                            switch (scanType) {
                                case 0:
                                    intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, CarNumberScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    ActivityUtils.finishActivity(PlateScanActivity.class);
                                    finish();
                                    break;
                                case 1:
                                    intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, CardScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    intent.putExtra("data", mResultBean);
                                    startActivity(intent);
                                    ActivityUtils.finishActivity(VehicleScanActivity.class);
                                    finish();
                                    break;
                                case 2:
                                    intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, VINScanResultActivity.class);
                                    intent.putExtra("content", number);
                                    intent.putExtra("image", mImagePath);
                                    startActivity(intent);
                                    ActivityUtils.finishActivity(VinScanActivity.class);
                                    finish();
                                    break;
                            }
                        } else {
                            // Add path: without permission code B002 the user only gets a toast
                            // and stays on this page.
                            if (!CheckPermission.getOperatePermission("B002")) {
                                Toast.makeText(MaintenanceScanResultOldCustomerActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The add-car page gets the plate, the licence bean or the VIN
                            // according to the scan type. Type 9, manual entry, sends only the
                            // plate and has no scanner to close.
                            intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateAddCarActivity.class);
                            switch (scanType) {
                                case 0:
                                    intent.putExtra("carNumber", number);
                                    ActivityUtils.finishActivity(PlateScanActivity.class);

                                    break;
                                case 1:
                                    intent.putExtra("data", mResultBean);
                                    ActivityUtils.finishActivity(VehicleScanActivity.class);

                                    break;
                                case 2:
                                    intent.putExtra("vin", number);
                                    ActivityUtils.finishActivity(VinScanActivity.class);

                                    break;
                                case 9:
                                    intent.putExtra("carNumber", number);
                                    break;
                            }
                            // Starts the add-car page and finishes this one, whichever scanner, if
                            // any, was closed above.
                            startActivity(intent);
                            finish();
                        }
                    }
                    return;
                } else {
                    // A customer was found. The page's current car is replaced by a bean copied
                    // field by field from the response, and every later action reads from that
                    // bean. A new field has to be copied here, in refreshCustomerByPlate and in
                    // queryOperateOldCustomerBean.
                    queryOperateCustomerDetails(mOldCustomerBean.getID());
                    // The VIN text is repainted straight away. The rest of the header is repainted
                    // when initView runs again below.
                    tvOldCarVin.setText(StringUtils.isEmpty(mOldCustomerBean.getVIN()) ? "暂无" : mOldCustomerBean.getVIN());
                    if (!StringUtils.isEmpty(mOldCustomerBean.getVIN())) {
                        tvCopy.setVisibility(View.VISIBLE);
                    }
                    OperateRepairOrderCarListBean item = new OperateRepairOrderCarListBean();
                    item.setBrandLogo(mOldCustomerBean.getBrandLogo());
                    item.setCardCode(mOldCustomerBean.getCardCode());
                    item.setNLevelID(mOldCustomerBean.getNLevelID());
                    item.setCarID(mOldCustomerBean.getCarId());
                    item.setCardID(mOldCustomerBean.getCardID());
                    item.setCarModel(mOldCustomerBean.getCarModel());
                    item.setCarTypeID(mOldCustomerBean.getCarTypeID());
                    item.setCommercialInsuranceDate(mOldCustomerBean.getCommercialInsuranceDate());
                    item.setCompulsoryInsuranceDate(mOldCustomerBean.getCompulsoryInsuranceDate());
                    item.setCustomerID(mOldCustomerBean.getID());
                    item.setCustomerName(mOldCustomerBean.getCustomerName());
                    item.setInsuranceCompanyID(mOldCustomerBean.getInsuranceCompanyID());
                    item.setInsuranceCompanyName(mOldCustomerBean.getInsuranceCompany());
                    item.setVIN(mOldCustomerBean.getVIN());
                    item.setInsuranceExpireDate(mOldCustomerBean.getInsuranceExpireDate());
                    item.setNextCareDate(mOldCustomerBean.getNextCareDate());
                    item.setLevelID(mOldCustomerBean.getLevelID());
                    item.setLevelName(mOldCustomerBean.getLevelName());
                    item.setMobilePhone(mOldCustomerBean.getMobilePhone());
                    item.setPlateNumber(mOldCustomerBean.getPlateNumber());
                    item.setName(mOldCustomerBean.getUserName());
                    item.setLastTime(mOldCustomerBean.getLastTime());
                    item.setCheckoutMoneyLast(mOldCustomerBean.getCheckoutMoneyLast());
                    item.setNextCareMilage(mOldCustomerBean.getNextCareMilage());
                    item.setNextAuditDate(mOldCustomerBean.getNextAuditDate());
                    item.setMilage(mOldCustomerBean.getMilage());
                    item.setManagerID(mOldCustomerBean.getManagerID());
                    item.setSongCarRen(mOldCustomerBean.getSongCarRen());
                    item.setSongCarRenPhone(mOldCustomerBean.getSongCarRenPhone());
                    item.setShopID(mOldCustomerBean.getShopID());
                    data = item;

                    // Each history list is taken from the response and used with no null check, so
                    // the response is expected to carry all three lists, even if they are empty.
                    List<OperateOldCustomerBean.F2cSheet> historyF2CSheet = mOldCustomerBean.getF2cSheet();
                    List<OperateOldCustomerBean.OrderSheet> historyOrderSheet = mOldCustomerBean.getOrderSheet();
                    List<TrieDepositItemObject> depositSheet = mOldCustomerBean.getDepositSheet();

                    // For each list, the new data goes into the shared adapter, and its title and
                    // recycler are hidden when the list is empty and shown otherwise. The layout
                    // manager and adapter are then set again.
                    reservationAdapter.setNewData(historyOrderSheet);
                    if (historyOrderSheet.size() < 1) {
                        txt_reservation.setVisibility(View.GONE);
                        recycler_reservation.setVisibility(View.GONE);
                    } else {
                        txt_reservation.setVisibility(View.VISIBLE);
                        recycler_reservation.setVisibility(View.VISIBLE);
                    }
                    recycler_reservation.setLayoutManager(new LinearLayoutManager(context));
                    recycler_reservation.setAdapter(reservationAdapter);

                    checkAdapter.setNewData(depositSheet);
                    if (depositSheet.size() < 1) {
                        txt_check.setVisibility(View.GONE);
                        recycler_check.setVisibility(View.GONE);
                    } else {
                        txt_check.setVisibility(View.VISIBLE);
                        recycler_check.setVisibility(View.VISIBLE);
                    }
                    recycler_check.setLayoutManager(new LinearLayoutManager(context));
                    recycler_check.setAdapter(checkAdapter);

                    maintenanceAdapter.setNewData(historyF2CSheet);
                    if (historyF2CSheet.size() < 1) {
                        txt_maintenance.setVisibility(View.GONE);
                        recycler_maintenance.setVisibility(View.GONE);
                    } else {
                        txt_maintenance.setVisibility(View.VISIBLE);
                        recycler_maintenance.setVisibility(View.VISIBLE);
                    }
                    recycler_maintenance.setLayoutManager(new LinearLayoutManager(context));
                    recycler_maintenance.setAdapter(maintenanceAdapter);

                    // Both import and add paths do the same thing here: they take the rebuilt bean
                    // and rerun initView. That repaints the header and also starts
                    // refreshCustomerByPlate and the card-list request again for the new car.
                    if (isScan) {
                        if (isImport) {
                            data = item;
                            initView();
                        } else {
                            data = item;
                            initView();
                        }
                    }

                }
            }
        };
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // which the view updates in onSuccess need.
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    /**
     * Silent lookup by plate. It is called from initView and after each reservation, arrival or
     * pickup action. On a hit it rebuilds data and the three lists, but repaints only the VIN and
     * car model in the header, not the name, phone or dates. With no match nothing changes.
     */
    private void refreshCustomerByPlate(String plateNumber) {
        map = new HashMap<>();
        map.put("plateNumber", plateNumber);
        mOldCustomerObserver = new BaseObserver<OperateOldCustomerBean>(MaintenanceScanResultOldCustomerActivity.this, false) {

            @Override
            public void onSuccess(OperateOldCustomerBean mOldCustomerBean) {
                if (mOldCustomerBean.getID() == null) {
                    return;
                } else {
                    queryOperateCustomerDetails(mOldCustomerBean.getID());
                    tvOldCarVin.setText(StringUtils.isEmpty(mOldCustomerBean.getVIN()) ? "暂无" : mOldCustomerBean.getVIN());
                    if (!StringUtils.isEmpty(mOldCustomerBean.getVIN())) {
                        tvCopy.setVisibility(View.VISIBLE);
                    }
                    // Unlike setOldCustomerData, this path never reruns initView, so the car model
                    // is set here directly.
                    tvOldCarModel.setText(mOldCustomerBean.getCarModel());
                    OperateRepairOrderCarListBean item = new OperateRepairOrderCarListBean();
                    item.setBrandLogo(mOldCustomerBean.getBrandLogo());
                    item.setCardCode(mOldCustomerBean.getCardCode());
                    item.setNLevelID(mOldCustomerBean.getNLevelID());
                    item.setCarID(mOldCustomerBean.getCarId());
                    item.setCardID(mOldCustomerBean.getCardID());
                    item.setCarModel(mOldCustomerBean.getCarModel());
                    item.setCarTypeID(mOldCustomerBean.getCarTypeID());
                    item.setCommercialInsuranceDate(mOldCustomerBean.getCommercialInsuranceDate());
                    item.setCompulsoryInsuranceDate(mOldCustomerBean.getCompulsoryInsuranceDate());
                    item.setCustomerID(mOldCustomerBean.getID());
                    item.setCustomerName(mOldCustomerBean.getCustomerName());
                    item.setInsuranceCompanyID(mOldCustomerBean.getInsuranceCompanyID());
                    item.setInsuranceCompanyName(mOldCustomerBean.getInsuranceCompany());
                    item.setVIN(mOldCustomerBean.getVIN());
                    item.setInsuranceExpireDate(mOldCustomerBean.getInsuranceExpireDate());
                    item.setNextCareDate(mOldCustomerBean.getNextCareDate());
                    item.setLevelID(mOldCustomerBean.getLevelID());
                    item.setLevelName(mOldCustomerBean.getLevelName());
                    item.setMobilePhone(mOldCustomerBean.getMobilePhone());
                    item.setPlateNumber(mOldCustomerBean.getPlateNumber());
                    item.setName(mOldCustomerBean.getUserName());
                    item.setLastTime(mOldCustomerBean.getLastTime());
                    item.setCheckoutMoneyLast(mOldCustomerBean.getCheckoutMoneyLast());
                    item.setNextCareMilage(mOldCustomerBean.getNextCareMilage());
                    item.setNextAuditDate(mOldCustomerBean.getNextAuditDate());
                    item.setMilage(mOldCustomerBean.getMilage());
                    item.setManagerID(mOldCustomerBean.getManagerID());
                    item.setSongCarRen(mOldCustomerBean.getSongCarRen());
                    item.setSongCarRenPhone(mOldCustomerBean.getSongCarRenPhone());
                    item.setShopID(mOldCustomerBean.getShopID());
                    data = item;

                    List<OperateOldCustomerBean.F2cSheet> historyF2CSheet = mOldCustomerBean.getF2cSheet();
                    List<OperateOldCustomerBean.OrderSheet> historyOrderSheet = mOldCustomerBean.getOrderSheet();
                    List<TrieDepositItemObject> depositSheet = mOldCustomerBean.getDepositSheet();

                    // Same list handling as the scan lookup. Here visibility is toggled before the
                    // data is swapped in, which makes no difference to what is shown.
                    if (historyOrderSheet.size() < 1) {
                        txt_reservation.setVisibility(View.GONE);
                        recycler_reservation.setVisibility(View.GONE);
                    } else {
                        txt_reservation.setVisibility(View.VISIBLE);
                        recycler_reservation.setVisibility(View.VISIBLE);
                    }
                    reservationAdapter.setNewData(historyOrderSheet);
                    recycler_reservation.setLayoutManager(new LinearLayoutManager(context));
                    recycler_reservation.setAdapter(reservationAdapter);

                    if (depositSheet.size() < 1) {
                        txt_check.setVisibility(View.GONE);
                        recycler_check.setVisibility(View.GONE);
                    } else {
                        txt_check.setVisibility(View.VISIBLE);
                        recycler_check.setVisibility(View.VISIBLE);
                    }
                    checkAdapter.setNewData(depositSheet);
                    recycler_check.setLayoutManager(new LinearLayoutManager(context));
                    recycler_check.setAdapter(checkAdapter);

                    if (historyF2CSheet.size() < 1) {
                        txt_maintenance.setVisibility(View.GONE);
                        recycler_maintenance.setVisibility(View.GONE);
                    } else {
                        txt_maintenance.setVisibility(View.VISIBLE);
                        recycler_maintenance.setVisibility(View.VISIBLE);
                    }
                    maintenanceAdapter.setNewData(historyF2CSheet);
                    recycler_maintenance.setLayoutManager(new LinearLayoutManager(context));
                    recycler_maintenance.setAdapter(maintenanceAdapter);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOldCustomerObserver);
    }

    //底部添加客户的弹窗
    private void setBottomPopup() {
        // Dismisses an earlier popup before inflating a new one, so repeated taps never stack
        // windows.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.popup_scan_result_old_customer, null);
        // The popup fills the screen, and its view_popup_bg area acts as a tappable backdrop.
        mPopupWindow = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View popup_bg = view.findViewById(R.id.view_popup_bg);
        ImageView cancel_popup = view.findViewById(R.id.img_popup_cancel);
        // Only actions whose permission code is granted are added, so the grid can have anywhere
        // from zero to eight entries. The fourth constructor argument runs "0" to "7", but the
        // click handler below dispatches on the title text, so a renamed title must be changed in
        // both places.
        List<MineDataBean> itemList = new ArrayList<>();
        if (CheckPermission.getOperatePermission("A086")) {
            itemList.add(new MineDataBean("popup_icon_2", "维保开单", "0", "0"));
        }
        if (CheckPermission.getOperatePermission("A029")) {
            itemList.add(new MineDataBean("popup_icon_1", "洗车开单", "0", "1"));
        }
        if (CheckPermission.getOperatePermission("A002")) {
            itemList.add(new MineDataBean("popup_icon_2", "维修开单", "0", "2"));
        }
        if (CheckPermission.getOperatePermission("A019")) {
            itemList.add(new MineDataBean("popup_icon_3", "销售开单", "0", "3"));
        }
        if (CheckPermission.getOperatePermission("K001")) {
            itemList.add(new MineDataBean("popup_icon_4", "检测开单", "0", "4"));
        }
        if (CheckPermission.getOperatePermission("O002")) {
            itemList.add(new MineDataBean("popup_icon_5", "保险销售开单", "0", "5"));
        }
        if (CheckPermission.getOperatePermission("A063")) {
            itemList.add(new MineDataBean("popup_icon_baojia", "报价开单", "0", "6"));
        }
        if (CheckPermission.getOperatePermission("D059")) {
            itemList.add(new MineDataBean("popup_icon_baojia", "寄存开单", "0", "7"));
        }
        PopupAdapter popupAdapter = new PopupAdapter(R.layout.item_section_content, itemList);
        RecyclerView recycler_popup = view.findViewById(R.id.recycler_popup);
        // A four-column grid with 16 dp spacing, the same column count as the layout manager
        // below.
        recycler_popup.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(16), false));
        recycler_popup.setLayoutManager(new GridLayoutManager(context, 4));
        recycler_popup.setAdapter(popupAdapter);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAsDropDown(view);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
            }
        });
        // The backdrop and the cancel icon both dismiss the popup. NoDoubleClickUtils drops a
        // second tap on the same view id.
        popup_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();
            }
        });
        cancel_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mPopupWindow.dismiss();

            }
        });
        popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is by the item's title string. Each branch refuses to go on while data
                // is null, and otherwise passes the car ID as "id" and the whole bean as "bean".
                MineDataBean item = (MineDataBean) adapter.getItem(position);
                switch (item.getTitle()) {
                    case "维修开单":

                        if (data == null) {
                            showTextDialog("数据异常");
                            return;
                        }
                        intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, MaintenanceAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "销售开单":
                        if (data == null) {
                            showTextDialog("数据异常");
                            return;
                        }
                        intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateSaleAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "洗车开单":
                        if (data == null) {
                            showTextDialog("数据异常");
                            return;
                        }
                        intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateWashCarAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "检测开单":
                        if (data == null) {
                            showTextDialog("数据异常");
                            return;
                        }
                        intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateCheckOrderAddActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "保险销售开单":
                        if (data == null) {
                            showTextDialog("数据异常");
                            return;
                        }
                        intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateInsuranceAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "维保开单":
                        if (data == null) {
                            showTextDialog("数据异常");
                            return;
                        }

                        // An empty car model blocks this order type. The dialog offers to complete
                        // the car, and only a confirm whose tag is "main" opens the update page in
                        // "perfect" mode. The popup is dismissed either way.
                        if (StringUtils.isEmpty(data.getCarModel())) {
                            // The IDs are copied into locals when the item is tapped, so the
                            // dialog's callback still edits the car that was shown even if a later
                            // lookup replaces data.
                            String carID = data.getCarID();
                            String finalCustomerId = data.getCustomerID();
                            new PointDialog(context, "车型信息不完整请先完善信息",
                                    false,
                                    "去完善",
                                    carID, new IDialogInterface() {
                                @Override
                                public void onConfirm(Object value, String tag) {
                                    if (tag.equals("main")) {
                                        Intent intent = new Intent(context, OperateUpdateCarActivity.class);
                                        intent.putExtra("id", carID);
                                        intent.putExtra("customerId", finalCustomerId);
                                        intent.putExtra("isShowCustomer", true);
                                        intent.putExtra("perfect", true);
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, MaintenanceAddOrderActivity.class);
                            intent.putExtra("id", data.getCarID());
                            intent.putExtra("bean", data);
                            startActivity(intent);
                        }

                        mPopupWindow.dismiss();
                        break;
                    case "报价开单":
                        if (data == null) {
                            showTextDialog("数据异常");
                            return;
                        }
                        // The quotation page is the only one here that also gets the customer ID
                        // as its own extra.
                        intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateQuotationAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        intent.putExtra("customerId", data.getCustomerID());
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                    case "寄存开单":
                        if (data == null) {
                            showTextDialog("数据异常");
                            return;
                        }
                        intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, DepositSlipAddOrderActivity.class);
                        intent.putExtra("id", data.getCarID());
                        intent.putExtra("bean", data);
                        startActivity(intent);
                        mPopupWindow.dismiss();
                        break;
                }
            }
        });

    }

    @Override
    protected void setListener() {
        // The title bar's back area just finishes this page.
        titleBar.setLeftLayoutClickListener(v -> finish());
        // 处理车牌数字键盘
        mPopupKeyboard = new PopupKeyboard(this);
        // Attaches the plate keyboard to the input view. It is shown at the end of the keyboard
        // setup, so the page opens with the keyboard up.
        mPopupKeyboard.attach(mInputView, this);
        // 显示确定按钮
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(false);
        // 监听车牌号类型的按键
        mPopupKeyboard.getController().bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btChangeCar) {
            @Override
            public void onNumberTypeChanged(boolean numberType) {
                super.onNumberTypeChanged(numberType);
                if (numberType) {
                    btChangeCar.setText("普通车辆");
                } else {
                    btChangeCar.setText("新能源车辆");
                }
            }
        });
        mPopupKeyboard.getController().addOnInputChangedListener(new OnInputChangedListener() {
            @Override
            public void onChanged(String number, boolean isCompleted) {
                // number 车牌号
                // isCompleted 是否车牌号格式正确
                if (isCompleted) {
                    mNumber = number;
                }
            }

            @Override
            public void onCompleted(String number, boolean isAutoCompleted) {
                // onCompleted 当 isAutoCompleted 为false的时候表示车牌号已经输入结束可以直接拿去做业务处理
                if (!isAutoCompleted) {
                    mPopupKeyboard.dismiss(MaintenanceScanResultOldCustomerActivity.this);
                    setOldCustomerData(false, true, 9, number);
                }
            }

            @Override
            public void onCustomize() {
                // 切换为自定义键盘，可以使用自己的键盘，也可以继续使用车牌键盘
                mPopupKeyboard.dismiss(MaintenanceScanResultOldCustomerActivity.this);
                layoutCarNumber.setVisibility(View.GONE);
                edtCarNumber.setVisibility(View.VISIBLE);
                imgOk.setVisibility(View.VISIBLE);
                edtCarNumber.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(edtCarNumber, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        mPopupKeyboard.show(this);
        imgOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plate must be longer than six characters: a seven-character plate is looked
                // up as manual entry, and a six-character one only shows the format toast.
                if (!StringUtils.isEmpty(edtCarNumber.getText().toString())
                        && edtCarNumber.getText().toString().length() > 6) {
                    setOldCustomerData(false, true, 9, edtCarNumber.getText().toString());
                } else {
                    Toast.makeText(context, "车牌号格式不对", Toast.LENGTH_SHORT).show();
                }
            }
        });
        edtCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher acts only while the free-text box is visible. Over six characters it
                // enables the OK button and switches it to the enabled background; otherwise it
                // switches it back.
                if (edtCarNumber.getVisibility() == View.VISIBLE) {
                    if (editable.toString().length() > 6) {
                        imgOk.setEnabled(true);
                        mNumber = editable.toString();
                        imgOk.setBackgroundResource(R.mipmap.btn_enter);
                    } else {
                        imgOk.setBackgroundResource(R.mipmap.btn_enter_disable);
                        imgOk.setEnabled(false);
                    }
                }
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Copies whatever the VIN view shows at the moment of the tap.
                copyTextToSystem(MaintenanceScanResultOldCustomerActivity.this, tvOldCarVin.getText().toString());
            }
        });
        // 添加客户车辆按钮
        layoutOldCustomerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // CommonUtils.customerRoleType checks the car's shop ID, with the no-access
                // message passed to it. A false result blocks the order popup.
                if (!CommonUtils.customerRoleType(MaintenanceScanResultOldCustomerActivity.this, data.getShopID(),
                        "当前账号无权限使用当前选中车辆，请联系管理员")) {
                    return;
                }

                setBottomPopup();
            }
        });
        // 重新扫描按钮
        layoutOldCustomerRescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Rescans with the same scanner that produced this page. All three branches wait
                // for the camera permission callback. Licence and VIN scans use request codes 1
                // and 2, which match the cases in onActivityResult; the plate branch goes through
                // CommonUtils.plateDialog.
                switch (type) {
                    case 0:
                        new PermissionsMangerUtils(MaintenanceScanResultOldCustomerActivity.this, "camera", () -> {
                            CommonUtils.plateDialog(MaintenanceScanResultOldCustomerActivity.this, MaintenanceScanResultOldCustomerActivity.this);
                        });
                        break;
                    case 1:
                        new PermissionsMangerUtils(MaintenanceScanResultOldCustomerActivity.this, "camera", () -> {
                            intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, VehicleScanActivity.class);
                            startActivityForResult(intent, 1);
                        });

                        break;
                    case 2:
                        new PermissionsMangerUtils(MaintenanceScanResultOldCustomerActivity.this, "camera", () -> {
                            intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, VinScanActivity.class);
                            intent.putExtra("type", "operate");
                            startActivityForResult(intent, 2);
                        });

                        break;
                }
            }
        });

        // Same switch as the rescan button above, so a change to one should be mirrored in the
        // other.
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                switch (type) {
                    case 0:
                        new PermissionsMangerUtils(MaintenanceScanResultOldCustomerActivity.this, "camera", () -> {
                            CommonUtils.plateDialog(MaintenanceScanResultOldCustomerActivity.this, MaintenanceScanResultOldCustomerActivity.this);

                        });
                        break;
                    case 1:
                        new PermissionsMangerUtils(MaintenanceScanResultOldCustomerActivity.this, "camera", () -> {
                            intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, VehicleScanActivity.class);
                            startActivityForResult(intent, 1);
                        });
                        break;
                    case 2:
                        new PermissionsMangerUtils(MaintenanceScanResultOldCustomerActivity.this, "camera", () -> {
                            intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, VinScanActivity.class);
                            intent.putExtra("type", "operate");
                            startActivityForResult(intent, 2);
                        });

                        break;
                }
            }
        });

        layoutOldCustomerDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (data == null) {
                    showTextDialog("数据异常,请返回重试");
                } else {
                    // Opening car details needs permission B001; the car is identified only by its
                    // ID.
                    if (!CheckPermission.getOperatePermission("B001")) {
                        Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateCarDetailsActivity.class);
                    intent.putExtra("id", data.getCarID());
                    startActivity(intent);
                }
            }
        });

        reservationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the shop button on a reservation depends on the sheet state: "0" opens
                // the confirm dialog seeded with the bill date and station, "1" asks to confirm
                // arrival, and any other state does nothing.
                OperateOldCustomerBean.OrderSheet item = (OperateOldCustomerBean.OrderSheet) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_shop:
                        if (item.getSheetState().equals("0")) {
                            showReservationDialog(item.getBillDate(), item.getStationID(), item.getId());

                        }
                        if (item.getSheetState().equals("1")) {
                            updateStateStore("确认车主已到店？", item.getId());
                        }
                        break;
                    case R.id.ll_phone:
                        // ACTION_DIAL opens the dialer with the reservation's phone number filled
                        // in. It does not place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri phoneUri = Uri.parse("tel:" + item.getMobilePhone());
                        intent.setData(phoneUri);
                        startActivity(intent);
                        break;
                }
            }
        });

        reservationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself opens the reservation's details page by sheet ID,
                // whatever its state.
                OperateOldCustomerBean.OrderSheet item = reservationAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", item.getId());
                intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateReservationOrderDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        checkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a deposit row opens the deposit slip's details by its ID.
                TrieDepositItemObject item = checkAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, DepositSlipDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        checkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TrieDepositItemObject trieDepositItemObject = (TrieDepositItemObject) adapter.getData().get(position);
                // The deposit's ID is stored before branching so that the new-reservation page can
                // link back to it. A deposit with no reservation order starts a new reservation
                // for its plate; one that has an order opens that reservation's details.
                if (view.getId() == R.id.ll_check_reservation) {
                    f2cStorageSheetID = trieDepositItemObject.getId();
                    if (com.blankj.utilcode.util.StringUtils.isEmpty(trieDepositItemObject.getOrderSheetID())) {
                        queryOperateOldCustomerBean(trieDepositItemObject.getPlateNumber());
                    } else {
                        Intent intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateReservationOrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("sheetId", trieDepositItemObject.getOrderSheetID());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                // Pickup asks for confirmation first, and only the confirm button sends the pickup
                // request.
                if (view.getId() == R.id.ll_lingqu) {
                    MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setTitle("提示");
                    myMessageDialog.setMessage("确定客户已领取？");
                    myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            tireDepositPull(trieDepositItemObject.getId());
                        }
                    });
                    myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.show();
                }
            }
        });

        maintenanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening a past maintenance order needs permission A086, the same code that shows
                // the maintenance entry in the order popup.
                if (!CheckPermission.getOperatePermission("A086")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                OperateOldCustomerBean.F2cSheet item = (OperateOldCustomerBean.F2cSheet) adapter.getData().get(position);
                Intent intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, MaintenanceDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        ll_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // list starts empty and is emptied again when a lookup returns no cards, so this
                // toast shows whenever the current car has no loaded cards.
                if (list.size() < 1) {
                    Toast.makeText(context, "暂无卡列表", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog gets the same list instance. Its confirm value is the chosen
                    // index: every flag is cleared and then only that card is marked, so a value
                    // of 2 leaves only list.get(2) selected. The next card response replaces the
                    // list and the selection with it.
                    new CardListDialog(context, MaintenanceScanResultOldCustomerActivity.this, list, "", new IDialogInterface() {
                        @Override
                        public void onConfirm(Object value, String tag) {
                            int position = (int) value;
                            for (MaintenanceCardObject item : list) {
                                item.setSelect(false);
                            }
                            list.get(position).setSelect(true);
                        }
                    });
                }
            }
        });

        ll_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateHistoryConsumeActivity.class);
                // History is opened by car ID, with an empty customer ID.
                intent.putExtra("id", data.getCarID());
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });

        layout_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateCustomerDetailsActivity.class);
                // The label area opens the customer's own details, by the customer ID in data.
                intent.putExtra("id", data.getCustomerID());
                startActivity(intent);
            }
        });
    }

    /**
     * Puts the text on the clipboard as a plain-text clip labelled "Label" and confirms with a
     * toast.
     */
    public void copyTextToSystem(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", text));
        Toast.makeText(context, "已复制内容", Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog opens seeded with the current bill date and station. It returns a map with date,
     * time and remarks, and the new bill date is the date and time joined by one space. Empty
     * remarks are sent as "".
     */
    private void showReservationDialog(String date, String stationId, String sheetId) {
        new ReservationInfoDialog(MaintenanceScanResultOldCustomerActivity.this, date, stationId, new IDialogInterface() {
            @Override
            public void onConfirm(Object value, String tag) {
                Map map = (Map) value;
                String date = (String) map.get("date");
                String time = (String) map.get("time");
                String remarks = (String) map.get("remarks");
                Map paramsMap = new HashMap<>();
                paramsMap.put("billDate", date + " " + time);
                paramsMap.put("confirmComment", StringUtils.isEmpty(remarks) ? "" : remarks);
                paramsMap.put("id", sheetId);
                reservationConfirm(paramsMap);
            }
        });
    }

    /**
     * After a confirmed reservation, a toast is shown and a silent refresh by the current plate
     * runs, so the list shows the new state.
     */
    private void reservationConfirm(Map map) {
        BaseObserver mObserver = new BaseObserver<InsuranceBillObject>(this, true) {

            @Override
            public void onSuccess(InsuranceBillObject mCustomerObject) {
                Toast.makeText(MaintenanceScanResultOldCustomerActivity.this, "确认成功", Toast.LENGTH_SHORT).show();
                refreshCustomerByPlate(data.getPlateNumber());
            }
        };
        RetrofitUtil.getInstance().getApiService().reservationConfirm(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mObserver);
    }

    /**
     * Confirmation step for the arrival update. Only the confirm button sends the request, with
     * the sheet ID as its only parameter.
     */
    private void updateStateStore(String title, String sheetId) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(MaintenanceScanResultOldCustomerActivity.this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage(title);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                Map paramsMap = new HashMap<>();
                paramsMap.put("id", sheetId);
                updateStateStore(paramsMap);
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    /**
     * Sends the arrival update, then refreshes by the current plate like the other reservation
     * actions.
     */
    private void updateStateStore(Map map) {
        BaseObserver mObserver = new BaseObserver<InsuranceBillObject>(this, true) {

            @Override
            public void onSuccess(InsuranceBillObject mCustomerObject) {
                Toast.makeText(MaintenanceScanResultOldCustomerActivity.this, "确认到店", Toast.LENGTH_SHORT).show();
                refreshCustomerByPlate(data.getPlateNumber());
            }
        };
        RetrofitUtil.getInstance().getApiService().updateStateStore(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mObserver);
    }

    /**
     * 获取老客户详情
     */
    public void queryOperateOldCustomerBean(String plateNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("plateNumber", plateNumber);
        BaseObserver mObserver = new BaseObserver<OperateOldCustomerBean>(MaintenanceScanResultOldCustomerActivity.this, true) {

            @Override
            public void onSuccess(OperateOldCustomerBean mOldCustomerBean) {
                if (mOldCustomerBean.getID() != null) {
                    OperateRepairOrderCarListBean item = new OperateRepairOrderCarListBean();
                    item.setBrandLogo(mOldCustomerBean.getBrandLogo());
                    item.setCardCode(mOldCustomerBean.getCardCode());
                    item.setCarID(mOldCustomerBean.getCarId());
                    item.setNLevelID(mOldCustomerBean.getNLevelID());
                    item.setCardID(mOldCustomerBean.getCardID());
                    item.setCarModel(mOldCustomerBean.getCarModel());
                    item.setCarTypeID(mOldCustomerBean.getCarTypeID());
                    item.setCommercialInsuranceDate(mOldCustomerBean.getCommercialInsuranceDate());
                    item.setCompulsoryInsuranceDate(mOldCustomerBean.getCompulsoryInsuranceDate());
                    item.setCustomerID(mOldCustomerBean.getID());
                    item.setCustomerName(mOldCustomerBean.getCustomerName());
                    item.setInsuranceCompanyID(mOldCustomerBean.getInsuranceCompanyID());
                    item.setInsuranceCompanyName(mOldCustomerBean.getInsuranceCompany());
                    item.setVIN(mOldCustomerBean.getVIN());
                    item.setInsuranceExpireDate(mOldCustomerBean.getInsuranceExpireDate());
                    item.setNextCareDate(mOldCustomerBean.getNextCareDate());
                    item.setLevelID(mOldCustomerBean.getLevelID());
                    item.setLevelName(mOldCustomerBean.getLevelName());
                    item.setMobilePhone(mOldCustomerBean.getMobilePhone());
                    item.setPlateNumber(mOldCustomerBean.getPlateNumber());
                    item.setName(mOldCustomerBean.getUserName());
                    item.setLastTime(mOldCustomerBean.getLastTime());
                    item.setCheckoutMoneyLast(mOldCustomerBean.getCheckoutMoneyLast());
                    item.setNextCareMilage(mOldCustomerBean.getNextCareMilage());
                    item.setNextAuditDate(mOldCustomerBean.getNextAuditDate());
                    item.setMilage(mOldCustomerBean.getMilage());
                    item.setManagerID(mOldCustomerBean.getManagerID());
                    item.setSongCarRen(mOldCustomerBean.getSongCarRen());
                    item.setSongCarRenPhone(mOldCustomerBean.getSongCarRenPhone());
                    item.setShopID(mOldCustomerBean.getShopID());
                    item.setWxMiniV2OpenID(mOldCustomerBean.getWxMiniV2OpenID());
                    item.setWxOpenID(mOldCustomerBean.getWxOpenID());
                    item.setWxNickName(mOldCustomerBean.getWxNickName());
                    Intent intent = new Intent(MaintenanceScanResultOldCustomerActivity.this, OperateReservationAddOrderActivity.class);
                    intent.putExtra("id", mOldCustomerBean.getCarId());
                    intent.putExtra("bean", item);
                    // Links the new reservation to the deposit row that started it, using the ID
                    // stored by the row's click handler.
                    intent.putExtra("f2cStorageSheetID", f2cStorageSheetID);
                    startActivity(intent);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mObserver);
    }

    /**
     * Sends the pickup for one deposit by its ID. On success it shows a toast and refreshes by the
     * current plate, so the deposit list is rebuilt.
     */
    public void tireDepositPull(String id) {
        BaseObserver mObserver = new BaseObserver<Object>(MaintenanceScanResultOldCustomerActivity.this, true) {

            @Override
            public void onSuccess(Object mString) {
                Toast.makeText(MaintenanceScanResultOldCustomerActivity.this, "领取成功", Toast.LENGTH_SHORT).show();
                refreshCustomerByPlate(data.getPlateNumber());
            }
        };
        RetrofitUtil.getInstance().getApiService().tireDepositPull(id).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mObserver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 666 is acted on, and the request code picks the scan type, using the
        // same numbers as type. The "import" extra defaults to true, so the import path is taken
        // unless the scanner sends false.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 666) {
            switch (requestCode) {
                case 0:
                    // A plate result with no content is ignored, and the page stays as it was.
                    if (data.getStringExtra("content") != null) {
                        String number = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        boolean isImport = data.getBooleanExtra("import", true);
                        setOldCustomerData(isImport, true, 0, number);
                    }
                    break;
                case 1:
                    // CommonUtils.licenseInfo builds the licence bean from the result, and a null
                    // bean stops here. The lookup then goes by the plate read from the licence,
                    // and the image path comes from the key defined by VehicleOcrKeyDatas.
                    mResultBean = CommonUtils.licenseInfo(data);
                    if (mResultBean == null) {
                        return;
                    }
                    mImagePath = data.getStringExtra(VehicleOcrKeyDatas.IMAGE_PATH);
                    boolean isImport = data.getBooleanExtra("import", true);
                    setOldCustomerData(isImport, true, 1, mResultBean.getCarNumber());
                    break;
                case 2:
                    // VIN results follow the plate flow but look the customer up by VIN, as
                    // scanType 2.
                    if (data.getStringExtra("content") != null) {
                        String vin = data.getStringExtra("content");
                        mImagePath = data.getStringExtra("image");
                        boolean isImport2 = data.getBooleanExtra("import", true);
                        setOldCustomerData(isImport2, true, 2, vin);
                    }
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes only the image path held last, then updates the media database for that path, so
        // a cleared file is not left listed.
        if (!StringUtils.isEmpty(mImagePath)) {
            FileUtils.deleteFile(mImagePath);
            CommonUtils.updateFileFromDatabase(this, mImagePath);
        }
    }

}

package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateCarDetailsBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBuilderListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.bean.SubmitGoodsListBean;
import com.quanovo.chejiandan.bean.SubmitProjectListBean;
import com.quanovo.chejiandan.bean.operate.InsuranceClaimObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintenanceAddOrderActivity extends BaseActivity  {

    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    ImageView wechat2Img;


    TextView tvRepairOrderBusinessType;
    TextView tvRepairOrderNumber;
    TextView tvCopy;
    TextView tvCarDetailsCarModel;
    TextView tvCarVin;
    TextView tvRepairOrderReceiver;
    TextView tvHistoryConsumption;

    EditText etRepairOrderRepairPropose;
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderRemark;
    EditText mileageNext;

    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private String mCarId = "";
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    private String mReceiverId = "";
    private String receivableTotal = "0.00";

    String deductTotal = "0.00";
    private double vipDiscountTotal;                //会员折扣
    private double projectDiscountTotal;            //工时折扣
    private double goodsDiscountTotal;              //配件折扣
    private double surchargeReceivableTotal;       //附加费用应收金额
    private double surchargeReceivableCostTotal;   //附加费用金额

    private String nextMidldDate;
    private String nextInsuranDate;
    private String safetyGroupId = null;
    private String gankDate;
    private String compEndDate;
    private String yearPassDay;
    private String offerSheetId;                                //派单报价ID
    private String orderSheetID;                                //预约ID
    private String checkSheetId;
    private String cardId = "";                                 //安心卡ID
    private String offerSheetCode;                              //报价Code
    private String sheetId;                                     //接待记录 id
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private Map<String, Object> map;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private OperateRepairOrderCarListBean mBean;
    private boolean isDetailsFlag = false;

    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private OperateWorkOrderDetailsBean workOrderDetailsBean = null;

    private void carCustomerDetailsData() {
        map = new HashMap<>();
        map.put("id", mCarId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, true) {
            @Override
            public void onSuccess(OperateCarDetailsBean data) {
                // mBean is rebuilt on every load. It must be filled before setCarData runs,
                // because setCarData reads only from mBean.
                mBean = new OperateRepairOrderCarListBean();
                String lastDate = data.getLastDate();
                String checkoutMoneyLast = data.getCheckoutMoneyLast();
                if (StringUtils.isEmpty(lastDate) || StringUtils.isEmpty(checkoutMoneyLast)) {
                    tvHistoryConsumption.setText("无");
                } else {
                    // A length of 10 or more is cut to its first 10 characters, the yyyy-MM-dd
                    // part. Shorter dates are kept whole.
                    if (lastDate.length() > 9) {
                        lastDate = lastDate.substring(0, 10);
                    }
                    String s = "上次到店：" + lastDate + "（¥" + checkoutMoneyLast + "）";
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(s);
                    ForegroundColorSpan styleSpan = new ForegroundColorSpan(MaintenanceAddOrderActivity.this.context.getResources().getColor(R.color.color_FFFF8130));
                    // The span starts at offset 16, where "¥" falls when the date is 10
                    // characters: 5 for "上次到店：", 10 for the date and 1 for "（". It ends just
                    // before "）". For example, with the amount "128.00" the end is 6 + 16 + 1 =
                    // 23, so "¥128.00" is coloured.
                    spannableString.setSpan(styleSpan, 5 + 11, checkoutMoneyLast.length() + 16 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvHistoryConsumption.setText(spannableString);
                }
                mCarTypeId = StringUtils.getNullOrString(data.getCarTypeID());
                mBean.setCarTypeID(StringUtils.getNullOrString(data.getCarTypeID()));
                mBean.setLevelID(StringUtils.getNullOrString(data.getLevelID()));
                mBean.setCustomerID(StringUtils.getNullOrString(data.getCustomerID()));
                mBean.setBrandLogo(StringUtils.getNullOrString(data.getBrandLogo()));
                mBean.setPlateNumber(StringUtils.getNullOrString(data.getPlateNumber()));
                mBean.setCarModel(StringUtils.getNullOrString(data.getCarModel()));
                mBean.setCustomerName(StringUtils.getNullOrString(data.getCustomerName()));
                mBean.setMobilePhoneReal(StringUtils.getNullOrString(data.getMobilePhoneReal()));
                mBean.setMobilePhone(StringUtils.getNullOrString(data.getMobilePhone()));
                mBean.setMilage(StringUtils.getNullOrString(data.getMilage()));
                mBean.setVIN(StringUtils.getNullOrString(data.getVIN()));
                mBean.setCarID(StringUtils.getNullOrString(data.getId()));
                mBean.setWxNickName(data.getWxNickName());
                mBean.setWxOpenID(data.getWxOpenID());
                mBean.setWxMiniV2OpenID(data.getWxMiniV2OpenID());
                mBean.setNextCareMilage(data.getNextCareMilage());
                mBean.setNextCareDate(data.getNextCareDate());
                mBean.setInsuranceCompanyID(data.getInscId());
                mBean.setInsuranceCompanyName(data.getInscName());
                mBean.setCompulsoryInsuranceDate(data.getCompulsoryInsuranceDate());
                mBean.setNextAuditDate(data.getNextAuditDate());
                mBean.setCommercialInsuranceDate(data.getCommercialInsuranceDate());
                mBean.setInsuranceExpireDate(data.getInsuranceExpireDate());
                mBean.setManagerID(data.getManagerID());
                mBean.setName(data.getUsersName());

                // The plate-number card lookup and the completeness check run after setCarData,
                // once mBean holds this car's data.
                setCarData();
                getCardListByPlateNumber();
                customerCartsPerfectState();
                isDetailsFlag = false;
            }
        };
        // Runs on the IO scheduler and delivers on the main thread, so onSuccess can update views
        // directly.
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    private boolean isClick = true;
    private void setCarData() {
        mCarTypeId = mBean.getCarTypeID();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();
        // Receiver priority is the car's manager first, then the signed-in user when
        // ShareUtils.getManager() is 1. Otherwise the field is cleared and mReceiverId is left as
        // it was.
        if (!StringUtils.getNullOrString(mBean.getManagerID()).isEmpty()) {
            mReceiverId = StringUtils.getNullOrString(mBean.getManagerID());
            tvRepairOrderReceiver.setText(StringUtils.getNullOrString(mBean.getName()));
        } else {
            if (ShareUtils.getManager() == 1) {
                tvRepairOrderReceiver.setText(ShareUtils.getUserName());
                mReceiverId = StringUtils.getNullOrString(ShareUtils.getUserId());
            } else {
                tvRepairOrderReceiver.setText("");
            }
        }

        // When an existing work order is loaded, its business tag, entry mileage and remark
        // prefill the form.
        if (workOrderDetailsBean != null) {
            OperateWorkOrderDetailsBean.BillSheetBean billSheet = workOrderDetailsBean.getBillSheet();
            tvRepairOrderBusinessType.setText(billSheet.getBizTag());
            etRepairOrderIntoMileage.setText(billSheet.getCurrentMileage());
            etRepairOrderRemark.setText(billSheet.getComment());
        }
        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvCarVin.setText(!StringUtils.isEmpty(mBean.getVIN()) ? mBean.getVIN() : "暂无");
        // The copy button is shown only when there is a VIN.
        if (!StringUtils.isEmpty(mBean.getVIN())) {
            tvCopy.setVisibility(View.VISIBLE);
        }
        tvRepairOrderName.setText(mBean.getCustomerName());
        tvRepairOrderPhone.setText(mBean.getMobilePhone());
        // The WeChat icon appears only while isClick is true and the mini-program option is on. It
        // is greyed when the car has no mini-program openID.
        if (isClick && ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
        // This replaces the raw number set above, so the phone field shows what
        // CommonUtils.getPhone returns.
        tvRepairOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));
        if (!StringUtils.isEmpty(mBean.getMilage())) {
            String mMis = mBean.getMilage();
        }
    }
    private void setBuilderData() {
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean mSuccessBean) {
                mBuilderListBean = mSuccessBean;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * Asks the server whether these goods call for a next-service mileage. flag true submits
     * through updateRepair, and false submits through addRepair.
     */
    private void checkCategory(List<SubmitGoodsListBean> goodsList, Map<String, Object> map, boolean flag) {
        Map<String, Object> checkmap = new HashMap<>();
        // sheetId is sent only when a reception record is present.
        if (!StringUtils.isEmpty(sheetId)) {
            checkmap.put("sheetId", sheetId);
        }
        String goodsStr = "";
        for (SubmitGoodsListBean bean : goodsList) {
            goodsStr += bean.getGoodsID() + ",";
        }
        // This drops the trailing comma, so "a,b," becomes "a,b". The goods list must not be
        // empty; setAddRepairOrderData only calls this when goodsList has at least one entry.
        checkmap.put("goodsIds", goodsStr.substring(0, goodsStr.length() - 1));

        BaseObserver<Boolean> observer = new BaseObserver<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean bool) {
                // true means the next-service mileage should be asked for. The order is submitted
                // right away only when the server returns false, or when the user answers "否".
                if (bool) {
                    MyMessageDialog myMessageDialog = new MyMessageDialog(MaintenanceAddOrderActivity.this.context);
                    myMessageDialog.setTitle("提示");
                    myMessageDialog.setMessage("下次保养里程为空，是否填写？");
                    myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Answering "是" does not submit. It only moves focus and the keyboard
                            // to the mileage field, so the user has to submit again after filling
                            // it.
                            myMessageDialog.dismiss();
                            mileageNext.requestFocus();
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputManager != null) {
                                // 1 is InputMethodManager.SHOW_IMPLICIT.
                                inputManager.showSoftInput(mileageNext, 1);
                            }
                        }
                    });
                    myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                            if (flag) {
                                updateRepair(map);
                            } else {
                                addRepair(map);
                            }
                        }
                    });
                    myMessageDialog.show();
                } else {
                    if (flag) {
                        updateRepair(map);
                    } else {
                        addRepair(map);
                    }
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().checkCategory(checkmap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void setAddRepairOrderData(List<SubmitProjectListBean> projectList, List<SubmitGoodsListBean> goodsList, String bdImg) {
        map = new HashMap<>();
        map.put("f2cSheet", 1);
        if (!StringUtils.isEmpty(cardId)) {
            map.put("f2cCardID", cardId); //安心卡编号
        }
        // Bill date is the device's current local time at submission.
        map.put("billDate", TimeUtils.date2String(TimeUtils.getNowDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))); //单据日期
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode())); //卡号
        // Both cardID and carID carry the car record id.
        map.put("cardID", mCarId); //汽车档案ID
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID())); //客户编号
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName())); //客户名称
        map.put("carID", mCarId); //汽车档案ID
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber())); //车牌号
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeID())); //车辆类型ID
        map.put("pickName", tvRepairOrderReceiver.getText().toString()); //接车人
        map.put("pickNameID", mReceiverId); //接车人ID
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString()); //业务标签
        map.put("carModel", tvCarDetailsCarModel.getText().toString()); //车型
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID())); //客户来源
        map.put("nextCareMilage", mileageNext.getText().toString()); //下次保养里程
        // A date the user picked (non-null) overrides the value from the car record. null means
        // nothing was picked, so the stored value is sent. The same rule applies to the lines
        // below.
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate==null?mBean.getNextCareDate():nextMidldDate)); //下次保养日期
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate==null?mBean.getInsuranceExpireDate():nextInsuranDate)); //保险到期日期
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay==null?mBean.getNextAuditDate():yearPassDay)); //下次年检日期
        // safetyGroupId starts as null, so the car record's insurance company is sent unless one
        // was chosen.
        map.put("insuranceCompanyID", safetyGroupId==null?StringUtils.getNullOrString(mBean.getInsuranceCompanyID()):safetyGroupId); //保险公司ID
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate==null?mBean.getCompulsoryInsuranceDate():gankDate)); //交强险到期时间
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate==null?mBean.getCommercialInsuranceDate():compEndDate)); //商业险到期时间
        map.put("vIN", StringUtils.getNullOrString(mBean.getVIN())); //车架号
        map.put("comment", etRepairOrderRemark.getText().toString().trim()); //备注
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim()); //维修建议
        // Amounts are sent with two decimals; for example, 12.5 becomes "12.50". DecimalFormat
        // rounds half-even by default, so 0.125 becomes "0.12".
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal)); //附加费用金额
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal)); //附加费用应收金额
        // These two are already strings and keep their "0.00" default when nothing has set them.
        map.put("cardMoneyT", deductTotal); //会员卡扣金额
        map.put("amountMoney", receivableTotal); //工单应收金额
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal)); //配件折扣
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal)); //工时折扣
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal)); //会员折扣
        // The entered mileage is sent as both milage and currentMileage. formerMileage comes from
        // the car record loaded earlier.
        String nowInMiles = etRepairOrderIntoMileage.getText().toString();
        map.put("milage", nowInMiles); //当前里程
        map.put("currentMileage", nowInMiles); //进店里程
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage())); //上次里程
        // The lists travel as JSON strings inside the form map.
        map.put("BillPartDetail", new Gson().toJson(goodsList)); //商品列表
        map.put("BillItemDetail", new Gson().toJson(projectList)); //工时项目列表
        map.put("bdimg", bdImg); //报单
        // Optional source ids (appointment, dispatch quote, check sheet) are added only when set,
        // so absent ones are left out of the request.
        if (!StringUtils.isEmpty(orderSheetID)) {
            map.put("orderSheetID", orderSheetID); //预约编号
        }
        if (!StringUtils.isEmpty(offerSheetId)) {
            map.put("offerSheetId", offerSheetId); //派单报价编号
            map.put("offerSheetCode", offerSheetCode); //派单编号
        }
        if (!StringUtils.isEmpty(checkSheetId)) {
            map.put("checkSheetID", checkSheetId);
        }
        // The insurance claim list is attached only when it has entries.
        if (insuranceClaimObjects != null && insuranceClaimObjects.size() > 0) {
            map.put("billInsuranceList", new Gson().toJson(insuranceClaimObjects));
        }
        // The category check runs only when the next-service mileage is blank and there are goods.
        // Otherwise the order is added at once.
        if (StringUtils.isEmpty(mileageNext.getText().toString()) && goodsList.size() > 0) {
            checkCategory(goodsList, map, false);
        } else {
            addRepair(map);
        }
    }


}

package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.CartsPerfectStateObejct;
import com.quanovo.chejiandan.bean.OperateAddRepairOrderBean;
import com.quanovo.chejiandan.bean.OperateCarDetailsBean;
import com.quanovo.chejiandan.bean.OperateRepairDetailsOrderBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBuilderListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.bean.SubmitGoodsListBean;
import com.quanovo.chejiandan.bean.SubmitProjectListBean;
import com.quanovo.chejiandan.bean.operate.InsuranceClaimObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.TireInspectionActivity;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
import com.quanovo.chejiandan.views.MyMessageDialog;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for editing an existing maintenance order. It loads car history and business types,
 * collects the edited fields into one request map, and decides what happens after the save.
 */
public class MaintenanceUpdateOrderActivity extends BaseActivity {

    EditText etRepairOrderRemark, etRepairOrderRepairPropose, etRepairOrderIntoMileage, mileageNext;
    TextView tvCarDetailsCarModel, tvRepairOrderBusinessType, tvHistoryConsumption, tvRepairOrderReceiver, tvRepairOrderPhone;
    /**
     * Ids start as empty strings, not null, so they can be put into request maps directly.
     */
    private String mSheetId = "", mCustomerId = "", mReceiverId = "";
    private BaseObserver<OperateCarDetailsBean> mOperateCarDetailsObserver;
    private OperateRepairDetailsOrderBean mBean;
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    private BaseObserver<OperateRepairOrderBuilderListBean> mOperateRepairOrderBuilderObserver;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList = new ArrayList<>();
    List<String> mStrBusinessTypeList = new ArrayList<>();
    private Map<String, Object> map;
    private String nextMidldDate, nextInsuranDate, yearPassDay, gankDate, compEndDate, carColor;
    private String receivableTotal = "0.00";
    String deductTotal = "0.00";
    private OperateRepairOrderBuilderListBean mBuilderListBean;
    private boolean isDetailsFlag = false;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private Intent intent;
    private String cardId = "";
    /**
     * 为 true 时保存后进入轮胎检测
     */
    public boolean isDepositDisplay = false;

    /**
     * 客户车辆信息完整度检查
     */
    private void customerCartsPerfectState(String mCarId) {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(mCustomerId));
        map.put("carId", StringUtils.getNullOrString(mCarId));
        BaseObserver<CartsPerfectStateObejct> mCartsPerfectStateObserver = new BaseObserver<CartsPerfectStateObejct>(this, false) {
            @Override
            public void onSuccess(CartsPerfectStateObejct obejct) {
                // The completeness prompt is shown when either flag in the response is true, and
                // isDetailsFlag records that it was shown.
                if (obejct.isPerfectCar() || obejct.isPerfectCustomer()) {
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(MaintenanceUpdateOrderActivity.this, "客户车辆信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);
                }
            }
        };

        // The request runs on the io scheduler and the result comes back on the main thread, so
        // onSuccess can update views.
        RetrofitUtil.getInstance().getApiService().customerCartsPerfectState(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCartsPerfectStateObserver);
    }

    /**
     * 获取车辆信息
     */
    private void carCustomerDetailsData(String carId) {
        // This replaces the shared map field, which setUpdateRepairOrderData also reassigns.
        map = new HashMap<>();
        map.put("id", carId);
        mOperateCarDetailsObserver = new BaseObserver<OperateCarDetailsBean>(this, false) {
            @Override
            public void onSuccess(OperateCarDetailsBean bean) {
                String lastToStoreTime = bean.getLastDate();
                String lastToStoreAmount = bean.getCheckoutMoneyLast();
                if (!StringUtils.isEmpty(lastToStoreTime) && !StringUtils.isEmpty(lastToStoreAmount)) {
                    // A date longer than 9 characters is cut to its first 10 characters, which
                    // drops any time-of-day part. A shorter string is used whole.
                    String moneyMsg = "上次到店：" + (lastToStoreTime.length() > 9 ? lastToStoreTime.substring(0, 10) : lastToStoreTime) + "（¥" + lastToStoreAmount + "）";
                    SpannableStringBuilder ss = new SpannableStringBuilder(moneyMsg);
                    // The colour range is worked out for a date part exactly 10 characters long.
                    // "上次到店：" takes indices 0–4, the date 5–14, "（" is 15, and "¥" starts at 16.
                    // With amount "120.00" (6 characters), the span runs from 16 to 23 and colours
                    // "¥120.00".
                    ss.setSpan(new ForegroundColorSpan(MaintenanceUpdateOrderActivity.this.context.getResources().getColor(R.color.color_FFFF8130)), 5 + 8 + 3, 5 + 8 + 3 + lastToStoreAmount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvHistoryConsumption.setText(ss);
                } else {
                    tvHistoryConsumption.setText("无");
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCarDetails(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateCarDetailsObserver);
    }

    /**
     * Loads the builder list and keeps it in mBuilderListBean for later use. Nothing else is done
     * with the response here.
     */
    private void setBuilderData() {
        mOperateRepairOrderBuilderObserver = new BaseObserver<OperateRepairOrderBuilderListBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairOrderBuilderListBean bean) {
                mBuilderListBean = bean;
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBuilderList().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderBuilderObserver);
    }

    /**
     * 提交修改后的维保单
     */
    private void setUpdateRepairOrderData(List<SubmitProjectListBean> mListProject, List<SubmitGoodsListBean> mListGoods, String enclosurePath) {
        map = new HashMap<>();
        map.put("f2cSheet", 1);
        // The card id is sent only once one has been set. Its default is an empty string.
        if (!StringUtils.isEmpty(cardId)) {
            map.put("f2cCardID", cardId);
        }
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        map.put("mobilePhone", tvRepairOrderPhone.getText().toString());
        map.put("carID", mBean.getCarID());
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeId()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        map.put("carModel", tvCarDetailsCarModel.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));
        // When next-service mileage is blank, the key is left out rather than sent empty.
        if (!StringUtils.isEmpty(mileageNext.getText().toString())) {
            map.put("nextCareMilage", mileageNext.getText().toString());
        }
        // Each date override is null until the user picks a value. While it is null, the date
        // already on the loaded order is sent back unchanged.
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());
        map.put("vIN", StringUtils.getNullOrString(mBean.getVIN()));
        // Amounts are sent as two-decimal strings, for example 12.5 becomes "12.50".
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        // These two totals are already kept as strings (default "0.00") and are sent as they are.
        map.put("cardMoneyT", deductTotal);//扣卡总金额
        map.put("amountMoney", receivableTotal);//应收金额
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));//商品优惠
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal));//项目优惠
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));//办卡优惠
        // The entered mileage is sent as both "milage" and "currentMileage". "formerMileage" keeps
        // the value from the loaded order.
        map.put("milage", etRepairOrderIntoMileage.getText().toString());//里程
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage()));//里程
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        map.put("BillPartDetail", new Gson().toJson(mListGoods));
        map.put("BillItemDetail", new Gson().toJson(mListProject));
        map.put("color", StringUtils.isEmpty(carColor) ? "" : carColor);//颜色
        map.put("bdimg", enclosurePath);


        // The insurance claim list is attached only when it has entries.
        if (insuranceClaimObjects != null && insuranceClaimObjects.size() > 0)
            map.put("billInsuranceList", new Gson().toJson(insuranceClaimObjects));

        map.put("sheetID", mSheetId);
        //检查是否填写下次保养里程
        if (StringUtils.isEmpty(mileageNext.getText().toString()) && mListGoods.size() > 0) {
            // The category check runs only when next-service mileage is blank and the order has
            // goods. Otherwise the order is submitted directly.
            checkCategory(mListGoods, map);
        } else {
            updateRepair(map);
        }
    }

    /**
     * Asks the server whether the goods on this order call for a next-service mileage. If it
     * answers true, the user can fill it in or submit anyway; otherwise the order is submitted
     * straight away. The sheet id is sent only when known.
     */
    private void checkCategory(List<SubmitGoodsListBean> goodsList, Map<String, Object> map) {
        Map<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(mSheetId)) {
            params.put("sheetId", mSheetId);
        }
        String goodsIds = "";
        for (SubmitGoodsListBean s : goodsList) {
            goodsIds = goodsIds + s.getGoodsID() + ",";
        }
        // This drops the trailing comma, so ids A and B are sent as "A,B". It needs at least one
        // item; with an empty list, substring(0, -1) throws. The caller only comes here when
        // mListGoods is non-empty.
        params.put("goodsIds", goodsIds.substring(0, goodsIds.length() - 1));

        BaseObserver checkCategoryObserver = new BaseObserver<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                //提示
                if (aBoolean) {
                    final MyMessageDialog myMessageDialog = new MyMessageDialog(MaintenanceUpdateOrderActivity.this.context);
                    myMessageDialog.setTitle("提示");
                    myMessageDialog.setMessage("下次保养里程为空，是否填写？");
                    myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            //点击焦点在下次保养里程
                            mileageNext.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.showSoftInput(mileageNext, InputMethodManager.SHOW_IMPLICIT);
                            }
                        }
                    });
                    myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                            // Choosing "否" submits the order without a next-service mileage.
                            updateRepair(map);
                        }
                    });
                    myMessageDialog.show();
                } else {
                    updateRepair(map);
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().checkCategory(params).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkCategoryObserver);
    }

    /**
     * This decides whether a successful save only confirms a draft (false) or continues to the
     * next screen (true).
     */
    private boolean isNext = false;

    /**
     * Submits the edited order. The result depends on isNext and isDepositDisplay: a draft toast,
     * a success dialog leading to details, or tire inspection, with a deposit prompt when the car
     * has a stored deposit sheet.
     */
    private void updateRepair(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateAddRepairOrderBean bean) {
                //仅暂存，不进入下一步
                if (!isNext) {
                    Toast.makeText(MaintenanceUpdateOrderActivity.this, "维保单暂存成功", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("carMessage", bean);
                    // "isEdit" and the storage sheet id are added only when the response carries a
                    // non-empty storage sheet id.
                    if (!StringUtils.isEmpty(bean.getStorageSheetID())) {
                        bundle.putBoolean("isEdit", true);
                        bundle.putString("id", bean.getStorageSheetID());
                    }
                    // When deposit display is off, a success dialog is shown. When it is on, the
                    // flow goes to tire inspection.
                    if (!isDepositDisplay) {
                        Toast.makeText(MaintenanceUpdateOrderActivity.this, "维保单保存成功", Toast.LENGTH_SHORT).show();
                        MessageDialog
                                .show(MaintenanceUpdateOrderActivity.this, "提示", "维保单保存成功", "单据详情", "取消")
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // Opening order details needs permission "A086". Without
                                        // it, the user gets a toast and stays on this screen.
                                        if (CheckPermission.getOperatePermission("A086")) {
                                            intent = new Intent(MaintenanceUpdateOrderActivity.this, MaintenanceDetailsActivity.class);
                                            // This overwrites the storage sheet id that may have
                                            // been put under "id" earlier, so the details screen
                                            // gets the order id. "isEdit" stays as set.
                                            bundle.putString("id", bean.getId());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
                                            // This closes the edit screen, so going back from
                                            // details does not return to the submitted form.
                                            finish();
                                        } else {
                                            Toast.makeText(MaintenanceUpdateOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                        }
                                        return false;
                                    }
                                }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
                    } else {
                        //跳转轮胎检测
                        Intent intent = new Intent(MaintenanceUpdateOrderActivity.this, TireInspectionActivity.class);
                        if (bean.getHasStoragesheet() == 1) {
                            String msg = "查询到" + bean.getPlateNumber() + "的寄存单" + "\n现在去领取？";
                            int startIndex = 3;
                            // The highlighted span starts at 3, the length of "查询到", and covers
                            // just the plate number. For example, a 7-character plate colours
                            // indices 3 to 10.
                            int endIndex = 3 + bean.getPlateNumber().length();
                            SpannableStringBuilder ss = new SpannableStringBuilder(msg);
                            ss.setSpan(new ForegroundColorSpan(MaintenanceUpdateOrderActivity.this.context.getResources().getColor(R.color.color_FFFF8130)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            MessageDialog
                                    .show(MaintenanceUpdateOrderActivity.this, "提示", ss, "去领取", "不领了")
                                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            getTireDepositList();
                                            return false;
                                        }

                                    })
                                    .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            // Declining the deposit still goes on to tire
                                            // inspection with the same bundle.
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            return false;
                                        }
                                    });
                        } else {
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                    }
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateUpdateRepairOrder(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    private double surchargeReceivableTotal, surchargeReceivableCostTotal, goodsDiscountTotal, projectDiscountTotal, vipDiscountTotal;


    /**
     * Loads business types and opens a bottom wheel picker over tvRepairOrderBusinessType, with
     * "请选择" always first. An empty server list leaves only that placeholder.
     */
    private void setBusinessTypeData(boolean isShow, TextView tvRepairOrderBusinessType) {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderBusinessTypeBean> list) {
                mBusinessTypeList = list;
                mStrBusinessTypeList.clear();
                // Index 0 of the picker is the placeholder, so picker position i matches
                // mBusinessTypeList entry i - 1.
                mStrBusinessTypeList.add("请选择");
                // For an empty list this loop adds nothing, and the picker still opens.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        mStrBusinessTypeList.add(list.get(i).getName());
                    }
                }
                if (mStrBusinessTypeList.size() == 0)
                    return;
                new BottomWheelView(MaintenanceUpdateOrderActivity.this, "业务类型", tvRepairOrderBusinessType, mStrBusinessTypeList)
                        .setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                            @Override
                            public void ok(String value, int position) {

                            }
                        });
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }
}

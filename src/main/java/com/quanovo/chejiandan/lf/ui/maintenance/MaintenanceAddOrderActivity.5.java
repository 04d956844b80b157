package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateAddRepairOrderBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderBusinessTypeBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.SubmitGoodsListBean;
import com.quanovo.chejiandan.bean.SubmitProjectListBean;
import com.quanovo.chejiandan.bean.operate.InsuranceClaimObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.TireInspectionActivity;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.BottomWheelView;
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

public class MaintenanceAddOrderActivity extends BaseActivity {
    TextView tvCarDetailsCarModel;
    EditText mileageNext;
    EditText etRepairOrderIntoMileage;
    EditText etRepairOrderRemark;
    TextView tvRepairOrderReceiver;
    TextView tvRepairOrderBusinessType;
    EditText etRepairOrderRepairPropose;
    TextView tvRepairOrderPhone;
    private BaseObserver<OperateAddRepairOrderBean> mOperateRepairOrderObserver;
    private String mReceiverId = "";
    private BaseObserver<List<OperateRepairOrderBusinessTypeBean>> mOperateBusinessTypeObserver;
    List<OperateRepairOrderBusinessTypeBean> mBusinessTypeList=new ArrayList<>();
    List<String> mStrBusinessTypeList=new ArrayList<>();
    /**
     * When true, a continued save goes to tire inspection instead of the details prompt.
     */
    public boolean isDepositDisplay = false;


    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();

    /**
     * When true, a successful save continues to tire inspection or the details prompt. When false,
     * the save is treated as temporary.
     */
    private boolean isNext = false;

    private String nextMidldDate;
    private String nextInsuranDate;
    private String yearPassDay;
    private String gankDate;
    private String compEndDate;

    private Map<String, Object> map;
    /**
     * This stays empty until the first addRepair succeeds.
     */
    private String mSheetId = "";

    private void addRepair(Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(final OperateAddRepairOrderBean carMessage) {
                // The returned id is kept so that setUpdateRepairOrderData sends it as "sheetID".
                // Later saves then target this sheet instead of creating another one.
                mSheetId = carMessage.getId();
                // isNext false means a temporary save, which only shows a toast. The navigation
                // and dialogs below run only when isNext is true.
                if (isNext) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("carMessage", carMessage);
                    if (isDepositDisplay) {
                        // The storage-sheet id is added only when the server returns one, and it
                        // switches the next screen into edit mode. Here it is set only on the
                        // deposit path.
                        if(!StringUtils.isEmpty(carMessage.getStorageSheetID())){
                            bundle.putBoolean("isEdit",true);
                            bundle.putString("id",carMessage.getStorageSheetID());
                        }
                        final Intent intent = new Intent(MaintenanceAddOrderActivity.this, TireInspectionActivity.class);
                        // A value of 1 means a deposit sheet exists for this plate. Choosing "去领取"
                        // loads the deposit list, and choosing "不领了" opens tire inspection with
                        // the bundle.
                        if (carMessage.getHasStoragesheet() == 1 ) {
                            String strings = "查询到" + carMessage.getPlateNumber() + "的寄存单" + "\n" + "现在去领取？";
                            int length = carMessage.getPlateNumber().length();
                            // The span starts at 3 because the prefix "查询到" is three characters,
                            // and it covers exactly the plate number. For example, a 7-character
                            // plate is coloured over [3, 10).
                            SpannableStringBuilder spannedString = new SpannableStringBuilder(strings);
                            // 设置指定位置文字的颜色
                            spannedString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFFF8130)), 3, length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            MessageDialog.show(MaintenanceAddOrderActivity.this, "提示", spannedString, "去领取", "不领了")
                                    .setStyle(DialogSettings.STYLE.STYLE_IOS)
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
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            return false;
                                        }
                                    });
                        } else {
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        MessageDialog.show(MaintenanceAddOrderActivity.this, "提示", "维保单保存成功", "单据详情", "取消")
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // The details screen opens only with operate permission
                                        // "A086". Here this screen is finished after it opens.
                                        if (CheckPermission.getOperatePermission("A086")) {
                                            Intent detailsIntent = new Intent(MaintenanceAddOrderActivity.this, MaintenanceDetailsActivity.class);
                                            bundle.putString("id", carMessage.getId());
                                            detailsIntent.putExtras(bundle);
                                            startActivity(detailsIntent);
                                            finish();
                                        } else {
                                            Toast.makeText(MaintenanceAddOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                        }
                                        return false;
                                    }
                                }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
                    }
                } else {
                    Toast.makeText(MaintenanceAddOrderActivity.this, "维保单暂存成功", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // dialogs and toasts in onSuccess can touch the UI.
        RetrofitUtil.getInstance().getApiService().queryOperateAddRepairOrder(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }


    private String receivableTotal = "0.00";
    private double surchargeReceivableTotal,surchargeReceivableCostTotal;
    private double goodsDiscountTotal = 0.00, projectDiscountTotal = 0.00,vipDiscountTotal = 0.00;

    String deductTotal="0.00";

    private void setUpdateRepairOrderData(List<SubmitProjectListBean> submitProjectListBeans, List<SubmitGoodsListBean> submitGoodsListBeans) {
        // A fresh map is built on every call and replaces the field.
        map = new HashMap<>();
        map.put("f2cSheet", 1);
        // The card id is added only when non-empty, so an empty string is never sent for it.
        if (!StringUtils.isEmpty(cardId))
            map.put("f2cCardID", cardId);
        map.put("cardCode", StringUtils.getNullOrString(mBean.getCardCode()));
        map.put("cardID", StringUtils.getNullOrString(mBean.getCardID()));
        map.put("customerID", StringUtils.getNullOrString(mBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(mBean.getCustomerName()));
        map.put("mobilePhone", tvRepairOrderPhone.getText().toString());
        map.put("carID", mBean.getCarID());
        map.put("plateNumber", StringUtils.getNullOrString(mBean.getPlateNumber()));
        map.put("carTypeId", StringUtils.getNullOrString(mBean.getCarTypeID()));
        map.put("pickName", tvRepairOrderReceiver.getText().toString());
        map.put("pickNameID", mReceiverId);
        map.put("bizTag", tvRepairOrderBusinessType.getText().toString());
        map.put("carModel", tvCarDetailsCarModel.getText().toString());
        map.put("nLevelID", StringUtils.getNullOrString(mBean.getNLevelID()));
        // The next-care mileage is sent only when something was entered.
        if (!StringUtils.isEmpty(mileageNext.getText().toString()))
            map.put("nextCareMilage", mileageNext.getText().toString());
        // A locally picked date wins; null means none was picked, so the car record's value is
        // sent. The same rule applies to the four dates below.
        map.put("nextCareDate", StringUtils.getNullOrString(nextMidldDate == null ? mBean.getNextCareDate() : nextMidldDate));
        map.put("insuranceExpireDate", StringUtils.getNullOrString(nextInsuranDate == null ? mBean.getInsuranceExpireDate() : nextInsuranDate));
        map.put("nextAuditDate", StringUtils.getNullOrString(yearPassDay == null ? mBean.getNextAuditDate() : yearPassDay));
        map.put("compulsoryInsuranceDate", StringUtils.getNullOrString(gankDate == null ? mBean.getCompulsoryInsuranceDate() : gankDate));
        map.put("commercialInsuranceDate", StringUtils.getNullOrString(compEndDate == null ? mBean.getCommercialInsuranceDate() : compEndDate));
        map.put("comment", etRepairOrderRemark.getText().toString().trim());
        map.put("repairDescription", etRepairOrderRepairPropose.getText().toString().trim());
        // Money values are formatted to two decimals, for example 12.5 becomes "12.50" and 0
        // becomes "0.00".
        map.put("surchargesCostMoeny", new DecimalFormat("0.00").format(surchargeReceivableCostTotal));
        map.put("surchargesMoeny", new DecimalFormat("0.00").format(surchargeReceivableTotal));
        // deductTotal and receivableTotal are already strings and are sent unchanged.
        map.put("cardMoneyT", deductTotal);
        map.put("amountMoney", receivableTotal);
        map.put("goodsDiscountMoney", new DecimalFormat("0.00").format(goodsDiscountTotal));
        map.put("itemDiscountMoney", new DecimalFormat("0.00").format(projectDiscountTotal));
        map.put("cardTimeDiscount", new DecimalFormat("0.00").format(vipDiscountTotal));
        // "milage" and "currentMileage" both carry the entered mileage, while "formerMileage"
        // comes from the car record.
        map.put("milage", etRepairOrderIntoMileage.getText().toString());
        map.put("formerMileage", StringUtils.getNullOrString(mBean.getMilage()));
        map.put("currentMileage", etRepairOrderIntoMileage.getText().toString());
        // Goods and project lines travel as JSON strings inside the form map.
        map.put("BillPartDetail", new Gson().toJson(submitGoodsListBeans));
        map.put("BillItemDetail", new Gson().toJson(submitProjectListBeans));
        // The insurance list is sent only when it has entries.
        if (insuranceClaimObjects != null && insuranceClaimObjects.size() > 0)
            map.put("billInsuranceList", new Gson().toJson(insuranceClaimObjects));
        map.put("sheetID", mSheetId);
        // An empty next-care mileage with at least one goods line routes through checkCategory
        // with the finished map. Every other case saves directly.
        if (StringUtils.isEmpty(mileageNext.getText().toString()) && submitGoodsListBeans.size() > 0)
            checkCategory(submitGoodsListBeans, map,true);
        else
            updateRepair(map);
    }

    private void updateRepair(final Map<String, Object> map) {
        mOperateRepairOrderObserver = new BaseObserver<OperateAddRepairOrderBean>(this, true) {
            @Override
            public void onSuccess(final OperateAddRepairOrderBean carMessage) {
                if (isNext) {
                    final Bundle bundle = new Bundle();
                    bundle.putSerializable("carMessage", carMessage);
                    // Unlike addRepair, the storage-sheet id is put into the bundle before the
                    // deposit check. On the details path, "id" is then overwritten with the order
                    // id.
                    if(!StringUtils.isEmpty(carMessage.getStorageSheetID())){
                        bundle.putBoolean("isEdit",true);
                        bundle.putString("id",carMessage.getStorageSheetID());
                    }
                    if (isDepositDisplay) {
                        final Intent intent = new Intent(MaintenanceAddOrderActivity.this, TireInspectionActivity.class);
                        if (carMessage.getHasStoragesheet() == 1) {
                            String strings = "查询到" + carMessage.getPlateNumber() + "的寄存单" + "\n" + "现在去领取？";
                            int length = carMessage.getPlateNumber().length();
                            // Offset 3 skips the three-character prefix "查询到", so only the plate
                            // number is coloured. A 7-character plate gives the range [3, 10).
                            SpannableStringBuilder spannedString = new SpannableStringBuilder(strings);
                            // 设置指定位置文字的颜色
                            spannedString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_FFFF8130)), 3, length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            MessageDialog.show(MaintenanceAddOrderActivity.this, "提示", spannedString, "去领取", "不领了").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    getTireDepositList();
                                    return false;
                                }
                            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    return false;
                                }
                            });
                        } else {
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(MaintenanceAddOrderActivity.this, "维保单保存成功", Toast.LENGTH_SHORT).show();
                        MessageDialog.show(MaintenanceAddOrderActivity.this, "提示", "维保单保存成功", "单据详情", "取消")
                                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        if (CheckPermission.getOperatePermission("A086")) {
                                            // This assigns the activity's intent field, not a
                                            // local variable. The screen stays open afterwards.
                                            intent = new Intent(MaintenanceAddOrderActivity.this, MaintenanceDetailsActivity.class);
                                            bundle.putString("id", carMessage.getId());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(MaintenanceAddOrderActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                                        }
                                        return false;
                                    }
                                }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
                    }
                } else {
                    Toast.makeText(MaintenanceAddOrderActivity.this, "维保单暂存成功", Toast.LENGTH_SHORT).show();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateUpdateRepairOrder(map).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateRepairOrderObserver);
    }

    private void setBusinessTypeData() {
        mOperateBusinessTypeObserver = new BaseObserver<List<OperateRepairOrderBusinessTypeBean>>(this, true) {
            @Override
            public void onSuccess(final List<OperateRepairOrderBusinessTypeBean> carMessage) {
            // The server list replaces the stored one. The display list is rebuilt with "请选择" at
            // index 0, so display entry i + 1 matches type i.
            mBusinessTypeList=carMessage;
                mStrBusinessTypeList.clear();
                mStrBusinessTypeList.add("请选择");
                if(mBusinessTypeList.size()>0){
                    for (int i=0;i<mBusinessTypeList.size();i++){
                        mStrBusinessTypeList.add(mBusinessTypeList.get(i).getName());
                    }
                }
                if(mStrBusinessTypeList.size()==0){
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderBusinessType().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateBusinessTypeObserver);
    }

    private Intent intent;
    private OperateRepairOrderCarListBean mBean;
    private String cardId = "";

    /**
     * The wheel shows mStrBusinessTypeList, which stays empty until setBusinessTypeData succeeds.
     */
    private void showBusinessDialog(boolean b, final TextView View) {
        BottomWheelView bottomWheelView=new BottomWheelView(MaintenanceAddOrderActivity.this, "业务类型", View, mStrBusinessTypeList);
        bottomWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value, int position) {
            }
        });
    }
}

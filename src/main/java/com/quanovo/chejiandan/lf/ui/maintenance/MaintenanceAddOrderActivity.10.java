package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceTrieDepositObject;
import com.quanovo.chejiandan.lf.dialog.maintenance.DepositOrderListDialog;
import com.quanovo.chejiandan.lf.ui.storagewarehouse.DepositSlipDetailsActivity;
import com.quanovo.chejiandan.qwj.interfaces.IDialogInterface;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationAddOrderActivity;
import com.quanovo.chejiandan.qwj.ui.operate.reservation.OperateReservationOrderDetailsActivity;
import com.quanovo.chejiandan.utils.StringUtils;
import com.quanovo.chejiandan.views.MyMessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MaintenanceAddOrderActivity extends BaseActivity {
          private Map<String,Object> map;
          private Intent intent;
          private OperateRepairOrderCarListBean mBean;
          private String f2cStorageSheetID = "";

    /**
     * 查询轮胎寄存列表
     */
    private void getTireDepositList() {
        BaseObserver<ArrayList<MaintenanceTrieDepositObject>> observer = new BaseObserver<ArrayList<MaintenanceTrieDepositObject>>(MaintenanceAddOrderActivity.this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceTrieDepositObject> object) {

                // A null or empty result shows a toast instead of an empty dialog.
                if (object != null && object.size() != 0) {
                 DepositOrderListDialog depositOrderListDialog = new DepositOrderListDialog(context, MaintenanceAddOrderActivity.this, object, "寄存单领取", new IDialogInterface() {

                        @Override
                        public void onConfirm(Object object1, String confirm) {
                            MaintenanceTrieDepositObject item = (MaintenanceTrieDepositObject) object1;
                            // Every action on a row overwrites this field, so the reservation
                            // started later carries the ID of the deposit slip picked last.
                            f2cStorageSheetID = item.getId();
                            //寄存列表 预约
                            if (confirm.equals("yuYue")) {
                                // A slip with no linked reservation sheet gets a new reservation,
                                // built from its plate number. Otherwise the existing
                                // reservation's details are opened instead.
                                if (StringUtils.isEmpty(item.getOrderSheetID())) {
                                    //添加预约单
                                    map.put("plateNumber", item.getPlateNumber());
                                    // This only starts the plate number lookup. The reservation
                                    // form opens later, from the lookup callback.
                                    queryOperateOldCustomerBean(item.getPlateNumber());
                                } else {
                                    //预约单详情
                                    Bundle bundle = new Bundle();
                                    bundle.putString("sheetId", item.getOrderSheetID());
                                    intent = new Intent(MaintenanceAddOrderActivity.this, OperateReservationOrderDetailsActivity.class);
                                    intent.putExtras(bundle);
                                    // The reservation details screen is opened with request code
                                    // 0.
                                    startActivityForResult(intent, 0);
                                }
                            }
                            if (confirm.equals("details")) {
                                //寄存单详情
                                Bundle bundle = new Bundle();
                                bundle.putString("id", item.getId());
                                // The detail screen receives both the slip ID and its days value.
                                bundle.putString("days",item.getDays());
                                Intent intent1 = new Intent(MaintenanceAddOrderActivity.this, DepositSlipDetailsActivity.class);
                                intent1.putExtras(bundle);
                                startActivity(intent1);
                            }
                            if (confirm.equals("lingQu")) {
                                //领取
                                MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                                myMessageDialog.setTitle("提示");
                                myMessageDialog.setMessage("确定客户已领取？");
                                myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        myMessageDialog.dismiss();
                                        // The pull request is sent only after the user confirms in
                                        // the message dialog. The dialog is closed first.
                                        getTrieDepositPull(item.getId());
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
                } else {
                    Toast.makeText(MaintenanceAddOrderActivity.this, "暂无寄存列表", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        // The deposit list is queried by the car ID of the bean held in this activity.
        RetrofitUtil.getInstance().getApiService().getTireDepositList(StringUtils.getNullOrString(mBean.getCarID()))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 预约单根据车牌号搜索客户
     *
     * @param plateNumber
     */
    private void queryOperateOldCustomerBean(String plateNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("plateNumber", plateNumber);
        BaseObserver<OperateOldCustomerBean> observer = new BaseObserver<OperateOldCustomerBean>(MaintenanceAddOrderActivity.this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean bean) {
                // The form only opens when the lookup returns a customer ID. With no match nothing
                // happens and no message is shown.
                if (bean.getID() != null) {
                    // This local bean shadows the field of the same name, so the field used for
                    // the deposit list query is left untouched. The reservation gets a fresh bean
                    // filled from the customer lookup.
                    OperateRepairOrderCarListBean mBean = new OperateRepairOrderCarListBean();
                    mBean.setBrandLogo(bean.getBrandLogo());
                    mBean.setCardCode(bean.getCardCode());
                    mBean.setCarID(bean.getCarId());
                    mBean.setNLevelID(bean.getNLevelID());
                    mBean.setCardID(bean.getCardID());
                    mBean.setCarModel(bean.getCarModel());
                    mBean.setCarTypeID(bean.getCarTypeID());
                    mBean.setCommercialInsuranceDate(bean.getCommercialInsuranceDate());
                    mBean.setCompulsoryInsuranceDate(bean.getCompulsoryInsuranceDate());
                    mBean.setCustomerID(bean.getID());
                    mBean.setCustomerName(bean.getCustomerName());
                    mBean.setInsuranceCompanyID(bean.getInsuranceCompanyID());
                    mBean.setInsuranceCompanyName(bean.getInsuranceCompany());
                    mBean.setVIN(bean.getVIN());
                    mBean.setInsuranceExpireDate(bean.getInsuranceExpireDate());
                    mBean.setNextCareDate(bean.getNextCareDate());
                    mBean.setLevelID(bean.getLevelID());
                    mBean.setLevelName(bean.getLevelName());
                    mBean.setMobilePhone(bean.getMobilePhone());
                    mBean.setPlateNumber(bean.getPlateNumber());
                    mBean.setName(bean.getUserName());
                    mBean.setLastTime(bean.getLastTime());
                    mBean.setCheckoutMoneyLast(bean.getCheckoutMoneyLast());
                    mBean.setNextCareMilage(bean.getNextCareMilage());
                    mBean.setNextAuditDate(bean.getNextAuditDate());
                    mBean.setMilage(bean.getMilage());
                    mBean.setManagerID(bean.getManagerID());
                    mBean.setSongCarRen(bean.getSongCarRen());
                    mBean.setSongCarRenPhone(bean.getSongCarRenPhone());
                    mBean.setShopID(bean.getShopID());
                    mBean.setWxMiniV2OpenID(bean.getWxMiniV2OpenID());
                    mBean.setWxOpenID(bean.getWxOpenID());
                    mBean.setWxNickName(bean.getWxNickName());
                    intent = new Intent(MaintenanceAddOrderActivity.this, OperateReservationAddOrderActivity.class);
                    // The "id" extra holds the car ID, not the customer ID.
                    intent.putExtra("id", bean.getCarId());
                    intent.putExtra("bean", mBean);
                    // Passes the deposit slip ID on so that the new reservation is tied to the
                    // picked slip. It is empty until a row has been picked.
                    intent.putExtra("f2cStorageSheetID",f2cStorageSheetID);

                    startActivity(intent);
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateOldCustomerBean(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 轮胎领取
     *
     * @param id
     */
    private void getTrieDepositPull(String id) {
        BaseObserver<Object> observer = new BaseObserver<Object>(MaintenanceAddOrderActivity.this, true) {
            @Override
            public void onSuccess(Object object) {
                // Success is only reported with a toast. The deposit list is not reloaded here.
                Toast.makeText(MaintenanceAddOrderActivity.this, "领取成功", Toast.LENGTH_SHORT).show();
            }
        };
        RetrofitUtil.getInstance().getApiService().tireDepositPull(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    TextView tvRepairOrderReceiver;

    /**
     * 点击保存按钮
     */
    private void saveRepairOrder() {
        String strRepairOrderReceiver = tvRepairOrderReceiver.getText().toString();
        // A receiver is required. Saving stops with a prompt while the receiver text is empty.
        if (StringUtils.isEmpty(strRepairOrderReceiver)) {
            showTextDialog("请选择接待人");
            return;
        }
	        saveRepair("");
        
    }
}

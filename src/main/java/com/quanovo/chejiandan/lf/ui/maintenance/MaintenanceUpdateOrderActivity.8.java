package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;
import com.google.gson.Gson;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairDetailsOrderBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceResultObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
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
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for editing a maintenance order. It prices the order's project and goods rows, either by
 * resetting them to undiscounted amounts or by applying server auto-pricing for the card in
 * cardId. It also handles the car's tire deposit slips.
 */
public class MaintenanceUpdateOrderActivity extends BaseActivity {


    private OperateRepairDetailsOrderBean mBean;
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private Intent intent;
    private String cardId = "";

    /**
     * With isAdd true, every project row is reset to no discount and repriced locally, with no
     * request. With isAdd false, the server is asked for auto prices. Does nothing when the
     * adapter has no rows.
     */
    private void getProjectAutoPrice(boolean isAdd) {
        ArrayList<MaintenanceAutoPriceObject> list = new ArrayList<>();
        Map<String, Object> map;
        List<OperateProjectListBean.ItemsBean> data = mOperateRepairOrderProjectAdapter.getData();
        if (data != null && data.size() >= 1) {
            if (isAdd) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setDiscountNumber_copy("100");
                    // 100 means no discount. Clearing the F2C type marks the row as not
                    // auto-priced.
                    data.get(i).setDiscountNumber("100");
                    data.get(i).setF2cDiscountType("");
                    data.get(i).setDiscountPrice("0");
                    data.get(i).setDiscountPrice(new DecimalFormat("0.00").format(0.0));
                    BigDecimal unitPrice = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getUnitPrice()));
                    BigDecimal discountPrice = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getWorkHours()));
                    BigDecimal discountPrice1 = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getDiscountPrice()));
                    // DiscountPrice was just set to "0.00", so the amount is unitPrice ×
                    // workHours, rounded half-up to 2 places. For example, 120.5 × 1.5 = 180.75.
                    BigDecimal bigDecimal = unitPrice.multiply(discountPrice).subtract(discountPrice1).setScale(2, BigDecimal.ROUND_HALF_UP);
                    data.get(i).setAmount("" + bigDecimal);
                    data.get(i).setComment("");
                }
                mOperateRepairOrderProjectAdapter.setNewData(data);
                setBottomTotal();
                return;
            }
            map = new HashMap<>();
            for (OperateProjectListBean.ItemsBean item : data) {
                if (StringUtils.isEmpty(item.getCardDetailID())) {//已关联卡明细的项目不参与自动定价
                    list.add(new MaintenanceAutoPriceObject(cardId, item.getId(), item.getUnitPrice(), "2"));//2为项目
                }
            }

            map.put("list", new Gson().toJson(list));
            BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>> observer = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(MaintenanceUpdateOrderActivity.this, true) {
                @Override
                public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> resultObject) {
                    DecimalFormat df = new DecimalFormat("#0.00");
                    for (OperateProjectListBean.ItemsBean bean : data) {
                        for (MaintenanceAutoPriceResultObject object : resultObject) {
                            // Results are matched to rows by id. Rows with no matching result keep
                            // their current values, as do rows with a type not listed below.
                            if (bean.getId().equals(object.getBizid())) {
                                bean.setF2cAmountMoney(object.getAmountMoney());
                                bean.setF2cDiscountType(object.getType());
                                bean.setF2cDetailId(object.getDetailid());
                                bean.setF2cDisountNumber(object.getDisount());
                                // Unlike the reset branch, these are parsed directly, so a null or
                                // non-numeric price or hours throws here.
                                double amount = Double.parseDouble(bean.getUnitPrice()) * Double.parseDouble(bean.getWorkHours());
                                switch (object.getType()) {
                                    case "1":
                                    case "2":
                                    case "4":
                                    case "6":
                                    case "7":
                                        // For these types the server value is a fraction of the
                                        // full amount. For example, 0.85 on an amount of 200 gives
                                        // DiscountNumber "85.0", Amount "170.00" and DiscountPrice
                                        // "30.0".
                                        double discount = Double.parseDouble(object.getDisount()) * 100;
                                        bean.setDiscountNumber("" + discount);
                                        double t = discount / 100 * amount;
                                        bean.setAmount(df.format(t));
                                        // DiscountPrice keeps the unformatted double string, not
                                        // the 2-place format used for Amount.
                                        bean.setDiscountPrice("" + (amount - t));
                                        break;
                                    case "3":
                                    case "5":
                                    case "8":
                                        // For these types the server value is the final amount
                                        // itself. For example, 150 on an amount of 200 gives
                                        // DiscountNumber "75.0", Amount "150.00" and DiscountPrice
                                        // "50.0". A zero amount makes the percentage Infinity or
                                        // NaN.
                                        double discountNumber = Double.parseDouble(object.getDisount());
                                        bean.setDiscountNumber("" + discountNumber / amount * 100);
                                        bean.setAmount(df.format(discountNumber));
                                        bean.setDiscountPrice("" + (amount - discountNumber));
                                        break;
                                    default:

                                        break;
                                }

                            }
                        }
                    }
                    mOperateRepairOrderProjectAdapter.setNewData(data);
                    setBottomTotal();
                }

            };
            // The request runs on the io scheduler and the result is delivered on the main thread,
            // so the adapter is updated on the UI thread.
            RetrofitUtil.getInstance().getApiService().getAutoPrice(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    /**
     * Goods counterpart of getProjectAutoPrice. Here the quantity is SaleQty instead of workHours.
     */
    private void getGoodsAutoPrice(boolean isAdd) {
        ArrayList<MaintenanceAutoPriceObject> list = new ArrayList<>();
        Map<String, Object> map;
        List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
        if (data != null && data.size() >= 1) {
            if (isAdd) {
                for (int i = 0; i < data.size(); i++) {
                    // A null or non-numeric SaleQty throws here. A zero quantity is raised to 1
                    // before pricing.
                    double saleQty = Double.parseDouble(data.get(i).getSaleQty());
                    if (saleQty == 0) {
                        data.get(i).setSaleQty("1");
                    }
                    data.get(i).setDiscountPrice(new DecimalFormat("0.00").format(0.0));
                    // PurchaseQty always mirrors SaleQty after the quantity fix.
                    data.get(i).setPurchaseQty(data.get(i).getSaleQty());
                    data.get(i).setDiscountNumber_copy("100");
                    data.get(i).setDiscountNumber("100");
                    data.get(i).setF2cDiscountType("");
                    data.get(i).setDiscountPrice("0");

                    BigDecimal unitPrice = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getUnitPrice()));
                    BigDecimal discountPrice = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getSaleQty()));
                    BigDecimal discountPrice1 = new BigDecimal(StringUtils.getNullOrStringNum(data.get(i).getDiscountPrice()));
                    // The unit price is written back in BigDecimal's string form.
                    data.get(i).setUnitPrice("" + unitPrice);
                    // DiscountPrice is "0" at this point. For example, a unit price of 35 with qty
                    // 2 gives "70.00".
                    BigDecimal bigDecimal = unitPrice.multiply(discountPrice).subtract(discountPrice1).setScale(2, BigDecimal.ROUND_HALF_UP);
                    data.get(i).setAmount("" + bigDecimal);
                    data.get(i).setComment("");

                    mOperateRepairOrderGoodsAdapter.setNewData(data);
                }

                setBottomTotal();

                return;
            }
            map = new HashMap<>();
            for (OperateSelectGoodsBean.ItemsBean item : data) {
                // Unlike projects, every goods row is sent, whether or not it is linked to a card.
                list.add(new MaintenanceAutoPriceObject(cardId, item.getID(), item.getUnitPrice(), "1"));//1为商品
            }

            map.put("list", new Gson().toJson(list));
            BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>> observer = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(MaintenanceUpdateOrderActivity.this, true) {
                @Override
                public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> resultObject) {
                    ArrayList<String> phList = new ArrayList<>();
                    DecimalFormat df = new DecimalFormat("#0.00");
                    for (OperateSelectGoodsBean.ItemsBean bean : data) {
                        phList.add(bean.getID());
                        // PurchaseQty is synced for every row, including rows the server returned
                        // nothing for.
                        bean.setPurchaseQty(bean.getSaleQty());
                        for (MaintenanceAutoPriceResultObject object : resultObject) {
                            if (bean.getID().equals(object.getBizid())) {
                                bean.setF2cAmountMoney(object.getAmountMoney());
                                bean.setF2cDiscountType(object.getType());
                                bean.setF2cDetailId(object.getDetailid());
                                bean.setF2cDisountNumber(object.getDisount());
                                // A SaleQty of 0 counts as 1, so a zero-quantity row is priced as
                                // a single unit.
                                double amount = Double.parseDouble(bean.getUnitPrice()) * (Double.parseDouble(bean.getSaleQty()) == 0 ? 1 : Double.parseDouble(bean.getSaleQty()));
                                switch (object.getType()) {
                                    case "1":
                                    case "2":
                                    case "4":
                                    case "6":
                                    case "7":
                                        double discount = Double.parseDouble(object.getDisount()) * 100;
                                        bean.setDiscountNumber("" + discount);
                                        double t = discount / 100 * amount;
                                        bean.setAmount(df.format(t));
                                        bean.setDiscountPrice("" + (amount - t));
                                        break;
                                    case "3":
                                    case "5":
                                    case "8":
                                        double discountNumber = Double.parseDouble(object.getDisount());
                                        bean.setDiscountNumber("" + discountNumber / amount * 100);
                                        bean.setAmount(df.format(discountNumber));
                                        bean.setDiscountPrice("" + (amount - discountNumber));
                                        break;
                                    default:
                                        // An unlisted type resets the discount fields but leaves
                                        // Amount unchanged.
                                        bean.setDiscountNumber("100");
                                        bean.setDiscountPrice("0.00");
                                        break;
                                }

                            }
                        }
                    }
                    mOperateRepairOrderGoodsAdapter.setNewData(data);
                    setBottomTotal();
                }

            };
            RetrofitUtil.getInstance().getApiService().getAutoPrice(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    private String f2cStorageSheetID = "";

    /**
     * 获取轮胎寄存列表
     */
    private void getTireDepositList() {

        BaseObserver<ArrayList<MaintenanceTrieDepositObject>> observer = new BaseObserver<ArrayList<MaintenanceTrieDepositObject>>(MaintenanceUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceTrieDepositObject> resultObject) {
                // A null or empty result only shows a toast; no dialog opens.
                if (resultObject == null || resultObject.size() == 0) {
                    Toast.makeText(MaintenanceUpdateOrderActivity.this, "暂无寄存列表", Toast.LENGTH_SHORT).show();
                } else {
                    // Keeps the latest non-empty list.
                    depositList = resultObject;
                    new DepositOrderListDialog(context, MaintenanceUpdateOrderActivity.this, resultObject, "寄存单领取", new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String tag) {
                            MaintenanceTrieDepositObject bean = (MaintenanceTrieDepositObject) object;
                            // Recorded for every tag. It is later passed to the new-reservation
                            // screen so that screen knows which deposit slip it came from.
                            f2cStorageSheetID = bean.getId();
                            // The tag must be non-null, since equals is called on it.
                            if (tag.equals("yuYue")) { //预约
                                // A slip with no reservation sheet leads to a customer lookup by
                                // plate and a new reservation. Otherwise the existing reservation
                                // is opened, with request code 0.
                                if (StringUtils.isEmpty(bean.getOrderSheetID())) {
                                    // This writes into the field map. queryOperateOldCustomerBean
                                    // builds its own local map for the request.
                                    map.put("plateNumber", bean.getPlateNumber());//携带车牌号参数
                                    queryOperateOldCustomerBean(bean.getPlateNumber());
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("sheetId", bean.getOrderSheetID());
                                    intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateReservationOrderDetailsActivity.class);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 0);
                                }
                            }
                            if (tag.equals("details")) { //查看详情
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bean.getId());
                                bundle.putString("days", bean.getDays());
                                intent = new Intent(MaintenanceUpdateOrderActivity.this, DepositSlipDetailsActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            if (tag.equals("lingQu")) {//领取
                                MyMessageDialog mMessageDialog = new MyMessageDialog(context);
                                mMessageDialog.setTitle("提示");
                                mMessageDialog.setMessage("确定客户已领取？");
                                mMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        mMessageDialog.dismiss();
                                        // The request is sent only after the user confirms. On
                                        // success it only shows a toast; the deposit list is not
                                        // reloaded.
                                        getTrieDepositPull(bean.getId());
                                    }
                                });
                                mMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        mMessageDialog.dismiss();
                                    }
                                });
                                mMessageDialog.show();
                            }
                        }
                    });
                }
            }

        };
        // getNullOrString is applied to the car id before it is sent.
        RetrofitUtil.getInstance().getApiService().getTireDepositList(StringUtils.getNullOrString(mBean.getCarID()))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private Map<String, Object> map;

    /**
     * 按车牌号查询老客户
     */
    private void queryOperateOldCustomerBean(String palteNumber) {
        // This local map shadows the field of the same name.
        Map<String, Object> map = new HashMap<>();
        map.put("plateNumber", palteNumber);
        BaseObserver<OperateOldCustomerBean> observer = new BaseObserver<OperateOldCustomerBean>(MaintenanceUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(OperateOldCustomerBean resultObject) {
                // Navigation happens only when the lookup returns a customer ID. Otherwise nothing
                // is shown.
                if (resultObject.getID() != null) {
                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setBrandLogo(resultObject.getBrandLogo());
                    bean.setCardCode(resultObject.getCardCode());
                    bean.setCarID(resultObject.getCarId());
                    bean.setNLevelID(resultObject.getNLevelID());
                    bean.setCardID(resultObject.getCardID());
                    bean.setCarModel(resultObject.getCarModel());
                    bean.setCarTypeID(resultObject.getCarTypeID());
                    bean.setCommercialInsuranceDate(resultObject.getCommercialInsuranceDate());
                    bean.setCompulsoryInsuranceDate(resultObject.getCompulsoryInsuranceDate());
                    // The customer id comes from getID, while the car id comes from getCarId.
                    bean.setCustomerID(resultObject.getID());
                    bean.setCustomerName(resultObject.getCustomerName());
                    bean.setInsuranceCompanyID(resultObject.getInsuranceCompanyID());
                    bean.setInsuranceCompanyName(resultObject.getInsuranceCompany());
                    bean.setVIN(resultObject.getVIN());
                    bean.setInsuranceExpireDate(resultObject.getInsuranceExpireDate());
                    bean.setNextCareDate(resultObject.getNextCareDate());
                    bean.setLevelID(resultObject.getLevelID());
                    bean.setLevelName(resultObject.getLevelName());
                    bean.setMobilePhone(resultObject.getMobilePhone());
                    bean.setPlateNumber(resultObject.getPlateNumber());
                    bean.setName(resultObject.getUserName());
                    bean.setLastTime(resultObject.getLastTime());
                    bean.setCheckoutMoneyLast(resultObject.getCheckoutMoneyLast());
                    bean.setNextCareMilage(resultObject.getNextCareMilage());
                    bean.setNextAuditDate(resultObject.getNextAuditDate());
                    bean.setMilage(resultObject.getMilage());
                    bean.setManagerID(resultObject.getManagerID());
                    bean.setSongCarRen(resultObject.getSongCarRen());
                    bean.setSongCarRenPhone(resultObject.getSongCarRenPhone());
                    bean.setShopID(resultObject.getShopID());
                    bean.setWxMiniV2OpenID(resultObject.getWxMiniV2OpenID());
                    bean.setWxOpenID(resultObject.getWxOpenID());
                    bean.setWxNickName(resultObject.getWxNickName());

                    intent = new Intent(MaintenanceUpdateOrderActivity.this, OperateReservationAddOrderActivity.class);
                    // The "id" extra carries the car id, not the customer id.
                    intent.putExtra("id", resultObject.getCarId());
                    intent.putExtra("bean", bean);
                    intent.putExtra("f2cStorageSheetID", f2cStorageSheetID);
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
     * 轮胎寄存领取
     */
    private void getTrieDepositPull(String id) {
        BaseObserver<Object> observer = new BaseObserver<Object>(MaintenanceUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(Object resultObject) {
                Toast.makeText(MaintenanceUpdateOrderActivity.this, "领取成功", Toast.LENGTH_SHORT).show();
            }

        };
        RetrofitUtil.getInstance().getApiService().tireDepositPull(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private ArrayList<MaintenanceTrieDepositObject> depositList = new ArrayList<>();


}

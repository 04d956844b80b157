package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.google.gson.Gson;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.bean.SubmitGoodsListBean;
import com.quanovo.chejiandan.bean.SubmitProjectListBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceResultObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.utils.SoftKeyBoardListener;
import com.quanovo.chejiandan.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MaintenanceAddOrderActivity extends BaseActivity {

    LinearLayout layoutBottomOrder;

    private SoftKeyBoardListener softKeyBoardListener;

    EditText etRepairOrderIntoMileage;



    /**
     * An empty card id turns off auto-pricing of scanned goods.
     */
    private String cardId = "";
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;


    /**
     * Empty until the order has been saved once. saveRepair uses it to choose between add and
     * update.
     */
    private String mSheetId = "";
    private Map<String, Object> map;

    private String mCarTypeId = "";
    private String LevelID = "";

    /**
     * Builds the project and goods submit lists from the two adapters and sends them as a new
     * order or an update. Sort ids follow adapter order. Nothing is sent when the mileage field is
     * empty.
     */
    private void saveRepair(String billType) {

        if (StringUtils.isEmpty(etRepairOrderIntoMileage.getText().toString())) {
            Toast.makeText(context, "请输入当前里程", Toast.LENGTH_SHORT).show();
            return;
        }

        List<SubmitProjectListBean> list = new ArrayList<>();
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                SubmitProjectListBean bean = new SubmitProjectListBean();
                bean.setSortID(i);
                bean.setSalePrice(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice());
                bean.setSaleQty(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());

                // Unit price and work hours must both parse as numbers. Amount is their product to
                // two decimals, e.g. 120 × 1.5 gives "180.00".
                double v = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                bean.setAmountMoney(decimalFormat.format(v));

                bean.setCardDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID());
                bean.setItemID(mOperateRepairOrderProjectAdapter.getData().get(i).getId());
                bean.setItemCode(mOperateRepairOrderProjectAdapter.getData().get(i).getItemCode());
                bean.setItemName(mOperateRepairOrderProjectAdapter.getData().get(i).getItemName());

                bean.setDiscountPrice(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());

                // When StringUtils.isInfinite accepts the line's discount number, "100.00" is
                // submitted in its place. Otherwise the value is passed through unchanged.
                if (StringUtils.isInfinite(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber())) {
                    bean.setDiscountNumber("100.00");
                } else {
                    bean.setDiscountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountNumber());
                }

                bean.setBizTag(mOperateRepairOrderProjectAdapter.getData().get(i).getBizTag());
                bean.setComment(mOperateRepairOrderProjectAdapter.getData().get(i).getComment());
                bean.setRealMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                bean.setWorkIds(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderId());
                bean.setWorkName(mOperateRepairOrderProjectAdapter.getData().get(i).getBuilderName());
                bean.setSaleManID(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManID());
                bean.setSaleManName(mOperateRepairOrderProjectAdapter.getData().get(i).getSaleManName());
                bean.setServicePackDetailID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackDetailID());
                bean.setServicePackID(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackID());
                bean.setServicePackName(mOperateRepairOrderProjectAdapter.getData().get(i).getServicePackName());
                bean.setExternalSupplierID(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierID());
                bean.setExternalSupplierName(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalSupplierName());
                bean.setExternalCostMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getExternalCostMoney());
                bean.setItemType(mOperateRepairOrderProjectAdapter.getData().get(i).getItemType());

                // The F2c fields are copied only when a discount type is present. Lines without
                // one leave them unset on the submitted bean.
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getF2cDiscountType())) {
                    String f2cDiscountType = mOperateRepairOrderProjectAdapter.getData().get(i).getF2cDiscountType();
                    bean.setF2cAmountMoney(mOperateRepairOrderProjectAdapter.getData().get(i).getF2cAmountMoney());
                    bean.setF2cDetailId(mOperateRepairOrderProjectAdapter.getData().get(i).getF2cDetailId());
                    bean.setF2cDisountNumber(mOperateRepairOrderProjectAdapter.getData().get(i).getF2cDisountNumber());
                    bean.setF2cDiscountType(f2cDiscountType);
                }

                list.add(bean);
            }
        }

        List<SubmitGoodsListBean> list1 = new ArrayList<>();
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            SubmitGoodsListBean bean = new SubmitGoodsListBean();
            // A fresh random id is generated on every save, so saving the same goods twice submits
            // different detail ids.
            bean.setBillPartDetailID(UUID.randomUUID().toString());
            bean.setSortID(i);
            bean.setSalePrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice());
            bean.setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());

            // Same product rule as for projects, here using the sale quantity: 35.5 × 2 gives
            // "71.00".
            double v = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            bean.setAmountMoney(decimalFormat.format(v));

            bean.setCardDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID());
            bean.setGoodsID(mOperateRepairOrderGoodsAdapter.getData().get(i).getID());
            bean.setGoodsCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsCode());
            bean.setGoodsName(mOperateRepairOrderGoodsAdapter.getData().get(i).getGoodsName());

            bean.setDiscountPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());

            if (StringUtils.isInfinite(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber())) {
                bean.setDiscountNumber("100.00");
            } else {
                bean.setDiscountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountNumber());
            }

            bean.setBizTag(mOperateRepairOrderGoodsAdapter.getData().get(i).getBizTag());
            bean.setComment(mOperateRepairOrderGoodsAdapter.getData().get(i).getComment());
            bean.setRealMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            bean.setWorkIds(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderId());
            bean.setWorkName(mOperateRepairOrderGoodsAdapter.getData().get(i).getBuilderName());
            bean.setCostPrice(mOperateRepairOrderGoodsAdapter.getData().get(i).getCostPrice());
            // Picking quantity always starts at zero on a saved line.
            bean.setPickingQty(0);

            bean.setBrand(mOperateRepairOrderGoodsAdapter.getData().get(i).getBrandName());
            bean.setFactoryCode(mOperateRepairOrderGoodsAdapter.getData().get(i).getFactoryCode());
            bean.setSpec(mOperateRepairOrderGoodsAdapter.getData().get(i).getSpec());
            bean.setUnit(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnit());

            bean.setSaleManID(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManID());
            bean.setSaleManName(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleManName());
            bean.setServicePackDetailID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackDetailID());
            bean.setServicePackID(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackID());
            bean.setServicePackName(mOperateRepairOrderGoodsAdapter.getData().get(i).getServicePackName());


            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getF2cDiscountType())) {
                String f2cDiscountType = mOperateRepairOrderGoodsAdapter.getData().get(i).getF2cDiscountType();
                bean.setF2cAmountMoney(mOperateRepairOrderGoodsAdapter.getData().get(i).getF2cAmountMoney());
                bean.setF2cDetailId(mOperateRepairOrderGoodsAdapter.getData().get(i).getF2cDetailId());
                bean.setF2cDisountNumber(mOperateRepairOrderGoodsAdapter.getData().get(i).getF2cDisountNumber());
                bean.setF2cDiscountType(f2cDiscountType);
            }

            list1.add(bean);
        }

        // An empty sheet id means the order has not been stored yet. Only the add path receives
        // billType.
        if (StringUtils.isEmpty(mSheetId)) {
            // 1.新增保存
            setAddRepairOrderData(list, list1, billType);

        } else {
            // 2.修改保存
            setUpdateRepairOrderData(list, list1);
        }
    }

    /**
     * Hides the bottom bar while the soft keyboard is shown and restores it when the keyboard
     * closes, so the bar is not pushed up over the input.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                layoutBottomOrder.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                layoutBottomOrder.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resulteCode, Intent data) {
        super.onActivityResult(requestCode, resulteCode, data);

        // camera barcode scan result
        if (requestCode == 8721) {
            switch (resulteCode) {
                case RESULT_OK:
                    // A successful scan with no data does nothing.
                    if (data != null) { //取出字符串
                        String code = data.getExtras().getString("extra_string");

                        // Car type and level ids are passed through StringUtils.getNullOrString,
                        // and the scanned code is sent as the name.
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("carTypeID", StringUtils.getNullOrString(mCarTypeId));
                        hashMap.put("name", code);
                        hashMap.put("levelID", StringUtils.getNullOrString(LevelID));

                        queryGoodsByCode(hashMap);
                    }
                    break;
                case RESULT_CANCELED: //扫描结束
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }

        } else if (requestCode != 12) {

            activityResultOther(resulteCode, data, requestCode);

        }

    }

    /**
     * Looks up goods by a scanned code. Results arrive on the main thread because of observeOn.
     */
    public void queryGoodsByCode(Map map) {
        BaseObserver<List<OperateSelectGoodsBean.ItemsBean>> observer = new BaseObserver<List<OperateSelectGoodsBean.ItemsBean>>(context, true) {

            @Override
            protected void onFail(String msg) {
                super.onFail(msg);
            }

            @Override
            public void onSuccess(List<OperateSelectGoodsBean.ItemsBean> listBean) {
                // A null or empty result only shows a message, and no goods are added.
                if (listBean == null || listBean.size() == 0) {
                    Toast.makeText(MaintenanceAddOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < listBean.size(); i++) {
                        // Keeps the server's discount number before any auto-pricing can overwrite
                        // it.
                        listBean.get(i).setDiscountNumber_copy(listBean.get(i).getDiscountNumber());
                        listBean.get(i).setSaleQty("1");

                        // An empty unit price counts as 0.00. The quantity is always "1" here, set
                        // just above.
                        double countPrice = Double.parseDouble(StringUtils.isEmpty("" + listBean.get(i).getUnitPrice()) ? "0.00" : listBean.get(i).getUnitPrice()) * Integer.parseInt(listBean.get(i).getSaleQty());
                        // The discount number is a percentage taken off. Unit price 200 with
                        // discount number 10 gives 200 − 20 = "180.00", stored as the discount
                        // price.
                        countPrice = countPrice - Double.parseDouble(listBean.get(i).getDiscountNumber()) / 100.00 * countPrice;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        listBean.get(i).setDiscountPrice(decimalFormat.format(countPrice));
                        listBean.get(i).setPurchaseQty(listBean.get(i).getSaleQty());
                    }

                    // Without a card id the goods are loaded with the prices above. With one,
                    // auto-pricing adjusts them first.
                    if (StringUtils.isEmpty(cardId)) {
                        loadGoodsData(listBean);
                    } else {
                        getAutoPrice(listBean);
                    }
                }
            }
        };
        Observable<List<OperateSelectGoodsBean.ItemsBean>> observable = RetrofitUtil.getInstance().getApiService().operateGoodByCode(map);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Asks the server for card-based prices on the scanned goods, applies them, then loads the
     * goods. It runs only when a card id is set.
     */
    private void getAutoPrice(List<OperateSelectGoodsBean.ItemsBean> listBean) {
        ArrayList<MaintenanceAutoPriceObject> carDetails = new ArrayList<>();
        Map<String, Object> autoPriceMap = new HashMap<>();
        for (OperateSelectGoodsBean.ItemsBean orderObject : listBean) {
            // Each item is priced for a quantity of "1", matching the quantity set in
            // queryGoodsByCode.
            carDetails.add(new MaintenanceAutoPriceObject(cardId, orderObject.getID(), orderObject.getUnitPrice(), "1"));
        }
        // The server receives the details as a single JSON string under the "list" key, not as a
        // form array.
        autoPriceMap.put("list", new Gson().toJson(carDetails));


        BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>> autoPriceObserver =
                new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(this, true) {
                    @Override
                    public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> list) {
                        ArrayList<String> detailIds = new ArrayList<>();
                        for (OperateSelectGoodsBean.ItemsBean orderObject : listBean) {
                            detailIds.add(orderObject.getID());
                            orderObject.setPurchaseQty(orderObject.getSaleQty());
                            for (MaintenanceAutoPriceResultObject autoPriceObject : list) {
                                // Results are matched to items by id against bizid. Items with no
                                // matching result keep the prices computed in queryGoodsByCode.
                                if (orderObject.getID().equals(autoPriceObject.getBizid())) {
                                    orderObject.setF2cAmountMoney(autoPriceObject.getAmountMoney());
                                    orderObject.setF2cDiscountType(autoPriceObject.getType());
                                    orderObject.setF2cDetailId(autoPriceObject.getDetailid());
                                    orderObject.setF2cDisountNumber(autoPriceObject.getDisount());
                                    // A zero sale quantity is counted as 1, so the price never
                                    // collapses to zero from the quantity.
                                    double price = Double.parseDouble(orderObject.getUnitPrice())
                                            * (Double.parseDouble(orderObject.getSaleQty()) == 0 ? 1 :
                                            Double.parseDouble(orderObject.getSaleQty()));
                                    // The auto-price type decides how "disount" is read. These
                                    // types treat it as a fraction of the price: (d × 100) / 100
                                    // is just d. With price 200 and d 0.85, the discount number is
                                    // 85.0, the amount 170.00 and the discount price 30.00.
                                    switch (autoPriceObject.getType()) {
                                        case "1":
                                        case "2":
                                        case "4":
                                        case "6":
                                        case "7":
                                            //折后金额
                                            double discountPrice = (Double.parseDouble(autoPriceObject.getDisount()) * 100) / 100 * price;
                                            orderObject.setDiscountNumber((Double.parseDouble(autoPriceObject.getDisount()) * 100) + "");
                                            orderObject.setAmount(new DecimalFormat("0.00").format(discountPrice));
                                            orderObject.setDiscountPrice(new DecimalFormat("0.00").format(price - discountPrice));
                                            break;
                                        // These types treat "disount" as the final amount. The
                                        // discount number is its share of the price: with price
                                        // 200 and disount 150 it is 75.0, the amount 150.00 and
                                        // the discount price 50.00.
                                        case "3":
                                        case "5":
                                        case "8":
                                            double disPrice = Double.parseDouble(autoPriceObject.getDisount());
                                            orderObject.setDiscountNumber(
                                                    (disPrice / price) * 100 + "");
                                            orderObject.setAmount(new DecimalFormat("0.00").format(Double.parseDouble(autoPriceObject.getDisount())));
                                            orderObject.setDiscountPrice(new DecimalFormat("0.00").format(price - disPrice));
                                            break;
                                        // Unknown types reset the discount to 100 and the discount
                                        // price to 0.00, leaving the amount as it was.
                                        default:
                                            orderObject.setDiscountNumber("100");
                                            orderObject.setDiscountPrice("0.00");

                                            break;
                                    }
                                }
                            }
                        }
                        loadGoodsData(listBean);

                    }
                };

        Observable<ArrayList<MaintenanceAutoPriceResultObject>> autoPriceObservable = RetrofitUtil
                .getInstance().getApiService().getAutoPrice(autoPriceMap);
        autoPriceObservable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(autoPriceObserver);
    }

}

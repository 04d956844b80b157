package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.activitys.operate.repair.OperateRepairOrderServicePackageActivity;
import com.quanovo.chejiandan.activitys.operate.select.OperateSelectProjectActivity;
import com.quanovo.chejiandan.bean.CartsPerfectStateObejct;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairOrderCarListBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.maintenance.SelectCardAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceAutoPriceResultObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCardObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintenanceAddOrderActivity extends BaseActivity {

    RecyclerView cardRecycler;
    TextView tvCardNumber;

    private OperateRepairOrderCarListBean mBean;

    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private Map<String, Object> map;
    private Intent intent;
    private String mCarId = "";
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    private ArrayList<String> mPackIdList;

    private boolean isDetailsFlag = false;
    private SelectCardAdapter selectCardAdapter;
    private String cardId = "";

    private void customerCartsPerfectState() {

        Map<String, Object> mMap = new HashMap<>();
        mMap.put("customerId", StringUtils.getNullOrString(mCustomerId));
        mMap.put("carId", StringUtils.getNullOrString(mCarId));

        BaseObserver mBaseObserver = new BaseObserver<CartsPerfectStateObejct>(this, false) {
            @Override
            public void onSuccess(CartsPerfectStateObejct obejct) {
                // Either flag being true marks the details state and prompts the user to complete
                // the customer or car record.
                if (obejct.isPerfectCar() || obejct.isPerfectCustomer()) {
                    isDetailsFlag = true;
                    CommonUtils.showPointDialogUpdateCar(MaintenanceAddOrderActivity.this, "客户车辆信息不完整请先完善信息", false, "去完善", mCarId, mCustomerId);
                }
            }
        };

        // The request runs on the IO scheduler, and onSuccess runs on the main thread, so it may
        // touch views.
        RetrofitUtil.getInstance().getApiService()
                .customerCartsPerfectState(mMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    /**
     * 根据车牌获取卡
     */
    private void getCardListByPlateNumber() {
        map = new HashMap<>();
        map.put("customerid", mBean.getCustomerID());
        map.put("carid", mBean.getCarID());

        BaseObserver baseObserver = new BaseObserver<ArrayList<MaintenanceCardObject>>(this, false) {
            @Override
            public void onSuccess(ArrayList<MaintenanceCardObject> listBeans) {
                if (listBeans != null && listBeans.size() > 0) {
                    // The first card is preselected, and its ID is used by later pricing requests
                    // and by the project picker.
                    cardId = listBeans.get(0).getId();
                    tvCardNumber.setText(listBeans.size() + "张卡");
                    listBeans.get(0).setSelect(true);
                    selectCardAdapter.setNewData(listBeans);
                } else {
                    // With no cards, cardId keeps its previous value, which is "" unless set
                    // earlier.
                    cardRecycler.setVisibility(View.GONE);
                    tvCardNumber.setText("无");
                }

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .getCardListByPlateNumber(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 项目自动定价
     */
    private void getProjectAutoPrice(boolean clear) {
        ArrayList<MaintenanceAutoPriceObject> bizidList = new ArrayList<>();
        List<OperateProjectListBean.ItemsBean> data = mOperateRepairOrderProjectAdapter.getData();
        // An empty list returns before any reset or request, so the totals are not recomputed.
        if (data == null || data.size() < 1) return;

        // The clear branch resets every line to no discount locally, with no request. The discount
        // is forced to "0" before the amount is computed, so the amount equals unit price times
        // hours. For example, 120 × 1.5 gives 180.00. DecimalFormat rounds half-even.
        if (clear) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setDiscountPrice(new DecimalFormat("0.00").format(0));
                data.get(i).setDiscountPrice("0");//优惠金额
                data.get(i).setF2cDiscountType("");//优惠类型
                data.get(i).setDiscountNumber("100");//折扣率
                data.get(i).setDiscountNumber_copy("100");//折扣率
                data.get(i).setDiscountPrice("0");//优惠金额
                double price;
                if (StringUtils.isEmpty(data.get(i).getUnitPrice())) {
                    price = Double.parseDouble("0.00");
                } else {
                    price = Double.parseDouble(data.get(i).getUnitPrice());
                }
                double hour;
                if (StringUtils.isEmpty(data.get(i).getWorkHours())) {
                    hour = Double.parseDouble("0.00");
                } else {
                    hour = Double.parseDouble(data.get(i).getWorkHours());
                }
                double discount;
                if (StringUtils.isEmpty(data.get(i).getDiscountPrice())) {
                    discount = Double.parseDouble("0.00");
                } else {
                    discount = Double.parseDouble(data.get(i).getDiscountPrice());
                }
                data.get(i).setAmount(new DecimalFormat("0.00").format(price * hour - discount));
            }
            // Totals are recomputed after every pricing pass, whether it is local or from the
            // server.
            mOperateRepairOrderProjectAdapter.setNewData(data);
            setBottomTotal();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        for (OperateProjectListBean.ItemsBean bean : data) {
            // Lines already bound to a card detail are left out of the request, so their prices
            // stay as they are.
            if (StringUtils.isEmpty(bean.getCardDetailID())) {
                // Projects are sent with "2" as the last argument and goods with "1". The same
                // endpoint serves both.
                bizidList.add(new MaintenanceAutoPriceObject(cardId, bean.getId(), bean.getUnitPrice(), "2"));
            }
        }
        param.put("list", new Gson().toJson(bizidList));
        BaseObserver baseObserver = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> listBeans) {

                // The response writes into the list captured when the request was made, then gives
                // that same list back to the adapter.
                for (OperateProjectListBean.ItemsBean b : data) {
                    for (MaintenanceAutoPriceResultObject object : listBeans) {
                        // Results are matched to lines by ID. If several results share an ID, the
                        // last one applied wins.
                        if (b.getId().equals(object.getBizid())) {
                            b.setF2cAmountMoney(object.getAmountMoney());
                            b.setF2cDiscountType(object.getType());//优惠类型
                            b.setF2cDetailId(object.getDetailid());
                            b.setF2cDisountNumber(object.getDisount());

                            // Both fields must parse as numbers here, because this path has no
                            // empty-string fallback like the clear branch.
                            double projectTotal = Double.parseDouble(b.getUnitPrice()) * Double.parseDouble(b.getWorkHours());
                            // Types not listed leave the rate, amount and discount unchanged. The
                            // F2C fields above are still overwritten.
                            switch (object.getType()) {
                                case "1":
                                case "4":
                                case "7":
                                case "2":
                                case "6":
                                    // The server sends the rate as a fraction, so it is scaled to
                                    // a percent for display and back for the amount. For example,
                                    // "0.85" on a total of 200 gives rate 85.0, amount 170.00 and
                                    // discount 30.00.
                                    double disountNumber = Double.parseDouble(object.getDisount()) * 100;
                                    b.setDiscountNumber(disountNumber + "");
                                    double projectAmount = projectTotal * (disountNumber / 100);//减后金额
                                    b.setAmount(new DecimalFormat("0.00").format(projectAmount));
                                    b.setDiscountPrice(new DecimalFormat("0.00").format(projectTotal - projectAmount));
                                    break;
                                case "3":
                                case "5":
                                case "8":
                                    // For these types the server value is the final line amount
                                    // rather than a rate. The rate is derived from it, so a fixed
                                    // 150 on a total of 200 gives rate 75.0 and discount 50.00.
                                    // The rate string is not rounded.
                                    double Discount = Double.parseDouble(object.getDisount());//项目固定金额
                                    b.setDiscountNumber((Discount / projectTotal) * 100 + "");//折扣率
                                    b.setAmount(new DecimalFormat("0.00").format(Double.parseDouble(object.getDisount())));
                                    b.setDiscountPrice(new DecimalFormat("0.00").format(projectTotal - Discount));
                                    break;
                            }
                        }
                    }
                }
                mOperateRepairOrderProjectAdapter.setNewData(data);
                setBottomTotal();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .getAutoPrice(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    /**
     * 商品自动定价
     */
    private void getGoodsAutoPrice(boolean clear) {

        ArrayList<MaintenanceAutoPriceObject> bizidList = new ArrayList<>();
        List<OperateSelectGoodsBean.ItemsBean> data = mOperateRepairOrderGoodsAdapter.getData();
        if (data == null || data.size() < 1) return;

        if (clear) {
            for (int i = 0; i < data.size(); i++) {
                // Sale quantity must be numeric. A zero quantity is raised to 1 so the line never
                // prices at zero.
                if (Double.parseDouble(data.get(i).getSaleQty()) == 0.0) {
                    data.get(i).setSaleQty("1");
                }
                data.get(i).setDiscountPrice(new DecimalFormat("0.00").format(0));
                // The purchase quantity is kept equal to the sale quantity after any reset.
                data.get(i).setPurchaseQty(data.get(i).getSaleQty());
                data.get(i).setDiscountNumber_copy("100");
                data.get(i).setDiscountNumber("100");
                data.get(i).setF2cDiscountType("");
                data.get(i).setDiscountPrice("0");
                double price;//单价
                if (StringUtils.isEmpty(data.get(i).getUnitPrice())) {
                    price = Double.parseDouble("0.00");
                } else {
                    price = Double.parseDouble(data.get(i).getUnitPrice());
                }
                double amount = Double.parseDouble(data.get(i).getSaleQty());
                double discount;
                if (StringUtils.isEmpty(data.get(i).getDiscountPrice())) {
                    discount = Double.parseDouble("0.00");
                } else {
                    discount = Double.parseDouble(data.get(i).getDiscountPrice());
                }
                // This rewrites the unit price as a double string, so "12" becomes "12.0" and an
                // empty price becomes "0.0".
                data.get(i).setUnitPrice(price + "");
                // The goods amount is price times quantity, with no discount subtracted. For
                // example, 12.5 × 2 gives 25.00.
                data.get(i).setAmount(new DecimalFormat("0.00").format(price * amount));
            }
            mOperateRepairOrderGoodsAdapter.setNewData(data);
            setBottomTotal();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        for (OperateSelectGoodsBean.ItemsBean bean : data) {
            // Every goods line is sent, unlike projects, which skip card-bound lines.
            bizidList.add(new MaintenanceAutoPriceObject(cardId, bean.getID(), bean.getUnitPrice(), "1"));
        }

        param.put("list", new Gson().toJson(bizidList));
        BaseObserver baseObserver = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> listBeans) {

                ArrayList<String> bizidList = new ArrayList<>();

                for (OperateSelectGoodsBean.ItemsBean b : data) {
                    bizidList.add(b.getID());
                    b.setPurchaseQty(b.getSaleQty());
                    for (MaintenanceAutoPriceResultObject object : listBeans) {
                        if (b.getID().equals(object.getBizid())) {
                            b.setF2cAmountMoney(object.getAmountMoney());
                            b.setF2cDiscountType(object.getType());//优惠类型
                            b.setF2cDetailId(object.getDetailid());
                            b.setF2cDisountNumber(object.getDisount());
                            // A zero quantity counts as 1, which matches the clear branch.
                            double projectTotal = Double.parseDouble(b.getUnitPrice()) * (Double.parseDouble(b.getSaleQty()) == 0 ? 1 : Double.parseDouble(b.getSaleQty()));
                            switch (object.getType()) {
                                case "1":
                                case "4":
                                case "7":
                                case "2":
                                case "6":
                                    double disountNumber = Double.parseDouble(object.getDisount()) * 100;//折扣需要必服务端传过来的值*100
                                    b.setDiscountNumber(disountNumber + "");
                                    double projectAmount = projectTotal * (disountNumber / 100);//减后金额
                                    b.setAmount(new DecimalFormat("0.00").format(projectAmount));
                                    b.setDiscountPrice(new DecimalFormat("0.00").format(projectTotal - projectAmount));
                                    break;
                                case "3":
                                case "5":
                                case "8":
                                    double Discount = Double.parseDouble(object.getDisount());
                                    b.setDiscountNumber((Discount / projectTotal) * 100 + "");//折扣率
                                    b.setAmount(new DecimalFormat("0.00").format(Double.parseDouble(object.getDisount())));
                                    b.setDiscountPrice(new DecimalFormat("0.00").format(projectTotal - Discount));
                                    break;
                                // Type "0" and unknown types reset the rate and discount but keep
                                // the line's existing amount.
                                case "0":
                                default:
                                    b.setDiscountNumber("100");
                                    b.setDiscountPrice("0.00");
                                    break;
                            }
                        }
                    }
                }
                mOperateRepairOrderGoodsAdapter.setNewData(data);
                setBottomTotal();
            }
        };
        RetrofitUtil.getInstance().getApiService()
                .getAutoPrice(param)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    // 选择服务包
    private void servicePackage() {

        // The list is cleared and rebuilt from the current goods and project lines on each call.
        mPackIdList.clear();

        List<OperateSelectGoodsBean.ItemsBean> goodsList = mOperateRepairOrderGoodsAdapter.getData();
        for (OperateSelectGoodsBean.ItemsBean goods : goodsList) {
            if (goods.getServicePackID() != null && !goods.getServicePackID().equals("")) {
                mPackIdList.add(goods.getServicePackID());
            }
        }
        List<OperateProjectListBean.ItemsBean> projectList = mOperateRepairOrderProjectAdapter.getData();
        for (OperateProjectListBean.ItemsBean project : projectList) {
            if (project.getServicePackID() != null && !project.getServicePackID().equals("")) {
                mPackIdList.add(project.getServicePackID());
            }
        }
        // Duplicates are removed while keeping first-seen order. Each line of a package carries
        // the same pack ID.
        if (!mPackIdList.isEmpty()) {
            ArrayList<String> newPackList = new ArrayList<>(mPackIdList.size());
            for (String cd : mPackIdList) {
                if (!newPackList.contains(cd)) {
                    newPackList.add(cd);
                }
            }
            mPackIdList.clear();
            mPackIdList.addAll(newPackList);
        }
        intent = new Intent(this, OperateRepairOrderServicePackageActivity.class);
        intent.putStringArrayListExtra("packIdList", mPackIdList);
        // This uses request code 0, the same code chooseProject uses.
        startActivityForResult(intent, 0);
    }

    private void chooseProject() {
        // The project picker needs a car type ID. Without one, only a dialog is shown.
        if (!StringUtils.isEmpty(mCarTypeId)) {
            List<OperateProjectListBean.ItemsBean> projectData = mOperateRepairOrderProjectAdapter.getData();

            intent = new Intent(this, OperateSelectProjectActivity.class);
            intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
            intent.putExtra("levelID", LevelID);
            intent.putExtra("cardId", cardId);
            // This cast requires the adapter's list to be a Serializable List implementation at
            // runtime. Otherwise it throws ClassCastException.
            intent.putExtra("selectData", (Serializable) projectData);
            intent.putExtra("isDiscount", true);
            startActivityForResult(intent, 0);
        } else {
            showTextDialog("车辆的车辆类型信息缺失，请先完善车辆信息。");
        }
    }
}

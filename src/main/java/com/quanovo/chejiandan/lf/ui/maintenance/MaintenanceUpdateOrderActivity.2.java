package com.quanovo.chejiandan.lf.ui.maintenance;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairDetailsOrderBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.adapter.maintenance.SelectCardAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCardObject;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.ShareUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Loads the order details and the customer's cards for a maintenance order
// and fills the order screen with the loaded data.
public class MaintenanceUpdateOrderActivity extends BaseActivity {
    /**
     * Null until order details load. setCarData and getCardListByPlateNumber dereference it, so
     * they are only called from the details success callback.
     */
    private OperateRepairDetailsOrderBean mBean;
    /**
     * Sent as "sheetID" to select which order's details are loaded.
     */
    private String mSheetId = "";
    /**
     * 订单详情接口
     */
    private BaseObserver<OperateRepairDetailsOrderBean> mOrderDetailsObserver;
    /**
     * Fills the insurance claim section, then requests the order details. On success it fills car
     * and customer data, project and goods lines, builders and the bottom total.
     */
    private void setOrderDetailsData() {
        //保险理赔
        setInsuranceClaimData();
        // The shared map is replaced rather than cleared. The card request builds its own map
        // later, after this request has already been sent with this one.
        map = new HashMap<>();
        map.put("sheetID", mSheetId);
        mOrderDetailsObserver = new BaseObserver<OperateRepairDetailsOrderBean>(MaintenanceUpdateOrderActivity.this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                mBean = bean;
                // setCarData must run before getCardListByPlateNumber. It copies the order's card
                // id into cardId, and the card callback reads cardId to preselect a card.
                setCarData();
                //查询会员金额
                queryCustomerMoney();
                getCardListByPlateNumber();
                isDetailsFlag = false;
                List<OperateProjectListBean.ItemsBean> projectList = new ArrayList<>();
                // A null or empty item list leaves projectList empty.
                if (bean.getBillItemDtail() != null
                        && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setId(bean.getBillItemDtail().get(i).getItemID());
                        itemsBean.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        itemsBean.setComment(bean.getBillItemDtail().get(i).getComment());
                        itemsBean.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        itemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        itemsBean.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        itemsBean.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        itemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        itemsBean.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        itemsBean.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        itemsBean.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        itemsBean.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        itemsBean.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        itemsBean.setName(bean.getBillItemDtail().get(i).getName());
                        itemsBean.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        itemsBean.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        itemsBean.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        itemsBean.setExternalSupplierID(bean.getBillItemDtail().get(i).getExternalSupplierID());
                        itemsBean.setExternalSupplierName(bean.getBillItemDtail().get(i).getExternalSupplierName());
                        itemsBean.setExternalCostMoney(bean.getBillItemDtail().get(i).getExternalCostMoney());
                        itemsBean.setItemType(bean.getBillItemDtail().get(i).getItemType());
                        itemsBean.setServicePackID(bean.getBillItemDtail().get(i).getServicePackID());
                        itemsBean.setServicePackName(bean.getBillItemDtail().get(i).getServicePackName());
                        itemsBean.setServicePackDetailID(bean.getBillItemDtail().get(i).getServicePackDetailID());
                        itemsBean.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        itemsBean.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());

                        itemsBean.setIsDeposit(bean.getBillItemDtail().get(i).getIsDeposit());
                        itemsBean.setF2cDisountNumber(bean.getBillItemDtail().get(i).getF2cDisountNumber());
                        itemsBean.setF2cAmountMoney(bean.getBillItemDtail().get(i).getF2cAmountMoney());
                        itemsBean.setF2cDiscountType(bean.getBillItemDtail().get(i).getF2cDiscountType());
                        // A null or empty F2c detail id is stored as "", so later code never sees
                        // null for it.
                        itemsBean.setF2cDetailId(!StringUtils.isEmpty(bean.getBillItemDtail().get(i).getF2cDetailId()) ? bean.getBillItemDtail().get(i).getF2cDetailId() : "");
                        projectList.add(itemsBean);
                    }
                }
                // setNewData replaces the whole list, so an order with no project lines clears the
                // project list.
                mOperateRepairOrderProjectAdapter.setNewData(projectList);
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                if (bean.getBillPartDtail() != null
                        && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        itemsBean.setID(bean.getBillPartDtail().get(i).getGoodsID());
                        itemsBean.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        itemsBean.setChangePrice(bean.getBillPartDtail().get(i).getChangePrice());
                        itemsBean.setComment(bean.getBillPartDtail().get(i).getComment());
                        itemsBean.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        itemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        itemsBean.setBuilderId(bean.getBillPartDtail().get(i).getWorkerID());
                        itemsBean.setBuilderName(bean.getBillPartDtail().get(i).getWorkName());
                        itemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        itemsBean.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        itemsBean.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        itemsBean.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());
                        // Per-unit discount is the line's discount total divided by its sale
                        // quantity, e.g. "30" / "4" = 7.5, shown as "7.50". A null or non-numeric
                        // value throws here. A quantity of "0" gives infinity or NaN instead of an
                        // exception.
                        double discountPriceOne = Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice()) / Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty());
                        itemsBean.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        // "0.00" keeps two decimals with DecimalFormat's default half-even
                        // rounding, e.g. 10 / 3 becomes "3.33". The decimal separator follows the
                        // default locale.
                        itemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(discountPriceOne));
                        itemsBean.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        itemsBean.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        itemsBean.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        itemsBean.setQty(bean.getBillPartDtail().get(i).getQty());
                        itemsBean.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        itemsBean.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        itemsBean.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        itemsBean.setFactoryCode(bean.getBillPartDtail().get(i).getFactoryCode());
                        itemsBean.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        itemsBean.setServicePackID(bean.getBillPartDtail().get(i).getServicePackID());
                        itemsBean.setServicePackName(bean.getBillPartDtail().get(i).getServicePackName());
                        itemsBean.setServicePackDetailID(bean.getBillPartDtail().get(i).getServicePackDetailID());
                        itemsBean.setSaleManID(bean.getBillPartDtail().get(i).getSaleManID());
                        itemsBean.setSaleManName(bean.getBillPartDtail().get(i).getSaleManName());
                        itemsBean.setPickingQty(bean.getBillPartDtail().get(i).getPickingQty());
                        itemsBean.setErpID(bean.getBillPartDtail().get(i).getErpID());
                        // Unlike project lines, goods lines copy each F2c value only when it is
                        // non-empty. Otherwise the item keeps its own default.
                        if (!TextUtils.isEmpty(bean.getBillPartDtail().get(i).getF2cDisountNumber()))
                            itemsBean.setF2cDisountNumber(bean.getBillPartDtail().get(i).getF2cDisountNumber());
                        if (!TextUtils.isEmpty(bean.getBillPartDtail().get(i).getF2cAmountMoney()))
                            itemsBean.setF2cAmountMoney(bean.getBillPartDtail().get(i).getF2cAmountMoney());
                        if (!TextUtils.isEmpty(bean.getBillPartDtail().get(i).getF2cDiscountType()))
                            itemsBean.setF2cDiscountType(bean.getBillPartDtail().get(i).getF2cDiscountType());
                        if (!TextUtils.isEmpty(bean.getBillPartDtail().get(i).getF2cDetailId()))
                            itemsBean.setF2cDetailId(!StringUtils.isEmpty(bean.getBillPartDtail().get(i).getF2cDetailId()) ? bean.getBillPartDtail().get(i).getF2cDetailId() : "");
                        goodsList.add(itemsBean);
                    }
                }
                // An order with no goods lines likewise clears the goods list.
                mOperateRepairOrderGoodsAdapter.setNewData(goodsList);
                // Runs last, after both adapters hold the new lists.
                setBuilderData();
                setBottomTotal();
            }
        };
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // onSuccess may touch views.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }

    /**
     * Loads the customer's cards for this car by customer id and car id. mBean must already be
     * set.
     */
    private void getCardListByPlateNumber(){
        map = new HashMap<>();
        map.put("customerid",mBean.getCustomerID());
        map.put("carid",mBean.getCarID());
        // This local observer shadows the field of the same name, so the field still holds the
        // order details observer.
        BaseObserver mOrderDetailsObserver= new BaseObserver<ArrayList<MaintenanceCardObject>>(MaintenanceUpdateOrderActivity.this, false) {
            @Override
            public void onSuccess(ArrayList<MaintenanceCardObject> listBeans) {
                if (listBeans != null && listBeans.size() > 0) {
                    // With no card on the order, only the count is shown and nothing is
                    // preselected.
                    if (StringUtils.isEmpty(cardId)) {
                        tvCardNumber.setText(listBeans.size() + "张卡");
                    } else {
                        // Marks the card matching the order's card id as selected. If no card
                        // matches, the count text is left as it was and nothing is selected.
                        for (int i = 0; i < listBeans.size(); i++) {
                            if (cardId.equals(listBeans.get(i).getId())) {
                                cardId = listBeans.get(i).getId();
                                tvCardNumber.setText(listBeans.size() + "张卡");
                                listBeans.get(i).setSelect(true);
                            }
                        }
                    }
                    selectCardAdapter.setNewData(listBeans);
                }else {
                    cardRecycler.setVisibility(View.GONE);
                    tvCardNumber.setText("无");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().getCardListByPlateNumber(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOrderDetailsObserver);
    }
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    private String mReceiverId = "";
    TextView tvCarDetailsCarModel;
    TextView tvCarVin;
    EditText etRepairOrderIntoMileage;
    EditText mileageNext;
    ImageView wechat2Img;
    TextView tvRepairOrderReceiver;
    EditText etRepairOrderRemark;
    TextView tvRepairOrderBusinessType;
    EditText etRepairOrderRepairPropose;
    TextView tvRepairOrderNumber;
    TextView tvCopy;
    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    TextView tvCardNumber;
    /**
     * Copies order header fields from mBean into the ids and views and starts the car detail
     * lookups. mBean must be non-null.
     */
    private void setCarData() {
        // The WeChat icon appears only when this setting is on. Which image is shown depends on
        // whether the order has a non-empty WxMiniV2 open id.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(!StringUtils.isEmpty(mBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat1 : R.mipmap.icon_wechat_hui1);
        }
        mBean.getCarID();
        // Read later by the card list callback to preselect the order's card.
        cardId = mBean.getF2cCardID();
        mCarTypeId = mBean.getCarTypeId();
        mCustomerId = mBean.getCustomerID();
        LevelID = mBean.getLevelID();
        mReceiverId = StringUtils.getNullOrString(mBean.getPickNameID());
        tvRepairOrderReceiver.setText(mBean.getPickName());
        etRepairOrderRemark.setText(mBean.getComment());
        tvRepairOrderBusinessType.setText(mBean.getBizTag());
        etRepairOrderRepairPropose.setText(StringUtils.getNullOrString(mBean.getRepairDescription()));

        tvRepairOrderNumber.setText(mBean.getPlateNumber());
        // An empty car model or VIN shows "暂无" instead.
        tvCarDetailsCarModel.setText(StringUtils.isEmpty(mBean.getCarModel()) ? "暂无" : mBean.getCarModel());
        tvCarVin.setText(!StringUtils.isEmpty(mBean.getVIN()) ? mBean.getVIN() : "暂无");
        // The copy action is only made visible when a VIN exists. It is never hidden here.
        if (!StringUtils.isEmpty(mBean.getVIN())) {
            tvCopy.setVisibility(View.VISIBLE);
        }
        tvRepairOrderName.setText(mBean.getCustomerName());
        tvRepairOrderPhone.setText(CommonUtils.getPhone(mBean.getMobilePhone()));
        etRepairOrderIntoMileage.setText(StringUtils.getNullOrString(mBean.getMilage()));
        mileageNext.setText(mBean.getNextCareMilageBillsheet());
        carCustomerDetailsData(mBean.getCarID());
        customerCartsPerfectState(mBean.getCarID());
    }
    private boolean isDetailsFlag = false;
    private String cardId = "";
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private SelectCardAdapter selectCardAdapter;
    private Map<String,Object> map;
    RecyclerView cardRecycler;
}

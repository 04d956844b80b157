package com.quanovo.chejiandan.lf.ui.maintenance;

import android.widget.TextView;

import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateRepairDetailsOrderBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateWorkOrderDetailsBean;
import com.quanovo.chejiandan.bean.operate.InsuranceClaimObject;
import com.quanovo.chejiandan.httputils.BaseObserver;
import com.quanovo.chejiandan.httputils.RetrofitUtil;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the project and goods lists of the maintenance order screen from loaded
 * order data, and fetches order details and insurance claim objects from the server.
 */
public class MaintenanceAddOrderActivity extends BaseActivity {

    //region 参数
    private Map<String, Object> map;
    private String sheetId;
    //业务类型
    TextView tvRepairOrderBusinessType;
    private boolean isDetailsFlag = false;
    private int type;
    //项目
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    //配件
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    //保险理赔列表
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    //接口返回数据
    private OperateWorkOrderDetailsBean workOrderDetailsBean = null;
    //endregion

    private void loadData() {
        // Requires workOrderDetailsBean and both adapters to be non-null. Each list becomes a new
        // set of rows; a null or empty source list still replaces the adapter data with an empty
        // list.
        List<OperateProjectListBean.ItemsBean> mList = new ArrayList<>();
        List<OperateWorkOrderDetailsBean.BillItemDetailListBean> billItemDetailList = workOrderDetailsBean.getBillItemDetailList();
        if (billItemDetailList != null && workOrderDetailsBean.getBillItemDetailList().size() > 0) {
            List<OperateWorkOrderDetailsBean.BillItemDetailListBean> itemDetails = workOrderDetailsBean.getBillItemDetailList();
            for (int i = 0; i < itemDetails.size(); i++) {
                OperateProjectListBean.ItemsBean mItemsBean = new OperateProjectListBean.ItemsBean();
                mItemsBean.setId(itemDetails.get(i).getItemID());
                mItemsBean.setItemCode(itemDetails.get(i).getItemCode());
                mItemsBean.setComment(itemDetails.get(i).getComment());
                mItemsBean.setAmount(itemDetails.get(i).getRealMoney());
                mItemsBean.setBizTag(itemDetails.get(i).getBizTag());
                mItemsBean.setBuilderId(itemDetails.get(i).getWorkerID());
                mItemsBean.setBuilderName(itemDetails.get(i).getWorkerName());
                mItemsBean.setBizTag(itemDetails.get(i).getBizTag());
                mItemsBean.setCardDetailID(itemDetails.get(i).getCardDetailID());
                mItemsBean.setDiscountNumber(itemDetails.get(i).getDiscountNumber());
                mItemsBean.setDiscountPrice(itemDetails.get(i).getDiscountPrice());
                mItemsBean.setItemName(itemDetails.get(i).getItemName());
                // Both the name and the item name come from getItemName here. The details response
                // instead has its own getName.
                mItemsBean.setName(itemDetails.get(i).getItemName());
                mItemsBean.setSortID(itemDetails.get(i).getSortID());
                mItemsBean.setUnitPrice(itemDetails.get(i).getSalePrice());
                mItemsBean.setWorkHours(itemDetails.get(i).getSaleQty());
                mItemsBean.setExternalSupplierID(itemDetails.get(i).getExternalSupplierID());
                mItemsBean.setExternalSupplierName(itemDetails.get(i).getExternalSupplierName());
                mItemsBean.setExternalCostMoney(itemDetails.get(i).getExternalCostMoney());
                mItemsBean.setItemType(itemDetails.get(i).getItemType());
                mItemsBean.setServicePackID(itemDetails.get(i).getServicePackID());
                mItemsBean.setServicePackName(itemDetails.get(i).getServicePackName());
                mItemsBean.setServicePackDetailID(itemDetails.get(i).getServicePackDetailID());
                mItemsBean.setSaleManID(itemDetails.get(i).getSaleManID());
                mItemsBean.setSaleManName(itemDetails.get(i).getSaleManName());
                mList.add(mItemsBean);
            }
        }
        // Called even when no rows were built, so rows from an earlier load are dropped.
        mOperateRepairOrderProjectAdapter.setNewData(mList);

        List<OperateSelectGoodsBean.ItemsBean> mGoodsList = new ArrayList<>();
        if (workOrderDetailsBean.getBillPartDetailList() != null
                && workOrderDetailsBean.getBillPartDetailList().size() > 0) {
            for (int i = 0; i < workOrderDetailsBean.getBillPartDetailList().size(); i++) {
                // Each element is cast, so an element of any other type throws ClassCastException.
                OperateWorkOrderDetailsBean.BillPartDetailListBean partBean = (OperateWorkOrderDetailsBean.BillPartDetailListBean) workOrderDetailsBean.getBillPartDetailList().get(i);
                OperateSelectGoodsBean.ItemsBean mItemsBean = new OperateSelectGoodsBean.ItemsBean();
                mItemsBean.setBillPartDetailID(partBean.getId());
                mItemsBean.setID(partBean.getGoodsID());
                mItemsBean.setGoodsCode(partBean.getGoodsCode());
                mItemsBean.setComment(partBean.getComment());
                mItemsBean.setAmount(partBean.getRealMoney());
                mItemsBean.setBizTag(partBean.getBizTag());
                mItemsBean.setBuilderName(partBean.getWorkName());
                mItemsBean.setBizTag(partBean.getBizTag());
                mItemsBean.setCardDetailID(partBean.getCardDetailID());
                mItemsBean.setDiscountNumber(partBean.getDiscountNumber());
                //获取单价
                double discountPriceOne = Double.parseDouble(partBean.getDiscountPrice()) / Double.parseDouble(partBean.getSaleQty());
                mItemsBean.setDiscountPrice(partBean.getDiscountPrice());
                // The "0.00" pattern always gives two decimals, so 5 / 2 is shown as "2.50".
                mItemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(discountPriceOne));
                //品牌名称
                mItemsBean.setBrandName(partBean.getBrand());
                mItemsBean.setGoodsName(partBean.getGoodsName());
                mItemsBean.setCostPrice(partBean.getCostPrice());
                mItemsBean.setQty(partBean.getQty());
                mItemsBean.setSaleQty(partBean.getSaleQty());
                mItemsBean.setUnitPrice(partBean.getSalePrice());
                mItemsBean.setSpec(partBean.getSpec());
                mItemsBean.setUnit(partBean.getUnit());
                mItemsBean.setServicePackID(partBean.getServicePackID());
                mItemsBean.setServicePackName(partBean.getServicePackName());
                mItemsBean.setServicePackDetailID(partBean.getServicePackDetailID());
                mItemsBean.setSaleManID(partBean.getSaleManID());
                mItemsBean.setSaleManName(partBean.getSaleManName());
                mItemsBean.setPickingQty(partBean.getPickingQty());
                mItemsBean.setErpID(partBean.getErpID());
                mGoodsList.add(mItemsBean);
            }
        }
        // Like the project list, an empty source clears the goods rows.
        mOperateRepairOrderGoodsAdapter.setNewData(mGoodsList);
    }

    /**
     * Loads the order's claims and details for sheetId. On success it replaces the business type,
     * both row lists, the staff data and the bottom total.
     */
    private void setOrderDetailsData() {
        // The claim request starts first and runs alongside the details request. Either response
        // may arrive first, so the details callback cannot rely on the claim list being filled.
        setInsuranceClaimData();
        // The field gets a new map rather than being cleared, so the map already passed to the
        // claim request is left unchanged.
        map = new HashMap<>();
        map.put("sheetID", sheetId);
        BaseObserver mBaseObserver = new BaseObserver<OperateRepairDetailsOrderBean>(this, true) {
            @Override
            public void onSuccess(OperateRepairDetailsOrderBean bean) {
                //业务类型
                tvRepairOrderBusinessType.setText(bean.getBizTag());

                // After details arrive, only type decides whether onResume reloads the car and
                // customer data.
                isDetailsFlag = false;
                List<OperateProjectListBean.ItemsBean> mList = new ArrayList<>();
                if (bean.getBillItemDtail() != null && bean.getBillItemDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillItemDtail().size(); i++) {
                        OperateProjectListBean.ItemsBean mItemsBean = new OperateProjectListBean.ItemsBean();
                        mItemsBean.setId(bean.getBillItemDtail().get(i).getItemID());
                        mItemsBean.setItemCode(bean.getBillItemDtail().get(i).getItemCode());
                        mItemsBean.setComment(bean.getBillItemDtail().get(i).getComment());
                        mItemsBean.setAmount(bean.getBillItemDtail().get(i).getRealMoney());
                        mItemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mItemsBean.setBuilderId(bean.getBillItemDtail().get(i).getWorkerID());
                        mItemsBean.setBuilderName(bean.getBillItemDtail().get(i).getWorkerName());
                        mItemsBean.setBizTag(bean.getBillItemDtail().get(i).getBizTag());
                        mItemsBean.setCardDetailID(bean.getBillItemDtail().get(i).getCardDetailID());
                        mItemsBean.setCategoryID(bean.getBillItemDtail().get(i).getCategoryID());
                        mItemsBean.setDiscountNumber(bean.getBillItemDtail().get(i).getDiscountNumber());
                        mItemsBean.setDiscountPrice(bean.getBillItemDtail().get(i).getDiscountPrice());
                        mItemsBean.setItemName(bean.getBillItemDtail().get(i).getItemName());
                        mItemsBean.setName(bean.getBillItemDtail().get(i).getName());
                        mItemsBean.setSortID(bean.getBillItemDtail().get(i).getSortID());
                        mItemsBean.setUnitPrice(bean.getBillItemDtail().get(i).getSalePrice());
                        mItemsBean.setWorkHours(bean.getBillItemDtail().get(i).getSaleQty());
                        mItemsBean.setExternalSupplierID(bean.getBillItemDtail().get(i).getExternalSupplierID());
                        mItemsBean.setExternalSupplierName(bean.getBillItemDtail().get(i).getExternalSupplierName());
                        mItemsBean.setExternalCostMoney(bean.getBillItemDtail().get(i).getExternalCostMoney());
                        mItemsBean.setItemType(bean.getBillItemDtail().get(i).getItemType());
                        mItemsBean.setServicePackID(bean.getBillItemDtail().get(i).getServicePackID());
                        mItemsBean.setServicePackName(bean.getBillItemDtail().get(i).getServicePackName());
                        mItemsBean.setServicePackDetailID(bean.getBillItemDtail().get(i).getServicePackDetailID());
                        mItemsBean.setSaleManID(bean.getBillItemDtail().get(i).getSaleManID());
                        mItemsBean.setSaleManName(bean.getBillItemDtail().get(i).getSaleManName());
                        mList.add(mItemsBean);
                    }
                }
                // Runs whether or not the response held items, so earlier project rows are always
                // replaced.
                mOperateRepairOrderProjectAdapter.setNewData(mList);

                List<OperateSelectGoodsBean.ItemsBean> mGoodsList = new ArrayList<>();
                if (bean.getBillPartDtail() != null && bean.getBillPartDtail().size() > 0) {
                    for (int i = 0; i < bean.getBillPartDtail().size(); i++) {
                        // Unlike loadData, this sets the change price, category and builder id,
                        // but not the picking quantity.
                        OperateSelectGoodsBean.ItemsBean mItemsBean = new OperateSelectGoodsBean.ItemsBean();
                        mItemsBean.setBillPartDetailID(bean.getBillPartDtail().get(i).getId());
                        mItemsBean.setID(bean.getBillPartDtail().get(i).getGoodsID());
                        mItemsBean.setGoodsCode(bean.getBillPartDtail().get(i).getGoodsCode());
                        mItemsBean.setChangePrice(bean.getBillPartDtail().get(i).getChangePrice());
                        mItemsBean.setComment(bean.getBillPartDtail().get(i).getComment());
                        mItemsBean.setAmount(bean.getBillPartDtail().get(i).getRealMoney());
                        mItemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mItemsBean.setBuilderId(bean.getBillPartDtail().get(i).getWorkerID());
                        mItemsBean.setBuilderName(bean.getBillPartDtail().get(i).getWorkerName());
                        mItemsBean.setBizTag(bean.getBillPartDtail().get(i).getBizTag());
                        mItemsBean.setCardDetailID(bean.getBillPartDtail().get(i).getCardDetailID());
                        mItemsBean.setCategoryID(bean.getBillPartDtail().get(i).getCategoryID());
                        mItemsBean.setDiscountNumber(bean.getBillPartDtail().get(i).getDiscountNumber());
                        //获取单价
                        double discountPriceOne = (Double.parseDouble(bean.getBillPartDtail().get(i).getDiscountPrice())) / (Double.parseDouble(bean.getBillPartDtail().get(i).getSaleQty()));
                        mItemsBean.setDiscountPrice(bean.getBillPartDtail().get(i).getDiscountPrice());
                        mItemsBean.setDiscountPriceOne(new DecimalFormat("0.00").format(discountPriceOne));
                        //品牌名称
                        mItemsBean.setBrandName(bean.getBillPartDtail().get(i).getBrandName());
                        mItemsBean.setGoodsName(bean.getBillPartDtail().get(i).getGoodsName());
                        mItemsBean.setCostPrice(bean.getBillPartDtail().get(i).getCostPrice());
                        mItemsBean.setQty(bean.getBillPartDtail().get(i).getQty());
                        mItemsBean.setSaleQty(bean.getBillPartDtail().get(i).getSaleQty());
                        mItemsBean.setUnitPrice(bean.getBillPartDtail().get(i).getSalePrice());
                        mItemsBean.setSpec(bean.getBillPartDtail().get(i).getSpec());
                        mItemsBean.setUnit(bean.getBillPartDtail().get(i).getUnit());
                        mItemsBean.setServicePackID(bean.getBillPartDtail().get(i).getServicePackID());
                        mItemsBean.setServicePackName(bean.getBillPartDtail().get(i).getServicePackName());
                        mItemsBean.setServicePackDetailID(bean.getBillPartDtail().get(i).getServicePackDetailID());
                        mItemsBean.setSaleManID(bean.getBillPartDtail().get(i).getSaleManID());
                        mItemsBean.setSaleManName(bean.getBillPartDtail().get(i).getSaleManName());
                        mItemsBean.setErpID(bean.getBillPartDtail().get(i).getErpID());
                        mGoodsList.add(mItemsBean);
                    }
                }
                // The goods rows are replaced before setBuilderData and setBottomTotal run, so
                // both are called after both lists hold the new data.
                mOperateRepairOrderGoodsAdapter.setNewData(mGoodsList);

                //设置人员
                setBuilderData();

                setBottomTotal();
            }
        };

        // Work runs on the io scheduler and results are observed on the main thread, so onSuccess
        // may touch the TextView and the adapters directly.
        RetrofitUtil.getInstance().getApiService().queryOperateRepairOrderDetails(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    private void setInsuranceClaimData() {
        map = new HashMap<>();
        map.put("sheetID", sheetId);
        BaseObserver mBaseObserver = new BaseObserver<ArrayList<InsuranceClaimObject>>(MaintenanceAddOrderActivity.this, false) {
            @Override
            public void onSuccess(ArrayList<InsuranceClaimObject> insuranceClaimObjects) {
                // The parameter shadows the field, hence the qualified name. Clearing and
                // refilling keeps the same list instance, so any holder of the field's list sees
                // the new claims.
                MaintenanceAddOrderActivity.this.insuranceClaimObjects.clear();
                MaintenanceAddOrderActivity.this.insuranceClaimObjects.addAll(insuranceClaimObjects);
            }
        };

        RetrofitUtil.getInstance().getApiService().insuranceClaimList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBaseObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume while the details flag is set or type is anything other than -1.
        if (isDetailsFlag || type != -1) {
            carCustomerDetailsData();
        }
    }
}

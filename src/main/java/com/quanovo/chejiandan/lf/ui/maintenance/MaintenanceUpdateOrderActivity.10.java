package com.quanovo.chejiandan.lf.ui.maintenance;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateGoodsIntellectRecommendBean;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.bean.OperateSelectVIPBean;
import com.quanovo.chejiandan.bean.OperateServicePackageConvertBean;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.utils.StringUtils;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MaintenanceUpdateOrderActivity extends BaseActivity {

    private String carColor;
    /**
     * This stays null until a supplier is picked through request 4.
     */
    private String supplierId = null;
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;

    private TextView tv_popup_supplier;

    /**
     * Routes each returned screen result by requestCode and ignores codes it does not list. Every
     * listed case reads extras from data, so data must be non-null here.
     */
    private void activityResultOther(int requestCode, Intent data, int resultCode) {
        switch (requestCode) {
            case 4:
                // If the extra is absent, supplierId becomes null again and the supplier label is
                // set from whatever name came back.
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;
            case 6:
                carColor = data.getStringExtra("color");
                break;
            case 100:
                //添加会员或者卡券
                List<OperateSelectVIPBean.ListBean> mList = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> vipProjectData = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> vipGoodsData = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    // Flow type 2 becomes a project row, and every other value becomes a goods
                    // row.
                    if (mList.get(i).getFlowType() == 2) {
                        OperateProjectListBean.ItemsBean mlmdata = new OperateProjectListBean.ItemsBean();
                        mlmdata.setCardDetailID(mList.get(i).getCardDetailID());
                        mlmdata.setAmount(mList.get(i).getAmount());
                        mlmdata.setUnitPrice(mList.get(i).getUnitPrice());
                        mlmdata.setWorkHours(mList.get(i).getWorkHours());
                        mlmdata.setDiscountNumber(mList.get(i).getDiscountNumber());
                        mlmdata.setDiscountPrice(mList.get(i).getDiscountPrice());
                        mlmdata.setId(mList.get(i).getItemID());
                        mlmdata.setItemName(mList.get(i).getFlowName());
                        mlmdata.setName(mList.get(i).getFlowName());
                        mlmdata.setBizTag(mList.get(i).getBizTag());
                        // Comment is always reset to an empty string on rows created from a
                        // selection.
                        mlmdata.setComment("");
                        mlmdata.setItemCode(mList.get(i).getFlowCode());
                        vipProjectData.add(mlmdata);
                    } else {
                        OperateSelectGoodsBean.ItemsBean mlmdata = new OperateSelectGoodsBean.ItemsBean();
                        mlmdata.setCardDetailID(mList.get(i).getCardDetailID());
                        mlmdata.setAmount(mList.get(i).getAmount());
                        mlmdata.setUnitPrice(mList.get(i).getUnitPrice());
                        mlmdata.setSaleQty(mList.get(i).getSaleQty());
                        mlmdata.setDiscountNumber(mList.get(i).getDiscountNumber());
                        // Goods rows store discountPrice as the line total, so the per-unit
                        // discount is multiplied by quantity: saleQty "2" and discountPrice "3.5"
                        // give "7.00". Both strings must parse as numbers, because parseDouble
                        // throws on empty or non-numeric text and nothing here substitutes 0.
                        double mUnitPriceOne = Double.parseDouble(mList.get(i).getSaleQty()) * Double.parseDouble(mList.get(i).getDiscountPrice());
                        mlmdata.setDiscountPrice(new DecimalFormat("0.00").format(mUnitPriceOne));
                        // The original per-unit discount is kept in discountPriceOne, because
                        // discountPrice on this row now holds the quantity-multiplied value.
                        mlmdata.setDiscountPriceOne(mList.get(i).getDiscountPrice());
                        mlmdata.setID(mList.get(i).getGoodsID());
                        // Newly added goods have no bill part detail yet, so the ID starts empty.
                        mlmdata.setBillPartDetailID("");
                        mlmdata.setBrandName(mList.get(i).getBrandName());
                        mlmdata.setGoodsName(mList.get(i).getFlowName());
                        mlmdata.setBizTag(mList.get(i).getBizTag());
                        mlmdata.setComment("");
                        mlmdata.setQty(mList.get(i).getAmountQty());
                        mlmdata.setGoodsCode(mList.get(i).getFlowCode());
                        mlmdata.setErpID(mList.get(i).getErpID());
                        mlmdata.setFactoryCode(mList.get(i).getFactoryCode());
                        mlmdata.setSpec(mList.get(i).getSpec());
                        vipGoodsData.add(mlmdata);
                    }
                }
                // Projects and goods from the same selection go to their own adapters. Either list
                // may be empty.
                mOperateRepairOrderProjectAdapter.addData(vipProjectData);
                mOperateRepairOrderGoodsAdapter.addData(vipGoodsData);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
                // Totals are recalculated after the rows are added to the adapters, so the new
                // rows are included. This runs immediately and does not wait for the delayed
                // runnable.
                setBottomTotal();
                break;
            case 200: //添加项目
                List<OperateProjectListBean.ItemsBean> operateProjectListBeans = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < operateProjectListBeans.size(); i++) {
                    // This flag is only ever set to true here and is not cleared when projects are
                    // added without a deposit.
                    if (operateProjectListBeans.get(i).getIsDeposit() == 1) {
                        isDepositDisplay = true;
                    }
                    // Amount is recomputed only when no F2c discount type is set. Otherwise the
                    // amount delivered with the project is kept unchanged.
                    if (StringUtils.isEmpty(operateProjectListBeans.get(i).getF2cDiscountType())) {
                        // Empty price, hours or discount count as 0.00, so a project with price
                        // 80, hours 1.5 and discount 20 gets amount "100.00". A missing price
                        // gives 0 minus the discount.
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(operateProjectListBeans.get(i).getUnitPrice()) ? "0.00" : operateProjectListBeans.get(i).getUnitPrice());
                        double saleQty = Double.parseDouble(StringUtils.isEmpty(operateProjectListBeans.get(i).getWorkHours()) ? "0.00" : operateProjectListBeans.get(i).getWorkHours());
                        double discount = Double.parseDouble(StringUtils.isEmpty(operateProjectListBeans.get(i).getDiscountPrice()) ? "0.00" : operateProjectListBeans.get(i).getDiscountPrice());
                        double num = unitPrice * saleQty - discount;
                        operateProjectListBeans.get(i).setAmount(new DecimalFormat("0.00").format(num));
                        operateProjectListBeans.get(i).setComment("");
                    } else {
                        operateProjectListBeans.get(i).setComment("");
                    }
                }
                // Beans are added as received from the extra, after their amount and comment have
                // been adjusted in place.
                mOperateRepairOrderProjectAdapter.addData(operateProjectListBeans);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
                setBottomTotal();
                break;
            case 300: //添加商品
                List<OperateSelectGoodsBean.ItemsBean> data_goods = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(data_goods);
                break;
            case 400: //商品替换
                // mRepairGoodsIndex must point at an existing goods row, or get() throws.
                Log.e("onActivityResult: ", mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                OperateSelectGoodsBean.ItemsBean replaceData = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");

                // Only the item's identity and descriptive fields are replaced. Unit price,
                // quantity and discounts stay as they were on the row, so the line keeps its
                // pricing.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(replaceData.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(replaceData.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(replaceData.getID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setQty(replaceData.getQty());
                // The bill part detail ID is cleared so the replaced row is no longer tied to its
                // previous detail record.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBillPartDetailID("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(replaceData.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replaceData.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(replaceData.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(replaceData.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(replaceData.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(replaceData.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(replaceData.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(replaceData.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty() + "");
                // Only the edited row is redrawn, because the list size has not changed.
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
                setBottomTotal();
                break;
            case 500: //智能推荐商品
                List<OperateGoodsIntellectRecommendBean> goodsBeans = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> operateSelectGoodsBeans = new ArrayList<>();
                for (int i = 0; i < goodsBeans.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean mlmdata = new OperateSelectGoodsBean.ItemsBean();
                    mlmdata.setCardDetailID(goodsBeans.get(i).getCardDetailID());
                    mlmdata.setAmount(goodsBeans.get(i).getAmount());
                    mlmdata.setUnitPrice(goodsBeans.get(i).getUnitPrice());
                    mlmdata.setSaleQty(goodsBeans.get(i).getSaleQty());
                    mlmdata.setDiscountNumber(goodsBeans.get(i).getDiscountNumber());
                    mlmdata.setDiscountPrice(goodsBeans.get(i).getDiscountPrice());
                    mlmdata.setID(goodsBeans.get(i).getID());
                    mlmdata.setBrandName(goodsBeans.get(i).getBrandName());
                    mlmdata.setGoodsName(goodsBeans.get(i).getGoodsName());
                    mlmdata.setBizTag(goodsBeans.get(i).getBizTag());
                    mlmdata.setComment("");
                    mlmdata.setQty(goodsBeans.get(i).getQty());
                    mlmdata.setGoodsCode(goodsBeans.get(i).getGoodsCode());
                    mlmdata.setErpID(goodsBeans.get(i).getErpID());
                    mlmdata.setFactoryCode(goodsBeans.get(i).getFactoryCode());
                    operateSelectGoodsBeans.add(mlmdata);
                }
                mOperateRepairOrderGoodsAdapter.addData(operateSelectGoodsBeans);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
                setBottomTotal();
                break;
            case 800:
                //添加服务品
                List<OperateServicePackageConvertBean> server_data = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> servicesData = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> servicesGoodsData = new ArrayList<>();
                for (OperateServicePackageConvertBean operateGoodsIntellectRecommendBean : server_data) {
                    // Flow type arrives as a string here and is compared to "2", whereas the
                    // member list in case 100 compares an int. A null flow type throws on equals.
                    if (operateGoodsIntellectRecommendBean.getFlowType().equals("2")) {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(operateGoodsIntellectRecommendBean.getUnitPrice()) ? "0.00" : operateGoodsIntellectRecommendBean.getUnitPrice());
                        double saleQty = Double.parseDouble(StringUtils.isEmpty(operateGoodsIntellectRecommendBean.getWorkHours()) ? "0.00" : operateGoodsIntellectRecommendBean.getWorkHours());
                        double discount = Double.parseDouble(StringUtils.isEmpty(operateGoodsIntellectRecommendBean.getDiscountPrice()) ? "0.00" : operateGoodsIntellectRecommendBean.getDiscountPrice());
                        // The untouched total is kept separately so the discount number can be
                        // expressed as the share actually charged. For example, 100 / 120 × 100
                        // gives "83.33".
                        double total = unitPrice * saleQty;
                        double num = unitPrice * saleQty - discount;
                        OperateProjectListBean.ItemsBean mlmdata = new OperateProjectListBean.ItemsBean();
                        mlmdata.setAmount(new DecimalFormat("0.00").format(num));
                        mlmdata.setUnitPrice(operateGoodsIntellectRecommendBean.getUnitPrice());
                        mlmdata.setWorkHours(operateGoodsIntellectRecommendBean.getWorkHours());
                        // Skipping the ratio when price or hours is zero avoids dividing by a zero
                        // total. Such rows get a discount number of "0".
                        if (unitPrice != 0 && saleQty != 0) {
                            mlmdata.setDiscountNumber(new DecimalFormat("0.00").format((num / total) * 100));
                        } else {
                            mlmdata.setDiscountNumber("0");
                        }

                        mlmdata.setDiscountPrice(operateGoodsIntellectRecommendBean.getDiscountPrice());
                        mlmdata.setId(operateGoodsIntellectRecommendBean.getItemID());
                        mlmdata.setItemName(operateGoodsIntellectRecommendBean.getFlowName());
                        mlmdata.setName(operateGoodsIntellectRecommendBean.getFlowName());
                        mlmdata.setBizTag(operateGoodsIntellectRecommendBean.getBizTag());
                        mlmdata.setComment("");
                        mlmdata.setItemCode(operateGoodsIntellectRecommendBean.getFlowCode());
                        mlmdata.setServicePackID(operateGoodsIntellectRecommendBean.getServicePackID());
                        mlmdata.setServicePackDetailID(operateGoodsIntellectRecommendBean.getServicePackDetailID());
                        mlmdata.setServicePackName(operateGoodsIntellectRecommendBean.getServicePackName());
                        servicesData.add(mlmdata);
                    } else {
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(operateGoodsIntellectRecommendBean.getUnitPrice()) ? "0.00" : operateGoodsIntellectRecommendBean.getUnitPrice());
                        double saleQty = Double.parseDouble(StringUtils.isEmpty(operateGoodsIntellectRecommendBean.getFlowQty()) ? "0.00" : operateGoodsIntellectRecommendBean.getFlowQty());
                        double discount = Double.parseDouble(StringUtils.isEmpty(operateGoodsIntellectRecommendBean.getDiscountPrice()) ? "0.00" : operateGoodsIntellectRecommendBean.getDiscountPrice());
                        double total = unitPrice * saleQty;
                        // Unlike projects, a goods discount is per unit, so it scales with
                        // quantity. Unit price 50, quantity 2 and discount 5 give amount 90,
                        // discount number "90.00" and discountPrice "10.00".
                        double num = unitPrice * saleQty - discount * saleQty;
                        OperateSelectGoodsBean.ItemsBean mlmdata = new OperateSelectGoodsBean.ItemsBean();
                        mlmdata.setAmount(new DecimalFormat("0.00").format(num));
                        mlmdata.setUnitPrice(operateGoodsIntellectRecommendBean.getUnitPrice());
                        mlmdata.setSaleQty(operateGoodsIntellectRecommendBean.getFlowQty());
                        if (unitPrice != 0 && saleQty != 0) {
                            mlmdata.setDiscountNumber(new DecimalFormat("0.00").format((num / total) * 100));
                        } else {
                            mlmdata.setDiscountNumber("0");
                        }
                        double mUnitPriceOne = saleQty * discount;
                        mlmdata.setDiscountPrice(new DecimalFormat("0.00").format(mUnitPriceOne));
                        mlmdata.setDiscountPriceOne(operateGoodsIntellectRecommendBean.getDiscountPrice());
                        mlmdata.setID(operateGoodsIntellectRecommendBean.getGoodsID());
                        mlmdata.setBrandName(operateGoodsIntellectRecommendBean.getBrandName());
                        mlmdata.setGoodsName(operateGoodsIntellectRecommendBean.getFlowName());
                        mlmdata.setBizTag(operateGoodsIntellectRecommendBean.getBizTag());
                        mlmdata.setComment("");
                        mlmdata.setQty(operateGoodsIntellectRecommendBean.getWorkHours());
                        mlmdata.setGoodsCode(operateGoodsIntellectRecommendBean.getFlowCode());
                        mlmdata.setServicePackID(operateGoodsIntellectRecommendBean.getServicePackID());
                        mlmdata.setServicePackDetailID(operateGoodsIntellectRecommendBean.getServicePackDetailID());
                        mlmdata.setServicePackName(operateGoodsIntellectRecommendBean.getServicePackName());
                        mlmdata.setFactoryCode(operateGoodsIntellectRecommendBean.getFactoryCode());
                        mlmdata.setErpID(operateGoodsIntellectRecommendBean.getErpID());
                        mlmdata.setSpec(operateGoodsIntellectRecommendBean.getSpec());
                        servicesGoodsData.add(mlmdata);
                    }
                }
                // Both adapters must be updated before setBottomTotal so that service-package
                // projects and goods are counted in the totals.
                mOperateRepairOrderProjectAdapter.addData(servicesData);
                mOperateRepairOrderGoodsAdapter.addData(servicesGoodsData);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
                setBottomTotal();
                break;
        }
    }

    /**
     * Position in the goods adapter of the row being replaced by request 400. It defaults to the
     * first row.
     */
    private int mRepairGoodsIndex = 0;
    /**
     * This is set to true once any added project reports a deposit.
     */
    public boolean isDepositDisplay = false;
}

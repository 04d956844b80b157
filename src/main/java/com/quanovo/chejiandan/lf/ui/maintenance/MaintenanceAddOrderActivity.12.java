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

/**
 * Order screen holding a project list and a goods list. Rows returned from other screens are
 * merged in by request code, and the bottom total is recalculated after each merge.
 */
public class MaintenanceAddOrderActivity extends BaseActivity {

    private TextView tv_popup_supplier;
    /**
     * Stays null until a supplier result (request code 4) arrives.
     */
    private String supplierId=null;

    public boolean isDepositDisplay = false;

    private int mRepairGoodsIndex = 0;

    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;//项目适配器
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;//商品适配器

    /**
     * An empty cardId makes project results reset their discount rate to "100".
     */
    private String cardId = "";

    /**
     * Because it is static, one flag is shared by all instances of this activity. This method sets
     * it to false around bulk row changes, which the case comments mark as pausing the total
     * recalculation.
     */
    public static boolean isChange = true;

    /**
     * Merges the result of another screen into the order, chosen by requestCode. For every handled
     * code, data must be non-null, and each list extra must be present.
     */
    private void activityResultOther(int requestCode,Intent data,int resultCode){
        switch (requestCode) {
            case 4://供应商
                supplierId = data.getStringExtra("supplierId");
                tv_popup_supplier.setText(data.getStringExtra("supplierName"));
                break;
            case 100://VIP优惠卡
                double amount1 = 0.00;
                // The unchecked cast is not verified up front. A list with elements of another
                // type fails with ClassCastException inside the loop, and a missing extra fails on
                // size().
                List<OperateSelectVIPBean.ListBean> vipData = (List<OperateSelectVIPBean.ListBean>) data.getSerializableExtra("vip_data");
                List<OperateProjectListBean.ItemsBean> projectList1 = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> goodsList1 = new ArrayList<>();
                for (int i = 0; i < vipData.size(); i++) {
                    // FlowType 2 marks a project; every other value is treated as goods.
                    if (vipData.get(i).getFlowType() == 2) {//所选项目
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setCardDetailID(vipData.get(i).getCardDetailID());
                        itemsBean.setAmount(vipData.get(i).getAmount());
                        itemsBean.setUnitPrice(vipData.get(i).getUnitPrice());
                        itemsBean.setWorkHours(vipData.get(i).getWorkHours());
                        itemsBean.setDiscountNumber(vipData.get(i).getDiscountNumber());//折扣率
                        itemsBean.setDiscountPrice(vipData.get(i).getDiscountPrice());
                        itemsBean.setId(vipData.get(i).getItemID());
                        itemsBean.setItemName(vipData.get(i).getFlowName());
                        itemsBean.setName(vipData.get(i).getFlowName());
                        itemsBean.setBizTag(vipData.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(vipData.get(i).getFlowCode());
                        projectList1.add(itemsBean);
                    } else {//所选商品
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setCardDetailID(vipData.get(i).getCardDetailID());
                        itemsBean.setAmount(vipData.get(i).getAmount());
                        itemsBean.setUnitPrice(vipData.get(i).getUnitPrice());
                        itemsBean.setSaleQty(vipData.get(i).getSaleQty());
                        itemsBean.setDiscountNumber(vipData.get(i).getDiscountNumber());//折扣率
                        // On a goods row, DiscountPrice holds quantity times the per-unit
                        // discounted price, and DiscountPriceOne keeps the per-unit value. SaleQty
                        // "2" and discountPrice "35.5" give "71.00". Both strings must parse as
                        // numbers, or this throws NumberFormatException.
                        amount1 = Double.parseDouble(vipData.get(i).getSaleQty()) * Double.parseDouble(vipData.get(i).getDiscountPrice());
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(amount1));//优惠后
                        itemsBean.setDiscountPriceOne(vipData.get(i).getDiscountPrice());
                        itemsBean.setID(vipData.get(i).getGoodsID());
                        itemsBean.setBrandName(vipData.get(i).getBrandName());
                        itemsBean.setGoodsName(vipData.get(i).getFlowName());
                        itemsBean.setFactoryCode(vipData.get(i).getFactoryCode());
                        itemsBean.setSpec(vipData.get(i).getSpec());
                        itemsBean.setBizTag(vipData.get(i).getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(vipData.get(i).getAmountQty());
                        itemsBean.setGoodsCode(vipData.get(i).getFlowCode());
                        itemsBean.setErpID(vipData.get(i).getErpID());
                        goodsList1.add(itemsBean);
                    }
                }
                // isChange is static, so clearing it here affects every instance of this activity.
                // It stays false until the posted runnable sets it back, so setBottomTotal below
                // runs while it is still false. The wait here is 1000 ms; the single-list cases
                // wait 500 ms.
                isChange = false;//暂停监听计算合计
                mOperateRepairOrderProjectAdapter.addData(projectList1);
                mOperateRepairOrderGoodsAdapter.addData(goodsList1);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 1000);
                setBottomTotal();//计算合计
                break;
            case 200://项目
                List<OperateProjectListBean.ItemsBean> project = (List<OperateProjectListBean.ItemsBean>) data.getSerializableExtra("project_data");
                for (int i = 0; i < project.size(); i++) {//判断所选项目是否含有“定金”
                    // This loop only sets the flag to true. A later project result without a
                    // deposit item does not clear it.
                    if (project.get(i).getIsDeposit() == 1) {
                        isDepositDisplay = true;
                    }
                    // With no card selected (cardId empty), every incoming project gets a discount
                    // rate of "100", and so does its copy, overriding the values the list carried.
                    if (StringUtils.isEmpty(cardId)) {
                        project.get(i).setDiscountNumber_copy("100");//复制一份折扣率
                        project.get(i).setDiscountNumber("100");//折扣率
                    }
                    // Amount is recomputed only when F2cDiscountType is empty; otherwise the row
                    // keeps the Amount it arrived with. Empty fields count as 0: 80 × 1.5 − 20 =
                    // "100.00".
                    if (StringUtils.isEmpty(project.get(i).getF2cDiscountType())) {
                        double preferentialPrice = Double.parseDouble(StringUtils.isEmpty(project.get(i).getUnitPrice()) ? "0.00" : project.get(i).getUnitPrice()) *
                                Double.parseDouble(StringUtils.isEmpty(project.get(i).getWorkHours()) ? "0.00" : project.get(i).getWorkHours());
                        double amount = preferentialPrice - Double.parseDouble(StringUtils.isEmpty(project.get(i).getDiscountPrice()) ? "0.00" : project.get(i).getDiscountPrice());
                        project.get(i).setAmount(new DecimalFormat("0.00").format(amount));//合计
                        project.get(i).setComment("");//备注
                    } else {
                        project.get(i).setComment("");//备注
                    }
                }
                isChange = false;//暂停监听计算合计
                mOperateRepairOrderProjectAdapter.addData(project);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 500);
                setBottomTotal();//计算合计
                break;
            case 300://商品
                List<OperateSelectGoodsBean.ItemsBean> goods = (List<OperateSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
                loadGoodsData(goods);
                break;
            case 400://产品替换
                // mRepairGoodsIndex must point at an existing row of the goods adapter, or get
                // throws IndexOutOfBoundsException. The replacement overwrites that row's product
                // identity and Qty but leaves its prices and amounts as they were.
                Log.e("onActivityResult: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                OperateSelectGoodsBean.ItemsBean replace = (OperateSelectGoodsBean.ItemsBean) data.getSerializableExtra("replace_data");
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setBrandName(replace.getBrandName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsName(replace.getGoodsName());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setQty(replace.getQty());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setID(replace.getID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setGoodsCode(replace.getGoodsCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replace.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setOEMCode(replace.getOEMCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSpec(replace.getSpec());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setUnit(replace.getUnit());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchCarModel(replace.getMatchCarModel());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setMatchPlateNumber(replace.getMatchPlateNumber());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setCategoryID(replace.getCategoryID());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setFactoryCode(replace.getFactoryCode());
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setComment("");
                // This writes back the row's own SaleQty, so the sold quantity carries over to the
                // replacement product.
                mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).setSaleQty(mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                Log.e("onActivityResult1: ", "" + mOperateRepairOrderGoodsAdapter.getData().get(mRepairGoodsIndex).getSaleQty());
                isChange = false;//暂停监听计算合计
                // Only the replaced row is redrawn, and this happens while isChange is false.
                mOperateRepairOrderGoodsAdapter.notifyItemChanged(mRepairGoodsIndex);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 500);
                setBottomTotal();//计算合计
                break;
            case 500://智能推荐
                List<OperateGoodsIntellectRecommendBean> intellect = (List<OperateGoodsIntellectRecommendBean>) data.getSerializableExtra("goods_intellect_data");
                List<OperateSelectGoodsBean.ItemsBean> goodsList = new ArrayList<>();
                for (int i = 0; i < intellect.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean goodsBean = new OperateSelectGoodsBean.ItemsBean();
                    goodsBean.setCardDetailID(intellect.get(i).getCardDetailID());
                    goodsBean.setAmount(intellect.get(i).getAmount());
                    goodsBean.setUnitPrice(intellect.get(i).getUnitPrice());
                    goodsBean.setSaleQty(intellect.get(i).getSaleQty());
                    goodsBean.setDiscountNumber(intellect.get(i).getDiscountNumber());//折扣率
                    goodsBean.setDiscountPrice(intellect.get(i).getDiscountPrice());
                    goodsBean.setID(intellect.get(i).getID());
                    goodsBean.setBrandName(intellect.get(i).getBrandName());
                    goodsBean.setGoodsName(intellect.get(i).getGoodsName());
                    goodsBean.setBizTag(intellect.get(i).getBizTag());
                    goodsBean.setComment("");
                    goodsBean.setQty(intellect.get(i).getSaleQty());
                    goodsBean.setGoodsCode(intellect.get(i).getGoodsCode());
                    goodsBean.setFactoryCode(intellect.get(i).getFactoryCode());
                    goodsBean.setErpID(intellect.get(i).getErpID());
                    goodsList.add(goodsBean);
                }
                // Intelligent-recommendation rows arrive with their prices and amounts already
                // set, and are added as they are, with no recalculation here.
                isChange = false;//暂停监听计算合计
                mOperateRepairOrderGoodsAdapter.addData(goodsList);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 500);
                setBottomTotal();//计算合计
                break;
            case 800:
                List<OperateServicePackageConvertBean> servicePackData = (List<OperateServicePackageConvertBean>) data.getSerializableExtra("servicePackageData");
                List<OperateProjectListBean.ItemsBean> projectData = new ArrayList<>();
                List<OperateSelectGoodsBean.ItemsBean> goodsData = new ArrayList<>();
                for (OperateServicePackageConvertBean item : servicePackData) {
                    // Here FlowType is a string compared with "2". A null FlowType throws
                    // NullPointerException, and any other value is treated as goods.
                    if (item.getFlowType().equals("2")) {//所选项目
                        // Empty strings count as 0. For a project, discountPrice is subtracted
                        // once from unitPrice × workHours: 100 × 2 − 40 = 160.00.
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice());
                        double workHours = Double.parseDouble(StringUtils.isEmpty(item.getWorkHours()) ? "0.00" : item.getWorkHours());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(item.getDiscountPrice()) ? "0.00" : item.getDiscountPrice());
                        double amountHours = unitPrice * workHours;
                        double amount = amountHours - discountPrice;
                        OperateProjectListBean.ItemsBean itemsBean = new OperateProjectListBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));//合计
                        itemsBean.setUnitPrice(item.getUnitPrice());
                        itemsBean.setWorkHours(item.getWorkHours());
                        if (unitPrice != 0 && workHours != 0.0) {
                            // The rate is the share of the undiscounted total that remains, in
                            // percent: 160 / 200 × 100 = "80.00". The check above keeps
                            // amountHours nonzero, and when either factor is 0 the rate is "0".
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / amountHours) * 100));//折扣率
                        } else {
                            itemsBean.setDiscountNumber("0");//折扣率
                        }
                        itemsBean.setDiscountPrice(item.getDiscountPrice());
                        itemsBean.setId(item.getItemID());
                        itemsBean.setItemName(item.getFlowName());
                        itemsBean.setName(item.getFlowName());
                        itemsBean.setBizTag(item.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setItemCode(item.getFlowCode());

                        itemsBean.setServicePackID(item.getServicePackID());
                        itemsBean.setServicePackDetailID(item.getServicePackDetailID());
                        itemsBean.setServicePackName(item.getServicePackName());
                        projectData.add(itemsBean);
                    } else {//所选商品
                        double unitPrice = Double.parseDouble(StringUtils.isEmpty(item.getUnitPrice()) ? "0.00" : item.getUnitPrice());
                        double saleQty = Double.parseDouble(StringUtils.isEmpty(item.getFlowQty()) ? "0.00" : item.getFlowQty());
                        double discountPrice = Double.parseDouble(StringUtils.isEmpty(item.getDiscountPrice()) ? "0.00" : item.getDiscountPrice());
                        double amountHours = unitPrice * saleQty;
                        // For goods the discount is per unit, so it is multiplied by the quantity:
                        // 50 × 3 − 10 × 3 = 120.00, which gives a rate of 80.00.
                        double amount = amountHours - (discountPrice * saleQty);
                        OperateSelectGoodsBean.ItemsBean itemsBean = new OperateSelectGoodsBean.ItemsBean();
                        itemsBean.setAmount(new DecimalFormat("0.00").format(amount));//合计
                        itemsBean.setUnitPrice(item.getUnitPrice());
                        itemsBean.setSaleQty(item.getFlowQty());
                        if (unitPrice != 0 && saleQty != 0.0) {
                            itemsBean.setDiscountNumber(new DecimalFormat("0.00").format((amount / amountHours) * 100));//折扣率
                        } else {
                            itemsBean.setDiscountNumber("0");//折扣率
                        }
                        // These parses read the raw strings with no empty fallback, so an empty or
                        // non-numeric FlowQty or DiscountPrice throws NumberFormatException. The
                        // stored DiscountPrice is the line total: qty 3 at 10 gives "30.00". The
                        // per-unit price goes to DiscountPriceOne.
                        double amountDiscount = Double.parseDouble(item.getFlowQty()) * Double.parseDouble(item.getDiscountPrice());
                        itemsBean.setDiscountPrice(new DecimalFormat("0.00").format(amountDiscount));//数量乘以优惠后价格
                        itemsBean.setDiscountPriceOne(item.getDiscountPrice());
                        itemsBean.setID(item.getGoodsID());
                        itemsBean.setBrandName(item.getBrandName());
                        itemsBean.setGoodsName(item.getFlowName());
                        itemsBean.setBizTag(item.getBizTag());
                        itemsBean.setComment("");
                        itemsBean.setQty(item.getWorkHours());
                        itemsBean.setGoodsCode(item.getFlowCode());

                        itemsBean.setServicePackID(item.getServicePackID());
                        itemsBean.setServicePackDetailID(item.getServicePackDetailID());
                        itemsBean.setServicePackName(item.getServicePackName());

                        itemsBean.setFactoryCode(item.getFactoryCode());
                        itemsBean.setSpec(item.getSpec());
                        itemsBean.setErpID(item.getErpID());

                        goodsData.add(itemsBean);
                    }
                }
                isChange = false;//暂停监听计算合计
                mOperateRepairOrderProjectAdapter.addData(projectData);
                mOperateRepairOrderGoodsAdapter.addData(goodsData);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        isChange = true;
                        Log.e("run2: ", "" + isChange);
                    }
                }, 1000);
                setBottomTotal();//计算合计
                break;
            default:
                break;
        }
    }

}

package com.quanovo.chejiandan.lf.ui.maintenance;

import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quanovo.chejiandan.activitys.BaseActivity;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.bean.OperateSelectGoodsBean;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderGoodsAdapter;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceOrderProjectAdapter;
import com.quanovo.chejiandan.utils.StringUtils;
import java.text.DecimalFormat;

public class MaintenanceUpdateOrderActivity extends BaseActivity {
    /*****************************************底部*****************************************/
    LinearLayout layoutSelectDeposit;//定金布局

    TextView tvOrderAmount;//待收

    private String receivableTotal = "0.00";//应收总计
    private double projectReceivableTotal;//工时应收总额
    private double goodsReceivableTotal;//服务应收总额
    private double surchargeReceivableTotal;//附加费应收总额(整单优惠)
    private double surchargeReceivableCostTotal;//附加费应收总额(整单优惠)--成本

    private String discountTotal = "0.00";//优惠总计
    private double projectDiscountTotal;//工时优惠总额
    private double goodsDiscountTotal;//服务优惠总额
    private double vipDiscountTotal;//VIP折扣总额

    String deductTotal = "0.00";//抵扣总计
    double vipDeductTotal;//VIP抵扣总额

    private String unCollectedTotal = "0.00";//待收总计
    public boolean isDepositDisplay = false;//是否调用定金
    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;

    /**
     * Sets the whole window's transparency; 1 is fully opaque and lower values dim it.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }


    /**
     * 计算整单信息
     */
    public void setBottomTotal() {
        //初始化参数
        receivableTotal = "0.00";//应收总计
        // Every total is reset first so that repeated calls recompute from the current lists
        // instead of adding onto the previous result.
        projectReceivableTotal = 0;//工时应收总额
        goodsReceivableTotal = 0;//服务应收总额
        surchargeReceivableTotal = 0;//附加费应收总额(整单优惠)
        surchargeReceivableCostTotal = 0;//附加费应收成本总额(整单优惠)
        discountTotal = "0.00";//优惠总计
        projectDiscountTotal = 0;//工时优惠总额
        goodsDiscountTotal = 0;//服务优惠总额
        vipDiscountTotal = 0;//VIP折扣总额

        deductTotal = "0.00";//抵扣总计
        vipDeductTotal = 0;//VIP抵扣总额

        isDepositDisplay = false;//是否调用定金

        // The deposit section shows if any project has isDeposit 1; goods never affect it.
        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
            if (mOperateRepairOrderProjectAdapter.getData().get(i).getIsDeposit() == 1) {//含有定金或抵扣定金项目
                isDepositDisplay = true;
            }
            // Lines with a card detail ID count their discount as VIP discount and their amount as
            // VIP deduction, not as project discount; their price still counts toward the
            // receivable.
            if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
            } else {
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }
            // Unit price and work hours must both parse as numbers; there is no empty-value
            // fallback here, unlike goods quantity.
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) *
                    Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());

        }
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
            } else {
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            // An empty sale quantity counts as 0, so that line adds nothing to the receivable
            // while its discount still counts.
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) *
                    Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());

        }


        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        // This subtracts the already rounded two-decimal strings, e.g. 100.00 - 12.50 - 20.00 =
        // 67.50. The result can be negative if discounts and deductions exceed the receivable.
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);

        //是否调用定金
        if (isDepositDisplay) {
            layoutSelectDeposit.setVisibility(View.VISIBLE);
        } else {
            layoutSelectDeposit.setVisibility(View.GONE);
        }
    }
    /*****************************************底部*****************************************/
}

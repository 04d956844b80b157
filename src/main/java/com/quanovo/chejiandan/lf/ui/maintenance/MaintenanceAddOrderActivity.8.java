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

public class MaintenanceAddOrderActivity extends BaseActivity {

    LinearLayout layoutSelectDeposit;
    TextView tvOrderAmount;

    private MaintenanceOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private MaintenanceOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;

    public boolean isDepositDisplay = false; //是否显示定金(true存在定金，false不存在定金)
    private String receivableTotal = "0.00"; //应收总计
    private double projectReceivableTotal; //项目应收合计
    private double goodsReceivableTotal; //配件应收合计
    private double surchargeReceivableTotal; //收费项目应收合计
    private double surchargeReceivableCostTotal; //收费项目成本合计

    private String discountTotal = "0.00";  //优惠总计
    private double projectDiscountTotal; //项目优惠合计
    private double goodsDiscountTotal; //配件优惠合计
    private double vipDiscountTotal; //VIP优惠合计

    String deductTotal = "0.00"; //抵扣总计
    double vipDeductTotal; //VIP抵扣金额
    private String unCollectedTotal = "0.00"; //未收总计

    /**
     * Window alpha 1.0 is fully opaque, and lower values make the window more transparent.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Rebuilds every total from the current project and goods lists. All accumulators are reset
     * first, so repeated calls do not add onto earlier results.
     */
    private void setBottomTotal() {
        //清除数据
        receivableTotal = "0.00";
        projectReceivableTotal = 0.00;
        goodsReceivableTotal = 0.00;
        surchargeReceivableTotal = 0.00;
        surchargeReceivableCostTotal = 0.00;

        discountTotal = "0.00";
        projectDiscountTotal = 0.00;
        goodsDiscountTotal = 0.00;
        vipDiscountTotal = 0.00;

        deductTotal = "0.00";
        vipDeductTotal = 0.00;

        isDepositDisplay = false;


        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                // One deposit project is enough to show the deposit selector. Goods rows never set
                // it.
                if (mOperateRepairOrderProjectAdapter.getData().get(i).getIsDeposit() == 1) {
                    isDepositDisplay = true;
                }
                //判断是否为VIP优惠
                if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {
                    // A row with a card detail ID counts its discount as VIP discount and its
                    // amount as VIP deduction. Other rows add only their discount to the project
                    // discount. Either way, unit price times work hours is added to receivable.
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
                } else {
                    projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                }
                projectReceivableTotal += (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice())) *
                        (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours()));
            }
        }

        if (mOperateRepairOrderGoodsAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                //判断是否为VIP优惠
                if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());
                } else {
                    goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                }
                // An empty sale quantity counts as zero, so that row adds nothing to receivable.
                // Other numeric fields must parse, or Double.parseDouble throws with the totals
                // partly accumulated.
                goodsReceivableTotal += (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice())) *
                        (Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" :
                                mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()));
            }
        }
        //应收总计 = 项目应收合计 + 配件应收合计 + 收费项目应收合计
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        //优惠总计 = 项目优惠合计 + 配件优惠合计 + vip优惠
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        //抵扣总计 = VIP抵扣金额
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        //未收总计 = 应收总计 - 优惠总计 - 抵扣总计
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        // The unpaid total is built from the three already-rounded strings, so each total is
        // rounded to two decimals before subtracting. For example, 100.00 - 10.00 - 20.00 gives
        // 70.00. It goes negative when discount plus deduction exceed receivable.
        tvOrderAmount.setText(unCollectedTotal);

        if (isDepositDisplay) {
            layoutSelectDeposit.setVisibility(View.VISIBLE);
        } else {
            layoutSelectDeposit.setVisibility(View.GONE);
        }
    }

}

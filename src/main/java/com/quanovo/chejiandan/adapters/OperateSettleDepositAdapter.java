/*
 * Binds each deposit applied against a settlement to a row that reuses the stored-value card row
 * layout, labelled as a deposit with its balance and deducted amount. A tap on the amount hands
 * the row position and current deduction to the listener. A tap on delete removes the row from the
 * adapter's own list, then calls the listener's onItemClick.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateDepositListObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 结算定金抵扣：点金额改抵扣额，点删除移除该定金
 */
public class OperateSettleDepositAdapter extends BaseQuickAdapter<OperateDepositListObject, BaseViewHolder> {

    /**
     * Null until setCardMoneyChanged is called.
     */
    private IAdapterItemInterface cardMoneyChanged;

    public OperateSettleDepositAdapter() {
        // Starts with an empty mutable list, so nothing shows until rows are supplied through the
        // base adapter.
        super(R.layout.item_operate_card_money, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateDepositListObject item) {
        helper.setText(R.id.txt_name, "定金")
                .setText(R.id.txt_balance, "余额：" + StringUtils.getNullOrString(item.getMoney()))
                .setText(R.id.txt_money, StringUtils.getNullOrString(item.getDepositMoney()));
        helper.getView(R.id.txt_money).setOnClickListener(v -> {
            if (cardMoneyChanged != null) {
                cardMoneyChanged.onItemChanged(helper.getLayoutPosition(), StringUtils.getNullOrString(item.getDepositMoney()));
            }
        });
        helper.getView(R.id.img_del).setOnClickListener(v -> {
            remove(helper.getLayoutPosition());
            if (cardMoneyChanged != null) {
                cardMoneyChanged.onItemClick(helper.getLayoutPosition());
            }
        });
    }

    public void setCardMoneyChanged(IAdapterItemInterface cardMoneyChanged) {
        this.cardMoneyChanged = cardMoneyChanged;
    }
}

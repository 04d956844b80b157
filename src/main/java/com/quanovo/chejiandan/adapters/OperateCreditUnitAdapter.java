/*
 * Lists the settlement's charge-to units, each row showing the unit name and its amount. Tapping
 * the name reports the row for reselection, and tapping the amount reports the row with its
 * current amount, both through one callback set by setCardMoneyChanged.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.SettleChooseUnitObject;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * 结算挂账单位：点单位重选，点金额改挂账额
 */
public class OperateCreditUnitAdapter extends BaseQuickAdapter<SettleChooseUnitObject, BaseViewHolder> {

    private IAdapterItemInterface cardMoneyChanged;

    public OperateCreditUnitAdapter(int layoutResId, List<SettleChooseUnitObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettleChooseUnitObject item) {
        // An empty unit name shows the placeholder asking to choose a unit.
        helper.setText(R.id.txt_name, StringUtils.isEmpty(item.getUnitName()) ? "请选择记账单位" : item.getUnitName())
                .setText(R.id.txt_money, StringUtils.getNullOrString(item.getRealMoney()));
        // The position is read at tap time, so it stays right if rows move after binding; with no
        // callback set, taps do nothing.
        helper.getView(R.id.txt_name).setOnClickListener(v -> {
            if (cardMoneyChanged != null) {
                cardMoneyChanged.onItemClick(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.txt_money).setOnClickListener(v -> {
            if (cardMoneyChanged != null) {
                // Passes the amount as the same text shown in the row.
                cardMoneyChanged.onItemChanged(helper.getLayoutPosition(), StringUtils.getNullOrString(item.getRealMoney()));
            }
        });
    }

    public void setCardMoneyChanged(IAdapterItemInterface cardMoneyChanged) {
        this.cardMoneyChanged = cardMoneyChanged;
    }
}

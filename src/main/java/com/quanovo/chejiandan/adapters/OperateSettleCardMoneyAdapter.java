/*
 * Binds each stored-value card offered against a settlement to a row showing its pack name,
 * balance and the amount currently applied. A tap on the amount sends the row position and current
 * amount to the listener set through setCardMoneyChanged. A tap on the delete icon removes the row
 * from the adapter's data and then notifies that listener.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCardMoneyBean;
import com.quanovo.chejiandan.qwj.interfaces.IAdapterItemInterface;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * 结算储值卡抵款：点金额改实抵，点删除移除该卡
 */
public class OperateSettleCardMoneyAdapter extends BaseQuickAdapter<OperateCardMoneyBean, BaseViewHolder> {

    /**
     * Optional listener; while it is null, amount taps do nothing and delete taps still remove the
     * row.
     */
    private IAdapterItemInterface cardMoneyChanged;

    public OperateSettleCardMoneyAdapter(int layoutResId, List<OperateCardMoneyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardMoneyBean item) {
        helper.setText(R.id.txt_name, StringUtils.getNullOrString(item.getPackName()))
                .setText(R.id.txt_balance, "余额：" + StringUtils.getNullOrString(item.getMoney()))
                .setText(R.id.txt_money, StringUtils.getNullOrString(item.getRealMoney()));
        helper.getView(R.id.txt_money).setOnClickListener(v -> {
            if (cardMoneyChanged != null) {
                cardMoneyChanged.onItemChanged(helper.getLayoutPosition(), StringUtils.getNullOrString(item.getRealMoney()));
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

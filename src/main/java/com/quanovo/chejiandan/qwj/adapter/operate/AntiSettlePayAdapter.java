/*
 * Binds each payment's name, money and pay time to a row, passing the getters' values through
 * unchanged.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateAntiSettlePayObject;

/**
 * Rows of an order's payments: pay method, money and time.
 */
public class AntiSettlePayAdapter extends BaseQuickAdapter<OperateAntiSettlePayObject, BaseViewHolder> {

    public AntiSettlePayAdapter() {
        // No list is given here; rows exist only after the screen supplies data.
        super(R.layout.item_anti_settle_pay);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateAntiSettlePayObject item) {
        helper.setText(R.id.txt_name, item.getName());
        helper.setText(R.id.txt_money, item.getMoney());
        helper.setText(R.id.txt_time, item.getPayTime());
    }
}

/*
 * Lists a customer's stored-value cards with name, balance and expiry date; the use label is a
 * child click for the screen.
 */
package com.quanovo.chejiandan.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCardMoneyBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 客户的储值卡；“使用”为子项点击
 */
public class RepairStoredValueCardAdapter extends BaseQuickAdapter<OperateCardMoneyBean, BaseViewHolder> {

    public RepairStoredValueCardAdapter() {
        super(R.layout.item_repair_stored_value_card, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardMoneyBean item) {
        // The date shown comes from getExpireDate1, and the balance is labelled 余额.
        helper.setText(R.id.txt_name, StringUtils.getNullOrString(item.getPackName()))
                .setText(R.id.txt_money, "余额：" + StringUtils.getNullOrString(item.getMoney()))
                .setText(R.id.txt_date, StringUtils.getNullOrString(item.getExpireDate1()));
        // Taps on the use label reach the adapter's child-click listener with the row position.
        helper.addOnClickListener(R.id.txt_use);
    }
}

/*
 * Shows a customer's stored-value cards, one row per card with its name and balance.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateStoredListBean;

import java.util.List;

/**
 * 客户详情--储值卡: one row per stored-value card of the customer, its name and balance.
 */
public class OperateCarDetailsStoredAdapter extends BaseQuickAdapter<OperateStoredListBean, BaseViewHolder> {

    public OperateCarDetailsStoredAdapter(int layoutResId, List<OperateStoredListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateStoredListBean item) {
        helper.setText(R.id.item_tv_stored_card_name, item.getCardName());
        // The balance is appended after a fixed prefix with no formatting of its own, so a balance
        // of 200 shows 余额：¥200.
        helper.setText(R.id.item_tv_stored_balance, "余额：¥" + item.getBalance());
    }
}

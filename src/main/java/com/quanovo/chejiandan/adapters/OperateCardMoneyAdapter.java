/*
 * Lists stored-value card packages to choose from, showing each package's name and money.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateCardMoneyBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * Stored-value card types to choose from: package name and its money.
 */
public class OperateCardMoneyAdapter extends BaseQuickAdapter<OperateCardMoneyBean, BaseViewHolder> {

    public OperateCardMoneyAdapter(int layoutResId, List<OperateCardMoneyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardMoneyBean item) {
        // The name and the money go through different StringUtils helpers, getNullOrString and
        // getNullOrStringNum, before being shown.
        helper.setText(R.id.item_tv_pack_name, StringUtils.getNullOrString(item.getPackName()));
        helper.setText(R.id.tv_money, StringUtils.getNullOrStringNum(item.getMoney()));
    }
}

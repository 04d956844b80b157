/*
 * Lists units an order can be charged to, with each unit's name and the amount it can still take
 * on account.
 */
package com.quanovo.chejiandan.qwj.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.SettleChooseUnitObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 可挂账的单位
 */
public class SettleChooseUnitAdapter extends BaseQuickAdapter<SettleChooseUnitObject, BaseViewHolder> {

    public SettleChooseUnitAdapter() {
        super(R.layout.item_settle_choose_unit, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SettleChooseUnitObject item) {
        // The amount comes from getCreditMoney and is labelled 可挂账; both values go through
        // StringUtils.getNullOrString.
        helper.setText(R.id.txt_name, StringUtils.getNullOrString(item.getUnitName()))
                .setText(R.id.txt_money, "可挂账：" + StringUtils.getNullOrString(item.getCreditMoney()));
    }
}

/*
 * Lists coupons that can be given after settlement, showing each name passed through
 * StringUtils.getNullOrString.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.OperateSettleCouponObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.ArrayList;

/**
 * 结算后可赠送的优惠券
 */
public class OperateSettleCouponDialogAdapter extends BaseQuickAdapter<OperateSettleCouponObject, BaseViewHolder> {

    public OperateSettleCouponDialogAdapter() {
        // Starts with an empty list, filled later.
        super(R.layout.item_operate_settle_coupon, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateSettleCouponObject item) {
        helper.setText(R.id.txt_name, StringUtils.getNullOrString(item.getName()));
    }
}

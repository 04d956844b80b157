/*
 * Shows each coupon's activity name in a popup list row, using a layout and data list supplied by
 * the caller; a missing or empty name is shown as "-".
 */
package com.quanovo.chejiandan.lf.adapter.settlement;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.settlement.CouponItemObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * Typed adapter, so convert receives CouponItemObject directly with no cast.
 */
public class CouponVerificationAdapter extends BaseQuickAdapter<CouponItemObject, BaseViewHolder> {

    public CouponVerificationAdapter(int layoutResId, List<CouponItemObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponItemObject item) {
        helper.setText(R.id.tv_popup_name, StringUtils.isEmpty(item.getActName()) ? "-" : item.getActName());
    }
}

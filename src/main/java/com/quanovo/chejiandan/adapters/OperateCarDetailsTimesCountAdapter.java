/*
 * Shows a customer's times-card items, one row per item with its name and remaining count.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateTimesCountDetailsBean;

import java.util.List;

/**
 * 客户详情--计次卡: one row per times-card item of the customer, its name and the times left.
 */
public class OperateCarDetailsTimesCountAdapter extends BaseQuickAdapter<OperateTimesCountDetailsBean, BaseViewHolder> {

    public OperateCarDetailsTimesCountAdapter(int layoutResId, List<OperateTimesCountDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateTimesCountDetailsBean item) {
        helper.setText(R.id.item_tv_times_count_name, item.getItemName());
        // The count sits between 剩余 and 次 with no formatting applied, so 3 remaining shows 剩余3次.
        helper.setText(R.id.item_tv_times_count_remain, "剩余" + item.getRemainCount() + "次");
    }
}

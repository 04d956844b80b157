package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateHistoryProjectListBean;

import java.util.List;

/**
 * 历史项目: one row per project done on earlier orders, its name, price and order date. The flag the
 * caller passes marks rows of the old system's history; they show alike.
 */
public class OperateHistoryProjectAdapter extends BaseQuickAdapter<OperateHistoryProjectListBean.ItemsBean, BaseViewHolder> {
    public OperateHistoryProjectAdapter(int layoutResId, List<OperateHistoryProjectListBean.ItemsBean> data, boolean isOld) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateHistoryProjectListBean.ItemsBean item) {
        helper.setText(R.id.item_tv_history_project_name, item.getItemName());
        helper.setText(R.id.item_tv_history_project_price, "¥" + item.getDiscountPriceOne());
        helper.setText(R.id.item_tv_history_project_date, item.getBillDate());
    }
}

/*
 * Binds the chosen projects one per row and exposes the delete icon as a child click, so the
 * screen decides what a removal does; the adapter itself never changes its list.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateProjectListBean;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * Rows of the chosen-projects popup: name, price after discount, and a delete icon.
 */
public class OperatePopupProjectAdapter extends BaseQuickAdapter<OperateProjectListBean.ItemsBean, BaseViewHolder> {

    public OperatePopupProjectAdapter(int layoutResId, List<OperateProjectListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateProjectListBean.ItemsBean item) {
        // A name that StringUtils.isEmpty flags shows the placeholder instead. The price below is
        // written exactly as given, with no currency sign added.
        helper.setText(R.id.tv_popup_title, StringUtils.isEmpty(item.getItemName()) ? "暂无" : item.getItemName());
        helper.setText(R.id.tv_popup_price, item.getDiscountPrice());
        helper.addOnClickListener(R.id.img_popup_del);
    }
}

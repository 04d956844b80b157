/*
 * Binds each item detail into a row of the order-line layout, showing the item name, worker,
 * salesperson and remark.
 */
package com.quanovo.chejiandan.lf.adapter.visit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.visit.ItemDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class VisitItemAdapter extends BaseQuickAdapter {

    public VisitItemAdapter() {
        super(R.layout.item_visit_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ItemDetailsBean bean = (ItemDetailsBean)item;
        // Each label is kept even when its value is empty, so a row with no worker shows just the
        // label; VisitOrderAdapter fills the same layout and views for parts.
        helper.setText(R.id.txt_goods_name,
                StringUtils.isEmpty(bean.getItemName()) ?
                        "" : bean.getItemName())
                .setText(R.id.txt_work_name, "施工人员：" +
                        (StringUtils.isEmpty(bean.getWorkName()) ?
                                "" : bean.getWorkName()))
                .setText(R.id.txt_sale_man_name, "销售人员：" +
                        (StringUtils.isEmpty(bean.getSaleManName()) ?
                                "" : bean.getSaleManName()))
                .setText(R.id.txt_comment, "商品备注：" + (StringUtils.isEmpty(bean.getComment()) ?
                        "" : bean.getComment()));
    }
}

/*
 * Binds each part detail into the order-line layout, showing the goods name, worker, salesperson
 * and remark.
 */
package com.quanovo.chejiandan.lf.adapter.visit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.visit.PartDetailsBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class VisitOrderAdapter extends BaseQuickAdapter {

    public VisitOrderAdapter() {
        super(R.layout.item_visit_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PartDetailsBean bean = (PartDetailsBean)item;
        // Labels stay even when a value is empty. The views filled match VisitItemAdapter; only
        // the bean type and the name getter differ.
        helper.setText(R.id.txt_goods_name,
                StringUtils.isEmpty(bean.getGoodsName()) ?
                        "" : bean.getGoodsName())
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

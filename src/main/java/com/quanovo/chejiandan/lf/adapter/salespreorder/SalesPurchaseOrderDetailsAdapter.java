/*
 * Lists the sales order numbers linked to a pre-order detail, one SalesOrderSnArr per row. Each
 * row shows only its order number in tv_order, and no click handling is added.
 */
package com.quanovo.chejiandan.lf.adapter.salespreorder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderDetailBean;

import java.util.List;

public class SalesPurchaseOrderDetailsAdapter extends BaseQuickAdapter<SalesPreOrderDetailBean.SalesOrderSnArr, BaseViewHolder> {

    public SalesPurchaseOrderDetailsAdapter(int layoutId, List<SalesPreOrderDetailBean.SalesOrderSnArr> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesPreOrderDetailBean.SalesOrderSnArr item) {
        helper.setText(R.id.tv_order, item.getOrder_sn());
    }
}

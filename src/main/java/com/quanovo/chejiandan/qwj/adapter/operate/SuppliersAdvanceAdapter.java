/*
 * Shows supplier advance entries, one per row, with supplier name, yen-prefixed money, contact
 * person and mobile number. The adapter is built without data, so rows are supplied later through
 * the base adapter.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.SuppliersPayManagerObject;

public class SuppliersAdvanceAdapter extends BaseQuickAdapter{
    public SuppliersAdvanceAdapter() {
        super(R.layout.item_supplier_advance);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SuppliersPayManagerObject.SuppliersPayManagerItemObject object = (SuppliersPayManagerObject.SuppliersPayManagerItemObject) item;

        helper.setText(R.id.txt_name, object.getSupplierName())
                .setText(R.id.txt_money, "¥ "+object.getMoney())
                .setText(R.id.txt_customer, object.getContactor())
                .setText(R.id.txt_tel, object.getMobilePhone());
    }
}

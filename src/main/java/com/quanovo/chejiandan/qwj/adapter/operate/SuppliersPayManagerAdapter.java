/*
 * Lists supplier payment records using the same item type as the advance list, but with a fuller
 * row: name, money, contact and phone, total amount, document code and payee time.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.SuppliersPayManagerObject;

public class SuppliersPayManagerAdapter extends BaseQuickAdapter{
    public SuppliersPayManagerAdapter() {
        super(R.layout.item_supplier_pay_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SuppliersPayManagerObject.SuppliersPayManagerItemObject object = (SuppliersPayManagerObject.SuppliersPayManagerItemObject) item;

        // Both amounts are appended to the yen sign as-is, so their number format comes from the
        // bean, and contact and phone share one view separated by two spaces.
        helper.setText(R.id.txt_name, object.getSupplierName())
                .setText(R.id.txt_money, "¥ "+object.getMoney())
                .setText(R.id.txt_customer, object.getContactor()+"  "+object.getMobilePhone())
                .setText(R.id.txt_pay, "¥ "+object.getTotalMoney())
                .setText(R.id.txt_ordersn, object.getCode())
                .setText(R.id.txt_date, object.getPayeeTime())
        ;
    }
}

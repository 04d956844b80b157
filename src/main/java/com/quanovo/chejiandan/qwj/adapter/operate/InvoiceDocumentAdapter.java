/*
 * Shows documents that can be picked for an invoice: code, customer, plate, sheet type and amount.
 * A checkbox mirrors each document's check flag.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.operate.InvoiceDocumentItemObject;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * Documents to pick for an invoice: code, customer, plate, type and amount, with the row's check.
 */
public class InvoiceDocumentAdapter extends BaseQuickAdapter {

    public InvoiceDocumentAdapter() {
        super(R.layout.item_invoice_document);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item in the data must be an InvoiceDocumentItemObject, or binding that row throws
        // ClassCastException.
        InvoiceDocumentItemObject object = (InvoiceDocumentItemObject) item;
        // The amount shown after ¥ comes from getSpelling. No click listener is attached, so
        // whoever changes isCheck must also refresh the row.
        helper.setText(R.id.tv_code, StringUtils.getNullOrString(object.getCode()))
                .setText(R.id.tv_customer_name, StringUtils.getNullOrString(object.getCustomerName()))
                .setText(R.id.tv_plate_number, StringUtils.getNullOrString(object.getPlateNumber()))
                .setText(R.id.tv_sheet_type, StringUtils.getNullOrString(object.getSheetType()))
                .setText(R.id.tv_money, "¥" + StringUtils.getNullOrString(object.getSpelling()))
                .setChecked(R.id.cb_check, object.isCheck());
    }
}

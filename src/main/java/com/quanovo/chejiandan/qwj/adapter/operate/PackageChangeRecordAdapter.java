/*
 * Binds each ChangeRecordItemObject stored-value change row. A business type code becomes a label.
 * The customer, card, account, shops, operator, linked bill, settlement time and the spent and
 * remaining money, each prefixed with "¥", are then written as labelled lines. The linked bill
 * number is a child click target.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.ChangeRecordItemObject;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * 储值变更--消费明细
 */

public class PackageChangeRecordAdapter extends BaseQuickAdapter {

    public PackageChangeRecordAdapter() {
        super(R.layout.item_change_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ChangeRecordItemObject object = (ChangeRecordItemObject) item;
        String bizTypeName = "";
        // Codes "1" to "4" and "6" to "8" get labels. "5" and any unlisted code leave the label
        // empty. A null code throws a NullPointerException from the String switch.
        switch (object.getBizType()) {

            case "1":
                bizTypeName = "导入";
                break;
            case "2":
                bizTypeName = "储值办理";
                break;
            case "3":
                bizTypeName = "储值退款";
                break;
            case "4":
                bizTypeName = "消费";
                break;
            case "5":

                break;
            case "6":
                bizTypeName = "消费撤销";
                break;
            case "7":
                bizTypeName = "储值撤销";
                break;
            case "8":
                bizTypeName = "储值回收（预转）";
                break;
        }

        // Only the plate number passes through getNullOrString. For example, shop A, operator B
        // and time T give "操作人员：A/B/T", and money 12 gives "消费金额：¥12".
        helper.setText(R.id.txt_customer, object.getCustomerName() + "  " + StringUtils.getNullOrString(object.getPlateNumber()))
                .setText(R.id.txt_biz_type, bizTypeName)
                .setText(R.id.txt_tel, "手机号：" + object.getCustomerPhone())
                .setText(R.id.txt_card_code, "会员卡号：" + object.getCardCode())
                .setText(R.id.txt_account, "储值账户：" + object.getAccount())
                .setText(R.id.txt_shop_name, "办理门店：" + object.getBuyShopName())
                .setText(R.id.txt_opreator_name, "操作人员：" + object.getShopName() + "/" + object.getOpreatorName() + "/" + object.getCreateTime())
                .setText(R.id.txt_ordersn, "关联单号：" + object.getBizCode())
                .setText(R.id.txt_date, "结算时间：" + object.getPayDate())
                .setText(R.id.txt_amount, "消费金额：¥" + object.getMoney())
                .setText(R.id.txt_settle, "剩余金额：¥" + object.getLastMoney());

        // Registering the view lets the item-child click listener receive taps on the bill number
        // together with the row position.
        helper.addOnClickListener(R.id.txt_ordersn);

    }
}

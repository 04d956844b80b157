/*
 * Binds each ChangeCardRecordItemObject row. A business type code becomes a label. The customer,
 * card, package, shops, operator, linked bill, pay date, flow item and the used and remaining
 * counts are then written as labelled lines. The linked bill number is registered as a child click
 * target.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.check.ChangeCardRecordItemObject;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * 计次变更--消费明细
 */

public class PackageCardChangeRecordAdapter extends BaseQuickAdapter {

    public PackageCardChangeRecordAdapter() {
        super(R.layout.item_change_card_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ChangeCardRecordItemObject object = (ChangeCardRecordItemObject) item;
        String bizTypeName = "";
        // Codes "1", "2" and "4" to "8" get labels. "3" and any unlisted code leave bizTypeName
        // empty, so txt_biz_type shows nothing. A null code throws a NullPointerException, because
        // a switch on a String calls hashCode on it.
        switch (object.getBizType()) {

            case "1":
                bizTypeName = "导入";
                break;
            case "2":
                bizTypeName = "计次办理";
                break;
            case "3":

                break;
            case "4":
                bizTypeName = "消费";
                break;
            case "5":
                bizTypeName = "套餐退款";
                break;
            case "6":
                bizTypeName = "消费撤销";
                break;
            case "7":
                bizTypeName = "计次撤销 ";
                break;
            case "8":
                bizTypeName = "计次回收（预转）";
                break;
        }

        // The plate number, pay date and remaining count pass through getNullOrString.
        // txt_flow_type shows "商品" for flow type "1" and "项目" for anything else, and getFlowType
        // must not be null. The operator line joins shop, operator name and creation time with
        // "/".
        helper.setText(R.id.txt_customer, object.getCustomerName() + "  " + StringUtils.getNullOrString(object.getPlateNumber()))
                .setText(R.id.txt_biz_type, bizTypeName)
                .setText(R.id.txt_tel, "手机号：" + object.getCustomerPhone())
                .setText(R.id.txt_card_code, "会员卡号：" + object.getCardCode())
                .setText(R.id.txt_account, "所属套餐：" + object.getPackName())
                .setText(R.id.txt_shop_name, "办理门店：" + object.getBuyShopName())
                .setText(R.id.txt_opreator_name, "操作人员：" + object.getShopName() + "/" + object.getOpreatorName() + "/" + object.getCreateTime())
                .setText(R.id.txt_ordersn, "关联单号：" + object.getBizCode())
                .setText(R.id.txt_date, "结算时间：" + StringUtils.getNullOrString(object.getPayDate()))
                .setText(R.id.txt_flow_type, object.getFlowType().equals("1") ? "商品" : "项目")
                .setText(R.id.txt_flow_name, object.getFlowCode() + " | " + object.getFlowName())
                .setText(R.id.txt_amount, "消费次数：" + object.getQty())
                .setText(R.id.txt_settle, "剩余次数：" + StringUtils.getNullOrString(object.getLastQty()));

        // BaseQuickAdapter passes taps on the bill number, with the row position, to the
        // item-child click listener.
        helper.addOnClickListener(R.id.txt_ordersn);

    }
}

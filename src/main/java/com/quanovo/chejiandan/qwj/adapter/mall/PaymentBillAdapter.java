/*
 * Shows payment bill rows with the update time, total amount, receiving account and operator, plus
 * a status badge whose text and colours follow is_check.
 */
package com.quanovo.chejiandan.qwj.adapter.mall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.mall.CheckPaymentListObject;
import com.quanovo.chejiandan.views.BorderTextView;

public class PaymentBillAdapter extends BaseQuickAdapter {

    public PaymentBillAdapter() {
        super(R.layout.item_payment_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CheckPaymentListObject object = (CheckPaymentListObject) item;
        helper.setText(R.id.txt_date, object.getUpdated_at_txt())
                .setText(R.id.txt_money, object.getTotal_amount())
                .setText(R.id.txt_name, "收款账户：" + object.getBank_receivables_way_name())
                .setText(R.id.txt_user, "操作人：" + object.getPayment_name());
        BorderTextView txt_status = helper.getView(R.id.txt_status);
        // is_check must be non-null. "0" gives white text on the F19D01 fill, and "1" gives 3C3C3C
        // text on the F4F5F7 fill. Any other value leaves the badge's text and colours as they
        // were.
        if (object.getIs_check().equals("0")) {//未支付
            txt_status.setText("未支付");
            txt_status.setTextColor(mContext.getResources().getColor(R.color.white));
            txt_status.setContentColorResource(R.color.color_F19D01);
        } else if (object.getIs_check().equals("1")) {
            txt_status.setText("已支付");
            txt_status.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            txt_status.setContentColorResource(R.color.color_F4F5F7);
        }

    }


}

/*
 * Renders payable records in one of two modes chosen by the type field. With no type, it hides the
 * money image and shows the created time, payment number, raw credit dates, a computed open amount
 * and the current amount. With a type, it shows the image and uses the order number, formatted
 * dates and the object's own open and pay values, then hides the date row. Both modes share the
 * order number, the total, a child-click hook on layout_money and the "SO" order-detail link.
 */
package com.quanovo.chejiandan.qwj.adapter.mall;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.quanovo.chejiandan.bean.mall.CheckPaymentListObject;
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.math.BigDecimal;

public class PayMoneyAdapter extends BaseQuickAdapter {

    /**
     * Null or empty selects the first mode; a change applies only to rows bound after it.
     */
    private String type;

    public PayMoneyAdapter() {
        super(R.layout.item_pay_money);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CheckPaymentListObject object = (CheckPaymentListObject) item;


        ImageView img_money = helper.getView(R.id.img_money);

        if (StringUtils.isEmpty(type)) {
            img_money.setVisibility(View.GONE);
            // In this mode the dates are shown as the object supplies them, unformatted. The open
            // amount is order minus checked amount, so "200" and "50.5" give "149.5"; both must be
            // numeric text.
            helper.setText(R.id.txt_createtime, object.getCreated_time())
                    .setText(R.id.txt_ysk_sn, "应付款单号：" + object.getAccount_payment_sn())
                    .setText(R.id.txt_date, "信用生效/到期日：" + object.getCredit_start_time() + " - " + object.getCredit_end_time())
                    .setText(R.id.txt_money_whx, new BigDecimal(object.getOrder_amount()).subtract(new BigDecimal(object.getCheck_amount())) + "")
                    .setText(R.id.txt_money_bcys, object.getCurrent_amount());
        } else {
            img_money.setVisibility(View.VISIBLE);
            // Here the open and current-payment figures come directly from getUncheck and getPay
            // instead of being computed.
            helper.setText(R.id.txt_createtime, object.getCredit_start_time_txt())
                    .setText(R.id.txt_ysk_sn, "应付款单号：" + object.getOrder_sn())
                    .setText(R.id.txt_date, "信用生效/到期日："
                            + DateUtils.millisToString(object.getCredit_start_time()) + " - " +
                            DateUtils.millisToString(object.getCredit_end_time()))
                    .setText(R.id.txt_money_whx, object.getUncheck())
                    .setText(R.id.txt_money_bcys, object.getPay());
            // The date text filled just above is hidden in this mode.
            helper.setGone(R.id.txt_date, false);
        }
        helper.setText(R.id.txt_order_sn, object.getSales_order_sn())
                .setText(R.id.txt_total, object.getOrder_amount());

        // Registers layout_money as a child-click target, so taps there reach the adapter's
        // OnItemChildClickListener with this row's position.
        helper.addOnClickListener(R.id.layout_money);

        // A fresh listener on each bind captures this row's object; rapid repeated taps are
        // ignored, and only numbers starting with "SO" open the detail screen with the id in the
        // "id" extra.
        helper.getView(R.id.txt_order_sn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //订单
                if (object.getSales_order_sn().startsWith("SO")) {
                    Intent intent = new Intent(mContext, PartsMallOrderDetailsActivity.class);
                    intent.putExtra("id", object.getSales_order_id());
                    mContext.startActivity(intent);

                }
            }
        });

    }

    /**
     * Picks the display mode for rows bound after this call.
     */
    public void setType(String type) {
        this.type = type;
    }
}

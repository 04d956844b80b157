/*
 * Renders payable records (CheckPaymentListObject) as checkable rows with order and payable
 * numbers, credit start and end dates formatted from millis, the total, the written-off amount and
 * the amount still open. Tapping the order number opens PartsMallOrderDetailsActivity, but only
 * for numbers starting with "SO".
 */
package com.quanovo.chejiandan.qwj.adapter.mall;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.activitys.parts_mall.order.PartsMallOrderDetailsActivity;
import com.quanovo.chejiandan.bean.mall.CheckPaymentListObject;
import com.quanovo.chejiandan.utils.DateUtils;
import com.quanovo.chejiandan.utils.NoDoubleClickUtils;

import java.math.BigDecimal;

public class CheckPaymentAdapter extends BaseQuickAdapter {

    public CheckPaymentAdapter() {
        super(R.layout.item_check_payment);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CheckPaymentListObject detailObject = (CheckPaymentListObject) item;
        // The open amount is computed with BigDecimal from the two amount strings, so both must be
        // non-null decimal text or binding throws. The result keeps the larger scale: "100.00"
        // minus "30.5" gives "69.50".
        helper.setText(R.id.txt_createtime, detailObject.getCredit_start_time_txt())
                .setText(R.id.txt_order_sn, detailObject.getSales_order_sn())
                .setText(R.id.txt_ysk_sn, "应付款单号：" + detailObject.getOrder_sn())
                .setText(R.id.txt_date, "信用生效/到期日：" + DateUtils.millisToString(detailObject.getCredit_start_time()) + " - " + DateUtils.millisToString(detailObject.getCredit_end_time()))
                .setText(R.id.txt_total, detailObject.getOrder_amount())
                .setText(R.id.txt_money_hx, detailObject.getCheck_amount())
                .setText(R.id.txt_money_whx, new BigDecimal(detailObject.getOrder_amount()).subtract(new BigDecimal(detailObject.getCheck_amount())) + "");
        CheckBox checkBox = helper.getView(R.id.view_check);
        // The checkbox is set from the model on every bind, so a recycled row shows this record's
        // state and not the state of the row it last held.
        checkBox.setChecked(detailObject.isCheck());

        // A new listener is attached on each bind and captures this row's object, replacing the
        // one left by whichever row used the view before.
        helper.getView(R.id.txt_order_sn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils filters rapid repeated taps, so a quick double tap does not
                // open the detail screen twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //订单
                if (detailObject.getSales_order_sn().startsWith("SO")){
                    // Only reached when the sales order number has the "SO" prefix; any other
                    // number makes the tap do nothing. The sales order id is passed under the "id"
                    // extra.
                    Intent intent = new Intent(mContext, PartsMallOrderDetailsActivity.class);
                    intent.putExtra("id",detailObject.getSales_order_id());
                    mContext.startActivity(intent);

                }
            }
        });
    }


}

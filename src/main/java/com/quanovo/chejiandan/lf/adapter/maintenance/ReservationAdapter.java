/*
 * Renders one appointment (OrderSheet) into a row with its date, plate and phone, the booked
 * project and a status. The string SheetState chooses the status text, and only states "0" and "1"
 * show the ll_shop action button, each with its own label. Taps on ll_phone and ll_shop are
 * registered with addOnClickListener, so the host's child-click listener receives them with the
 * row position.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.OperateOldCustomerBean;

public class ReservationAdapter extends BaseQuickAdapter<OperateOldCustomerBean.OrderSheet, BaseViewHolder> {

    Context context;

    private String type;

    public ReservationAdapter(Context mContext) {
        super(R.layout.item_reservation);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OperateOldCustomerBean.OrderSheet orderSheet) {
        viewHolder.setText(R.id.txt_date,orderSheet.getBillDate())
                .setText(R.id.txt_sn,orderSheet.getPlateNumber()+"   "+orderSheet.getMobilePhone());
        TextView txt_project = (TextView) viewHolder.getView(R.id.txt_project);
        String value = "预约项目："+orderSheet.getOrderItem();
        SpannableStringBuilder style = new SpannableStringBuilder(value);
        // Grey covers characters 0 to 4, exactly the 5-character label "预约项目：", leaving the booked
        // project in the default colour.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_C3C2C2)),
                0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_project.setText(style);

        TextView txt_status = (TextView) viewHolder.getView(R.id.txt_status);
        TextView txt_dianji = (TextView) viewHolder.getView(R.id.txt_shop);
        LinearLayout ll_shop = (LinearLayout) viewHolder.getView(R.id.ll_shop);
        // The button is hidden first on every bind so a reused row does not keep it; only states
        // "0" and "1" turn it back on.
        ll_shop.setVisibility(View.GONE);
        // equals is called on the state, so a null SheetState throws NullPointerException; states
        // outside "0" to "3" leave the previous status text.
        if (orderSheet.getSheetState().equals("0")) {  // 待确认
            txt_status.setText("待确认");
            txt_dianji.setText("确认");
            ll_shop.setVisibility(View.VISIBLE);
        }else if(orderSheet.getSheetState().equals("1")){  //预约中
            ll_shop.setVisibility(View.VISIBLE);
            txt_status.setText("预约中");
            txt_dianji.setText("确认到店");
        }else if (orderSheet.getSheetState().equals("2")) {  // 已到店
            txt_status.setText("已到店");
        }else if(orderSheet.getSheetState().equals("3")){  //已取消
            txt_status.setText("已取消");
        }

        // Both click targets are registered on every row, including when ll_shop is hidden.
        viewHolder.addOnClickListener(R.id.ll_phone);
        viewHolder.addOnClickListener(R.id.ll_shop);

    }
}

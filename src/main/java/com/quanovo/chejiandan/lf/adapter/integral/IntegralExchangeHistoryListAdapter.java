/*
 * Binds points-exchange history rows: a state label and colour, creation time without seconds,
 * customer name and phone, goods name, points and quantity. State codes "0", "1" and "2" map to
 * the cancelled, not-exchanged and exchanged labels.
 */
package com.quanovo.chejiandan.lf.adapter.integral;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.integral.IntegralExchangeHistoryListItemBean;

/**
 * Raw adapter; convert casts each Object item to IntegralExchangeHistoryListItemBean.
 */
public class IntegralExchangeHistoryListAdapter extends BaseQuickAdapter {

    private Context context;

    public IntegralExchangeHistoryListAdapter(Context context) {
        super(R.layout.item_integral_exchange_history_list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        IntegralExchangeHistoryListItemBean it = (IntegralExchangeHistoryListItemBean) item;

        String text = "";
        String state = it.getHState();

        // Any other state code leaves the label text empty.
        if(state.equals("0"))
            text = "已取消";
        else if(state.equals("1"))
            text = "未兑换";
        else if(state.equals("2"))
            text = "已兑换";

        TextView txt_state = (TextView) holder.getView(R.id.txt_integral_exchange_his_state);
        txt_state.setText(text);

        // Orange marks 未兑换 and blue marks 已兑换. Grey covers 已取消 and any unknown state, since both
        // fall into the else branch.
        if(state.equals("1"))
            txt_state.setTextColor(mContext.getResources().getColor(R.color.color_FF7D30));
        else if(state.equals("2"))
            txt_state.setTextColor(mContext.getResources().getColor(R.color.color_3A81DE));
        else
            txt_state.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));

        // A 19-character value in yyyy-MM-dd HH:mm:ss form keeps its first 16 characters, giving
        // yyyy-MM-dd HH:mm.
        String date_time = it.getCreatetime();

        // drop the trailing seconds; empty or short values show nothing
        if(!TextUtils.isEmpty(date_time) && date_time.length() > 5)
            date_time = date_time.substring(0, date_time.length() - 3);
        else
            date_time = "";

        holder.setText(R.id.txt_integral_exchange_his_time, date_time);
        holder.setText(R.id.txt_integral_exchange_his_name, it.getCustomerName()+" "+it.getMobilephone());
        holder.setText(R.id.txt_integral_exchange_his_goods_name, it.getGoodsName());
        holder.setText(R.id.txt_integral_exchange_his_integral, it.getIntegral()+" 积分");
        holder.setText(R.id.txt_integral_exchange_his_qty, "X "+it.getQty());

    }
}

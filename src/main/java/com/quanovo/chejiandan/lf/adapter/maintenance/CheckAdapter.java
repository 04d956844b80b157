/*
 * Renders tyre-deposit records as list rows showing the deposit time, state, plate, customer, tyre
 * count and at most one status badge. Action areas for collecting and for reservations appear only
 * for some states. Taps on them reach the adapter's item-child click listener. Every conditional
 * view is hidden first and then re-shown by the rules below, because rows are recycled and would
 * otherwise keep another record's visibility.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositItemObject;
import com.quanovo.chejiandan.utils.StringUtils;

public class CheckAdapter extends BaseQuickAdapter<TrieDepositItemObject, BaseViewHolder> {
    Context context;

    public CheckAdapter(Context context) {
        super(R.layout.item_check);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrieDepositItemObject item) {
        helper.addOnClickListener(R.id.ll_check_reservation);
        helper.addOnClickListener(R.id.ll_lingqu);
        helper.getView(R.id.line).setVisibility(View.GONE);
        helper.getView(R.id.ll_lingqu).setVisibility(View.GONE);

        LinearLayout ll_check_reservation = helper.getView(R.id.ll_check_reservation);
        ll_check_reservation.setVisibility(View.GONE);
        ImageView iv_reservation = helper.getView(R.id.iv_reservation);
        // getSheetState() must not be null, since equals is called on it here and below. State "0"
        // (in deposit) shows the separator and the collect action.
        if (item.getSheetState().equals("0")) {//寄存中
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_lingqu).setVisibility(View.VISIBLE);
            // With state "0", either an order state of "0" or a missing reservation ID shows the
            // add-reservation entry.
            if (!StringUtils.isEmpty(item.getOrderState()) && item.getOrderState().equals("0")) {
                ll_check_reservation.setVisibility(View.VISIBLE);
                iv_reservation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_addyu));
                helper.setText(R.id.txt_reservation, "添加预约");
            }
            if (StringUtils.isEmpty(item.getOrderSheetID())) {//未预约
                ll_check_reservation.setVisibility(View.VISIBLE);
                iv_reservation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_addyu));
                helper.setText(R.id.txt_reservation, "添加预约");
            }

        }
        // This runs after the state checks, so an existing reservation ID always wins. A record
        // with state "0", order state "0" and ID "X" ends up showing "查看预约" (view reservation). It
        // also applies to records in any other state.
        if (!StringUtils.isEmpty(item.getOrderSheetID())) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            ll_check_reservation.setVisibility(View.VISIBLE);
            iv_reservation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_chak));
            helper.setText(R.id.txt_reservation, "查看预约");
        }

        // States "-1", "0" and "1" map to pending, in deposit and collected. Any other value shows
        // "已作废" (voided). The tyre count gets the suffix "条轮胎".
        helper.setText(R.id.txt_time, "寄存时间：" + item.getBillDate())
                .setText(R.id.txt_state, item.getSheetState().equals("-1") ? "待寄存"
                        : item.getSheetState().equals("0") ? "寄存中"
                        : item.getSheetState().equals("1") ? "已领取"
                        : "已作废")
                .setText(R.id.txt_num, item.getPlateNumber())
                .setText(R.id.txt_name, item.getCustomerName() + "   " + item.getMobilePhone())
                .setText(R.id.txt_content, item.getGoodsQty() + "条轮胎");


        TextView txt_days = helper.getView(R.id.txt_days);
        txt_days.setVisibility(View.GONE);
        TextView txt_location = helper.getView(R.id.txt_location);
        txt_location.setVisibility(View.GONE);
        TextView txt_goods_state = helper.getView(R.id.txt_goods_state);
        txt_goods_state.setVisibility(View.GONE);
        TextView txt_time_out = helper.getView(R.id.txt_time_out);
        txt_time_out.setVisibility(View.GONE);

        // Only in state "0" is one badge chosen, in priority order: remaining days, then location,
        // then goods state, then expiry. For example, days "5" shows "剩余5天过期" even when a location
        // is set.
        if (item.getSheetState().equals("0")) {//寄存中
            if (!StringUtils.isEmpty(item.getDays()) && !item.getDays().equals("0")) {
                txt_days.setVisibility(View.VISIBLE);
                txt_days.setText("剩余" + item.getDays() + "天过期");
            } else {
                if (!StringUtils.isEmpty(item.getLocation())) {
                    txt_location.setVisibility(View.VISIBLE);
                    txt_location.setText(item.getLocation());
                } else {
                    // A non-empty goods state ends the chain. "3" shows "在店" (in store), and any
                    // other value shows no badge, so the expiry check is reached only when the
                    // goods state is empty.
                    if (!StringUtils.isEmpty(item.getGoodsState())) {
                        if (item.getGoodsState().equals("3")) {
                            txt_goods_state.setVisibility(View.VISIBLE);
                            txt_goods_state.setText("在店");
                        }
                    } else {
                        if (item.isTimeOut()) {
                            txt_time_out.setVisibility(View.VISIBLE);
                            txt_time_out.setText("已过期");
                        }
                    }
                }
            }

        }

    }

}

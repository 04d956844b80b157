/*
 * Renders deposit order records with the same row rules as the tyre-check list, with three
 * differences. The collect action also needs operate permission "A077". The add-reservation entry
 * depends only on a missing reservation ID. The badge chain is stricter about days and goods
 * state. Conditional views are hidden first and re-shown below, because recycled rows would
 * otherwise keep a previous record's visibility.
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
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceTrieDepositObject;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * 寄存-寄存开单列表
 */
public class DepositOrderListAdapter extends BaseQuickAdapter<MaintenanceTrieDepositObject, BaseViewHolder> {
    private Context context;


    public DepositOrderListAdapter(Context context) {
        super(R.layout.item_deposit_slip);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceTrieDepositObject item) {

        helper.addOnClickListener(R.id.ll_check_reservation);
        helper.addOnClickListener(R.id.ll_lingqu);
        helper.getView(R.id.line).setVisibility(View.GONE);
        helper.getView(R.id.ll_lingqu).setVisibility(View.GONE);

        LinearLayout ll_check_reservation = helper.getView(R.id.ll_check_reservation);
        ll_check_reservation.setVisibility(View.GONE);
        ImageView iv_reservation = helper.getView(R.id.iv_reservation);
        // getSheetState() must not be null, since equals is called on it here and below.
        if (item.getSheetState().equals("0")) {//寄存中
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            // Without permission "A077", the separator still shows but the collect action stays
            // hidden.
            if (CheckPermission.getOperatePermission("A077")) {
                helper.getView(R.id.ll_lingqu).setVisibility(View.VISIBLE);
            }

            if (StringUtils.isEmpty(item.getOrderSheetID())) {//未预约
                ll_check_reservation.setVisibility(View.VISIBLE);
                iv_reservation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_addyu));
                helper.setText(R.id.txt_reservation, "添加预约");
            }

        }
        // Checked after the state block, so an existing reservation ID turns the entry into "查看预约"
        // (view reservation) in any state, replacing the add entry.
        if (!StringUtils.isEmpty(item.getOrderSheetID())) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            ll_check_reservation.setVisibility(View.VISIBLE);
            iv_reservation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_chak));
            helper.setText(R.id.txt_reservation, "查看预约");
        }

        // Any state other than "-1", "0" or "1" shows "已作废" (voided).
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

        if (item.getSheetState().equals("0")) {//寄存中
            // Days must be non-empty, not "0" and numerically above zero. "3" shows "剩余3天过期",
            // while "-2" or "0.0" fall through to the location badge.
            if (!StringUtils.isEmpty(item.getDays()) && !item.getDays().equals("0") && Double.parseDouble(StringUtils.getNullOrStringNum(item.getDays())) > 0) {
                txt_days.setVisibility(View.VISIBLE);
                txt_days.setText("剩余" + item.getDays() + "天过期");
            } else {
                if (!StringUtils.isEmpty(item.getLocation())) {

                    txt_location.setVisibility(View.VISIBLE);
                    txt_location.setText(item.getLocation());
                } else {
                    // Only goods state "3" shows "在店". Any other or empty goods state falls
                    // through to the expiry check, so an expired record with goods state "1" still
                    // shows "已过期".
                    if (!StringUtils.isEmpty(item.getGoodsState()) && item.getGoodsState().equals("3")) {
                        txt_goods_state.setVisibility(View.VISIBLE);
                        txt_goods_state.setText("在店");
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

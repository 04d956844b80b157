/*
 * Binds each deposit-slip item into a list row showing its status, plate, a shortened customer
 * name with phone, tire count and billing date. It also adds action buttons and at most one status
 * badge, chosen from the item's fields. The reservation and ll_lingqu areas are registered as
 * child clicks, so the hosting screen handles them through the adapter's item-child click listener
 * and tells them apart by view id. Rows are recycled, so every bind first hides the optional views
 * and then reveals only what the current item calls for.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.storagewarehouse.TrieDepositItemObject;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.StringUtils;

public class DepositSlipAdapter extends BaseQuickAdapter<TrieDepositItemObject, BaseViewHolder> {

    Context context;

    public DepositSlipAdapter(Context context) {
        super(R.layout.item_deposit_slip);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrieDepositItemObject item) {

        helper.addOnClickListener(R.id.ll_check_reservation);
        helper.addOnClickListener(R.id.ll_lingqu);
        // The divider, ll_lingqu and the reservation button start hidden on every bind, so a
        // recycled row never keeps the buttons of its previous item.
        helper.getView(R.id.line).setVisibility(View.GONE);
        helper.getView(R.id.ll_lingqu).setVisibility(View.GONE);
        LinearLayout ll_check_reservation = helper.getView(R.id.ll_check_reservation);
        ll_check_reservation.setVisibility(View.GONE);
        ImageView iv_reservation = helper.getView(R.id.iv_reservation);

        // Only sheet state "0" (labelled in storage) shows the divider and can offer ll_lingqu,
        // which also needs the A077 operate permission.
        if (item.getSheetState().equals("0")) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            if (CheckPermission.getOperatePermission("A077"))
                helper.getView(R.id.ll_lingqu).setVisibility(View.VISIBLE);
            // Order state "0" or a missing order sheet ID offers the add-reservation icon and
            // label.
            if (!StringUtils.isEmpty(item.getOrderState()))
                if (item.getOrderState().equals("0")) {
                    ll_check_reservation.setVisibility(View.VISIBLE);
                    iv_reservation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_addyu));
                    helper.setText(R.id.txt_reservation, "添加预约");
                }
            if (StringUtils.isEmpty(item.getOrderSheetID())) {
                ll_check_reservation.setVisibility(View.VISIBLE);
                iv_reservation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_addyu));
                helper.setText(R.id.txt_reservation, "添加预约");
            }
        }
        // An existing order sheet ID shows view-reservation in any sheet state and overrides the
        // add choice above. For example, sheet state "0", order state "0" and ID "R1" ends as
        // view-reservation.
        if (!StringUtils.isEmpty(item.getOrderSheetID())) {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            ll_check_reservation.setVisibility(View.VISIBLE);
            iv_reservation.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_chak));
            helper.setText(R.id.txt_reservation, "查看预约");
        }
        // Names longer than three characters are cut to their first three plus an ellipsis, so
        // "ABCDE" becomes "ABC...". An empty name leaves only the spacing before the phone number.
        String name = "";
        if (!StringUtils.isEmpty(item.getCustomerName())) {
            if (item.getCustomerName().length() > 3) {
                name = item.getCustomerName().substring(0, 3) + "...";
            } else
                name = item.getCustomerName();
        }
        // Sheet state "-1" maps to pending deposit, "0" to in storage, "1" to collected, and any
        // other value to voided.
        helper.setText(R.id.txt_time, "寄存时间：" + item.getBillDate())
                .setText(R.id.txt_state, item.getSheetState().equals("-1") ? "待寄存" :
                        item.getSheetState().equals("0") ? "寄存中" :
                                item.getSheetState().equals("1") ? "已领取" : "已作废")
                .setText(R.id.txt_num, item.getPlateNumber())
                .setText(R.id.txt_name, name + "   " + item.getMobilePhone())
                .setText(R.id.txt_content, item.getGoodsQty() + "条轮胎");
        TextView txt_days = helper.getView(R.id.txt_days);
        // The four badges are reset to hidden for the same recycling reason before at most one of
        // them is shown.
        txt_days.setVisibility(View.GONE);
        TextView txt_location = helper.getView(R.id.txt_location);
        txt_location.setVisibility(View.GONE);
        TextView txt_goods_state = helper.getView(R.id.txt_goods_state);
        txt_goods_state.setVisibility(View.GONE);
        TextView txt_time_out = helper.getView(R.id.txt_time_out);
        txt_time_out.setVisibility(View.GONE);

        // Badges appear only while the sheet is in storage, and the first matching case wins:
        // positive outDays with days not "0", then a location, then goods state "3" (in store),
        // then the time-out flag. For example, outDays "2" with days "30" shows expired 2 days and
        // hides the location even when one is set.
        if (item.getSheetState().equals("0")) {
            if (!StringUtils.isEmpty(item.getOutDays()) && !item.getDays().equals("0") && Double.parseDouble(StringUtils.getNullOrStringNum(item.getOutDays())) > 0) {
                txt_days.setVisibility(View.VISIBLE);
                txt_days.setText("已过期" + item.getOutDays() + "天");
            } else if (!StringUtils.isEmpty(item.getLocation())) {
                txt_location.setVisibility(View.VISIBLE);
                txt_location.setText(item.getLocation());
            } else if (!StringUtils.isEmpty(item.getGoodsState()) && item.getGoodsState().equals("3")) {
                txt_goods_state.setVisibility(View.VISIBLE);
                txt_goods_state.setText("在店");
            } else if (item.isTimeOut()) {
                txt_time_out.setVisibility(View.VISIBLE);
                txt_time_out.setText("已过期");
            }
        }


    }
}

/*
 * Renders maintenance history orders, showing the amount, settlement state, mileage, shop,
 * receptionist, bill date, order number, plate and remark. Text fields that are empty fall back to
 * a fixed placeholder label. The amount is truncated to whole units with RoundingMode.DOWN, so
 * "1234.99" shows as "¥ 1234", and an empty amount shows "¥ 0". Only the first ten characters of
 * the bill date are displayed.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.MaintenanceHistoryListItemObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class OperateMaintenanceHistoryOrderAdapter extends BaseQuickAdapter<MaintenanceHistoryListItemObject, BaseViewHolder> {

    public OperateMaintenanceHistoryOrderAdapter(int layoutResId, List<MaintenanceHistoryListItemObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceHistoryListItemObject item) {
        helper.setTextColor(R.id.item_tv_history_order_amount, mContext.getResources().getColor(R.color.color_amount_F4));
        // Settlement text is blue only when the state equals "已结算"; any other value, including
        // null, makes it red.
        if (StringUtils.getNullOrString(item.getCheckoutState()).equals("已结算")) {
            helper.setTextColor(R.id.item_tv_history_order_settle, mContext.getResources().getColor(R.color.color_1578FF));
        } else {
            helper.setTextColor(R.id.item_tv_history_order_settle, mContext.getResources().getColor(R.color.color_FFFF3B30));
        }
        //公里数
        helper.setGone(R.id.item_tv_history_order_km, !StringUtils.isEmpty(item.getCurrentMileage()));
        // The mileage view is visible only when a mileage is present. The text is written either
        // way, with "km" appended.
        helper.setText(R.id.item_tv_history_order_km, item.getCurrentMileage() + "km");
        //工单金额
        helper.setText(R.id.item_tv_history_order_amount, StringUtils.isEmpty(item.getCheckoutMoney()) ? "¥ 0" : "¥ " + new BigDecimal(item.getCheckoutMoney()).setScale(0, RoundingMode.DOWN));
        //门店名称
        helper.setText(R.id.item_tv_history_order_shopName, StringUtils.isEmpty(item.getShopName()) ? "门店名称：暂无" : "门店名称：" + item.getShopName());
        //接待人员
        helper.setText(R.id.item_tv_history_order_person, StringUtils.isEmpty(item.getPickName()) ? "接待人员：暂无" : "接待人员：" + item.getPickName());
        //开单时间
        helper.setText(R.id.item_tv_history_order_date, StringUtils.isEmpty(item.getBillDate()) ? "开单时间：暂无" : "开单时间：" + item.getBillDate().substring(0, 10));
        //单号
        helper.setText(R.id.item_tv_history_order_code, StringUtils.isEmpty(item.getCode()) ? "单号：暂无" : "单号：" + item.getCode());
        //车牌号
        helper.setText(R.id.item_tv_history_order_car_number, StringUtils.isEmpty(item.getPlateNumber()) ? "暂无" : item.getPlateNumber());
        //结算状态
        helper.setText(R.id.item_tv_history_order_settle, StringUtils.getNullOrString(item.getCheckoutState()));
        //备注
        helper.setText(R.id.item_tv_history_order_remark, !StringUtils.isEmpty(item.getComment()) ? item.getComment() : "暂无");
    }
}

/*
 * Renders coupons in item_not_coupon_list with the same text fields and tags as the selectable
 * coupon list. It uses grey type icons and shows no check icon, and it registers no click targets.
 */
package com.quanovo.chejiandan.lf.adapter.settlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.settlement.CouponItemObject;
import com.quanovo.chejiandan.utils.StringUtils;

public class NotCouponListAdapter extends BaseQuickAdapter {

    public NotCouponListAdapter() {
        super(R.layout.item_not_coupon_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object bean) {
        CouponItemObject item = (CouponItemObject) bean;
        ImageView imgCouponType = helper.getView(R.id.img_coupon_type);
        LinearLayout llAmount = helper.getView(R.id.ll_amount);
        String overlyType = "";
        // Exactly "0" reads as not stackable; every other value is labelled stackable.
        if (item.getOverlyType().equals("0")) {
            overlyType = "[不可叠加]";
        } else {
            overlyType = "[可叠加]";
        }
        String shopLimit = item.getShopLimit();
        String shopName;
        // Unlike the selectable list, an empty shop limit is not left blank here. Only an exact
        // "0" gives the any-store tag; empty or any other value gives " [限门店] ". Both tags carry a
        // trailing space.
        if (!StringUtils.isEmpty(shopLimit) && shopLimit.equals("0")) {
            shopName = " [不限门店] ";
        } else {
            shopName = " [限门店] ";
        }

        // Time text is start, then " 至 ", then end; an empty plate shows "不限车牌", otherwise "限" +
        // plate + "使用".
        helper.setText(R.id.txt_name, item.getActName())
                .setText(R.id.txt_amount, item.getActMoney())
                .setText(R.id.txt_content, item.getWhereMoney())
                .setText(R.id.txt_use_type, StringUtils.isEmpty(item.getApplyCarPlateNumber()) ? "不限车牌" : "限" + item.getApplyCarPlateNumber() + "使用")
                .setText(R.id.txt_time, item.getStartTime() + " 至 " + item.getEndTime())
                .setText(R.id.txt_content1, overlyType + shopName);
        String discountType = item.getDiscountType();
        // Only type "1" keeps the amount row visible. Codes outside 1–3 leave the recycled row's
        // icon and amount visibility untouched.
        if (discountType.equals("1")){
            llAmount.setVisibility(View.VISIBLE);
            imgCouponType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_man_gray));
        }else if (discountType.equals("2")){
            llAmount.setVisibility(View.GONE);
            imgCouponType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_shang_gray));
        }else if (discountType.equals("3")){
            llAmount.setVisibility(View.GONE);
            imgCouponType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_fu_gray));
        }
    }
}

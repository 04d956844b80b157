/*
 * Binds each coupon into a row of item_coupon_list. It builds two bracketed tags from the coupon's
 * stacking and shop-limit codes. It fills in the name, amount, threshold, plate limit, validity
 * range and tags, then picks the type icon and the selected or unselected check icon from the
 * coupon's fields. Taps on txt_use are registered as child clicks, so the hosting screen handles
 * them through the adapter's item-child click listener rather than here.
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

/**
 * Raw adapter type: items arrive as Object and are cast to CouponItemObject in convert, so the
 * data list must hold only that type.
 */
public class CouponListAdapter extends BaseQuickAdapter {

    public CouponListAdapter() {
        super(R.layout.item_coupon_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object bean) {
        CouponItemObject item = (CouponItemObject) bean;
        ImageView imgSelect = helper.getView(R.id.img_select);
        ImageView imgCouponType = helper.getView(R.id.img_coupon_type);
        LinearLayout llAmount = helper.getView(R.id.ll_amount);
        String overlyType = "";
        // An overlay code of exactly "0" reads as not stackable; any other value is labelled
        // stackable.
        if (item.getOverlyType().equals("0")) {
            overlyType = "[不可叠加]";
        } else {
            overlyType = "[可叠加]";
        }
        String shopLimit = item.getShopLimit();
        String shopName = "";
        // With no shop limit the shop tag stays blank; "0" gives the any-store tag " [不限门店]", and
        // any other value gives the store-limited tag.
        if (!StringUtils.isEmpty(shopLimit)) {
            if (shopLimit.equals("0")) {
                shopName = " [不限门店]";
            } else {
                shopName = " [限门店]";
            }
        }

        // The last line joins both tags, e.g. "[可叠加] [限门店]". An empty plate shows "不限车牌",
        // otherwise the plate is wrapped, e.g. ABC123 gives "限ABC123使用".
        helper.setText(R.id.txt_name, item.getActName())
                .setText(R.id.txt_amount, item.getActMoney())
                .setText(R.id.txt_content, item.getWhereMoney())
                .setText(R.id.txt_use_type, StringUtils.isEmpty(item.getApplyCarPlateNumber()) ? "不限车牌" : "限" + item.getApplyCarPlateNumber() + "使用")
                .setText(R.id.txt_time, item.getStartTime() + " 至 "+item.getEndTime())
                .setText(R.id.txt_content1, overlyType + shopName);
        String discountType = item.getDiscountType();
        // Type "1" is the only one that shows the amount row; "2" and "3" hide it and swap the
        // icon. Any other code leaves the icon and the amount row as the recycled row view last
        // had them.
        if (discountType.equals("1")){
            llAmount.setVisibility(View.VISIBLE);
            imgCouponType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_man));
        }else if (discountType.equals("2")){
            llAmount.setVisibility(View.GONE);
            imgCouponType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_shang));
        }else if (discountType.equals("3")){
            llAmount.setVisibility(View.GONE);
            imgCouponType.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.table_fu));
        }
        // The check icon is set on every bind because row views are reused, so a stale icon would
        // otherwise remain.
        if (item.isChecked()) {
            imgSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_checked));
        } else {
            imgSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_unchecked));
        }
        helper.addOnClickListener(R.id.txt_use);
    }
}

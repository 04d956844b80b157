/*
 * Binds each item of a sales pre-order detail to a row with a thumbnail, display name, price,
 * quantity, unit, shipped count and gift or promotion badges. Each bind hides both badges, then
 * shows each one only when the item's own flags call for it.
 */
package com.quanovo.chejiandan.lf.adapter.salespreorder;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.salespreorder.SalesPreOrderDetailItemBean;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.GlideRoundImageUtils;

import java.util.List;

/**
 * description: 销售预订单详情列表适配器
 */

public class SalesPreOrderDetailsAdapter extends BaseQuickAdapter<SalesPreOrderDetailItemBean, BaseViewHolder> {
    public SalesPreOrderDetailsAdapter(int layoutId, List<SalesPreOrderDetailItemBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesPreOrderDetailItemBean item) {
        // null2Length0 turns a null URL list into an empty string. Splitting on commas then always
        // gives at least one element, so "a.jpg,b.jpg" shows a.jpg.
        String picUrl = StringUtils.null2Length0(item.getPicurl());
        String[] url = picUrl.split(",");
        String goodsphoto = "";
        if(url.length > 0){
            goodsphoto = url[0];
        }
        GlideRoundImageUtils.setRoundImage(mContext, 3, 70, goodsphoto, (ImageView) helper.getView(R.id.item_img_confirm_order_logo));
        helper.setGone(R.id.item_tv_confirm_order_model_code, false);
        helper.setText(R.id.item_tv_confirm_order_brand_goods, item.getShowName());
        // The price is shown only when mall permission "A001" is granted. Otherwise the text reads
        // "¥ -".
        helper.setText(R.id.item_tv_confirm_order_purchase_price, "¥ " + (CheckPermission.getMallPermission("A001") ?
                item.getSales_price() : "-"));
        helper.setText(R.id.item_tv_confirm_order_purchase_count, "x" + item.getSales_count());
        helper.setText(R.id.item_tv_confirm_order_purchase_price_unit, "/" + item.getParts_unit_name());
        helper.setText(R.id.item_tv_confirm_order_send_goods, "发货 " + item.getFinal_count());
        ImageView img_gift = helper.getView(R.id.img_gift);
        ImageView img_promotion = helper.getView(R.id.img_promotion);
        // The badges start hidden on each bind, so a recycled row never keeps another item's
        // badges.
        img_gift.setVisibility(View.GONE);
        img_promotion.setVisibility(View.GONE);
        if(item.getIs_gift().equals("1")){
            img_gift.setVisibility(View.VISIBLE);
        }
        // The promotion badge needs a promotion id that is neither empty nor "0".
        if(!StringUtils.isEmpty(item.getParts_promotion_id()) && !item.getParts_promotion_id().equals("0")){
            img_promotion.setVisibility(View.VISIBLE);
        }

    }
}

/*
 * Binds each product row of a goods list from a PartsMallGoodsReplaceBean onto a reused row view.
 * convert writes the image, name, codes, stock counts, prices and cart icon. It also shows or
 * hides, per item, the optional head-warehouse stock, the struck-through online price and the PLUS
 * price. Taps on the cart, logo and summary areas are registered as child clicks, so the owner's
 * item-child click listener handles them by view id.
 */
package com.quanovo.chejiandan.adapters;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PartsMallGoodsReplaceBean;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.GlideRoundImageUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

/**
 * 商品列表适配器
 */
public class PartsMallGoodsReplaceAdapter extends BaseQuickAdapter<PartsMallGoodsReplaceBean, BaseViewHolder> {


    public PartsMallGoodsReplaceAdapter(int layoutResId, @Nullable List<PartsMallGoodsReplaceBean> data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallGoodsReplaceBean item)
    {
        // imgs is a comma-separated list and only its first entry is shown; a value of only commas
        // such as ",," splits to an empty array, which the length check turns into an empty path.
        String[] images = item.getImgs().split(",");
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, images.length > 0 ? images[0] : "", (ImageView) helper.getView(R.id.item_img_goods_query_logo));//产品
        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getBrand_name() + " " + item.getName_cn());//品牌 + 产品
        helper.setText(R.id.item_tv_goods_query_model_code, item.getCode() + " | " + item.getFactory_code());//型号 + 编码
        helper.setText(R.id.item_tv_goods_query_stock, "智能仓 " + item.getDmsQty());//智能仓 + 智能仓库存数量
        helper.setText(R.id.item_tv_goods_query_retail_mall, "商城 " + item.getShopQty());//商城 + 商城库存数量
        TextView all_storage = helper.getView(R.id.item_tv_goods_query_all);//总仓
        // Hidden first because row views are reused; without this reset, a row that once showed
        // head-warehouse stock would keep it for a product whose is_company is not "1".
        all_storage.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(item.getIs_company()) && item.getIs_company().equals("1"))//1：有总仓 0：无总仓
        {
            all_storage.setVisibility(View.VISIBLE);
            all_storage.setText("总仓" + item.getCompany_stock());
        }
        helper.setText(R.id.item_tv_goods_query_retail_price, "4S店售价 ¥" + item.getPropose_price());//零售价 + 产品价格

        // The purchase price is shown only when getMallPermission("A001") returns true; otherwise
        // the text reads "¥ -".
        helper.setText(R.id.item_tv_goods_query_purchase_price, "¥ " + (CheckPermission.getMallPermission("A001") ? item.getPrice() : "-"));//进货价 + 产品进货价

        helper.setText(R.id.item_tv_goods_query_purchase_price_unit, "/" + item.getUnit_name());//进货价 + 产品进货单位

        helper.addOnClickListener(R.id.item_layout_parts_mall_add);//加入购物车
        helper.addOnClickListener(R.id.item_layout_goods_query_logo);//商品Logo
        helper.addOnClickListener(R.id.item_layout_goods_query_details_top);//商品简介区
        helper.addOnClickListener(R.id.item_layout_goods_query_details_bottom);//商品简介区

        TextView txt_line = helper.getView(R.id.txt_line);
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(item.getOnline_price())) {
            txt_line.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            txt_line.setVisibility(View.VISIBLE);
            txt_line.setText("¥" + item.getOnline_price());
        } else {
            txt_line.setVisibility(View.GONE);
        }

        // setGone shows a view when its flag is true, so the PLUS icon and label appear only for a
        // non-empty plus price; the label text is set either way.
        helper.setGone(R.id.img_plus, !StringUtils.isEmpty(item.getPlus_price()));
        helper.setGone(R.id.txt_plus, !StringUtils.isEmpty(item.getPlus_price()));
        helper.setText(R.id.txt_plus, "PLUS价 ¥" + item.getPlus_price());

        ImageView imageView = helper.getView(R.id.img_parts_mall_add);
        // An is_add_car value of "1" picks the circled cart icon, and any other value picks the
        // plain list cart icon.
        if (item.getIs_add_car().equals("1")) {
            imageView.setImageResource(R.mipmap.icon_cart_circle);
        } else {
            imageView.setImageResource(R.mipmap.icon_list_cart);
        }

    }

}

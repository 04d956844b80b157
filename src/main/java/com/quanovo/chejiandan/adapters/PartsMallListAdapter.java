/*
 * Binds a sectioned product list. Header rows write PartsListSectionBean.header into their title,
 * and content rows show the PartsMallListBean held in item.t. Each content row gets the image,
 * name, codes, stock counts, prices, remark and cart icon. Local stock, head-warehouse stock,
 * suggested retail price, struck-through online price and PLUS price are shown or hidden per item.
 * Taps on the cart, logo and summary areas are registered as child clicks for the owner's
 * item-child click listener.
 */
package com.quanovo.chejiandan.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.PartsListSectionBean;
import com.quanovo.chejiandan.bean.PartsMallListBean;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.CheckPermission;
import com.quanovo.chejiandan.utils.GlideRoundImageUtils;

import java.util.List;

/**
 * 说明：商品列表
 */


public class PartsMallListAdapter extends BaseSectionQuickAdapter<PartsListSectionBean,BaseViewHolder> {

    private int type = 0;

    public PartsMallListAdapter( int layoutResId, int sectionHeadResId, List<PartsListSectionBean> data ) {
        super(layoutResId, sectionHeadResId, data);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convertHead( BaseViewHolder helper, PartsListSectionBean item ) {
        helper.setText(R.id.item_tv_brand_name, item.header);
    }

    @Override
    protected void convert( BaseViewHolder helper, PartsListSectionBean item ) {

            PartsMallListBean bean = item.t;
            // Only the first comma-separated image is shown; a value of only commas splits to an
            // empty array, and the length check then gives an empty path.
            String[] images = bean.getImg().split(",");
            GlideRoundImageUtils.setRoundImage(mContext, 3, 75, images.length > 0 ? images[0] : "", (ImageView) helper.getView(R.id.item_img_parts_mall_logo));//产品
            helper.setText(R.id.item_tv_parts_mall_brand_goods, bean.getBrand_name() + " " + bean.getName_cn());//品牌 + 产品
            helper.setText(R.id.item_tv_parts_mall_model_code, bean.getCode() + " | " + bean.getFactory_code());//型号 + 编码
            helper.setText(R.id.item_tv_goods_query_stock, "智能仓 " + bean.getDmsQty());//智能仓 + 智能仓存数量
            // The local-stock view is hidden when localQty is empty, but its text is set either
            // way through CommonUtils.getNumber.
            TextView txtStoreQty = helper.getView(R.id.txt_store_qty);
            //本店 + 本店库存数量
            if (StringUtils.isEmpty(bean.getLocalQty()))
            {
                txtStoreQty.setVisibility(View.GONE);
            }
            else
            {
                txtStoreQty.setVisibility(View.VISIBLE);
            }
            txtStoreQty.setText("本店 " + CommonUtils.getNumber(bean.getLocalQty()));

            helper.setText(R.id.item_tv_goods_query_retail_mall, "商城 " + bean.getShopQty());//商城 + 商城库存数量
            TextView all_storage = helper.getView(R.id.item_tv_goods_query_all);//总仓
            // Reset to hidden because rows are reused; it is made visible again below only when
            // is_company is "1".
            all_storage.setVisibility(View.GONE);

            ImageView img_cart = helper.getView(R.id.img_cart);
            // An is_add_car value of "1" picks the circled cart icon, and any other value picks
            // the plain list cart icon.
            if (bean.getIs_add_car().equals("1"))
            {
                img_cart.setImageResource(R.mipmap.icon_cart_circle);
            }
            else
            {
                img_cart.setImageResource(R.mipmap.icon_list_cart);
            }


            if (!StringUtils.isEmpty(bean.getIs_company()) && bean.getIs_company().equals("1"))//1：有总仓 0：无总仓
            {
                all_storage.setVisibility(View.VISIBLE);
                all_storage.setText("总仓" + bean.getCompany_stock());
            }

            // The purchase price is shown only when getMallPermission("A001") is true; otherwise
            // the text reads "¥-".
            helper.setText(R.id.item_tv_parts_mall_purchase_price, "¥" + (CheckPermission.getMallPermission("A001") ? bean.getPrice() : "-"));//进货价 + 产品进货价

            helper.setText(R.id.item_tv_parts_mall_purchase_price_unit, "/" + bean.getUnit_name());//进货价 + 产品进货单位

            // The suggested retail price shows only when it is non-empty and contains no "-", so
            // values such as "-" or "50-80" hide the view.
            helper.setGone(R.id.item_tv_parts_mall_retail_price,!StringUtils.isEmpty(bean.getPropose_price()) && !bean.getPropose_price().contains("-"));
            helper.setText(R.id.item_tv_parts_mall_retail_price, "建议零售价 ¥" + bean.getPropose_price());//零售价 + 产品价格

            // The remark line appears, with its label prefix, only for a non-empty model remark.
            if (!StringUtils.isEmpty(bean.getModelRemark()))
            {
                helper.setGone(R.id.item_tv_parts_mall_retail_remark, true);
                helper.setText(R.id.item_tv_parts_mall_retail_remark, "备注: " + bean.getModelRemark());
            }else
            {
                helper.setGone(R.id.item_tv_parts_mall_retail_remark, false);
            }
            // Two ids, this one and layout_car_left, are registered here; the owner's item-child
            // click listener tells them apart by view id.
            helper.addOnClickListener(R.id.item_layout_parts_mall_add);//加入购物车
            helper.addOnClickListener(R.id.layout_car_left);//加入购物车
            helper.addOnClickListener(R.id.item_layout_parts_mall_logo);//商品Logo
            helper.addOnClickListener(R.id.item_layout_parts_mall_details_top);//商品简介区
            helper.addOnClickListener(R.id.item_layout_goods_query_details_bottom);//商品简介区

            TextView txt_line = helper.getView(R.id.txt_line);
            // A non-empty online price is shown struck through; otherwise its view is hidden.
            if (!StringUtils.isEmpty(item.t.getOnline_price())) {
                txt_line.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                txt_line.setVisibility(View.VISIBLE);
                txt_line.setText("¥" + item.t.getOnline_price());
            } else {
                txt_line.setVisibility(View.GONE);
            }

            // setGone shows a view when its flag is true, so the PLUS icon and label appear only
            // for a non-empty plus price.
            helper.setGone(R.id.img_plus, !StringUtils.isEmpty(item.t.getPlus_price()));
            helper.setGone(R.id.txt_plus, !StringUtils.isEmpty(item.t.getPlus_price()));
            helper.setText(R.id.txt_plus, "PLUS价 ¥" + item.t.getPlus_price());

    }
}

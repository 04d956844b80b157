/*
 * Binds a sectioned goods list. A header's title may contain the marker "true", which is stripped
 * from the shown text and turns on a rules link. Item rows show the first image, the name, codes,
 * the price and a stock line whose parts depend on flags in the item. Each row also carries three
 * tappable views whose taps go to the adapter's child-click listener.
 */
package com.quanovo.chejiandan.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ZycPartsListSectionBean;
import com.quanovo.chejiandan.bean.mall.ZycGoodsItemObject;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.GlideRoundImageUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class ZycPartsMallListAdapter extends BaseSectionQuickAdapter<ZycPartsListSectionBean, BaseViewHolder> {
    public ZycPartsMallListAdapter(int layoutResId, int sectionHeadResId, List<ZycPartsListSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ZycPartsListSectionBean item) {
        // A header containing "true" marks a section that shows the rules link
        String key = item.header;
        // Example: a header "Brandtrue" shows "Brand" and makes the rules link visible. Every
        // occurrence of "true" is removed, not only a trailing one.
        helper.setText(R.id.item_tv_brand_name, key.replace("true", ""));
        TextView txt_title = (TextView) helper.getView(R.id.item_tv_rules);
        if (key.contains("true")) {
            txt_title.setVisibility(View.VISIBLE);
        } else {
            txt_title.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.item_tv_rules);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZycPartsListSectionBean item) {
        ZycGoodsItemObject itemData = item.t;
        // imgs is a comma-separated list and only its first entry is loaded. An empty imgs string
        // yields no URLs, so an empty URL is passed instead.
        String[] urls = new String[0];
        if (!itemData.getImgs().isEmpty()) {
            urls = itemData.getImgs().split(",");
        }
        String url = "";
        GlideRoundImageUtils.setRoundImage(mContext, 1, 40, urls.length > 0 ? urls[0] : url, (ImageView) helper.getView(R.id.item_img_goods_query_logo));

        Double shopQty = Double.parseDouble(CommonUtils.getNumber(itemData.getShopQty()));
        String erpStr = StringUtils.getNullOrString(itemData.getErpQty());
        Double erpQty = 0.0;
        // The ERP quantity may be the non-numeric text compared here. In that case parsing is
        // skipped and erpQty stays 0.
        if (!erpStr.equals("充足")) {
            erpQty = Double.parseDouble(CommonUtils.getNumber(itemData.getErpQty()));
        }
        // The full line adds the smart-warehouse count. Both lines append the merchant count only
        // when good_stock_display is "1".
        String stockTextFull = "自有仓 " + StringUtils.getNullOrStringNum(itemData.getShopQty()) + " |  智能仓 " + StringUtils.getNullOrStringNum(itemData.getDmsQty())
                + (StringUtils.getNullOrString(itemData.getGood_stock_display()).equals("1") ? " | 商家 " + StringUtils.getNullOrStringNum(itemData.getErpQty()) : "");
        String stockTextShop = "自有仓 " + StringUtils.getNullOrStringNum(itemData.getShopQty()) + (StringUtils.getNullOrString(itemData.getGood_stock_display()).equals("1") ? " | 商家 " + StringUtils.getNullOrStringNum(itemData.getErpQty()) : "");

        // An intell_status of "1" selects the full stock line; any other value shows only the
        // own-warehouse part.
        helper.setText(R.id.txt_goods_name, itemData.getBrand_name()+" "+itemData.getName_cn())
                .setText(R.id.txt_code, itemData.getCode())
                .setText(R.id.txt_brand_name, itemData.getFactory_code())
                .setText(R.id.txt_extend, itemData.getExtendStr())
                .setText(R.id.txt_goods_price, "¥" + itemData.getPrice())
                .setText(R.id.txt_goods_qty, itemData.getIntell_status().equals("1") ? stockTextFull : stockTextShop);

        // setGone shows the view when the condition is true and hides it otherwise, so the
        // extension text appears only when it is non-empty.
        helper.setGone(R.id.txt_extend, !StringUtils.isEmpty(itemData.getExtendStr()));
        // Each pick button and the shop label is shown only when the display flag checked for it
        // equals "1".
        helper.setGone(R.id.txt_erp_pick, StringUtils.getNullOrString(itemData.getIntell_display()).equals("1"));
        helper.setGone(R.id.txt_dms_pick, StringUtils.getNullOrString(itemData.getOwn_display()).equals("1"));
        helper.setGone(R.id.txt_shop,StringUtils.getNullOrString(itemData.getShop_display()).equals("1"));
        // Registering these three ids routes their taps to the child-click listener along with the
        // row position.
        helper.addOnClickListener(R.id.txt_dms_pick);
        helper.addOnClickListener(R.id.txt_erp_pick);
        helper.addOnClickListener(R.id.txt_shop);
    }
}

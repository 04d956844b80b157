/*
 * Binds a sectioned purchase-history list. Header rows show the section title. Item rows show the
 * name, an optional location, the price with a ¥ sign, the count with an x prefix, and an icon
 * that shows whether any quantity was returned. Location visibility comes from a field that
 * setIsShowLocation changes, and the new value takes effect only when rows are rebound.
 */
package com.quanovo.chejiandan.adapters;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.ZycPartsHistorySectionBean;
import com.quanovo.chejiandan.bean.mall.ZycGoodsHistoryListObject;
import com.quanovo.chejiandan.qwj.utils.CommonUtils;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class ZycPartsMallHistoryListAdapter extends BaseSectionQuickAdapter<ZycPartsHistorySectionBean, BaseViewHolder> {
    /**
     * Only "1" shows the location; the default "2" hides it.
     */
    private String isLocationDisplay="2";
    public ZycPartsMallHistoryListAdapter(int layoutResId, int sectionHeadResId, List<ZycPartsHistorySectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ZycPartsHistorySectionBean item) {
        helper.setText(R.id.item_tv_brand_name, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZycPartsHistorySectionBean item) {
        ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject itemData = item.t;
        helper.setText(R.id.txt_goods_name, itemData.getShowName())
                .setText(R.id.txt_location, itemData.getLocation())
                .setText(R.id.txt_goods_price, "¥" + CommonUtils.getNumber(itemData.getPrice()))
                .setText(R.id.txt_goods_count, "x" + CommonUtils.getNumber(itemData.getFinal_count()));
        helper.setGone(R.id.txt_location,isLocationDisplay.equals("1"));
        // Example: a return count of "2" parses to 2.0 and picks the returned icon, while "0"
        // picks the other icon.
        if(Double.parseDouble(StringUtils.getNullOrStringNum(itemData.getReturn_count()))>0){
            helper.setImageResource(R.id.img_return,R.mipmap.icon_zyc_return);
        }else {
            helper.setImageResource(R.id.img_return,R.mipmap.icon_zyc_unreturn);
        }
        // Taps on the icon go to the adapter's child-click listener instead of the row click.
        helper.addOnClickListener(R.id.img_return);
    }
    public void setIsShowLocation(String isLocationDisplay) {
        this.isLocationDisplay=isLocationDisplay;
    }
}

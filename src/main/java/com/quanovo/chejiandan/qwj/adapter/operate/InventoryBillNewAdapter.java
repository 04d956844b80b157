/*
 * Binds each InventoryDetailsGoodsItemBean row of an editable inventory-bill goods list. The
 * difference text is coloured by its sign, and the count views and the bottom layout appear only
 * for a non-empty state other than "0". A delete control and the row content are registered as
 * child click targets. Taps on them reach the owner's item-child click listener, which tells the
 * two apart by view id.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsItemBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class InventoryBillNewAdapter extends BaseQuickAdapter {


    public InventoryBillNewAdapter() {
        super(R.layout.item_new_inventory_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The raw adapter casts each item, so an item of any other type throws a
        // ClassCastException.
        InventoryDetailsGoodsItemBean bean = (InventoryDetailsGoodsItemBean) item;

        String brandName = StringUtils.isEmpty(bean.getBrandName()) ? "" : bean.getBrandName();
        String goodsName = StringUtils.isEmpty(bean.getGoodsName()) ? "" : bean.getGoodsName();
        String goodsCode = StringUtils.isEmpty(bean.getGoodsCode()) ? "" : bean.getGoodsCode();
        String goodSpec = StringUtils.isEmpty(bean.getSpec()) ? "" : bean.getSpec();
        String unit = StringUtils.isEmpty(bean.getUnit()) ? "" : bean.getUnit();

        TextView txt_diff = helper.getView(R.id.txt_diff);
        // An empty value is shown as "0" and uses the zero colour.
        if(!StringUtils.isEmpty(bean.getOriginalPrice())){
            // Zero or more takes color_FF02A040 and below zero takes color_FFFF4F00, so "0.5" and
            // "-0.5" get different colours. The text must be numeric once it has passed through
            // getNullOrStringNum.
            if(Double.parseDouble(StringUtils.getNullOrStringNum(bean.getOriginalPrice()))>= 0){
                txt_diff.setTextColor(mContext.getResources().getColor(R.color.color_FF02A040));
            }else{
                txt_diff.setTextColor(mContext.getResources().getColor(R.color.color_FFFF4F00));
            }
        }else{
            txt_diff.setTextColor(mContext.getResources().getColor(R.color.color_FF02A040));
        }

        // "0" shows only the state badge. Other non-empty states show both count views and the
        // bottom layout instead. An empty state hides all of them.
        helper.setGone(R.id.txt_location,!StringUtils.isEmpty(bean.getLocation()))
                .setGone(R.id.txt_unit,!StringUtils.isEmpty(unit))
                .setGone(R.id.txt_state,!StringUtils.isEmpty(bean.getInventoryState())&&bean.getInventoryState().equals("0"))
                .setGone(R.id.txt_num1,!StringUtils.isEmpty(bean.getInventoryState())&&!bean.getInventoryState().equals("0"))
                .setGone(R.id.txt_num,!StringUtils.isEmpty(bean.getInventoryState())&&!bean.getInventoryState().equals("0"))
                .setGone(R.id.layout_bottom,!StringUtils.isEmpty(bean.getInventoryState())&&!bean.getInventoryState().equals("0"))
                .setText(R.id.txt_title,bean.getShowTitle())
                .setText(R.id.txt_unit,unit)
                .setText(R.id.txt_code,bean.getShowCode())
                .setText(R.id.txt_num,bean.getCount())
                .setText(R.id.txt_diff,!StringUtils.isEmpty(bean.getOriginalPrice()) ?bean.getOriginalPrice(): "0")
                .setText(R.id.txt_sys_num,bean.getQty())
                .setText(R.id.txt_location,bean.getLocation())
                .setText(R.id.txt_diff_amount,bean.getPcCount());

        // addOnClickListener makes BaseQuickAdapter pass taps on this view, with the row position,
        // to the item-child click listener. Without this call that listener never hears them.
        helper.addOnClickListener(R.id.txt_delete);
        // The whole content view is registered the same way, so a tap on the row and a tap on
        // delete arrive at one listener.
        helper.addOnClickListener(R.id.content);
    }
}

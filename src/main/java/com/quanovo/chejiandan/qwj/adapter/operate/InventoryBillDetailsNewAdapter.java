/*
 * Binds each InventoryDetailsGoodsItemBean row of a read-only inventory-bill goods list. The
 * difference text takes a colour from its sign, and views are shown or hidden by the inventory
 * state before their texts are set. Once the texts are bound, the title's maximum width is reduced
 * by a margin and by the widths of the unit and location views so that all three share one line.
 * Rows are recycled, so each visibility, colour and text this method touches is set again on every
 * bind.
 */
package com.quanovo.chejiandan.qwj.adapter.operate;

import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.bean.inventory.InventoryDetailsGoodsItemBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class InventoryBillDetailsNewAdapter extends BaseQuickAdapter {

    public InventoryBillDetailsNewAdapter() {
        super(R.layout.item_new_details_inventory_bill);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so a list item of any other type fails here with a
        // ClassCastException.
        InventoryDetailsGoodsItemBean bean = (InventoryDetailsGoodsItemBean) item;

        String brandName = StringUtils.isEmpty(bean.getBrandName()) ? "" : bean.getBrandName();
        String goodsName = StringUtils.isEmpty(bean.getGoodsName()) ? "" : bean.getGoodsName();
        String goodsCode = StringUtils.isEmpty(bean.getGoodsCode()) ? "" : bean.getGoodsCode();
        String goodSpec = StringUtils.isEmpty(bean.getSpec()) ? "" : bean.getSpec();
        String unit = StringUtils.isEmpty(bean.getUnit()) ? "" : bean.getUnit();

        TextView txt_title = helper.getView(R.id.txt_title);
        TextView txt_diff = helper.getView(R.id.txt_diff);
        // The colour follows the value. An empty value is shown as "0" in the zero colour.
        if(!StringUtils.isEmpty(bean.getOriginalPrice())){
            // A value of zero or more takes color_FF02A040 and a negative value takes
            // color_FFFF4F00. For example, "2" takes the first colour and "-2" the second.
            // Double.parseDouble throws if the text returned by getNullOrStringNum is not a
            // number.
            if(Double.parseDouble(StringUtils.getNullOrStringNum(bean.getOriginalPrice()))>= 0){
                txt_diff.setTextColor(mContext.getResources().getColor(R.color.color_FF02A040));
            }else{
                txt_diff.setTextColor(mContext.getResources().getColor(R.color.color_FFFF4F00));
            }
        }else{
            txt_diff.setTextColor(mContext.getResources().getColor(R.color.color_FF02A040));
        }

        // State "0" shows only txt_state. Any other non-empty state hides txt_state and shows
        // txt_num1, txt_num and layout_bottom. An empty state hides all four. The location and
        // unit views show only when they have text.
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
        // getWidth returns the size from the last layout pass, so a view that has not been laid
        // out yet counts as 0. Example: a 1080 px screen, a 30 px margin, a 60 px unit and a 200
        // px location leave the title at most 790 px wide.
        txt_title.setMaxWidth(ScreenUtils.getScreenWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.text_10dp)
                - helper.getView(R.id.txt_unit).getWidth()-helper.getView(R.id.txt_location).getWidth());
    }
}

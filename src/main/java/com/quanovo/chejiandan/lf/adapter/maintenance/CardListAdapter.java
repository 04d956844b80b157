/*
 * Renders coupon cards as list rows showing the name, code, covered items and goods, and the
 * expiry. Each row can show a use button whose text and background follow the card's selected
 * flag. An expandable detail section is toggled by the card's item flag, with a matching arrow.
 * Taps on the use button and on the header area reach the adapter's item-child click listener as
 * child clicks.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCardObject;
import com.quanovo.chejiandan.utils.StringUtils;

/**
 * 卡券列表
 */
public class CardListAdapter extends BaseQuickAdapter<MaintenanceCardObject, BaseViewHolder> {

    private Context context;
    /**
     * Defaults to true, so the use button shows unless setIsShow(false) is called.
     */
    private boolean isShow = true;

    public CardListAdapter(Context context) {
        super(R.layout.item_popup_deposit_card_adapter);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceCardObject item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        LinearLayout llContent = helper.getView(R.id.ll_content);
        TextView txt_use = helper.getView(R.id.txt_use);
        // An empty expiry time is shown as "有效期永久" (permanent) instead of a date.
        helper.setText(R.id.txt_name, item.getCardName())
                .setText(R.id.txt_num, item.getCardCode())
                .setText(R.id.txt_item, "项目：" + item.getItemStr())
                .setText(R.id.txt_goods, "商品：" + item.getGoodsStr())
                .setText(R.id.txt_date, StringUtils.isEmpty(item.getExpireTime()) ? "有效期永久" : "有效期到 " + item.getExpireTime());
        // Each branch sets visibility, and the shown branch also sets text and background, so a
        // recycled row never keeps another card's button state.
        if (isShow) {
            txt_use.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                txt_use.setText("使用中");
                txt_use.setBackground(context.getResources().getDrawable(R.drawable.shape_card_select_bg));
            } else {
                txt_use.setText("点击使用");
                txt_use.setBackground(context.getResources().getDrawable(R.drawable.shape_card_unselect_bg));
            }
        } else {
            txt_use.setVisibility(View.GONE);
        }
        // Icon and content visibility are set in both branches, so a reused row cannot stay
        // expanded from a previous card.
        if (item.isItem()) {
            ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_arrow_sml));
            llContent.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.GONE);
            ivIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_arrow_sml_def));
        }
        helper.addOnClickListener(R.id.txt_use);
        helper.addOnClickListener(R.id.ll_click);
    }

    /**
     * Only stores the flag. Rows already on screen change only after the caller refreshes the
     * adapter, for example with notifyDataSetChanged().
     */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}

/*
 * Renders a card in the management list: its name, content, state label, validity period and the
 * plates it applies to. The state label is colored according to its own text. Card state "1" marks
 * a plate-bound card, and the plate row is hidden when such a card has no plate text.
 */
package com.quanovo.chejiandan.lf.adapter.card;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.card.CardItemBean;
import com.quanovo.chejiandan.utils.StringUtils;

public class CardManagementAdapter extends BaseQuickAdapter<CardItemBean, BaseViewHolder> {

    Context context;

    public CardManagementAdapter(Context context) {
        super(R.layout.item_card_management);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardItemBean item) {
        LinearLayout llCardNum = helper.getView(R.id.ll_card_num);
        // The card state must not be null. Only a state-"1" card with empty plate text hides the
        // plate row; every other card shows it, including cards that show the unlimited-plate
        // text.
        if (item.getCardState().equals("1") && StringUtils.isEmpty(item.getPlateNumberTxt())) {
            llCardNum.setVisibility(View.GONE);
        } else {
            llCardNum.setVisibility(View.VISIBLE);
        }

        TextView txtCardState = helper.getView(R.id.txt_card_state);
        txtCardState.setText(item.getCardStateTxt());
        // The color is chosen by comparing the displayed text: '正常' and '禁用' each get their own
        // color, and any other text gets a third.
        if (item.getCardStateTxt().equals("正常")) {
            txtCardState.setTextColor(mContext.getResources().getColor(R.color.color_FF009E41));
        } else if (item.getCardStateTxt().equals("禁用")) {
            txtCardState.setTextColor(mContext.getResources().getColor(R.color.color_FFFE3A30));
        } else {
            txtCardState.setTextColor(mContext.getResources().getColor(R.color.color_FFF48339));
        }

        // Empty expiry text is shown as '永久', and cards whose state is not "1" show '不限车牌' instead
        // of a plate.
        helper.setText(R.id.txt_card_name, item.getCardName())
                .setText(R.id.txt_card_content, item.getCName())
                .setText(R.id.txt_card_time, "有效期：" + (StringUtils.isEmpty(item.getExpireTimeTxt()) ? "永久" : item.getExpireTimeTxt()))
                .setText(R.id.txt_card_num, item.getCardState().equals("1") ? item.getPlateNumberTxt() : "不限车牌");

    }
}

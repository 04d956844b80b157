/*
 * Shows each benefit of a card with its discount, remaining count and used count, coloring the
 * numeric parts through spans. A type flag set through setType decides whether the expiry line is
 * made visible, and convert reads it on every bind, so it must be set before rows are bound.
 */
package com.quanovo.chejiandan.lf.adapter.card;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.card.CardInfoItemBean;

public class CardDetailsAdapter extends BaseQuickAdapter<CardInfoItemBean, BaseViewHolder> {

    /**
     * A value of "2" shows the expiry date; the default "1" and any other value leave txt_time as
     * the layout defines it.
     */
    private String type = "1";

    public CardDetailsAdapter() {
        super(R.layout.item_card_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardInfoItemBean item) {
        if (type.equals("2")) {
            TextView txtTime = helper.getView(R.id.txt_time);
            txtTime.setVisibility(View.VISIBLE);
            txtTime.setText("截止日期：" + item.getExpireTime());
        }
        String string = "";
        if (item.getDiscountType() == 1) {
            string = "折扣" + "（" + item.getDiscountNum() + "）";
        } else {
            string = "会员价" + "（" + item.getDiscountNum() + "）";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFFF8113));
        // The span starts right after the label, at index 2 after '折扣' or index 3 after '会员价', so
        // only the parenthesized amount is colored. For example, discountNum 9 gives '折扣（9）' with
        // a span from 2 to 5.
        builder.setSpan(redSpan, item.getDiscountType() == 1 ? 2 : 3, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView txtNum = helper.getView(R.id.txt_num);
        txtNum.setText(builder);
        // Remaining is the use count minus the used count: 10 and 4 give '剩余：6'. The span starts
        // at index 3, which skips the three-character label.
        String residueText = "剩余：" + (item.getUseCount() - item.getUsedCount());
        SpannableStringBuilder residueBuilder = new SpannableStringBuilder(residueText);
        ForegroundColorSpan residueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFFF8113));
        residueBuilder.setSpan(residueSpan, 3, residueText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.txt_name, item.getBizName());
        ((TextView) helper.getView(R.id.txt_residue)).setText(residueBuilder);
        helper.setText(R.id.txt_used, "已用：" + item.getUsedCount());
    }

    public void setType(String type) {
        this.type = type;
    }
}

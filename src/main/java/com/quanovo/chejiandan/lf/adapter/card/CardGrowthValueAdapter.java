/*
 * Lists the growth value changes of a card. Each change type code becomes a reason text, and the
 * signed change count is colored by its direction. The row also shows the remaining balance, card
 * code, shop and time.
 */
package com.quanovo.chejiandan.lf.adapter.card;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.card.GrowthValueListBean;

public class CardGrowthValueAdapter extends BaseQuickAdapter<GrowthValueListBean, BaseViewHolder> {

    public CardGrowthValueAdapter() {
        super(R.layout.item_card_growth_value);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowthValueListBean item) {
        String reason;
        // Codes 1 to 4 each map to a reason; any other code leaves the reason blank after its
        // prefix.
        if (item.getChangeType() == 1) {
            reason = "消费";
        } else if (item.getChangeType() == 2) {
            reason = "消费撤销";
        } else if (item.getChangeType() == 3) {
            reason = "等级到期调整";
        } else if (item.getChangeType() == 4) {
            reason = "自动升级";
        } else {
            reason = "";
        }
        int changeCount = item.getChangeCount();
        TextView txtNum = helper.getView(R.id.txt_num);
        // A negative count already carries its minus sign and uses color_1578FF. Zero and positive
        // counts get ' +' and color_FFFF8113, so 5 shows ' +5'.
        if (changeCount < 0) {
            txtNum.setText(item.getChangeCount() + "");
            txtNum.setTextColor(mContext.getResources().getColor(R.color.color_1578FF));
        } else {
            txtNum.setText(" +" + item.getChangeCount() + "");
            txtNum.setTextColor(mContext.getResources().getColor(R.color.color_FFFF8113));
        }
        helper.setText(R.id.txt_reason, "变动原因：" + reason)
                .setText(R.id.txt_residue, "卡内剩余：" + item.getLastCount())
                .setText(R.id.txt_sn, item.getCardCode())
                .setText(R.id.txt_shop, item.getShopName())
                .setText(R.id.txt_time, item.getCreateTime());
    }

}

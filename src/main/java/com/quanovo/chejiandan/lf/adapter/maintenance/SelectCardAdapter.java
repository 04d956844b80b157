/*
 * Renders one selectable membership card in a picker row. Each bind sizes the card box from the
 * total card count and shows the "使用中" or "点击使用" state from the card's isSelect flag. Taps on
 * txt_use are passed to the host through addOnClickListener; the shown code does not change the
 * selection itself.
 */
package com.quanovo.chejiandan.lf.adapter.maintenance;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.maintenance.MaintenanceCardObject;
import com.quanovo.chejiandan.utils.StringUtils;

import java.util.List;

public class SelectCardAdapter extends BaseQuickAdapter {
    Context context;
    private String type;
    public SelectCardAdapter(Context mContext) {
        super(R.layout.item_select_card);
        this.context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object object) {
        MaintenanceCardObject cardBean = (MaintenanceCardObject) object;
        TextView txt_use = (TextView) viewHolder.getView(R.id.txt_use);
        LinearLayout ll_bg = (LinearLayout) viewHolder.getView(R.id.ll_bg);
        List items = getData();
        // The adapter's full data list is read on each bind. With more than one card the box wraps
        // its content; with a single card it fills the width and gets a 25 px right margin. The 15
        // px left margin applies in both cases.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(items.size() > 1 ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 15;
        if (items.size() == 1) {
            params.rightMargin = 25;
        }
        ll_bg.setLayoutParams(params);
        // The selected state sets both the label and the background drawable, so reused rows never
        // keep a mismatched pair.
        if (cardBean.isSelect()) {
            txt_use.setText("使用中");
            txt_use.setBackground(context.getResources().getDrawable(R.drawable.shape_card_select_bg));
        } else {
            txt_use.setText("点击使用");
            txt_use.setBackground(context.getResources().getDrawable(R.drawable.shape_card_unselect_bg));
        }

        viewHolder.setText(R.id.txt_name, cardBean.getCardName())
                .setText(R.id.txt_num, cardBean.getCardCode())
                .setText(R.id.txt_date, StringUtils.isEmpty(cardBean.getExpireTime()) ?
                        "有效期永久" : "有效期到 " + cardBean.getExpireTime());

        viewHolder.addOnClickListener(R.id.txt_use);

    }
}

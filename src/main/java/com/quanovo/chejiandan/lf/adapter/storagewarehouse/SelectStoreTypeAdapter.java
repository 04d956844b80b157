/*
 * Renders NameItem entries as store-type chips whose text colour and background swap on the item's
 * selected flag. The adapter is the raw BaseQuickAdapter type, so each item arrives as Object and
 * is cast. The data list must hold only NameItem objects, or binding throws ClassCastException.
 */
package com.quanovo.chejiandan.lf.adapter.storagewarehouse;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanovo.chejiandan.R;
import com.quanovo.chejiandan.lf.bean.NameItem;

/**
 * 店铺类型适配器
 */

public class SelectStoreTypeAdapter extends BaseQuickAdapter {
    private Context context;

    public SelectStoreTypeAdapter(Context context) {
        super(R.layout.item_store_type);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        NameItem nameItem = (NameItem) item;
        helper.setText(R.id.item_store_type_text,nameItem.getName());
        TextView text = helper.getView(R.id.item_store_type_text);
        int colorYellow = context.getResources().getColor(R.color.color_F19D00);
        int colorBlack = context.getResources().getColor(R.color.black666);
        // Colour and background are both set on every bind, so a recycled chip never keeps its
        // previous selection look.
        text.setTextColor(!nameItem.isSelected() ? colorBlack:colorYellow);
        text.setBackgroundResource(nameItem.isSelected() ? R.drawable.shape_corner_3dp_time_bg:R.drawable.shape_corner_3dp_ebf4ff_bg);
    }
}
